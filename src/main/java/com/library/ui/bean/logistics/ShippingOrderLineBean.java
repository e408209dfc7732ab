package com.library.ui.bean.logistics;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A goods line in a parcel: its picture and quantity.
 */
@Getter
@Setter
public class ShippingOrderLineBean implements Serializable {

    private String skuImage;
    private String quantity;
}
