/*
 * Writes app logs to Logcat, at error level under the caller's tag or at info level under one
 * fixed tag.
 */
package com.library.common.log;

import android.util.Log;

/**
 * App log output.
 */
public class Logs {

    private static final String TAG = "Logs";

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logPint(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
