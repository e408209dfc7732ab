package com.library.ui.utils;

import com.library.common.utils.AndroidUtils;
import com.library.common.utils.AppUtils;

/**
 * App information.
 */
public class Utils {

    /**
     * The app's versionName (manifest); "" if it can't be read.
     */
    public static String getVersionName() {
        return AndroidUtils.getVersionName(AppUtils.getInstance());
    }
}
