/*
 * Bottom single-choice sheet whose title, options and checked tag may be set before or after it is
 * shown. Before onCreate the setters only store values. onCreate builds the adapter over mDataList
 * and marks the row whose tag matches. After that, each setter re-marks the checked row on the
 * live adapter. A click updates the checked tag and the highlighted row, reports to the listener,
 * then dismisses the sheet.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.adapter.CommonBottomPopupAdapter;
import com.library.ui.bean.CommonBottomBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用底部单选弹窗：标题加一列选项，tag 与 setCheckedTag 相同的项显示为选中
 * 点击一项后选中它，把这一项（CommonBottomBean）和它的 tag 回传给 OnPopupWindowListener，并关闭弹窗
 */
public class CommonBottomPopupView extends BottomPopupView implements OnItemClickListener {

    /**
     * Passed to the adapter in onCreate; addData only appends, so options from several calls
     * accumulate.
     */
    private final ArrayList<CommonBottomBean> mDataList = new ArrayList<>();
    private String mTitle;
    private String mCheckedTag;
    private CommonBottomPopupAdapter mAdapter;
    private OnPopupWindowListener mOnPopupWindowListener;

    public CommonBottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 标题、选项可能在弹出前就设置好了，这里统一显示
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), recyclerView);
        mAdapter = new CommonBottomPopupAdapter(mDataList);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemViewChoose(getCheckedPosition());
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void addData(List<CommonBottomBean> dataList) {
        mDataList.addAll(dataList);
        if (mAdapter != null) {
            mAdapter.setItemViewChoose(getCheckedPosition());
        }
    }

    public void setCheckedTag(String checkedTag) {
        mCheckedTag = checkedTag;
        if (mAdapter != null) {
            mAdapter.setItemViewChoose(getCheckedPosition());
        }
    }

    public void setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        mOnPopupWindowListener = onPopupWindowListener;
    }

    /**
     * Returns the index of the first option whose tag equals mCheckedTag, or -1 when the tag is
     * empty or matches none. For example, tags a, b, b with checked tag b give 1.
     */
    private int getCheckedPosition() {
        for (int i = 0; i < mDataList.size(); i++) {
            if (!TextUtils.isEmpty(mCheckedTag) && mCheckedTag.equals(mDataList.get(i).getTag())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CommonBottomBean bean = mDataList.get(position);
        // Keeping the tag in step with the click means a later addData or setCheckedTag recomputes
        // the same row.
        mCheckedTag = bean.getTag();
        mAdapter.setItemViewChoose(position);
        if (mOnPopupWindowListener != null) {
            // The listener gets the tapped view, the whole bean and its tag; the sheet closes even
            // when no listener is set.
            mOnPopupWindowListener.onPopupWindowResult(view, bean, bean.getTag());
        }
        dismiss();
    }
}
