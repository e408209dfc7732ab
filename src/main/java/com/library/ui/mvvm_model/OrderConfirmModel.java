/*
 * Groups the network calls of an order-confirmation flow, each a single call to
 * NetSubscription.subscription with no local state. Callers supply the endpoint path as baseUrl,
 * except for queryBuyerInfo, which uses a fixed path. Methods without a parameter map use the
 * subscription overload that takes no params. Responses arrive wrapped either in BaseData or in
 * Response depending on the method, so a caller must unwrap whichever type its callback declares.
 * buyerOrderAsync and submitOrderAsync share both the POST method and the
 * BaseData<BuyerOrderAsync> result type.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.TreeMap;

public class OrderConfirmModel {
    /**
     * 订单确认
     *
     * @param params        参数信息
     * @param lifecycle
     * @param modelCallback
     */
    public void requestOrderData(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                 final HttpCallback<BaseData<OrderConfirmMangerBean>> modelCallback) {
        // POST whose result is wrapped in BaseData rather than Response, unlike requestSubmitOrder
        // below.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 订单确认省市区
     *
     * @param params        参数信息
     * @param lifecycle
     * @param modelCallback
     */
    public void requestBuyerOrderAddress(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                         final HttpCallback<BaseData<OrderConfirmAddressBean>> modelCallback) {
        // The only GET in this class that sends a parameter map.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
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
        // Uses the Response wrapper, so its callback is not interchangeable with the
        // BaseData-based ones above.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 订单确认-海淘-获取用户信息
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void requestUserTaxInfo(LifecycleOwner lifecycle, String baseUrl,
                                   final HttpCallback<Response<UserTaxOrderBean>> modelCallback) {
        // This overload sends no caller-supplied parameters, yet the request is still a POST.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 订单确认 可使用的优惠券 列表
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void requestMultCouponList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                      final HttpCallback<BaseData<CouponMultBean>> modelCallback) {
        // Coupon results come back inside BaseData, the same wrapper as the confirm-order data.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 预下单
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void buyerOrderAsync(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                final HttpCallback<BaseData<BuyerOrderAsync>> modelCallback) {

        // Identical call shape to submitOrderAsync; only the endpoint the caller passes
        // distinguishes the two.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 预下单提交
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void submitOrderAsync(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                 final HttpCallback<BaseData<BuyerOrderAsync>> modelCallback) {

        // Returns the same BuyerOrderAsync type as buyerOrderAsync, so one handler can process
        // either result.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 根据商品维度查询支持配送的物流公司列表
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void querySpecificLogisticsCompany(LifecycleOwner lifecycle, String baseUrl,
                                              final HttpCallback<Response<List<SpecificLogisticsCompanyBean>>> modelCallback) {
        // GET without params; the payload is a List inside Response, so callers iterate over the
        // companies it holds.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);

    }


    /**
     * 获取用户信息
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void queryBuyerInfo(LifecycleOwner lifecycle, final HttpCallback<Response<UserInfoBean>> modelCallback) {
        // The path is fixed here instead of being passed in, so changing the buyer-info endpoint
        // means editing this literal.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, "mall/bbmall-buyer-application/userInfo/app/queryBuyerInfo");

    }

}
