/*
 * Callbacks for registration: fetching the access key, registering, logging in afterwards and
 * loading the user's info, each with a success and an error method.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;

/**
 * 注册（设置密码）：公钥、注册、注册后的登录和用户信息
 */
public interface RegisterUiView extends ICommonView {

    /**
     * actionType 1：进入页面时获取，2：注册时缺公钥，获取后继续注册
     */
    void getAccessKeySucceed(Response response, int actionType);

    /**
     * Carries no actionType, so an error does not say which of the two fetches failed.
     */
    void getAccessKeyError(Object code, String errMsg);

    void onRegisterSuccess(Response response);

    void onRegisterError(Object code, String errMsg);

    void onLoginSucceed(LoginInfoBean loginInfoBean);

    void onLoginError(Object code, String errMsg);

    void onRequestUserSucceed(UserInfoBean userInfoBean);

    void onRequestUserError(Object code, String errMsg);
}
