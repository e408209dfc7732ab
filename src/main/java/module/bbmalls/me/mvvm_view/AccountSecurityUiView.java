/*
 * Callbacks of the account-security page: the user's info, or an error.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.UserInfoBean;

/**
 * 账户安全
 */
public interface AccountSecurityUiView extends ICommonView {

    //用户信息返回（手机、邮箱）
    void onSucceed(UserInfoBean userBean);

    /**
     * A failure, with the error code and message.
     */
    void onError(Object code, String errorMsg);
}
