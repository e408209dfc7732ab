/*
 * Updates the user's profile: it posts only the changed fields through MeMvvmModel, bound to the
 * page's lifecycle owner. The page gets either the whole response or the error message, and
 * nothing once no view is attached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.MeMvvmModel;
import module.bbmalls.me.mvvm_view.UserInfoUiView;

/**
 * 个人信息
 */
public class UserInfoPresenter extends MVVMPresenter<UserInfoUiView> {

    /**
     * 修改个人信息
     *
     * @param params userName、avatarUrl，只带要修改的项
     */
    public void updateUserInfo(TreeMap<String, Object> params) {
        // The params go to the model as given. An empty map is sent as it is.
        ModelFactory.getModel(MeMvvmModel.class).updateUserInfo(params, getView().getLifecycleOwner(),
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response result) {
                        if (!isAttached()) return;
                        // There is no isSuccess check, so a refused update also arrives here and
                        // the page must read the response.
                        getView().updateInfoSucceed(result);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        if (!isAttached()) return;
                        // Only the message is passed on; the error code is dropped.
                        getView().updateInfoFailed(error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
