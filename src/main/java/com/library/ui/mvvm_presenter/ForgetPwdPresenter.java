/*
 * Drives the forgot-password screen through three models. GetRegisterVerificationCodeModel handles
 * the image code, its check and the reset text code, LoginMvvmModel fetches the key, and
 * RegisterModel performs the reset itself. Each method starts one request bound to the view's
 * LifecycleOwner and answers through a matching succeed/error pair on ForgetPwdUiView. No state is
 * kept here, so the screen decides the order of the steps; nothing in this class enforces one.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GetRegisterVerificationCodeModel;
import com.library.ui.mvvm_model.LoginMvvmModel;
import com.library.ui.mvvm_model.RegisterModel;
import com.library.ui.mvvm_view.ForgetPwdUiView;

import java.util.TreeMap;

/**
 * 找回密码：图形验证码、重置密码的验证码、公钥和重置密码。
 * A refusal in the envelope goes to the request's error callback with its code and msg.
 */
public class ForgetPwdPresenter extends MVVMPresenter<ForgetPwdUiView> {

    /**
     * 获取图形验证码
     */
    public void getAuthCodeImg() {
        // The path is fixed here as HttpApi.GET_AUTH_CODE_IMG, so the model's url argument never
        // varies for this screen.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestAuthCodeImg(getView().getLifecycleOwner(), HttpApi.GET_AUTH_CODE_IMG,
                new HttpCallback<Response<AuthCodeImgBean>>() {
                    @Override
                    public void onSuccess(Response<AuthCodeImgBean> response) {
                        // Every callback in this class returns early once the view is detached, so
                        // a late answer is dropped.
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // The whole envelope is passed on, not just its data, unlike
                            // validImgAuthCode.
                            getView().getAuthCodeImgCodeSucceed(response);
                        } else {
                            getView().getAuthCodeImgError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().getAuthCodeImgError(code, msg);
                    }

                    // Cancelled requests are ignored in every method here; the view gets neither
                    // callback.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 校验图形验证码
     */
    public void validImgAuthCode(TreeMap<String, Object> params) {
        // The caller's params go to HttpApi.VALID_AUTH_CODE_IMG as given.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestValidAuthImgCode(params, getView().getLifecycleOwner(), HttpApi.VALID_AUTH_CODE_IMG,
                new HttpCallback<Response<AuthCodeImgValidBean>>() {
                    @Override
                    public void onSuccess(Response<AuthCodeImgValidBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // Only the data bean is passed on, so a success with null data still
                            // reaches validImgAuthCodeSucceed with null.
                            getView().validImgAuthCodeSucceed(response.getData());
                        } else {
                            getView().validImgAuthCodeError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().validImgAuthCodeError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 发送重置密码的验证码
     */
    public void getVerificationCode(TreeMap<String, Object> params) {
        // Uses the reset-password send path, GET_SEND_CODE_BY_RESET_PWD, through the same model
        // method that takes any url.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestGetVerificationCode(params, getView().getLifecycleOwner(), HttpApi.GET_SEND_CODE_BY_RESET_PWD,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // The full envelope goes to the view, as with the image code.
                            getView().onSengCodeBySuccess(response);
                        } else {
                            getView().onSengCodeByError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onSengCodeByError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取公钥
     */
    public void getAccessKey() {
        // Same model and key endpoint the login flow uses; no params are sent.
        ModelFactory.getModel(LoginMvvmModel.class).getLoginAccessKey(getView().getLifecycleOwner(), HttpApi.GET_LOGIN_ACCESS_KEY,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // The whole Response is passed on, because the model leaves the key
                            // untyped inside it.
                            getView().onAccessKeySucceed(response);
                        } else {
                            getView().onAccessKeyError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onAccessKeyError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 重置密码
     */
    public void requestForgetPwd(TreeMap<String, Object> params) {
        // RegisterModel.requestResetPwd fixes its own path, so no url is passed from here.
        ModelFactory.getModel(RegisterModel.class).requestResetPwd(params, getView().getLifecycleOwner(),
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // Raw Response in, raw Response out: the view reads whatever the reset
                            // returned.
                            getView().onResetPwdSuccess(response);
                        } else {
                            getView().onResetPwdError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onResetPwdError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
