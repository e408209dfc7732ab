/*
 * Shows the parts of a combination product in one of three layouts, chosen by each item's reported
 * type. The list and grid types bind the same four views from a SingleSkuBean: the image, the
 * title, the price with whitespace removed by removeTrim, and the quantity prefixed with "x".
 * Items of the grid-icon type get their layout inflated, but convert leaves it unbound.
 */
package com.library.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.goodslist.SingleSkuBean;

import java.util.ArrayList;

/**
 *  组合商品适配器
 */
public class CombinationGoodsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Items must report one of these values so the base adapter can pick the matching layout.
     */
    public static final int ITEM_TYPE_COMBINATION_GOODS = 1;
    public static final int ITEM_TYPE_COMBINATION_GOODS_GRID = 2;
    public static final int ITEM_TYPE_COMBINATION_GOODS_GRID_ICON = 3;

    public CombinationGoodsAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_COMBINATION_GOODS, R.layout.combination_goods_list_item);
        addItemType(ITEM_TYPE_COMBINATION_GOODS_GRID, R.layout.combination_goods_list_grid_item);
        addItemType(ITEM_TYPE_COMBINATION_GOODS_GRID_ICON, R.layout.combination_goods_list_grid_item_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_COMBINATION_GOODS:
            case ITEM_TYPE_COMBINATION_GOODS_GRID:
                ImageView ivGoods = helper.getView(R.id.iv_goods);
                TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
                TextView goodsPrice = helper.getView(R.id.goods_price);
                TextView tvNum = helper.getView(R.id.tv_num);
                // The cast needs every item of the first two types to be a SingleSkuBean; any
                // other entity throws a ClassCastException.
                SingleSkuBean singleSkuBean = (SingleSkuBean) bean;
                ImageUtil.loadImg(getContext(), singleSkuBean.getImgUrl(), ivGoods);
                tvGoodsName.setText(singleSkuBean.getSkuTitle());
                goodsPrice.setText(StringUtils.removeTrim(singleSkuBean.getPrice()));
                tvNum.setText("x" + singleSkuBean.getQuantity());
                break;
        }
    }

}
