/*
 * Shows the user's wallet: the available balance, an income total, and recharge and withdraw
 * buttons whose visibility comes from the server. On start it asks the presenter for the balance,
 * the income and the button switches. Each answer comes back through a MyWalletUiView callback
 * that fills the bound views. A recharge or withdraw tap first passes an identity check, whose
 * result is cached in isVerify, and then goes through rechargeOrWithDraw; withdraw also needs the
 * last balance stored by onBalanceSuccess. An event-bus event with code 1118489 reloads the
 * balance and the income.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.popupwindow.BottomAccountIntroductionPop;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;

import java.util.HashMap;
import java.util.Objects;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.bean.MyWalletIncomeBean;
import module.bbmalls.me.databinding.MyWalletDataBinding;
import module.bbmalls.me.mvvm_presenter.MyWalletPresenter;
import module.bbmalls.me.mvvm_view.MyWalletUiView;

public class MyWalletActivity extends BaseActivity<MyWalletUiView, MyWalletPresenter, MyWalletDataBinding> implements View.OnClickListener, MyWalletUiView {

    /**
     * Becomes true after one successful verification check and is never reset, so later taps skip
     * the server check for the rest of the activity's life.
     */
    private boolean isVerify = false;
    /**
     * Holds the last balance received. It is null until onBalanceSuccess runs, and while it is
     * null a withdraw tap does nothing.
     */
    private MyWalletBalanceBean mMyWalletBalanceBean;

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        requestData();
        requestShowRechargeAndWithdraw();

    }

    private void initToolBar() {
        setImmersionBar(true);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.my_wallet_title), getResources().getString(R.string.my_wallet_detailed));
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.llBaseTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        getViewDataBinding().tvIntroduction.setOnClickListener(this);
    }
    private void initWidget() {
        getViewDataBinding().tvRecharge.setOnClickListener(this);
        getViewDataBinding().tvWithdraw.setOnClickListener(this);
    }

    private void requestData() {
        // The loading indicator is hidden by the balance, verify and switch callbacks; the income
        // callbacks leave it alone.
        showLoading();
        getMVVMPresenter().requestWalletBalance();
        getMVVMPresenter().requestWalletIncome();
    }

    private void requestShowRechargeAndWithdraw(){
        getMVVMPresenter().requestShowRechargeAndWithdraw();
    }

    private void refreshUi(MyWalletBalanceBean tempBean) {
        if (tempBean == null) {
            return;
        }
        Boolean supportRecharge = tempBean.getSupportRecharge();
        // A null or false supportRecharge hides recharge. Both this method and
        // onIsShowRechargeAndWithdrawSuccess set the recharge button, so whichever response
        // arrives last decides its visibility.
        getViewDataBinding().tvRecharge.setVisibility(supportRecharge != null&&supportRecharge?View.VISIBLE:View.GONE);
        getViewDataBinding().tvAvailableBalance.setText(tempBean.getBalanceYuan());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {//账单明细
            startActivity(BillingDetailsActivity.class);
        } else if (id == R.id.tv_recharge) {
            // The view id is passed to the check so the verification callback knows which action
            // to continue; withdraw below follows the same path.
            if (isVerify) {
                rechargeOrWithDraw(id);
            } else {
                getMVVMPresenter().requestVerifyStatus(id);
            }
        } else if (id == R.id.tv_withdraw) {
              if (!isVerify) {
                  getMVVMPresenter().requestVerifyStatus(id);
              } else {
                  rechargeOrWithDraw(id);
              }
        }else if (id == R.id.tv_introduction) {
            BottomAccountIntroductionPop pop  = new BottomAccountIntroductionPop(mActivity);
            new XPopup.Builder(mActivity).isDestroyOnDismiss(true).isViewMode(false).enableDrag(false).dismissOnTouchOutside(true).popupType(PopupType.Bottom).asCustom(pop).show();
        }
    }

    @Override
    public void onBalanceSuccess(MyWalletBalanceBean tempBean) {
        hideLoading();
        mMyWalletBalanceBean = tempBean;
        refreshUi(tempBean);
    }

    @Override
    public void onBalanceError(Object code, String desc) {
        hideLoading();
        // This error code ends with no toast; every other error shows the server message.
        if ("BBMALL10002".equals(code)) {
            return;
        }
        showToast(desc);
    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean, int id) {
        hideLoading();
        // The verify flag is a string parsed with Boolean.parseBoolean, so only "true" (in any
        // letter case) counts. A null bean or any other value opens the not-verified popup, and
        // isVerify stays false.
        if (tempBean != null && Boolean.parseBoolean(tempBean.getIsVerify())) {
            isVerify = true;
            rechargeOrWithDraw(id);
        } else {
            BusinessUtils.showNotVerifiedPop(mActivity);
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String desc) {
        hideLoading();
        showToast(desc);
    }

    @Override
    public void onIsShowRechargeAndWithdrawSuccess(HashMap<String, String> hashMap) {
        hideLoading();
        // A null or empty map keeps the current visibility. Otherwise both keys must be present,
        // because requireNonNull throws NullPointerException if key "1" or "2" is missing. A value
        // of exactly "1" shows its button and any other value hides it; for example,
        // {"1":"1","2":"0"} shows recharge and hides withdraw.
        if (hashMap == null||hashMap.isEmpty()) {
            return;
        }
        String recharge = hashMap.get("1");
        Objects.requireNonNull(recharge);
        String withdraw = hashMap.get("2");
        Objects.requireNonNull(withdraw);
        if (recharge.equals("1")){
            getViewDataBinding().tvRecharge.setVisibility(View.VISIBLE);
        }else {
            getViewDataBinding().tvRecharge.setVisibility(View.GONE);
        }
        if (withdraw.equals("1")){
            getViewDataBinding().tvWithdraw.setVisibility(View.VISIBLE);
        }else {
            getViewDataBinding().tvWithdraw.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIsShowRechargeAndWithdrawError(Object code, String desc) {
        hideLoading();
    }

    private void rechargeOrWithDraw(int resId){
        if (resId == R.id.tv_recharge) {
            startActivity(RechargeActivity.class);
        }else if (resId == R.id.tv_withdraw){
            if (mMyWalletBalanceBean != null){
                String balanceYuan = mMyWalletBalanceBean.getBalanceYuan();
                // Zero is detected by string match on "0", "0.0" or "0.00", which shows a
                // no-balance toast. Any other value, such as "12.50" or an empty string, opens the
                // withdraw flow.
                if (!StringUtils.isEmpty(balanceYuan) && (balanceYuan.equals("0") || balanceYuan.equals("0.0") || balanceYuan.equals("0.00"))){
                    showToast("没有余额可以提现");
                }else {
                    NativeRnUtils.INSTANCE.native2WithDraw();
                }
            }
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Reloads the balance and the income only; the recharge and withdraw switches are not
        // requested again.
        if (event.getCode() == 1118489) {
            requestData();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onIncomeSuccess(MyWalletIncomeBean tempBean) {
        // A null bean or an empty amount shows a formatted zero, the same as onIncomeError.
        if (tempBean == null||TextUtils.isEmpty(tempBean.statisticAmountYuan)) {
            getViewDataBinding().incomeCountTv.setText(StringUtils.formatPrice("0"));
        }else {
            getViewDataBinding().incomeCountTv.setText(StringUtils.formatPrice(tempBean.statisticAmountYuan));
        }
    }

    @Override
    public void onIncomeError(Object code, String desc) {
        getViewDataBinding().incomeCountTv.setText(StringUtils.formatPrice("0"));
    }
}
