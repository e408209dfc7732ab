package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The title and main picture of one cspu (spec combination) of a goods item.
 */
@Getter
@Setter
public class CspuSimpleInfoMapBean implements Serializable {

    private String cspuTitle;
    private String mainImage;
}
