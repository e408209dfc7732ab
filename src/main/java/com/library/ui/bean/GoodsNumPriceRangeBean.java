package com.library.ui.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One tier of a stair price: the price for buying minSize..maxSize pieces (no maxSize: minSize and
 * more). inRange marks the tier the chosen quantity falls in; combined marks a group-buy price.
 */
@Getter
@Setter
public class GoodsNumPriceRangeBean {

    private String minSize;
    private String maxSize;
    private String price;
    private String unitTaxFee;
    private boolean inRange;
    private boolean combined;
}
