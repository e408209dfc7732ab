/*
 * Callbacks of the page that sets the pay password.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

/**
 * 设置支付密码
 */
public interface ModifyPayPwdUiView extends ICommonView {

    //非对称加密的公钥
    void onAccessKeySucceed(Response response);

    //支付密码已设置
    void onSettingPayPwdSuccess(Response response);

    /**
     * A failure of either step (getting the key or setting the password), with code and message.
     */
    void onError(Object code, String message);
}
