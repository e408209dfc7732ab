/*
 * Maps two item types, service and seller, to their layouts for a bottom popup list built from the
 * list given to the constructor.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

import java.util.List;

/**
 * 商详底部弹窗
 */
public class GoodsDetailsBottomPopupViewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item's reported type must be one of these two values for the base adapter to find a
     * layout.
     */
    public static final int ITEM_TYPE_SERVER = 1;
    public static final int ITEM_TYPE_SELLER = 2;

    public GoodsDetailsBottomPopupViewAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_SERVER, R.layout.activity_details_item_customer_server);
        addItemType(ITEM_TYPE_SELLER, R.layout.activity_details_item_saler_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
        // Both branches bind nothing, so each row shows its layout exactly as inflated.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_SERVER:
                break;
            case ITEM_TYPE_SELLER:
                break;
        }
    }
}
