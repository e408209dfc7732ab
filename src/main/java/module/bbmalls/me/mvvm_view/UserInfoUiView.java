/*
 * Callbacks of the profile page after an update.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

/**
 * 个人信息
 */
public interface UserInfoUiView extends ICommonView {

    //修改个人信息（昵称、头像）返回
    void updateInfoSucceed(Response response);

    /**
     * Gets only the message; the error code is not delivered.
     */
    void updateInfoFailed(String error);
}
