/*
 * Loads the billing details list for the account screen. The caller supplies both the parameter
 * map and the URL, BillingDetailsModel performs the request, and the unwrapped
 * BillingDetailsManagerBean or the error is passed to BillingDetailsUiView. Responses that arrive
 * after the view detaches are dropped, and cancellation is ignored.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.TreeMap;

import module.bbmalls.me.bean.BillingDetailsManagerBean;
import module.bbmalls.me.mvvm_model.BillingDetailsModel;
import module.bbmalls.me.mvvm_view.BillingDetailsUiView;

// 我的 --> 账户管理 --> 账单明细列表数据
public class BillingDetailsPresenter extends MVVMPresenter<BillingDetailsUiView> {
    /**
     * The URL is a parameter here rather than fixed, and no loading indicator is managed by this
     * presenter.
     */
    public void requestBillingDetails(TreeMap<String, Object> requestParams, String url) {
        ModelFactory.getModel(BillingDetailsModel.class).requestBillingDetails(requestParams, getView().getLifecycleOwner(), url, new HttpCallback<Response<BillingDetailsManagerBean>>() {
            @Override
            public void onSuccess(Response<BillingDetailsManagerBean> bean) {
                // Stops a response that arrives late from reaching a detached view.
                if (!isAttached()){
                    return;
                }
                getView().onSuccess(bean.getData());
            }

            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()){
                    return;
                }
                getView().onError(errorCode, error);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
