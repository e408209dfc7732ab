/*
 * Builds analytics events and sends them through DataReportUtil. Each public report method goes
 * through eventParams. eventParams starts from the common fields of contextParams and adds the
 * event type, page, spm id and an optional ext object; report then sends the resulting map.
 * getContextParam serialises the same common fields, plus device info, to JSON.
 */
package com.library.ui.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.library.common.utils.AppUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.base.BaseAppLoader;
import com.mivator.datareport.DataReportUtil;
import com.mivator.datareport.PhoneInfoUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;

/**
 * 埋点上报：页面浏览、点击、曝光。每条上报带事件类型、页面名、spm、自定义参数和公共参数（设备 id、
 * 版本、渠道、当前页面、用户），经 DataReportUtil 发往基础地址下的 REPORT_PATH。
 */
public class ReportDataUtil {

    /**
     * 上报接口，相对于基础地址（UrlFormatUtil.getBaseUrl）
     */
    public static final String REPORT_PATH = "datareport/collect";

    /**
     * SpUtils key under which getUnionID persists the generated device id.
     */
    private static final String UNION_ID_KEY = "REPORT_UNION_ID";

    /**
     * Last endpoint passed to DataReportUtil.initUrl. report compares against it, so initUrl runs
     * only when the resolved URL changes.
     */
    private static String sReportUrl;

    /**
     * 页面浏览
     *
     * @param referPage 来源页面
     */
    public static void reportPageView(String page, String spm, String referPage, JsonObject params) {
        Map<String, Object> map = eventParams("pageview", page, spm, params);
        // refer_page is added only for page views; a null value becomes an empty string.
        map.put("refer_page", referPage == null ? "" : referPage);
        report(map);
    }

    public static void reportClick(String page, String spm, JsonObject params) {
        report(eventParams("click", page, spm, params));
    }

    public static void reportExposure(String page, String spm, JsonObject params) {
        report(eventParams("exposure", page, spm, params));
    }

    /**
     * 只带标题的点击
     */
    public static void reportCommonClick(String page, String title, String spm) {
        JsonObject params = new JsonObject();
        params.addProperty("title", title);
        reportClick(page, spm, params);
    }

    /**
     * 本机的设备 id：第一次取时生成，之后不变
     */
    public static String getUnionID() {
        SpUtils sp = SpUtils.getInstance(AppUtils.getInstance());
        String unionId = sp.getString(UNION_ID_KEY);
        if (TextUtils.isEmpty(unionId)) {
            // A random UUID with its hyphens removed gives a 32-character hex id. It is stored, so
            // later calls return the same value.
            unionId = UUID.randomUUID().toString().replace("-", "");
            sp.put(UNION_ID_KEY, unionId);
        }
        return unionId;
    }

    /**
     * 公共参数的 JSON，交给 H5 页面，让它的上报与 App 的一致
     */
    public static String getContextParam() {
        Map<String, Object> map = contextParams();
        PhoneInfoUtil.INSTANCE.getDeviceInfo(map);
        return GsonUtils.toJson(map);
    }

    private static Map<String, Object> eventParams(String eventType, String page, String spm, JsonObject params) {
        Map<String, Object> map = contextParams();
        map.put("event_type", eventType);
        map.put("page", page == null ? "" : page);
        map.put("spm_id", spm == null ? "" : spm);
        // A null params object leaves out the ext key entirely instead of sending null.
        if (params != null) {
            map.put("ext", params);
        }
        return map;
    }

    private static Map<String, Object> contextParams() {
        // A new map is built on each call because the callers add event fields to it.
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", getUnionID());
        map.put("client_version", Utils.getVersionName());
        BaseAppLoader app = BaseAppLoader.getInstance();
        // An empty channel, union id, refer URL or user id is left out instead of being sent as an
        // empty string.
        putIfNotEmpty(map, "channel", app.CHANNEL);
        putIfNotEmpty(map, "union_id", app.UNION_ID);
        putIfNotEmpty(map, "refer_url", app.referUrl);
        putIfNotEmpty(map, "user_id", UserInfoUtils.getUserId());
        return map;
    }

    private static void putIfNotEmpty(Map<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * 上报地址随基础地址的设置；token 随登录状态
     */
    private static void report(Map<String, Object> map) {
        // resolve treats REPORT_PATH as relative. A base path ending in /api/ gives
        // /api/datareport/collect, while a base path of /api without the trailing slash gives
        // /datareport/collect.
        String url = HttpUrl.get(UrlFormatUtil.getBaseUrl()).resolve(REPORT_PATH).toString();
        if (!url.equals(sReportUrl)) {
            sReportUrl = url;
            DataReportUtil.INSTANCE.initUrl(AppUtils.getInstance(), url);
        }
        String token = UserInfoUtils.getToken();
        // The token is set before every send, so a login or logout applies to the next event. A
        // null token is sent as an empty string.
        DataReportUtil.INSTANCE.initToken(token == null ? "" : token);
        DataReportUtil.INSTANCE.reportData(map);
    }
}
