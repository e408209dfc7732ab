/*
 * InputFilter that builds the text an edit would produce and rejects the edit unless that text is
 * digits with at most one dot and at most decimalLength decimals.
 */
package com.library.common.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * DESC：金额输入过滤：只能输入数字和一个小数点，小数位数不超过 decimalLength
 * 不合规的输入被丢弃，输入框内容保持不变
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // With 2 decimals, "12.3" and "." pass while "12.345" and "1.2.3" fail. With 0 or less, no
        // dot is allowed.
        String pattern = decimalLength > 0 ? "\\d*(\\.\\d{0," + decimalLength + "})?" : "\\d*";
        // 不合规时换回原来的内容，即不做修改
        return result.matches(pattern) ? null : dest.subSequence(dstart, dend);
    }
}
