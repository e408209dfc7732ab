/*
 * Flattens an order's ids and states together with one order line's goods fields into a single
 * list row; the Lombok getter for itemType satisfies MultiItemEntity, whose item type the list
 * adapter uses to pick the row's layout.
 */
package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.goodslist.SingleSkuBean;

import lombok.Getter;
import lombok.Setter;

/**
 * The goods row of an order in a multi-type list: one order line with its order's ids and states.
 */
@Getter
@Setter
public class CommonOrderItemGoodsSkuBean implements MultiItemEntity {

    private String orderId;
    private String orderNo;
    /**
     * orderPaymentNo and canReverseType are public fields, yet the class-level Lombok annotations
     * still generate accessors for them.
     */
    public String orderPaymentNo;
    private String orderStatus;
    private String refundStatus;
    private String bizScene;
    private String distributionTag;
    private boolean reverseSwitch;
    private String orderLineId;
    private String orderLineRefundStatus;
    public int canReverseType;
    private String spuId;
    private String cspuId;
    private String skuId;
    private String skuCode;
    private String skuName;
    private String skuImage;
    private String internationalCode;
    /**
     * attribute is an untyped Object, so callers must check its runtime type before reading it.
     */
    private Object attribute;
    private String skuGoodsType;
    private String skuGoodsTypeDesc;
    private String sellerTab;
    private String cbOrderTypeShow;
    private String validTime;
    private String price;
    private String totalQuantity;
    private Boolean combinationItem;
    private SingleSkuBean combinationItemInfo;
    private int itemType;
}
