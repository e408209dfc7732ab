/*
 * Sends the order tab's requests through OrderModel and routes each answer to a view callback.
 * Each method builds its own HttpCallback with an HttpApi address and the view's lifecycle owner,
 * and every callback that reports anything checks isAttached first. Only the order list checks the
 * envelope's success flag. Close, confirm, the after-sales switch and the pre-receipt check hand
 * the raw envelope to their success callbacks, so the view decides from its code.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.OrderListManagerBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.OrderModel;
import com.library.ui.mvvm_view.OrderView;

import java.util.TreeMap;

/**
 * Presenter of one order list tab. Callbacks reach the view only while it is attached; a list
 * answer that is not a success goes to the list's error callback with its code.
 */
public class OrderPresenter extends MVVMPresenter<OrderView> {

    /*订单列表*/
    public void requestOrderList(TreeMap<String, Object> requestParams) {
        // getView() is read as the request is built, not only in the callbacks, so the lifecycle
        // owner comes from the view present at call time; this holds for every method here.
        ModelFactory.getModel(OrderModel.class)
                .requestOrderList(requestParams, getView().getLifecycleOwner(), HttpApi.GET_ORDER_LIST, new HttpCallback<Response<OrderListManagerBean>>() {
                    @Override
                    public void onSuccess(Response<OrderListManagerBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onOrderListSuccess(response.getData());
                        } else {
                            getView().onOrderListError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Transport errors reuse onOrderListError, giving the list one failure
                        // path for both kinds of error.
                        if (isAttached())
                            getView().onOrderListError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*关闭订单*/
    public void requestCloseOrder(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(OrderModel.class)
                .requestCloseOrder(requestParams, getView().getLifecycleOwner(), HttpApi.CLOSE_ORDER, new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        // A refused close still arrives here as a success, since the envelope is
                        // passed on unchecked; onCloseOrderError only sees transport errors.
                        getView().onCloseOrderSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached())
                            getView().onCloseOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*确认收货*/
    public void requestConfirmOrder(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(OrderModel.class)
                .requestConfirmOrder(requestParams, getView().getLifecycleOwner(), HttpApi.CONFIRM_ORDER, new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        // As with closing, a refused confirmation reaches onConfirmOrderSuccess,
                        // and the view must read the code.
                        getView().onConfirmOrderSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached())
                            getView().onConfirmOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*售后开关*/
    public void requestReverseSwitch() {
        // Takes no parameters; only the lifecycle owner and the address are sent.
        ModelFactory.getModel(OrderModel.class)
                .requestReverseSwitch(getView().getLifecycleOwner(), HttpApi.GET_REVERSE_SWITCH, new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        getView().onReverseSwitchSuccess(response);
                    }

                    // A failed switch request is silent, and the view gets no callback at all.
                    @Override
                    public void onError(Object code, String msg) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*代采订单确认收货前的校验*/
    public void orderCheck(CommonOrderItemBottomBean bean) {
        // The item bean is not sent with the request. The callback captures it and returns it with
        // the answer, so the view knows which order the check was for.
        ModelFactory.getModel(OrderModel.class)
                .orderCheck(getView().getLifecycleOwner(), HttpApi.GET_ORDER_CHECK, new HttpCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (!isAttached()) return;
                        getView().orderCheckSuccess(response, bean);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // A transport error only shows its message as a toast; no dedicated error
                        // callback is called.
                        if (isAttached())
                            getView().showToast(msg);
                    }

                    // No request in this class reports cancellation.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
