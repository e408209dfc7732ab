/* Stand-in of Tencent X5 / TBS (com.tencent.smtt), which no registry serves; built on android.webkit.WebView. */
package com.tencent.smtt.export.external.interfaces;

/** Answers a certificate error of a page. */
public interface SslErrorHandler {
    void cancel();
}
