package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The login to the user's own shop: its access token.
 */
@Getter
@Setter
public class YunLuLoginUserBean implements Serializable {

    private String accessToken;
}
