package com.library.common.interfac;

/**
 * Result of an image upload: the uploaded image's address, or the reason it failed.
 */
public interface OnUploadImgListener {

    void onSuccess(String url);

    void onFailure(String msg);
}
