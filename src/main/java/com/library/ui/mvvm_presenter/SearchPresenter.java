/*
 * Backs the search screen: it loads and clears the user's search history, fetches hot keywords and
 * keyword suggestions, loads a native home page config, checks the user's verification status and
 * fetches recommended goods. Requests go through SearchModel, GoodsDetailsInfoModel and
 * GoodsListModel, each tied to the view's lifecycle owner. Every success callback checks
 * isAttached() first. The home page and verification requests ignore errors, and no method reacts
 * to cancellation.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;
import com.library.ui.mvvm_model.GoodsListModel;
import com.library.ui.mvvm_model.SearchModel;
import com.library.ui.mvvm_view.SearchUiView;

import java.util.List;
import java.util.TreeMap;

/**
 *搜索功能
 */

public class SearchPresenter extends MVVMPresenter<SearchUiView> {

    /**
     * 搜索历史记录查询接口
     * @param treeMap1
     */
    public void requestSearchHistory(final TreeMap<String, Object> treeMap1){
        // The view gets only the inner SearchHistoryMangerBean, and failures go to their own
        // onSearchHistoryListError.
        ModelFactory.getModel(SearchModel.class).querySearchHistoryList(treeMap1, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/indexPageShow/app/searchHistoryList", new HttpCallback<Response<SearchHistoryMangerBean>>() {
                    @Override
                    public void onSuccess(Response<SearchHistoryMangerBean> searchHistoryMangerBeanIBaseData) {
                        if (!isAttached()) return;
                        getView().onSearchHistoryListSuccess(searchHistoryMangerBeanIBaseData.getData());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onSearchHistoryListError(error, errorMsg);
                    }
                });
    }

    /**
     * 搜索关键字联想查询
     * @param treeMap1
     * @param url 请求地址
     */
    public void requestSearchKeyWordComplete(final TreeMap<String, Object> treeMap1, String url) {
        // Unlike the other requests here, the path comes from the caller. The caller chooses the
        // endpoint, while replies land in the onSearchKeyWordComplete callbacks.
        ModelFactory.getModel(SearchModel.class).queryKeyWordsComplete(treeMap1, getView().getLifecycleOwner(),
                url, new HttpCallback<Response<SearchKeysWordsListBean>>() {
                    @Override
                    public void onSuccess(Response<SearchKeysWordsListBean> searchKeysWordsListBeanIBaseData) {
                        if (!isAttached()) return;
                        getView().onSearchKeyWordCompleteSuccess(searchKeysWordsListBeanIBaseData.getData());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onSearchKeyWordCompleteError(error, errorMsg);
                    }
                });
    }

    /**
     * 搜索热词
     * @param treeMap1
     */
    public void requestHotKeyWords(final TreeMap<String, Object> treeMap1) {
        // The hot keyword list is passed on as the raw List from getData(), with no empty check.
        ModelFactory.getModel(SearchModel.class).queryKeyWordsList(treeMap1, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/indexPageShow/app/keyWordlist", new HttpCallback<Response<List<SearchHotBean>>>() {
                    @Override
                    public void onSuccess(Response<List<SearchHotBean>> hotList) {
                        if (!isAttached()) return;
                        getView().onKeyWordsListSuccess(hotList.getData());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onKeyWordsListError(error, errorMsg);
                    }
                });
    }

    /**
     * 删除搜索历史接口
     */
    public void requestDeleteHistory() {
        // No parameters are sent, and the full Response reaches onDeleteHistorySuccess. A failure
        // is reported through onKeyWordsListError, the same handler requestHotKeyWords uses, so
        // the view handles both failures in one place.
        ModelFactory.getModel(SearchModel.class).queryDeleteHistory(getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/indexPageShow/cleanUserHistoryList", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response hotList) {
                        if (!isAttached()) return;
                        getView().onDeleteHistorySuccess(hotList);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onKeyWordsListError(error, errorMsg);
                    }
                });
    }


    /**
     * customerType is not sent. It is captured and passed back to onSuccess with the config, so
     * the view gets the value it asked with.
     */
    public void requestHomePageInfo(final int customerType) {
        ModelFactory.getModel(SearchModel.class).requestHomePageInfo(getView().getLifecycleOwner(), "page/getNativeConfig"
                   , new HttpCallback<Response<HomePagerManagerBean>>() {
            @Override
            public void onSuccess(Response<HomePagerManagerBean> result) {
                if (!isAttached()) return;
                // Only a reply flagged successful reaches the view. When isISuccess() is false
                // nothing is called, so the view gets neither data nor an error.
                if (result.isISuccess()) {
                    getView().onSuccess(result.getData(), customerType);
                }
            }

            @Override
            public void onCancel() {

            }

            // Transport errors are dropped too, so a failed config load leaves the view untouched.
            @Override
            public void onError(Object error, String message) {

            }
        });
    }


    public void requestVerifyStatus() {
        // Verification status is fetched through GoodsDetailsInfoModel, not SearchModel, with no
        // parameters.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus", new HttpCallback<Response<UserVerifyStatusBean>>() {
            @Override
            public void onSuccess(Response<UserVerifyStatusBean> userVerifyStatusBean) {
                if (!isAttached()) return;
                getView().onCheckUserVerifyStatusSuccess(userVerifyStatusBean.getData());
            }

            @Override
            public void onCancel() {

            }

            // Errors are ignored, so the view gets no callback when the status check fails.
            @Override
            public void onError(Object error, String message) {

            }
        });
    }

    /**
     * 猜你喜欢的商品推荐列表
     * @param treeMap1
     */
    public void requestRecommendGoodsList(TreeMap<String, Object> treeMap1) {
        // Recommended goods come from GoodsListModel, with the caller's map as the request
        // parameters.
        ModelFactory.getModel(GoodsListModel.class).appRecommendGoods(treeMap1, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/indexPageShow/app/recommendGoods", new HttpCallback<Response<PageSelectItemShowDTO>>() {
                    @Override
                    public void onSuccess(Response<PageSelectItemShowDTO> pageSelectItemShowDTOIBaseData) {
                        if (!isAttached()) return;
                        PageSelectItemShowDTO data = pageSelectItemShowDTOIBaseData.getData();
                        // A reply whose data is null ends here silently, and the view gets neither
                        // the success nor the failed callback. A transport error, by contrast,
                        // reaches requestRecommendGoodsListFailed.
                        if (data == null) return;
                        getView().requestRecommendGoodsListSuccess(data);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (!isAttached()) return;
                        getView().requestRecommendGoodsListFailed(error, errorMsg);
                    }
                });
    }
}
