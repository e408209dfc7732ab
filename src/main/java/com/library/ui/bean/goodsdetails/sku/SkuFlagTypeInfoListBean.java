package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A label of a SKU's price.
 */
@Getter
@Setter
public class SkuFlagTypeInfoListBean implements Serializable {

    private String flagTypeName;
}
