/*
 * Runs the first step of a password reset: the user types an account, passes an image captcha,
 * receives a verification code and then moves on to ForgetPwdSetActivity. Tapping the code button
 * fetches a captcha image through the presenter, and the result callback shows it in a reusable
 * popup. A correct captcha answer triggers the verification-code request, and a successful send
 * records which account the code went to. The confirm button only proceeds when a code is typed
 * and the current account matches the one the code was sent to. The screen closes itself when the
 * reset screen posts its completion event.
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
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.ActivityForgetPwdBinding;
import com.library.ui.mvvm_presenter.ForgetPwdPresenter;
import com.library.ui.mvvm_view.ForgetPwdUiView;
import com.library.ui.popupwindow.CaptchaPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;

import java.util.TreeMap;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdUiView, ForgetPwdPresenter, ActivityForgetPwdBinding>
        implements View.OnClickListener, ForgetPwdUiView {
    private boolean mPwdVisible = false;
    private boolean mPwdSureVisible = false;
    /**
     * mRequestedAccount is copied from the field when the code request goes out, and mCodeAccount
     * takes that copy only when the server reports success, so edits made while the request is in
     * flight are not credited.
     */
    private String mRequestedAccount, mCodeAccount;
    private String mAccount, mVerificationCode;
    private int accountType;
    /**
     * Once set to true this is never cleared, so a later code request to another account relies on
     * the mCodeAccount comparison in isCheckInput.
     */
    private boolean isGetVerificationSuccess = false;
    /**
     * Last captcha text the user submitted; sendMsgCode sends it together with the image key.
     */
    private String mImgAuthCode;
    private AuthCodeImgBean mAuthCodeImgBean;
    /**
     * Decides what happens when the next captcha image arrives: open a new popup when false,
     * redraw the already open popup when true.
     */
    private boolean isClickImgAuthCode = false;
    /**
     * Built once in initWidget and shown again on each captcha request, which works because the
     * popup is configured not to be destroyed on dismiss.
     */
    private CaptchaPopupView mCaptchaPopupView;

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
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                "", "");
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvSure.setOnClickListener(this);
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().imgEyesPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm-field toggle below keeps its own flag, so each eye icon flips only
                // its own field.
                mPwdVisible = !mPwdVisible;
                if (mPwdVisible) {
                    getViewDataBinding().editNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwd.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwd.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                getViewDataBinding().editNewPwd.setSelection(getViewDataBinding().editNewPwd.length());
            }
        });
        getViewDataBinding().imgEyesPwdSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPwdSureVisible = !mPwdSureVisible;
                if (mPwdSureVisible) {
                    getViewDataBinding().editConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwdSure.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    getViewDataBinding().editConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyesPwdSure.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }
                getViewDataBinding().editConfirmPwd.setSelection(getViewDataBinding().editConfirmPwd.length());
            }
        });

        mCaptchaPopupView = new CaptchaPopupView(mActivity);
        mCaptchaPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View v, Object bean, String result) {
                // Popup results are handled by code: "1" asks for a new image and keeps the popup
                // open, "2" submits the typed answer, "3" clears the refresh flag, and "5" is only
                // printed.
                switch (result) {
                    case "1":
                        isClickImgAuthCode = true;
                        sendImgCode();
                        break;
                    case "2":
                        isClickImgAuthCode = false;
                        // An empty answer is ignored with the refresh flag already cleared, so the
                        // popup stays open and nothing is sent.
                        if (StringUtils.isEmptyObject(bean)) return;
                        mImgAuthCode = bean.toString();
                        validAuthImgCode(mImgAuthCode);
                        break;
                    case "3":
                        isClickImgAuthCode = false;
                        break;
                    case "5":
                        System.out.println(bean);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void sendImgCode() {
        getMVVMPresenter().getAuthCodeImg();
    }

    /**
     * Relies on mAuthCodeImgBean being set; this holds because the popup is only shown after an
     * image bean has arrived. The key ties the typed text to the image it was issued for.
     */
    private void validAuthImgCode(String authCode) {
        TreeMap<String, Object> maps = new TreeMap<>();
        maps.put("authCode", authCode);
        maps.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        getMVVMPresenter().validImgAuthCode(maps);
    }

    private void initImgAuthCodePopupView() {
        if (mAuthCodeImgBean != null) {
            String base64 = mAuthCodeImgBean.getAuthCodeImgBase64();
            mCaptchaPopupView.setAuthCodeImgBase64(base64);
            // After a refresh ("1") the popup is already on screen, so only its image is replaced
            // instead of stacking a second popup.
            if (!isClickImgAuthCode) {
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(false)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .popupType(PopupType.Center)
                        .asCustom(mCaptchaPopupView)
                        .show();
            } else {
                mCaptchaPopupView.refreshUI(base64);
            }
        }
    }


    /**
     * Reached only from a valid captcha result; the account format is checked here, after the
     * captcha, not when the code button is tapped.
     */
    private void sendMsgCode() {
        if (isCheckAccount()) {
            TreeMap<String, Object> maps = new TreeMap<>();
            maps.put("account", mAccount);
            maps.put("accountType", accountType);
            // countryCode is added for mobile numbers only; e-mail requests carry just account and
            // accountType.
            if (accountType == 0) {
                maps.put("countryCode", "86");
            }
            // The captcha text and key are attached whenever an image has been fetched, so the
            // server can match the answer to its image.
            if (mAuthCodeImgBean != null) {
                maps.put("authCode", mImgAuthCode);
                maps.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
            }
            // Snapshot of the account for this request; onSengCodeBySuccess promotes it to
            // mCodeAccount.
            mRequestedAccount = mAccount;
            getMVVMPresenter().getVerificationCode(maps);
        }
    }

    // accountType: 0 for a mobile number, 1 for an e-mail address
    private boolean isCheckAccount() {
        mAccount = getViewDataBinding().editAccount.getText().toString();
        mVerificationCode = getViewDataBinding().editCode.getText().toString();
        if (StringUtils.isEmpty(mAccount)) {
            showToast(getResources().getString(R.string.register_account_not_empty_hint));
            return false;
        }
        // Invalid format and empty input show the same hint text.
        if (!StringUtils.isMobileNum(mAccount)
                && !StringUtils.isEmailAddress(mAccount)) {
            showToast(getResources().getString(R.string.register_account_not_empty_hint));
            return false;
        }
        // If the text matches both the mobile and the e-mail checks, neither branch runs and
        // accountType keeps its previous value (0 on first use).
        if (StringUtils.isMobileNum(mAccount)
                && !StringUtils.isEmailAddress(mAccount)) {
            accountType = 0;
        } else if (!StringUtils.isMobileNum(mAccount)
                && StringUtils.isEmailAddress(mAccount)) {
            accountType = 1;
        }
        return true;
    }

    /**
     * Requires a typed code and a successful send to the account that is currently typed.
     */
    public boolean isCheckInput() {
        mAccount = getViewDataBinding().editAccount.getText().toString();
        mVerificationCode = getViewDataBinding().editCode.getText().toString();
        if (StringUtils.isEmpty(mVerificationCode)) {
            showToast(getResources().getString(R.string.register_verification_cod_not_empty_hint));
            return false;
        }
        if (!isGetVerificationSuccess || !mAccount.equals(mCodeAccount)) {
            showToast(getResources().getString(R.string.hint_get_code));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only emptiness is checked before the captcha; the full account validation happens in
        // isCheckAccount once the captcha passes.
        if (id == R.id.tv_code) {
            mAccount = getViewDataBinding().editAccount.getText().toString();
            if (StringUtils.isEmpty(mAccount)) {
                showToast(getResources().getString(R.string.register_account_not_empty_hint));
                return;
            }
            sendImgCode();
        } else if (id == R.id.tv_sure) {
            if (isCheckInput()) {
                Bundle bundle = new Bundle();
                // These keys must match the ones ForgetPwdSetActivity reads from its extras.
                bundle.putString("PARAM_CODE", mVerificationCode);
                bundle.putString("MOBILE_NUMBER", mAccount);
                startActivity(ForgetPwdSetActivity.class, bundle);
            }
        }
    }

    @Override
    public void onSengCodeBySuccess(Response response) {
        if (response.isSuccess()) {
            // A response that is not a success changes nothing and shows no toast; the countdown
            // and the recorded account start only on success.
            getViewDataBinding().tvCode.startCountDown();
            mCodeAccount = mRequestedAccount;
            isGetVerificationSuccess = true;
        }
    }

    @Override
    public void onSengCodeByError(Object errorObjec, String message) {
        showToast(message);
    }

    @Override
    public void onResetPwdSuccess(Response response) {
        finish();
    }

    @Override
    public void onResetPwdError(Object errorObjec, String message) {
        showToast(message);
    }

    @Override
    public void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response) {
        if (response.isSuccess()){
            mAuthCodeImgBean = response.getData();
            initImgAuthCodePopupView();
        }
    }

    @Override
    public void getAuthCodeImgError(Object errorObjec, String message) {
        showToast(message);
    }

    @Override
    public void validImgAuthCodeSucceed(AuthCodeImgValidBean response) {
        // On a valid answer the code is requested before the popup is dismissed; on an invalid one
        // the popup stays open so the user can try again.
        if (response.isValid()){
            hideSoftKeyBoard();
            sendMsgCode();
            if (mCaptchaPopupView != null && mCaptchaPopupView.isShow()){
                mCaptchaPopupView.dismiss();
            }
        }else {
            showToast("验证码不正确,请重新输入");
        }
    }

    @Override
    public void validImgAuthCodeError(Object errorObjec, String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown once the screen is destroyed, so the button's timer does not keep
        // running for a view that is gone.
        getViewDataBinding().tvCode.stopCountDown();
    }

    @Override
    protected boolean isUseEventBus() {
        // Registers this screen for events, which is what lets onReceiveEventMain close it after
        // the reset.
        return true;
    }

    // 1118530 is sent by ForgetPwdSetActivity once the password has been reset
    @Override
    public void onReceiveEventMain(BaseEvent event) {
        if (event.getCode() == 1118530) {
            finish();
        }
    }

    @Override
    public void onAccessKeyError(Object errorObjec, String message) {

    }

    @Override
    public void onAccessKeySucceed(Response response) {

    }

}
