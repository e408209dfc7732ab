/*
 * Builds one spannable text from textList, one segment per entry, and gives it to the TextView so
 * each segment can be tapped on its own. For segment i the loop records its start and end in the
 * builder. It then attaches a ClickableSpan that reports i, plus the i-th colour and size spans
 * when they exist, over that same range. LinkMovementMethod routes taps on the TextView to those
 * ClickableSpans.
 */
package com.library.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.library.ui.interfac.ClickListener;

import java.util.List;

/**
 * 协议文字：依次拼接 textList 的各段，第 i 段用 colorList 第 i 个颜色，点击第 i 段回调 click(i)
 */
public class TextAgreementClick {

    /**
     * @param sizeList 每段的字号，可为 null（不改字号）
     */
    public static void setText(Activity activity, TextView textView, List<String> textList,
                               List<ForegroundColorSpan> colorList, List<AbsoluteSizeSpan> sizeList,
                               final ClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < textList.size(); i++) {
            // The index is copied into a final local so each ClickableSpan reports its own
            // segment, not the loop's last value.
            final int position = i;
            int start = builder.length();
            builder.append(textList.get(i));
            int end = builder.length();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.click(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The colour comes from colorList, and links are not underlined.
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A shorter or null colorList leaves later segments in the TextView's own colour. Each
            // segment needs its own span object, because setting the same object again on the
            // builder moves it to the new range.
            if (colorList != null && i < colorList.size()) {
                builder.setSpan(colorList.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (sizeList != null && i < sizeList.size()) {
                builder.setSpan(sizeList.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
        // Without this movement method the ClickableSpans never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that the link movement method paints behind
        // a pressed span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
