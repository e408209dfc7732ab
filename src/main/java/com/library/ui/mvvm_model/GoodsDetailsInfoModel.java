package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Goods details requests: the verify status, the service phone list and the coupons of a set of
 * goods, which other screens share, and the goods-details page's own calls (post and get, whose
 * endpoint comes in as url and whose answer type the callback names). The coupon calls name their
 * endpoints here; the others get theirs as baseUrl or url.
 */
public class GoodsDetailsInfoModel {

    public void requestVerifyStatus(LifecycleOwner lifecycle, String baseUrl,
                                    final HttpCallback<Response<UserVerifyStatusBean>> modelCallback) {
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    public void requestPhoneList(LifecycleOwner lifecycle, String baseUrl,
                                 final HttpCallback<Response<List<String>>> modelCallback) {
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    //优惠券列表，params: skuList
    public void queryCouponList(TreeMap<String, Object> params, LifecycleOwner lifecycle,
                                final HttpCallback<BaseData<CouponListBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, HttpApi.COUPON_LIST);
    }

    //领取优惠券，params: couponId
    public void receiveCoupon(TreeMap<String, Object> params, LifecycleOwner lifecycle,
                              final HttpCallback<BaseData<CouponReceiveBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, HttpApi.RECEIVE_COUPON);
    }

    public <T> void post(Map<String, ?> params, LifecycleOwner lifecycle, String url, final HttpCallback<T> modelCallback) {
        NetSubscription.subscription((Map<String, Object>) params, lifecycle, modelCallback, RHttp.Method.POST, url);
    }

    public <T> void get(Map<String, Object> params, LifecycleOwner lifecycle, String url, final HttpCallback<T> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, url);
    }
}
