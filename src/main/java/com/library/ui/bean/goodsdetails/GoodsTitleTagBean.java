package com.library.ui.bean.goodsdetails;

import lombok.Getter;
import lombok.Setter;

/**
 * A tag shown before the goods title: a text tag, or an image (imageResource) when image is true.
 */
@Getter
@Setter
public class GoodsTitleTagBean {

    private boolean image;
    private String tag;
    private int imageResource;
}
