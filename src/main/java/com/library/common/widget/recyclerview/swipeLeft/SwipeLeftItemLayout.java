/*
 * Lets a list row slide left to reveal a menu by scrolling its own content rather than moving its
 * children. onLayout parks the second child just past the right edge. Touch handling turns a
 * horizontal drag into a scrollX clamped to the menu width and snaps open or closed on release.
 * The nested listener, attached to the RecyclerView, closes any other open row on a new press.
 * Later moves and the release are measured against the position and scroll offset recorded on
 * ACTION_DOWN.
 */
package com.library.common.widget.recyclerview.swipeLeft;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DESC：列表项左滑显示菜单
 * 第一个子 View 是内容，占满宽度；第二个子 View 是菜单（如删除），排在内容右边，左滑时露出。
 * 松手时滑出超过菜单宽度一半就展开，否则收起
 */
public class SwipeLeftItemLayout extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The scrollX at the press, so a drag that starts on an already open row continues from there
     * instead of jumping back to closed.
     */
    private int mDownScrollX;
    private boolean mDragging;

    public SwipeLeftItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeLeftItemLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int width = getWidth();
            // Placed to the right of the visible area, so it shows only once scrollX rises above
            // zero. Its top and bottom are kept from the frame layout's normal pass.
            menu.layout(width, menu.getTop(), width + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    public boolean isOpen() {
        // Any partial offset counts as open, including one left mid-drag.
        return getScrollX() > 0;
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /**
     * 列表项被回收复用时先收起
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
            // Returning false on the press lets child views receive it. The gesture is taken from
            // them only once a move qualifies as a drag.
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // The platform handler still sees the press, so the row's own pressed state and
                // click work when no drag follows. Returning true keeps the later events of the
                // gesture coming here.
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    // Dragging left lowers ev.getX and so raises scrollX. For example, from
                    // closed, a 60 px move left gives 60, which is then clamped to the range 0 to
                    // the menu width.
                    int scrollX = mDownScrollX - (int) (ev.getX() - mDownX);
                    scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Snap threshold: with a 200 px menu, a release at scrollX 101 opens and one
                    // at 100 closes. A cancelled gesture snaps the same way.
                    if (getScrollX() > getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownScrollX = getScrollX();
        mDragging = false;
    }

    /**
     * 横向移动超过 touchSlop 且大于纵向移动时开始拖动，拖动中列表不再拦截事件，本项也不再响应点击
     */
    private boolean startDrag(MotionEvent ev) {
        if (!mDragging) {
            float dx = Math.abs(ev.getX() - mDownX);
            if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                mDragging = true;
                // Stops the RecyclerView and other ancestors from taking the rest of the gesture
                // for vertical scrolling once this row owns it.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A synthetic cancel sent to the platform handler clears the pressed state and any
                // pending click or long press begun by the down event. The copy is recycled once
                // it has been delivered.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        return mDragging;
    }

    /**
     * 列表的触摸处理：按下时收起其它已展开的项，这次按下只用来收起，不传给列表项
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Activity activity) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // Rows are compared as direct children of the RecyclerView. The touched row is spared
            // so its own tap or drag can go ahead.
            View touched = rv.findChildViewUnder(e.getX(), e.getY());
            boolean closed = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                SwipeLeftItemLayout item = find(child);
                if (child != touched && item != null && item.isOpen()) {
                    item.close();
                    closed = true;
                }
            }
            // Returning true makes the RecyclerView route this gesture to the listener, whose
            // onTouchEvent does nothing, so the press that closed rows reaches no row. When
            // nothing was closed, the press passes through as usual.
            return closed;
        }

        /**
         * A depth-first search that returns the first SwipeLeftItemLayout in the view or its
         * descendants, so a row may wrap the layout in other containers. Returns null when there
         * is none.
         */
        private static SwipeLeftItemLayout find(View view) {
            if (view instanceof SwipeLeftItemLayout) {
                return (SwipeLeftItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeLeftItemLayout found = find(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
