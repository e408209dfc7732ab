/*
 * Bridge object whose one JS-callable method hands each message to the listener on the main
 * thread.
 */
package com.library.ui.js;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.library.ui.interfac.JsToNativeListener;

/**
 * 注入 H5 页面的 JS 对象（H5 中以 android.appSendMsg(json) 调用）。JS 在 WebView 的
 * JavaBridge 线程里调用，消息转到主线程交给 listener，因为处理时会操作界面。
 */
public class JsToNative {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final JsToNativeListener listener;

    public JsToNative(JsToNativeListener listener) {
        this.listener = listener;
    }

    /**
     * Without this annotation the method is not exposed to page scripts on API 17 and later.
     */
    @JavascriptInterface
    public void appSendMsg(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.appSendMsg(message);
            }
        });
    }
}
