/*
 * Runs the goods details page's requests. Most go through model(), a GoodsDetailsInfoModel from
 * ModelFactory, as a post or get with an HttpApi path. The recommendations and combination list
 * use GoodsListModel, the default address uses OrderConfirmModel, and the guarantee builds an
 * RHttp request directly. Extra arguments such as type, from, expectPrice, the popups or index are
 * captured by the anonymous callbacks and handed back untouched, so the view can tell which flow
 * an answer belongs to. The presenter keeps no fields, so requests may overlap.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.PlatformAssure;
import com.library.ui.bean.goodsdetails.addcart.AddShoppingCartBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsSpuIdVo;
import com.library.ui.bean.goodsdetails.sku.ShortLinkResRpcDTO;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.bean.goodsdetails.sku.YunLuLoginUserBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;
import com.library.ui.mvvm_model.GoodsListModel;
import com.library.ui.mvvm_model.OrderConfirmModel;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every request of the goods details page. Each reads getView() when it starts, so the view must be
 * attached then; each answer is dropped once the view has gone. An answer with success false goes
 * to the error callback with its code and msg, as a failed request does; the requests whose view
 * has only a success callback drop both.
 */
public class GoodsDetailsInfoPresenter extends MVVMPresenter<GoodsDetailsInfoUiView> {

    /**
     * Looked up on each call rather than held in a field, so the presenter holds no model
     * reference.
     */
    private GoodsDetailsInfoModel model() {
        return ModelFactory.getModel(GoodsDetailsInfoModel.class);
    }

    //商品详情
    public void requestGoodsDetailsInfo(TreeMap<String, Object> params) {
        // POST of the caller's params to GOODS_DETAIL; on success only the data bean is passed on.
        model().post(params, getView().getLifecycleOwner(), HttpApi.GOODS_DETAIL, new HttpCallback<Response<GoodsDetailsBaseInfoBean>>() {
            @Override
            public void onSuccess(Response<GoodsDetailsBaseInfoBean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().onGoodsDetailsInfoSuccess(response.getData());
                } else {
                    getView().onGoodsDetailsInfoError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onGoodsDetailsInfoError(code, msg);
            }

            // Cancellation is ignored here and in every request below.
            @Override
            public void onCancel() {
            }
        });
    }

    //商品sku列表，type 原样交回
    public void requestGoodsDetailsSkuInfo(TreeMap<String, Object> params, int type) {
        // Both SKU entry points share requestSkuInfo and differ only in the path, so the view
        // tells them apart only by the type it passed.
        requestSkuInfo(params, type, HttpApi.GOODS_DETAIL_SKU);
    }

    //拼采商品详情：与sku列表同一回调
    public void combinedMiningActivityDetail(TreeMap<String, Object> params, int type) {
        requestSkuInfo(params, type, HttpApi.COMBINED_GOODS_DETAIL_SKU);
    }

