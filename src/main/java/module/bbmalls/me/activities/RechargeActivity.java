/*
 * Lets the user pick one of three recharge methods, enter an amount and submit it, then finishes
 * payment according to the chosen method. Checking a method sets mRechargeType. The confirm button
 * validates the amount and sends a sorted parameter map to RechargePresenter, whose reply arrives
 * through onCreatePayInfoSuccess or onCreatePayInfoError. Types 1 and 2 hand the returned pay info
 * to PayFacade, whose listener calls onPaySuccess to open the success screen, while type 4 opens
 * the offline remittance page. Touch handling hides the soft keyboard on taps outside the input,
 * and a layout listener shifts the root view up while the keyboard is visible.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.allpay.payapi.PayFacade;
import com.allpay.payapi.PayResultListener;
import com.allpay.payapi.alipay.AliPayConfig;
import com.allpay.payapi.wxpay.WXPayConfig;
import com.library.common.base.BaseActivity;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.PayBean;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityRechargeDataBinding;
import module.bbmalls.me.mvvm_presenter.RechargePresenter;
import module.bbmalls.me.mvvm_view.RechargeUiView;

public class RechargeActivity extends BaseActivity<RechargeUiView, RechargePresenter, ActivityRechargeDataBinding>
        implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        RechargeUiView,
        PayResultListener {

    /**
     * Created once in initWidget with this activity, which is also the PayResultListener that
     * receives onPaySuccess.
     */
    private PayFacade mPayFacade;

    /**
     * Stays -1 until a method is checked, then holds 1, 2 or 4, the same values
     * onCreatePayInfoSuccess branches on and the value sent as "frechargeType".
     */
    private int mRechargeType = -1;

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_wallet_recharge;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        initToolBar();

        initWidget();
    }

    /**
     * 初始化toolbar的view控件
     */
    private void initToolBar() {
        //标题
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.wallet_recharge));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {

        addLayoutListener(getViewDataBinding().llRootView);

        getViewDataBinding().cbAlipay.setOnCheckedChangeListener(this);
        getViewDataBinding().cbWechatPay.setOnCheckedChangeListener(this);
        getViewDataBinding().cbOffLineRecharge.setOnCheckedChangeListener(this);
        getViewDataBinding().tvConfirm.setOnClickListener(this);

        if (mPayFacade == null) {

            mPayFacade = new PayFacade(this);
        }

        // The amount field is bold while it has text and uses the default typeface once it is
        // empty again.
        getViewDataBinding().editRechargeMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                boolean isEmpty = StringUtils.isEmpty(getViewDataBinding().editRechargeMoney.getText().toString());

                if (isEmpty) {

                    getViewDataBinding().editRechargeMoney.setTypeface(Typeface.DEFAULT);
                } else {

                    getViewDataBinding().editRechargeMoney.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        });
    }

    /**
     * 校验并提交充值金额
     */
    private void toRechargeTypeCash() {

        // TreeMap keeps the parameter keys sorted by name.
        TreeMap<String, Object> parmMap = new TreeMap<>();

        String money = getViewDataBinding().editRechargeMoney.getText().toString();

        // The checks run in order: method chosen, amount non-empty, no leading dot. For example,
        // ".5" is rejected with the third toast.
        if (mRechargeType < 0) {

            showToast("请输入充值方式");
            return;
        } else if (StringUtils.isEmpty(money)) {

            showToast("请输入充值金额");
            return;
        } else if (!StringUtils.isEmpty(money) && money.startsWith(".")) {

            showToast("请输入正确的充值金额");

            return;
        } else {

            // Any amount comparing at or above 9999999 is rejected, so "9999999" fails and
            // "9999998.99" passes.
            int i = CompuUtils.compareTo(money, "9999999");

            if (i >= 0) {

                showToast("超过充值金额");
                return;
            }

            parmMap.put("frechargeType", mRechargeType);

            // The amount string is multiplied by 100 through CompuUtils, so "12.5" is sent as
            // 1250.
            parmMap.put("rechargeAmount", CompuUtils.multiplyLong(money, "100"));

            parmMap.put("type", "0");

            getMVVMPresenter().requestRecharge(parmMap);
        }
    }

    /**
     * finish() removes the recharge form, so going back from the success page does not return to
     * it.
     */
    private void toRechargeSuccess() {

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", "1");
        bundle.putString("GET_TITLE", getString(R.string.simple_title_type_recharge_success));

        startActivity(SimpleSuccessActivity.class, bundle);

        finish();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_confirm) {

            toRechargeTypeCash();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The three checkboxes behave like radio buttons. Clearing the other two calls this
        // listener again with isChecked false, which every branch ignores, so there is no
        // recursion.
        int id = buttonView.getId();

        if (id == R.id.cb_alipay) {

            if (isChecked) {

                mRechargeType = 1;
                getViewDataBinding().cbWechatPay.setChecked(false);
                getViewDataBinding().cbOffLineRecharge.setChecked(false);
            }

        } else if (id == R.id.cb_wechat_pay) {

            if (isChecked) {

                mRechargeType = 2;
                getViewDataBinding().cbAlipay.setChecked(false);
                getViewDataBinding().cbOffLineRecharge.setChecked(false);
            }

        } else if (id == R.id.cb_off_line_recharge) {

            if (isChecked) {

                mRechargeType = 4;
                getViewDataBinding().cbAlipay.setChecked(false);
                getViewDataBinding().cbWechatPay.setChecked(false);
            }
        }
    }


    @Override
    public void onPaySuccess() {

        toRechargeSuccess();
    }

    @Override
    public void onPayConfirming() {

    }

    @Override
    public void onPayFailure() {

    }


    @Override
    public void onCreatePayInfoSuccess(CreatePayInfoBean tempBean) {

        // Parse errors or launch failures in any branch are only printed, and the screen stays as
        // it is.
        try {

            if (mRechargeType == 1) {

                // For type 1 the pay info string goes to AliPayConfig unchanged.
                String orderInfo = tempBean.getPayInfo();

                mPayFacade.pay(new AliPayConfig.Builder()
                        .with(mActivity)
                        .setOrderInfo(orderInfo)
                        .build());
            } else if (mRechargeType == 2) {

                // For type 2 the pay info is JSON, parsed into PayBean to fill each WXPayConfig
                // field.
                PayBean payBean = GsonUtils.jsonToBean(tempBean.getPayInfo(), PayBean.class);

                mPayFacade.pay(new WXPayConfig.Builder()
                        .with(mActivity)
                        .setAppId(payBean.getAppid())
                        .setPartnerId(payBean.getPartnerid())
                        .setPrepayId(payBean.getPrepayid())
                        .setNonceStr(payBean.getNoncestr())
                        .setTimeStamp(payBean.getTimestamp())
                        .setSign(payBean.getSign())
                        .build());
            } else if (mRechargeType == 4) {

                Bundle bundle = new Bundle();

                // The order number travels as "PARAM_ID", and this activity stays open underneath.
                bundle.putString("PARAM_ID", tempBean.getOrderNo());

                startActivity(OfflineRemittanceActivity.class, bundle);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onCreatePayInfoError(Object code, String description) {

        // The presenter's description is shown as-is, and the form keeps its input.
        showToast(description);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On ACTION_DOWN the keyboard is hidden when the focused view is an EditText and the touch
        // lands outside it, then dispatch continues normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {

            return true;
        }

        // Reached only for non-down events that no view in the window consumed.
        return onTouchEvent(ev);
    }

    /**
     * Compares the event's coordinates with the EditText's bounds in the window, using strict
     * inequalities. For a field at (40,300) that is 600x120, a touch at (100,350) returns false
     * and (100,500) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v instanceof EditText) {

            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }

        // A null focus also fails instanceof, so getCurrentFocus returning null leaves the
        // keyboard alone.
        return false;
    }

    /**
     * 添加布局监听，以免窗体被输入法顶起时布局变形
     */
    private void addLayoutListener(final View listenedView) {

        final View rootView = listenedView;

        // The listener fires on every global layout pass for the activity's lifetime, so the
        // scroll is reapplied each time the layout changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                final Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = rootView.getRootView().getHeight();

                // For example, with a root height of 2000px and a visible bottom of 1200, the
                // difference is 800, which exceeds 500, so the view scrolls up 50dp; a visible
                // bottom of 1950 gives 50, and the scroll resets to 0.
                int heightDifference = rootView.getRootView().getHeight() - r.bottom;
                //一般当屏幕高度超过原界面高度的1/4时即认为键盘弹出
                boolean isKeyboardShown = heightDifference > screenHeight / 4;

                if (isKeyboardShown) {
                    //若果键盘弹出，则将整个root view向上移动, 避免被键盘挡住
                    rootView.scrollTo(0, DensityUtils.dp2px(mActivity, 50.0F));
                } else {
                    //当键盘关闭时，将被挡的UI复原
                    rootView.scrollTo(0, 0);
                }
            }
        });
    }
}
