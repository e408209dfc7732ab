/*
 * Holds payment-order data as strings and lists: payment number, amount, close and current times,
 * pay way and channel, order status, nested order and channel lists, and password and
 * balance-payment values. Most fields have get/set pairs, but orderPaymentNo and balancePayAmount
 * have getters only, so this class never assigns them.
 */
package com.library.ui.bean.pay;

import java.util.List;

public class PayOrderManagerBean {
    private String orderPaymentNo;

    private String preCloseTime;

    private String payAmt;

    private String currentTime;

    /**
     * Boxed so that it can be absent; read it through isIncludeBalancePay, which turns null into
     * false.
     */
    private Boolean  includeBalancePay;

    private String payWay;

    private String payChannel;

    private String orderStatus;

    private List<QueryOrderListBean> queryOrderList;

    private List<PayChannelListBean> payChannelList;

    /**
     * Kept as a String rather than a boolean; the getter returns the text unchanged, possibly
     * null.
     */
    private String  hasPayPassword;  //是否已经设置支付密码

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(String hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public List<PayChannelListBean> getPayChannelList() {
        return payChannelList;
    }

    public void setPayChannelList(List<PayChannelListBean> payChannelList) {
        this.payChannelList = payChannelList;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPreCloseTime() {
        return preCloseTime;
    }

    public void setPreCloseTime(String preCloseTime) {
        this.preCloseTime = preCloseTime;
    }

    public List<QueryOrderListBean> getQueryOrderList() {
        return queryOrderList;
    }

    public void setQueryOrderList(List<QueryOrderListBean> queryOrderList) {
        this.queryOrderList = queryOrderList;
    }

    public String getOrderPaymentNo() {
        return orderPaymentNo;
    }

    public boolean isIncludeBalancePay() {
        // Null maps to false and any other value is unboxed, so this never throws when the field
        // is unset.
        return includeBalancePay == null ? false : includeBalancePay;
    }

    public String getBalancePayAmount() {
        return balancePayAmount;
    }

    /**
     * Stays null unless assigned from outside this class, since no method here writes it.
     */
    private String  balancePayAmount;


}
