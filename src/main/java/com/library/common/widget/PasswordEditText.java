/*
 * EditText set up for a numeric password: number input with the password variation, which masks
 * the digits, and a length filter that caps the text at six characters.
 */
package com.library.common.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * DESC：6 位数字支付密码输入框，输入内容不明文显示
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces the whole filter array, so a maxLength from XML is dropped and only
        // this cap stays.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }

    /**
     * 密码输满 6 位时回调
     */
    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
