/*
 * Submits a withdrawal by posting the page's params through GoodsDetailsInfoModel, bound to the
 * page's lifecycle owner. A success passes the whole response to the view. A refusal or a failed
 * request goes to the view's onError, and nothing happens once no view is attached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.TreeMap;

import module.bbmalls.me.mvvm_view.WithDrawUiView;

/**
 * 提现
 */
public class WithDrawPresenter extends MVVMPresenter<WithDrawUiView> {

    /**
     * @param params 提现方式、账户、姓名、金额（分）和加密的支付密码
     */
    public void requestWithDraw(TreeMap<String, Object> params) {
        // The params are posted unchanged. The password must already be encrypted, and the amount
        // already in fen, before the call.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).post(params, getView().getLifecycleOwner(), HttpApi.WITHDRAW,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (!isAttached()) return;
                        // A refusal is routed to onError with the server's code and message, so
                        // the page handles it like a failed request.
                        if (response.isSuccess()) {
                            getView().onSuccess(response);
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
