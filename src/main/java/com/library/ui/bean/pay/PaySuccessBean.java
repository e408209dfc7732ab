package com.library.ui.bean.pay;

import lombok.Getter;
import lombok.Setter;

/**
 * What a finished payment shows: how it was paid and the amount.
 */
@Getter
@Setter
public class PaySuccessBean {

    private String payType;

    private String payAmount;
}
