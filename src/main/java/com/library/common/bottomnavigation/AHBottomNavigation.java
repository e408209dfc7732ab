/*
 * A horizontal bottom bar whose tabs each show an icon above a title, with an optional red badge.
 * addItems builds one tab view per item and keeps three index-aligned lists: items, titleViews and
 * badgeViews. updateItems repaints every tab from currentItem and the colour, size, tint and title
 * settings, and each setter calls it again. A tap or setCurrentItem first asks
 * OnTabSelectedListener, and selection moves only when it returns true. The first tab is selected
 * at the start without any callback.
 */
package com.library.common.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.common.bottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC：底部导航栏，每一项是图标加标题，选中项用 accentColor，其余用 inactiveColor，可在某一项上显示角标
 * 开始时选中第 0 项（不回调），之后点击某项或 setCurrentItem 都会回调 OnTabSelectedListener，
 * 回调返回 false 时不切换选中项
 */
public class AHBottomNavigation extends LinearLayout {

    /**
     * When titleState is null, which is the default, only the selected tab shows its title.
     */
    public enum TitleState {
        // 所有项都显示标题；未设置时只有选中项显示标题
        ALWAYS_SHOW
    }

    /**
     * Called for taps and for programmatic setCurrentItem calls alike, including reselection of
     * the current tab.
     */
    public interface OnTabSelectedListener {
        /**
         * @param wasSelected 点击的是否就是当前选中项
         * @return 是否切换到这一项
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /**
     * Index i in items, titleViews and badgeViews always refers to the same tab, because addTab
     * appends to all three.
     */
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> badgeViews = new ArrayList<>();
    /**
     * Starts at 0 even when there are no items; updateItems simply finds nothing to paint in that
     * case.
     */
    private int currentItem = 0;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private boolean forceTint = true;
    private float activeTextSize = 12;
    private float inactiveTextSize = 12;
    private TitleState titleState;
    private OnTabSelectedListener tabSelectedListener;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Can be called more than once; new tabs take positions after those already added, and all
     * tabs are repainted once at the end.
     */
    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            addTab(item);
        }
        updateItems();
    }

    private void addTab(AHBottomNavigationItem item) {
        // The position is captured before the add, so it equals the new tab's index in all three
        // lists, and the click handler keeps it.
        final int position = items.size();
        items.add(item);
        // dp2px rounds to the nearest pixel; at density 3, 4 dp gives 4*3+0.5 = 12.5, which
        // truncates to 12 px.
        int dp4 = dp2px(4);

        FrameLayout tab = new FrameLayout(getContext());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(item.getTitle());
        title.setCompoundDrawablePadding(dp4 / 2);
        title.setPadding(0, dp4 * 2, 0, dp4);
        // The icon is the top compound drawable, index 1 of getCompoundDrawables(), which is where
        // updateItems reads it back for tinting.
        title.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(getContext()), null, null);
        tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 角标：红底白字，在图标右上方
        TextView badge = new TextView(getContext());
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.RED);
        badgeBg.setCornerRadius(dp2px(8));
        badge.setBackground(badgeBg);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp2px(16));
        badge.setPadding(dp4, 0, dp4, 0);
        badge.setVisibility(GONE);
        // The badge is 16 dp tall and centred at the top of the tab; the 20 dp left margin then
        // shifts it right of the centre, over the icon's upper right.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp2px(16),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp2px(20);
        badgeParams.topMargin = dp4;
        tab.addView(badge, badgeParams);

        // Zero width with weight 1 gives every tab an equal share of the bar's width.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titleViews.add(title);
        badgeViews.add(badge);
    }

    private void updateItems() {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == currentItem;
            TextView title = titleViews.get(i);
            int color = selected ? accentColor : inactiveColor;
            title.setSelected(selected);
            title.setTextColor(color);
            // Sizes are applied in sp; both default to 12, so the selected tab looks the same size
            // as the others unless setTitleTextSizeInSp changes them.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? activeTextSize : inactiveTextSize);
            // 不显示标题时保留图标：文字设为空而不是隐藏整个 TextView
            title.setText(titleState == TitleState.ALWAYS_SHOW || selected ? items.get(i).getTitle() : "");
            Drawable icon = title.getCompoundDrawables()[1];
            if (icon != null) {
                if (forceTint) {
                    // mutate() gives this tab its own drawable state, so the filter does not
                    // spread to other drawables loaded from the same resource.
                    icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                } else {
                    // Clears any tint set earlier, so a selector icon shows its own colours again
                    // after setForceTint(false).
                    icon.clearColorFilter();
                }
            }
        }
    }

    public void setCurrentItem(int position) {
        // Positions outside 0..size-1 are ignored without calling the listener.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // wasSelected is true on a repeat tap; a false return leaves currentItem and the
        // appearance unchanged.
        if (tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * 设置某一项的角标，文字为空时隐藏
     */
    public void setNotification(AHNotification notification, int position) {
        // Out-of-range positions are ignored; notification itself must be non-null.
        if (position < 0 || position >= badgeViews.size()) {
            return;
        }
        TextView badge = badgeViews.get(position);
        badge.setText(notification.getText());
        // Both null and empty text hide the badge; any other text shows it.
        badge.setVisibility(notification.isEmpty() ? GONE : VISIBLE);
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        updateItems();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        updateItems();
    }

    /**
     * true：图标也按选中/未选中颜色着色；false：图标保持自身颜色（selector 按选中状态切换）
     */
    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateItems();
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        this.activeTextSize = activeSize;
        this.inactiveTextSize = inactiveSize;
        updateItems();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of rounding down.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