    /**
     * type is captured by the callback and returned with success or error; for example, calling
     * with type 2 ends in requestGoodsDetailsSkuInfoSuccess(data, 2) or
     * onGoodsDetailsSkuInfoError(code, msg, 2).
     */
    private void requestSkuInfo(TreeMap<String, Object> params, int type, String url) {
        model().post(params, getView().getLifecycleOwner(), url, new HttpCallback<Response<GoodsDetailsSkuInfoBean>>() {
            @Override
            public void onSuccess(Response<GoodsDetailsSkuInfoBean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().requestGoodsDetailsSkuInfoSuccess(response.getData(), type);
                } else {
                    // type travels with a refusal too, so errors can be matched to the flow that
                    // asked.
                    getView().onGoodsDetailsSkuInfoError(response.getCode(), response.getMsg(), type);
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onGoodsDetailsSkuInfoError(code, msg, type);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //实名认证状态
    public void requestVerifyStatus() {
        // Uses the model's GET without params, with the endpoint supplied from here.
        model().requestVerifyStatus(getView().getLifecycleOwner(), HttpApi.GET_CHECK_USER_VERIFY_STATUS, new HttpCallback<Response<UserVerifyStatusBean>>() {
            @Override
            public void onSuccess(Response<UserVerifyStatusBean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().onCheckUserVerifyStatusSuccess(response.getData());
                } else {
                    getView().onCheckUserVerifyStatusError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onCheckUserVerifyStatusError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //购物车商品数量（未登录时无结果）
    public void requestShoppingCartCount(TreeMap<String, Object> params) {
        // GET with the caller's params as the query.
        model().get(params, getView().getLifecycleOwner(), HttpApi.SHOPPING_CART_ITEM_COUNT, new HttpCallback<Response<ShoppingCartItemCountBean>>() {
            @Override
            public void onSuccess(Response<ShoppingCartItemCountBean> response) {
                // Refusals and failures are both silent, since the view has only a count callback.
                if (isAttached() && response.isSuccess()) getView().onShoppingCartCount(response.getData());
            }

            @Override
            public void onError(Object code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //平台保障：门户的商品详情配置文件本身（不在 Response 中）
    public void requestGoodsGuarantee() {
        // Bypasses NetSubscription and builds the request itself on a separate base URL,
        // BASE_URL_HOME_INDEX, with PLAT_FORM_ASSURE as the api path.
        new RHttp.Builder().setMethod(RHttp.Method.GET)
                .baseUrl(HttpApi.BASE_URL_HOME_INDEX).apiUrl(HttpApi.PLAT_FORM_ASSURE)
                .lifecycle(getView().getLifecycleOwner()).build().execute(new HttpCallback<PlatformAssure>() {
                    @Override
                    public void onSuccess(PlatformAssure platformAssure) {
                        // The callback is typed on PlatformAssure itself with no envelope, so a
                        // null check stands in for isSuccess.
                        if (isAttached() && platformAssure != null) getView().onGoodsGuaranteeSuccess(platformAssure);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //未读消息数
    public void requestMessageCenterList() {
        // get needs a params map, so an empty TreeMap is passed and no query fields are sent.
        model().get(new TreeMap<>(), getView().getLifecycleOwner(), HttpApi.GET_MESSAGE_COUNT, new HttpCallback<Response<MessageCenterBean>>() {
            @Override
            public void onSuccess(Response<MessageCenterBean> response) {
                // Only a success reaches the view; a refusal or failure leaves the count callback
                // uncalled.
                if (isAttached() && response.isSuccess()) getView().onMessageCountSucceed(response.getData());
            }

            @Override
            public void onError(Object code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //同类推荐商品
    public void requestRecommendData(TreeMap<String, Object> params) {
        // Recommendations come from GoodsListModel.viewRecommend, with the path given here.
        ModelFactory.getModel(GoodsListModel.class).viewRecommend(params, getView().getLifecycleOwner(), HttpApi.GET_VIEW_RECOMMEND_GOODS, new HttpCallback<Response<GoodsListManagerBean>>() {
            @Override
            public void onSuccess(Response<GoodsListManagerBean> response) {
                // Needs success and non-null data; anything else, failures included, is dropped
                // silently.
                if (isAttached() && response.isSuccess() && response.getData() != null) getView().requestRecommendDataSuccess(response.getData());
            }

            @Override
            public void onError(Object code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //默认收货地址；type 与 selectSkuNum 原样交回
    public void requestBuyerOrderAddress(TreeMap params, int type, String selectSkuNum) {
        // The raw TreeMap goes through as given, and the answer uses the BaseData envelope, read
        // with getSuccess rather than isSuccess.
        ModelFactory.getModel(OrderConfirmModel.class).requestBuyerOrderAddress(params, getView().getLifecycleOwner(), HttpApi.GET_CONFIRM_ORDER_ADDRESS, new HttpCallback<BaseData<OrderConfirmAddressBean>>() {
            @Override
            public void onSuccess(BaseData<OrderConfirmAddressBean> response) {
                // type and selectSkuNum come back with the address; a refusal or failure produces
                // no callback.
                if (isAttached() && response.getSuccess()) getView().requestBuyerOrderAddressSuccess(response.getData(), type, selectSkuNum);
            }

            @Override
            public void onError(Object code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //按收货地址查运费、税费
    public void viewFeeMap(TreeMap<String, Object> params, int type) {
        // Fee lookup by POST; type returns only on success, since viewFeeMapError takes just code
        // and msg.
        model().post(params, getView().getLifecycleOwner(), HttpApi.GET_VIEW_FEE, new HttpCallback<Response<InfoDTOListBean>>() {
            @Override
            public void onSuccess(Response<InfoDTOListBean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().viewFeeMapSuccess(response.getData(), type);
                } else {
                    getView().viewFeeMapError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().viewFeeMapError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //组合商品（进货价），type 原样交回
    public void queryCombinationSkuPageList(TreeMap<String, Object> params, int type) {
        // Combination list through GoodsListModel, with QUERY_COMBINATION_SKU supplied here.
        ModelFactory.getModel(GoodsListModel.class).queryCombinationSkuPageList(params, getView().getLifecycleOwner(), HttpApi.QUERY_COMBINATION_SKU, new HttpCallback<Response<GoodsListManagerBean>>() {
            @Override
            public void onSuccess(Response<GoodsListManagerBean> response) {
                if (!isAttached()) return;
                // Null data counts as failure, so the error callback can receive the code and msg
                // of an envelope marked successful.
                if (response.isSuccess() && response.getData() != null) {
                    getView().queryCombinationSkuPageListSuccess(response.getData(), type);
                } else {
                    getView().queryCombinationSkuPageListError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().queryCombinationSkuPageListError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //优惠券列表
    public void requestCouponList(TreeMap<String, Object> params) {
        // queryCouponList fixes its own path, so none is passed; the answer uses BaseData.
        model().queryCouponList(params, getView().getLifecycleOwner(), new HttpCallback<BaseData<CouponListBean>>() {
            @Override
            public void onSuccess(BaseData<CouponListBean> response) {
                if (!isAttached()) return;
                if (response.getSuccess()) {
                    getView().onCouponListSuccess(response.getData());
                } else {
                    getView().onCouponListFailed(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onCouponListFailed(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //领取优惠券
    public void receiveCoupon(TreeMap<String, Object> params) {
        // receiveCoupon in the model also fixes its path; the answer is a BaseData of
        // CouponReceiveBean.
        model().receiveCoupon(params, getView().getLifecycleOwner(), new HttpCallback<BaseData<CouponReceiveBean>>() {
            @Override
            public void onSuccess(BaseData<CouponReceiveBean> response) {
                if (!isAttached()) return;
                if (response.getSuccess()) {
                    getView().onReceiveCouponSuccess(response.getData());
                } else {
                    // Only msg reaches the view on a refusal; the code is dropped here and in
                    // onError.
                    getView().onReceiveCouponFailed(response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onReceiveCouponFailed(msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //加入购物车
    public void requestAddShoppingCart(TreeMap<String, Object> params) {
        // Add to cart by POST to GOODS_ADD_CART; the data bean goes on only on success.
        model().post(params, getView().getLifecycleOwner(), HttpApi.GOODS_ADD_CART, new HttpCallback<Response<AddShoppingCartBean>>() {
            @Override
            public void onSuccess(Response<AddShoppingCartBean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().onAddShoppingCarSuccess(response.getData());
                } else {
                    getView().onAddShoppingCarError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onAddShoppingCarError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //单个商品的规格信息（批量采购、补货），from 原样交回
    public void queryGoodsSkuListByCspuIdList(TreeMap<String, Object> params, String from) {
        // Data is an untyped List of Map; from comes back only on success, not with errors.
        model().post(params, getView().getLifecycleOwner(), HttpApi.QUERY_CSPU_LIST, new HttpCallback<Response<List<Map>>>() {
            @Override
            public void onSuccess(Response<List<Map>> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().queryGoodsSkuListByCspuIdListSuccess(response.getData(), from);
                } else {
                    getView().queryGoodsSkuListByCspuIdListError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().queryGoodsSkuListByCspuIdListError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //期望成交价的参考价：回调给出参考价与用户的期望价
    public void checkExpectPrice(TreeMap<String, Object> params, String expectPrice) {
        // Only a success reaches the view, with the server's data and the expectPrice passed in;
        // refusals and failures are silent.
        model().post(params, getView().getLifecycleOwner(), HttpApi.CHECK_SUBMIT_DEMAND_PRICE, new HttpCallback<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isAttached() && response.isSuccess()) getView().checkExpectPriceSuccess(response.getData(), expectPrice);
            }

            @Override
            public void onError(Object code, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //提交采购需求
    public void demandInventoryApply(TreeMap<String, Object> params) {
        // The success callback takes no arguments, so the response data goes unused.
        model().post(params, getView().getLifecycleOwner(), HttpApi.SUBMIT_DEMAND, new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().demandInventoryApplySuccess();
                } else {
                    getView().demandInventoryApplyError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().demandInventoryApplyError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //提交议价：页面没有它的回调，结果以提示告知（成功时与提交需求同一句）
    public void submitNegotiation(TreeMap<String, Object> params) {
        model().post(params, getView().getLifecycleOwner(), HttpApi.SUBMIT_NEGOTIATION, new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                // A refusal shows the envelope's msg through the view's showToast, and a failure
                // shows onError's msg.
                if (isAttached()) getView().showToast(response.isSuccess() ? "提交成功" : response.getMsg());
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().showToast(msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //小程序码地址
    public void getMiniQrCodeUrl(TreeMap<String, String> params) {
        // params is a TreeMap<String, String>; post accepts Map<String, ?> and casts it, so the
        // same map object is sent with its String values.
        model().post(params, getView().getLifecycleOwner(), HttpApi.QUERY_QRCODE_URL, new HttpCallback<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().onGetMiniQrCodeUrl(response.getData());
                } else {
                    getView().onGetMiniQrCodeUrlError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onGetMiniQrCodeUrlError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //小程序页面短链，qrImgUrl 原样交回
    public void getAppShortUrl(TreeMap<String, Object> params, String qrImgUrl) {
        // qrImgUrl is returned with the short link, so the view gets both together; null data
        // counts as failure.
        model().post(params, getView().getLifecycleOwner(), HttpApi.QUERY_APP_SHORT_URL, new HttpCallback<Response<ShortLinkResRpcDTO>>() {
            @Override
            public void onSuccess(Response<ShortLinkResRpcDTO> response) {
                if (!isAttached()) return;
                if (response.isSuccess() && response.getData() != null) {
                    getView().onGetAppShortUrl(response.getData(), qrImgUrl);
                } else {
                    getView().onGetAppShortUrlError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().onGetAppShortUrlError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //是否已开好店
    public void queryShopOpen(TreeMap<String, Object> params) {
        // Data is a Boolean; a success with null data is still passed on as null.
        model().post(params, getView().getLifecycleOwner(), HttpApi.QUERY_SHOP_OPEN, new HttpCallback<Response<Boolean>>() {
            @Override
            public void onSuccess(Response<Boolean> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().queryShopOpenSuccess(response.getData());
                } else {
                    getView().queryShopOpenError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().queryShopOpenError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //好店登录（开店）
    public void lkbLogin(String userId) {
        // Builds its own one-entry map, xyUserId set to the given userId, instead of taking
        // params.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("xyUserId", userId);
        model().post(params, getView().getLifecycleOwner(), HttpApi.LKB_LOGIN, new HttpCallback<Response<YunLuLoginUserBean>>() {
            @Override
            public void onSuccess(Response<YunLuLoginUserBean> response) {
                if (!isAttached()) return;
                // Null data is treated like a refusal, so lkbLoginError may get a success
                // envelope's code and msg.
                if (response.isSuccess() && response.getData() != null) {
                    getView().lkbLoginStatusSuccess(response.getData());
                } else {
                    getView().lkbLoginError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().lkbLoginError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //sku 在好店中的 spuId；type 与两个弹窗原样交回
    public void skuId2SpuId(TreeMap<String, Object> params, int type, BottomGroundGoodsPop groundGoodsPop, BottomGroundGoodsListPricePop listPricePop) {
        // On success the view gets type and both popups; on error it gets only type and
        // groundGoodsPop, not listPricePop.
        model().post(params, getView().getLifecycleOwner(), HttpApi.SKU_TO_SPU, new HttpCallback<Response<MiniGoodsSpuIdVo>>() {
            @Override
            public void onSuccess(Response<MiniGoodsSpuIdVo> response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().skuId2SpuIdSuccess(response.getData(), type, groundGoodsPop, listPricePop);
                } else {
                    getView().skuId2SpuIdError(response.getCode(), response.getMsg(), type, groundGoodsPop);
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().skuId2SpuIdError(code, msg, type, groundGoodsPop);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //按加价方式计算售价；其余参数原样交回
    public void earnPriceCalForSet(TreeMap<String, Object> params, int type, BottomGroundGoodsPop groundGoodsPop,
                                   BottomGroundGoodsListPricePop listPricePop, int index, String number,
                                   boolean isBatch, boolean isEdValueDefault) {
        // All the extra arguments return only on success with non-null data; the error callback
        // gets code and msg alone.
        model().post(params, getView().getLifecycleOwner(), HttpApi.EARN_PRICE_CALFORSET, new HttpCallback<Response<YlEarnPriceCalForSetResultDTO>>() {
            @Override
            public void onSuccess(Response<YlEarnPriceCalForSetResultDTO> response) {
                if (!isAttached()) return;
                if (response.isSuccess() && response.getData() != null) {
                    getView().earnPriceCalForSetSuccess(response.getData(), type, groundGoodsPop, listPricePop, index, number, isBatch, isEdValueDefault);
                } else {
                    getView().earnPriceCalForSetError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().earnPriceCalForSetError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //上架并保存售价；spuId、两个弹窗与 source 原样交回
    public void goodsOperate(TreeMap<String, Object> params, String spuId, BottomGroundGoodsPop groundGoodsPop,
                             BottomGroundGoodsListPricePop listPricePop, int source) {
        // spuId, both popups and source come back on success; the raw Response type means no data
        // is read.
        model().post(params, getView().getLifecycleOwner(), HttpApi.GOODS_OPERATE, new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!isAttached()) return;
                if (response.isSuccess()) {
                    getView().goodsOperateSuccess(spuId, groundGoodsPop, listPricePop, source);
                } else {
                    getView().goodsOperateError(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Object code, String msg) {
                if (isAttached()) getView().goodsOperateError(code, msg);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
