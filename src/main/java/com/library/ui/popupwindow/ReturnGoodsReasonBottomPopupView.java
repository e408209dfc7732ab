/*
 * Bottom single-choice sheet with a fixed title that reuses the pop_common_bottom layout. It
 * reports the tapped ReturnGoodsReasonBean to an OnPopupWindowListener and closes. Options may
 * arrive before or after the sheet is created: before, they are only stored; after, the adapter is
 * also refreshed. Unlike CommonBottomPopupView it keeps no checked tag, so nothing is preselected
 * when it opens.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.adapter.ReturnGoodsReasonBottomPopupAdapter;
import com.library.ui.bean.ReturnGoodsReasonBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选弹窗（退货的物流公司）：点击一项后选中它，把这一项（ReturnGoodsReasonBean）回传给
 * OnPopupWindowListener，并关闭弹窗
 */
public class ReturnGoodsReasonBottomPopupView extends BottomPopupView implements OnItemClickListener {

    /**
     * Passed to the adapter in onCreate and only appended to by addData.
     */
    private final ArrayList<ReturnGoodsReasonBean> mDataList = new ArrayList<>();
    private ReturnGoodsReasonBottomPopupAdapter mAdapter;
    private OnPopupWindowListener mOnPopupWindowListener;

    public ReturnGoodsReasonBottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.return_flow_choose_company);
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), recyclerView);
        mAdapter = new ReturnGoodsReasonBottomPopupAdapter(mDataList);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 选项可能在弹出前就到了
     */
    public void addData(List<ReturnGoodsReasonBean> dataList) {
        mDataList.addAll(dataList);
        // Before onCreate the adapter is null, and onCreate later builds it over the items already
        // stored.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        mOnPopupWindowListener = onPopupWindowListener;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdapter.setItemViewChoose(position);
        if (mOnPopupWindowListener != null) {
            // The flag argument is always an empty string here, so callers tell choices apart by
            // the bean.
            mOnPopupWindowListener.onPopupWindowResult(view, mDataList.get(position), "");
        }
        dismiss();
    }
}
