/*
 * Wraps a single GoodsListManagerBean that has a getter but is never assigned here.
 */
package com.library.ui.bean.goodslist;

public class PageSelectItemShowDTO {

    private GoodsListManagerBean pageSelectItemShowDTO;

    public GoodsListManagerBean getPageSelectItemShowDTO() {
        return pageSelectItemShowDTO;
    }
}
