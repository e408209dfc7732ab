package com.library.ui.bean.goodsdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Goods details: the goods card that customer service is sent (the chat* fields, set from the
 * chosen SKU).
 */
@Getter
@Setter
public class GoodsDetailsBaseInfoBean implements Serializable {

    private String chatSpuId;
    private String chatCSpuId;
    private String chatSkuId;
    private String chatTitle;
    private String chatPrice;
    private String chatSpecName;
    private String chatMainImage;
}
