/*
 * A centred dialog that shows a captcha image decoded from Base64 text and collects the typed
 * code. The image may be supplied before or after creation: setAuthCodeImgBase64 stores the
 * string, and refreshUI draws it once mAuthCodeImg exists, while onCreate redraws the stored
 * string. Taps on the image, commit and cancel go to the OnPopupWindowListener tagged "1", "2" and
 * "3", and each accepted tap clears the input. Only cancel dismisses the dialog itself.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class CaptchaPopupView extends CenterPopupView implements View.OnClickListener, TextWatcher {
    private static String TAG = CaptchaPopupView.class.getSimpleName();
    private EditText mEditCode;
    private ImageView mAuthCodeImg;
    private TextView mTvCancel;
    private TextView mBtnCommit;
    private String mImgAuthCode;
    private String authCodeImgBase64;
    private OnPopupWindowListener mOnPopupWindowListener;


    /**
     * May be called before onCreate. The string is kept and drawn when onCreate calls refreshUI.
     */
    public void setAuthCodeImgBase64(String authCodeImgBase64) {
        this.authCodeImgBase64 = authCodeImgBase64;
        refreshUI(authCodeImgBase64);
    }

    public CaptchaPopupView(Context context) {
        super(context);

    }

    /**
     * Returns this, so the call can be chained.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener listener) {
        this.mOnPopupWindowListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_captcha;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Logs.logError(TAG, "onCreate");
        initWidget();
        refreshUI(authCodeImgBase64);
    }

    private void initWidget() {
        mEditCode = findViewById(R.id.edit_auth_code);
        mAuthCodeImg = findViewById(R.id.iv_auth_code);
        mTvCancel = findViewById(R.id.btn_cancel);
        mBtnCommit = findViewById(R.id.btn_commit);
        mTvCancel.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mAuthCodeImg.setOnClickListener(this);
        mEditCode.addTextChangedListener(this);
    }

    /**
     * Only the text after the first comma (up to any second comma) is decoded, so the string needs
     * a prefix such as a data URI header. Without a comma, indexing [1] throws
     * ArrayIndexOutOfBoundsException. Null or empty input keeps the current image.
     */
    public void refreshUI(String authCodeImgBase64) {
        if (StringUtils.isEmpty(authCodeImgBase64)) {
            return;
        }
        byte[] decode = Base64.decode(authCodeImgBase64.split(",")[1], Base64.DEFAULT);
        // Before onCreate the view is still null, so decoding happens but the drawing is left to
        // onCreate's own call.
        if (mAuthCodeImg != null) {
            Glide.with(getContext()).load(decode).into(mAuthCodeImg);
        }
    }

    @Override
    public void onClick(View view) {
        // The image tap reports tag "1" with a null value. Showing a new image is left to the
        // listener, for example through setAuthCodeImgBase64.
        if (view == mAuthCodeImg) {
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(view, null, "1");
            }
            mEditCode.requestFocus();
            mEditCode.setText("");
        }

        if (view == mBtnCommit) {
            // The input is trimmed. An empty code only shows the hint toast and leaves the dialog
            // and text unchanged.
            mImgAuthCode = mEditCode.getText().toString().trim();
            if (StringUtils.isEmpty(mImgAuthCode)) {
                Toaster.show(getResources().getString(
                        R.string.register_img_auth_code_hint));
                return;
            }
            // Commit does not dismiss, so closing the dialog after a code is submitted is up to
            // the listener.
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(view, mImgAuthCode, "2");
            }
            mEditCode.requestFocus();
            mEditCode.setText("");
        }
        if (view == mTvCancel) {
            if (mOnPopupWindowListener != null) {
                // Cancel passes the button's label text as the value.
                mOnPopupWindowListener.onPopupWindowResult(view, mTvCancel.getText().toString(), "3");
            }
            mEditCode.requestFocus();
            mEditCode.setText("");
            dismiss();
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
        // Removing and then re-adding the watcher leaves it registered once. The selection call
        // then moves the cursor to the end of the text after every edit.
        mEditCode.removeTextChangedListener(this);
        mEditCode.addTextChangedListener(this);
        mEditCode.setSelection(mEditCode.getText().toString().length());
    }

    /**
     * 显示自定义的toast
     */
    public void showToast(Context ctx, String tips) {
        Toast toast = Toast.makeText(ctx, tips, Toast.LENGTH_SHORT);
        // Centres this plain toast on screen, unlike the Toaster calls used elsewhere in the
        // class.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
