package com.library.ui.bean.goodsdetails;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Goods details: its sales attributes, and the goods card that customer service is sent (the
 * chat* fields, set from the chosen SKU).
 */
@Getter
@Setter
public class GoodsDetailsBaseInfoBean implements Serializable {

    private List<GoodsDetailsSalAttrKeysBean> salAttrKeys;//销售属性
    private String chatSpuId;
    private String chatCSpuId;
    private String chatSkuId;
    private String chatTitle;
    private String chatPrice;
    private String chatSpecName;
    private String chatMainImage;
}
