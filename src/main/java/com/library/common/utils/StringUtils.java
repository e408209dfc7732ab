package com.library.common.utils;

import android.text.TextUtils;

/**
 * String checks and formats.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
