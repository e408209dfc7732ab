/*
 * Holds the data needed to start one payment: channel and way as int codes, amount, payment info
 * text, order and batch identifiers, payment number, callUrl, and a combined-payment flag with
 * mini-program fields. Every field has a plain get/set pair with no checks.
 */
package com.library.ui.bean.pay;

public class Payment {
    /**
     * An int here, while PayOrderManagerBean keeps payChannel and payWay as strings, so moving
     * values between the two needs a conversion; both ints read 0 when unset.
     */
    private int payChannel;
    private String payAmt;
    private String payInfo;
    private String orderId;
    //批次任务ID
    private String batchPlaceId;
    private String  orderPaymentNo;
    private String  callUrl;
    private int payWay;

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPaymentNo() {
        return orderPaymentNo;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPaymentNo(String orderPaymentNo) {
        this.orderPaymentNo = orderPaymentNo;
    }

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public void setBatchPlaceId(String batchPlaceId) {
        this.batchPlaceId = batchPlaceId;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    /**
     * Primitive boolean, false unless setCombinePay(true) is called.
     */
    private boolean combinePay;
    /**
     * Plain strings with no validation; they stay null until their setters run.
     */
    private String miniProgramId;
    private String wxAppPayPath;

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getWxAppPayPath() {
        return wxAppPayPath;
    }

    public void setWxAppPayPath(String wxAppPayPath) {
        this.wxAppPayPath = wxAppPayPath;
    }
    public boolean isCombinePay() {
        return combinePay;
    }

    public void setCombinePay(boolean combinePay) {
        this.combinePay = combinePay;
    }
}
