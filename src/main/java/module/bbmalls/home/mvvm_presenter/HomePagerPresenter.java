/*
 * Sends the home tab's requests and hands each answer to the attached HomePagerMvvmView. Every
 * callback that reaches the view first checks isAttached, so an answer arriving after the view has
 * gone is dropped. The page and message-count requests report both refusals and failures to the
 * view. The default word is passed on even when refused, leaving the check to the view. The
 * pop-up, floor and floor-goods requests report only successful answers with data, and stay silent
 * otherwise.
 */
package module.bbmalls.home.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.ViewPopUpListBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;
import com.library.ui.mvvm_model.GoodsListModel;
import com.library.ui.mvvm_model.SearchModel;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.home.bean.HomeDefaultWordBean;
import module.bbmalls.home.bean.HomeFloorBean;
import module.bbmalls.home.mvvm_view.HomePagerMvvmView;

/**
 * Description : 首页的数据请求
 */
public class HomePagerPresenter extends MVVMPresenter<HomePagerMvvmView> {

    /**
     * 获取首页装修数据
     */
    public void requestHomePageInfo() {
        // A refusal and a network failure both go to onError, so the fragment stops its refresh
        // either way.
        ModelFactory.getModel(SearchModel.class).requestHomePageInfo(getView().getLifecycleOwner(), HttpApi.HOME_INDEX,
                new HttpCallback<Response<HomePagerManagerBean>>() {
                    @Override
                    public void onSuccess(Response<HomePagerManagerBean> response) {
                        if (!isAttached()) return;
                        if (response.isISuccess()) {
                            getView().onSuccess(response.getData());
                        } else {
                            getView().onError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        if (isAttached()) {
                            getView().onError(error);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 搜索默认关键词
     */
    public void requestDefaultWordlist() {
        NetSubscription.subscription(getView().getLifecycleOwner(), new HttpCallback<Response<List<HomeDefaultWordBean>>>() {
            @Override
            public void onSuccess(Response<List<HomeDefaultWordBean>> response) {
                if (!isAttached()) return;
                // The whole response is passed on, refused or not; onDefaultWordlistSucceed checks
                // isSuccess itself.
                getView().onDefaultWordlistSucceed(response);
            }

            @Override
            public void onError(Object errorCode, String error) {
                if (isAttached()) {
                    getView().onDefaultWordlistError(errorCode, error);
                }
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.GET_DEFAULT_KEY_WORDS_LIST);
    }

    /**
     * 未读消息统计
     */
    public void requestMessageCount() {
        NetSubscription.subscription(getView().getLifecycleOwner(), new HttpCallback<Response<MessageCenterBean>>() {
            @Override
            public void onSuccess(Response<MessageCenterBean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().onMessageCountSucceed(response.getData());
                } else {
                    // A refusal is reported with the response's own code and message, through the
                    // same callback a network failure uses.
                    getView().onMessageCountError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object errorCode, String error) {
                if (isAttached()) {
                    getView().onMessageCountError(errorCode, error);
                }
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.GET_MESSAGE_COUNT);
    }

    /**
     * 弹窗广告列表
     */
    public void requestViewPopUpList() {
        // The fragment calls this once, from initView. The list that comes back replaces any
        // adverts still waiting.
        NetSubscription.subscription(getView().getLifecycleOwner(), new HttpCallback<Response<List<ViewPopUpListBean>>>() {
            @Override
            public void onSuccess(Response<List<ViewPopUpListBean>> response) {
                // Only a list to show is handed on; a refusal or an error shows no advert.
                if (!isAttached() || !response.isSuccess() || response.getData() == null) return;
                getView().onViewPopUpListSucceed(response.getData());
            }

            @Override
            public void onError(Object errorCode, String error) {
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.GET_VIEW_POP_UP_LIST);
    }

    /**
     * 首页展示的分类楼层
     */
    public void requestClassFloorIsShow() {
        // The fragment calls this after each page load. A non-null list is passed on even when
        // empty, and it then clears the floors shown.
        NetSubscription.subscription(getView().getLifecycleOwner(), new HttpCallback<Response<List<HomeFloorBean>>>() {
            @Override
            public void onSuccess(Response<List<HomeFloorBean>> response) {
                // Only a successful answer with data reaches the view, so a refused or failed
                // answer leaves the floors already shown as they are.
                if (!isAttached() || !response.isSuccess() || response.getData() == null) return;
                getView().onClassFloorIsShowSucceed(response.getData());
            }

            @Override
            public void onError(Object errorCode, String error) {
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.GET_CLASS_FLOOR_SHOW);
    }

    /**
     * 根据类目查询热销商品（楼层商品）
     */
    public void selectSpuTypeShowSort(TreeMap<String, Object> requestParams) {
        // The parameters go to the goods-list model as given; the fragment sends leafCategoryId,
        // current and size.
        ModelFactory.getModel(GoodsListModel.class).requestGoodsList(requestParams, getView().getLifecycleOwner(),
                HttpApi.GET_ACTIVITY_SPU_BY_SETTING_ID, new HttpCallback<Response<GoodsListManagerBean>>() {
                    @Override
                    public void onSuccess(Response<GoodsListManagerBean> response) {
                        // Refused, data-less and failed answers do not reach the view in any way.
                        if (!isAttached() || !response.isSuccess() || response.getData() == null) return;
                        getView().selectSpuTypeShowSortSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
