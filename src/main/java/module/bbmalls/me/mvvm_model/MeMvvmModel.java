/*
 * Request layer for the user center. Every method passes a lifecycle owner and a callback to
 * NetSubscription. The three fetches need no parameters and use fixed endpoints, and
 * requestReverseSwitch takes its endpoint from the caller. updateUserInfo is the only POST and the
 * only method that carries parameters. Responses reach the caller through the callback.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * 用户中心的请求。用户信息、订单状态数量、未读消息数量和修改个人信息的地址写在这里；requestReverseSwitch 的地址由调用方传入。
 */
public class MeMvvmModel {

    /**
     * 获取用户信息
     */
    public void requestUserInfo(LifecycleOwner lifecycleOwner, final HttpCallback<Response<UserInfoBean>> httpCallback) {
        // Uses the NetSubscription overload without a parameter map, so no query values are sent.
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, HttpApi.GET_USER_INFO);
    }

    /**
     * 订单状态的统计数量
     */
    public void requestOrderStatusNum(LifecycleOwner lifecycleOwner, final HttpCallback<Response<OrderStatusNumBean>> httpCallback) {
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, HttpApi.GET_ORDER_STATUS_COUNT);
    }

    /**
     * 未读消息数量
     */
    public void requestMessageCenterList(LifecycleOwner lifecycleOwner, final HttpCallback<Response<MessageCenterBean>> httpCallback) {
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, HttpApi.GET_MESSAGE_COUNT);
    }

    /**
     * 不带参数的 GET，data 不定类型（售后开关、工具列表）
     */
    public void requestReverseSwitch(LifecycleOwner lifecycleOwner, String url, final HttpCallback<Response> httpCallback) {
        // Response stays untyped because different urls return different data shapes, so the
        // caller must cast the data itself.
        NetSubscription.subscription(lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * 修改个人信息（昵称、头像）
     */
    public void updateUserInfo(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, final HttpCallback<Response> httpCallback) {
        // The callback is untyped, so callers judge the update only by the response's success
        // flag, code and message.
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.POST, HttpApi.UPDATE_INFO);
    }
}
