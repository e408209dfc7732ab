package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The row of a multi-type list that tells the goods are split into several orders; it has nothing
 * to show but its layout.
 */
public class CommonOrderItemSplitTipBean implements MultiItemEntity {

    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
