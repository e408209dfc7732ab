/*
 * An immutable navigation tab made of a title and a drawable resource id; the drawable, which may
 * be a selector that follows the selected state, is loaded only when asked for.
 */
package com.library.common.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * DESC：底部导航的一项：标题和图标（图标可以是 selector，按选中状态切换）
 */
public class AHBottomNavigationItem {

    private final String title;
    private final int drawableRes;

    public AHBottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Loads a new Drawable on each call; an id that does not exist makes ContextCompat throw
     * Resources.NotFoundException.
     */
    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
