package com.library.ui.bean.orderlist;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One order as the order list shows it: its shop, status, lines, amounts and receiver; order details
 * read the same fields and more (OrderDetailsInfoBean).
 */
@Getter
@Setter
public class OrderListRecordsBean implements Serializable {

    private String orderId;
    private String orderNo;
    public String orderPaymentNo;
    private String batchPlaceId;
    private String buyerId;
    private String orderStatus;//订单状态，1001 待支付
    private String fulfillmentStatus;//履约状态，2003 部分发货
    private String refundStatus;
    private String orderType;
    private String cbOrderType;
    private String cbOrderTypeShow;
    private String bizScene;
    private String distributionTag;
    private String level;
    private int purchaseAgencyOrder;//1 代采订单
    private Boolean notSupportBuyerPay;
    private Long sellerId;
    private String sellerType;
    private String shopName;
    private String goodsDesc;
    private String postFee;
    public String payableAmount;
    private String realPayFee;
    private String receiverName;
    private String receiverMobile;
    private List<OrderListOrderLinesBean> orderLines;
}
