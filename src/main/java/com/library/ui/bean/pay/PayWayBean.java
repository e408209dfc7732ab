package com.library.ui.bean.pay;

/**
 * One way a channel can pay with (see PayChannelListBean.payWay).
 */
public class PayWayBean {

    public String payWay;
}
