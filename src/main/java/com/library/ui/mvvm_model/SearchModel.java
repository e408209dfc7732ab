/*
 * Handles search-related requests. Four methods forward to NetSubscription.subscription with the
 * caller's endpoint, while the home-page request builds its own RHttp request. That request always
 * carries an id chosen by UrlFormatUtil.isRelease() and is sent against
 * HttpApi.BASE_URL_HOME_INDEX, with the passed baseUrl used as the API path. No fields are held,
 * so the calls are independent.
 */
package com.library.ui.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;
import com.library.ui.utils.UrlFormatUtil;

import java.util.List;
import java.util.TreeMap;

public class SearchModel {

    /**
     * 查询用户搜索历史
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void querySearchHistoryList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                       final HttpCallback<Response<SearchHistoryMangerBean>> modelCallback) {
        // History is queried by POST with whatever params the caller supplies.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 关键字联想 收索
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void queryKeyWordsComplete(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                      final HttpCallback<Response<SearchKeysWordsListBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    /**
     * 关键字搜索 列表
     *
     * @param params
     * @param lifecycle
     * @param modelCallback
     */
    public void queryKeyWordsList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                  final HttpCallback<Response<List<SearchHotBean>>> modelCallback) {
        // Unlike the other search queries, this one is a GET with params, and its payload is a
        // list of SearchHotBean.
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }

    /**
     * 删除历史记录
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void queryDeleteHistory(LifecycleOwner lifecycle, String baseUrl,
                                   final HttpCallback<Response> modelCallback) {
        // Deletion is issued as a GET with no parameters, so the endpoint alone determines what is
        // removed.
        NetSubscription.subscription(lifecycle, modelCallback, RHttp.Method.GET, baseUrl);
    }


    /**
     * 获取首页信息
     *
     * @param lifecycle
     * @param modelCallback
     */
    public void requestHomePageInfo(LifecycleOwner lifecycle, String baseUrl,
                                    final HttpCallback<Response<HomePagerManagerBean>> modelCallback) {
        // A fresh map is created for each call, so an id never carries over between requests.
        TreeMap<String, Object> params = new TreeMap<>();
        // The release flag decides which id is sent, and each branch leaves exactly one value
        // under the key.
        if (UrlFormatUtil.isRelease()) {
            params.put("id", "6227487c396d3b001e69a440");
        } else {
            // TreeMap.put replaces the value of an existing key, so after these three puts only
            // the last id remains in params.
            params.put("id", "624664e6459286001daa4ee9");
            params.put("id", "637590513207710032e0cea8");
            params.put("id", "6397dac2f5d0b00033bf3203");

        }
        // Built directly with RHttp, setting HttpApi.BASE_URL_HOME_INDEX as the base address and
        // the caller's baseUrl as the API path.
        RHttp.Builder builder = new RHttp.Builder();
        builder.addParameter(params);
        // The method, base address, path and lifecycle owner are all set before build(), and
        // execute() then delivers the result to modelCallback.
        builder.setMethod(RHttp.Method.GET)
                .baseUrl(HttpApi.BASE_URL_HOME_INDEX).apiUrl(baseUrl).lifecycle(lifecycle).build().execute(modelCallback);
    }


}
