/*
 * Centered popup for entering a payment password. It opens the soft keyboard on creation and
 * watches every text change. Once the trimmed input is six characters long, it hands the password
 * to an optional PasswordFullListener and hides the keyboard. The close icon just dismisses.
 * "Forgot password" dismisses and then opens the password reset screen in pay-password mode.
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.utils.BusinessUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * Description: 支付密码弹窗
 */
public class PasswordPopupView extends CenterPopupView implements View.OnClickListener, TextWatcher {

    private PasswordEditText mEditPassword;
    private ImageView mClose;
    private TextView mForgotPwd;
    private PasswordEditText.PasswordFullListener mPasswordFullListener;

    public PasswordPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Optional. Without it, completed input is silently ignored. Setting it after typing has begun
     * only affects later text changes.
     */
    public void setOnPasswordFullListener(PasswordEditText.PasswordFullListener mPasswordFullListener) {
        this.mPasswordFullListener = mPasswordFullListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pay_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initWidget();
    }

    private void initWidget() {
        mEditPassword = findViewById(R.id.edit_password);
        mClose = findViewById(R.id.iv_pay_back);
        mForgotPwd = findViewById(R.id.tv_forget_pwd);
        mClose.setOnClickListener(this);
        mForgotPwd.setOnClickListener(this);
        mEditPassword.addTextChangedListener(this);
        // Called once the views exist in onCreate, so the keyboard targets the already-bound
        // password field.
        KeyboardUtils.showSoftInput(mEditPassword);
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_pay_back == v.getId()) {
            dismiss();
        } else if (R.id.tv_forget_pwd == v.getId()) {
            dismiss();
            // The cast requires the popup to have been built with an Activity context. Any other
            // Context type throws here after the popup is already dismissed.
            BusinessUtils.toBasePwd((Activity) getContext(), "PARAM_PAY_PWD");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mPasswordFullListener != null) {
            if (mEditPassword.getText() != null) {
                String pwd = mEditPassword.getText().toString().trim();
                // The check runs on every change, so the listener fires each time the length lands
                // on exactly six. For example, deleting one digit from six and retyping it fires
                // the listener again.
                if (pwd.length() == 6) {
                    mPasswordFullListener.passwordFull(pwd);
                    KeyboardUtils.hideSoftInput(mEditPassword);
                }
            }
        }
    }

    /**
     * Shows a short toast centered on screen instead of at the default bottom position.
     */
    public void showToast(@NonNull Context context, String msgText) {
        Toast toast = Toast.makeText(context, msgText, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
