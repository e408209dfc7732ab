/*
 * RecyclerView whose height is capped by a maxHeight attribute, read in pixels at construction.
 * onMeasure changes the height spec to AT_MOST maxHeight when the parent sets no limit or a limit
 * above the cap. Otherwise the spec is left as given.
 */
package com.library.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.R;

/**
 * DESC：限制最大高度的 RecyclerView，内容不超过 maxHeight 时按内容高度，超过时固定为 maxHeight 并可滚动
 * maxHeight 为 0（未设置）时不限制
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        // The TypedArray goes back to the system pool here, after its last read.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightSpec) > mMaxHeight)) {
            // Example with maxHeight 300: an UNSPECIFIED spec or an EXACTLY 500 spec becomes
            // AT_MOST 300. Five 100 px rows then measure 300 and scroll. A spec of 200 is kept as
            // it is.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
