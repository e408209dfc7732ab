/*
 * Sets a RecyclerView's layout manager to a vertical list, a horizontal list or a vertical grid,
 * none of them reversed. Each call replaces whatever layout manager the view already had.
 */
package com.library.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DESC：RecyclerView 的布局方式
 */
public class RecyclerViewLayoutManagerUtils {

    public static void initLinearLayoutVertical(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public static void initLinearLayoutHorizontal(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    /**
     * 纵向网格，每行 spanCount 个
     */
    public static void initGridLayoutManagerLayoutVertical(Context context, RecyclerView recyclerView, int spanCount) {
        // GridLayoutManager rejects a spanCount below 1. With spanCount 3 and 7 items, the rows
        // hold 3, 3 and 1 items.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false));
    }
}
