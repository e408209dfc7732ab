/*
 * Collects a withdrawal request, checks it and hands it to WithDrawPresenter. initView reads the
 * wallet bean, the origin and an optional map from the launch extras, then sets up the toolbar,
 * the listeners, the available-amount display and the method picker. Tapping confirm asks for the
 * pay password when the user has one, and that password callback calls toWithDrawCash.
 * toWithDrawCash checks the form against the available amount and a per-request cap before
 * posting. The bank picker answers through onActivityResult with request code 200, and onSuccess
 * replaces this screen with the success page.
 */
package module.bbmalls.me.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.common.widget.PasswordEditText;
import com.library.ui.bean.CommonBottomBean;
import com.library.ui.popupwindow.CommonBottomPopupView;
import com.library.ui.popupwindow.PasswordPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.XEncryptUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.BankListBean;
import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.databinding.ActivityWithdrawDataBinding;
import module.bbmalls.me.mvvm_presenter.WithDrawPresenter;
import module.bbmalls.me.mvvm_view.WithDrawUiView;

/**
 * 提现
 */
public class WithDrawActivity extends BaseActivity<WithDrawUiView, WithDrawPresenter, ActivityWithdrawDataBinding> implements View.OnClickListener, WithDrawUiView {
    /**
     * Tag of the chosen method, "1" or "2" from the picker. It is null until the user picks one,
     * and toWithDrawCash rejects that case.
     */
    private String mWithDrawType;
    private CommonBottomPopupView mCommonBottomPopupView;
    /**
     * Bank chosen in BankListActivity; only method "2" requires it.
     */
    private BankListBean mBankListBean;
    private Bundle bundle = new Bundle();
    private MyWalletBalanceBean mMyWalletBalanceBean;
    private String mFrom;
    /**
     * Optional map from the "mapData" extra; when present, its "totel" entry is used as the
     * available amount.
     */
    private HashMap mRnMap;
    /**
     * Pay password captured by the password popup just before toWithDrawCash runs. It is encrypted
     * there at submit time.
     */
    private String mWithdrawPwd;

