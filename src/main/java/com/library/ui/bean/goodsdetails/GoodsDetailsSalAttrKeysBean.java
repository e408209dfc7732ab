package com.library.ui.bean.goodsdetails;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A sales attribute of a goods item (e.g. colour) with its values.
 */
public class GoodsDetailsSalAttrKeysBean implements Serializable {
    @Getter
    @Setter
    private String keyType;
    @Getter
    @Setter
    private List<GoodsDetailsItemAttrListBean> itemAttrList;
}
