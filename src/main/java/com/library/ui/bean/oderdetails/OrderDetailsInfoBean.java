package com.library.ui.bean.oderdetails;

import com.library.ui.bean.orderlist.OrderListRecordsBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Order details: the order as the list shows it, with its times, amounts, receiver and payments.
 * Times are millisecond timestamps, amounts decimal strings.
 */
@Getter
@Setter
public class OrderDetailsInfoBean extends OrderListRecordsBean {

    private String createTime;
    private String currentTime;
    private String preCloseTime;//待支付订单到此时关闭
    private String payTime;
    private String itemAmount;//商品金额
    private String discountFee;
    private String taxAmount;
    private String incomeAmount;
    private String cusRaisePayAmount;
    private String firstRaiseAmount;
    private String secondRaiseAmount;
    private String balancePayAmount;
    private String giftCardPayAmount;
    private String logisticsCompanyName;
    private String buyerRemark;
    private OrderDetailsReceiverAddressBean receiver;
    private List<OrderDetailsPaymentsBean> payments;
}
