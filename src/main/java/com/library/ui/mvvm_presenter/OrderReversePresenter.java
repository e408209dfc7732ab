/*
 * Sends the two after-sales work order requests through OrderReverseModel and passes each outcome
 * to the attached OrderReverseUiView. Each request is tied to the view's lifecycle owner and a
 * fixed relative path. Each callback checks isAttached() first, so a reply that arrives after the
 * view is gone is dropped. Cancellation is ignored, while transport failures and an empty reason
 * list both reach the view's single onError.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.ApplyReasonVO;
import com.library.ui.mvvm_model.OrderReverseModel;
import com.library.ui.mvvm_view.OrderReverseUiView;

import java.util.List;
import java.util.TreeMap;

/**
 * 售后工单
 */
public class OrderReversePresenter extends MVVMPresenter<OrderReverseUiView> {


    /**
     * 创建售后工单
     * @param treeMap1
     */
    public void createWorkOrder(TreeMap<String, Object> treeMap1) {
        // The view and its lifecycle owner are read now, when the request is sent, not when the
        // reply arrives. The caller's map goes to the model as the request parameters.
        ModelFactory.getModel(OrderReverseModel.class).createWorkOrder(treeMap1, getView()
                .getLifecycleOwner(), "mall/bbmall-buyer-application/reverse/question/work/order/createWorkOrder", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response result) {
                if (!isAttached()) return;
                getView().createWorkOrderSuccess(result);

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object error, String message) {
                if (isAttached()) getView().onError(error, message);
            }
        });
    }

    /**
     * 售后申请原因
     */
    public void getApplyReason() {
        ModelFactory.getModel(OrderReverseModel.class).getApplyReason(getView()
                .getLifecycleOwner(), "mall/bbmall-buyer-application/reverse/question/work/order/getApplyReason", new HttpCallback<Response<List<ApplyReasonVO>>>() {
            @Override
            public void onSuccess(Response<List<ApplyReasonVO>> result) {
                if (!isAttached()) return;
                List<ApplyReasonVO> data = result.getData();
                // Success needs a non-null, non-empty list. For example, a reply whose data is []
                // takes the else branch and is reported like a failure, using the response's own
                // code and message.
                if (data != null && !data.isEmpty()) {
                    getView().getApplyReasonSuccess(data);
                } else {
                    getView().onError(result.getCode(), result.getIMessage());
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Object error, String message) {
                if (isAttached()) getView().onError(error, message);
            }
        });
    }

}
