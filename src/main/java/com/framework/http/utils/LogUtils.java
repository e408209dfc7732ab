package com.framework.http.utils;

import android.util.Log;

/**
 * Log output of the http framework, under one tag.
 */
public class LogUtils {

    private static final String TAG = "RHttp";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
