/*
 * Drives the delivery address page through three requests: a page of addresses, the user's
 * verification status checked before adding an address, and a batch delete. Each callback first
 * drops results when the page is no longer attached, then splits on isSuccess. List and status
 * failures go to the matching error callbacks with the response code, while a batch delete reports
 * any failure only as a toast.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.bean.AddressManagerBean;
import module.bbmalls.me.mvvm_contract.AddressManageContract;
import module.bbmalls.me.mvvm_model.AddressManageModel;

/**
 * 收货地址管理。失败的应答（success 为 false）与请求错误一样交给页面的错误回调，带着应答的 code。
 */
public class AddressManagePresenter extends MVVMPresenter<AddressManageContract.View> {

    /**
     * 收货地址列表
     */
    public void requestAddressList(TreeMap<String, Object> requestParams) {
        ModelFactory.getModel(AddressManageModel.class).requestAddressList(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<Response<AddressManagerBean>>() {
                    @Override
                    public void onSuccess(Response<AddressManagerBean> result) {
                        if (!isAttached()) return;
                        if (result.isSuccess()) {
                            // Only the data part goes to the page, and code and message are
                            // dropped on success.
                            getView().onGetAddressSucceed(result.getData());
                        } else {
                            // A refused list response is treated like a network error and carries
                            // the server's code and message.
                            getView().onError(result.getCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        if (!isAttached()) return;
                        getView().onError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 验证用户认证状态
     */
    public void requestVerifyStatus() {
        // The status check comes from the shared goods details model with an explicit endpoint,
        // not from AddressManageModel.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(),
                HttpApi.GET_CHECK_USER_VERIFY_STATUS,
                new HttpCallback<Response<UserVerifyStatusBean>>() {
                    @Override
                    public void onSuccess(Response<UserVerifyStatusBean> result) {
                        if (!isAttached()) return;
                        if (result.isSuccess()) {
                            getView().onCheckUserVerifyStatusSuccess(result.getData());
                        } else {
                            // Refusals and failures both use onCheckUserVerifyStatusError, so the
                            // page cannot tell them apart by method.
                            getView().onCheckUserVerifyStatusError(result.getCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        if (!isAttached()) return;
                        getView().onCheckUserVerifyStatusError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 批量删除收货地址
     *
     * @param addressIdList 请求里的地址id，成功后交还页面
     */
    public void batchDeleteAddress(TreeMap<String, Object> requestParams, List<String> addressIdList) {
        // addressIdList is captured by the callback and returned as given, and the response body
        // is not read for ids.
        ModelFactory.getModel(AddressManageModel.class).batchDeleteAddress(requestParams, getView().getLifecycleOwner(),
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response result) {
                        if (!isAttached()) return;
                        if (result.isSuccess()) {
                            // For example, a successful delete of ids "12" and "15" hands the page
                            // exactly ["12", "15"].
                            getView().batchDeleteAddressSuccess(addressIdList);
                        } else {
                            // Delete failures show the message as a toast instead of calling
                            // onError, so no error callback runs on the page.
                            getView().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        if (!isAttached()) return;
                        // The error code is dropped here, and only the message text is shown.
                        getView().showToast(error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
