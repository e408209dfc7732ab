/*
 * Requests behind the settings page: the agreement article list from an address the caller
 * supplies, logout as a POST, and the app update config. The first two go through NetSubscription
 * and arrive wrapped in Response. The update config is built directly with RHttp because the
 * config file is not wrapped and sits under the home index base url.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;

/**
 * 设置
 */
public class SettingModel {

    /**
     * 协议文章列表
     */
    public void requestAboutUsList(LifecycleOwner lifecycle, String baseUrl,
                                   final HttpCallback<Response<List<AboutUsBean>>> modelCallback) {
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    /**
     * 退出登录
     */
    public void requestLogout(LifecycleOwner lifecycle, final HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.POST, HttpApi.USER_LOGIN_OUT);
    }

    /**
     * 最新版本配置：配置文件本身（不在 Response 中），在首页配置的地址下
     */
    public void appVersionConfig(LifecycleOwner lifecycle, final HttpCallback<AppUpdateConfigRes> modelCallback) {
        // The callback is typed with AppUpdateConfigRes itself rather than Response, so no success
        // flag is checked here.
        new RHttp.Builder().setMethod(RHttp.Method.GET)
                .baseUrl(HttpApi.BASE_URL_HOME_INDEX).apiUrl(HttpApi.APP_UPDATE)
                .lifecycle(lifecycle).build().execute(modelCallback);
    }
}
