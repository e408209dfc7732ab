/*
 * Routes a decoration-page entry by its URL type. The H5 types build a URL, put it in the bundle
 * under GET_URL and open BusinessUtils.toH5WebViewActivity. The category and brand types instead
 * open React Native search pages through NativeRnUtils, passing the link id and the description.
 */
package com.library.ui.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.library.ui.bean.renovation.HomePagerDataListBean;
import com.library.ui.https.HttpApi;

/**
 * 装修页（首页等）入口的跳转，按 modAppUrlType：0 H5 链接，1 H5 专题，2 原生商品分类，3 原生品牌，4 文章；
 * 其他类型不跳转
 */
public class HomePagerJumpBusinessUtils {

    public static void jumpTypeToActivity(Activity activity, HomePagerDataListBean bean) {
        if (bean == null) {
            return;
        }
        String urlType = bean.getModAppUrlType();
        String linkId = bean.getModAppUrlLinkId();
        Bundle bundle = new Bundle();
        if ("0".equals(urlType)) {
            // For type 0, an empty link means no jump happens at all.
            if (TextUtils.isEmpty(bean.getModAppUrl())) {
                return;
            }
            bundle.putString("GET_URL", bean.getModAppUrl());
            BusinessUtils.toH5WebViewActivity(activity, bundle);
        } else if ("1".equals(urlType)) {
            // The encoded token from UserInfoUtils.getEncodeToken is appended directly after the
            // featured-page base URL, followed by the link id as the id query value.
            bundle.putString("GET_URL", HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + linkId);
            BusinessUtils.toH5WebViewActivity(activity, bundle);
        } else if ("4".equals(urlType)) {
            // Type 4 appends the link id to the article URL without checking whether it is empty.
            bundle.putString("GET_URL", HttpApi.H5_ARTICLE_URL + linkId);
            BusinessUtils.toH5WebViewActivity(activity, bundle);
        } else if (("2".equals(urlType) || "3".equals(urlType)) && !TextUtils.isEmpty(linkId)) {
            String name = TextUtils.isEmpty(bean.getModAppUrlDesc()) ? "" : bean.getModAppUrlDesc();
            if ("2".equals(urlType)) {
                NativeRnUtils.INSTANCE.native2SearchByCategory(linkId, name);
            } else {
                NativeRnUtils.INSTANCE.native2SearchByBrand(linkId, name);
            }
        }
    }
}
