/*
 * Connects the after-sale list screen to AfterSaleModel. Each public method gets the model from
 * ModelFactory and passes it the view's LifecycleOwner and an anonymous HttpCallback, and that
 * callback routes the answer back to the view. No fields are kept, so the list and revoke requests
 * run independently and may overlap.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;
import com.library.ui.mvvm_model.AfterSaleModel;
import com.library.ui.mvvm_view.AfterSaleListUiView;

import java.util.TreeMap;

/**
 * Presenter of the after-sale list. Callbacks reach the view only while it is attached; a list
 * answer that is not a success goes to the list's error callback.
 */
public class AfterSaleListPresenter extends MVVMPresenter<AfterSaleListUiView> {

    /*售后列表*/
    public void requestAfterSaleList(TreeMap<String, Object> requestParams) {
        // getView() is read here, when the request starts, to hand the view's lifecycle owner to
        // the model.
        ModelFactory.getModel(AfterSaleModel.class).requestAfterSaleList(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<Response<AfterSaleManagerBean>>() {
                    @Override
                    public void onSuccess(Response<AfterSaleManagerBean> response) {
                        // An answer can arrive after the view has gone; returning early keeps it
                        // from reaching getView().
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onAfterSaleListSucceed(response.getData());
                        } else {
                            // The envelope's code and msg give the view the same (Object, String)
                            // pair that onError passes.
                            getView().onAfterSaleListError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (isAttached())
                            getView().onAfterSaleListError(code, msg);
                    }

                    // A cancelled request sends no callback to the view, in either method of this
                    // class.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /*撤销售后*/
    public void requestRevokeAfterSaleOrder(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(AfterSaleModel.class).requestRevokeAfterSaleOrder(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        // No isSuccess check: the whole envelope, refusals included, goes to
                        // onRevokeOrderSucceed, and the view must read its success flag.
                        getView().onRevokeOrderSucceed(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // The success path never calls onRevokeOrderError, so this is the only
                        // route to it.
                        if (isAttached())
                            getView().onRevokeOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
