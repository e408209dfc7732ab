/*
 * Binds each hotline number string directly into the tv_phone text of a pop_phone_list_item row,
 * with no formatting.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

import java.util.List;

/**
 * @Description: 客服热线列表，一行一个号码
 */
public class PhoneListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PhoneListAdapter(List<String> data) {
        super(R.layout.pop_phone_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String phone) {
        helper.setText(R.id.tv_phone, phone);
    }
}
