/*
 * Declares the callbacks a registration screen implements so request results can be handed back to
 * it. Success methods receive either a Response wrapper or an already parsed bean, and error
 * methods receive an object plus a message string. The view extends ICommonView but replaces
 * showToast with an empty default.
 */
package com.library.ui.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;

import java.util.List;

public interface RegisterContract {
    interface IRegisterView extends ICommonView {

        /**
         * With this empty default, toast messages are dropped unless the implementing view
         * overrides it.
         */
        @Override
        default void showToast(String msg) {
        }

        void onRegisterVerificationCodeSucceed(Response data);

        void onError(Object object, String msg);

        void onRegisterSuccess(Response data);

        void onRegisterError(Object object, String msg);

        void getAccessKeySucceed(Response data, int tag);

        void getAccessKeyError(Object object, String msg);

        void onImgCodeSucceed(Response<AuthCodeImgBean> data);

        /**
         * Like the login and user-info callbacks, this one receives the unwrapped bean instead of
         * a Response.
         */
        void onValidImgAuthCodeSucceed(AuthCodeImgValidBean authCodeImgValidBean);

        /**
         * Failures of the image-code check arrive here, not in the general onError.
         */
        void onValidImgAuthCodeError(Object object, String msg);

        void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> data);

        void onLoginSucceed(LoginInfoBean data);

        void onRequestUserSucceed(UserInfoBean data);

        void onLoginError(Object object, String msg);

        void onRequestUserError(Object object, String msg);

    }
}
