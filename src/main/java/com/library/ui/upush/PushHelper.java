/*
 * Static helpers around the push SDK's PushAgent: setting and deleting an alias of a given type,
 * and routing a tapped notification. Both alias calls skip empty aliases and only log the SDK's
 * result. handleNotificationMessage always returns to the main frame first, then opens an H5 page
 * when the notification carries a url.
 */
package com.library.ui.upush;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.library.common.log.Logs;
import com.library.ui.utils.BusinessUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * 友盟推送：别名（登录后设为手机号，退出时删除）和通知的跳转
 */
public class PushHelper {

    private static final String TAG = "PushHelper";

    public static void setAlias(Activity activity, String alias, String type) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        PushAgent.getInstance(activity).setAlias(alias, type, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                // Logged at error level whether or not the call succeeded, with the alias type,
                // the outcome and the SDK's message.
                Logs.logError(TAG, "setAlias " + type + " " + isSuccess + " " + message);
            }
        });
    }

    public static void deleteAlias(Activity activity, String alias, String type) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        PushAgent.getInstance(activity).deleteAlias(alias, type, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Logs.logError(TAG, "deleteAlias " + type + " " + isSuccess + " " + message);
            }
        });
    }

    /**
     * 打开通知指向的页面：先回到首页，通知带 url 时再打开该 H5 页面
     *
     * @param extra 通知的附加参数；为 null 时取 msg 的
     */
    public static void handleNotificationMessage(Activity activity, UMessage msg, Map<String, String> extra) {
        // Extras passed by the caller win. msg.extra is used only when extra is null, so an empty
        // map still suppresses the fallback.
        if (extra == null && msg != null) {
            extra = msg.extra;
        }
        BusinessUtils.toMainFrameActivity();
        // With no extras at all, url is null and only the main frame opens.
        String url = extra == null ? null : extra.get("url");
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("GET_URL", url);
            BusinessUtils.toH5WebViewActivity(activity, bundle);
        }
    }
}
