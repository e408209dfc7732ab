/*
 * Runs the order-confirmation screen's network calls. Each public method fetches an
 * OrderConfirmModel from ModelFactory and sends the given parameters to a fixed server path with
 * the view's lifecycle owner. The parsed reply is then routed to one or two OrderConfirmUiView
 * callbacks, but only after isAttached() shows a view is still there. The two settlement handlers
 * also sort the order list by seller and attach each seller's coupon before the view sees it. The
 * async query methods take an access token and expiry time that they never send and only hand back
 * to the view.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.SellerCouponApply;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.mvvm_model.OrderConfirmModel;
import com.library.ui.mvvm_view.OrderConfirmUiView;
import com.library.ui.utils.UserInfoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * Holds no fields; each request builds its own anonymous callback, so the only state shared
 * between requests lives in the view and in the stored user that queryBuyerInfo updates.
 */
public class OrderConfirmPresenter extends MVVMPresenter<OrderConfirmUiView> {


    //请求确认订单信息
    public void requestConfirmOrder(TreeMap<String, Object> requestParams) {

        // Synchronous settlement. A reply marked successful is post-processed in place and then
        // passed to onConfirmOrderSuccess, even when its data is null; a reply not marked
        // successful, or a transport error, goes to onConfirmOrderError with its code and message.
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestOrderData(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/platformOrderSettle", new HttpCallback<BaseData<OrderConfirmMangerBean>>() {
                    @Override
                    public void onSuccess(BaseData<OrderConfirmMangerBean> object) {
                        // Replies arrive after the request method has returned, so this return
                        // keeps every getView() call below from running once the view has gone.
                        if (!isAttached()) return;
                        if (object.getSuccess()) {
                            OrderConfirmMangerBean data = object.getData();
                            // Sorting and coupon matching happen only when the seller coupon list
                            // is non-empty; with no coupons the order list reaches the view in
                            // server order, unlike the async result handler, which sorts whenever
                            // there are orders.
                            if (data != null && data.couponApplyInfo != null && data.couponApplyInfo.getSellerCouponApply() != null && data.couponApplyInfo.getSellerCouponApply().size() > 0) {
                                List<SellerCouponApply> sellerCouponApply = data.couponApplyInfo.getSellerCouponApply();
                                //给每一个订单对应的优惠券赋值
                                if (data.getOrderList() != null && data.getOrderList().size() > 0) {
                                    List<OrderConfirmListBean> listBeans = data.getOrderList();
                                    //根据sellerId排序
                                    Collections.sort(listBeans, new Comparator<OrderConfirmListBean>() {
                                        @Override
                                        public int compare(OrderConfirmListBean bean1, OrderConfirmListBean bean2) {
                                            //从小到大排序
                                            return Long.compare(bean1.sellerId, bean2.sellerId);
                                        }
                                    });
                                    // Pairs every order with every coupon entry, so the work grows
                                    // as orders times coupons. There is no break, so if two
                                    // entries share a scopeId the later one in the list wins, and
                                    // an order with no matching entry keeps whatever orderCoupon
                                    // it already had.
                                    for (int i = 0; i < listBeans.size(); i++) {
                                        OrderConfirmListBean orderConfirmListBean = listBeans.get(i);
                                        for (int j = 0; j < sellerCouponApply.size(); j++) {
                                            SellerCouponApply couponApply = sellerCouponApply.get(j);
                                            // Both ids are turned into text before comparing, so
                                            // the match does not depend on the type getScopeId
                                            // returns: sellerId 20 matches a scopeId of 20 or
                                            // "20".
                                            if (("" + orderConfirmListBean.sellerId).equals(("" + couponApply.getScopeId()))){
                                                orderConfirmListBean.orderCoupon = couponApply;
                                            }
                                        }
                                    }
                                }
                            }
                            getView().onConfirmOrderSuccess(data);
                        } else {
                            // A server refusal and a transport failure end in the same view
                            // method, so the view can tell them apart only by the code it
                            // receives.
                            getView().onConfirmOrderError(object.getCode(), object.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {

                        if(isAttached())
                            getView().onConfirmOrderError(code, msg);
                    }

                    // Cancellation is ignored here and in every other request of this presenter,
                    // so a cancelled request produces no view callback at all.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void requestBuyerOrderAddress(TreeMap<String, Object> requestParams) {

        // Address lookup: a reply marked successful passes its data, possibly null, to
        // onBuyerOrderAddressSuccess; otherwise its code and message go to
        // onBuyerOrderAddressError.
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestBuyerOrderAddress(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerAddress/queryBuyerOrderAddressInfo", new HttpCallback<BaseData<OrderConfirmAddressBean>>() {
                    @Override
                    public void onSuccess(BaseData<OrderConfirmAddressBean> response) {
                        if (!isAttached()) return;
                        if (response.getSuccess()) {
                            getView().onBuyerOrderAddressSuccess(response.getData());
                        } else {
                            getView().onBuyerOrderAddressError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onBuyerOrderAddressError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void requestSubmitOrder(TreeMap<String, Object> requestParams) {

        // Synchronous submit: unlike the other handlers in this presenter, onSuccess does not read
        // a success flag and hands getData() to onSubmitOrderSuccess whenever the view is
        // attached.
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestSubmitOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/submit", new HttpCallback<Response<SubmitOrderSuccessBean>>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                        if (!isAttached()) return;
                        getView().onSubmitOrderSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onSubmitOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    //获取优惠券列表
    public void requestCouponMultList(TreeMap<String, Object> requestParams) {
        // Coupon list for the order. The reply's success flag is not read; the outcome depends
        // only on the shape of the data. The failure callback gets a fixed message in that case,
        // while transport errors pass on the server's msg.
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestMultCouponList(requestParams, getView().getLifecycleOwner(),"mall/bbmall-buyer-application/buyerCoupon/app/SortListBySku", new HttpCallback<BaseData<CouponMultBean>>() {
                    @Override
                    public void onSuccess(BaseData<CouponMultBean> object) {
                        if(!isAttached()) return;
                        CouponMultBean item = object.getData();
                        // Failure is reported only when there is no data or both lists are null. One
                        // missing list, or two empty ones, still counts as success.
                        if(null == item || (null == item.unusableList && null == item.usableList))
                            getView().onCouponMultFailed("获取优惠券列表失败");
                        else
                            getView().onCouponMultSuccess(object.getData());
                    }
                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached()) getView().onCouponMultFailed(msg);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * 发起异步订单结算
     */
    public void buyerOrderAsync(TreeMap<String, Object> requestParams) {

        // Starts asynchronous settlement; on a successful reply the BuyerOrderAsync data, possibly
        // null, goes to the view's buyerOrderAsync unchanged, with no sorting or coupon work done
        // here.
        ModelFactory.getModel(OrderConfirmModel.class)
                .buyerOrderAsync(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/app/platformOrderSettle", new HttpCallback<BaseData<BuyerOrderAsync>>() {
                    @Override
                    public void onSuccess(BaseData<BuyerOrderAsync> object) {
                        if (!isAttached()) return;
                        if (object.getSuccess()) {
                            BuyerOrderAsync data = object.getData();
                            getView().buyerOrderAsync(data);
                        } else {
                            getView().buyerOrderAsyncError(object.getCode(), object.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {

                        if(isAttached())
                            getView().buyerOrderAsyncError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 查询异步订单结算结果
     */
    public void requestOrderOrderConfirmAsync(TreeMap<String, Object> requestParams,String accessToken,long expTime) {

        // Fetches the asynchronous settlement result through the same model method as
        // requestConfirmOrder, so the reply parses into the same OrderConfirmMangerBean.
        // accessToken and expTime are not sent with the request; they are only passed back through
        // orderOrderConfirmAsyncError.
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestOrderData(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/queryResultByPlatformOrderSettle", new HttpCallback<BaseData<OrderConfirmMangerBean>>() {
                    @Override
                    public void onSuccess(BaseData<OrderConfirmMangerBean> object) {
                        if (!isAttached()) return;
                        if (object.getSuccess()) {
                            OrderConfirmMangerBean data = object.getData();
                            if (data != null){
                                // Here the list is sorted whenever it is non-empty and coupons are
                                // attached afterwards only if present, so the view always gets a
                                // seller-ordered list from this path.
                                if (data.getOrderList() != null && data.getOrderList().size() > 0) {
                                    List<OrderConfirmListBean> listBeans = data.getOrderList();
                                    //根据sellerId排序
                                    Collections.sort(listBeans, new Comparator<OrderConfirmListBean>() {
                                        @Override
                                        public int compare(OrderConfirmListBean bean1, OrderConfirmListBean bean2) {
                                            //从小到大排序
                                            return Long.compare(bean1.sellerId, bean2.sellerId);
                                        }
                                    });
                                    if (data.couponApplyInfo != null && data.couponApplyInfo.getSellerCouponApply() != null && data.couponApplyInfo.getSellerCouponApply().size() > 0) {
                                        List<SellerCouponApply> sellerCouponApply = data.couponApplyInfo.getSellerCouponApply();
                                        //给每一个订单对应的优惠券赋值
                                        for (int i = 0; i < listBeans.size(); i++) {
                                            OrderConfirmListBean orderConfirmListBean = listBeans.get(i);
                                            for (int j = 0; j < sellerCouponApply.size(); j++) {
                                                SellerCouponApply couponApply = sellerCouponApply.get(j);
                                                // Same text comparison and last-match-wins rule as
                                                // in the synchronous settlement handler.
                                                if (("" + orderConfirmListBean.sellerId).equals(("" + couponApply.getScopeId()))){
                                                    orderConfirmListBean.orderCoupon = couponApply;
                                                }
                                            }
                                        }
                                    }
                                }
                                getView().orderOrderConfirmAsyncSuccess(data);
                            }else {//结果为空，带回token
                                // The access token is returned only in this empty-result case,
                                // while both failure paths send null; expTime is returned in all
                                // three, so the view can tell an empty result apart from a failure
                                // by the token alone.
                                getView().orderOrderConfirmAsyncError(object.getCode(), object.getMsg(),accessToken,expTime);
                            }
                        } else {
                            getView().orderOrderConfirmAsyncError(object.getCode(), object.getMsg(),null,expTime);
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {

                        if(isAttached())
                            getView().orderOrderConfirmAsyncError(code, msg,null,expTime);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 异步提交订单
     */
    public void requestSubmitOrderAsync(TreeMap<String, Object> requestParams) {

        // Asynchronous submit: success hands the data to submitOrderAsync, but failures reuse
        // onSubmitOrderError, the same error path as the synchronous submit, so the view handles
        // both kinds of submit failure in one place.
        ModelFactory.getModel(OrderConfirmModel.class)
                .submitOrderAsync(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/app/submit", new HttpCallback<BaseData<BuyerOrderAsync>>() {
                    @Override
                    public void onSuccess(BaseData<BuyerOrderAsync> response) {
                        if (!isAttached()) return;
                        if (response.getSuccess()) {
                            getView().submitOrderAsync(response.getData());
                        } else {
                            getView().onSubmitOrderError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onSubmitOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 查询异步提交订单结果
     * @param requestParams 参数
     */
    public void queryResultBySubmitAsync(TreeMap<String, Object> requestParams,String accessToken,long expTime) {

        // Queries the asynchronous submit result through the model's requestSubmitOrder, so the
        // reply parses as Response<SubmitOrderSuccessBean> like the synchronous submit; unlike
        // that handler, this one checks isSuccess() and treats a null body as an error.
        ModelFactory.getModel(OrderConfirmModel.class)
                .requestSubmitOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrderAsync/queryResultBySubmit", new HttpCallback<Response<SubmitOrderSuccessBean>>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                        if (!isAttached()) return;
                        if(response.isSuccess()){
                            SubmitOrderSuccessBean submitOrderSuccessBean = response.getData();
                            if(submitOrderSuccessBean != null){
                                getView().onSubmitOrderAsyncSuccess(response.getData());
                            } else {//结果为空，带回token
                                // As with the settlement query, only this empty-body case returns
                                // the access token; rejected replies and transport errors send
                                // null with the same expTime.
                                getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(),accessToken,expTime);
                            }
                        } else {
                            getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(),null,expTime);
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onSubmitOrderAsyncError(code, msg,null,expTime);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void querySpecificLogisticsCompany(String logisticsCompanyCode,String virtualOrderNo) {

        // Neither argument is sent: the model call carries no request parameters.
        // logisticsCompanyCode and virtualOrderNo are echoed to the view together with the whole
        // Response, whose success flag is not read here, so the view can tie the company list back
        // to the order that asked for it.
        ModelFactory.getModel(OrderConfirmModel.class)
                .querySpecificLogisticsCompany(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/courier/querySpecificLogisticsCompany", new HttpCallback< Response<List<SpecificLogisticsCompanyBean>>>() {
                    @Override
                    public void onSuccess(Response<List<SpecificLogisticsCompanyBean>> response) {
                        if (!isAttached()) return;
                        getView().querySpecificLogisticsCompanySuccess(response,logisticsCompanyCode,virtualOrderNo);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().querySpecificLogisticsCompanyError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 查询会员信息
     */
    public void queryBuyerInfo() {
        // Refreshes the stored user rather than the screen: no server path is passed to the model
        // here, and neither success nor failure reaches the view.
        ModelFactory.getModel(OrderConfirmModel.class)
                .queryBuyerInfo(getView().getLifecycleOwner(), new HttpCallback<Response<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        if (!isAttached()) return;

                        UserInfoBean userInfoBean = response.getData();
                        UserBean userBean = UserInfoUtils.getUser();
                        // Nothing is saved when there is no stored user, no data or no extendMap.
                        if(userBean != null && userInfoBean != null && userInfoBean.getExtendMap() != null){
                            // Only specialKing from extendMap is copied onto the cached user
                            // before the whole user is saved back, so every other stored field
                            // keeps its previous value.
                            userBean.setSpecialKing(userInfoBean.getExtendMap().getSpecialKing());
                            UserInfoUtils.saveUser(userBean);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // A failure has no effect, so the stored user keeps its previous
                        // specialKing value.
                        if(isAttached()){
                        }
                    }
                });
    }
}
