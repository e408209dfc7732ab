/*
 * Loads an image into an ImageView through GlideApp, from a URL or from a drawable resource. Each
 * overload builds one request with with(context) and ends with into(), which starts the load. The
 * last overload also sets a placeholder and an error image and can add a circular crop.
 */
package com.library.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

/**
 * DESC：图片加载（Glide）
 */
public class ImageUtil {

    public static void loadImg(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, int resId, ImageView imageView) {
        GlideApp.with(context).load(resId).into(imageView);
    }

    /**
     * The options apply to this load only, so transformations or placeholders set in them do not
     * reach other requests.
     */
    public static void loadImg(Context context, int resId, ImageView imageView, RequestOptions options) {
        GlideApp.with(context).load(resId).apply(options).into(imageView);
    }

    /**
     * 加载中和失败时显示 placeholderResId，circle 为 true 时裁成圆形（头像）
     */
    public static void loadImg(Context context, String url, int placeholderResId, boolean circle, ImageView imageView) {
        GlideRequest<Drawable> request = GlideApp.with(context).load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId);
        if (circle) {
            // The result is assigned back, so into() runs the request that carries the crop.
            request = request.circleCrop();
        }
        request.into(imageView);
    }
}
