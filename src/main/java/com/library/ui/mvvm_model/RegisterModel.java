/*
 * Two POST forwards to NetSubscription.subscription: sign-up to a url the caller gives, and
 * password reset to HttpApi.GET_RESET_PWD_BY.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * 注册和重置密码
 */
public class RegisterModel {

    /**
     * 注册，地址由调用方传入
     */
    public void requestRegister(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String url,
                                final HttpCallback<Response> httpCallback) {
        // Raw Response type, so only the envelope is parsed and no data bean.
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }

    /**
     * 用验证码重置登录密码
     */
    public void requestResetPwd(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, final HttpCallback<Response> httpCallback) {
        // Fixed path, unlike requestRegister; ForgetPwdPresenter calls it with the params it was
        // given.
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.POST, HttpApi.GET_RESET_PWD_BY);
    }
}
