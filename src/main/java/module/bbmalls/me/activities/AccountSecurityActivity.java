/*
 * Shows the account security screen, fills the phone and email rows from the user info the
 * presenter loads, and routes taps to the editing screens. Taps on login password, email and phone
 * each open ModifySecurityTypeActivity with a PARAM_TYPE extra naming what to change; the logout
 * row opens the logout details screen. Event bus delivery is switched on, so a later phone update
 * event can refresh the phone row. Once a phone is shown by either path its row is disabled, so
 * tapping it no longer opens the editor.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.UserInfoBean;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.AccountSecurityDataBinding;
import module.bbmalls.me.mvvm_presenter.AccountSecurityPresenter;
import module.bbmalls.me.mvvm_view.AccountSecurityUiView;

public class AccountSecurityActivity extends BaseActivity<AccountSecurityUiView, AccountSecurityPresenter, AccountSecurityDataBinding> implements View.OnClickListener,
        AccountSecurityUiView {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        // Sent after the click listeners are attached; the user info arrives in onSucceed.
        getMVVMPresenter().requestUserInfo();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.security_account_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvLoginPwd.setOnClickListener(this);
        getViewDataBinding().tvUpdateEmail.setOnClickListener(this);
        getViewDataBinding().tvPhone.setOnClickListener(this);
        getViewDataBinding().llLogoutAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A fresh bundle is made per tap; only the three ModifySecurityTypeActivity branches put a
        // type into it, and the logout branch starts its screen without it.
        Bundle bundle = new Bundle();
        if (id == R.id.tv_login_pwd) {// 登录密码
            bundle.putString("PARAM_TYPE", "PARAM_LOGIN_PWD");
            startActivity(ModifySecurityTypeActivity.class, bundle);
        } else if (id == R.id.tv_update_email) {// 邮箱
            bundle.putString("PARAM_TYPE", "PARAM_EMAIL");
            startActivity(ModifySecurityTypeActivity.class, bundle);
        } else if (id == R.id.tv_phone) { // 手机号码
            bundle.putString("PARAM_TYPE", "PARAM_MOBILE_NUMBER");
            startActivity(ModifySecurityTypeActivity.class, bundle);
        } else if (id == R.id.ll_logout_account) {//注销账号详情
            startActivity(LogoutAccountDetailsActivity.class);
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent baseEvent) {
        // The base handler runs first so events it handles itself are still processed.
        super.onReceiveEventMain(baseEvent);
        // Event carrying the newly set phone number
        if (baseEvent.getCode() == 1118518) {
            // The event data is cast to String, so the sender must post the phone as a String; any
            // other type throws ClassCastException here.
            String phone = (String) baseEvent.getData();
            getViewDataBinding().tvPhone.setText(phone);
            getViewDataBinding().tvPhone.setEnabled(false);
        }
    }

    @Override
    public void onSucceed(UserInfoBean userBean) {
        String phone = userBean.getPhone();
        String email = userBean.getEmail();
        // An empty phone leaves the row enabled so the user can still tap it to add one; a
        // non-empty phone fills the row and disables it.
        if (!StringUtils.isEmpty(phone)) {
            getViewDataBinding().tvPhone.setText(phone);
            getViewDataBinding().tvPhone.setEnabled(false);
        }
        // Unlike the phone row, the email row stays enabled when filled, so the email can still be
        // changed.
        if (!StringUtils.isEmpty(email)) {
            getViewDataBinding().tvUpdateEmail.setText(email);
        }
    }

    @Override
    public void onError(Object code, String errorMsg) {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
