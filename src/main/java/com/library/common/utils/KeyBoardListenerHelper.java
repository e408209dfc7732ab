/*
 * Detects the soft keyboard opening and closing by comparing the decor view's height with the
 * bottom of the visible window frame on every global layout pass. The last seen state is kept in
 * isShow, and the listener is called only when that state flips. It receives the keyboard height
 * in pixels, or 0 when hidden. Changes seen before a listener is set only update isShow.
 */
package com.library.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * DESC：监听软键盘的弹出与收起
 * 内容区可见部分比窗口矮出屏幕高度的 1/4 以上时算作键盘弹出，高出的部分为键盘高度
 */
public class KeyBoardListenerHelper {

    private final View rootView;
    private boolean isShow;
    private OnKeyBoardChangeListener listener;

    public KeyBoardListenerHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getHeight();
                // Example: a 2000 px decor view with the frame bottom at 1200 gives 800, which is
                // over the 500 threshold, so the keyboard counts as shown. A bottom at 1900 gives
                // 100 and counts as hidden.
                int keyboardHeight = screenHeight - rect.bottom;
                boolean show = keyboardHeight > screenHeight / 4;
                // 只在弹出/收起状态变化时回调
                if (show != isShow) {
                    isShow = show;
                    if (listener != null) {
                        listener.OnKeyBoardChange(show, show ? keyboardHeight : 0);
                    }
                }
            }
        });
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyBoardChangeListener {
        void OnKeyBoardChange(boolean isShow, int keyboardHeight);
    }
}
