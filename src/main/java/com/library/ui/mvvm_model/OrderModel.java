/*
 * Serves order-list screens, with each method making one NetSubscription.subscription call using
 * the caller's lifecycle owner, callback and endpoint path. The list query, closing and confirming
 * receipt send a TreeMap by POST. The three switch-style checks send no params and use GET, and
 * two of them return a Boolean inside Response. No state is held between calls.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.orderlist.OrderListManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class OrderModel {

    /**
     * 查询订单列表
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void requestOrderList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                 final HttpCallback<Response<OrderListManagerBean>> modelCallback) {
        // Filtering depends entirely on what the caller puts in params; this method adds nothing
        // to the map.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 关闭订单
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void requestCloseOrder(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                  final HttpCallback<Response> modelCallback) {
        // Body identical to OrderDetailModel.requestCloseOrder.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 确认收货
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void requestConfirmOrder(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                    final HttpCallback<Response> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }



    /**
     * 逆向开关
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void requestReverseSwitch(LifecycleOwner lifecycle, String baseUrl, final HttpCallback<Response> modelCallback) {
        // Body identical to OrderDetailModel.requestReverseSwitch.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }


    /**
     * 是否关闭支付方式（物流配送等）
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void orderCheck(LifecycleOwner lifecycle, String baseUrl, final HttpCallback<Response<Boolean>> modelCallback) {
        // GET without params, with a Boolean payload.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    /**
     * 是否产品售卖 方式支持礼品卡支付方式 true是  false  否
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void openBalanceAccountRemindByGiftCard(LifecycleOwner lifecycle, String baseUrl, final HttpCallback<Response<Boolean>> modelCallback) {
        // Same call shape as orderCheck, so only the endpoint distinguishes the two Boolean
        // checks.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }


}
