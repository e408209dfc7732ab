/*
 * Creates a recharge order by posting the page's params to the recharge endpoint through
 * GoodsDetailsInfoModel, bound to the page's lifecycle owner. On success, the view gets the
 * returned pay-info bean to start payment. A refusal or a failed request both go to
 * onCreatePayInfoError, and nothing is delivered once no view is attached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_view.RechargeUiView;

/**
 * 充值：创建充值单，返回支付参数
 */
public class RechargePresenter extends MVVMPresenter<RechargeUiView> {

    /**
     * @param params frechargeType（1 支付宝，2 微信，4 线下）、rechargeAmount（分）、type
     */
    public void requestRecharge(TreeMap<String, Object> params) {
        // The params are posted exactly as built by the caller, so the amount's unit and the type
        // codes must already match what the server expects.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).post(params, getView().getLifecycleOwner(), HttpApi.RECHARGE,
                new HttpCallback<Response<CreatePayInfoBean>>() {
                    @Override
                    public void onSuccess(Response<CreatePayInfoBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // Only the data part of the response is passed on. The page never sees
                            // the wrapper.
                            getView().onCreatePayInfoSuccess(response.getData());
                        } else {
                            getView().onCreatePayInfoError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onCreatePayInfoError(code, msg);
                    }

                    // A cancelled request gives the page no callback, so any progress it shows is
                    // not ended from here.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
