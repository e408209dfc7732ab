package com.library.ui.bean.goodslist;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A trade type label of a goods item (id and the name shown on its tag).
 */
public class GoodsListOrderTypeDTOListBean implements Serializable {
    @Getter
    @Setter
    private String orderTypeId;
    @Getter
    @Setter
    private String orderTypeName;
}
