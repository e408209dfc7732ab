package com.library.ui.bean.oderdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The number of lines in the user's cart, shown on the cart badges.
 */
public class ShoppingCartItemCountBean implements Serializable {
    @Getter
    @Setter
    private String itemCount;
}
