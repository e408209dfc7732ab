/*
 * Routes by ARouter path. Each method builds a postcard for the path, adds a bundle when given
 * one, and navigates from the given activity or, without one, from no context.
 */
package com.library.common.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * DESC：ARouter 路由跳转
 */
public class ARouterUtils {

    /**
     * 按路径取目标：Fragment 路由返回其实例，Activity 路由直接打开页面
     */
    public static Object build(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static void build(Activity activity, String path) {
        // Passing the activity makes it the context the target starts from.
        ARouter.getInstance().build(path).navigation(activity);
    }

    /**
     * 带参数跳转，目标页从 intent 的 extras 里取 bundle 中的值
     */
    public static void build(Activity activity, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity);
    }

    /**
     * 带参数跳转并等待结果，结果回到 activity 的 onActivityResult(requestCode, ...)
     */
    public static void build(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    /**
     * Works like build(path) but discards what navigation returns.
     */
    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}
