/*
 * Inflates empty-state views for lists: the plain no-data layout, or the same layout with its
 * tv_empty text replaced by an order or cart message. The single instance holds no state, and
 * every call inflates a new view.
 */
package com.library.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.library.ui.R;

/**
 * 列表为空时的占位图：每次调用都新建一个 View（一个 View 只能放进一个列表）
 */
public class PlaceholderEmptyLayoutView {

    private static final PlaceholderEmptyLayoutView INSTANCE = new PlaceholderEmptyLayoutView();

    public static PlaceholderEmptyLayoutView getInstance() {
        return INSTANCE;
    }

    private PlaceholderEmptyLayoutView() {
    }

    public View getNotDataView(Activity activity) {
        // Inflated with a null parent, so the root's layout_ attributes are dropped and the list
        // that receives the view supplies its own layout params.
        return activity.getLayoutInflater().inflate(R.layout.layout_empty_not_data, null);
    }

    public View getNotOrderView(Activity activity) {
        return getEmptyView(activity, R.string.text_empty_not_order);
    }

    public View getNotCartDataView(Activity activity) {
        return getEmptyView(activity, R.string.text_empty_not_cart);
    }

    private View getEmptyView(Activity activity, int textRes) {
        View view = getNotDataView(activity);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(textRes);
        return view;
    }
}
