/*
 * Loads the four parts of the wallet page: balance, income, whether the recharge and withdraw
 * buttons show, and the user's verification status. Each method fires one request through
 * GoodsDetailsInfoModel, bound to the page's lifecycle owner, and maps its result onto a pair of
 * view callbacks, one for success and one for error. The methods share no state and need no order,
 * so the page may call them in any order or all at once. Each callback does nothing once no view
 * is attached.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;

import java.util.HashMap;

import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.bean.MyWalletIncomeBean;
import module.bbmalls.me.mvvm_view.MyWalletUiView;

/**
 * 我的钱包：余额、收益、充值提现按钮是否显示、认证状态。服务端拒绝（success 为 false）与请求失败一样交给各自的 Error 回调
 */
public class MyWalletPresenter extends MVVMPresenter<MyWalletUiView> {

    /**
     * 余额
     */
    public void requestWalletBalance() {
        // A GET with no parameters. The balance bean, or the error, goes to the balance callback
        // pair only.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).get(null, getView().getLifecycleOwner(), HttpApi.MY_WALLET_BALANCE,
                new HttpCallback<Response<MyWalletBalanceBean>>() {
                    @Override
                    public void onSuccess(Response<MyWalletBalanceBean> response) {
                        // The answer may come after the page has gone. Without a view attached,
                        // nothing is delivered.
                        if (!isAttached()) return;
                        // Only an answer with success true reaches onBalanceSuccess. A refusal
                        // passes its code and message to onBalanceError, the same method a failed
                        // request uses.
                        if (response.isSuccess()) {
                            getView().onBalanceSuccess(response.getData());
                        } else {
                            getView().onBalanceError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onBalanceError(code, msg);
                    }

                    // Cancellation is dropped silently. The page gets neither callback for a
                    // cancelled request.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 收益
     */
    public void requestWalletIncome() {
        // Same shape as the balance request, against the income endpoint, with results going to
        // the income callback pair.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).get(null, getView().getLifecycleOwner(), HttpApi.MY_WALLET_INCOME,
                new HttpCallback<Response<MyWalletIncomeBean>>() {
                    @Override
                    public void onSuccess(Response<MyWalletIncomeBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onIncomeSuccess(response.getData());
                        } else {
                            getView().onIncomeError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onIncomeError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 充值、提现按钮是否显示
     */
    public void requestShowRechargeAndWithdraw() {
        // The answer is parsed as a map of string keys to string values. The map is passed on
        // untouched, and the page decides which buttons to show from it.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).get(null, getView().getLifecycleOwner(), HttpApi.GET_RECHARGE_WITHDRAW_SHOW,
                new HttpCallback<Response<HashMap<String, String>>>() {
                    @Override
                    public void onSuccess(Response<HashMap<String, String>> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            getView().onIsShowRechargeAndWithdrawSuccess(response.getData());
                        } else {
                            getView().onIsShowRechargeAndWithdrawError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onIsShowRechargeAndWithdrawError(code, msg);
                    }

                    // A cancelled request leaves the buttons in whatever state the page already
                    // has.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 认证状态
     *
     * @param id 点击的按钮，随结果交回页面
     */
    public void requestVerifyStatus(int id) {
        // This uses the model's own requestVerifyStatus method rather than the generic get. It
        // passes only the lifecycle owner and endpoint, with no parameters.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(),
                HttpApi.GET_CHECK_USER_VERIFY_STATUS,
                new HttpCallback<Response<UserVerifyStatusBean>>() {
                    @Override
                    public void onSuccess(Response<UserVerifyStatusBean> response) {
                        if (!isAttached()) return;
                        if (response.isSuccess()) {
                            // The lambda captures the id and hands it back unchanged with the
                            // status. For example, a request made with the withdraw button's id
                            // returns that same id, so the page knows which action to continue.
                            getView().onCheckUserVerifyStatusSuccess(response.getData(), id);
                        } else {
                            // The error path drops the id, so a refusal cannot tell the page which
                            // button started the check.
                            getView().onCheckUserVerifyStatusError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        if (!isAttached()) return;
                        getView().onCheckUserVerifyStatusError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
