package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.OrderListManagerBean;

/**
 * Callbacks of one order list tab.
 */
public interface OrderView extends ICommonView {

    default void showToast(String msg) {
    }

    //订单列表
    void onOrderListSuccess(OrderListManagerBean bean);

    void onOrderListError(Object errorType, String msg);

    //关闭订单
    void onCloseOrderSuccess(Response response);

    void onCloseOrderError(Object errorType, String msg);

    //确认收货
    void onConfirmOrderSuccess(Response response);

    void onConfirmOrderError(Object errorType, String msg);

    //售后开关
    void onReverseSwitchSuccess(Response response);

    /**
     * The order the check was made for is handed back with the result.
     */
    void orderCheckSuccess(Response<Boolean> response, CommonOrderItemBottomBean bean);
}
