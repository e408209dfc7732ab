/*
 * Shows tiered prices as a row of cells in a horizontal scroller, one cell per tier with the price
 * above and the quantity range below. The tier whose bean is flagged in range is highlighted.
 * mList is the list the cells were built from; updatePriceRange rebuilds only when it is handed a
 * different list instance, then sets the flags, recolors the prices and scrolls to the chosen
 * cell. getPriceRangeBean reads the flags back.
 */
package com.library.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.ui.bean.GoodsNumPriceRangeBean;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阶梯价：横向排列每档的价格和起批数量，可左右滑动；当前数量所在的一档高亮
 */
public class GoodsDetailsStairPriceLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFFFF4D4F;
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_RANGE = 0xFF999999;

    private final LinearLayout mContainer;
    private List<GoodsNumPriceRangeBean> mList = new ArrayList<>();

    public GoodsDetailsStairPriceLayout(Context context) {
        this(context, null);
    }

    public GoodsDetailsStairPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds a single child, so all cells go into this horizontal
        // container, which can grow wider than the screen.
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 重建各档，每档一格：价格在上，数量区间在下
     */
    public void addStairPriceListHorizontal(List<GoodsNumPriceRangeBean> list) {
        mContainer.removeAllViews();
        // A null list counts as no tiers and leaves the row empty. A non-null list is kept by
        // reference, so later flag changes write into the caller's beans.
        mList = list == null ? new ArrayList<GoodsNumPriceRangeBean>() : list;
        int padding = DensityUtils.dp2px(getContext(), 12);
        for (GoodsNumPriceRangeBean bean : mList) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(padding, 0, padding, 0);
            TextView price = new TextView(getContext());
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            price.setText("¥" + bean.getPrice());
            TextView range = new TextView(getContext());
            range.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            range.setTextColor(COLOR_RANGE);
            range.setText(rangeText(bean));
            cell.addView(price);
            cell.addView(range);
            mContainer.addView(cell);
        }
        // Colors come from each bean's current in-range flag, so a list that already carries a
        // selection shows it without a call to updatePriceRange.
        showSelected();
    }

    /**
     * 高亮第 position 档并滚到它
     */
    public void updatePriceRange(int position, List<GoodsNumPriceRangeBean> list) {
        // Lists are compared by identity: an equal but new list rebuilds every cell, while the
        // same instance keeps the current views.
        if (list != mList) {
            addStairPriceListHorizontal(list);
        }
        for (int i = 0; i < mList.size(); i++) {
            // Exactly one tier is flagged when position is a valid index. A position of -1, or one
            // past the end, clears every flag, and getPriceRangeBean then falls back to the first
            // tier.
            mList.get(i).setInRange(i == position);
        }
        showSelected();
        if (position >= 0 && position < mContainer.getChildCount()) {
            final View cell = mContainer.getChildAt(position);
            // Posted so the scroll runs after layout, when the cell's getLeft is known; a freshly
            // built cell reports 0 before that.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(cell.getLeft(), 0);
                }
            });
        }
    }

    /**
     * 高亮的一档；都不在范围时为第一档，没有档时为 null
     */
    public GoodsNumPriceRangeBean getPriceRangeBean() {
        for (GoodsNumPriceRangeBean bean : mList) {
            if (bean.isInRange()) {
                return bean;
            }
        }
        return mList.isEmpty() ? null : mList.get(0);
    }

    private void showSelected() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            // Child 0 of each cell is the price TextView, added first in
            // addStairPriceListHorizontal. Cells and mList share indexes because both come from
            // the same loop.
            TextView price = (TextView) ((LinearLayout) mContainer.getChildAt(i)).getChildAt(0);
            price.setTextColor(mList.get(i).isInRange() ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private static String rangeText(GoodsNumPriceRangeBean bean) {
        // An empty maximum marks the open top tier. A minimum of 100 with no maximum gives
        // "≥100件", while minimum 10 and maximum 99 give "10-99件".
        if (TextUtils.isEmpty(bean.getMaxSize())) {
            return "≥" + bean.getMinSize() + "件";
        }
        return bean.getMinSize() + "-" + bean.getMaxSize() + "件";
    }
}
