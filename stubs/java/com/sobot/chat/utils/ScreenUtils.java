/* Stand-in of the Sobot customer-service SDK (com.sobot.chat), which no registry serves: its screen size helpers. */
package com.sobot.chat.utils;

import android.app.Activity;
import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
