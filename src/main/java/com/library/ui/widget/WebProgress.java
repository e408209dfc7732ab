/*
 * Draws a bar from the left edge whose width is the view's width scaled by a progress from 0 to
 * 100. setColor and setWebProgress each trigger a redraw, while show and hide only toggle
 * visibility.
 */
package com.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页加载进度条：按 0-100 的进度画出一条横线，H5 页面开始加载时显示，加载完成后隐藏。
 */
public class WebProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setWebProgress(int progress) {
        // Out-of-range values are clamped: 150 draws a full bar and -5 draws none.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a width of 1080 and progress 40 the bar ends at 432; at progress 0 nothing visible
        // is drawn.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
