/*
 * Binds each suggested keyword string directly into the tv_keyword text of one
 * activity_search_list_item row.
 */
package com.library.ui.adapter.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

/**
 * 搜索关键词补全的列表：每个补全出的关键词一行
 */
public class KeyWordListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KeyWordListAdapter() {
        super(R.layout.activity_search_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_keyword, item);
    }
}
