/*
 * Builds a product title as one spannable text. Tags come first, each either as an image scaled to
 * the text height or as white text on a colored background, with a space after each one, and the
 * title text comes last. The raw title is stored with setTag so it can be read back without the
 * tag text.
 */
package com.library.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.library.ui.bean.goodsdetails.GoodsTitleTagBean;

import java.util.List;

/**
 * 商品标题：标题前依次显示标签（文字标签或图片）。标题本身存在 tag 里，取名称时不带标签。
 */
public class TagTextView extends AppCompatTextView {

    private static final int TAG_TEXT_COLOR = Color.WHITE;
    private static final int TAG_BACKGROUND_COLOR = 0xFFFF5A3C;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentAndTag(String content, List<GoodsTitleTagBean> tagList) {
        // The view tag holds only content, so code that reads getTag sees the title without the
        // tag labels; a null content is stored as null.
        setTag(content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tagList != null) {
            for (GoodsTitleTagBean bean : tagList) {
                int start = builder.length();
                if (bean.isImage()) {
                    // A resource that resolves to null is skipped entirely, with no placeholder
                    // and no trailing space.
                    Drawable drawable = ContextCompat.getDrawable(getContext(), bean.getImageResource());
                    if (drawable == null) {
                        continue;
                    }
                    int size = (int) getTextSize();
                    // Scales to the text size and keeps the aspect ratio: a 40×20 drawable at 36
                    // px text becomes 72×36, and a drawable without an intrinsic height becomes a
                    // square.
                    int width = drawable.getIntrinsicHeight() > 0
                            ? size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : size;
                    drawable.setBounds(0, 0, width, size);
                    // The image span needs characters to cover, so the tag text, or a single space
                    // when the tag is null, is appended and the image is drawn in its place.
                    builder.append(bean.getTag() == null ? " " : bean.getTag());
                    builder.setSpan(new ImageSpan(drawable), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // A space on each side pads the colored background around the label.
                    builder.append(" ").append(bean.getTag()).append(" ");
                    builder.setSpan(new BackgroundColorSpan(TAG_BACKGROUND_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(TAG_TEXT_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Every shown tag is followed by one plain space, which sets it apart from the
                // next tag or the title.
                builder.append(" ");
            }
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }
}
