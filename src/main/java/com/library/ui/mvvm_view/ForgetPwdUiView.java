/*
 * Callbacks for the password reset flow. Sending a code, resetting the password, fetching and
 * validating the image captcha, and fetching the access key each report through a success method
 * and an error method.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;

/**
 * 找回密码（两步共用）：图形验证码、发送验证码、公钥和重置密码
 */
public interface ForgetPwdUiView extends ICommonView {

    void onSengCodeBySuccess(Response response);

    void onSengCodeByError(Object errorObjec, String message);

    void onResetPwdSuccess(Response response);

    void onResetPwdError(Object errorObjec, String message);

    void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response);

    void getAuthCodeImgError(Object errorObjec, String message);

    /**
     * Receives the validation bean itself rather than a wrapping Response, unlike the other
     * success callbacks.
     */
    void validImgAuthCodeSucceed(AuthCodeImgValidBean response);

    void validImgAuthCodeError(Object errorObjec, String message);

    void onAccessKeySucceed(Response response);

    void onAccessKeyError(Object errorObjec, String message);
}
