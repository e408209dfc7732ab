/*
 * Draws a view onto a new transparent bitmap with a margin around it.
 */
package com.library.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * DESC：图片生成
 */
public class DrawableUtils {

    /**
     * 把已布局好的 View 画成一张图，四周各留 padding 像素的透明边
     */
    public static Bitmap createBitmapFromView(View view, int padding) {
        // The view must already be laid out: a 100x40 view with padding 8 gives a 116x56 bitmap,
        // and a zero size throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth() + padding * 2, view.getHeight() + padding * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(padding, padding);
        view.draw(canvas);
        return bitmap;
    }
}
