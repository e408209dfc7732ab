package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The price range shown instead of the tiers (min to max).
 */
@Getter
@Setter
public class PriceDisplayDTO implements Serializable {

    private String minPrice;
    private String maxPrice;
}
