package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.https.HttpApi;

import java.util.TreeMap;

import module.bbmalls.me.bean.CodeBean;
import module.bbmalls.me.mvvm_model.AccountSecurityModel;
import module.bbmalls.me.mvvm_view.ModifySecurityUiView;

/**
 * 安全验证：支付设置（已绑定的手机、邮箱）、发送验证码、校验验证码
 */
public class ModifySecurityPresenter extends MVVMPresenter<ModifySecurityUiView> {

    /**
     * 支付设置
     */
    public void requestCheckPaySetting() {
        ModelFactory.getModel(AccountSecurityModel.class).request(getView().getLifecycleOwner(), HttpApi.PAY_SETTING,
                new HttpCallback<Response<PaySettingBean>>() {
                    @Override
                    public void onSuccess(Response<PaySettingBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onCheckPrivateSuccess(response.getData());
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
     * 发送验证码
     *
     * @param type PARAM_PAY_PWD：重置支付密码（scene 1 手机，2 邮箱）；其他：修改登录密码、手机、邮箱前的安全验证
     */
    public void requestSendValidCode(TreeMap<String, Object> params, String type) {
        String url = "PARAM_PAY_PWD".equals(type) ? HttpApi.GET_SEND_VALID_CODE : HttpApi.GET_MODIFY_SEND_VALID_CODE;
        ModelFactory.getModel(AccountSecurityModel.class).request(params, getView().getLifecycleOwner(), url,
                new HttpCallback<Response<CodeBean>>() {
                    @Override
                    public void onSuccess(Response<CodeBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onSuccess(response.getData());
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
     * 校验安全验证码；服务端的拒绝也交给 onVerifyCodeSuccess，由页面看 response 是否成功
     *
     * @param type 验证的用途，校验的地址相同
     */
    public void requestVerifyCode(TreeMap<String, Object> params, String type) {
        ModelFactory.getModel(AccountSecurityModel.class).request(params, getView().getLifecycleOwner(), HttpApi.GET_MODIFY_AUTH_VALID_CODE,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        getView().onVerifyCodeSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onVerifyCodeError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
