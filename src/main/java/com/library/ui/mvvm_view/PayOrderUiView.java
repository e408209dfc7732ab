/*
 * Callbacks for a payment screen: creating payment info, loading the order details, and two
 * requests for payment split data. Each result has a success method and an error method taking an
 * error object and a message, and showToast does nothing by default.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayOrderManagerBean;

public interface PayOrderUiView extends ICommonView {

    default void showToast(String msg) {
    }


    //创建支付信息 createPayInfo
    void onCreatePayInfoSuccess(CreatePayInfoBean orderDetailsInfoBean);

    void onCreatePayInfoError(Object errorType, String msg);


    //获取订单信息 requestOrderDetailsInfo
    void requestOrderDetailsInfoSuccess(OrderDetailsInfoBean orderDetailsInfoBean);

    /**
     * This is the error method for requestOrderDetailsInfoSuccess, even though their names do not
     * match.
     */
    void onOrderDetailsError(Object errorType, String msg);

    //获取支付分账信息 requestPayListSuccess
    void requestPayListSuccess(PayOrderManagerBean orderDetailsInfoBean,int status);

    /**
     * The success method also takes a status int from the caller, which the error method does not
     * have.
     */
    void onPayListError(Object errorType, String msg);

    //获取支付分账信息 requestPayListSQSuccess
    void onPayListSQSuccess(PayOrderManagerBean djCheckResultList);

    /**
     * This pair is separate from the requestPayListSuccess pair; both receive a
     * PayOrderManagerBean, but only that one gets a status.
     */
    void onPayListSQError(Object errorType, String msg);

}
