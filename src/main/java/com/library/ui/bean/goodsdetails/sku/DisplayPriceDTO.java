package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The display prices of an offer (after discounts); they replace the raw SKU prices when present.
 */
public class DisplayPriceDTO implements Serializable {
    @Getter
    @Setter
    private List<SkuPriceBean> skuDisplayPrice;
}
