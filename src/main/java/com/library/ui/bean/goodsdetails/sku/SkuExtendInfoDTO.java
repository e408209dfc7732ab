package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * More about a SKU's price: its original price, its flags (labels) and its price range.
 */
@Getter
@Setter
public class SkuExtendInfoDTO implements Serializable {

    private String originalPrice;
    private List<SkuFlagTypeInfoListBean> skuFlagTypeInfoList;
    private SkuPriceDisplay skuPriceDisplay;
}
