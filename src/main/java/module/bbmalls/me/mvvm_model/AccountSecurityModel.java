package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * 账户安全的请求（安全验证、登录密码、手机、邮箱、支付密码、注销账号），地址由调用方传入
 */
public class AccountSecurityModel {

    /**
     * 不带参数的 GET（公钥、图片验证码、支付设置）
     */
    public <T> void request(LifecycleOwner lifecycleOwner, String url, final HttpCallback<T> httpCallback) {
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * POST，参数为 JSON
     */
    public <T> void request(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String url, final HttpCallback<T> httpCallback) {
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }
}
