/*
 * Runs a login screen with password login, SMS-code login gated by an image captcha, a one-click
 * layout toggle, and a QR scan that opens registration. Text from the account and password fields
 * flows through two RxJava subjects, combined so that the login button is enabled only while both
 * are non-empty. Password and code logins need an RSA public key that is requested at startup. If
 * the key is still missing at login time, it is requested again with type 2, and
 * getAccessKeySucceed then repeats the same login. After a successful login the presenter fetches
 * user info. Both the success and error callbacks of that fetch end in sendMessageAndFinishLogin,
 * which routes onward and closes the page. The captcha chain runs tv_code click, sendImgCode,
 * getAuthCodeImgCodeSucceed, popup submit, validAuthImgCode, validImgAuthCodeSucceed, sendMsgCode,
 * and finally onRegisterVerificationCodeSucceed, which starts the countdown.
 */
package com.library.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.LoginDataBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.ClickListener;
import com.library.ui.mvvm_contract.LoginContract;
import com.library.ui.mvvm_presenter.LoginPresenter;
import com.library.ui.popupwindow.CaptchaPopupView;
import com.library.ui.popupwindow.SwitchAppIpPopupView;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.SoftKeyBoardListener;
import com.library.ui.utils.encodeutils.PwdEncodeUtils;
import com.library.ui.widget.EditTextWatcher;
import com.library.ui.widget.TextAgreementClick;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.mivator.datareport.netutil.LogUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import xy.rn.configs.RequestModuleEnv;

/**
 * Acts as the presenter's view and receives its result callbacks. It also serves as the click
 * handler for views registered with `this`, and as the ClickListener that TextAgreementClick calls
 * when an agreement title is tapped.
 */
