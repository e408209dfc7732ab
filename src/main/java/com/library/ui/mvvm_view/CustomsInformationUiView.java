/*
 * Callbacks for a customs-declaration and order-submission screen. The implementer receives the
 * results of saving declaration info, fetching the ID-card and tax order data, and submitting an
 * order synchronously or asynchronously. Each of these requests reports back through a success
 * method and an error method that takes an error object and a message. The default showToast is
 * empty, so implementers may leave it out.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;

public interface CustomsInformationUiView extends ICommonView {

    default void showToast(String msg) {
    }

    //获取 saveUserDeclareInfo
    void onSaveUserDeclareInfoSuccess(Response detailsBean);

    void onSaveUserDeclareInfoError(Object errorType, String msg);


    //获取订单信息 getIdCardNo
    void onGetIdCardNoSuccess(UserTaxOrderBean detailsBean);

    void onGetIdCardNoError(Object errorType, String msg);


    //提交订单 submitOrder
    void onSubmitOrderSuccess(SubmitOrderSuccessBean detailsBean);

    void onSubmitOrderError(Object errorType, String msg);


    //提交异步请求订单 submitOrderAsync
    void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean detailsBean);

    /**
     * Unlike the other error callbacks, this one also returns the request's uuid and start time,
     * so the implementer still has them after an asynchronous submission fails.
     */
    void onSubmitOrderAsyncError(Object errorType, String msg, String uuid, long startTime);

    //提交异步请求订单 submitOrderAsync
    void submitOrderAsync(BuyerOrderAsync buyerOrderAsync);

}
