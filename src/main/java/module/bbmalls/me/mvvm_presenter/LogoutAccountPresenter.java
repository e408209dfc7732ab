package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.https.HttpApi;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.AccountSecurityModel;
import module.bbmalls.me.mvvm_view.LogoutAccountUiView;

/**
 * 注销账号
 */
public class LogoutAccountPresenter extends MVVMPresenter<LogoutAccountUiView> {

    public void requestCancelAccount() {
        ModelFactory.getModel(AccountSecurityModel.class).request(new TreeMap<>(), getView().getLifecycleOwner(), HttpApi.GET_LOGOUT_REASON,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onCancelAccountSuccess(response);
                        } else {
                            getView().onError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