public class LoginActivity extends BaseActivity<LoginContract.ILoginView, LoginPresenter, LoginDataBinding>
        implements LoginContract.ILoginView, View.OnClickListener, ClickListener {
    //密码是否显示
    private boolean mPwdVisible = false;
    //切换密码登录和验证码登录
    private boolean isSwitchPwdAndMsg = false;
    private QuickLogin mQuickLogin;
    private UnifyUiConfig mUnifyUiConfig;

    /**
     * Sent as accessToken by requestLoginData when loginType is 3; mYDToken below goes out as
     * token in that same case.
     */
    private String mAccessCode; // 运营商通用接口传的 accessCode参数
    private String mYDToken;
    /**
     * onClick and switchUiMobileLogin recompute this from tvCode visibility, so it follows what
     * the screen shows rather than the last toggle.
     */
    private int mLoginType = 1; //1密码登录 2验证码登录 3一键登录
    /**
     * Both subjects are created in initRxjava2 and handed to EditTextWatcher in initWidget, so
     * they must exist before initWidget runs.
     */
    private PublishSubject<String> mAccountPublishSubject;
    private PublishSubject<String> mPwdPublishSubject;
    /**
     * Holds the observer that styles the login button; onDestroy disposes it so no emission
     * reaches a destroyed binding.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Empty until a getAccessKey response arrives; requestLoginData checks it before encrypting
     * and fetches it on demand when it is missing.
     */
    private String RSA_PUBLIC_KEY;
    /**
     * Payload read from the PARAM_TYPE extra. Whether it is null decides whether
     * sendMessageAndFinishLogin opens FrameActivity or hands the payload to PushHelper.
     */
    private Map<String, String> extra;
    /**
     * Defaults to "" so the page-view report built from it never contains the text "null".
     */
    private String mFrom = "";

    /**
     * Result of the latest successful captcha image request. Its key must travel with the code the
     * user types, both for validation and for the SMS request.
     */
    private AuthCodeImgBean mAuthCodeImgBean;
    /**
     * A single instance is built in initWidget and reused on every show. This lets refreshUI
     * update the image in a popup that is already open.
     */
    private CaptchaPopupView mCaptchaPopupView;
    private String mImgAuthCode;
    /**
     * Set to true by the popup's refresh action. It makes initImgAuthCodePopupView redraw the open
     * popup instead of stacking a second one.
     */
    private boolean isClickImgAuthCode = false; // 点击的是图形验证码
    private BaseAppLoader mAppLoader;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    /**
     * The order matters: the subjects from initRxjava2 must exist before initWidget attaches
     * watchers to them. The agreement and key requests run asynchronously and report back through
     * the presenter callbacks.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initToolBar();
        // Must run before initWidget, because the EditTextWatcher instances capture the subject
        // references created here.
        initRxjava2();
        initWidget();
        //获取注册协议
        getMVVMPresenter().registerAgreement();

        //获取公钥
        getMVVMPresenter().getAccessKey(1, 0);
        initKeyBoard();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An unchecked cast. A missing key yields null here, which keeps the default route in
            // sendMessageAndFinishLogin.
            extra = (Map<String, String>) bundle.getSerializable("PARAM_TYPE");
            mFrom = bundle.getString("PAGE_FROM", "");
        }
        // onResume sets the same value again, so coming back from a page that changed the refer
        // URL restores "login".
        BaseAppLoader.getInstance().setReferUrl("login");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "登录");
        ReportDataUtil.reportPageView("login", "25..", mFrom + "", jsonObject);
    }

    /**
     * 监听键盘显示和隐藏
     */
    private void initKeyBoard() {
        // Hides the bottom group while the keyboard is up, so it does not crowd the input fields,
        // and shows it again when the keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {
                // 活动布局根视图焦点变化 :键盘弹出(显示)
                getViewDataBinding().botGroup.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide() {
                // 活动布局根视图焦点变化 :键盘隐藏
                getViewDataBinding().botGroup.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The right title is the mode toggle and starts out naming SMS login, which matches the
     * password layout the screen opens with.
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "",
                getResources().getString(R.string.login_type_msg));
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().btnOneClickLogin.setOnClickListener(this);
        getViewDataBinding().tvOtherLogin.setOnClickListener(this);
        getViewDataBinding().btnClickQr.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.leftTitle.setVisibility(View.GONE);
        // A colour int of 0 is fully transparent ARGB, which removes the toolbar background.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(0);
    }

    protected void initWidget() {
        SearchConfigResVO configResVO = BaseAppLoader.getInstance().configResVO;
        // A null config, which means it has not loaded yet, hides the QR button just as a false
        // flag does.
        getViewDataBinding().btnClickQr.setVisibility(configResVO != null && configResVO.isShowRemmandGoods() ? View.VISIBLE : View.GONE);
        // In debug builds only: refills the account saved under LOGIN_ID by requestLoginData,
        // pre-ticks the privacy box, and shows an entry to the server-switch popup.
        if (AppUtils.isDebug()) {
            String number = SpUtils.getInstance(mActivity).getString("LOGIN_ID");
            String num = StringUtils.isEmpty(number) ? "" : number;
            getViewDataBinding().editAccount.setText(num);
            getViewDataBinding().includeLayoutPrivacy.checkBox.setChecked(true);
            getViewDataBinding().ivSplashDebug.setVisibility(View.VISIBLE);
            getViewDataBinding().ivSplashDebug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asCustom(new SwitchAppIpPopupView(mActivity)).show();
                }
            });
        } else {
            getViewDataBinding().ivSplashDebug.setVisibility(View.GONE);
        }
        // Attached after the debug setText above, so that prefill is not pushed into the subject.
        // combineLatest emits nothing until both fields have produced text at least once.
        getViewDataBinding().editAccount.addTextChangedListener(new EditTextWatcher(mAccountPublishSubject));
        getViewDataBinding().editPwd.addTextChangedListener(new EditTextWatcher(mPwdPublishSubject));

        getViewDataBinding().imgEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored visibility choice. switchUiPassWordAndMsgTypeShow reapplies
                // this choice when returning to password mode.
                mPwdVisible = !mPwdVisible;
                if (mPwdVisible) {
                    //显示密码
                    getViewDataBinding().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye_open));
                } else {
                    //隐藏密码
                    getViewDataBinding().editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    getViewDataBinding().imgEyes.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.login_icon_eye));
                }
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                getViewDataBinding().editPwd.setSelection(getViewDataBinding().editPwd.length());
            }
        });

        //快速注册跳转
        getViewDataBinding().btnFastRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same PARAM_TYPE, PARAM_LIST and PAGE_FROM keys as execultQR; the
                // scanned path adds interViewCode on top.
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_TYPE", "1");
                bundle.putSerializable("PARAM_LIST", (Serializable) getViewDataBinding().includeLayoutPrivacy.checkBox.getTag());
                bundle.putString("PAGE_FROM", "login");
                startActivity(RegisterActivity.class, bundle);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "点击快速注册");
                ReportDataUtil.reportClick("login", "25.a.3", jsonObject);
            }
        });

        getViewDataBinding().btnForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_TYPE", "2");
                startActivity(ForgetPwdActivity.class, bundle);
            }
        });
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().btnLogin.setOnClickListener(this);

        mCaptchaPopupView = new CaptchaPopupView(mActivity);
        mCaptchaPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object object, String viewTag) {
                // Tags come from the popup: "1" means refresh, "2" means submit, "3" means cancel,
                // and "5" means input is complete. Only refresh sets isClickImgAuthCode, so the
                // next image result updates the open popup in place.
                switch (viewTag) {
                    case "1"://点击刷新验证码
                        isClickImgAuthCode = true;
                        sendImgCode();
                        break;
                    case "2"://点击提交
                        isClickImgAuthCode = false;
                        // An empty submission returns without a request, which leaves the popup
                        // open for another try.
                        if (StringUtils.isEmptyObject(object)) {
                            return;
                        }
                        mImgAuthCode = object.toString();
                        //拿完验证码结果
                        validAuthImgCode(mImgAuthCode);
                        break;
                    case "3"://点击取消
                        isClickImgAuthCode = false;
                        break;
                    case "5"://验证码输入完成
                        System.out.println(object);
                        break;
                }
            }
        });
    }

    /**
     * 使用RxJava合并账号和密码输入状态
     */
    private void initRxjava2() {
        // Runs before initWidget, because the text watchers there need these subjects.
        mCompositeDisposable = new CompositeDisposable();
        mAccountPublishSubject = PublishSubject.create();
        mPwdPublishSubject = PublishSubject.create();

        Observable<Boolean> combineDataObservable = Observable
                .combineLatest(mAccountPublishSubject, mPwdPublishSubject, new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String account, String pwd) throws Exception {
                        // For example, account "abc" and password "" give lengths 3 and 0, so the
                        // result is false and the button turns gray; typing one character into the
                        // password gives true.
                        int accountLength = account.length();
                        int pwdLength = pwd.length();
                        return accountLength > 0 && pwdLength > 0;
                    }
                });

        DisposableObserver<Boolean> disposableObserver = new DisposableObserver<Boolean>() {

            @Override
            public void onNext(Boolean value) {
                setButtonStyle(value);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };

        //链接Observable和Observer
        combineDataObservable.subscribe(disposableObserver);
        // Adding the observer here is what lets onDestroy stop the button updates.
        mCompositeDisposable.add(disposableObserver);
    }

    /**
     * 设置界面显示布局（true：移动布局显示，隐藏密码和msg layout。false：密码和msg layout显示，隐藏移动布局-其他登录）
     */
    private void switchUiMobileLogin(boolean isOneClick) {
        // true switches to the one-click layout, hiding the input fields, the mode toggle and
        // forgot-password. false brings the input layout back.
        if (isOneClick) {
            //一键登录显示 true
            getViewDataBinding().toolbarLayout.rightTitle.setVisibility(View.GONE);
            getViewDataBinding().tvOtherLogin.setVisibility(View.VISIBLE);
            getViewDataBinding().editLayout.setVisibility(View.GONE);
            getViewDataBinding().loginSwitchTitle.setVisibility(View.GONE);
            getViewDataBinding().btnOneClickLogin.setVisibility(View.GONE);
            getViewDataBinding().btnForgetPwd.setVisibility(View.GONE);
            getViewDataBinding().rlFastOperationLayout.setVisibility(View.VISIBLE);

        } else {
            // Picks the mode from tvCode visibility: visible means code mode (2) with the
            // quick-operation row hidden, otherwise password mode (1) with the row shown.
            if (getViewDataBinding().tvCode.getVisibility() == View.VISIBLE) {
                mLoginType = 2;
                getViewDataBinding().rlFastOperationLayout.setVisibility(View.GONE);
            } else {
                mLoginType = 1;
                getViewDataBinding().rlFastOperationLayout.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().toolbarLayout.rightTitle.setVisibility(View.VISIBLE);
            getViewDataBinding().tvOtherLogin.setVisibility(View.GONE);
            getViewDataBinding().editLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().loginSwitchTitle.setVisibility(View.VISIBLE);
            getViewDataBinding().btnOneClickLogin.setVisibility(View.VISIBLE);
            getViewDataBinding().btnForgetPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置界面显示布局（密码和验证码）
     */
    private void switchUiPassWordAndMsgTypeShow(boolean isPwdType) {
        // The toolbar title always names the mode the user can switch to, while loginSwitchTitle
        // names the current one.
        if (isPwdType) {
            //密码登录
            mLoginType = 1;
            getViewDataBinding().toolbarLayout.rightTitle.setText(getResources().getString(R.string.login_type_msg));
            getViewDataBinding().loginSwitchTitle.setText(getResources().getString(R.string.login_type_account_and_pwd));
            getViewDataBinding().editPwd.setHint(getResources().getString(R.string.login_edit_pwd_input_tips));
            // Restores the user's last eye choice, because code mode below forces plain text and
            // hides the eye button without clearing mPwdVisible.
            getViewDataBinding().editPwd.setTransformationMethod(mPwdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            getViewDataBinding().imgEyes.setVisibility(View.VISIBLE);
            getViewDataBinding().rlFastOperationLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().tvCode.setVisibility(View.GONE);
        } else {
            //验证码登录
            mLoginType = 2;
            getViewDataBinding().toolbarLayout.rightTitle.setText(getResources().getString(R.string.login_type_account_and_pwd));
            getViewDataBinding().loginSwitchTitle.setText(getResources().getString(R.string.login_type_msg));
            getViewDataBinding().editPwd.setHint(getResources().getString(R.string.login_edit_code_input_tips));
            getViewDataBinding().editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            getViewDataBinding().imgEyes.setVisibility(View.GONE);
            // INVISIBLE keeps the row's space in the layout, so the fields do not shift when modes
            // toggle; GONE would remove that space.
            getViewDataBinding().rlFastOperationLayout.setVisibility(View.INVISIBLE);
            getViewDataBinding().tvCode.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置登录按钮是否可点击状态
     */
    private void setButtonStyle(boolean isClickable) {
        // Driven by the combined field observer: enabled shows the blue background with white
        // text, disabled shows the gray background.
        if (isClickable) {
            getViewDataBinding().btnLogin.setEnabled(true);
            getViewDataBinding().btnLogin.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_blue));
            getViewDataBinding().btnLogin.setTextColor(Color.parseColor("#ffffff"));
        } else {
            getViewDataBinding().btnLogin.setEnabled(false);
            getViewDataBinding().btnLogin.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_gray));
            getViewDataBinding().btnLogin.setTextColor(Color.parseColor("#737880"));
        }
    }

    /**
     * 一键登录（闪验）
     */
    public void oneClickLogin() {
    }

    /**
     * 普通登录
     *
     * @param loginType 1：密码登陆，2：验证码登录，3：一键登录
     */
    private void requestLoginData(int loginType) {
        // The privacy box is checked first and nothing is sent unless it is ticked. Any exception,
        // for example from encryption, is printed and no login request goes out.
        try {
            //是否已勾选隐私协议判断
            if (!getViewDataBinding().includeLayoutPrivacy.checkBox.isChecked()) {
                showToast(getResources().getString(R.string.login_privacy_agreement_tips));
                return;
            }
            String account = getViewDataBinding().editAccount.getText().toString();
            String pwd = getViewDataBinding().editPwd.getText().toString();
            // The account is saved before any validation, so it is stored even when the request
            // never leaves. The debug prefill and the event that refills the field both read it
            // back.
            SpUtils.getInstance(mActivity).put("LOGIN_ID", account);
            TreeMap<String, Object> params = new TreeMap<>();
            if (loginType == 1) {
                // With no key yet this requests one with type 2 and stops. For example, a
                // code-mode tap gives getAccessKey(2, 2), and getAccessKeySucceed then calls
                // requestLoginData(2) again.
                if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                    getMVVMPresenter().getAccessKey(2, loginType);
                    return;
                }
                // In password mode both account and password are RSA-encrypted. In code mode
                // below, only the account is encrypted and the code goes out as typed.
                params.put("account", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, account));
                params.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, pwd));
                params.put("countryCode", "86");

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "登录");
                jsonObject.addProperty("login_mode", "密码");
                ReportDataUtil.reportClick("login", "25.a.5", jsonObject);
            } else if (loginType == 2) {
                if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                    getMVVMPresenter().getAccessKey(2, loginType);
                    return;
                }
                params.put("account", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, account));

                params.put("code", pwd);
                params.put("countryCode", "86");

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "登录");
                jsonObject.addProperty("login_mode", "验证码");
                ReportDataUtil.reportClick("login", "25.a.5", jsonObject);
            } else if (loginType == 3) {
                // Mode 3 sends no encrypted fields, so it skips the key check.
                params.put("accessToken", mAccessCode);
                params.put("token", mYDToken);
                params.put("countryCode", "86");
            }
            getMVVMPresenter().requestLogin(params, loginType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus 发消息并且关闭页面
     */
    private void sendMessageAndFinishLogin() {
        // Reached after login through either user-info callback, or through the event code
        // 1118535. Without a push payload it posts an event with code 1118484 and opens
        // FrameActivity; with one, PushHelper handles the payload instead.
        if (extra == null) {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setCode(1118484);
            EventBusUtils.sendEvent(baseEvent);
            ARouterUtils.navigation("/activities/FrameActivity");
        } else {
            PushHelper.handleNotificationMessage(mActivity, null, extra);
        }
        // Clears the shared request header before closing, whichever route was taken above.
        RequestModuleEnv.INSTANCE.setCommonHeader(null);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each tap inverts isSwitchPwdAndMsg and passes its negation. For example, the first tap
        // turns false into true, passes false, and therefore switches into code mode.
        if (v.getId() == R.id.right_title) {
            //切换密码登录和msg登录
            isSwitchPwdAndMsg = !isSwitchPwdAndMsg;
            switchUiPassWordAndMsgTypeShow(!isSwitchPwdAndMsg);
        } else if (v.getId() == R.id.tv_code) {
            //获取验证码
            if (StringUtils.isEmpty(getViewDataBinding().editAccount.getText().toString())) {
                showToast(getResources().getString(R.string.register_account_pwd_hint));
                return;
            }
            sendImgCode();
        } else if (v.getId() == R.id.btn_login) {
            //验证登录
            if (getViewDataBinding().tvCode.getVisibility() == View.VISIBLE) {
                mLoginType = 2;
            } else {
                mLoginType = 1;
            }
            requestLoginData(mLoginType);
        } else if (v.getId() == R.id.btn_one_click_login) {
            //闪验一键登录
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "点击一键登录");
            ReportDataUtil.reportClick("login", "25.a.6", jsonObject);
            if (!StringUtils.isEmpty(SpUtils.getInstance(getApplicationContext()).getString("MOBILE_NUMBER"))) {
                oneClickLogin();
            } else {
                initPrefetchMobileNumber(true);
            }
        } else if (v.getId() == R.id.tv_other_login) {
            //其他登录
            switchUiMobileLogin(false);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "点击其他登录");
            ReportDataUtil.reportClick("login", "25.a.2", jsonObject);
        } else if (v.getId() == R.id.btn_click_qr) {
            // The tap is reported regardless of whether permission is granted and the scan opens.
            checkPermission();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "登录点击扫码注册");
            ReportDataUtil.reportClick("login", "25.a.4", jsonObject);
        }

    }

    /**
     * The stored verification flag is cleared before user info is fetched. The page closes only
     * from the user-info callbacks.
     */
    @Override
    public void onLoginSucceed(LoginInfoBean data) {
        //登录成功就清首页等靠是否认证审核通过
        SpUtils.getInstance(mActivity).remove("isVerified");
        getMVVMPresenter().requestUserInfo();
    }

    /**
     * Uses equals on the literal, so a null or non-string state never matches; only "UPT10016"
     * opens the store information page.
     */
    @Override
    public void onLoginError(Object state, String msg) {
        showToast(msg);
        //特定错误码时跳转店铺信息页
        if ("UPT10016".equals(state)) {
            NativeRnUtils.INSTANCE.native2StoreInformationIndex();
        }
    }

    @Override
    public void onAccessKeyError(Object state, String msg) {
        showToast(msg);
    }

    /**
     * The key is stored for both request types. Type 1 comes from startup and only stores it; type
     * 2 comes from requestLoginData and repeats the login.
     */
    @Override
    public void getAccessKeySucceed(Response response, int type, int loginType) {
        RSA_PUBLIC_KEY = response.getData().toString();
        if (type == 2) {
            //获取到公钥后直接跳转再次走密码登录逻辑
            if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
                showToast("秘钥获取失败，请退出重新进入应用");
                return;
            }
            requestLoginData(loginType);
        }
    }

    @Override
    public void onRegisterVerificationCodeSucceed(Response data) {
        showToast(data.getMsg());
        getViewDataBinding().tvCode.startCountDown();
    }

    @Override
    public void onError(Object state, String msg) {
        showToast(msg);
    }

    /**
     * Builds the agreement sentence with the lead-in text at index 0 and the titles at indices 1
     * and up. For example, titles A and B give a lead-in, then «A», then «B»; tapping index 2
     * opens titleList.get(1), which is B.
     */
    @Override
    public void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> data) {
        if (data.isSuccess()) {
            List<RegisterAgreementBean> titleList = data.getData();
            // An empty or missing list returns early, so initQuickLogin is also skipped.
            if (titleList == null || titleList.isEmpty()) return;
            //根据获取的注册协议设置登录页注册协议
            getViewDataBinding().includeLayoutPrivacy.tvUrl.setTag(titleList);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_909090));
            List<ForegroundColorSpan> colorList = new ArrayList<>();
            List<String> strList = new ArrayList<>();
            strList.add("登录即代表同意");
            colorList.add(span);
            for (RegisterAgreementBean bean : titleList) {
                strList.add("《" + bean.getFaqMenuName() + "》");
                colorList.add(new ForegroundColorSpan(getResources().getColor(R.color.color_ff333333)));
            }

            TextAgreementClick.setText(mActivity, getViewDataBinding().includeLayoutPrivacy.tvUrl, strList, colorList, null, this);
            //初始化一键登录
            initQuickLogin();
        } else {
            showToast(data.getMsg());
        }
    }

    /*****************************验证码*********************************start****/
    /**
     * 发送FS图形验证码
     */
    private void sendImgCode() {
        getMVVMPresenter().getAuthCodeImg();
    }

    @Override
    public void getAuthCodeImgCodeSucceed(Response<AuthCodeImgBean> response) {
        // A response that is not a success is dropped silently; no popup appears and no toast is
        // shown.
        if (response.isSuccess()) {
            mAuthCodeImgBean = response.getData();
            initImgAuthCodePopupView();
        }
    }

    @Override
    public void getAuthCodeImgError(Object errCode, String errMsg) {
        showToast(errMsg);
    }

    /**
     * 验证FS图形验证码
     */
    private void validAuthImgCode(String mImgAuthCode) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("authCode", mImgAuthCode);
        params.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        getMVVMPresenter().validImgAuthCode(params);
    }

    @Override
    public void validImgAuthCodeSucceed(AuthCodeImgValidBean response) {
        // A valid code hides the keyboard, requests the SMS and closes the popup. An invalid one
        // shows a toast and keeps the popup open for another attempt.
        if (response.isValid()) {
            hideSoftKeyBoard();
            //发送验证码
            sendMsgCode();
            if (mCaptchaPopupView != null && mCaptchaPopupView.isShow()) {
                mCaptchaPopupView.dismiss();
            }
        } else {
            showToast("验证码不正确,请重新输入");
        }
    }

    @Override
    public void validImgAuthCodeError(Object which, String msg) {
        showToast(msg);
    }

    private void initImgAuthCodePopupView() {
        if (mAuthCodeImgBean != null) {
            // The image is set before showing, so a newly opened popup already displays it.
            String authCodeImgBase64 = mAuthCodeImgBean.getAuthCodeImgBase64();
            mCaptchaPopupView.setAuthCodeImgBase64(authCodeImgBase64);
            if (!isClickImgAuthCode) {//未弹框时弹出验证码框，否则只刷新验证码
                // isDestroyOnDismiss(false) keeps the shared instance alive for later shows.
                // Disabling outside-touch dismissal means only the popup's own actions close it.
                new XPopup.Builder(mActivity).
                        isDestroyOnDismiss(false).isViewMode(true).
                        dismissOnTouchOutside(false).
                        popupType(PopupType.Center).asCustom(mCaptchaPopupView).show();
            } else {
                mCaptchaPopupView.refreshUI(authCodeImgBase64);
            }
        }
    }

    /**
     * 发送登录校验码
     */
    private void sendMsgCode() {
        // Unlike the login request, this sends the account unencrypted. It repeats the empty check
        // because it is also reached from captcha validation.
        String accountEdit = getViewDataBinding().editAccount.getText().toString();
        if (StringUtils.isEmpty(accountEdit)) {
            showToast(getResources().getString(R.string.register_account_pwd_hint));
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("account", accountEdit);
        // An account that isMobileNum accepts is sent as type 0; anything else is sent as type 1.
        if (StringUtils.isMobileNum(accountEdit)) {
            //0:手机
            params.put("accountType", "0");
        } else {
            //1:邮箱
            params.put("accountType", "1");
        }
        // The captcha code and key are attached only once an image has been fetched.
        if (mAuthCodeImgBean != null) {
            params.put("authCode", mImgAuthCode);
            params.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
        }
        params.put("countryCode", "86");
        getMVVMPresenter().getVerificationCode(params);
    }

    /*****************************验证码*********************************end****/
    @Override
    public void click(int position) {
        // Position 0 is the lead-in text, not an agreement, so it is ignored; index n maps to
        // titleList entry n minus 1.
        if (position == 0) return;
        List<RegisterAgreementBean> titleList = (List<RegisterAgreementBean>) getViewDataBinding().includeLayoutPrivacy.tvUrl.getTag();
        if (titleList == null || titleList.isEmpty()) return;
        String url = titleList.get(position - 1).getId();
        if (!StringUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            // The agreement id is appended to the H5 protocol base URL; an empty id opens nothing.
            bundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL + url);
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(mActivity, bundle);
        }
    }

    private void initPrefetchMobileNumber(boolean isOneClick) {
    }

    /**
     * 闪验一键登录界面配置
     */

    private void initUnifyUiConfig() {
    }

    /**
     * 初始化运营商一键登录
     */
    public void initQuickLogin() {
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        int eventCode = event.getCode();
        if (eventCode == 1118513) {
            //注册成功后回显手机或邮箱
            String number = SpUtils.getInstance(mActivity).getString("LOGIN_ID");
            // An empty stored value is skipped, so whatever is already in the field is not
            // cleared.
            if (!StringUtils.isEmpty(number)) {
                getViewDataBinding().editAccount.setText(number);
            }
        } else if (eventCode == 1118535) {
            sendMessageAndFinishLogin();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has run.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestUserSucceed(UserInfoBean data) {
        // Caches the user, posts an event with code 1118550, and registers the phone as the push
        // alias before the shared exit.
        SpUtils.getInstance(mActivity).put("USER_INFO", data);
        //通知首页数据更新
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(1118550);
        EventBusUtils.sendEvent(baseEvent);
        PushHelper.setAlias(mActivity, data.getPhone(), "phone");
        sendMessageAndFinishLogin();
    }

    @Override
    public void onRequestUserError(Object state, String msg) {
        // A failed user-info fetch still closes the page, because the login itself has already
        // succeeded.
        sendMessageAndFinishLogin();
    }

    /**
     * 扫码注册权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        //检测是否拥有权限
        if (!EasyPermissions.hasPermissions(mActivity, ManifestPermission.getGroupCAMERA())) {
            //没有权限时展示权限使用说明
            BusinessUtils.showCookieBar(mActivity,
                    "相机权限使用说明", "用于扫码等场景");
        }
        // Whether the camera group is already granted is checked first, and the explanation bar is
        // shown when it is not. openQRCode runs here only when this call reports true;
        // @AfterPermissionGranted(101) makes EasyPermissions call the method again after a grant.
        boolean hasPermissions = getPermissionApply().hasPermissions(101, ManifestPermission.getGroupCAMERA());
        if (hasPermissions) {
            openQRCode();
        }
    }

    /**
     * 开启扫码界面
     */
    private void openQRCode() {
        MNScanConfig config = new MNScanConfig.Builder()
                .isShowVibrate(false)
                .isShowBeep(true)
                .isShowPhotoAlbum(true)
                .isShowLightController(false)
                .setScanHintText("")
                .isShowZoomController(false)
                .setFullScreenScan(true)
                .builder();
        MNScanManager.startScan(this, config, new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent scanxIntent) {
                // A null intent returns before the switch, so even a cancel with no intent shows
                // no toast.
                if (scanxIntent == null) return;
                // The result codes are 0 for success (the text is passed to execultQR), 2 for
                // cancel (a toast is shown) and 1 for failure (only logged).
                switch (resultCode) {
                    case 0://扫码成功
                        String resultString = scanxIntent.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                        LogUtil.INSTANCE.w("扫码成功-->" + resultString);
                        execultQR(resultString);
                        break;
                    case 2://取消扫码
                        showToast("取消扫码");
                        break;
                    case 1://扫码失败
                        String resultError = scanxIntent.getStringExtra("INTENT_KEY_RESULT_ERROR");
                        LogUtil.INSTANCE.w("扫码失败-->" + resultError);
                        break;
                }
            }
        });
    }

    /**
     * 执行注册
     */
    private void execultQR(String qr) {
        // For example, "register?spreadCode=AB12" splits into "register?" and "AB12", and "AB12"
        // becomes interViewCode. For "register?spreadCode=" alone, split drops the trailing empty
        // part, leaving length 1, so nothing opens and no toast is shown. Text without the prefix
        // gets the error toast.
        if (TextUtils.isEmpty(qr)) return;
        //判断二维码是否有规则信息
        if (qr.startsWith("register?spreadCode=")) {
            String[] url = qr.split("spreadCode=");
            if (url.length > 1) {
                String code = url[1];
                if (!TextUtils.isEmpty(code)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_TYPE", "1");
                    bundle.putString("interViewCode", code);
                    bundle.putSerializable("PARAM_LIST", (Serializable) getViewDataBinding().includeLayoutPrivacy.checkBox.getTag());
                    bundle.putString("PAGE_FROM", "login");
                    startActivity(RegisterActivity.class, bundle);
                }
            }
        } else {
            showToast("二维码信息不正确");
        }
    }

    @Override
    protected void onResume() {
        // Restores the refer URL each time the page returns to the foreground.
        super.onResume();
        BaseAppLoader.getInstance().setReferUrl("login");
    }
}
