package com.library.ui.utils;

import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.bean.UserBean;

/**
 * The logged-in user, kept in the settings.
 */
public class UserInfoUtils {

    private static final String USER_KEY = "USER_BEAN";

    public static void saveUser(UserBean userBean) {
        SpUtils.getInstance(AppUtils.getInstance()).put(USER_KEY, userBean);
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

    public static void clearUser() {
        SpUtils.getInstance(AppUtils.getInstance()).remove(USER_KEY);
    }
}
