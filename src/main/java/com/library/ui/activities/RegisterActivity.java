/*
 * Runs account registration for the company and personal tabs. Tapping the code button fetches an
 * image captcha and shows it in a popup; once the server accepts the captcha, an SMS or email code
 * is requested. Submitting needs an RSA public key, fetched on entry or on demand, to encrypt the
 * password before the register call. A successful registration logs in with the same credentials,
 * fetches user info, posts an event and finishes. Presenter results come back through the
 * IRegisterView callbacks, which share state through the fields.
 */
package com.library.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AuthCodeImgBean;
import com.library.ui.bean.RegisterAgreementBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.login.LoginInfoBean;
import com.library.ui.bean.orderlist.AuthCodeImgValidBean;
import com.library.ui.databinding.RegisterDataBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.ClickListener;
import com.library.ui.mvvm_contract.RegisterContract;
import com.library.ui.mvvm_presenter.GetRegisterVerificationCodePresenter;
import com.library.ui.popupwindow.CaptchaPopupView;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.encodeutils.PwdEncodeUtils;
import com.library.ui.widget.TabCreateUtils;
import com.library.ui.widget.TextAgreementClick;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/*
 * 注册界面
 */
public class RegisterActivity extends BaseActivity<RegisterContract.IRegisterView, GetRegisterVerificationCodePresenter, RegisterDataBinding>
		implements RegisterContract.IRegisterView, View.OnClickListener, ClickListener {
	/**
	 * Set only when a verification-code request succeeds; requestUserRegister refuses to submit
	 * while it is false.
	 */
	private boolean       isGetVerificationSuccess = false;
	/**
	 * Invitation code taken from the intent extras and sent unchanged as extendInvitationCode in
	 * the register request.
	 */
	private String        mInterViewCode           = "";
	private String        mPageFrom                = "";
	//密码公钥
	private String        RSA_PUBLIC_KEY;
	private String        mType;
	//是否点击获取图形验证码
	private boolean isClickImgAuthCode = false;
	//图形码输入值
	private String mImgAuthCode;
	//图形码信息
	private AuthCodeImgBean mAuthCodeImgBean;
	//区分用户注册类型是企业还是个人
	private int userRegisterType = 1;
	//类型 0--手机号，1--邮箱
	private int accountType;

	/**
	 * Built once in initWidget and reused. Because the popup is not destroyed on dismiss, later
	 * captcha images can reuse the same view.
	 */
	private CaptchaPopupView mCaptchaPopupView;

	@Override
	protected boolean isUseEventBus() {
		// Returning false opts out through the base-class flag, but this activity still posts
		// events with EventBusUtils.
		return false;
	}

	@Override
	public GetRegisterVerificationCodePresenter createPresenter() {
		// The presenter reports every network result back into the IRegisterView methods of this
		// activity.
		return new GetRegisterVerificationCodePresenter();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_register;
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		// Extras are optional. Without them mType, mInterViewCode and mPageFrom keep their
		// defaults, and the agreement list stays null, so the agreements are requested from the
		// server.
		Bundle bundle = getIntent().getExtras();
		List<RegisterAgreementBean> registerAgreementBeanList = null;
		if (null != bundle) {
			mType = bundle.getString("PARAM_TYPE");
			mInterViewCode = bundle.getString("interViewCode");
			mPageFrom = bundle.getString("PAGE_FROM", "");
			registerAgreementBeanList = (List<RegisterAgreementBean>) bundle.getSerializable("PARAM_LIST");
		}

		// The toolbar and widgets must be bound before initMagicIndicator, because its tab
		// callback writes into editName, btnNextStep and tvToTop.
		initToolBar(registerAgreementBeanList);
		initWidget();
		//埋点上报
		BaseAppLoader.getInstance().setReferUrl("register");
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("title","账号注册");
		ReportDataUtil.reportPageView("register","60..", mPageFrom +"",jsonObject);
		initMagicIndicator();
		//获取秘钥
		getMVVMPresenter().getAccessKey(1);
	}

	private void initToolBar(List<RegisterAgreementBean> registerAgreementBeanList) {
		ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "", "");
		getViewDataBinding().tvToLogin.setOnClickListener(this);
		getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(0);
		// A non-empty list from the caller skips the network call; otherwise registerAgreement
		// answers in onGetRegisterAgreementSucceed, which calls the same updatePrivacy.
		if (null != registerAgreementBeanList && !registerAgreementBeanList.isEmpty()) {
			updatePrivacy(registerAgreementBeanList);
		}else {
			//协议
			getMVVMPresenter().registerAgreement();
		}
	}


	private void initWidget() {
		getViewDataBinding().tvCode.setOnClickListener(this);
		getViewDataBinding().btnNextStep.setOnClickListener(this);
		getViewDataBinding().tvToTop.setOnClickListener(this);
		getViewDataBinding().ivToTop.setOnClickListener(this);
		// HideReturnsTransformationMethod keeps the typed code visible as plain text instead of
		// masking it.
		getViewDataBinding().editCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		getViewDataBinding().includeLayoutPrivacy.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only checking the box is reported; unchecking sends nothing.
				if (isChecked) {
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("title", "账号注册点击同意并注册");
					ReportDataUtil.reportClick("register","60.b.1",jsonObject);
				}
			}
		});

		//图形码弹框
		mCaptchaPopupView = new CaptchaPopupView(mActivity);
		mCaptchaPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
			@Override
			public void onPopupWindowResult(View view, Object resultObject, String resultCode) {
				// The popup signals by string code: "1" asks for a new image, "2" submits the
				// typed answer, "3" cancels, and "5" only prints the result object.
				switch (resultCode) {
					//刷新验证码
					case "1":
						// With the flag true, initImgAuthCodePopupView swaps the image in the open
						// popup instead of showing a second popup.
						isClickImgAuthCode = true;
						sendImgCode();
						break;

					//提交输入的验证码
					case "2":
						isClickImgAuthCode = false;
						// An empty answer is ignored and the popup stays open.
						if (StringUtils.isEmptyObject(resultObject)) {
							return;
						}
						mImgAuthCode = resultObject.toString();
						//验证图形验证码
						validAuthImgCode(mImgAuthCode);
						break;
					//取消图形验证码输入
					case "3":
						isClickImgAuthCode = false;
						break;
					case "5":
						System.out.println(resultObject);
						break;
					default:
						break;
				}
			}
		});
		// Fixed HTML shown in the WebView below the form; its img tags are resized before loading.
		String decode1 = "<div class=\"media-wrap\"><img class=\"media-wrap\" src=\"https://static.example/images/2ababd760ffaeb11d01364072eeee796.png\"/></div>";

		WebSettings webSettings = getViewDataBinding().webView.getSettings();
		//设置WebView是否采用流式布局和广泛视窗模式
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		//设置支持JavaScript脚本
		webSettings.setJavaScriptEnabled(true);
		//设置内置缩放控件，但不支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(false);
		//本地数据存储
		webSettings.setDomStorageEnabled(true);

		String replace = decode1.replace("FILE_SERVER_PLACEHOLDER", "");
		Document parse = Jsoup.parse(replace);
		Elements images = parse.getElementsByTag("img");
		// Setting width to 100% and height to auto makes each image scale to the WebView's width
		// and keep its aspect ratio.
		for (Element element : images) {
			element.attr("width", "100%") ;
			element.attr("height", "auto");
		}

		// A null base URL loads the markup as plain HTML with no origin for relative links.
		getViewDataBinding().webView.loadDataWithBaseURL(null, parse.toString(), "text/html", "utf-8", null);


		//判断滚动滑动隐藏显示问题
		getViewDataBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// The to-top shortcut is hidden while the next-step button is within view and
				// shown once it scrolls out.
				boolean localVisibleRect = BusinessUtils.getLocalVisibleRect(mActivity, getViewDataBinding().btnNextStep, scrollY);
				getViewDataBinding().ivToTop.setVisibility(localVisibleRect ? View.GONE : View.VISIBLE);
				getViewDataBinding().tvToTop.setVisibility(localVisibleRect ? View.GONE : View.VISIBLE);
			}
		});

	}

	private void initMagicIndicator() {
		SpannableStringBuilder style = new SpannableStringBuilder(getViewDataBinding().tvToLogin.getText().toString());
		// The span colours the characters at indices 5 to 7 (the end index 8 is exclusive). The
		// tvToLogin text must therefore be at least eight characters long, or setSpan throws.
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_656EFE)),5, 8,            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		//设置部分文字的前景色
		getViewDataBinding().tvToLogin.setText(style);

		String[] mTitle = new String[]{ "企业注册", "个人注册"};
		// Tab index 0 is company and index 1 is personal. The initial selection of 0 agrees with
		// the default userRegisterType of 1.
		TabCreateUtils.setTabWithoutViewPager(mActivity, getViewDataBinding().magicIndicator, mTitle, new TabCreateUtils.onTitleClickListener() {
					@Override
					public void onTitleClick(int index) {
						// For example, tapping the personal tab gives index 1, so userRegisterType
						// becomes 2. That value drives the hints, the name validation and whether
						// extendCompanyName is sent.
						userRegisterType = index + 1;

						getViewDataBinding().editName.setHint(index == 0 ? getResources().getString(R.string.register_setting_pwd_edit_hint_company_name): getResources().getString(R.string.register_setting_pwd_edit_hint_member_name));
						getViewDataBinding().btnNextStep.setText(index == 0 ? getResources().getString(R.string.text_register_company): getResources().getString(R.string.text_register_personal));
						getViewDataBinding().tvToTop.setText(index == 0 ? getResources().getString(R.string.text_register_company): getResources().getString(R.string.text_register_personal));
					}
				}, 0, ContextCompat.getColor(mActivity, R.color.color_ff666666),
				ContextCompat.getColor(mActivity, R.color.color_ff333333), DensityUtils.dp2px(mActivity, 40), DensityUtils.dp2px(mActivity, 6), 20, 18,false);
	}

	private void sendMsgCode() {
		// Called only after the image captcha is accepted, so it reuses the stored mImgAuthCode
		// and captcha key.
		String account = getViewDataBinding().editAccount.getText().toString();
		if (StringUtils.isEmpty(account)) {
			showToast(getResources().getString(R.string.register_account_hint));
		} else if (StringUtils.isMobileNum(account) || StringUtils.isEmailAddress(account)) {
			// If the account matches both the mobile and the email pattern, neither branch runs
			// and accountType keeps its previous value, which starts at 0.
			if (StringUtils.isMobileNum(account) && !StringUtils.isEmailAddress(account)) {
				accountType = 0;
			}

			if (!StringUtils.isMobileNum(account) && StringUtils.isEmailAddress(account)) {
				accountType = 1;
			}

			TreeMap<String, Object> treeMap = new TreeMap<>();
			treeMap.put("account", account);
			treeMap.put("accountType", accountType);
			// A country code is added only for phone accounts.
			if (accountType == 0){
				treeMap.put("countryCode", "86");
			}
			// Adds the captcha answer and its key so the server can tie this code request to the
			// solved captcha.
			if (null != mAuthCodeImgBean) {
				treeMap.put("authCode", mImgAuthCode);
				treeMap.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
			}
			getMVVMPresenter().getVerificationCode(treeMap);
		} else {
			showToast(getResources().getString(R.string.register_account_hint));
		}
	}

	private void sendImgCode() {
		getMVVMPresenter().getAuthCodeImg();
	}

	/**
	 * 验证图形验证码
	 */
	private void validAuthImgCode(String authCode) {
		TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
		treeMap.put("authCode", authCode);
		// Expects mAuthCodeImgBean to be non-null. The popup that triggers this call is shown only
		// after onImgCodeSucceed has stored the bean.
		treeMap.put("authCodeKey", mAuthCodeImgBean.getAuthCodeKey());
		getMVVMPresenter().validImgAuthCode(treeMap);
	}

	/**
	 * 显示图形码输入框
	 */
	private void initImgAuthCodePopupView() {
		// If no captcha data has arrived yet, no popup is shown or refreshed.
		if (null != mAuthCodeImgBean) {
			String authCodeImgBase64 = mAuthCodeImgBean.getAuthCodeImgBase64();
			mCaptchaPopupView.setAuthCodeImgBase64(authCodeImgBase64);

			// The first fetch opens a centred popup that stays open on outside taps; a refresh
			// only redraws the image.
			if (!isClickImgAuthCode) {
				new XPopup.Builder(mActivity)
						.isDestroyOnDismiss(false)
						.isViewMode(true)
						.dismissOnTouchOutside(false)
						.popupType(PopupType.Center)
						.asCustom(mCaptchaPopupView)
						.show();
			} else {
				mCaptchaPopupView.refreshUI(authCodeImgBase64);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Requires a typed account before fetching a captcha, but the account format is checked
		// later, in sendMsgCode.
		if (id == R.id.tv_code) {
			if (StringUtils.isEmpty(getViewDataBinding().editAccount.getText().toString())) {
				showToast(getResources().getString(R.string.register_account_hint));
				return;
			}
			sendImgCode();

			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("title", "账号注册点击获取验证码");
			ReportDataUtil.reportClick("register","60.a.1",jsonObject);
		} else if (id == R.id.btn_next_step) {
			hideSoftKeyBoard();
			// Without a key, it fetches one with type 2; getAccessKeySucceed then calls
			// requestUserRegister itself, so the tap is not lost.
			if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
				//获取秘钥
				getMVVMPresenter().getAccessKey(2);
				return;
			}

			requestUserRegister();
		} else if (id == R.id.tv_to_login) {
			finish();
		} else if (id == R.id.tv_to_top || id == R.id.iv_to_top) {
			// Scrolls to a fixed vertical offset of 120 pixels, not to the very top.
			getViewDataBinding().scrollView.scrollTo(0,120);
		}
	}

	private void requestUserRegister() {
		String phone = getViewDataBinding().editAccount.getText().toString();
		String code = getViewDataBinding().editCode.getText().toString();
		String password = getViewDataBinding().editPwd.getText().toString();
		String nickname = getViewDataBinding().editName.getText().toString();

		// The checks run in order and the first failure shows its toast: account, account format,
		// code, code sent, password, name, agreement box, captcha fetched.
		if (StringUtils.isEmpty(phone)) {
			showToast(getResources().getString(R.string.register_account_hint));
		} else if (!StringUtils.isMobileNum(phone) && !StringUtils.isEmailAddress(phone)) {
			showToast(getResources().getString(R.string.register_account_hint));
		} else if (StringUtils.isEmpty(code)) {
			showToast(getResources().getString(R.string.register_pwd_hint));
		} else if (!isGetVerificationSuccess) {
			showToast(getResources().getString(R.string.register_code_hint));
		} else if (StringUtils.isEmpty(password)) {
			showToast(getResources().getString(R.string.pwd_not_empty_hint));
		}else if (StringUtils.isEmpty(nickname)) {
			// An empty name gets the company hint when userRegisterType is 1 and the personal hint
			// otherwise.
			showToast(getResources().getString(userRegisterType ==1 ? R.string.hint_register_company_name: R.string.hint_register_personal_name));
		} else if (!getViewDataBinding().includeLayoutPrivacy.checkBox.isChecked()) {
			showToast(getResources().getString(R.string.login_privacy_agreement_tips));
			return;
		} else if (null == mAuthCodeImgBean) {
			showToast(getResources().getString(R.string.register_code_hint));
		} else {

			//企业名称少于5字时需确认后再注册
			if (userRegisterType == 1 && nickname.length() < 5) {
				BusinessUtils.baseConfirmPopupView(mActivity, "提示","企业名称需大于5字，是否确定继续注册?", "取消", "确定", new OnPopupWindowListener() {
					@Override
					public void onPopupWindowResult(View view, Object resultObject, String resultCode) {
						switch (resultCode) {
							case "confirm":
								submitRegister(phone,code,password,nickname);
								break;
							default:
								break;
						}
					}
				});

			} else {
				submitRegister(phone,code,password,nickname);
			}
		}
	}

	private void submitRegister(String phone,String code,String password,String nickname) {
		// The loading indicator stays up through registration, login and the user-info request.
		// The failure paths and onRequestUserSucceed hide it.
		showLoading();
		try{
			TreeMap<String, Object> treeMap = new TreeMap<>();
			treeMap.put("account", phone);
			treeMap.put("accountType", String.valueOf(accountType));
			treeMap.put("code", code);
			// Unlike sendMsgCode, this always sends country code 86, even for email accounts.
			treeMap.put("countryCode", "86");
            treeMap.put("extendInvitationCode", mInterViewCode);
			//密码加密
			treeMap.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, password));
			// extendCompanyName is sent only for company registration, but userRealName carries
			// the same name for both types.
			if (userRegisterType == 1) {
				treeMap.put("extendCompanyName", nickname);
			}

			treeMap.put("userRealName", nickname);
			treeMap.put("extendRegisterSourceType", 2);
			treeMap.put("userRegisterType", userRegisterType);
			getMVVMPresenter().requestUserRegister(treeMap);

			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("title", "注册页点击注册账号");
			ReportDataUtil.reportClick("register","60.b.3",jsonObject);
		}catch (Exception e){
			hideLoading();
			showToast("秘钥获取失败，请退出重新进入应用");
		}
	}

	@Override
	public void onRegisterVerificationCodeSucceed(Response response) {
		// The server message is shown whether or not the request succeeded; the countdown starts
		// only on success.
		if (response.isSuccess()) {
			isGetVerificationSuccess = true;
			// The countdown is stopped in onDestroy.
			getViewDataBinding().tvCode.startCountDown();
		}

		showToast(response.getMsg());
	}

	@Override
	public void onError(Object resultCode, String reason) {
		showToast(reason);
	}

	@Override
	public void onImgCodeSucceed(Response<AuthCodeImgBean> response) {
		if (response.isSuccess()) {
			// Stores the captcha key and image. The key is used both by validAuthImgCode and by
			// the later code request in sendMsgCode.
			mAuthCodeImgBean = response.getData();
			initImgAuthCodePopupView();
		}
	}

	@Override
	public void onValidImgAuthCodeSucceed(AuthCodeImgValidBean response) {
		// A valid captcha triggers the code request with the stored answer and then closes the
		// popup. An invalid one leaves the popup open for another try.
		if (response.isValid()) {
			hideSoftKeyBoard();
			sendMsgCode();
			if (null != mCaptchaPopupView && mCaptchaPopupView.isShow()) {
				mCaptchaPopupView.dismiss();
			}

		} else {
			showToast("验证码不正确,请重新输入");
		}
	}

	@Override
	public void onValidImgAuthCodeError(Object resultCode, String reason) {
		showToast(reason);
	}

	@Override
	public void onGetRegisterAgreementSucceed(Response<List<RegisterAgreementBean>> response) {
		if (response.isSuccess()) {
			updatePrivacy(response.getData());
		} else {
			showToast(response.getMsg());
		}
	}

	@Override
	public void getAccessKeySucceed(Response response, int type) {
		// Both key requests store the key. Type 1, sent from initView, only prefetches it; type 2
		// continues the submission that was waiting for it.
		RSA_PUBLIC_KEY = response.getData().toString();
		if (type == 2){
			//密码公钥
			if (StringUtils.isEmpty(RSA_PUBLIC_KEY)) {
				showToast("秘钥获取失败，请退出重新进入应用");
				return;
			}
			requestUserRegister();
		}
	}

	@Override
	public void getAccessKeyError(Object resultCode, String reason) {
	}

	@Override
	public void onRegisterSuccess(Response response) {
		try{
			// Registration success logs in right away with the same account and password, both
			// encrypted with the stored public key.
			if (response.isSuccess()) {
				String password = getViewDataBinding().editPwd.getText().toString();
				showToast("注册成功");
				String account = getViewDataBinding().editAccount.getText().toString();
				// The plain account is saved under LOGIN_ID before the login request is sent.
				SpUtils.getInstance(mActivity).put("LOGIN_ID", account);
				TreeMap<String, Object> treeMap = new TreeMap<>();
				treeMap.put("account", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, account));
				treeMap.put("password", PwdEncodeUtils.encryptByPublicKey(RSA_PUBLIC_KEY, password));
				treeMap.put("countryCode", "86");
				//请求登录
				getMVVMPresenter().requestLogin(treeMap);
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("title", "登录");
				jsonObject.addProperty("login_mode", "密码");
				ReportDataUtil.reportClick("registerPassword", "25.a.5", jsonObject);
			} else {
				hideLoading();
				// This response code opens a native page instead of showing the server message.
				if ("UPT10016".equals(response.getCode())) {
					NativeRnUtils.INSTANCE.native2StoreInformationIndex();
				}else {
					showToast(response.getMsg());
				}
			}
		}catch (Exception e){

		}
	}

	@Override
	public void onRegisterError(Object resultCode, String reason) {
		hideLoading();
		if ("UPT10016".equals(resultCode)) {
			NativeRnUtils.INSTANCE.native2StoreInformationIndex();
		}else {
			showToast(reason);
		}
	}


	@Override
	public void onLoginSucceed(LoginInfoBean loginResponse) {
		// Login success chains into the user-info request. The flow finishes in
		// onRequestUserSucceed or onRequestUserError.
		getMVVMPresenter().requestUserInfo();
	}

	@Override
	public void onLoginError(Object resultCode, String reason) {
		hideLoading();
		// A failed login still posts the finish event and closes the screen, even though the
		// account was already created.
		sendMessageAndFinishLogin();
	}

	@Override
	public void onRequestUserSucceed(UserInfoBean userInfoBean) {
		hideLoading();
		// Caches the user info, posts event 1118550 and sets the push alias to the phone before
		// the shared finish path posts its own event.
		SpUtils.getInstance(mActivity).put("USER_INFO", userInfoBean);

		BaseEvent baseEvent = new BaseEvent();
		baseEvent.setCode(1118550);
		EventBusUtils.sendEvent(baseEvent);
		PushHelper.setAlias(mActivity, userInfoBean.getPhone(), "phone");
		sendMessageAndFinishLogin();
	}

	@Override
	public void onRequestUserError(Object resultCode, String reason) {
		hideLoading();
		sendMessageAndFinishLogin();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the verification countdown so it does not keep running after the screen is gone.
		getViewDataBinding().tvCode.stopCountDown();
	}

	private void sendMessageAndFinishLogin(){
		BaseEvent baseEvent = new BaseEvent();
		// Every path that ends the post-registration flow comes through here, so event 1118535 is
		// always posted before finish.
		baseEvent.setCode(1118535);
		EventBusUtils.sendEvent(baseEvent);
		finish();
	}

	//设置协议栏
	private void updatePrivacy(List<RegisterAgreementBean> registerAgreementBeanList) {
		// The list is kept in the tag so click can map a tapped segment back to its agreement.
		// Segment 0 is the lead-in text, and segment i is agreement i - 1.
		if (null != registerAgreementBeanList && !registerAgreementBeanList.isEmpty()) {
			getViewDataBinding().includeLayoutPrivacy.tvUrl.setTag(registerAgreementBeanList);
			ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_909090));
			List<ForegroundColorSpan> foregroundColorSpanList = new ArrayList<>();
			List<String> stringList = new ArrayList<>();
			stringList.add("注册即代表同意");
			foregroundColorSpanList.add(foregroundColorSpan1);
			for (RegisterAgreementBean registerAgreementBean : registerAgreementBeanList) {
				stringList.add("《" + registerAgreementBean.getFaqMenuName() + "》");
				foregroundColorSpanList.add(new ForegroundColorSpan(getResources().getColor(R.color.color_ff333333)));
			}

			// Passing this as the ClickListener routes taps on the segments to click(position).
			TextAgreementClick.setText(mActivity, getViewDataBinding().includeLayoutPrivacy.tvUrl, stringList, foregroundColorSpanList, null, this);
		}
	}

	@Override
	public void click(int position) {
		// Position 0 is the lead-in text and opens nothing.
		if (position == 0){
			return;
		}

		List<RegisterAgreementBean> registerAgreementBeanList = (List<RegisterAgreementBean>) getViewDataBinding().includeLayoutPrivacy.tvUrl.getTag();
		if (null != registerAgreementBeanList && !registerAgreementBeanList.isEmpty()) {
			// The position is shifted by one to skip the lead-in. For example, position 2 picks
			// the second agreement. An empty id opens nothing.
			String id = registerAgreementBeanList.get(position - 1).getId();
			if (!StringUtils.isEmpty(id)) {
				Bundle bundle = new Bundle();
				// The page URL is the protocol base URL with the agreement id appended.
				bundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL + id);
				bundle.putString("PARAM_TYPE", "");
				BusinessUtils.toH5WebViewActivity(mActivity, bundle);
			}
		}
	}

}
