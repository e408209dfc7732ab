/*
 * Drives checkout: it fetches the available payment methods, creates payment information and loads
 * an order's details, each through PayOrderModel. The app and new-retail (SQ) flows use separate
 * paths. The two list requests also use separate view callbacks, while both payment-creation calls
 * share onCreatePayInfoSuccess and onCreatePayInfoError. Every success and error callback checks
 * isAttached() before touching the view, and cancellations are ignored, so the view hears nothing
 * about them.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayOrderManagerBean;
import com.library.ui.mvvm_model.PayOrderModel;
import com.library.ui.mvvm_view.PayOrderUiView;

import java.util.TreeMap;

/**
 * 获取订单支付（app端请求订单支付）信息
 */
public class PayOrderPresenter extends MVVMPresenter<PayOrderUiView> {

    /**
     * 请求支付方式
     *
     * @param treeMap1
     */

    public void requestPayList(final TreeMap<String, Object> treeMap1, int habbitType) {
        // habbitType is not sent with the request. It is captured by the callback and handed back
        // unchanged with the result, so the view gets back the same value it asked with.
        ModelFactory.getModel(PayOrderModel.class).queryPayList(treeMap1, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/pay/app/checkStand", new HttpCallback<Response<PayOrderManagerBean>>() {
                    @Override
                    public void onSuccess(Response<PayOrderManagerBean> payOrderManagerBeanIBaseData) {
                        if (!isAttached()) return;
                        // Whatever getData() returns, null included, is passed on as is, with no
                        // empty check.
                        getView().requestPayListSuccess(payOrderManagerBeanIBaseData.getData(), habbitType);
                    }

                    // Cancellation is silent here and in every other callback of this class.
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onPayListError(error, errorMsg);
                    }
                });
    }

    /**
     * 新零售支付方式
     */
    public void requestPayListSQ(final TreeMap<String, Object> treeMap1) {
        // The new-retail list is parsed into BaseData rather than Response. Its success and
        // failure go to the SQ-specific view callbacks, so the app list handlers above are not
        // triggered.
        ModelFactory.getModel(PayOrderModel.class).queryPayListSQ(treeMap1, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/pay/newretail/checkStand", new HttpCallback<BaseData<PayOrderManagerBean>>() {
                    @Override
                    public void onSuccess(BaseData<PayOrderManagerBean> payOrderManagerBeanIBaseData) {
                        if (!isAttached()) return;
                        getView().onPayListSQSuccess(payOrderManagerBeanIBaseData.getData());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onPayListSQError(error, errorMsg);
                    }
                });
    }

    /**
     * 生成支付信息接口
     */

    public void requestCreatePayInfo(final TreeMap<String, Object> treeMap2) {
        // Only the inner CreatePayInfoBean reaches the view, so the response wrapper's code and
        // message are not passed on when the request succeeds.
        ModelFactory.getModel(PayOrderModel.class).queryCreatePayInfo(treeMap2,
                getView().getLifecycleOwner(), "mall/bbmall-buyer-application/pay/app/pay",
                new HttpCallback<Response<CreatePayInfoBean>>() {
                    @Override
                    public void onSuccess(Response<CreatePayInfoBean> createPayInfoBeanIBaseData) {
                        if (!isAttached()) return;
                        getView().onCreatePayInfoSuccess(createPayInfoBeanIBaseData.getData());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onCreatePayInfoError(error, errorMsg);
                    }
                });
    }

    /**
     * 新零售生成支付信息接口
     */
    public void requestCreatePayInfoSQ(final TreeMap<String, Object> treeMap2) {
        // This uses the same view callbacks as requestCreatePayInfo and differs only in path. If
        // both are in flight, the callback alone does not show which path answered.
        ModelFactory.getModel(PayOrderModel.class).queryCreatePayInfoSQ(treeMap2,
                getView().getLifecycleOwner(), "mall/bbmall-buyer-application/pay/newretail/pay",
                new HttpCallback<Response<CreatePayInfoBean>>() {
                    @Override
                    public void onSuccess(Response<CreatePayInfoBean> createPayInfoBeanIBaseData) {
                        if (!isAttached()) return;
                        getView().onCreatePayInfoSuccess(createPayInfoBeanIBaseData.getData());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object error, String errorMsg) {
                        if (isAttached()) getView().onCreatePayInfoError(error, errorMsg);
                    }
                });
    }

    /**
     * 订单详情
     */
    public void requestOrderDetailsInfo(final TreeMap<String, Object> trMap1){
        // Order details are fetched through PayOrderModel, and failures go to onOrderDetailsError,
        // which is kept apart from the payment errors above.
        ModelFactory.getModel(PayOrderModel.class).requestOrderDetails(trMap1,getView().getLifecycleOwner(),"mall/bbmall-buyer-application/buyerOrder/app/getDetailById",new HttpCallback<Response<OrderDetailsInfoBean>>() {
            @Override
            public void onSuccess(Response<OrderDetailsInfoBean> result) {
                if(!isAttached()) return;
                getView().requestOrderDetailsInfoSuccess(result.getData());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object error, String message) {
                if(isAttached()) getView().onOrderDetailsError(error,message);
            }
        });
    }
}
