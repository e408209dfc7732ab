/*
 * Uploads a local image as a multipart POST through RHttp and reports the outcome to the listener
 * set with setOnUploadImgListener. A response marked successful passes its data to onSuccess as
 * the image URL. An unsuccessful response passes its message to onFailure, and a transport error
 * passes the error message. Cancellation reports nothing.
 */
package com.library.ui.utils;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.common.interfac.OnUploadImgListener;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.io.File;

/**
 * 上传图片（URL_UPLOAD_IMG，multipart 的 file 字段），结果交给 OnUploadImgListener：成功时为图片地址
 */
public class UploadPicUtils {

    /**
     * The listener is read when the callback runs, not when the upload starts, so replacing or
     * clearing it mid-upload changes who receives the result.
     */
    private OnUploadImgListener mOnUploadImgListener;

    public void setOnUploadImgListener(OnUploadImgListener listener) {
        this.mOnUploadImgListener = listener;
    }

    /**
     * @param path 本地图片路径；页面销毁后不再回调
     */
    public void okHttpUploadImage_(Activity activity, String path) {
        new RHttp.Builder()
                .setMethod(RHttp.Method.POST)
                .setHeader(NetSubscription.getHeadHashMap(true, null))
                .apiUrl(HttpApi.URL_UPLOAD_IMG)
                .setFile("file", new File(path))
                .lifecycle(activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null)
                .build()
                .execute(new HttpCallback<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // With no listener set, the response is dropped.
                        if (mOnUploadImgListener == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mOnUploadImgListener.onSuccess(response.getData());
                        } else {
                            mOnUploadImgListener.onFailure(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (mOnUploadImgListener != null) {
                            mOnUploadImgListener.onFailure(msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
