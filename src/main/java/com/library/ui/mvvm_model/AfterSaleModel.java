/*
 * Wraps four after-sale endpoints, each as one call to NetSubscription.subscription. Each call
 * passes the caller's LifecycleOwner and callback through as given and adds only the HTTP method
 * and a fixed HttpApi path. No state is kept, so the calls are independent and may come in any
 * order: the list and carrier reads use GET, and revoking and back-filling use POST.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

/**
 * After-sale requests: the list, revoking one, and its return shipment (carriers, filling it in).
 */
public class AfterSaleModel {

    /**
     * 售后列表（分页，可按订单编号）
     */
    public void requestAfterSaleList(TreeMap<String, Object> params, LifecycleOwner lifecycle,
                                     final HttpCallback<Response<AfterSaleManagerBean>> modelCallback) {
        // GET, so the TreeMap is handed over as the list request's query parameters.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, HttpApi.GET_AFTER_SALE_LIST);
    }

    /**
     * 撤销售后
     */
    public void requestRevokeAfterSaleOrder(TreeMap<String, Object> params, LifecycleOwner lifecycle,
                                            final HttpCallback<Response> modelCallback) {
        // POST, since revoking changes an order; the callback is typed on the bare Response with
        // no data bean.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, HttpApi.REVOKE_AFTER_SALE_ORDER);
    }

    /**
     * 物流公司
     */
    public void requestShoppingCompanyList(LifecycleOwner lifecycle,
                                           final HttpCallback<Response<List<ShoppingCompanyListBean>>> modelCallback) {
        // Uses the overload without params, because the carrier list request takes no input.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, HttpApi.GET_LOGISTIC_COMPANY);
    }

    /**
     * 回填退货物流
     */
    public void requestAddExpressBill(TreeMap<String, Object> params, LifecycleOwner lifecycle,
                                      final HttpCallback<Response> modelCallback) {
        // POST with the caller's params; like revoke, only the bare Response envelope comes back.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, HttpApi.BACK_FILL_LOGISTIC);
    }
}
