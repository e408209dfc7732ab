package com.library.ui.bean.goodslist;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The price range of a goods item's SKUs, as decimal strings.
 */
public class SkuPriceDisplayDTO implements Serializable {
    @Getter
    @Setter
    private String minPrice;
    @Getter
    @Setter
    private String maxPrice;
}
