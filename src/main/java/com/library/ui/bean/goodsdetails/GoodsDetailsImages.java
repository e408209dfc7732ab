package com.library.ui.bean.goodsdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One picture of a goods item's banner.
 */
@Getter
@Setter
public class GoodsDetailsImages implements Serializable {

    private String imageUrl;
}
