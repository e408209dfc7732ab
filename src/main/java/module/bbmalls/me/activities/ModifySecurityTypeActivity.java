/*
 * Checks the user with an SMS or email code, then opens ModifyPayPwdActivity in "PARAM_PAY_PWD"
 * mode or ModifyLoginPwdActivity in the other modes. initView reads the mode, possibly from a
 * serialized "mapData" map, and asks the presenter for pay settings. onCheckPrivateSuccess stores
 * and caches them, and refreshUi picks phone or email as the channel. scene (pay mode) and
 * accountType (other modes) hold the chosen channel; the switch link flips them, and
 * getRequestParams turns them into request parameters. The screen finishes on four event codes,
 * three of which ModifyLoginPwdActivity posts after success.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.CodeBean;
import module.bbmalls.me.databinding.ModifySecurityTypeDataBinding;
import module.bbmalls.me.mvvm_presenter.ModifySecurityPresenter;
import module.bbmalls.me.mvvm_view.ModifySecurityUiView;

public class ModifySecurityTypeActivity extends BaseActivity<ModifySecurityUiView, ModifySecurityPresenter, ModifySecurityTypeDataBinding> implements View.OnClickListener, ModifySecurityUiView {

    private String mFromSourceType;

    private PaySettingBean mPaySettingBean;

    /**
     * 0 means phone and 1 means email. It is sent only outside pay mode.
     */
    private int accountType = 0;
    /**
     * Read only in "PARAM_PAY_PWD" mode, and also passed as "PARAM_ID" to ModifyPayPwdActivity.
     */
    private int scene = 1;//支付验证方式(1-手机,2-邮箱)
    /**
     * Map from the "mapData" extra. When present, its "sourceType" overrides "PARAM_TYPE", and an
     * empty value falls back to "PARAM_PAY_PWD".
     */
    private HashMap mRnMap;

    @Override
    public ModifySecurityPresenter createPresenter() {
        return new ModifySecurityPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_security_type;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mFromSourceType = savedInstanceState.getString("PARAM_TYPE");
        } else {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                mFromSourceType = bundle.getString("PARAM_TYPE");
                mRnMap = (HashMap) bundle.getSerializable("mapData");
                if (mRnMap != null) {
                    mFromSourceType = (String)mRnMap.get("sourceType");
                    if (TextUtils.isEmpty(mFromSourceType)) {
                        mFromSourceType = "PARAM_PAY_PWD";
                    }
                }
            }
        }
        initToolBar();
        initWidget();
        // Nothing is shown until this answers: mPaySettingBean stays null until
        // onCheckPrivateSuccess, so refreshUi does nothing before then.
        getMVVMPresenter().requestCheckPaySetting();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.modify_security_type_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }


    private void initWidget() {
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().tvSwitch.setOnClickListener(this);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setOnClickListener(this);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setText("下一步");
    }

    private void refreshUi() {
        if (mPaySettingBean == null) {
            return;
        }
        String mEmail = mPaySettingBean.getEmail();
        String mPhone = mPaySettingBean.getPhone();
        //手机+邮箱
        if (!StringUtils.isEmpty(mPhone) && !StringUtils.isEmpty(mEmail)) {
            getViewDataBinding().tvSwitch.setVisibility(View.VISIBLE);
            String str = "请输入手机" + mPhone + "收到的验证码";
            getViewDataBinding().mobileNumber.setText(str);
            scene = 1;
            accountType = 0;
            //手机
        } else if (!StringUtils.isEmpty(mPhone)) {
            String str = "请输入手机" + mPhone + "收到的验证码";
            getViewDataBinding().mobileNumber.setText(str);
            scene = 1;
            accountType = 0;
            //邮箱
        } else if (!StringUtils.isEmpty(mEmail)) {
            String str = "请输入邮箱" + mEmail + "收到的验证码";
            getViewDataBinding().mobileNumber.setText(str);
            scene = 2;
            accountType = 1;
        }
    }

    /**
     * Flips the channel and relabels the prompt from mPaySettingBean. Pay mode toggles scene
     * between 1 and 2, other modes toggle accountType between 0 and 1. Example: in pay mode, scene
     * 1 becomes 2 with the email prompt, and a second tap brings back 1 with the phone prompt.
     */
    private void switchAccount() {
        String mEmail = mPaySettingBean.getEmail();
        String mPhone = mPaySettingBean.getPhone();
        String str;
        switch (mFromSourceType) {
            case "PARAM_LOGIN_PWD":
            case "PARAM_EMAIL":
            case "PARAM_MOBILE_NUMBER":
                if (accountType == 0) {
                    accountType = 1;
                    str = "请输入邮箱" + mEmail + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(str);
                } else {
                    accountType = 0;
                    str = "请输入手机" + mPhone + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(str);
                }
                break;
            case "PARAM_PAY_PWD":
                if (scene == 1) {
                    scene = 2;
                    str = "请输入邮箱" + mEmail + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(str);
                } else {
                    scene = 1;
                    str = "请输入手机" + mPhone + "收到的验证码";
                    getViewDataBinding().mobileNumber.setText(str);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_code) {// 获取验证码
            TreeMap<String, Object> dataMap = new TreeMap<>();
            if (mFromSourceType.equals("PARAM_PAY_PWD")) {
                dataMap.put("scene", scene);
            } else {
                UserBean userBean = UserInfoUtils.getUser();
                String mPhone = userBean.getPhone();
                String mEmail = userBean.getEmail();
                dataMap.put("accountType", accountType);
                if (accountType == 0) {
                    dataMap.put("account", mPhone);
                    dataMap.put("countryCode", "86");
                } else {
                    dataMap.put("account", mEmail);
                }
            }
            // The parameters are built with an empty code, so no "code" key is sent, and the mode
            // is passed on to the presenter.
            getMVVMPresenter().requestSendValidCode(getRequestParams(""), mFromSourceType);
        } else if (viewId == R.id.tv_switch) {
            switchAccount();
        } else if (viewId == R.id.btn_confirm) {
            String mAuthCode = getViewDataBinding().editCode.getText().toString().trim();
            if (StringUtils.isEmpty(mAuthCode)) {
                showToast(getResources().getString(R.string.hint_code));
                return;
            }
            // Pay mode skips server checking here and hands the typed code to the next screen.
            // Other modes check the code first and move on in onVerifyCodeSuccess.
            if (mFromSourceType.equals("PARAM_PAY_PWD")) {
                jumpNextActivity(mAuthCode);
            } else {
                getMVVMPresenter().requestVerifyCode(getRequestParams(mAuthCode), mFromSourceType);
            }
        }
    }

    /**
     * Pay mode sends only scene. Other modes send accountType and the account from
     * UserInfoUtils.getUser(), plus countryCode "86" for phone and "code" when it is non-empty.
     * Example: accountType 1 with code "1234" gives {account=email, accountType=1, code=1234}.
     */
    private TreeMap<String, Object> getRequestParams(String mAuthCode) {
        TreeMap<String, Object> dataMap = new TreeMap<>();
        if (mFromSourceType.equals("PARAM_PAY_PWD")) {
            dataMap.put("scene", scene);
        } else {
            UserBean userBean = UserInfoUtils.getUser();
            String mPhone = userBean.getPhone();
            String mEmail = userBean.getEmail();
            dataMap.put("accountType", accountType);
            if (accountType == 0) {
                dataMap.put("account", mPhone);
                dataMap.put("countryCode", "86");
            } else {
                dataMap.put("account", mEmail);
            }
            if (!StringUtils.isEmpty(mAuthCode)) {
                dataMap.put("code", mAuthCode);
            }
        }
        return dataMap;
    }

    @Override
    public void onCheckPrivateSuccess(PaySettingBean response) {
        mPaySettingBean = response;
        refreshUi();
        // Caches the settings that ModifyLoginPwdActivity later reads through getUserPrivateInfo.
        UserInfoUtils.saveUserPrivateInfo(response);
    }

    @Override
    public void onSuccess(CodeBean data) {
        // In pay mode the response carries sendStatus: true starts the countdown, false shows the
        // failure message. Other modes start the countdown on any success callback.
        if (mFromSourceType.equals("PARAM_PAY_PWD")) {
            if (data.sendStatus) {
                getViewDataBinding().tvCode.startCountDown();
            } else {
                showToast(data.getSendFailMsg());
            }
        } else {
            getViewDataBinding().tvCode.startCountDown();
        }
    }

    @Override
    public void onError(Object code, String mMsg) {
        showToast(mMsg);
    }

    @Override
    public void onVerifyCodeSuccess(Response response) {
        if (response.isSuccess()) {
            // The code was already checked by the server, so none is forwarded, and
            // ModifyLoginPwdActivity reads only "PARAM_TYPE".
            jumpNextActivity(null);
        } else {
            showToast(response.getIMsg());
        }
    }

    @Override
    public void onVerifyCodeError(Object code, String mMsg) {
        showToast(mMsg);
    }

    /**
     * Both targets get "PARAM_TYPE". The pay-password target also gets the typed code and scene.
     */
    private void jumpNextActivity(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", mFromSourceType);
        if (mFromSourceType.equals("PARAM_PAY_PWD")) {
            bundle.putString("PARAM_CODE", code);
            bundle.putInt("PARAM_ID", scene);
            startActivity(ModifyPayPwdActivity.class, bundle);
        } else {
            startActivity(ModifyLoginPwdActivity.class,bundle);
        }
    }


    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Finishes on its own close code and on the three codes ModifyLoginPwdActivity posts after
        // success, so the whole flow closes together.
        switch (event.getCode()) {
            case  1118497:
            case  1118532:
            case  1118518:
            case   1118519:
                finish();
                break;
            default:
                break;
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

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
