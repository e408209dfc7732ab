/*
 * Fetches the current user's info through MeMvvmModel for the account-security screen and hands it
 * to the view. It then copies phone, user id and email onto the stored UserBean and saves it back
 * through UserInfoUtils. Both result callbacks return early once the presenter is detached, and
 * cancellation does nothing.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.utils.UserInfoUtils;

import module.bbmalls.me.mvvm_model.MeMvvmModel;
import module.bbmalls.me.mvvm_view.AccountSecurityUiView;

//账户安全
public class AccountSecurityPresenter extends MVVMPresenter<AccountSecurityUiView> {

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        ModelFactory.getModel(MeMvvmModel.class).requestUserInfo(getView().getLifecycleOwner(),new HttpCallback<Response<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<UserInfoBean> bean) {
                // The detach check comes first, so a late response neither reaches a gone view nor
                // updates the stored user.
                if (!isAttached()) return;
                // The view is told before the stored user is rewritten, so during onSucceed
                // UserInfoUtils still holds the old phone, id and email.
                getView().onSucceed(bean.getData());
                UserInfoBean userInfoBean=bean.getData();
                UserBean user = UserInfoUtils.getUser();
                // Only an existing stored user is refreshed; with none saved, the response only
                // reaches the view.
                if (user!=null){
                    user.setPhone(userInfoBean.getPhone());
                    user.setUserId(userInfoBean.getUserId());
                    user.setEmail(userInfoBean.getEmail());
                    UserInfoUtils.saveUser(user);
                }
            }
            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()) return;
                getView().onError(errorCode, error);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
