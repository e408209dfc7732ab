/*
 * Callbacks a presenter calls with the after-sale list and with the outcome of revoking an
 * after-sale request; each request has one success method and one error method.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;

/**
 * Callbacks of the after-sale list.
 */
public interface AfterSaleListUiView extends ICommonView {

    default void showToast(String msg) {
    }

    void onAfterSaleListSucceed(AfterSaleManagerBean bean);

    void onAfterSaleListError(Object errorType, String msg);

    //撤销售后
    void onRevokeOrderSucceed(Response response);

    void onRevokeOrderError(Object errorType, String msg);
}
