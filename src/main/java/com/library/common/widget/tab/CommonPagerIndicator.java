/*
 * Draws one Drawable under the tab strip of a magic-indicator navigator and slides it as pages
 * scroll. The navigator supplies tab geometry through onPositionDataProvide and the scroll
 * position through onPageScrolled. onDraw interpolates between the current tab's edges and the
 * next tab's edges, choosing which edges to use by mode. Every setter invalidates, so each change
 * shows on the next frame.
 */
package com.library.common.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * DESC：用一张图（Drawable）作指示器，画在当前标题下方，翻页时跟着移动
 * 宽度：MODE_MATCH_EDGE 同标题宽，MODE_WRAP_CONTENT 同文字宽，MODE_EXACTLY 为 drawableWidth 并居中
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_WRAP_CONTENT or MODE_EXACTLY falls through to the full tab edges.
     */
    private int mMode = MODE_MATCH_EDGE;
    private Drawable mIndicatorDrawable;
    private float mDrawableHeight;
    private float mDrawableWidth;
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mPositionOffset;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndicatorDrawable == null || mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indices are clamped to the last tab, so on the last page current and next are the
        // same tab and the offset has no effect.
        PositionData current = mPositionDataList.get(Math.min(mPosition, last));
        PositionData next = mPositionDataList.get(Math.min(mPosition + 1, last));
        // A linear blend of the edges. Moving from a tab spanning 0..100 to one spanning 120..260
        // at offset 0.5 gives left 60 and right 180.
        float left = left(current) + (left(next) - left(current)) * mPositionOffset;
        float right = right(current) + (right(next) - right(current)) * mPositionOffset;
        // A height of zero or less makes the drawable fill the view's height. Either way it is
        // pinned to the bottom edge.
        int height = mDrawableHeight > 0 ? (int) mDrawableHeight : getHeight();
        mIndicatorDrawable.setBounds((int) left, getHeight() - height, (int) right, getHeight());
        mIndicatorDrawable.draw(canvas);
    }

    private float left(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.mContentLeft;
            case MODE_EXACTLY:
                // Centred on the tab with a fixed width: with width 40 and centre 150 the drawable
                // spans 130..170.
                return data.horizontalCenter() - mDrawableWidth / 2;
            default:
                return data.mLeft;
        }
    }

    private float right(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.mContentRight;
            case MODE_EXACTLY:
                return data.horizontalCenter() + mDrawableWidth / 2;
            default:
                return data.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // 位置只跟 onPageScrolled：选中发生在滑动途中，这时跳过去会闪一下
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        invalidate();
    }

    public void setDrawableHeight(float drawableHeight) {
        mDrawableHeight = drawableHeight;
        invalidate();
    }

    public void setDrawableWidth(float drawableWidth) {
        mDrawableWidth = drawableWidth;
        invalidate();
    }
}
