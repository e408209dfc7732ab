/*
 * Makes two after-sales calls through NetSubscription.subscription. The first is a GET without
 * params that yields a list of ApplyReasonVO inside Response. The second is a POST carrying the
 * caller's TreeMap, whose result is a raw Response.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.ApplyReasonVO;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

/**
 * 申请售后
 */
public class OrderReverseModel {


    /**
     * 获取售后原因
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void getApplyReason(LifecycleOwner lifecycle, String baseUrl, final HttpCallback<Response<List<ApplyReasonVO>>> modelCallback) {
        // The reasons come back as a List, so the caller can present them for selection before
        // building the work-order params.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    /**
     * 订单申请售后
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void createWorkOrder(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                final HttpCallback<Response> modelCallback) {
        // Sends only what the caller placed in params; nothing is added here.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }
}
