package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A short link to a page of the mini program.
 */
@Getter
@Setter
public class ShortLinkResRpcDTO implements Serializable {

    private String link;
}