    @Override
    public WithDrawPresenter createPresenter() {
        return new WithDrawPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_withdraw;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            // Expected extras are the wallet balance bean under "PARAM_BEAN", the origin under
            // "from" and the map under "mapData"; any of them may be absent.
            mMyWalletBalanceBean = bundle.getParcelable("PARAM_BEAN");
            mFrom = bundle.getString("from");
            mRnMap = (HashMap) bundle.getSerializable("mapData");
        }
        initToolBar();
        initWidget();
        refreshUi();
        // The method picker is built once here, and every tap on the method field reuses it.
        initBottomPopupView();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.balance_withdraw));
    }

    private void initWidget() {
        getViewDataBinding().tvConfirm.setOnClickListener(this);
        getViewDataBinding().editWithdrawType.setOnClickListener(this);

        getViewDataBinding().editBank.setOnClickListener(this);

        getViewDataBinding().tvWithdrawAll.setOnClickListener(this);

        getViewDataBinding().editWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Bold while the field holds text, default weight once it is emptied.
                String s = getViewDataBinding().editWithdrawMoney.getText().toString();
                if (StringUtils.isEmpty(s)) {
                    getViewDataBinding().editWithdrawMoney.setTypeface(Typeface.DEFAULT);
                } else {
                    getViewDataBinding().editWithdrawMoney.setTypeface(Typeface.DEFAULT_BOLD);
                }

            }
        });
    }


    /**
     * Builds the two method choices. The tag, not the title, drives the form: "1" hides the bank
     * row, any other tag shows it, and toWithDrawCash branches on the same tags.
     */
    private void initBottomPopupView() {
        List<CommonBottomBean> data = new ArrayList<>();
        CommonBottomBean bean = new CommonBottomBean();
        bean.setTitle("支付宝");
        bean.setTag("1");
        data.add(bean);

        bean = new CommonBottomBean();
        bean.setTitle("银行卡");
        bean.setTag("2");
        data.add(bean);

        mCommonBottomPopupView = new CommonBottomPopupView(mActivity);
        mCommonBottomPopupView.setTitle("选择支付方式");
        mCommonBottomPopupView.addData(data);
        mCommonBottomPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object itemChild, String tag) {
                if (itemChild instanceof CommonBottomBean) {
                    CommonBottomBean childBean = (CommonBottomBean) itemChild;
                    // Stored trimmed, so the later equals checks in toWithDrawCash compare exact
                    // tags.
                    mWithDrawType = childBean.getTag().trim();
                    getViewDataBinding().editWithdrawType.setText(childBean.getTitle());

                    /*选择了支付宝提现*/
                    if (childBean.getTag().equals("1")) {
                        getViewDataBinding().rlBankLayout.setVisibility(View.GONE);
                        getViewDataBinding().lineBank.setVisibility(View.GONE);
                    } else {
                        getViewDataBinding().rlBankLayout.setVisibility(View.VISIBLE);
                        getViewDataBinding().lineBank.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void refreshUi() {
        // Parses the total as a float for the display, e.g. "128.50" shows as 128.5.
        getViewDataBinding().withDrawMoney.setAmount(Float.parseFloat(getTotalMoney()));

    }

    /**
     * Returns "0.00" without a wallet bean, the bean's yuan balance otherwise, and the map value
     * whenever a map was passed. In the map case it also re-sets the display, so every call from
     * the withdraw-all button or from the submit checks refreshes the shown amount.
     */
    private String getTotalMoney() {
        String totalVal = "0.00";
        if (mMyWalletBalanceBean != null) {
            totalVal = mMyWalletBalanceBean.getBalanceYuan();
        }

        // the map passed in via "mapData" overrides the wallet balance
        if (mRnMap != null) {
            totalVal = mRnMap.get("totel").toString();
            getViewDataBinding().withDrawMoney.setAmount(Float.parseFloat(totalVal));
        }
        return totalVal;
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast: method, name,
     * account, bank (method "2" only), amount, amount against the available total, then the 50000
     * cap. The account goes under "accountNumber" for method "1" and under "cardNumber" for method
     * "2". Example: typing 60000 with 80000 available passes the balance check but hits the cap
     * toast.
     */
    private void toWithDrawCash() {
        String name = getViewDataBinding().editUserName.getText().toString();
        String account = getViewDataBinding().editAccount.getText().toString();
        String money = getViewDataBinding().editWithdrawMoney.getText().toString();

        // TreeMap keeps the posted keys sorted by name.
        TreeMap<String, Object> postData = new TreeMap<>();

        if (StringUtils.isEmpty(mWithDrawType)) {
            showToast(getResources().getString(R.string.hint_withdraw_style));
            return;
        }

        if (StringUtils.isEmpty(name)) {
            showToast(getResources().getString(R.string.hint_name));
            return;
        }
        if (StringUtils.isEmpty(account)) {
            showToast(getResources().getString(R.string.hint_account));
            return;
        }

        if (mWithDrawType.equals("1")) {
            postData.put("accountNumber", account);
        } else if (mWithDrawType.equals("2")) {
            if (mBankListBean == null) {
                showToast("请选择开户行");
                return;
            }
            postData.put("bankCode", mBankListBean.getBankCode());
            postData.put("bankName", mBankListBean.getBankName());
            postData.put("cardNumber", account);
        }

        if (StringUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }

        double withDrawVal = Double.parseDouble(money);
        // The total is re-read at submit time, not taken from the value shown earlier.
        double totalVal = Double.parseDouble(getTotalMoney());

        if (withDrawVal > totalVal) {
            // Shows the double form, so an available "10.00" reads as 10.0.
            showToast("最大可提现金额" + totalVal);
            return;
        }

        if (withDrawVal > 50000) {
            showToast("单次提现限额5w");
            return;
        }

        postData.put("name", name);
        postData.put("way", mWithDrawType);
        // The typed amount string is multiplied by "100" through CompuUtils.multiplyLong, e.g.
        // "12.34" becomes 1234.
        postData.put("withdrawAmount", CompuUtils.multiplyLong(money, "100"));
        String encodeStr = "";
        try {
            // If encryption throws, the trace is printed and encodeStr keeps its initial value.
            encodeStr = XEncryptUtils.toEncry(mWithdrawPwd);

        } catch (Exception e) {
            e.printStackTrace();
        }
        postData.put("withdrawPwd", encodeStr);

        getMVVMPresenter().requestWithDraw(postData);

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.edit_withdraw_type) {
            // isDestroyOnDismiss(false) keeps the shared picker alive between showings, so its
            // data and listener survive.
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(false)
                    .isViewMode(false)
                    .enableDrag(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mCommonBottomPopupView)
                    .show();
        } else if (viewId == R.id.edit_bank) {
            // Request code 200 must match the check in onActivityResult.
            startActivityForResult(BankListActivity.class, 200);
        } else if (viewId == R.id.tv_withdraw_all) {
            getViewDataBinding().editWithdrawMoney.setText(getTotalMoney());
        } else if (viewId == R.id.tv_confirm) {
            // The pay-password flag is a string. Only "true", in any case, parses to true; any
            // other value sends the user to the set-password prompt.
            boolean isPwd = Boolean.parseBoolean(UserInfoUtils.getUserPrivateInfo().getPayPassword());
            if (isPwd) {
                // A new password popup is made for each tap and destroyed on dismiss. The
                // withdrawal is attempted only once every digit has been entered.
                PasswordPopupView passwordPopupView = new PasswordPopupView(mActivity);
                passwordPopupView.setOnPasswordFullListener(new PasswordEditText.PasswordFullListener() {
                    @Override
                    public void passwordFull(String password) {
                        mWithdrawPwd = password;
                        toWithDrawCash();
                    }
                });
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .popupType(PopupType.Center)
                        .asCustom(passwordPopupView)
                        .show();

                KeyboardUtils.showSoftInput(getViewDataBinding().editWithdrawMoney);

            } else {
                BusinessUtils.showNotSetPayPwdPop(mActivity);
            }
        }
    }


    @Override
    public void onSuccess(Response response) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", "2");
        bundle.putString("GET_TITLE", getString(R.string.simple_title_type_withdraw_success));
        startActivity(SimpleSuccessActivity.class, bundle);
        // finish removes the form, so going back from the success page does not return to it.
        finish();
    }

    @Override
    public void onError(Object code, String errMsg) {
        // Prefixing "" turns a null message into the text "null" instead of passing null.
        showToast("" + errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // Backing out without a selection delivers no intent, which leaves any earlier bank
            // choice in place.
            if (data == null) {
                return;
            }
            mBankListBean = (BankListBean) data.getSerializableExtra("PARAM_BEAN");
            if (mBankListBean != null) {
                getViewDataBinding().editBank.setText(mBankListBean.getBankName());
            }
        }
    }
}
