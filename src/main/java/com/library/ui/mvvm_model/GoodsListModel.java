/*
 * Forwards goods-list requests to NetSubscription.subscription, passing the parameter map,
 * lifecycle owner, callback and endpoint path unchanged. Three of the calls expect a
 * GoodsListManagerBean and one expects a PageSelectItemShowDTO. All of them use POST except
 * viewRecommend, which uses GET. No fields are kept, so the calls are independent of one another.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

public class GoodsListModel {


    public void requestGoodsList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                 final HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    public void appRecommendGoods(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                  final HttpCallback<Response<PageSelectItemShowDTO>> modelCallback) {
        // This is the only call here whose result is parsed as a PageSelectItemShowDTO instead of
        // a goods list.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    public void viewRecommend(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                              final HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        // The only GET in this class; it still passes the caller's parameter map.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    public void queryCombinationSkuPageList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                            final HttpCallback<Response<GoodsListManagerBean>> modelCallback) {
        // Shares requestGoodsList's method and response type, so only the endpoint in baseUrl
        // tells the two apart.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }
}
