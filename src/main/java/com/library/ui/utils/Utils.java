package com.library.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.library.common.utils.AppUtils;

/**
 * App information.
 */
public class Utils {

    /**
     * The app's versionName (manifest); "" if it can't be read.
     */
    public static String getVersionName() {
        Context context = AppUtils.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
