package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The price range of a SKU (min to max).
 */
@Getter
@Setter
public class SkuPriceDisplay implements Serializable {

    private String minPrice;
    private String maxPrice;
}
