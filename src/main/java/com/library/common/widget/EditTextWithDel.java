/*
 * EditText that shows a delete icon as its right compound drawable while it has focus and text,
 * and clears the text when a tap ends over that icon. Text changes and focus changes both call
 * setDelVisible, which swaps only the right drawable and keeps the other three. The touch check
 * compares the drawable by identity, so it acts only while the icon is shown.
 */
package com.library.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.library.common.R;

/**
 * DESC：带删除按钮的输入框
 * 有焦点且有内容时右侧显示删除图标，点击图标清空内容
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelDrawable = ContextCompat.getDrawable(context, R.drawable.common_edit_delete);
        // setCompoundDrawables draws each drawable at its own bounds, so the bounds are set to the
        // icon's intrinsic size first.
        mDelDrawable.setBounds(0, 0, mDelDrawable.getIntrinsicWidth(), mDelDrawable.getIntrinsicHeight());
        // This runs after the icon exists, so text given through attributes is taken into account.
        // Without focus the icon starts hidden.
        setDelVisible();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setDelVisible();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDelVisible();
    }

    private void setDelVisible() {
        // 构造时父类会先调用 onTextChanged，这时图标还没创建
        if (mDelDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mDelDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts only if the finger lifts in the rightmost strip. With width 600, right
        // padding 20 and a 40 px icon, any x from 540 on clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == mDelDrawable
                && event.getX() >= getWidth() - getPaddingRight() - mDelDrawable.getBounds().width()) {
            setText("");
            // Returning true consumes the release, so the EditText's own handling of this tap is
            // skipped.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
