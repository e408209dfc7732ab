/*
 * Runs the second step of a password reset: it reuses the same layout, presenter and view
 * interface as ForgetPwdActivity but shows only the new-password row. The account and verification
 * code arrive as intent extras, and a public key is requested from the presenter as soon as the
 * view is set up. On confirm, the typed password is encrypted with that key and sent with the
 * account and code. A successful reset posts an event and finishes this screen, and callbacks
 * belonging only to the first step are left empty.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.ActivityForgetPwdBinding;
import com.library.ui.mvvm_presenter.ForgetPwdPresenter;
import com.library.ui.mvvm_view.ForgetPwdUiView;
import com.library.ui.utils.encodeutils.PwdEncodeUtils;

import java.util.TreeMap;

public class ForgetPwdSetActivity extends BaseActivity<ForgetPwdUiView, ForgetPwdPresenter, ActivityForgetPwdBinding>
        implements View.OnClickListener, ForgetPwdUiView {
    private boolean mPwdVisible = false;
    private String mAccount, mVerificationCode, mNewPassword;
    /**
     * Holds the public key text from onAccessKeySucceed; it is null until that callback runs, and
     * requestData's catch asks for it again if encryption fails.
     */
    private String RSA_PUBLIC_KEY;

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Extras are read whenever mAccount is not yet set, including after recreation.
        if (mAccount == null) {
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                mAccount = bundle.getString("MOBILE_NUMBER");
                mVerificationCode = bundle.getString("PARAM_CODE");
            }
        }
        initToolBar();
        initWidget();
        // The key is requested every time the view is initialised, so a recreated screen fetches a
        // fresh one.
        getMVVMPresenter().getAccessKey();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                "", "");
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().tvTitle.setText(getResources().getString(R.string.forget_pwd_title_set));
        getViewDataBinding().tvSure.setText(getResources().getString(R.string.confirm));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        // The shared layout also contains the account and code rows, which this step hides because
        // both values come from the extras.
        getViewDataBinding().rlAccount.setVisibility(View.GONE);
        getViewDataBinding().rlCode.setVisibility(View.GONE);
        getViewDataBinding().rlPwd.setVisibility(View.VISIBLE);
        getViewDataBinding().tvSure.setOnClickListener(this);
        getViewDataBinding().imgEyesPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPwdVisible = !mPwdVisible;
                if (mPwdVisible) {
                    getViewDataBinding().editNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwd.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwd.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }
                getViewDataBinding().editNewPwd.setSelection(getViewDataBinding().editNewPwd.length());
            }
        });
    }

    private void requestData() {
        try {
            // isCheckInput also reads the password field into mNewPassword, so it must run before
            // the encryption below.
            if (isCheckInput()) {
                TreeMap<String, Object> maps = new TreeMap<>();
                maps.put("account", mAccount);
                maps.put("code", mVerificationCode);
                maps.put("countryCode", "86");
                // Both password and confirmPassword are filled from the same new-password field,
                // each encrypted with the same key.
                maps.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, mNewPassword));
                maps.put("confirmPassword", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, mNewPassword));
                getMVVMPresenter().requestForgetPwd(maps);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("加密参数获取中，请稍后重试");
            getMVVMPresenter().getAccessKey();
        }
    }

    public boolean isCheckInput() {
        mNewPassword = getViewDataBinding().editNewPwd.getText().toString();
        if (StringUtils.isEmpty(mNewPassword)) {
            showToast(getResources().getString(R.string.pwd_not_empty_hint));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            requestData();
        }
    }

    @Override
    public void onSengCodeBySuccess(Response response) {

    }

    @Override
    public void onSengCodeByError(Object errorObjec, String message) {

    }

    // Notifies ForgetPwdActivity (event code 1118530) so it closes as well
    @Override
    public void onResetPwdSuccess(Response response) {
        // The event is posted before finish() so the first step also closes, leaving neither
        // screen of the flow open.
        BaseEvent event = new BaseEvent();
        event.setCode(1118530);
        EventBusUtils.sendEvent(event);
        finish();
    }

    @Override
    public void onResetPwdError(Object errorObjec, String message) {
        showToast(message);
    }

    @Override
    public void onAccessKeySucceed(Response response) {
        // Stores the response data in string form as the key used by every later requestData call;
        // a later response replaces the earlier one.
        RSA_PUBLIC_KEY = response.getData().toString();
    }

    @Override
    public void onAccessKeyError(Object errorObjec, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response) {

    }

    @Override
    public void getAuthCodeImgError(Object errorObjec, String message) {

    }

    @Override
    public void validImgAuthCodeSucceed(AuthCodeImgValidBean response) {

    }

    @Override
    public void validImgAuthCodeError(Object errorObjec, String message) {

    }
}
