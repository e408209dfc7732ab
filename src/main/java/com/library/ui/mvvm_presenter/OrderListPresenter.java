/*
 * Serves the order-list screen with three status queries: the after-sale switch, a merchant order
 * check and a gift-card balance reminder flag. Each forwards the raw Response to OrderListUiView
 * only while the view is attached. The first two drop errors, and only the reminder query reports
 * a failure to the view.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.mvvm_model.OrderListModel;
import com.library.ui.mvvm_model.OrderModel;
import com.library.ui.mvvm_view.OrderListUiView;

public class OrderListPresenter extends MVVMPresenter<OrderListUiView> {

    public void requestReverseSwitch() {
        ModelFactory.getModel(OrderListModel.class)
                .requestReverseSwitch(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch", new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;

                        getView().onReverseSwitchSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    public void orderCheck() {
        // Unlike the detail screen's version, this takes no order bean to echo back and reports
        // nothing on error.
        ModelFactory.getModel(OrderListModel.class)
                .orderCheck(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/merchantAccount/orderCheck", new HttpCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (!isAttached()) return;

                        getView().orderCheckSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //查询是否开启礼品卡余额账户提醒
    public void openBalanceAccountRemindByGiftCard() {
        // Uses OrderModel rather than OrderListModel, and is the only request in this presenter
        // whose failure reaches the view.
        ModelFactory.getModel(OrderModel.class)
                .openBalanceAccountRemindByGiftCard(getView().getLifecycleOwner(), "mall/bbmall-buyer-application/merchantAccount/openBalanceAccountRemindByGiftCard" , new HttpCallback<Response<Boolean>>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        if (!isAttached()) return;
                        getView().queryIsOpenBalanceAccountRemindByGiftCard(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(isAttached())
                            getView().queryIsOpenBalanceAccountRemindByGiftCardError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
