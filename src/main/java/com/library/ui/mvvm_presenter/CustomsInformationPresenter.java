/*
 * Sends customs-declaration and order-submission requests for a CustomsInformationUiView and
 * routes each reply to the matching view callback. Each method gets a model from ModelFactory and
 * passes it the caller's parameter map, the view's lifecycle owner, a server path and an anonymous
 * HttpCallback. Every success and error handler first returns when isAttached() is false, so no
 * callback reaches a detached view. Every onCancel is empty, so a cancelled request leaves the
 * view without any reply. Asynchronous submission takes two steps: requestSubmitOrderAsync starts
 * it and queryResultBySubmitAsync queries its outcome.
 */
package com.library.ui.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.BaseData;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.mvvm_model.CustomsInformationModel;
import com.library.ui.mvvm_model.OrderConfirmModel;
import com.library.ui.mvvm_view.CustomsInformationUiView;

import java.util.TreeMap;

public class CustomsInformationPresenter extends MVVMPresenter<CustomsInformationUiView> {
    /**
     * 通过身份证号到后台查询用户信息
     * */
    public void queryIdCardNo(TreeMap<String, Object> params){
        // Looks up declaration info saved earlier for an ID number. The data field goes to the
        // view without a null check, so the view may receive null when nothing is found.
        ModelFactory.getModel(CustomsInformationModel.class).queryIdCardNo(params, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/userDeclareInfo/queryHistoryUserDeclareInfo",new HttpCallback<Response<UserTaxOrderBean>>() {
                    @Override
                    public void onSuccess(Response<UserTaxOrderBean> response) {
                        if(!isAttached()){
                            return;
                        }
                       getView().onGetIdCardNoSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        getView().onGetIdCardNoError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 通过身份证号存储用户信息
     * */
    public void requestSaveUserDeclareInfo(TreeMap<String, Object> params){
        // The whole Response, not just its data, goes to the success callback, so checking the
        // server's success flag is left to the view.
        ModelFactory.getModel(CustomsInformationModel.class).requestSaveUserDeclareInfo(params, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/userDeclareInfo/save",new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if(!isAttached()){
                            return;
                        }
                        getView().onSaveUserDeclareInfoSuccess(response);
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        getView().onSaveUserDeclareInfoError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     *  提交当前订单
     * */
    public void requestSubmitOrder(TreeMap<String, Object> params){
        // Synchronous submit: the order result arrives in this one reply, unlike
        // requestSubmitOrderAsync below.
        ModelFactory.getModel(CustomsInformationModel.class).requestSubmitOrder(params, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerOrder/app/submit",new HttpCallback<Response<SubmitOrderSuccessBean>>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                        if(!isAttached()){
                            return;
                        }
                        getView().onSubmitOrderSuccess(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        getView().onSubmitOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     *  异步提交当前订单
     * */
    public void requestSubmitOrderAsync(TreeMap<String, Object> params){
        // Uses OrderConfirmModel rather than CustomsInformationModel, and the reply is a BaseData
        // wrapper. The view receives the BuyerOrderAsync payload taken from getData().
        ModelFactory.getModel(OrderConfirmModel.class).submitOrderAsync(params, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerOrderAsync/app/submit",new HttpCallback<BaseData<BuyerOrderAsync>>() {
                    @Override
                    public void onSuccess(BaseData<BuyerOrderAsync> response) {
                        if(!isAttached()){
                            return;
                        }
                        getView().submitOrderAsync(response.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        // Failures reuse onSubmitOrderError, the same callback as the synchronous
                        // submit, so the callback alone does not show which path failed.
                        getView().onSubmitOrderError(code, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 提交订单轮询查询结果
     */
    public void queryResultBySubmitAsync(TreeMap<String, Object> params, String accessToken, long expTime){
        // Reuses OrderConfirmModel.requestSubmitOrder with the query-result path. accessToken and
        // expTime are not added to params; they are only handed back to the view on failure.
        ModelFactory.getModel(OrderConfirmModel.class).requestSubmitOrder(params, getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerOrderAsync/queryResultBySubmit",
                new HttpCallback<Response<SubmitOrderSuccessBean>>() {
                    @Override
                    public void onSuccess(Response<SubmitOrderSuccessBean> response) {
                        if(!isAttached()){
                            return;
                        }
                        // There are three outcomes. A true flag with data completes the order. A
                        // true flag without data reports an error but passes accessToken back. A
                        // false flag reports an error with a null token. For example, a reply with
                        // isSuccess() true and getData() null calls onSubmitOrderAsyncError(code,
                        // msg, accessToken, expTime).
                        if(response.isSuccess()){
                            if(response.getData() != null){
                                getView().onSubmitOrderAsyncSuccess(response.getData());
                            }else{
                                getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(), accessToken, expTime);
                            }
                        }else{
                            getView().onSubmitOrderAsyncError(response.getCode(), response.getMsg(), null, expTime);
                        }

                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if(!isAttached()){
                            return;
                        }
                        // Transport errors also pass a null token, matching the false-flag branch;
                        // expTime is passed unchanged on every error path.
                        getView().onSubmitOrderAsyncError(code, msg, null, expTime);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
