/*
 * Forwards an order's logistics query to NetSubscription.subscription as one GET with the caller's
 * params, reusing the order details endpoint.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

/**
 * An order's shipments: its details asked for with the logistics tab type (tabType 4).
 */
public class LogisticsDetailsModel {

    public void requestLogisticsDetails(TreeMap<String, Object> params, LifecycleOwner lifecycle,
                                        final HttpCallback<Response<LogisticsManagerBean>> modelCallback) {
        // Adds nothing to params, so whatever selects the logistics view must already be in them;
        // the path is shared with the order details request.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, HttpApi.GET_ORDER_LIST_DETAILS);
    }
}
