/*
 * Callbacks of the wallet page, one success and one error method per request made by
 * MyWalletPresenter.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;

import java.util.HashMap;

import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.bean.MyWalletIncomeBean;

/**
 * 我的钱包
 */
public interface MyWalletUiView extends ICommonView {

    //余额
    void onBalanceSuccess(MyWalletBalanceBean tempBean);

    /**
     * A refused or failed balance request.
     */
    void onBalanceError(Object code, String desc);

    //认证状态，id 为点击的按钮
    void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean, int id);

    /**
     * A refused or failed status check. No button id comes with it.
     */
    void onCheckUserVerifyStatusError(Object code, String desc);

    //充值、提现按钮是否显示："1" 充值，"2" 提现，值为 "1" 时显示
    void onIsShowRechargeAndWithdrawSuccess(HashMap<String, String> hashMap);

    /**
     * A refused or failed request for the button flags. The page keeps its current buttons.
     */
    void onIsShowRechargeAndWithdrawError(Object code, String desc);

    //收益
    void onIncomeSuccess(MyWalletIncomeBean tempBean);

    /**
     * A refused or failed income request.
     */
    void onIncomeError(Object code, String desc);
}
