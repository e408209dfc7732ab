package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A price group of an offer, its wholesale tiers in rising quantity.
 */
public class SkuPriceBean implements Serializable {
    @Getter
    @Setter
    private List<WholesalePriceBean> wholesalePrice;
}
