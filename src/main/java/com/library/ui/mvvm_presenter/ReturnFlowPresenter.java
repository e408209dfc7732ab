/*
 * Fetches the list of shipping companies and submits a return's express bill through
 * AfterSaleModel, then passes each outcome to the attached ReturnFlowUiView. Both requests follow
 * the same pattern. A response flagged as success goes to the succeed callback. Any other response
 * goes to the error callback with the server's code and message, and a transport error is passed
 * through unchanged. The two requests share no state, so they can be made in any order.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;
import com.library.ui.mvvm_model.AfterSaleModel;
import com.library.ui.mvvm_view.ReturnFlowUiView;

import java.util.List;
import java.util.TreeMap;

/**
 * Presenter of the return shipment screen. Callbacks reach the view only while it is attached; an
 * answer that is not a success goes to the error callback with its message.
 */
public class ReturnFlowPresenter extends MVVMPresenter<ReturnFlowUiView> {

    /*物流公司*/
    public void requestShoppingCompanyList() {
        // The lifecycle owner is read from the view when the request starts, not when the answer
        // arrives.
        ModelFactory.getModel(AfterSaleModel.class).requestShoppingCompanyList(getView().getLifecycleOwner(),
                new HttpCallback<Response<List<ShoppingCompanyListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<ShoppingCompanyListBean>> response) {
                        if (!isAttached()) return;
                        // A successful answer with null data counts as an error, so
                        // onShoppingCompanyListSucceed never receives null; an empty list still
                        // counts as success.
                        if (response.isSuccess() && response.getData() != null) {
                            getView().onShoppingCompanyListSucceed(response.getData());
                        } else {
                            getView().onShoppingCompanyListError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached())
                            getView().onShoppingCompanyListError(code, msg);
                    }

                    // A cancelled request reports nothing to the view.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*回填物流*/
    public void requestAddExpressBill(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(AfterSaleModel.class).requestAddExpressBill(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        // Unlike the company list, success here does not require data, and the
                        // whole response is handed on.
                        if (response.isSuccess()) {
                            getView().onAddExpressBillSucceed(response);
                        } else {
                            getView().onAddExpressBillError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached())
                            getView().onAddExpressBillError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
