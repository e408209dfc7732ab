/*
 * Drives the address edit screen. Each method asks AddressEditModel for one operation (details,
 * add, update, delete or recognition) with a fixed endpoint path, then routes the outcome to the
 * matching success or error method on AddressEditContract.View. Every callback first dismisses the
 * shared LoadingManager indicator, including on cancel, and only then checks isAttached. That way
 * the indicator is cleared even when the view has gone, while a detached presenter never calls the
 * view. getView() is read when a request starts, so these methods need an attached view at call
 * time.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.common.widget.loading.LoadingManager;

import java.util.TreeMap;

import module.bbmalls.me.bean.AddressDetailsBean;
import module.bbmalls.me.mvvm_contract.AddressEditContract;
import module.bbmalls.me.mvvm_model.AddressEditModel;

public class AddressEditPresenter extends MVVMPresenter<AddressEditContract.View> {


    /**
     * - 收货地址详情查询
     *
     * @param requestParams
     */
    public void requestAddressDetails(TreeMap<String, Object> requestParams) {
        // Details use the plain detail endpoint, and only the unwrapped data, not the Response
        // wrapper, is passed to the view.
        ModelFactory.getModel(AddressEditModel.class).requestAddressDetails(requestParams,
                getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerAddress/app/detail",
                new HttpCallback<Response<AddressDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<AddressDetailsBean> bean) {
                        // Dismissed before the attach check, so the indicator is cleared whether
                        // or not the screen is still attached.
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().onAddressDetailsSuccess(bean.getData());
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().onAddressDetailsError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation clears the indicator as well, but reports nothing to the
                        // view.
                        LoadingManager.get().dismissLoading();
                    }
                });
    }


    /**
     * 新增用户收货地址
     *
     * @param requestParams
     */
    public void requestAddAddress(TreeMap<String, Object> requestParams) {
        // Adding posts to the V2 add endpoint; the view gets the whole Response<String>, not just
        // its data, so the wrapper is available to it too.
        ModelFactory.getModel(AddressEditModel.class).requestAddAddress(requestParams,
                getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerAddress/app/add/V2",
                new HttpCallback<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> bean) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().addUserAddressSuccess(bean);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().addUserAddressError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                        LoadingManager.get().dismissLoading();
                    }
                });
    }


    /**
     * 编辑用户收货地址
     *
     * @param requestParams
     */
    public void requestModifyAddress(TreeMap<String, Object> requestParams) {
        // Update uses the V2 update endpoint, and the raw Response is passed whole to
        // modifyAddressSuccess.
        ModelFactory.getModel(AddressEditModel.class).requestEditAddress(requestParams,
                getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerAddress/app/update/V2",
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response bean) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().modifyAddressSuccess(bean);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().modifyAddressError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                        LoadingManager.get().dismissLoading();
                    }
                });
    }


    /**
     * 删除用户收货地址
     *
     * @param requestParams
     */
    public void requestDeleteAddress(TreeMap<String, Object> requestParams) {
        // Delete goes through the model's GET-based requestDeleteAddress, and the full Response is
        // passed to the view.
        ModelFactory.getModel(AddressEditModel.class).requestDeleteAddress(requestParams,
                getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerAddress/app/delete",
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response bean) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().deleteAddressSuccess(bean);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().deleteAddressError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                        LoadingManager.get().dismissLoading();
                    }
                });
    }


    /**
     * 地址识别
     *
     * @param requestParams
     */
    public void recognitionAddress(TreeMap<String, Object> requestParams,boolean showTipsShow, String originalIdentificationAddress) {
        // showTipsShow and originalIdentificationAddress are not sent with the request. The
        // anonymous callback captures them and hands them back to the view with the result, so the
        // view acts on the values given when the request started.
        ModelFactory.getModel(AddressEditModel.class).recognitionAddress(requestParams,
                getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/baseData/api/cityRegion/recognitionAddress",
                new HttpCallback<Response<AddressDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<AddressDetailsBean> bean) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        getView().onRecognitionAddressSuccess(bean,showTipsShow,originalIdentificationAddress);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        LoadingManager.get().dismissLoading();
                        if (!isAttached()) return;
                        // On failure only showTipsShow is returned; the original address text is
                        // not passed to the error path.
                        getView().onRecognitionAddressError(errorCode, error,showTipsShow);
                    }

                    @Override
                    public void onCancel() {
                        LoadingManager.get().dismissLoading();
                    }
                });
    }

}
