/*
 * RecyclerView that measures its height against an effectively unlimited AT_MOST bound, so its
 * measured height covers every item.
 */
package com.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DESC：高度按全部内容测量的 RecyclerView，放在 ScrollView / NestedScrollView 中时所有项都显示出来
 */
public class MeasureRecycleView extends RecyclerView {

    public MeasureRecycleView(@NonNull Context context) {
        super(context);
    }

    public MeasureRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two bits hold
        // the mode. The parent's height spec is ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
