/*
 * Reads the installed version of this app from the package manager, and hides the soft keyboard
 * through the input method service.
 */
package com.library.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * DESC：应用版本、输入法等系统相关
 */
public class AndroidUtils {

    /**
     * 收起该窗口的软键盘，输入框随之失去输入状态
     */
    public static void editLoseFocus(IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) AppUtils.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up when it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 已安装的版本号（versionCode）
     */
    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // getLongVersionCode joins versionCodeMajor and versionCode into one long; the result is 0
        // when the package info could not be read.
        return info == null ? 0 : info.getLongVersionCode();
    }

    /**
     * 已安装的版本名（versionName）
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only when the package manager cannot find this app's own package name.
            return null;
        }
    }
}
