/*
 * Forwards shipping-address requests to NetSubscription.subscription, with one method per
 * operation: add, edit, details, delete, set default and address recognition. Each method passes
 * its parameter map, lifecycle owner, callback and caller-supplied URL through unchanged, and only
 * chooses the HTTP method. Add, edit and recognition use POST; details, delete and set default use
 * GET. The class holds no state, so the presenter that gets it through ModelFactory can call its
 * methods in any order. The generic type of each callback sets what the response data is parsed
 * into, for example AddressDetailsBean for details and recognition.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.AddressDetailsBean;

/**
 * Every request URL comes from the caller, so the endpoint paths are chosen in
 * AddressEditPresenter and not here.
 */
public class AddressEditModel {


    /**
     *  新增收货地址
     * @param requestParams
     * @param lifecycleOwner
     * @param httpCallback
     */
    public void requestAddAddress(TreeMap<String, Object> requestParams,
                                  LifecycleOwner lifecycleOwner,
                                  String url,
                                  final HttpCallback<Response<String>> httpCallback ) {
        // Sent as a POST with a String payload type; because a TreeMap orders its keys, the
        // parameters reach NetSubscription sorted by key.
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }

    /**
     *  编辑收货地址
     * @param requestParams
     * @param lifecycleOwner
     * @param httpCallback
     */
    public void requestEditAddress(TreeMap<String, Object> requestParams,
                                   LifecycleOwner lifecycleOwner,
                                   String url,
                                   final HttpCallback<Response> httpCallback ) {
        // Same POST route as adding, but the callback takes a raw Response, so no payload type is
        // declared.
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }


    /**
     * 。  收货地址详情
     * @param requestParams
     * @param lifecycleOwner
     * @param httpCallback
     */
    public void requestAddressDetails(TreeMap<String, Object> requestParams,
                                      LifecycleOwner lifecycleOwner,
                                      String url,
                                   final HttpCallback<Response<AddressDetailsBean>> httpCallback ) {
        // The details read is a GET, and its callback is typed so the data arrives as an
        // AddressDetailsBean.
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * 。  删除收货地址
     * @param requestParams
     * @param lifecycleOwner
     * @param httpCallback
     */
    public void requestDeleteAddress(TreeMap<String, Object> requestParams,
                                     LifecycleOwner lifecycleOwner,
                                     String url,
                                         final HttpCallback<Response> httpCallback ) {
        // Deletion goes over GET, not POST, and uses a raw Response callback with no payload type.
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * 设置收货地址列表的默认地址
     * @param requestParams
     * @param lifecycleOwner
     * @param httpCallback
     */
    public void requestSettingDefaultAddress(TreeMap<String, Object> requestParams,
                                     LifecycleOwner lifecycleOwner,
                                             String url,
                                         final HttpCallback<Response> httpCallback ) {
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }

    /**
     * 地址识别
     * @param requestParams
     * @param lifecycleOwner
     * @param httpCallback
     */
    public void recognitionAddress(TreeMap<String, Object> requestParams,
                                   LifecycleOwner lifecycleOwner,
                                   String url,
                         final HttpCallback<Response<AddressDetailsBean>> httpCallback ) {
        // Recognition is a POST but returns the same AddressDetailsBean type as
        // requestAddressDetails.
        NetSubscription.subscription(requestParams, lifecycleOwner, httpCallback, RHttp.Method.POST, url);
    }

}
