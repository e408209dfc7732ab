/*
 * Backs the offline bank-transfer page: it fetches the platform company's receiving account, then
 * submits the user's transfer voucher for a recharge order. Both requests go through
 * GoodsDetailsInfoModel with the page's lifecycle owner. Each maps a success to one view method
 * and a refusal or failure to a matching error method. Callbacks do nothing once no view is
 * attached. The two calls share no state; the page shows the account first and submits after the
 * user has paid.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.TreeMap;

import module.bbmalls.me.bean.CompanyBankInfoBean;
import module.bbmalls.me.mvvm_view.OffLineUiView;

/**
 * 线下汇款：平台公司的收款账户，提交汇款凭证
 */
public class OffLinePresenter extends MVVMPresenter<OffLineUiView> {

    /**
     * A GET with no parameters. The bank bean goes to onCompanyBankInfoSuccess only when the
     * server reports success.
     */
    public void requestCompanyBank() {
        ModelFactory.getModel(GoodsDetailsInfoModel.class).get(null, getView().getLifecycleOwner(), HttpApi.GET_COMPANY_BANK_INFO,
                new HttpCallback<Response<CompanyBankInfoBean>>() {
                    @Override
                    public void onSuccess(Response<CompanyBankInfoBean> response) {
                        // Skips delivery when the page has gone before the answer arrives.
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onCompanyBankInfoSuccess(response.getData());
                        } else {
                            getView().onCompanyBankInfoError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onCompanyBankInfoError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * @param params fpayVoucher（凭证图片地址）、ftransId（充值单号）
     */
    public void requestSubmit(TreeMap<String, Object> params) {
        // The params are posted unchanged. The response type is raw Response, because the page
        // only needs to know the submission went through.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).post(params, getView().getLifecycleOwner(), HttpApi.SUBMIT_OFFLINE_VOUCHER,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        // onSubmitSuccess receives the whole response, not its data. A refusal
                        // takes the same onSubmitError path as a failed request.
                        if (response.isSuccess()) {
                            getView().onSubmitSuccess(response);
                        } else {
                            getView().onSubmitError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onSubmitError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
