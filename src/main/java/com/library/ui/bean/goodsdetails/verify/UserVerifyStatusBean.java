package com.library.ui.bean.goodsdetails.verify;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's verification state: isVerify "true" once verified; customerType picks the content
 * (banners, prices) meant for that kind of buyer.
 */
public class UserVerifyStatusBean implements Serializable {
    @Getter
    @Setter
    private String isVerify;
    @Getter
    @Setter
    private int customerType;
}
