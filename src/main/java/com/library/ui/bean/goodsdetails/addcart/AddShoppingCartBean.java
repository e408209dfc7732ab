package com.library.ui.bean.goodsdetails.addcart;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer to adding goods to the cart: how many lines the cart holds now.
 */
public class AddShoppingCartBean implements Serializable {
    @Getter
    @Setter
    private String itemCount;
}
