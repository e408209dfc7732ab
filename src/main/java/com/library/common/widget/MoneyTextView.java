/*
 * TextView that shows an amount as a ¥ sign, an integer part and a decimal part, each with its own
 * color span. The sign and the decimals are drawn at 0.7 of the text size. Every setter stores its
 * value and rebuilds the whole text through showAmount, so the amount and the colors can be set in
 * any order.
 */
package com.library.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * DESC：金额显示，如 ¥12.50：符号 ¥、整数部分、小数部分各自可设颜色，符号和小数部分字号小一些
 * 未设置颜色时用文字颜色
 */
public class MoneyTextView extends AppCompatTextView {

    private static final String SYMBOL = "¥";
    private static final float SMALL_SIZE = 0.7f;

    /**
     * Integer, not int, so that null can mean the color was never set.
     */
    private Integer symbolColor;
    private Integer baseColor;
    private Integer decimalsColor;
    private float amount;
    private boolean showDecimals = true;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(float amount) {
        setAmount(amount, true);
    }

    /**
     * @param showDecimals true 保留两位小数（12.50），false 只显示整数部分（12）
     */
    public void setAmount(float amount, boolean showDecimals) {
        this.amount = amount;
        this.showDecimals = showDecimals;
        showAmount();
    }

    public void setSymbolColor(int color) {
        symbolColor = color;
        showAmount();
    }

    public void setBaseColor(int color) {
        baseColor = color;
        showAmount();
    }

    public void setDecimalsColor(int color) {
        decimalsColor = color;
        showAmount();
    }

    private void showAmount() {
        // 经 Float.toString 转换，避免 float 的二进制误差（如 0.1f）影响四舍五入
        BigDecimal value = new BigDecimal(Float.toString(amount))
                .setScale(showDecimals ? 2 : 0, RoundingMode.HALF_UP);
        String text = value.toPlainString();
        // Example: "12.50" splits into "12" and ".50". "13" has no dot, so the decimal part is
        // empty.
        int point = text.indexOf('.');
        String base = point < 0 ? text : text.substring(0, point);
        String decimals = point < 0 ? "" : text.substring(point);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, SYMBOL, symbolColor, SMALL_SIZE);
        append(builder, base, baseColor, 1f);
        append(builder, decimals, decimalsColor, SMALL_SIZE);
        setText(builder);
    }

    private void append(SpannableStringBuilder builder, String part, Integer color, float size) {
        int start = builder.length();
        builder.append(part);
        // The text color is read on each rebuild, so a later setTextColor shows up only after the
        // next setter call.
        int color0 = color != null ? color : getCurrentTextColor();
        builder.setSpan(new ForegroundColorSpan(color0), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The integer part passes 1f and gets no size span, so it keeps the full text size.
        if (size != 1f) {
            builder.setSpan(new RelativeSizeSpan(size), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
