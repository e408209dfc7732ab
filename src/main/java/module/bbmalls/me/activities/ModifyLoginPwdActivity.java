/*
 * Lets the user change the login password, bind a phone number or change the email, with the mode
 * read from "PARAM_TYPE" in saved state or intent extras and defaulting to "PARAM_LOGIN_PWD".
 * initView picks the mode, and refreshUi then reshapes the shared form rows for it and starts that
 * mode's first request: an RSA public key for passwords, or a captcha image for email. Clicks go
 * through requestVerifyParams, which checks the fields and sends one presenter request. The
 * presenter answers through the AccountSetUiView callbacks, which store the key or captcha key,
 * show a toast, post an event-bus event and finish. RSA_PUBLIC_KEY and authCodeKey arrive
 * asynchronously, so a submit only works after those callbacks have run.
 */
package module.bbmalls.me.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.RSAUtils;

import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ModifyLoginPwdDataBinding;
import module.bbmalls.me.mvvm_presenter.AccountSetPresenter;
import module.bbmalls.me.mvvm_view.AccountSetUiView;

public class ModifyLoginPwdActivity extends BaseActivity<AccountSetUiView, AccountSetPresenter, ModifyLoginPwdDataBinding> implements View.OnClickListener, AccountSetUiView {

    /**
     * Mode selector: "PARAM_LOGIN_PWD", "PARAM_MOBILE_NUMBER" or "PARAM_EMAIL". Any other value
     * falls to the default branches, so the form keeps its layout and clicks send nothing.
     */
    private String mFromSourceType;

    /**
     * Set only by onAccessKeySucceed. While it is empty, a password submit is blocked and the key
     * is requested again.
     */
    private String RSA_PUBLIC_KEY;

    /**
     * Private info cached by UserInfoUtils. When it is null, refreshUi returns early, so neither
     * the mode layout nor the key or captcha request happens.
     */
    private PaySettingBean mPaySettingBean;

