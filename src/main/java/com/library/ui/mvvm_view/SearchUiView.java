/*
 * Callbacks for a search screen that receive home-page data, hot keywords, recommended goods,
 * keyword completion, search history, history deletion and member status. Most results have a
 * matching error method taking an object and a message, and showToast does nothing by default.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;

import java.util.List;

public interface SearchUiView extends ICommonView {

    default void showToast(String msg) {

    }

    //获取主页管理器  requestHomePager
    void onSuccess(HomePagerManagerBean homePagerManagerBean, int pageIndex);

    //获取关键字列表 queryRandonRecommendListV2
    void onKeyWordsListSuccess(List<SearchHotBean>  result);

    /**
     * The hot keywords arrive as a list of SearchHotBean objects rather than a wrapper bean.
     */
    void onKeyWordsListError(Object listBeans, String errorMsg);

    //获取推荐商品  requestRecommendGoodsList
    void requestRecommendGoodsListSuccess(PageSelectItemShowDTO pageSelectItemShowDTOS);

    /**
     * The first argument is named pageIndex but is typed Object, so the implementer must check its
     * type before using it as a page number.
     */
    void requestRecommendGoodsListFailed(Object pageIndex, String msg);

    /**
     * 搜索关键字联想   searchKeyWordComplete
     */
    void onSearchKeyWordCompleteSuccess(SearchKeysWordsListBean keysWordsListBean);

    void onSearchKeyWordCompleteError(Object o, String msg);


    /**
     * 获取搜索历史记录
     * getSearchHistory
     */
    void onSearchHistoryListSuccess(SearchHistoryMangerBean historyMangerBean);

    void onSearchHistoryListError(Object o, String msg);

    /**
     * deletedSearchHistory
     * 删除搜索历史记录
     */
    void onDeleteHistorySuccess(Response response);

    /**
     * The success method gets the raw Response, so it must read any result flag itself.
     */
    void onDeleteHistoryError(Object o, String msg);

    /**
     * 获取会员状态
     */
    void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean userStatusBean);

}
