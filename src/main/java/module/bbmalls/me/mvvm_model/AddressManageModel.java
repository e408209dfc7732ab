/*
 * Thin request layer for delivery addresses. Each method hands the caller's parameters, lifecycle
 * owner and callback to NetSubscription with a fixed HTTP method and endpoint, and the result
 * arrives only through the callback.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.AddressManagerBean;

/**
 * 收货地址管理
 */
public class AddressManageModel {

    /**
     * 收货地址列表（分页、关键字）
     */
    public void requestAddressList(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner,
                                   final HttpCallback<Response<AddressManagerBean>> httpCallback) {
        // The paging and keyword filters in requestParams go out with a GET, and the typed
        // callback receives an AddressManagerBean.
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.GET, HttpApi.GET_USER_ADDRESS);
    }

    /**
     * 批量删除收货地址
     */
    public void batchDeleteAddress(TreeMap<String, Object> requestParams, LifecycleOwner lifecycleOwner,
                                   final HttpCallback<Response> httpCallback) {
        // Uses POST with an untyped Response callback, so callers can read only the success flag,
        // code and message.
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.POST, HttpApi.BATCH_DELETE_ADDRESS);
    }
}
