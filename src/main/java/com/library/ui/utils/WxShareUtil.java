/*
 * Stands in for WeChat sharing without the WeChat SDK. Mini-program cards and network-image shares
 * become a plain-text share through the system chooser, while opening a mini program or sharing a
 * local bitmap only shows the not-installed toast. Every text share goes through shareText, which
 * joins the title and content and starts the chooser.
 */
package com.library.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.library.common.utils.AppUtils;

/**
 * 微信分享与小程序。没有微信 SDK：带文字的分享交给系统的分享面板，图片分享和打开小程序只提示未安装微信。
 */
public class WxShareUtil {

    private static final String NO_WECHAT = "未安装微信";

    /**
     * 打开小程序的 path 页面
     *
     * @param miniProgramId 小程序原始 id，null 时为默认小程序
     */
    public static void LaunchMiniApp(String path, String miniProgramId) {
        Toaster.show(NO_WECHAT);
    }

    /**
     * 分享小程序卡片：标题和页面路径
     */
    public static void shareSmallApp(Bitmap thumb, String title, String path, String userName) {
        // Uses the application context, which works because shareText adds FLAG_ACTIVITY_NEW_TASK
        // before starting the chooser.
        shareText(AppUtils.getInstance(), title, path);
    }

    /**
     * 分享网络图片
     *
     * @param type  1 小程序卡片（title、desc、path，封面为 imageUrl），2 图片
     * @param scene 0 好友，1 朋友圈
     */
    public static void urlAndUriToBitMap(Context context, String path, String title, String desc, String imageUrl,
                                         int type, int scene, String userName) {
        // Any type other than 1, not only 2, shares imageUrl alone as text, with no title.
        if (type == 1) {
            shareText(context, title, path);
        } else {
            shareText(context, null, imageUrl);
        }
    }

    /**
     * 分享本地生成的图片
     */
    public static void wxBitmapShare(Context context, Bitmap bitmap, int scene) {
        Toaster.show(NO_WECHAT);
    }

    private static void shareText(Context context, String title, String content) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title);
        }
        if (!TextUtils.isEmpty(content)) {
            // The newline is added only when a title came first, so title "A" with content "B"
            // gives "A\nB", and content alone gives just "B".
            text.append(text.length() > 0 ? "\n" : "").append(content);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, null);
        // Needed because the context may be the application context rather than an Activity, and
        // starting an activity from there needs a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
