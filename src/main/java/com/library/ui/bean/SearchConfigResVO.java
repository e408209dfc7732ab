/*
 * Serializable display settings: the sold-out flag and the list display type can be set, while the
 * two recommendation flags only have getters; unset flags stay false and the type stays 0.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class SearchConfigResVO implements Serializable {

    /**
     * 是否显示「售罄」
     */
    @Getter
    @Setter
    private boolean showSoldOutIcon;

    /**
     * 是否显示商详推荐商品
     */
    @Getter
    private boolean showGoodsDetailRemmandGoods;

    /**
     * 是否显示推荐商品
     */
    @Getter
    private boolean showRemmandGoods;

    /**
     * 商品列表页展示类型
     */
    @Getter
    @Setter
    private int searchShowListType;
}
