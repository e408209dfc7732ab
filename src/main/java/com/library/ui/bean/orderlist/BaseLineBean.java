package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A divider row of a multi-type list; sellerId tells which seller's block it closes.
 */
public class BaseLineBean implements MultiItemEntity {

    public Long sellerId;
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
