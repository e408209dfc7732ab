package com.library.ui.bean.goodslist;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of a goods list: the records and the paging (current page, number of pages).
 */
public class GoodsListManagerBean implements Serializable {
    @Getter
    @Setter
    private List<GoodsListBean> records;
    @Getter
    @Setter
    private int current;
    @Getter
    @Setter
    private int pages;
}
