package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.https.HttpApi;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.AccountSecurityModel;
import module.bbmalls.me.mvvm_view.ModifyPayPwdUiView;

/**
 * 设置支付密码：公钥，然后带验证码提交加密的支付密码
 */
public class ModifyPayPwdPresenter extends MVVMPresenter<ModifyPayPwdUiView> {

    /**
     * 获取非对称加密的公钥
     */
    public void getAccessKey() {
        ModelFactory.getModel(AccountSecurityModel.class).request(getView().getLifecycleOwner(), HttpApi.GET_LOGIN_ACCESS_KEY,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onAccessKeySucceed(response);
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

    /**
     * 设置支付密码（scene、code、payPassword）
     */
    public void requestSettingPayPwd(TreeMap<String, Object> params) {
        ModelFactory.getModel(AccountSecurityModel.class).request(params, getView().getLifecycleOwner(), HttpApi.SETTING_PAY_PWD,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onSettingPayPwdSuccess(response);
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
