package com.library.ui.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 业务相关的公共方法
 */
public class BusinessUtils {

    /**
     * 将 text 中 [start, end) 的文字设为 color 后显示到 textView
     */
    public static void setForegroundColor(String text, TextView textView, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
