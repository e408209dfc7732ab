package com.library.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.pay.PaySettingBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The logged-in user, kept in the settings.
 */
public class UserInfoUtils {

    private static final String USER_KEY = "USER_BEAN";

    private static final String USER_PRIVATE_KEY = "USER_PAY_SETTING";

    /**
     * The settings file and key the React Native bridge (XYRNRequest) reads the token from.
     */
    private static final String RN_TOKEN_SP = "user_token";
    private static final String RN_TOKEN_KEY = "token";

    public static void saveUser(UserBean userBean) {
        SpUtils.getInstance(AppUtils.getInstance()).put(USER_KEY, userBean);
        rnTokenSp().edit().putString(RN_TOKEN_KEY, userBean.getAccessToken()).apply();
    }

    /**
     * null when nobody is logged in.
     */
    public static UserBean getUser() {
        return SpUtils.getInstance(AppUtils.getInstance()).getObject(USER_KEY, UserBean.class);
    }

    /**
     * The login's access token; null when nobody is logged in.
     */
    public static String getToken() {
        UserBean user = getUser();
        return user == null ? null : user.getAccessToken();
    }

    /**
     * The token URL-encoded, to append to a page's query; "" when nobody is logged in.
     */
    public static String getEncodeToken() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        try {
            return URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return token;
        }
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getUserId() {
        UserBean user = getUser();
        return user == null ? null : user.getUserId();
    }

    public static String getUserPhone() {
        UserBean user = getUser();
        return user == null ? null : user.getPhone();
    }

    /**
     * 特殊品类标识；null when nobody is logged in.
     */
    public static String getSpecialKing() {
        UserBean user = getUser();
        return user == null ? null : user.getSpecialKing();
    }

    /**
     * The pay settings last loaded; null until they are.
     */
    public static PaySettingBean getUserPrivateInfo() {
        return SpUtils.getInstance(AppUtils.getInstance()).getObject(USER_PRIVATE_KEY, PaySettingBean.class);
    }

    public static void saveUserPrivateInfo(PaySettingBean paySettingBean) {
        SpUtils.getInstance(AppUtils.getInstance()).put(USER_PRIVATE_KEY, paySettingBean);
    }

    /**
     * Logs out: the user and the pay settings are forgotten.
     */
    public static void clearUser() {
        SpUtils.getInstance(AppUtils.getInstance()).remove(USER_KEY);
        SpUtils.getInstance(AppUtils.getInstance()).remove(USER_PRIVATE_KEY);
        rnTokenSp().edit().remove(RN_TOKEN_KEY).apply();
    }

    private static SharedPreferences rnTokenSp() {
        return AppUtils.getInstance().getSharedPreferences(RN_TOKEN_SP, Context.MODE_PRIVATE);
    }
}
