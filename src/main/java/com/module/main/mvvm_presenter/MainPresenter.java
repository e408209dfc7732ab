/*
 * Issues the main page's background requests and sends each successful reply either to the view or
 * into the BaseAppLoader singleton. attachView starts the search and buyer config requests, whose
 * results go to BaseAppLoader. The page calls the address tree, pay setting, cart count and
 * version requests, which answer through MainUiView. Each request is given the view's lifecycle
 * owner. The view callbacks check isAttached first, because a reply can arrive after the view is
 * gone.
 */
package com.module.main.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.utils.GsonUtils;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;
import com.module.main.mvvm_view.MainUiView;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_model.SettingModel;

/**
 * 主页面启动时的后台请求：地址树、支付设置、购物车数量、最新版本配置，以及整个应用共用的
 * 搜索配置和买家端配置（主页面一创建就加载，存入 BaseAppLoader）。
 * 都是静默请求：失败（未登录、网络错误）时不提示，页面保持原样。
 */
public class MainPresenter extends MVVMPresenter<MainUiView> {

    @Override
    public void attachView(MainUiView view) {
        super.attachView(view);
        // Both calls read getView() when they start, so they come after super.attachView.
        requestSearchConfig();
        requestBuyerConfig();
    }

    /**
     * 搜索配置（列表展示类型、售罄标识、推荐商品）
     */
    public void requestSearchConfig() {
        NetSubscription.subscription(getView().getLifecycleOwner(), new HttpCallback<Response<SearchConfigResVO>>() {
            @Override
            public void onSuccess(Response<SearchConfigResVO> response) {
                // Only a successful response replaces configResVO; otherwise the field keeps
                // whatever it held.
                if (response.isISuccess()) {
                    BaseAppLoader.getInstance().configResVO = response.getData();
                }
            }

            @Override
            public void onError(Object errorCode, String error) {
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.GET_SEARCH_CONFIG);
    }

    /**
     * 买家端配置（是否异步下单）
     */
    public void requestBuyerConfig() {
        NetSubscription.subscription(getView().getLifecycleOwner(), new HttpCallback<Response<BuyerConfigRes>>() {
            @Override
            public void onSuccess(Response<BuyerConfigRes> response) {
                // The same rule applies to buyerConfigRes: a failed response leaves the stored
                // value unchanged.
                if (response.isISuccess()) {
                    BaseAppLoader.getInstance().buyerConfigRes = response.getData();
                }
            }

            @Override
            public void onError(Object errorCode, String error) {
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.GET_BUYER_CONFIG);
    }

    /**
     * 地址树状结构，整个应答原样交给页面保存
     */
    public void requestDownAddressTree(TreeMap<String, Object> map) {
        // The callback takes the raw body as a String so the page can keep the full JSON.
        NetSubscription.subscription(map, getView().getLifecycleOwner(), new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply after detach would reach a view that is gone, so it is dropped.
                if (!isAttached()) return;
                // The body is parsed into a raw Response only to read its success flag; the page
                // still receives the original string.
                if (GsonUtils.jsonToBean(result, Response.class).isISuccess()) {
                    getView().onDownAddressSucceed(result);
                }
            }

            @Override
            public void onError(Object errorCode, String error) {
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.GET_ADDRESS_TREE);
    }

    /**
     * 支付设置
     */
    public void requestCheckPaySetting() {
        NetSubscription.subscription(getView().getLifecycleOwner(), new HttpCallback<Response<PaySettingBean>>() {
            @Override
            public void onSuccess(Response<PaySettingBean> response) {
                if (!isAttached()) return;
                // Only the data part is passed on, and a failed response reaches no view callback.
                if (response.isISuccess()) {
                    getView().onCheckPrivateSuccess(response.getData());
                }
            }

            @Override
            public void onError(Object errorCode, String error) {
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.PAY_SETTING);
    }

    /**
     * 购物车商品数量
     */
    public void requestShoppingCartCount(TreeMap<String, Object> map) {
        // The caller's map is sent as the request parameters.
        NetSubscription.subscription(map, getView().getLifecycleOwner(), new HttpCallback<Response<ShoppingCartItemCountBean>>() {
            @Override
            public void onSuccess(Response<ShoppingCartItemCountBean> response) {
                if (!isAttached()) return;
                if (response.isISuccess()) {
                    getView().onShoppingCartCount(response.getData());
                }
            }

            @Override
            public void onError(Object errorCode, String error) {
            }

            @Override
            public void onCancel() {
            }
        }, RHttp.Method.GET, HttpApi.SHOPPING_CART_ITEM_COUNT);
    }

    /**
     * 最新版本配置（与设置页同一个配置文件）
     */
    public void appVersionConfig() {
        // The version request goes through SettingModel from module.bbmalls.me, obtained from
        // ModelFactory. Its result has no success check and is passed to the view as it arrives.
        ModelFactory.getModel(SettingModel.class).appVersionConfig(getView().getLifecycleOwner(),
                new HttpCallback<AppUpdateConfigRes>() {
                    @Override
                    public void onSuccess(AppUpdateConfigRes result) {
                        if (!isAttached()) return;
                        getView().appVersionConfigSuccess(result);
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
