package com.library.ui.bean.goodsdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The category of a goods item (its recommendations are of the same category).
 */
@Getter
@Setter
public class GoodsDetailsQueryItemCategoryDTOBean implements Serializable {

    private String categoryId;
}
