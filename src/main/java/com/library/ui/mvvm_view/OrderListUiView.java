/*
 * Callbacks for an order-list screen that receive the reverse-flow switch, the order check result
 * and whether the balance-account reminder is turned on; only the reminder query has an error
 * method.
 */
package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

public interface OrderListUiView extends ICommonView {

    default void showToast(String msg) {
    }

    //从请求工单接口类型
    void onReverseSwitchSuccess(Response list);

    //orderCheck
    void orderCheckSuccess(Response<Boolean> data);

    //queryIsOpenBalanceAccountRemindByGiftCard
    void queryIsOpenBalanceAccountRemindByGiftCard(Response<Boolean> list);
    void queryIsOpenBalanceAccountRemindByGiftCardError(Object errorType, String msg);
}
