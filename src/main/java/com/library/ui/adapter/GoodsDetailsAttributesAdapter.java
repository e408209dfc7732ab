/*
 * Registers three row layouts for product-detail popups, keyed by item type. convert binds
 * nothing, so each row shows its layout exactly as inflated.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

/**
 * 商详
 */
public class GoodsDetailsAttributesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int ITEM_TYPE_ATTRIBUTES_ITEM = 1;
    public static final int ITEM_TYPE_SERVER_ITEM = 2;
    public static final int ITEM_TYPE_SELLER_ITEM = 3;
    /**
     * Starts at 0, which matches none of the three item types; only setItemViewType changes it.
     */
    private int itemViewType = 0;

    /**
     * Nothing is passed to the base constructor, so items must be supplied later through the base
     * adapter's own data methods.
     */
    public GoodsDetailsAttributesAdapter(int type) {
        addItemType(ITEM_TYPE_ATTRIBUTES_ITEM, R.layout.popup_goods_details_attibutes_item);
        addItemType(ITEM_TYPE_SERVER_ITEM, R.layout.popup_goods_details_server_item);
        addItemType(ITEM_TYPE_SELLER_ITEM, R.layout.popup_goods_details_seller_item);
    }

    public void setItemViewType(int type){
        itemViewType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
    }
}
