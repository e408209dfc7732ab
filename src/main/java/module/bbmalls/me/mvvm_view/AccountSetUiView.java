/*
 * Callbacks of the page for changing the login password, binding a phone and rebinding an email.
 * Each step reports back through its own method.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AuthCodeImgBean;

/**
 * 修改登录密码、绑定手机、换绑邮箱
 */
public interface AccountSetUiView extends ICommonView {

    //非对称加密的公钥
    void onAccessKeySucceed(Response response);

    //修改登录密码
    void onModifyPwdSuccess(Response response);

    //图片验证码
    void onImgCodeSucceed(Response<AuthCodeImgBean> response);

    //换绑邮箱：验证邮件已发出
    void bindEmailSucceed(Response response);

    //换绑邮箱失败，code 为服务端的错误码
    void bindEmailError(Object code, String msg);

    //绑定手机的验证码已发出
    void sendCodeByBindPhoneSucceed(Response response);

    //绑定手机
    void bindPhoneSucceed(Response response);

    /**
     * A failure, with the error code and message, for the steps that have no error method of their
     * own.
     */
    void onError(Object code, String message);
}
