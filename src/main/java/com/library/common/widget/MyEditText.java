/*
 * EditText that calls an optional listener when input ends, either on an editor action from the
 * keyboard or when back is released while the keyboard gets keys first. Both paths go through
 * finishComposing, which does nothing when no listener is set.
 */
package com.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * DESC：输入结束时回调的输入框
 * 输入结束指：点击软键盘的完成（动作键），或按返回键收起软键盘
 */
public class MyEditText extends AppCompatEditText {

    private OnFinishComposingListener mOnFinishComposingListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        mOnFinishComposingListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        // The default editor action runs first, then the listener fires for any action code, not
        // only done.
        super.onEditorAction(actionCode);
        finishComposing();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release fires, so one back press calls the listener once. Returning super's
        // result lets the keyboard close as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finishComposing();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    private void finishComposing() {
        if (mOnFinishComposingListener != null) {
            mOnFinishComposingListener.finishComposing();
        }
    }

    public interface OnFinishComposingListener {
        void finishComposing();
    }
}
