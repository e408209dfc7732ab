/* Stand-in of Tencent X5 / TBS (com.tencent.smtt), which no registry serves; built on android.webkit.WebView. */
package com.tencent.smtt.export.external.interfaces;

/** How a page's prompt dialog ends, when a WebChromeClient shows it itself (returns true). */
public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
