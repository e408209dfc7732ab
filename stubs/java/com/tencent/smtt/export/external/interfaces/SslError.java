/* Stand-in of Tencent X5 / TBS (com.tencent.smtt), which no registry serves; built on android.webkit.WebView. */
package com.tencent.smtt.export.external.interfaces;

/** A certificate error of a page (handed to WebViewClient.onReceivedSslError). */
public interface SslError {
}
