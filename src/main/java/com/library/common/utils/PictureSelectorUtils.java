package com.library.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * 相册选图
 */
public class PictureSelectorUtils {

    private static final PictureSelectorUtils INSTANCE = new PictureSelectorUtils();

    private PictureSelectorUtils() {
    }

    public static PictureSelectorUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the user pick one picture from the gallery.
     */
    public void openGallery(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        openGallery(activity, listener, 1);
    }

    /**
     * Lets the user pick up to maxSelectNum pictures from the gallery.
     */
    public void openGallery(Activity activity, OnResultCallbackListener<LocalMedia> listener, int maxSelectNum) {
        PictureSelector.create(activity)
                .setMaxSelectNum(maxSelectNum)
                .forResult(listener);
    }
}
