/*
 * Binds tracking steps to rows, one LogisticsTracksBean per row showing its description and time.
 */
package com.library.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.logistics.LogisticsTracksBean;

/**
 * 物流轨迹：每一步的说明和时间
 */
public class LogisticsDetailsAdapter extends BaseQuickAdapter<LogisticsTracksBean, BaseViewHolder> {

    public LogisticsDetailsAdapter() {
        super(R.layout.activity_logistics_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsTracksBean item) {
        // The description goes through formatString with an empty fallback and is then trimmed to
        // drop surrounding whitespace.
        helper.setText(R.id.logistics_context, StringUtils.formatString(item.getContext(), "").trim());
        // The timestamp is shown in the pattern "yyyy-MM-dd HH:mm".
        helper.setText(R.id.logistics_time, DateTimeUtils.formatTimeStamp(item.getTime(), "yyyy-MM-dd HH:mm"));
    }
}
