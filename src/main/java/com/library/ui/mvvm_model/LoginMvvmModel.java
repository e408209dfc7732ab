/*
 * Four forwards to NetSubscription.subscription for the sign-in flow. Only requestUserInfo has a
 * fixed path, HttpApi.GET_USER_INFO; the other three use the url they are given. The agreement,
 * key and user-info fetches are GETs without params, and the login itself is the only call that
 * posts params.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

/**
 * 登录的请求：注册协议、登录公钥、登录和用户信息；用户信息以外的地址由调用方传入。
 */
public class LoginMvvmModel {

    /**
     * 注册协议（门户配置文件，在 Response 中）
     */
    public void registerAgreement(LifecycleOwner lifecycleOwner, String url,
                                  final HttpCallback<Response<List<RegisterAgreementBean>>> httpCallback) {
        // GET without params; the agreement list is parsed from the envelope's data as a List of
        // RegisterAgreementBean.
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * 登录公钥（data 为公钥）
     */
    public void getLoginAccessKey(LifecycleOwner lifecycleOwner, String url, final HttpCallback<Response> httpCallback) {
        // Raw Response type: the key is not bound to a bean, and the caller reads it from the
        // envelope.
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * 登录（密码、短信或一键登录，地址按方式）
     */
    public void requestLogin(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String url,
                             final HttpCallback<Response<LoginInfoBean>> httpCallback) {
        // POST with the caller's params; the answer's data is typed as LoginInfoBean.
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo(LifecycleOwner lifecycleOwner, final HttpCallback<Response<UserInfoBean>> httpCallback) {
        // Fixed path and no params, so every caller issues the same GET.
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, HttpApi.GET_USER_INFO);
    }
}
