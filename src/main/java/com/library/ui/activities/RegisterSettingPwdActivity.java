/*
 * Sets the password for a new account, registers it, and then logs in with the same credentials.
 * An RSA public key is fetched from the server as soon as the screen opens, and both the register
 * and login requests encrypt with it. The chain is driven by presenter callbacks: register, then
 * login, then fetch user info, then send a finish event and close. If the register tap comes
 * before the key has arrived, the key is fetched again and registration resumes in the key
 * callback. Login or user-info failures still end the chain the same way, by sending the finish
 * event and closing the screen.
 */
package com.library.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.RegisterBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.databinding.RegisterSettingPwdDataBinding;
import com.library.ui.mvvm_presenter.RegisterPresenter;
import com.library.ui.mvvm_view.RegisterUiView;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.encodeutils.PwdEncodeUtils;

import java.util.TreeMap;

public class RegisterSettingPwdActivity extends
        BaseActivity<RegisterUiView, RegisterPresenter, RegisterSettingPwdDataBinding> implements View.OnClickListener, RegisterUiView {
    /**
     * Starts as "1" from the constructor. It is then replaced by the PARAM_TYPE extra or the
     * FRAME_TYPE saved entry, and either one yields null when its key is absent.
     */
    private String mType;
    private RegisterBean mRegisterBean;
    private boolean mPwdVisible = false;
    /**
     * 面试码
     */
    private String mInterViewCode = "";
    /**
     * Empty until getAccessKeySucceed stores the server's key. The register password, the login
     * account and the login password are all encrypted with it.
     */
    private String RSA_PUBLIC_KEY;

    /**
     * Sent as the source argument of the page-view report in initWidget.
     */
    private String mPageFrom = "";

    public RegisterSettingPwdActivity() {
        this.mType = "1";
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_setting_pwd;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // On restore, only the type and page source come from the saved state. The register bean
        // and interview code are still read from the intent extras.
        if (null != savedInstanceState) {
            this.mType = savedInstanceState.getString("FRAME_TYPE");
            mPageFrom = savedInstanceState.getString("PAGE_FROM" , "");
            Bundle args = this.getIntent().getExtras();
            if (args != null) {
                this.mRegisterBean = (RegisterBean) args.getSerializable("PARAM_BEAN");
                this.mInterViewCode = args.getString("interViewCode");
            }
        } else {
            Bundle args = this.getIntent().getExtras();
            if (args != null) {
                this.mType = args.getString("PARAM_TYPE");
                this.mRegisterBean = (RegisterBean) args.getSerializable("PARAM_BEAN");
                this.mInterViewCode = args.getString("interViewCode");
                mPageFrom = args.getString("PAGE_FROM" , "");
            }
        }

        this.initToolBar();
        this.initWidget();
        // Action type 1 only stores the key. Fetching it this early means it is usually ready
        // before the user taps register.
        getMVVMPresenter().getAccessKey(1);
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, this.getViewDataBinding().toolbarLayout.toolbar, "", "");
        this.getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        this.getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(0);
    }

    private void initWidget() {
        // An interview code passed in by the caller is shown and locked, so it cannot be edited
        // before it is sent as extendInvitationCode.
        if (!TextUtils.isEmpty(this.mInterViewCode)) {
            this.getViewDataBinding().editInterviewCode.setText(this.mInterViewCode);
            this.getViewDataBinding().editInterviewCode.setEnabled(false);
        }

        BaseAppLoader.getInstance().setReferUrl("Password setting");
        JsonObject eventParams = new JsonObject();
        eventParams.addProperty("title", "设置密码");
        ReportDataUtil.reportPageView("registerPassword", "63..", mPageFrom + "" , eventParams);

        this.getViewDataBinding().btnRegister.setOnClickListener(this);
        this.getViewDataBinding().imgEyes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPwdVisible = !mPwdVisible;
                if (mPwdVisible) {
                    getViewDataBinding().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }

                // Moves the cursor back to the end of the text after the transformation method is
                // swapped.
                getViewDataBinding().editPwd.setSelection(getViewDataBinding().editPwd.length());
            }
        });
    }

    /**
     * 请求注册
     */
    private void requestUserRegister() {
        try {
            String pwd = this.getViewDataBinding().editPwd.getText().toString();
            String interviewCode = this.getViewDataBinding().editInterviewCode.getText().toString();
            // Keys are kept in alphabetical order by the TreeMap. When mRegisterBean is null the
            // map stays empty, but it is still passed to the presenter.
            TreeMap<String, Object> params = new TreeMap();
            if (this.mRegisterBean != null) {
                params.put("account", this.mRegisterBean.getAccount());
                params.put("accountType", this.mRegisterBean.getAccountType());
                params.put("code", this.mRegisterBean.getCode());
                params.put("countryCode", "86");
                params.put("extendInvitationCode", interviewCode);
                // Encrypts the typed password with RSA_PUBLIC_KEY. Both callers check that the key
                // is non-empty before reaching this line.
                params.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, pwd));
                params.put("userRealName", this.mRegisterBean.getAccount());
                params.put("extendRegisterSourceType", Integer.valueOf(2));
            }

            // The result arrives in onRegisterSuccess or onRegisterError.
            getMVVMPresenter().requestUserRegister(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register) {
            // Without a key, registration is deferred: getAccessKey(2) makes getAccessKeySucceed
            // call requestUserRegister once the key arrives. The click report below is skipped for
            // this tap.
            if(StringUtils.isEmpty(RSA_PUBLIC_KEY)){
                getMVVMPresenter().getAccessKey(2);
                return;
            }
            this.requestUserRegister();

            JsonObject eventParams = new JsonObject();
            eventParams.addProperty("title", "账号注册点击注册");
            ReportDataUtil.reportClick("registerPassword", "63.a.1", eventParams);
        }

    }

    @Override
    public void getAccessKeySucceed(Response response, int actionType) {
        // Stored for both action types. Only type 2, the deferred tap from onClick, goes on to
        // register, or shows a toast if the key came back empty.
        RSA_PUBLIC_KEY = response.getData().toString();
        if(actionType == 2) {
            if(StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                showToast("秘钥获取失败，请退出重新进入应用");
                return;
            }
            this.requestUserRegister();
        }
    }

    @Override
    public void getAccessKeyError(Object code, String errMsg) {

    }

    @Override
    public void onRegisterSuccess(Response response) {
        try {
            if (response.isSuccess()) {
                String e = this.getViewDataBinding().editPwd.getText().toString();
                this.showToast("注册成功");

                // Remembers the new account under LOGIN_ID before the automatic login starts.
                SpUtils.getInstance(mActivity).put("LOGIN_ID", mRegisterBean.getAccount());

                // Automatic login reuses the account and the typed password, each encrypted with
                // the same key, plus the fixed country code 86. Its result arrives in
                // onLoginSucceed or onLoginError.
                TreeMap time1 = new TreeMap();
                time1.put("account", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, mRegisterBean.getAccount()));

                time1.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, e));
                time1.put("countryCode", "86");
                this.getMVVMPresenter().requestLogin(time1);
                JsonObject time = new JsonObject();
                time.addProperty("title", "登录");
                time.addProperty("login_mode", "密码");
                ReportDataUtil.reportClick("registerPassword", "25.a.5", time);
            } else if ("UPT10016".equals(response.getCode())) {
                NativeRnUtils.INSTANCE.native2StoreInformationIndex();
            } else {
                this.showToast(response.getMsg());
            }
        } catch (Exception e) {
        }

    }

    public void onRegisterError(Object code, String errMsg) {
        if ("UPT10016".equals(code)) {
            NativeRnUtils.INSTANCE.native2StoreInformationIndex();
        } else {
            this.showToast(errMsg);
        }

    }

    /**
     * Login is not treated as finished here; the chain continues with the user-info request.
     */
    public void onLoginSucceed(LoginInfoBean loginInfoBean) {
        this.getMVVMPresenter().requestUserInfo();
    }

    /**
     * A failed automatic login still sends the finish event and closes the screen, just as the
     * success path does.
     */
    public void onLoginError(Object code, String errMsg) {
        this.sendMessageAndFinishLogin();
    }

    /**
     * Saves the user info and broadcasts event 1118550. It then sets the push alias from the phone
     * number, before the finish event is sent.
     */
    public void onRequestUserSucceed(UserInfoBean userInfoBean) {
        SpUtils.getInstance(this.mActivity).put("USER_INFO", userInfoBean);
        BaseEvent eventBean = new BaseEvent();
        eventBean.setCode(1118550);
        EventBusUtils.sendEvent(eventBean);

        //PUSH: 登录获取用户信息后设置别名
        PushHelper.setAlias(mActivity,userInfoBean.getPhone(),"phone");

        this.sendMessageAndFinishLogin();
    }

    public void onRequestUserError(Object code, String errMsg) {
        this.sendMessageAndFinishLogin();
    }
    
    /**
     * The shared last step of every login outcome: it broadcasts event 1118535 and then closes
     * this activity.
     */
    private void sendMessageAndFinishLogin() {
        BaseEvent eventBean = new BaseEvent();
        eventBean.setCode(1118535);
        EventBusUtils.sendEvent(eventBean);
        this.finish();
    }
}
