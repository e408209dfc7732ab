package com.library.ui.bean.confirmorder.submitorder;

import lombok.Getter;

/**
 * One order a submission created.
 */
@Getter
public class OrderListBean {

    private String orderId;

    private String orderNo;

    private String paymentNo;
}
