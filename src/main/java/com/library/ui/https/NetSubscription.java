/*
 * Sends HTTP requests through RHttp, building each one from a method, a relative path, a lifecycle
 * owner and a callback, with headers from getHeadHashMap. The overloads differ in whether the
 * bearer token is requested, whether parameters are sent, whether extra headers are merged, and,
 * for a TreeMap, whether non-POST parameters are added or set. For POST, the parameter map is
 * serialized to a JSON body with Gson; for any other method it is handed to the builder as
 * parameters. Each call builds a fresh header map, so the token and environment are read again on
 * every request.
 */
package com.library.ui.https;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.google.gson.Gson;
import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class NetSubscription {

    /**
     * Sends no parameters and always asks for the token header; the next overload with isToken
     * false leaves Authorization out.
     */
    public static <T> void subscription(LifecycleOwner lifecycleOwner, final HttpCallback<T> callback, RHttp.Method method, String url) {
        new RHttp.Builder()
                .setMethod(method)
                .setHeader(getHeadHashMap(true, null))
                .apiUrl(url)
                .lifecycle(lifecycleOwner)
                .build()
                .execute(callback);
    }

    public static <T> void subscription(LifecycleOwner lifecycleOwner, final HttpCallback<T> callback, RHttp.Method method, String url, boolean isToken) {
        new RHttp.Builder()
                .setMethod(method)
                .setHeader(getHeadHashMap(isToken, null))
                .apiUrl(url)
                .lifecycle(lifecycleOwner)
                .build()
                .execute(callback);
    }

    /**
     * Later puts win. Caller entries in headMap are merged last, so a headMap holding source=iOS
     * replaces Android, and one holding Authorization overrides the token. Outside release, an
     * environment that is none of test, fix or pre gets no Origin header at all.
     */
    public static HashMap<String, Object> getHeadHashMap(boolean isToken, HashMap<String, String> headMap) {
        HashMap<String, Object> headHashMap = new HashMap<>();
        headHashMap.put("source", "Android");
        headHashMap.put("version", Utils.getVersionName());
        if (!UrlFormatUtil.isRelease()) {
            if (UrlFormatUtil.isTest()) {
                // Only test builds read the TEST_ROUTE preference, and an empty or missing value
                // leaves the route header out.
                String route = SpUtils.getInstance(AppUtils.getInstance()).getString("TEST_ROUTE");
                if (!TextUtils.isEmpty(route)) {
                    headHashMap.put("route", route);
                }
                headHashMap.put("Origin", "http://test.shop.example");
            } else if (UrlFormatUtil.isFix()) {
                headHashMap.put("Origin", "http://fix.shop.example");
            } else if (UrlFormatUtil.isPre()) {
                headHashMap.put("Origin", "https://pre.shop.example");
            }
        } else {
            headHashMap.put("Origin", "https://trade.shop.example");
        }
        if (isToken) {
            String token = UserInfoUtils.getToken();
            // A null or empty token adds nothing, so the request goes out without Authorization
            // even when isToken is true.
            if (!StringUtils.isEmpty(token)) {
                headHashMap.put("Authorization", "Bearer " + token);
            }
        }
        if (headMap != null && !headMap.isEmpty()) {
            headHashMap.putAll(headMap);
        }
        return headHashMap;
    }

    public static <T> void subscription(Map<String, Object> paramsMap, LifecycleOwner lifecycleOwner, final HttpCallback<T> callback, RHttp.Method method, String url) {
        RHttp.Builder builder = new RHttp.Builder();
        if (RHttp.Method.POST == method) {
            // Gson writes a null map as the text null, so a POST with no parameters still sends a
            // body.
            builder.setBodyString(new Gson().toJson(paramsMap), true);
        } else {
            builder.addParameter(paramsMap);
        }
        builder.setMethod(method)
                .setHeader(getHeadHashMap(true, null))
                .apiUrl(url)
                .lifecycle(lifecycleOwner)
                .build()
                .execute(callback);
    }

    public static <T> void subscription(HashMap<String, String> headMap, Map<String, Object> paramsMap, LifecycleOwner lifecycleOwner, final HttpCallback<T> callback, RHttp.Method method, String url) {
        RHttp.Builder builder = new RHttp.Builder();
        if (RHttp.Method.POST == method) {
            builder.setBodyString(new Gson().toJson(paramsMap), true);
        } else {
            builder.addParameter(paramsMap);
        }
        builder.setMethod(method)
                .setHeader(getHeadHashMap(true, headMap))
                .apiUrl(url)
                .lifecycle(lifecycleOwner)
                .build()
                .execute(callback);
    }

    /**
     * TreeMap iterates in key order, so both the JSON body and the parameters follow sorted keys.
     * isAdd matters only for non-POST calls.
     */
    public static <T> void subscription(TreeMap<String, Object> paramsMap, LifecycleOwner lifecycleOwner, final HttpCallback<T> callback, RHttp.Method method, String url, boolean isAdd) {
        RHttp.Builder builder = new RHttp.Builder();
        if (RHttp.Method.POST == method) {
            builder.setBodyString(new Gson().toJson(paramsMap), true);
        } else {
            if (isAdd) {
                builder.addParameter(paramsMap);
            } else {
                builder.setParameter(paramsMap);
            }
        }
        builder.setMethod(method)
                .setHeader(getHeadHashMap(true, null))
                .apiUrl(url)
                .lifecycle(lifecycleOwner)
                .build()
                .execute(callback);
    }

}
