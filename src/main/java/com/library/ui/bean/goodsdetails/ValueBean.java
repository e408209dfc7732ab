package com.library.ui.bean.goodsdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A value of an attribute of a goods item, as shown (custom).
 */
@Getter
@Setter
public class ValueBean implements Serializable {

    private String custom;
}
