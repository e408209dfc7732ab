package com.library.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC：跳转应用市场
 */
public class AppMarketUtils {

    private static Intent marketIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    /**
     * 手机上已安装、能打开本应用详情页的应用市场包名，没有时为空列表
     */
    public static ArrayList<String> getFilterInstallMarkets(Context context) {
        ArrayList<String> markets = new ArrayList<>();
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(marketIntent(context), 0);
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            // One store can expose several matching activities, so each package is listed only
            // once.
            if (!markets.contains(packageName)) {
                markets.add(packageName);
            }
        }
        return markets;
    }

    /**
     * 用指定的应用市场打开本应用的详情页
     */
    public static void toMarket(Context context, String marketPackageName) {
        Intent intent = marketIntent(context);
        // Only the chosen store may handle the intent; if it cannot, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(marketPackageName);
        // Needed when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
