package com.library.ui.interfac;

/**
 * H5 页面通过 JS 接口发给 App 的消息（JSON 字符串）
 */
public interface JsToNativeListener {
    void appSendMsg(String message);
}
