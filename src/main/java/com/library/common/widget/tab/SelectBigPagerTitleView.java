/*
 * Pager tab title that switches to a larger bold text size when selected and back to a smaller
 * regular size when deselected, keeping the parent's color transition.
 */
package com.library.common.widget.tab;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * DESC：选中比未选中字体大
 */
public class SelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    private float onSelectedTextSize;
    private float onDeselectedTextSize;

    /**
     * Both sizes go to TextView.setTextSize(float), so they are read as scaled pixels.
     */
    public SelectBigPagerTitleView(Context context, float selectSize, float deSelectSize) {
        super(context);
        onSelectedTextSize = selectSize;
        onDeselectedTextSize = deSelectSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(onSelectedTextSize);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(onDeselectedTextSize);
        setTypeface(Typeface.DEFAULT);
    }
}
