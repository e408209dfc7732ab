/*
 * Callbacks of the page that cancels the account.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

/**
 * 注销账号
 */
public interface LogoutAccountUiView extends ICommonView {

    //账号已注销
    void onCancelAccountSuccess(Response response);

    /**
     * A failure to cancel, with code and message.
     */
    void onError(Object code, String message);
}
