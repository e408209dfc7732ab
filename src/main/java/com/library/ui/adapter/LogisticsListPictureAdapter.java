/*
 * Binds the goods lines of one parcel to small tiles laid out in a row. Each tile shows the line's
 * SKU image and its quantity.
 */
package com.library.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrderLineBean;

import java.util.List;

/**
 * 包裹里商品的图片（物流列表一行里横排）
 */
public class LogisticsListPictureAdapter extends BaseQuickAdapter<ShippingOrderLineBean, BaseViewHolder> {

    public LogisticsListPictureAdapter(List<ShippingOrderLineBean> data) {
        super(R.layout.activity_logistics_list_item_pictrue, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingOrderLineBean item) {
        ImageView goodsLogo = helper.getView(R.id.goods_logo);
        ImageUtil.loadImg(getContext(), StringUtils.formatString(item.getSkuImage(), ""), goodsLogo);
        // The quantity goes through formatString with "0" as the fallback, and the label is that
        // text prefixed with "x".
        helper.setText(R.id.goods_sku_num, "x" + StringUtils.formatString(item.getQuantity(), "0"));
    }
}
