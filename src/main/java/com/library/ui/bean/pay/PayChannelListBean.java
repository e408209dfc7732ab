package com.library.ui.bean.pay;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A channel the cashier offers. payWay tells the way: 1-5 WeChat, 10-15 Alipay, 21 the prepaid
 * balance, 27 the gift card; balance is what a balance channel holds (in cents, as payAmt).
 * selected and canSelected are the page's own marks.
 */
@Getter
@Setter
public class PayChannelListBean {

    private String payChannel;

    private String payWay;

    private String balance;

    private boolean enabled;

    private List<PayWayBean> payWayList;

    private boolean selected;

    private boolean canSelected;
}
