/*
 * Drives registration and login: it requests SMS and image verification codes, checks an image
 * code, and fetches the agreement text and an access key. It also registers the user, logs in and
 * loads the user profile. Each method gets a model from ModelFactory, hands it parameters, the
 * view's lifecycle owner and usually a server path, and answers through an anonymous HttpCallback
 * whose handlers return early when isAttached() is false. requestLogin saves a new UserBean
 * through UserInfoUtils, and requestUserInfo adds contact fields to whichever user is already
 * stored. Every onCancel is empty, so cancelled calls produce no view callback.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.mvvm_contract.RegisterContract;
import com.library.ui.mvvm_model.GetRegisterVerificationCodeModel;
import com.library.ui.mvvm_model.LoginMvvmModel;
import com.library.ui.mvvm_model.RegisterModel;
import com.library.ui.utils.UserInfoUtils;

import java.util.List;
import java.util.TreeMap;

public class GetRegisterVerificationCodePresenter extends MVVMPresenter<RegisterContract.IRegisterView> {
    /**
     * 请求注册获取验证码
     * */
    public void getVerificationCode(TreeMap<String, Object> params){
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestGetVerificationCode(params, getView().getLifecycleOwner(),
                "gmp/global-user-portal/access/core/sendCodeByRegister",new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if(!isAttached()){
                            return;
                        }
                        // Uses isISuccess, not the isSuccess used by getAuthCodeImg. A false flag
                        // goes to the same general onError as a transport failure, so the view
                        // sees one error path for both.
                        if(response.isISuccess()){
                            getView().onRegisterVerificationCodeSucceed(response);
                        }else{
                            getView().onError(response.getCode(), response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()) {
                            return;
                        }
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 请求图片验证码
     * */
    public void getAuthCodeImg(){
        // Takes no parameters; the image code comes back inside the Response, which is passed
        // whole to onImgCodeSucceed.
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestAuthCodeImg( getView().getLifecycleOwner(),
                "gmp/global-user-portal/access/login/getAuthCodeImg",new HttpCallback<Response<AuthCodeImgBean>>() {
                    @Override
                    public void onSuccess(Response<AuthCodeImgBean> response) {
                        if(!isAttached()){
                            return;
                        }
                        if(response.isSuccess()){
                            getView().onImgCodeSucceed(response);
                        }else{
                            getView().onError(response.getCode(), response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()) {
                            return;
                        }
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 校验图片验证码
     * */
    public void validImgAuthCode(TreeMap<String, Object> params){
        ModelFactory.getModel(GetRegisterVerificationCodeModel.class).requestValidAuthImgCode(params, getView().getLifecycleOwner(),
                "gmp/global-user-portal/access/core/validAuthImgCode",new HttpCallback<Response<AuthCodeImgValidBean>>() {
                    @Override
                    public void onSuccess(Response<AuthCodeImgValidBean> response) {
                        if(!isAttached()){
                            return;
                        }
                        // When isISuccess is false, the server code and message go to
                        // onValidImgAuthCodeError, as transport errors do.
                        if(response.isISuccess()){
                            getView().onValidImgAuthCodeSucceed(response.getData());
                        }else{
                            getView().onValidImgAuthCodeError(response.getCode(), response.getMsg());
                        }


                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()) {
                            return;
                        }
                        getView().onValidImgAuthCodeError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 获取注册用户协议弹框信息
     * */
    public void registerAgreement(){
        // This path queries a config file rather than an access endpoint. The reply holds a list
        // of agreement entries, passed whole to the view.
        ModelFactory.getModel(LoginMvvmModel.class).registerAgreement(getView().getLifecycleOwner(),
                "/portal-config.js?dataId=register-agreement-config.json" ,
                new HttpCallback<Response<List<RegisterAgreementBean>>>() {
                    @Override
                    public void onSuccess(Response<List<RegisterAgreementBean>> response) {
                        // The loading indicator is dismissed before the attach check, so this
                        // happens even when the view is no longer attached.
                        LoadingManager.get().dismissLoading();
                        if(!isAttached()){
                            return;
                        }
                        getView().onGetRegisterAgreementSucceed(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 获取accessKey
     * */
    public void getAccessKey(int type) {
        ModelFactory.getModel(LoginMvvmModel.class).getLoginAccessKey(getView().getLifecycleOwner(),
                "gmp/global-user-portal/access/core/accessKey", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) {
                            return;
                        }
                        // type is not sent to the server. The callback captures it and returns it
                        // unchanged alongside the response, so one view callback can tell apart
                        // the calls that asked for a key.
                        getView().getAccessKeySucceed(response,type);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        // The error callback receives no type, only the code and message.
                        getView().getAccessKeyError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 请求注册用户
     * */
    public void requestUserRegister(TreeMap<String, Object> params){
        // The whole Response goes to onRegisterSuccess without a success-flag check, and
        // registration saves nothing locally.
        ModelFactory.getModel(RegisterModel.class).requestRegister(params, getView().getLifecycleOwner(),
                "gmp/global-user-portal/access/core/register",new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if(!isAttached()){
                            return;
                        }
                       getView().onRegisterSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()) {
                            return;
                        }
                        // Register failures use the dedicated onRegisterError, not the shared
                        // onError used by the code-request methods.
                        getView().onRegisterError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 请求登录
     * */
    public void requestLogin(TreeMap<String, Object> params){
        ModelFactory.getModel(LoginMvvmModel.class).requestLogin(params, getView().getLifecycleOwner(),
                "gmp/global-user-portal/access/login/byPwd",new HttpCallback<Response<LoginInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LoginInfoBean> response) {
                        if(!isAttached()){
                            return;
                        }
                        // No success-flag check. A response without data is reported to the view
                        // as a login error, and nothing is saved.
                        if(response.getData() == null){
                            getView().onLoginError(response.getCode(), response.getMsg());
                            return;
                        }
                        // Copies the access token, domain, expiry time and source URL into a new
                        // UserBean and saves it before notifying the view. The stored user is
                        // therefore in place when onLoginSucceed runs and when later calls such as
                        // requestUserInfo read it.
                        UserBean userBean = new UserBean();
                        userBean.setAccessToken(response.getData().getAccessToken());
                        userBean.setDomain(response.getData().getDomain());
                        userBean.setExpiredTime(response.getData().getExpiredTime());
                        userBean.setSourceUrl(response.getData().getSourceUrl());
                        UserInfoUtils.saveUser(userBean);
                        getView().onLoginSucceed(response.getData());


                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        // Transport failures reach the same onLoginError as a reply without data,
                        // so both look alike to the view.
                        getView().onLoginError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 获取用户信息
     * */
    public void requestUserInfo(){
        // Unlike the other methods, no server path is passed here; the model gets only the
        // lifecycle owner and the callback.
        ModelFactory.getModel(LoginMvvmModel.class).requestUserInfo( getView().getLifecycleOwner(),
                new HttpCallback<Response<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        if(!isAttached()){
                            return;
                        }
                        UserInfoBean userInfoBean = response.getData();
                        // Only the phone, user ID and email are merged into the user already
                        // stored. When no user has been saved, for example before any login,
                        // stored state is left untouched, but the view is still told of success.
                        UserBean userBean = UserInfoUtils.getUser();
                        if(userBean != null){
                            userBean.setPhone(userInfoBean.getPhone());
                            userBean.setUserId(userInfoBean.getUserId());
                            userBean.setEmail(userInfoBean.getEmail());
                            UserInfoUtils.saveUser(userBean);
                        }

                        getView().onRequestUserSucceed(response.getData());

                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        getView().onRequestUserError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
