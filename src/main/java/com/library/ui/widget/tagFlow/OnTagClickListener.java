/*
 * Callback for taps and long presses on a tag, given the tag's adapter position.
 */
package com.library.ui.widget.tagFlow;

import android.view.View;

/**
 * 标签的点击和长按，position 为标签在适配器中的位置
 */
public interface OnTagClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
