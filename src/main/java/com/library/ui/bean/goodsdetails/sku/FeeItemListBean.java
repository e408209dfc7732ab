package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One fee of a SKU for an address: type freightFee or taxFee, its value, and sup "true" when the
 * fee applies.
 */
@Getter
@Setter
public class FeeItemListBean implements Serializable {

    private String type;
    private String val;
    private String sup;
}
