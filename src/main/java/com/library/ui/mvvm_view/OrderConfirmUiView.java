package com.library.ui.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;

import java.util.List;

/**
 * Order confirmation callbacks. Each request reports through its own success and error method;
 * the polled ones (async settle and submit) also hand back the token and time to poll on with.
 */
public interface OrderConfirmUiView extends ICommonView {

    //收货地址 requestBuyerOrderAddress
    void onBuyerOrderAddressSuccess(OrderConfirmAddressBean addressBean);

    void onBuyerOrderAddressError(Object errorType, String msg);

    //结算 requestConfirmOrder
    void onConfirmOrderSuccess(OrderConfirmMangerBean mangerBean);

    void onConfirmOrderError(Object errorType, String msg);

    //异步结算 buyerOrderAsync
    void buyerOrderAsync(BuyerOrderAsync buyerOrderAsync);

    void buyerOrderAsyncError(Object errorType, String msg);

    //异步结算结果 requestOrderOrderConfirmAsync
    void orderOrderConfirmAsyncSuccess(OrderConfirmMangerBean mangerBean);

    void orderOrderConfirmAsyncError(Object errorType, String msg, String accessToken, long expTime);

    //异步提交订单 requestSubmitOrderAsync
    void submitOrderAsync(BuyerOrderAsync buyerOrderAsync);

    //异步提交结果 queryResultBySubmitAsync
    void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean successBean);

    void onSubmitOrderAsyncError(Object errorType, String msg, String accessToken, long expTime);

    //提交订单 requestSubmitOrder
    void onSubmitOrderSuccess(SubmitOrderSuccessBean successBean);

    void onSubmitOrderError(Object errorType, String msg);

    //优惠券列表 requestCouponMultList
    void onCouponMultSuccess(CouponMultBean couponMultBean);

    void onCouponMultFailed(String msg);

    //物流公司 querySpecificLogisticsCompany
    void querySpecificLogisticsCompanySuccess(Response<List<SpecificLogisticsCompanyBean>> response, String currentCompanyCode, String virtualOrderNo);

    void querySpecificLogisticsCompanyError(Object errorType, String msg);
}
