package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One wholesale tier of a goods item in the user's own shop: price from startNum to maxNum pieces.
 */
@Getter
@Setter
public class MiniGoodsWholePrice implements Serializable {

    private String startNum;
    private String maxNum;
    private String price;
}
