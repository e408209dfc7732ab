package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.https.HttpApi;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.AccountSecurityModel;
import module.bbmalls.me.mvvm_view.AccountSetUiView;

/**
 * 修改登录密码、绑定手机、换绑邮箱。服务端拒绝（success 为 false）与请求失败一样交给 onError，
 * 换绑邮箱的交给 bindEmailError
 */
public class AccountSetPresenter extends MVVMPresenter<AccountSetUiView> {

    /**
     * 获取非对称加密的公钥
     */
    public void getAccessKey() {
        ModelFactory.getModel(AccountSecurityModel.class).request(getView().getLifecycleOwner(), HttpApi.GET_LOGIN_ACCESS_KEY,
                new Callback(HttpApi.GET_LOGIN_ACCESS_KEY));
    }

    /**
     * 图片验证码
     */
    public void getAuthCodeImg() {
        ModelFactory.getModel(AccountSecurityModel.class).request(getView().getLifecycleOwner(), HttpApi.GET_AUTH_CODE_IMG,
                new HttpCallback<Response<AuthCodeImgBean>>() {
                    @Override
                    public void onSuccess(Response<AuthCodeImgBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onImgCodeSucceed(response);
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
     * 修改登录密码（原密码、新密码、确认密码，均已加密）
     */
    public void requestModifyPwd(TreeMap<String, Object> params) {
        post(params, HttpApi.GET_MODIFY_PWD);
    }

    /**
     * 绑定手机：发送验证码
     */
    public void getVerificationCode(TreeMap<String, Object> params) {
        post(params, HttpApi.SEND_CODE_BY_BIND_PHONE);
    }

    /**
     * 绑定手机
     */
    public void requestBindPhone(TreeMap<String, Object> params) {
        post(params, HttpApi.BIND_PHONE);
    }

    /**
     * 换绑邮箱：校验图片验证码后向新邮箱发验证邮件
     */
    public void sendMsgByChangeEmail(TreeMap<String, Object> params) {
        post(params, HttpApi.BIND_EMAIL);
    }

    private void post(TreeMap<String, Object> params, String url) {
        ModelFactory.getModel(AccountSecurityModel.class).request(params, getView().getLifecycleOwner(), url, new Callback(url));
    }

    /**
     * 按地址交给对应的回调
     */
    private class Callback extends HttpCallback<Response> {

        private final String url;

        Callback(String url) {
            this.url = url;
        }

        @Override
        public void onSuccess(Response response) {
            if (!isAttached()) return;
            if (!response.isSuccess()) {
                onError(response.getCode(), response.getMsg());
            } else if (HttpApi.GET_LOGIN_ACCESS_KEY.equals(url)) {
                getView().onAccessKeySucceed(response);
            } else if (HttpApi.GET_MODIFY_PWD.equals(url)) {
                getView().onModifyPwdSuccess(response);
            } else if (HttpApi.SEND_CODE_BY_BIND_PHONE.equals(url)) {
                getView().sendCodeByBindPhoneSucceed(response);
            } else if (HttpApi.BIND_PHONE.equals(url)) {
                getView().bindPhoneSucceed(response);
            } else {
                getView().bindEmailSucceed(response);
            }
        }

        @Override
        public void onError(Object code, String msg) {
            if (!isAttached()) return;
            if (HttpApi.BIND_EMAIL.equals(url)) {
                getView().bindEmailError(code, msg);
            } else {
                getView().onError(code, msg);
            }
        }

        @Override
        public void onCancel() {
        }
    }
}
