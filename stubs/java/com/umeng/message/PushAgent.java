/* Stand-in of Umeng push (com.umeng.message), which no registry serves; a plain stand-in with no push
   service behind it: the device never registers (empty registration id), and turning notifications
   on or off, which has no service to tell, is reported done on the main thread; an alias, which
   needs a registered device, is reported not set. */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushSettingCallback;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable(UPushSettingCallback callback) {
        reportDone(callback);
    }

    public void disable(UPushSettingCallback callback) {
        reportDone(callback);
    }

    private static void reportDone(UPushSettingCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        reportNoDevice(callback);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        reportNoDevice(callback);
    }

    private static void reportNoDevice(UPushAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(false, "device not registered"));
    }

    /** Empty: without the push service the device has no registration. */
    public String getRegistrationId() {
        return "";
    }
}
