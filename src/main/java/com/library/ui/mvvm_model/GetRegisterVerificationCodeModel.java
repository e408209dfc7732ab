/*
 * Three thin forwards to NetSubscription.subscription. Sending a text code and checking an image
 * code are POSTs with params, and fetching an image code is a GET with none. ForgetPwdPresenter,
 * for one, passes HttpApi.GET_AUTH_CODE_IMG, VALID_AUTH_CODE_IMG and GET_SEND_CODE_BY_RESET_PWD.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * 图形验证码和短信验证码的请求，地址由调用方传入（登录、注册、找回密码各有发送验证码的地址）。
 */
public class GetRegisterVerificationCodeModel {

    /**
     * 发送短信（或邮件）验证码
     */
    public void requestGetVerificationCode(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String url,
                                           final HttpCallback<Response> httpCallback) {
        // Typed as the raw Response, so no data bean is parsed for the send result.
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }

    /**
     * 图形验证码
     */
    public void requestAuthCodeImg(LifecycleOwner lifecycleOwner, String url,
                                   final HttpCallback<Response<AuthCodeImgBean>> httpCallback) {
        // No params: the image code request is a plain GET to the given url.
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * 校验图形验证码
     */
    public void requestValidAuthImgCode(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String url,
                                        final HttpCallback<Response<AuthCodeImgValidBean>> httpCallback) {
        // POST with the caller's params; the answer's data is typed as AuthCodeImgValidBean.
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }
}
