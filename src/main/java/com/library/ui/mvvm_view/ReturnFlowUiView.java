/*
 * Callbacks that ReturnFlowPresenter calls with the shipping company list and with the outcome of
 * submitting the express bill; showToast does nothing by default, so implementers override it only
 * when needed.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;

import java.util.List;

/**
 * Callbacks of the return shipment screen.
 */
public interface ReturnFlowUiView extends ICommonView {

    default void showToast(String msg) {
    }

    //物流公司
    void onShoppingCompanyListSucceed(List<ShoppingCompanyListBean> list);

    void onShoppingCompanyListError(Object errorType, String msg);

    //回填物流
    void onAddExpressBillSucceed(Response response);

    void onAddExpressBillError(Object errorType, String msg);
}
