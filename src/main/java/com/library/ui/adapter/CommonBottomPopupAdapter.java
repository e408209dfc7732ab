/*
 * Renders a single-choice list of titles, each with a check icon, and marks the row whose layout
 * position equals the stored choice.
 */
package com.library.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.CommonBottomBean;

import java.util.ArrayList;

public class CommonBottomPopupAdapter extends BaseQuickAdapter<CommonBottomBean, BaseViewHolder> {
    /**
     * -1 means no row is marked, since no layout position is negative.
     */
    private int choosePosition = -1;
    public CommonBottomPopupAdapter(ArrayList<CommonBottomBean> data) {
        super(R.layout.bottom_pop_trading_style_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBottomBean item) {
        TextView title = helper.getView(R.id.title);
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        title.setText(StringUtils.formatString(item.getTitle(),""));
        // Compares against the layout position, so the mark follows whatever row currently sits at
        // that place in the list.
        if(choosePosition == helper.getLayoutPosition()){
            ivChoose.setImageResource(R.drawable.common_check_box_icon_blue_pressed);
        }else {
            ivChoose.setImageResource(R.drawable.common_check_box_icon_normal_pressed);

        }
    }

    /**
     * 设置选中的Position
     */
    public void setItemViewChoose(int choosePosition){
        // Rebinds every row, so the previously marked row is cleared at the same time the new one
        // is marked.
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
    }
}