     //验证图片key
    private String authCodeKey;
    @Override
    public AccountSetPresenter createPresenter() {
        return new AccountSetPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Saved state wins over intent extras so the mode survives recreation. onSaveInstanceState
        // writes the same "PARAM_TYPE" key.
        if (savedInstanceState != null) {
            mFromSourceType = savedInstanceState.getString("PARAM_TYPE");
        } else {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                mFromSourceType = bundle.getString("PARAM_TYPE");
            }
        }
        if (TextUtils.isEmpty(mFromSourceType)) {
            mFromSourceType = "PARAM_LOGIN_PWD";
        }
        // Order matters: initWidget loads mPaySettingBean, which refreshUi reads right after.
        initToolBar();
        initWidget();
        refreshUi();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.modify_security_type_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        mPaySettingBean = UserInfoUtils.getUserPrivateInfo();
        getViewDataBinding().ivAuthCode.setOnClickListener(this);
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setOnClickListener(this);
    }

    private void refreshUi() {
        if (mPaySettingBean == null) {
            return;
        }
        // mFromSourceType is never empty here, because initView applied the default.
        switch (mFromSourceType) {
            case "PARAM_LOGIN_PWD":
                getViewDataBinding().itemTitleOld.setText(getResources().getString(R.string.title_old_pwd));
                getViewDataBinding().editAccountOld.setHint(getResources().getString(R.string.hint_old_pwd));
                // Password mode uses only the three text fields, so the code row is hidden.
                getViewDataBinding().rlCode.setVisibility(View.GONE);
                //获取非对称加密的参数
                getMVVMPresenter().getAccessKey();
                break;
            // Phone mode reuses editAccountOld as the phone input and editCode for the SMS code.
            // The account row, password row and captcha image are hidden.
            case "PARAM_MOBILE_NUMBER":
                getViewDataBinding().itemTitleOld.setText(getResources().getString(R.string.title_phone));
                getViewDataBinding().editAccountOld.setHint(getResources().getString(R.string.hint_phone));
                getViewDataBinding().rlAccount.setVisibility(View.GONE);
                getViewDataBinding().rlPwd.setVisibility(View.GONE);
                getViewDataBinding().ivAuthCode.setVisibility(View.GONE);
                break;
            // Email mode takes the new address from editAccount. The old-email row is shown again,
            // read-only, only when an email is already on record.
            case "PARAM_EMAIL":
                String oldEmail = mPaySettingBean.getEmail();
                getViewDataBinding().itemTitleAccount.setText(getResources().getString(R.string.title_new_email));
                getViewDataBinding().editAccount.setHint(getResources().getString(R.string.hint_new_email));
                getViewDataBinding().rlPwd.setVisibility(View.GONE);
                getViewDataBinding().rlOld.setVisibility(View.GONE);
                getViewDataBinding().tvCode.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(oldEmail)) {
                    getViewDataBinding().rlOld.setVisibility(View.VISIBLE);
                    getViewDataBinding().itemTitleOld.setText(getResources().getString(R.string.title_old_email));
                    getViewDataBinding().editAccountOld.setText(oldEmail);
                    getViewDataBinding().editAccountOld.setEnabled(false);
                }
                //获取图片验证码
                getMVVMPresenter().getAuthCodeImg();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the mode's fields and sends a single presenter request. widgetId matters only in phone
     * mode, where it separates "send code" from "confirm". At the first empty field it shows that
     * field's hint as a toast and returns without any request.
     */
    private void requestVerifyParams(int widgetId) {
        TreeMap<String, Object> dataMap = new TreeMap<>();
        switch (mFromSourceType) {
            case "PARAM_LOGIN_PWD":
                String mOldPwd = getViewDataBinding().editAccountOld.getText().toString().trim();
                if (StringUtils.isEmpty(mOldPwd)) {
                    showToast(getResources().getString(R.string.hint_old_pwd));
                    return;
                }
                String mPwd = getViewDataBinding().editAccount.getText().toString().trim();
                if (StringUtils.isEmpty(mPwd)) {
                    showToast(getResources().getString(R.string.hint_pwd));
                    return;
                }
                String mConfirmPwd = getViewDataBinding().editPassword.getText().toString().trim();
                if (StringUtils.isEmpty(mConfirmPwd)) {
                    showToast(getResources().getString(R.string.hint_confirm_pwd));
                    return;
                }
                // If the key has not arrived yet, it toasts, asks for the key again and returns,
                // so the user must tap confirm once more.
                if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                    showToast("加密参数获取中，请稍后重试");
                    getMVVMPresenter().getAccessKey();
                    return;
                }
                // All three values are encrypted with the same public key. If encryption throws,
                // the stack trace is printed and no request is sent, with no toast shown.
                try {
                    dataMap.put("oldPassword", RSAUtils.toEncrypt(mOldPwd, RSA_PUBLIC_KEY));
                    dataMap.put("password", RSAUtils.toEncrypt(mPwd, RSA_PUBLIC_KEY));
                    dataMap.put("confirmPassword", RSAUtils.toEncrypt(mConfirmPwd, RSA_PUBLIC_KEY));
                    //修改登录密码 //modifyPwd
                    getMVVMPresenter().requestModifyPwd(dataMap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "PARAM_MOBILE_NUMBER":
                String mPhone = getViewDataBinding().editAccountOld.getText().toString().trim();
                if (StringUtils.isEmpty(mPhone)) {
                    showToast(getResources().getString(R.string.hint_phone));
                    return;
                }
                // The code button sends only account, type and country code to get an SMS. The
                // confirm button also needs the typed code and sends the bind request.
                if (widgetId == R.id.tv_code) {
                    dataMap.put("account", mPhone);
                    dataMap.put("accountType", 0);
                    dataMap.put("countryCode", "86");
                    //获取验证码
                    getMVVMPresenter().getVerificationCode(dataMap);
                } else if (widgetId == R.id.btn_confirm) {
                    String mAuthCode = getViewDataBinding().editCode.getText().toString().trim();
                    if (StringUtils.isEmpty(mAuthCode)) {
                        showToast(getResources().getString(R.string.hint_code));
                        return;
                    }
                    dataMap.put("code", mAuthCode);
                    dataMap.put("countryCode", "86");
                    dataMap.put("phone", mPhone);
                    //绑定手机
                    getMVVMPresenter().requestBindPhone(dataMap);
                }
                break;

            case "PARAM_EMAIL":
                String mEmail = getViewDataBinding().editAccount.getText().toString().trim();
                if (StringUtils.isEmpty(mEmail)) {
                    showToast(getResources().getString(R.string.hint_new_email));
                    return;
                }
                String mCode = getViewDataBinding().editCode.getText().toString().trim();
                if (StringUtils.isEmpty(mCode)) {
                    showToast(getResources().getString(R.string.hint_code));
                    return;
                }
                // authCodeKey comes from the latest onImgCodeSucceed and pairs the typed captcha
                // with the image shown. It stays null if no image response has arrived.
                dataMap.put("authCode", mCode);
                dataMap.put("authCodeKey", authCodeKey);
                dataMap.put("newEmail", mEmail);
                //changeEmail
                getMVVMPresenter().sendMsgByChangeEmail(dataMap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Tapping the image fetches a new captcha, which also replaces authCodeKey.
        if (viewId == R.id.iv_auth_code) {
            getMVVMPresenter().getAuthCodeImg();
        } else if (viewId == R.id.tv_code) {
            requestVerifyParams(viewId);
        } else if (viewId == R.id.btn_confirm) {
            requestVerifyParams(viewId);
        }
    }

    @Override
    public void onAccessKeySucceed(Response response) {
        //对途径是密码修改支持非对称加密
        if (response.isSuccess()) {
            // Only a successful response stores the key. After a failure it stays empty, so the
            // next submit asks for it again.
            RSA_PUBLIC_KEY = response.getData().toString();
        }
    }

    @Override
    public void onModifyPwdSuccess(Response response) {
        showToast("密码修改成功");
        // sendMsgRefreshUi posts the event and finishes. ModifySecurityTypeActivity also finishes
        // on this code, so both screens close.
        sendMsgRefreshUi(1118519);
    }

    @Override
    public void onImgCodeSucceed(Response<AuthCodeImgBean> response) {
        if (response.isSuccess()) {
            AuthCodeImgBean data = response.getData();
            String base64String = data.getAuthCodeImgBase64();
            // The key is stored before the empty-image check, so it is kept even when there is no
            // image to show.
            authCodeKey = data.getAuthCodeKey();
            if (StringUtils.isEmpty(base64String)) {
                return;
            }
            // The string is expected as "prefix,base64data", as in a data URI. Only the part after
            // the first comma is decoded, so a comma must be present.
            String[] str = base64String.split(",");
            byte[] bytes = Base64.decode(str[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // decodeByteArray returns null for bytes it cannot decode, and in that case the
            // previous image stays.
            if (bitmap != null) {
                getViewDataBinding().ivAuthCode.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void bindEmailSucceed(Response response) {
        // The new address is read from the field again only to show it in the toast.
        String mEmail = getViewDataBinding().editAccount.getText().toString().trim();
        showToast("发送邮件成功，请到新邮箱（" + mEmail + "）进行点击验证");
        sendMsgRefreshUi(1118532);
    }

    @Override
    public void bindEmailError(Object code, String msg) {
        showToast(msg);
        // Only this error code refreshes the captcha image and its key. Other errors just show the
        // message.
        if ("UPT10002".equals(code)) {
            getMVVMPresenter().getAuthCodeImg();
        }
    }

    @Override
    public void sendCodeByBindPhoneSucceed(Response response) {
        // The countdown starts only after the presenter reports the code was sent.
        getViewDataBinding().tvCode.startCountDown();
    }

    @Override
    public void bindPhoneSucceed(Response response) {
        String phone = getViewDataBinding().editAccountOld.getText().toString().trim();
        // The event carries the bound phone number as its payload. ModifySecurityTypeActivity
        // finishes on this code as well.
        EventBusUtils.sendEvent(new BaseEvent<String>(1118518, phone));
        showToast("绑定手机号成功");
        finish();
    }

    @Override
    public void onError(Object code, String message) {
        showToast(message);
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Closes on this code, which ModifySecurityTypeActivity also handles.
        if (event.getCode() == 1118497) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("PARAM_TYPE", mFromSourceType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown when the screen is destroyed.
        getViewDataBinding().tvCode.stopCountDown();
    }

    /**
     * Posts an event that carries only a code, then closes this screen.
     */
    private void sendMsgRefreshUi(int code) {
        BaseEvent<String> event = new BaseEvent<>();
        event.setCode(code);
        EventBusUtils.sendEvent(event);
        finish();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
