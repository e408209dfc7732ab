package com.library.ui.bean.goodsdetails;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The base information of a goods item.
 */
public class GoodsDetailsBaseInfoBean implements Serializable {
    @Getter
    @Setter
    private List<GoodsDetailsSalAttrKeysBean> salAttrKeys;//销售属性
}
