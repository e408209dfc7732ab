/*
 * Wraps each login-screen request in a callback that sends the answer to one view method. Every
 * method gets its model from ModelFactory, passes the view's lifecycle owner and, in most cases,
 * an HttpApi address, then handles the answer in an anonymous HttpCallback. No method calls
 * another, so the screen decides the order of requests. The shared state is the user stored
 * through UserInfoUtils: requestLogin replaces it with a fresh token-bearing user, and
 * requestUserInfo reads it back and adds the profile fields, so requestUserInfo is meant to follow
 * a successful login. Every callback checks isAttached first, so answers that arrive after the
 * view is gone are dropped.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_contract.LoginContract;
import com.library.ui.mvvm_model.GetRegisterVerificationCodeModel;
import com.library.ui.mvvm_model.LoginMvvmModel;
import com.library.ui.utils.UserInfoUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * 登录：注册协议、公钥、图形验证码、短信验证码、登录（密码、短信、一键）和用户信息。
 * A refusal in the envelope goes to the request's error callback with its code and msg.
 */
public class LoginPresenter extends MVVMPresenter<LoginContract.ILoginView> {

    /**
     * 获取注册协议
     */
    public void registerAgreement() {
        // getView() is read while the request is built, not only inside the callbacks, so the
        // lifecycle owner comes from the view present at call time; the same holds for every
        // request method below.
        ModelFactory.getModel(LoginMvvmModel.class).registerAgreement(getView().getLifecycleOwner(), HttpApi.REGISTER_AGREEMENT,
                new HttpCallback<Response<List<RegisterAgreementBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterAgreementBean>> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // The view gets the whole envelope, list included, rather than just
                            // its data.
                            getView().onGetRegisterAgreementSucceed(response);
                        } else {
                            getView().onError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onError(code, msg);
                    }

                    // Cancellation is not reported to the view, here or in any other request of
                    // this class.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取公钥
     *
     * @param type      1：进入页面时获取，2：登录时缺公钥，获取后继续登录
     * @param loginType 继续的登录方式
     */
    public void getAccessKey(int type, int loginType) {
        // type and loginType are captured by the callback and handed back unchanged, so the view
        // can tell a page-entry fetch from one that should resume a login and with which method;
        // for example, (2, 3) resumes a one-click login.
        ModelFactory.getModel(LoginMvvmModel.class).getLoginAccessKey(getView().getLifecycleOwner(), HttpApi.GET_LOGIN_ACCESS_KEY,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().getAccessKeySucceed(response, type, loginType);
                        } else {
                            // Both refusals and transport errors go to onAccessKeyError rather
                            // than the generic onError, so the screen can handle a missing key
                            // separately.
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
     * 获取图形验证码
     */
    public void getAuthCodeImg() {
        // The image code comes from the registration-code model, which the SMS request below also
        // uses.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestAuthCodeImg(getView().getLifecycleOwner(), HttpApi.GET_AUTH_CODE_IMG,
                new HttpCallback<Response<AuthCodeImgBean>>() {
                    @Override
                    public void onSuccess(Response<AuthCodeImgBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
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

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 校验图形验证码
     */
    public void validImgAuthCode(TreeMap<String, Object> params) {
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestValidAuthImgCode(params, getView().getLifecycleOwner(), HttpApi.VALID_AUTH_CODE_IMG,
                new HttpCallback<Response<AuthCodeImgValidBean>>() {
                    @Override
                    public void onSuccess(Response<AuthCodeImgValidBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // Only the data is passed on success, unlike the agreement, key and
                            // image callbacks, which pass the whole envelope.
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
     * 发送登录短信验证码
     */
    public void getVerificationCode(TreeMap<String, Object> params) {
        // The params go to the model as given; success is reported through
        // onRegisterVerificationCodeSucceed, while refusals and transport errors use the generic
        // onError.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestGetVerificationCode(params, getView().getLifecycleOwner(), HttpApi.GET_LOGIN_MSG_CODE,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onRegisterVerificationCodeSucceed(response);
                        } else {
                            getView().onError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 登录；成功时存下 token 再通知页面
     *
     * @param loginType 1：密码登录，2：验证码登录，3：一键登录
     */
    public void requestLogin(TreeMap<String, Object> params, int loginType) {
        // Any loginType other than 1 or 2 selects the one-click address: 1 gives USER_LOGIN_PWD, 2
        // gives USER_LOGIN_MSG, and 3, or for example 0, gives USER_LOGIN_ONE_CLICK.
        String url = loginType == 1 ? HttpApi.USER_LOGIN_PWD : loginType == 2 ? HttpApi.USER_LOGIN_MSG : HttpApi.USER_LOGIN_ONE_CLICK;
        ModelFactory.getModel(LoginMvvmModel.class).requestLogin(params, getView().getLifecycleOwner(), url,
                new HttpCallback<Response<LoginInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LoginInfoBean> response) {
                        // The attach check runs before saving, so a login that answers after the
                        // view detached stores no token.
                        if (!isAttached()) return;
                        if (!response.isSuccess()) {
                            getView().onLoginError(response.getCode(), response.getMsg());
                            return;
                        }
                        // A new UserBean replaces whatever user was stored. Only these four fields
                        // are set, so phone, user id and email stay at UserBean's defaults until
                        // requestUserInfo fills them.
                        UserBean userBean = new UserBean();
                        userBean.setAccessToken(response.getData().getAccessToken());
                        userBean.setDomain(response.getData().getDomain());
                        userBean.setExpiredTime(response.getData().getExpiredTime());
                        userBean.setSourceUrl(response.getData().getSourceUrl());
                        UserInfoUtils.saveUser(userBean);
                        // Saving comes before the view callback, so the view can already read the
                        // stored token when it reacts, for example by calling requestUserInfo.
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
        // No address is passed, unlike the other requests; the model supplies it.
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
                        // Only phone, user id and email are copied onto the stored user, so the
                        // token, domain, expiry and source url saved at login are kept.
                        userBean.setPhone(userInfoBean.getPhone());
                        userBean.setUserId(userInfoBean.getUserId());
                        userBean.setEmail(userInfoBean.getEmail());
                        // The merged user is saved before the view is told, as in requestLogin.
                        UserInfoUtils.saveUser(userBean);
                        getView().onRequestUserSucceed(userInfoBean);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onRequestUserError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
