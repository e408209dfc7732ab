/*
 * Holds the six parameters of a WeChat pay request as strings, with Lombok accessors.
 */
package com.library.ui.bean.pay;

import lombok.Getter;
import lombok.Setter;

/**
 * 微信支付的参数：payWay 2 时服务端返回的 payInfo（JSON），交给 WXPayConfig。
 */
@Getter
@Setter
public class PayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
}
