/*
 * A text view that disables itself once startCountDown runs, shows the remaining seconds on each
 * tick for 60 seconds, then restores the text it had before. mTimer marks a running countdown and
 * mOriginalText holds the text to put back. stopCountDown clears the timer, restores the text and
 * re-enables the view, and onFinish calls it too.
 */
package com.library.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：startCountDown 后 60 秒内不可点，显示剩余秒数，结束后恢复原文字
 */
public class CountDownTimerTextView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

    public CountDownTimerTextView(Context context) {
        super(context);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown() {
        // Stopping first cancels any earlier countdown and restores its text, so the text saved
        // next is never a countdown label.
        stopCountDown();
        mOriginalText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick, near 60000 ms, shows 60, and 1 ms left still shows
                // 1 rather than 0.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        };
        mTimer.start();
    }

    /**
     * 停止倒计时并恢复可点；没有倒计时时不做什么
     */
    public void stopCountDown() {
        if (mTimer == null) {
            return;
        }
        mTimer.cancel();
        mTimer = null;
        setText(mOriginalText);
        setEnabled(true);
    }
}
