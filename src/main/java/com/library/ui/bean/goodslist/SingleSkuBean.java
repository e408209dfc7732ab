package com.library.ui.bean.goodslist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One SKU of a combination (bundle) goods item, also a row of the lists that show it.
 */
public class SingleSkuBean implements MultiItemEntity, Serializable {
    @Getter
    @Setter
    private String spuId;
    @Getter
    @Setter
    private String cspuId;
    @Getter
    @Setter
    private String itemId;
    @Getter
    @Setter
    private String skuId;
    @Getter
    @Setter
    private String skuCode;
    @Getter
    @Setter
    private String skuTitle;
    @Getter
    @Setter
    private String imgUrl;
    @Getter
    @Setter
    private String internationCode;//国际条码
    @Getter
    @Setter
    private String price;
    @Getter
    @Setter
    private String quantity;
    @Setter
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
