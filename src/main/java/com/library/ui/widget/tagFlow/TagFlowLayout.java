/*
 * Fills the layout with one child per adapter item and rebuilds every child whenever the adapter
 * reports a change or an invalidation. setTagAdapter moves the observer from the old adapter to
 * the new one and rebuilds at once. Each child's click and long click go to whichever listener is
 * set when the tap happens.
 */
package com.library.ui.widget.tagFlow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import com.library.ui.widget.SKUViewGroup;

/**
 * 标签流式布局：标签来自适配器（每项一个 View），适配器 notifyDataSetChanged 后重建
 */
public class TagFlowLayout extends SKUViewGroup {

    private BaseAdapter mTagAdapter;
    private OnTagClickListener mTagListener;

    /**
     * Both callbacks rebuild the same way, so a change and an invalidation each replace every
     * child.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagAdapter(BaseAdapter adapter) {
        // Unregistering first keeps a replaced adapter's notifications from rebuilding this
        // layout.
        if (mTagAdapter != null) {
            mTagAdapter.unregisterDataSetObserver(mObserver);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        reloadTags();
    }

    public void setTagListener(OnTagClickListener listener) {
        mTagListener = listener;
    }

    private void reloadTags() {
        // Children are cleared before the null check, so setting a null adapter leaves the layout
        // empty.
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            // A null convertView means every rebuild asks the adapter for fresh views; none are
            // reused.
            View view = mTagAdapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so setTagListener works whether it
                    // is called before or after setTagAdapter.
                    if (mTagListener != null) {
                        mTagListener.onClick(v, position);
                    }
                }
            });
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mTagListener != null) {
                        mTagListener.onLongClick(v, position);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            addView(view);
        }
    }
}
