/*
 * Binds each PlatformAssureBean to one item of the platform assurance strip by setting tv_title to
 * the bean's title. The data list goes straight to BaseQuickAdapter.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;

import java.util.List;

/**
 * @Description: 商品详情的平台保障条，一项一个名称
 */
public class PlatformAssureAdapter extends BaseQuickAdapter<PlatformAssureBean, BaseViewHolder> {

    public PlatformAssureAdapter(List<PlatformAssureBean> data) {
        super(R.layout.activity_goods_details_platform_assure_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformAssureBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
    }
}
