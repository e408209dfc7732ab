/* Stand-in of Umeng push (com.umeng.message), which no registry serves; a plain stand-in with no push
   service behind it: a push message, of which the app reads the extras it carries. */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public Map<String, String> extra;
}
