package com.library.ui.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.https.HttpApi;

/**
 * The backend addresses. The base address is the one chosen in SwitchAppIpPopupView (stored under
 * BASE_URL_KEY), else HttpApi.BASE_URL; the home and H5 addresses are on the base address's host.
 * The environment follows from the host: release is HttpApi.BASE_URL, test/fix/pre are the hosts
 * that start with that word.
 */
public class UrlFormatUtil {

    /**
     * The setting key SwitchAppIpPopupView writes the chosen base address under.
     */
    public static final String BASE_URL_KEY = HttpApi.BASE_URL;

    public static String getBaseUrl() {
        String url = SpUtils.getInstance(AppUtils.getInstance()).getString(BASE_URL_KEY);
        return TextUtils.isEmpty(url) ? HttpApi.BASE_URL : url;
    }

    /**
     * scheme://host[:port]/ of the base address.
     */
    private static String getHostUrl() {
        Uri uri = Uri.parse(getBaseUrl());
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }

    public static String getHomeUrl() {
        return getHostUrl() + "home/";
    }

    public static String getH5BaseUrl() {
        return getHostUrl() + "h5/";
    }

    public static boolean isRelease() {
        return HttpApi.BASE_URL.equals(getBaseUrl());
    }

    public static boolean isTest() {
        return hostStartsWith("test");
    }

    public static boolean isFix() {
        return hostStartsWith("fix");
    }

    public static boolean isPre() {
        return hostStartsWith("pre");
    }

    /**
     * Whether url has the scheme and host of site; false when either is null or url has no host.
     */
    public static boolean isSameSite(String url, String site) {
        if (url == null || site == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(site);
        return page.getHost() != null && TextUtils.equals(page.getScheme(), base.getScheme()) && TextUtils.equals(page.getHost(), base.getHost());
    }

    private static boolean hostStartsWith(String env) {
        String host = Uri.parse(getBaseUrl()).getHost();
        return host != null && host.startsWith(env);
    }
}
