/*
 * Binds each PopGoodsDTO to a home_advert_goods_list_item row by setting its goods_name text. The
 * list passed to the constructor becomes the adapter's data.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;
import com.library.ui.bean.PopGoodsDTO;

import java.util.List;

/**
 * 首页商品弹窗的商品列表：每行一个商品名
 */
public class HomeAdvertGoodsListAdapter extends BaseQuickAdapter<PopGoodsDTO, BaseViewHolder> {

    public HomeAdvertGoodsListAdapter(List<PopGoodsDTO> data) {
        super(R.layout.home_advert_goods_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopGoodsDTO item) {
        helper.setText(R.id.goods_name, item.getGoodsName());
    }
}
