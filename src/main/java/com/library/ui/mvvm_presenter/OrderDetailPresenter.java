/*
 * Runs the order-detail screen's requests. Each method gets OrderDetailModel from ModelFactory,
 * sends to a fixed server path with the view's lifecycle owner, and forwards the reply to
 * OrderDetailsUiView once isAttached() confirms the view is still there. None of the handlers
 * reads a success flag; they pass the raw Response or its data straight through and leave any
 * checking to the view. No state is kept between calls, and orderCheck carries its argument
 * through the callback instead of storing it.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.ReverseQuestionVO;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.mvvm_model.OrderDetailModel;
import com.library.ui.mvvm_view.OrderDetailsUiView;

import java.util.TreeMap;

public class OrderDetailPresenter extends MVVMPresenter<OrderDetailsUiView> {

    /*订单详情*/
    public void requestOrderDetailsInfo(TreeMap<String, Object> requestParams) {

        // Passes getData() to onOrderDetailsSuccess without reading a success flag, so the view
        // may receive null.
        ModelFactory.getModel(OrderDetailModel.class)
                .requestOrderDetails(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/getDetailById", new HttpCallback<Response<OrderDetailsInfoBean>>() {
                    @Override
                    public void onSuccess(Response<OrderDetailsInfoBean> response) {
                        if (!isAttached()) return;

                        getView().onOrderDetailsSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onOrderDetailsError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*关闭订单*/
    public void requestCloseOrder(TreeMap<String, Object> requestParams) {

        // Closing sends the whole untyped Response to the view, so any check of the server's
        // result happens there; confirming below works the same way.
        ModelFactory.getModel(OrderDetailModel.class)
                .requestCloseOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/app/closeOrder", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;

                        getView().onCloseOrderSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onCloseOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*确认订单*/
    public void requestConfirmOrder(TreeMap<String, Object> requestParams) {

        ModelFactory.getModel(OrderDetailModel.class)
                .requestConfirmOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/buyerOrder/appConfirmOrder", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;

                        getView().onConfirmOrderSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onConfirmOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*获取开关-是否允许发起售后*/
    public void requestReverseSwitch() {

        // Takes no request parameters, and failures are dropped: onError does nothing, so the view
        // hears from this query only when it succeeds.
        ModelFactory.getModel(OrderDetailModel.class)
                .requestReverseSwitch(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;

                        getView().onReverseSwitchSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*查询订单支付状态 **/
    public void requestCheckPayStatus(TreeMap<String, Object> requestParams) {
        // Payment check forwards the raw Response on success and the code and message on error;
        // both are dropped if the view has detached.
        ModelFactory.getModel(OrderDetailModel.class)
                .queryCheckPayStatus(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/pay/app/checkOrderIsPaySuccess", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        getView().onCheckPaySuccess(response);
                    }
                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onCheckPayError(code, msg);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*订单校验*/
    public void orderCheck(OrderDetailsInfoBean bean) {

        // The bean is not sent to the server; the callback captures it and returns it with the
        // Boolean response so the view can go on with the same order. Failures reuse
        // onConfirmOrderError, so an order-check failure reaches the view through the same method
        // as a failed confirmation.
        ModelFactory.getModel(OrderDetailModel.class)
                .orderCheck(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/merchantAccount/orderCheck", new HttpCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (!isAttached()) return;

                        getView().orderCheckSuccess(response,bean);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().onConfirmOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /* 查询工单是否存在待处理的记录 **/
    public void isExistProcessingWorkOrder(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(OrderDetailModel.class)
                .isExistProcessingWorkOrder(requestParams, getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverse/question/work/order/isExistProcessingWorkOrder", new HttpCallback<Response<ReverseQuestionVO>>() {
                    @Override
                    public void onSuccess(Response<ReverseQuestionVO> response) {
                        if (!isAttached()) return;

                        // getData() is passed on without a null check, so a reply without data
                        // reaches the view as null.
                        ReverseQuestionVO item = response.getData();
                        getView().isExistProcessingWorkOrderSuccess(item);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().isExistProcessingWorkOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
