/*
 * Supplies search-history tags to a flow layout through the BaseAdapter contract. Counts and
 * lookups read the internal list, and each getView inflates an item_search_tag TextView that shows
 * the entry's title.
 */
package com.library.ui.adapter.search.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.library.ui.R;
import com.library.ui.bean.search.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史的标签（TagFlowLayout）：每条历史一个标签，显示搜索过的词
 */
public class HistorySearchAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<SearchHistoryBean> mTagBeans = new ArrayList<>();

    public HistorySearchAdapter(Activity activity) {
        mActivity = activity;
    }

    public void addAllTags(List<SearchHistoryBean> tags) {
        // Appends to the tags already held; existing entries are kept.
        mTagBeans.addAll(tags);
    }

    public List<SearchHistoryBean> getTagBeans() {
        // Returns the internal list itself, not a copy, so changes made through it change what the
        // adapter reports.
        return mTagBeans;
    }

    @Override
    public int getCount() {
        return mTagBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mTagBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a new view from the activity's inflater.
        TextView tag = (TextView) mActivity.getLayoutInflater().inflate(R.layout.item_search_tag, parent, false);
        tag.setText(mTagBeans.get(position).getTitle());
        return tag;
    }
}
