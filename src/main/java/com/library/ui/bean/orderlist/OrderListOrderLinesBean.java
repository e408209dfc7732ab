package com.library.ui.bean.orderlist;

import com.library.ui.bean.goodslist.SingleSkuBean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One line of an order: the goods (sku), its price and quantity, and its after-sale state.
 */
@Getter
@Setter
public class OrderListOrderLinesBean implements Serializable {

    private String orderId;
    private String orderLineId;
    private String spuId;
    private String cspuId;
    private String skuId;
    private String skuCode;
    private String skuName;
    private String skuImage;
    private String internationalCode;
    private Object attribute;//规格，键值对
    private String skuGoodsType;
    private String skuGoodsTypeDesc;
    private String sellerTab;
    private String cbOrderTypeShow;
    private String validTime;
    private String price;
    private String totalQuantity;
    private Boolean combinationItem;
    private SingleSkuBean combinationItemInfo;
    private String orderLineRefundStatus;//售后订单子项状态 5000:已退款 6000:已驳回
    public int canReverseType;//1 可再次申请售后
}
