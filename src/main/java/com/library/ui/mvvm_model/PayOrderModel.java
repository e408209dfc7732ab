/*
 * Five cashier calls, each one forward to NetSubscription.subscription with the caller's params,
 * LifecycleOwner, callback and endpoint path. The SQ variants differ only in callback type.
 * queryPayListSQ parses the BaseData envelope instead of Response. queryCreatePayInfoSQ keeps
 * Response and so makes the same call as queryCreatePayInfo.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayOrderManagerBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * Cashier requests; the caller passes the endpoint path as baseUrl. The order-detail lookup is a
 * GET, the others POST.
 */
public class PayOrderModel {

    /**
     * 收银台：支付金额、剩余时间和支付方式
     */
    public void queryPayList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                             final HttpCallback<Response<PayOrderManagerBean>> modelCallback) {
        // POST; the answer's data parses into PayOrderManagerBean inside a Response envelope.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 收银台（RN 页面的订单）
     */
    public void queryPayListSQ(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                               final HttpCallback<BaseData<PayOrderManagerBean>> modelCallback) {
        // Same POST as queryPayList, but the answer is read in BaseData's shape.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 创建支付
     */
    public void queryCreatePayInfo(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                   final HttpCallback<Response<CreatePayInfoBean>> modelCallback) {
        // POST; the answer's data parses into CreatePayInfoBean.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 创建支付（RN 页面的订单）
     */
    public void queryCreatePayInfoSQ(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                     final HttpCallback<Response<CreatePayInfoBean>> modelCallback) {
        // Same request and callback type as queryCreatePayInfo; only the method name separates the
        // RN flow.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 订单详情：支付后查订单状态
     */
    public void requestOrderDetails(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                    final HttpCallback<Response<OrderDetailsInfoBean>> modelCallback) {
        // GET with params as the query; the only call in this class that does not POST.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }
}
