/*
 * Carries the data for the bottom section of one order row: order identifiers, status strings,
 * amounts, receiver details, seller and scene values, and a link to the full OrderListRecordsBean.
 * It implements MultiItemEntity so that a multi-type list adapter can call getItemType and pick a
 * layout from the stored itemType. The fields are plain values with get/set pairs, with two
 * exceptions. getTotalAmount and getPostFee return StringUtils.formatPrice output instead of the
 * stored text. orderType, cbOrderType and orderPaymentNo are public fields that are read and
 * written directly.
 */
package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.common.utils.StringUtils;

public class CommonOrderItemBottomBean implements MultiItemEntity {

    private String refundStatus;
    public String orderType;                //订单类型
    public String cbOrderType;
    private String orderNo;
    private String goodsDesc;
    private String orderId;
    private String totalAmount;
    private String receiverName;
    private String receiverMobile;
    private String fulfillmentStatus;
    private String buyerId;
    private String orderStatus;
    private String level;
    public  String orderPaymentNo;
    /**
     * Primitive long, so an unset seller reads as 0.
     */
    private long sellerId;
    private String bizScene;
    private String postFee;
    private String realPayFee;
    private String batchPlaceId;
    /**
     * purchaseAgencyOrder and itemType are ints and read 0 when unset.
     */
    private int purchaseAgencyOrder;
    /**
     * Set through setItemType and returned by getItemType; a multi-type adapter uses this value to
     * select the row layout.
     */
    private int itemType;
    private String distributionTag;
    /**
     * Starts false, so rows built without calling setReverseSwitch report the switch as off.
     */
    private boolean isReverseSwitch = false;
    /**
     * A boxed Boolean that stays null until set; getNotSupportBuyerPay returns it as is, so
     * unboxing it in a condition throws NullPointerException when it is unset.
     */
    private Boolean notSupportBuyerPay;

    private OrderListRecordsBean orderListRecordsBean;

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * No getter exposes the raw amount; each read goes through StringUtils.formatPrice, so callers
     * only ever see its formatted result.
     */
    public String getTotalAmount() {
        return StringUtils.formatPrice(totalAmount);
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPostFee() {
        return StringUtils.formatPrice(postFee);
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    /**
     * Unlike getTotalAmount and getPostFee, this returns the stored string unformatted.
     */
    public String getRealPayFee() {
        return realPayFee;
    }

    public void setRealPayFee(String realPayFee) {
        this.realPayFee = realPayFee;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFulfillmentStatus() {
        return fulfillmentStatus;
    }

    public void setFulfillmentStatus(String fulfillmentStatus) {
        this.fulfillmentStatus = fulfillmentStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public void setBatchPlaceId(String batchPlaceId) {
        this.batchPlaceId = batchPlaceId;
    }

    public boolean isReverseSwitch() {
        return isReverseSwitch;
    }

    public void setReverseSwitch(boolean reverseSwitch) {
        isReverseSwitch = reverseSwitch;
    }

    public String getBizScene() {
        return bizScene;
    }

    public void setBizScene(String bizScene) {
        this.bizScene = bizScene;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public int getPurchaseAgencyOrder() {
        return purchaseAgencyOrder;
    }

    public void setPurchaseAgencyOrder(int purchaseAgencyOrder) {
        this.purchaseAgencyOrder = purchaseAgencyOrder;
    }

    public String getDistributionTag() {
        return distributionTag;
    }

    public void setDistributionTag(String distributionTag) {
        this.distributionTag = distributionTag;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public OrderListRecordsBean getOrderListRecordsBean() {
        return orderListRecordsBean;
    }

    public void setOrderListRecordsBean(OrderListRecordsBean orderListRecordsBean) {
        this.orderListRecordsBean = orderListRecordsBean;
    }

    public Boolean getNotSupportBuyerPay() {
        return notSupportBuyerPay;
    }

    public void setNotSupportBuyerPay(Boolean notSupportBuyerPay) {
        this.notSupportBuyerPay = notSupportBuyerPay;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
