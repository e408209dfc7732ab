/* Stand-in of the Sobot customer-service SDK (com.sobot.chat), which no registry serves: its web view,
   a plain android.webkit.WebView. */
package com.sobot.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SobotWebview extends WebView {

    public SobotWebview(Context context) {
        super(context);
    }

    public SobotWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SobotWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
