/*
 * Forwards three customs-declaration requests to NetSubscription.subscription without holding any
 * state. Each call passes the caller's parameter map, lifecycle owner, callback and endpoint path
 * unchanged. Only the HTTP method and the callback's response type differ: the identity lookup
 * uses GET, while saving the declaration and submitting the order use POST.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class CustomsInformationModel {

    /**
     * 用户可申报身份证明信息查询
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void queryIdCardNo(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                              final HttpCallback<Response<UserTaxOrderBean>> modelCallback) {
        // params is a TreeMap, so its entries iterate in sorted key order whatever order the
        // caller put them in.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }


    /**
     * 保存用户订单申报信息
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void requestSaveUserDeclareInfo(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                           final HttpCallback<Response> modelCallback) {
        // The callback uses the raw Response type, so no payload type is declared for the save
        // result.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 提交订单
     *
     * @param params         参数信息
     * @param lifecycle
     * @param modelCallback
     */
    public void requestSubmitOrder(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                   final HttpCallback<Response<SubmitOrderSuccessBean>> modelCallback) {
        // Same call shape as OrderConfirmModel.requestSubmitOrder: a POST with a
        // SubmitOrderSuccessBean payload.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }


}
