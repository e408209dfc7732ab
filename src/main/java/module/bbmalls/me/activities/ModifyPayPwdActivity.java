/*
 * Sets a new six-digit payment password. initView reads the verification code and the scene from
 * the extras and asks the presenter for an RSA public key, which onAccessKeySucceed stores. On
 * confirm the two entries are checked, and the password is encrypted with that key and sent with
 * the code and the scene. On success the cached pay settings are updated, event 1118497 is sent
 * and the page closes.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.RSAUtils;

import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ModifyPayDataBinding;
import module.bbmalls.me.mvvm_presenter.ModifyPayPwdPresenter;
import module.bbmalls.me.mvvm_view.ModifyPayPwdUiView;

/**
 * 设置支付密码：ModifySecurityTypeActivity 传来验证码（PARAM_CODE）和验证方式（PARAM_ID，1 手机 2 邮箱），
 * 与加密的新支付密码一起提交，服务端在这里校验验证码
 */
public class ModifyPayPwdActivity extends BaseActivity<ModifyPayPwdUiView, ModifyPayPwdPresenter, ModifyPayDataBinding> implements ModifyPayPwdUiView {

    /**
     * The verification code from the previous step, sent as it is; it stays null when the intent
     * has no extras.
     */
    private String mCode;

    /**
     * Sent as "scene". It defaults to 1 when PARAM_ID is missing, but stays 0 when the intent
     * carries no extras at all.
     */
    private int scene;

    /**
     * The public key text as the server returns it; it is null until onAccessKeySucceed has run.
     */
    private String RSA_PUBLIC_KEY;

    @Override
    public ModifyPayPwdPresenter createPresenter() {
        return new ModifyPayPwdPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCode = bundle.getString("PARAM_CODE");
            scene = bundle.getInt("PARAM_ID", 1);
        }
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.modify_pay_pwd_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setOnClickListener(v -> requestSettingPayPwd());
        getMVVMPresenter().getAccessKey();
    }

    private void requestSettingPayPwd() {
        String mPwd = getViewDataBinding().editPwd.getText().toString();
        // Length is the only check on the content here: "123456" passes, while "12345" or
        // "1234567" gets the hint.
        if (mPwd.length() != 6) {
            showToast(getResources().getString(R.string.hint_pay_pwd));
            return;
        }
        if (!mPwd.equals(getViewDataBinding().editConfirmPwd.getText().toString())) {
            showToast(getResources().getString(R.string.pay_pwd_not_same));
            return;
        }
        // TreeMap keeps its keys sorted, so the request holds code, payPassword and scene in that
        // order.
        TreeMap<String, Object> dataMap = new TreeMap<>();
        dataMap.put("scene", scene);
        dataMap.put("code", mCode);
        // Without the key (not answered yet) encryption throws: nothing is sent, the user is told
        // and the key is asked for again.
        try {
            dataMap.put("payPassword", RSAUtils.toEncrypt(mPwd, RSA_PUBLIC_KEY));
            getMVVMPresenter().requestSettingPayPwd(dataMap);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("加密参数获取中，请稍后重试");
            // When a key is present but encryption still fails, the user only gets the toast; a
            // new key is requested only when none has arrived.
            if (RSA_PUBLIC_KEY == null) {
                getMVVMPresenter().getAccessKey();
            }
        }
    }

    @Override
    public void onAccessKeySucceed(Response response) {
        // Each answer overwrites the stored key, taking the raw data through toString.
        RSA_PUBLIC_KEY = response.getData().toString();
    }

    @Override
    public void onSettingPayPwdSuccess(Response response) {
        showToast(getResources().getString(R.string.pay_pwd_set_success));
        // The cashier reads the stored pay settings again on 1118497; the verification step closes on it.
        PaySettingBean paySettingBean = UserInfoUtils.getUserPrivateInfo();
        // Without cached settings only the event is sent; nothing is created here.
        if (paySettingBean != null) {
            paySettingBean.setPayPassword("true");
            UserInfoUtils.saveUserPrivateInfo(paySettingBean);
        }
        EventBusUtils.sendEvent(new BaseEvent(1118497));
        finish();
    }

    @Override
    public void onError(Object code, String message) {
        showToast(message);
    }
}
