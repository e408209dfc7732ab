/*
 * Sends the cart screen's network requests and passes each result back to the attached
 * ShoppingCardUiView. Each public method gets a model from ModelFactory and passes it the request
 * arguments, the view's lifecycle owner, usually an endpoint path, and an anonymous HttpCallback.
 * The callbacks check isAttached() before they use getView(), so a view that has detached gets no
 * results. getView() must be non-null when a request starts, because its lifecycle owner is read
 * before the call goes out. The presenter keeps no fields of its own.
 */
package module.bbmalls.shoppingcart.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;
import com.library.ui.mvvm_model.GoodsListModel;
import com.library.ui.mvvm_model.SearchModel;

import java.util.TreeMap;

import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;
import module.bbmalls.shoppingcart.mvvm_model.ShoppingCardModel;
import module.bbmalls.shoppingcart.mvvm_view.ShoppingCardUiView;

/**
 * Description : 购物车的数据请求向
 */
public class ShoppingCardPresenter extends MVVMPresenter<ShoppingCardUiView> {

    /*用户审核识别*/
    public void requestVerifyStatus() {
        // Gets the user's verification status from GoodsDetailsInfoModel; the request takes no
        // arguments, and onCancel does nothing.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus",
                new HttpCallback<Response<UserVerifyStatusBean>>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSuccess(Response<UserVerifyStatusBean> object) {
                        if (!isAttached())
                            return;
                        // object.getData() is passed on without a null check, so the view may
                        // receive null.
                        getView().requestVerifyStatusSuccess(object.getData());
                    }

                    @Override
                    public void onError(Object errorCode, String errorMessage) {
                        if (isAttached()) {
                            getView().onCheckUserVerifyStatusError(errorCode, errorMessage);
                        }
                    }
                });
    }

    //获取购物车列表
    public void requestShoppingCartList(TreeMap<String, Object> mArgs) {
        // Sends mArgs to the cart-list endpoint; a TreeMap iterates its keys in sorted order.
        ModelFactory.getModel(ShoppingCardModel.class).
                requestShoppingCartList(mArgs, getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/shopping/cart/app/getCartList",
                        new HttpCallback<Response<ShoppingCartManagerBean>>() {
                            @Override
                            public void onSuccess(Response<ShoppingCartManagerBean> object) {
                                if (!isAttached())
                                    return;
                                // Hands the ShoppingCartManagerBean payload to the view unchecked.
                                getView().requestShoppingCartListSuccess(object.getData());
                            }

                            @Override
                            public void onError(Object errorCode, String errorMessage) {
                                // Dismisses the loading indicator before the attach check, so it
                                // closes even if the view has gone; this success path does not
                                // dismiss it.
                                LoadingManager.get().dismissLoading();
                                if (isAttached()) {
                                    getView().onQueryShoppingCartListError(errorCode, errorMessage);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    //删除购物车商品
    public void requestDeleteShoppingCartGoods(TreeMap<String, Object> mArgs) {
        // Sends the SKU deletion arguments in mArgs; the reply uses the same
        // ShoppingCartManagerBean type as the cart list.
        ModelFactory.getModel(ShoppingCardModel.class).
                requestDeleteShoppingCartSku(mArgs, getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/shopping/cart/deleteSku",
                        new HttpCallback<Response<ShoppingCartManagerBean>>() {
                            @Override
                            public void onSuccess(Response<ShoppingCartManagerBean> object) {
                                if (!isAttached())
                                    return;
                                getView().onDeleteGoodsSuccess(object.getData());
                            }

                            @Override
                            public void onError(Object errorCode, String errorMessage) {
                                if (isAttached()) {
                                    // Both failure values, errorCode and errorMessage, reach the
                                    // view.
                                    getView().onDeleteGoodsError(errorCode, errorMessage);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    //更新商品数量
    public void updateQuantity(TreeMap<String, Object> mArgs) {
        // Sends a quantity change; as with deletion, the reply is read as a
        // ShoppingCartManagerBean.
        ModelFactory.getModel(ShoppingCardModel.class)
                .updateQuantity(mArgs, getView().getLifecycleOwner(),
                        "mall/bbmall-buyer-application/shopping/cart/updateQuantity",
                        new HttpCallback<Response<ShoppingCartManagerBean>>() {
                            @Override
                            public void onSuccess(Response<ShoppingCartManagerBean> object) {
                                if (!isAttached())
                                    return;
                                getView().updateQuantitySuccess(object.getData());
                            }

                            @Override
                            public void onError(Object errorCode, String errorMessage) {
                                if (isAttached()) {
                                    // Failures go to onDeleteGoodsError, the same view callback
                                    // that deletion failures use.
                                    getView().onDeleteGoodsError(errorCode, errorMessage);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    //请求优惠券信息
    public void requestCouponList(TreeMap<String, Object> mArgs) {
        // No endpoint path is passed from here, and the result is wrapped in BaseData rather than
        // Response.
        ModelFactory.getModel(GoodsDetailsInfoModel.class)
                .queryCouponList(mArgs, getView().getLifecycleOwner(),
                        new HttpCallback<BaseData<CouponListBean>>() {
                            @Override
                            public void onSuccess(BaseData<CouponListBean> object) {
                                if (!isAttached())
                                    return;
                                // The coupon list payload is forwarded without a null check.
                                getView().onCouponListSuccess(object.getData());
                            }

                            @Override
                            public void onError(Object errorCode, String errorMessage) {
                                if (isAttached()) {
                                    getView().onCouponListFailed(errorCode, errorMessage);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    //领取优惠券
    public void receiveCoupon(TreeMap<String, Object> mArgs) {
        // Claims a coupon through GoodsDetailsInfoModel with the arguments in mArgs, again with a
        // BaseData result.
        ModelFactory.getModel(GoodsDetailsInfoModel.class)
                .receiveCoupon(mArgs, getView().getLifecycleOwner(),
                        new HttpCallback<BaseData<CouponReceiveBean>>() {
                            @Override
                            public void onSuccess(BaseData<CouponReceiveBean> object) {
                                if (!isAttached())
                                    return;
                                // A completed call with null data counts as a failure, and the
                                // server message goes to onReceiveCouponFailed. Joining it to ""
                                // turns a null message into the text "null".
                                if (object.getData() == null) {
                                    getView().onReceiveCouponFailed("" + object.getMsg());
                                } else {
                                    getView().onReceiveCouponSuccess(object.getData());
                                }
                            }

                            @Override
                            public void onError(Object errorCode, String errorMessage) {
                                if (isAttached()) {
                                    // Only the message is forwarded; errorCode is dropped, because
                                    // onReceiveCouponFailed takes a single string.
                                    getView().onReceiveCouponFailed(errorMessage);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
    }

    /**
     * 获取native层的接口数据
     */
    public void requestHomePageInfo(int customerType) {
        // customerType is not sent with the request; the callback captures it and hands it back
        // with the result.
        ModelFactory.getModel(SearchModel.class).requestHomePageInfo(getView().getLifecycleOwner(),
                "page/getNativeConfig",
                new HttpCallback<Response<HomePagerManagerBean>>() {

                    @Override
                    public void onCancel() {

                    }

                    // Errors are ignored here, so the view gets no failure callback for this
                    // request.
                    @Override
                    public void onError(Object errorCode, String errorMessage) {

                    }

                    @Override
                    public void onSuccess(Response<HomePagerManagerBean> object) {
                        if (!isAttached())
                            return;
                        // Only responses whose isISuccess() is true reach the view; any others are
                        // dropped with no callback.
                        if (object.isISuccess())
                            getView().requestHomePageInfoSuccess(object.getData(), customerType);
                    }
                });
    }

    /*请求推荐商品*/
    public void requestRecommendGoods(TreeMap<String, Object> mArgs) {
        // Requests recommended goods from GoodsListModel with the arguments in mArgs.
        ModelFactory.getModel(GoodsListModel.class).appRecommendGoods(mArgs, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/indexPageShow/app/recommendGoods",
                new HttpCallback<Response<PageSelectItemShowDTO>>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object errorCode, String errorMessage) {
                        // Returns early when detached; in effect this is the same attach guard the
                        // other handlers use.
                        if (!isAttached())
                            return;
                        getView().requestRecommendGoodsListFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(Response<PageSelectItemShowDTO> object) {
                        if (!isAttached())
                            return;
                        // A null payload is dropped without calling either the success or the
                        // failure view callback.
                        if (null == object.getData()) {
                            return;
                        }
                        getView().requestRecommendGoodsListSuccess(object.getData());
                    }
                });
    }
}
