package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One wholesale price tier: price per piece from minSize up to maxSize pieces (no maxSize: and
 * above).
 */
public class WholesalePriceBean implements Serializable {
    @Getter
    @Setter
    private String minSize;
    @Getter
    @Setter
    private String maxSize;
    @Getter
    @Setter
    private String price;
    @Getter
    @Setter
    private String unitTaxFee;//单件税费
}
