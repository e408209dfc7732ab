package com.library.ui.bean.goodsdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The name of an attribute of a goods item, as shown (custom).
 */
@Getter
@Setter
public class KeyBean implements Serializable {

    private String custom;
}
