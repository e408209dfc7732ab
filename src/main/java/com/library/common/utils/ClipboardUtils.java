/*
 * Copies plain text to the system clipboard through the application context, replacing whatever
 * clip was there.
 */
package com.library.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * DESC：剪贴板
 */
public class ClipboardUtils {

    /**
     * 把文本放到系统剪贴板
     */
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppUtils.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
