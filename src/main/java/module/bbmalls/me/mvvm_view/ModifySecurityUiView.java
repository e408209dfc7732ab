/*
 * Callbacks for the security check run by ModifySecurityPresenter: pay settings, code sent, and
 * code checked.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.pay.PaySettingBean;

import module.bbmalls.me.bean.CodeBean;

/**
 * 安全验证（修改登录密码、手机、邮箱或重置支付密码之前）
 */
public interface ModifySecurityUiView extends ICommonView {

    //支付设置（已绑定的手机、邮箱）
    void onCheckPrivateSuccess(PaySettingBean response);

    //验证码已发送
    void onSuccess(CodeBean data);

    /**
     * Receives both refusals and request failures of the pay-settings and send-code requests.
     */
    void onError(Object code, String mMsg);

    //校验验证码返回，成功与否看 response
    void onVerifyCodeSuccess(Response response);

    /**
     * Receives only request failures of the code check. A refused code comes through
     * onVerifyCodeSuccess instead.
     */
    void onVerifyCodeError(Object code, String mMsg);
}
