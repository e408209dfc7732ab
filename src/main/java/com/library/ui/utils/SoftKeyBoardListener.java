/*
 * Reports soft-keyboard show and hide to a listener by watching layout passes of the activity's
 * decor view. Each pass compares the visible window frame height with the last recorded height. A
 * drop of more than 200px counts as shown, and a rise of more than 200px counts as hidden.
 */
package com.library.ui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出和收起：根视图可见高度的变化超过 200px 视为键盘弹出或收起
 */
public class SoftKeyBoardListener {

    private static final int KEYBOARD_MIN_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow();

        void keyBoardHide();
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int visibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout pass only records the baseline height and fires nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                if (visibleHeight - height > KEYBOARD_MIN_HEIGHT) {
                    listener.keyBoardShow();
                    // The baseline changes only when an event fires. For example, from 2000px a
                    // frame of 1900px fires nothing, and a later frame of 1700px fires
                    // keyBoardShow because it is measured against 2000px.
                    visibleHeight = height;
                } else if (height - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                    listener.keyBoardHide();
                    visibleHeight = height;
                }
            }
        });
    }
}
