package com.library.ui.bean.aftersalelist;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * An amount of an after-sale (a price, a refund): origin is the decimal string shown.
 */
@Getter
@Setter
public class AfterSaleRefundAmountBean implements Serializable {

    private String origin;
}
