/*
 * Holds the text of one tab's badge; the Builder sets the text, and isEmpty tells
 * AHBottomNavigation whether to hide the badge.
 */
package com.library.common.bottomnavigation.notification;

import android.text.TextUtils;

/**
 * DESC：底部导航某一项的角标，文字为空时不显示
 */
public class AHNotification {

    private String text;

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        // TextUtils.isEmpty treats both null and "" as empty, so a notification built without
        // setText hides the badge.
        return TextUtils.isEmpty(text);
    }

    public static class Builder {
        private String text;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public AHNotification build() {
            AHNotification notification = new AHNotification();
            notification.text = text;
            return notification;
        }
    }
}
