/* Stand-in of Umeng U-Link (com.umeng.umlink), which no registry serves; a plain stand-in with no link
   service behind it: a link that opened the app is read as it stands (its path and query parameters),
   and the install parameters, which only the service knows, are reported as an error. */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public final class MobclickLink {

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), params);
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        listener.onError("no link service");
    }
}
