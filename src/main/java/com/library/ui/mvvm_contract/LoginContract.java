package com.library.ui.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;

import java.util.List;

/**
 * Callbacks of the login screen, in success and error pairs per request; onError serves the SMS
 * code and the agreements.
 */
public interface LoginContract {
    interface ILoginView extends ICommonView {

        void onLoginSucceed(LoginInfoBean data);

        void onLoginError(Object state, String msg);

        void onAccessKeyError(Object state, String msg);

        /**
         * type and loginType are those getAccessKey was given.
         */
        void getAccessKeySucceed(Response response, int type, int loginType);

        void onRegisterVerificationCodeSucceed(Response data);

        void onError(Object state, String msg);

        void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> data);

        void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response);

        void getAuthCodeImgError(Object errCode, String errMsg);

        void validImgAuthCodeSucceed(AuthCodeImgValidBean response);

        void validImgAuthCodeError(Object which, String msg);

        void onRequestUserSucceed(UserInfoBean data);

        void onRequestUserError(Object state, String msg);
    }
}
