/*
 * Callbacks for an order-details screen: loading the order, closing and confirming it, checking
 * payment, checking the order, the reverse-flow switch, and finding an existing work order. Most
 * of these have an error method taking an error object and a message, and showToast does nothing
 * by default.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.ReverseQuestionVO;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;

public interface OrderDetailsUiView extends ICommonView {

    default void showToast(String msg) {
    }


    //获取订单信息 getOrderDetails
    void onOrderDetailsSuccess(OrderDetailsInfoBean orderDetailsInfoBean);

    /**
     * Callbacks that take a raw Response leave it to the implementer to read the payload.
     */
    void onOrderDetailsError(Object errorType, String msg);


    //取消订单
    void onCloseOrderSuccess(Response orderDetailsInfoBeans);

    void onCloseOrderError(Object errorType, String msg);

    /**
     * The order bean is passed back with the Boolean check result, so the implementer can act on
     * the order that was checked; there is no error method for this check.
     */
    void orderCheckSuccess(Response<Boolean> listResponse,OrderDetailsInfoBean infoDTOS);

    //确认订单 onConfirmOrder
    void onConfirmOrderSuccess(Response orderDetailsInfoBeans);

    void onConfirmOrderError(Object errorType, String msg);

    //checkPay
    void onCheckPaySuccess(Response djCheckResultList);

    void onCheckPayError(Object errorType, String msg);


    //从请求工单接口类型
    void onReverseSwitchSuccess(Response list);

    //是否存在反向工单  isExistProcessingWorkOrder
    void isExistProcessingWorkOrderSuccess(ReverseQuestionVO workOrderIds);

    /**
     * The reverse-switch request has no error method, only this success path.
     */
    void isExistProcessingWorkOrderError(Object errorType, String msg);


}
