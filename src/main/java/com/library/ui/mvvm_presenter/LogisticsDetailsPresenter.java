/*
 * Requests an order's shipment details through LogisticsDetailsModel and hands the view the data
 * on success, or the code and message otherwise.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.mvvm_model.LogisticsDetailsModel;
import com.library.ui.mvvm_view.LogisticsDetailsUiView;

import java.util.TreeMap;

/**
 * Presenter of an order's shipments. Callbacks reach the view only while it is attached; an answer
 * that is not a success goes to the error callback.
 */
public class LogisticsDetailsPresenter extends MVVMPresenter<LogisticsDetailsUiView> {

    /*物流信息*/
    public void requestLogisticsDetailsInfo(TreeMap<String, Object> requestParams) {
        // getView() supplies the lifecycle owner as the request is built. No address is passed, so
        // the model picks it.
        ModelFactory.getModel(LogisticsDetailsModel.class).requestLogisticsDetails(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<Response<LogisticsManagerBean>>() {
                    @Override
                    public void onSuccess(Response<LogisticsManagerBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onListSuccess(response.getData());
                        } else {
                            getView().onListError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Transport errors share onListError with refused answers, so the view has
                        // a single failure path.
                        if (isAttached())
                            getView().onListError(code, msg);
                    }

                    // Cancellation does not reach the view.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
