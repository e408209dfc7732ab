/* Stand-in of Umeng push (com.umeng.message), which no registry serves; a plain stand-in with no push service behind it. */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
