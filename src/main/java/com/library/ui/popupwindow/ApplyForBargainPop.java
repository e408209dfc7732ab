/*
 * Bottom popup for entering a price-reduction request. A TextWatcher copies the text into value
 * after every edit and updates the save button, which is greyed out and not clickable while value
 * is empty. Save sends the text as a BaseEvent through EventBusUtils and then closes the popup,
 * and closing also hides the soft keyboard.
 */
package com.library.ui.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.ui.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * 类描述：申请降价
 */
public class ApplyForBargainPop extends BottomPopupView implements View.OnClickListener {

    private ImageView iv_close;
    private EditText ed_value;
    private TextView tv_text, tv_ed_hint, tv_save;
    /**
     * Null until the first edit, and TextUtils.isEmpty treats null the same as an empty string.
     */
    private String value;

    public ApplyForBargainPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_bargain_goods;

    }

    protected void onCreate() {
        super.onCreate();
        iv_close = findViewById(R.id.iv_close);
        ed_value = findViewById(R.id.ed_value);
        tv_text = findViewById(R.id.tv_text);
        tv_ed_hint = findViewById(R.id.tv_ed_hint);
        tv_save = findViewById(R.id.tv_save);
        iv_close.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // This must run after setOnClickListener, because setting a click listener makes the view
        // clickable again and would undo the setClickable(false) call.
        changeSaveUI();
        ed_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read again after each change, so value always matches the whole
                // text, including deletions back to empty.
                value = ed_value.getText().toString();
                changeSaveUI();
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }else if (id == R.id.tv_save) {
            // This check repeats the disabled state so that no event is sent for empty text.
            if (TextUtils.isEmpty(value)){
                return;
            }
            BaseEvent eventBus=new BaseEvent();
            // Any subscriber must listen for this exact code to receive the entered text as the
            // event data.
            eventBus.setCode(1118553);
            eventBus.setData(value);
            EventBusUtils.sendEvent(eventBus);
            dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeSaveUI() {
        if (TextUtils.isEmpty(value)) {
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            tv_save.setClickable(false);
            tv_text.setVisibility(GONE);
            tv_ed_hint.setVisibility(GONE);
        } else {
            // The hint is hidden in both branches; only the text view and the button change with
            // the input.
            tv_ed_hint.setVisibility(GONE);
            tv_text.setVisibility(VISIBLE);
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            tv_save.setClickable(true);

        }
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Hides the keyboard that the EditText may have opened, so it does not stay on screen
        // after the popup closes.
        KeyboardUtils.hideSoftInput(ed_value);
    }
}
