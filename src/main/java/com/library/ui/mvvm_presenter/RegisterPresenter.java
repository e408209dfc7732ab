/*
 * Handles the set-password screen's requests: fetching the public key, registering, logging in
 * with a password and loading the user profile. No method calls another, so the view chains them
 * itself. The shared state is the stored user in UserInfoUtils: requestLogin replaces it with a
 * token-bearing user, and requestUserInfo adds the profile fields to it. Every callback checks
 * isAttached first and drops answers meant for a detached view.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.LoginMvvmModel;
import com.library.ui.mvvm_model.RegisterModel;
import com.library.ui.mvvm_view.RegisterUiView;
import com.library.ui.utils.UserInfoUtils;

import java.util.TreeMap;

/**
 * 注册（设置密码）：公钥、注册，注册后用同一账号密码登录并获取用户信息。
 * The register answer goes to onRegisterSuccess as it is (the screen reads its code); the other
 * refusals in the envelope go to the request's error callback.
 */
public class RegisterPresenter extends MVVMPresenter<RegisterUiView> {

    /**
     * 获取公钥
     *
     * @param actionType 1：进入页面时获取，2：注册时缺公钥，获取后继续注册
     */
    public void getAccessKey(int actionType) {
        // actionType is handed back unchanged with the answer. Refusals and transport errors both
        // go to getAccessKeyError rather than a generic error callback.
        ModelFactory.getModel(LoginMvvmModel.class).getLoginAccessKey(getView().getLifecycleOwner(), HttpApi.GET_LOGIN_ACCESS_KEY,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().getAccessKeySucceed(response, actionType);
                        } else {
                            getView().getAccessKeyError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().getAccessKeyError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 注册
     */
    public void requestUserRegister(TreeMap<String, Object> params) {
        // getView() is read as the request is built, so the lifecycle owner comes from the view
        // present at call time, as in every method here.
        ModelFactory.getModel(RegisterModel.class).requestRegister(params, getView().getLifecycleOwner(), HttpApi.USER_REGISTER,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        // The envelope is not checked here, so a refused registration also arrives
                        // through onRegisterSuccess; onRegisterError only sees transport errors.
                        getView().onRegisterSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onRegisterError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 密码登录；成功时存下 token 再通知页面
     */
    public void requestLogin(TreeMap<String, Object> params) {
        // Always uses the password login address, whatever the params hold.
        ModelFactory.getModel(LoginMvvmModel.class).requestLogin(params, getView().getLifecycleOwner(), HttpApi.USER_LOGIN_PWD,
                new HttpCallback<Response<LoginInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LoginInfoBean> response) {
                        // This check comes before saving, so an answer that arrives after the view
                        // detached stores no token.
                        if (!isAttached()) return;
                        if (!response.isSuccess()) {
                            getView().onLoginError(response.getCode(), response.getMsg());
                            return;
                        }
                        // The new UserBean replaces the stored user and carries only token,
                        // domain, expiry and source url; the profile fields come later from
                        // requestUserInfo.
                        UserBean userBean = new UserBean();
                        userBean.setAccessToken(response.getData().getAccessToken());
                        userBean.setDomain(response.getData().getDomain());
                        userBean.setExpiredTime(response.getData().getExpiredTime());
                        userBean.setSourceUrl(response.getData().getSourceUrl());
                        UserInfoUtils.saveUser(userBean);
                        // The view is told only after the save, so it can rely on the stored
                        // token, for example before calling requestUserInfo.
                        getView().onLoginSucceed(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onLoginError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取用户信息，合进登录存下的用户
     */
    public void requestUserInfo() {
        // The model picks the address. The merge below starts from UserInfoUtils.getUser(), so it
        // relies on a login having stored a user first.
        ModelFactory.getModel(LoginMvvmModel.class).requestUserInfo(getView().getLifecycleOwner(),
                new HttpCallback<Response<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        if (!isAttached()) return;
                        if (!response.isSuccess()) {
                            getView().onRequestUserError(response.getCode(), response.getMsg());
                            return;
                        }
                        UserInfoBean userInfoBean = response.getData();
                        // the user that the login saved
                        UserBean userBean = UserInfoUtils.getUser();
                        // Only three profile fields are written, so the token fields saved at
                        // login survive the save below.
                        userBean.setPhone(userInfoBean.getPhone());
                        userBean.setUserId(userInfoBean.getUserId());
                        userBean.setEmail(userInfoBean.getEmail());
                        UserInfoUtils.saveUser(userBean);
                        getView().onRequestUserSucceed(userInfoBean);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onRequestUserError(code, msg);
                    }

                    // Cancellation reaches the view in no request of this class.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
