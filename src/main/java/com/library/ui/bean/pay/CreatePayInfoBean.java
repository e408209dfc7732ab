package com.library.ui.bean.pay;

import lombok.Getter;

/**
 * What creating a payment returns: the pay SDK's order string (payInfo; for WeChat a JSON of
 * PayBean's fields), or a page to pay on (callUrl), and the order it pays.
 */
@Getter
public class CreatePayInfoBean {

    private String payInfo;

    private String callUrl;

    private String orderNo;
}
