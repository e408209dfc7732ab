/*
 * Fetches the banks that can be chosen for a withdrawal and hands the page either the list or an
 * error. Refused responses and request failures both reach onError.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.List;

import module.bbmalls.me.bean.BankListBean;
import module.bbmalls.me.mvvm_view.BankListUiView;

/**
 * 提现可选的开户行
 */
public class BankListPresenter extends MVVMPresenter<BankListUiView> {

    public void requestBankList() {
        // Sends a GET with a null parameter map through the shared goods details model, and the
        // list type comes from the callback's generic type.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).get(null, getView().getLifecycleOwner(), HttpApi.GET_BANK_LIST,
                new HttpCallback<Response<List<BankListBean>>>() {
                    @Override
                    public void onSuccess(Response<List<BankListBean>> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // The list is passed on as returned, with no filtering or sorting.
                            getView().onBankListSuccess(response.getData());
                        } else {
                            getView().onError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
