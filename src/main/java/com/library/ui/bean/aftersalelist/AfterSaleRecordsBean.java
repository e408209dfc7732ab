/*
 * Models one after-sale record as a row for a MultiItemEntity list adapter, holding order,
 * product, status, logistics and seller details. Most fields get Lombok getters and setters, but
 * the trade-type, seller, status-prompt and combination fields have no setter. The adapter reads
 * getItemType(), which returns whatever setItemType() stored and 0 until it is called.
 */
package com.library.ui.bean.aftersalelist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.goodslist.SingleSkuBean;

import lombok.Getter;
import lombok.Setter;

public class AfterSaleRecordsBean implements MultiItemEntity {

    /**
     * 售后单 ID
     */
    @Getter
    @Setter
    private String reverseOrderId;

    /**
     * 售后单号
     */
    @Getter
    @Setter
    private String reverseOrderNo;

    /**
     * 订单ID
     */
    @Getter
    @Setter
    private String orderId;

    /**
     * 订单编号
     */
    @Getter
    @Setter
    private String orderNo;

    /**
     * 下单时间
     */
    @Getter
    @Setter
    private String createTime;

    /**
     * 店铺名称
     */
    @Getter
    @Setter
    private String shopName;

    /**
     * 商品标题
     */
    @Getter
    @Setter
    private String skuTitle;

    /**
     * 商品属性
     */
    @Getter
    @Setter
    private String attribute;

    /**
     * 商品图片
     */
    @Getter
    @Setter
    private String skuImage;

    /**
     * 商品价格
     */
    @Getter
    @Setter
    private AfterSaleRefundAmountBean skuPrice;

    /**
     * 售后类型
     */
    @Getter
    @Setter
    private String reverseType;

    /**
     * 售后状态
     */
    @Getter
    @Setter
    private String reverseStatus;

    /**
     * 物流类型
     */
    @Getter
    @Setter
    private String goodsType;

    /**
     * 售后单类型描述
     */
    @Getter
    @Setter
    private String reverseTypeDesc;

    /**
     * 售后状态描述
     */
    @Getter
    @Setter
    private String reverseStatusDesc;

    /**
     * 物流类型描述
     */
    @Getter
    @Setter
    private String goodsTypeDesc;

    /**
     * 申请原因类型
     */
    @Getter
    @Setter
    private String reverseReasonType;

    /**
     * 申请原因类型描述
     */
    @Getter
    @Setter
    private String reverseReasonTypeDesc;

    /**
     * 退款金额
     */
    @Getter
    @Setter
    private AfterSaleRefundAmountBean refundAmount;

    /**
     * 物流公司名称
     */
    @Getter
    @Setter
    private String logisticsName;

    /**
     * 物流公司编码
     */
    @Getter
    @Setter
    private String logisticsCode;

    /**
     * 物流单号
     */
    @Getter
    @Setter
    private String logisticsNo;


    /**
     * Getter only, so unlike most fields here it cannot be assigned through an accessor.
     */
    @Getter
    private String tradeTypeDesc;


    /**
     * Kept as a string like the other values; nothing in this class parses it.
     */
    @Getter
    @Setter
    private String totalQuantity;

    /**
     * 供应商name(自营可忽略)
     */
    @Getter
    private String sellerName;

    @Getter
    private String distributionTag;

    /**
     * 供应商类型(自营可忽略)
     */
    @Getter
    private String sellerType;

    /**
     * 供应商id(自营可忽略)
     */
    @Getter
    private String sellerId;


    /**
     * 售后状态提示
     */
    @Getter
    private String reverseStatusPrompt;

    /**
     * 是否是组合商品
     */
    private Boolean isCombinationItem;

    /**
     * 套装商品列表
     */
    @Getter
    private SingleSkuBean combinationItemInfo;
    /**
     * Default row type reported before any setItemType() call.
     */
    private int itemType = 0;

    /**
     * Stores the view type that getItemType() reports; the value is not range-checked.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Exposes the wrapper flag as getCombinationItem(); it returns null when the flag was never
     * assigned, and auto-unboxing that null to boolean throws NullPointerException.
     */
    public Boolean getCombinationItem() {
        return isCombinationItem;
    }

    /**
     * Adapter hook for choosing a row layout; it simply echoes the field set through
     * setItemType().
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
