/*
 * Lists return reasons in a bottom popup with a check icon on each row, and marks at most one row
 * as chosen. The chosen index is kept here and compared with each row's layout position when the
 * row binds; setItemViewChoose changes it and rebinds every row.
 */
package com.library.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.ReturnGoodsReasonBean;

import java.util.ArrayList;

public class ReturnGoodsReasonBottomPopupAdapter extends BaseQuickAdapter<ReturnGoodsReasonBean, BaseViewHolder> {

    /**
     * -1 means nothing is chosen, since no layout position is negative.
     */
    private int choosePosition = -1;

    //构造方法
    public ReturnGoodsReasonBottomPopupAdapter(ArrayList<ReturnGoodsReasonBean> data) {
        //设置自己的布局文件
        super(R.layout.bottom_pop_trading_style_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsReasonBean item) {
        TextView title = (TextView) helper.getView(R.id.title);
        ImageView ivChoose = (ImageView) helper.getView(R.id.iv_choose);

        title.setText(StringUtils.formatString(item.getTitle(), ""));

        if (choosePosition == helper.getLayoutPosition()) {
            ivChoose.setImageResource(R.drawable.common_check_box_icon_blue_pressed);
        } else {
            ivChoose.setImageResource(R.drawable.common_check_box_icon_normal_pressed);
        }
    }

    /**
     * 设置某项为选中状态
     */
    public void setItemViewChoose(int position) {
        // Rebinding all rows is what turns the previously chosen row's icon back to normal. A
        // position past the end leaves every row unchecked.
        choosePosition = position;
        notifyDataSetChanged();
    }
}
