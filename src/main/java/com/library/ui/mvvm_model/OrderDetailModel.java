/*
 * Forwards each order-detail request to NetSubscription.subscription with the caller's lifecycle
 * owner, callback and endpoint path, and keeps no state. Reads without a body use GET through the
 * overload without params. State-changing calls and filtered queries send a TreeMap by POST, and
 * the detail query is the only parameterised GET. The close, confirm, reverse-switch and
 * order-check methods have bodies identical to their OrderModel counterparts.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.ReverseQuestionVO;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class OrderDetailModel {
    /**
     * 查询订单详情
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void requestOrderDetails(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                    final HttpCallback<Response<OrderDetailsInfoBean>> modelCallback) {
        // The detail payload is parsed into OrderDetailsInfoBean inside Response, and the
        // parameter map is sent with a GET.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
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
        // Same call as OrderModel.requestCloseOrder; whichever model a screen uses, the request is
        // the same.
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
        // Raw Response callback, so no payload type is declared for the confirmation result.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 逆向开关
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void requestReverseSwitch(LifecycleOwner lifecycle, String baseUrl, final HttpCallback<Response> modelCallback) {
        // GET through the overload without params; the raw Response callback declares no payload
        // type.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    /**
     * 查询订单支付状态
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void queryCheckPayStatus(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                    final HttpCallback<Response> modelCallback) {
        // Although it is a status query, it is sent as a POST carrying the params map.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 是否关闭支付方式（物流配送等）
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void orderCheck(LifecycleOwner lifecycle, String baseUrl, final HttpCallback<Response<Boolean>> modelCallback) {
        // The Boolean arrives wrapped in Response, so callers unwrap it before testing it.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    /**
     * 是否存在进行中的工单
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void isExistProcessingWorkOrder(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                    final HttpCallback<Response<ReverseQuestionVO>> modelCallback) {
        // The only method here whose payload is a ReverseQuestionVO; it is a POST carrying params.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }



}
