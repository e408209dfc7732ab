package com.library.ui.bean.pay;

import lombok.Setter;

/**
 * One channel's share of a combined payment (a third-party channel plus the balance), sent when
 * the payment is created.
 */
@Setter
public class OrderPayCombineChannelReqVO {

    private String payChannel;

    private String payWay;

    private String payAmt;
}
