/*
 * Collects a batch-purchase application: quantity, expected price, contact name and phone,
 * purchase type and, for the one-click lock-library type only, a lock expiry time. Each text
 * watcher, the radio group and the time picker call setButtonStyle, which enables the confirm
 * button only when the inputs for the current purchase type are complete. Confirm copies the
 * inputs into a DemandInventoryApplyDTO and hands it, with purchaseType, to the listener set
 * through setOnPopupWindowListener. The popup does not dismiss itself on confirm, so the caller
 * decides when to close it.
 */
package com.library.ui.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.DateTimeUtils;
import com.library.common.widget.AmountView;
import com.library.common.widget.MoneyInputFilter;
import com.library.common.widget.MyEditText;
import com.library.ui.R;
import com.library.ui.bean.DemandInventoryApplyDTO;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * @desc : 申请开单
 */
public class ApplyForBatchPurchasePopupView extends PartShadowPopupView implements View.OnClickListener {
    private ImageView mClose;
    private AmountView amountView;
    /**
     * Starts at 1, is replaced by the amount view's value in initWidget and then by every amount
     * change; it is sent as the expected inventory count.
     */
    private int selectSkuNum = 1;//选中数量
    /**
     * Cached field text, refreshed from the inputs by both setButtonStyle and the confirm click.
     */
    private String buyerContactName, buyerContactPhone, expectPrice, dealType;
    private TextView tv_confirm, tv_tip, tv_time;
    private EditText et_contact, et_phone;
    private MyEditText et_expect_price;
    private Boolean isSupportBargaining;
    private RadioGroup radioGroup;
    private OnPopupWindowListener mOnPopupWindowListener;
    private RelativeLayout rl_time, rl_type;
    /**
     * Formatted with DEFAULT_FORMAT and null until a time is picked. It is not cleared when the
     * user switches back to combined mining, so a time picked earlier is still put into the DTO.
     */
    private String lockingExpireDate;//锁定过期时间
    private TimePickerView pvCustomTime;
    private Context mContext;
    private String type;
    /**
     * The initial value is overwritten in initWidget from type and later by radio changes. It is
     * passed as the third argument of the confirm callback.
     */
    private String purchaseType = "COMBINED_MINING";//采购类型：ONE_CLICK_ISSUING_LOCK_LIBRARY 或 COMBINED_MINING

    /**
     * A dealType of "1" or "2" changes the price hint. A null or false isSupportBargaining hides
     * the type row. A type of "1" means combined mining, and any other value, null included, means
     * one-click lock-library.
     */
    public ApplyForBatchPurchasePopupView(Context context, String dealType, Boolean isSupportBargaining, String type) {
        super(context);
        this.mContext = context;
        this.dealType = dealType;
        this.isSupportBargaining = isSupportBargaining;
        this.type = type;
    }

    /**
     * Returns this popup so the call can be chained.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener listener) {
        this.mOnPopupWindowListener = listener;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_batch_purchase;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initWidget();
    }

    private void initWidget() {
        mClose = findViewById(R.id.close);
        radioGroup = findViewById(R.id.radioGroup);
        amountView = findViewById(R.id.amount_view);
        rl_type = findViewById(R.id.rl_type);
        et_expect_price = findViewById(R.id.et_expect_price);
        et_contact = findViewById(R.id.et_contact);
        et_phone = findViewById(R.id.et_phone);
        tv_tip = findViewById(R.id.tv_tip);
        tv_confirm = findViewById(R.id.tv_confirm);
        rl_time = findViewById(R.id.rl_time);
        tv_time = findViewById(R.id.tv_time);
        mClose.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        // Read before the change listener is attached, so the count is right even if the user
        // never touches the amount view.
        selectSkuNum = amountView.getNumText();
        amountView.setGoodsStockNum(99999);
        if ("1".equals(dealType) || "2".equals(dealType)) {
            et_expect_price.setHint("请填写税前价");
        }
        // Example: type "1" gives COMBINED_MINING with radio_combined checked and the time row
        // hidden, while type "2" gives ONE_CLICK_ISSUING_LOCK_LIBRARY with radio_one checked and
        // the time row shown. The check call runs before the change listener is attached, which is
        // why purchaseType is set directly here.
        purchaseType = "1".equals(type) ? "COMBINED_MINING" : "ONE_CLICK_ISSUING_LOCK_LIBRARY";
        radioGroup.check("1".equals(type) ? R.id.radio_combined : R.id.radio_one);
        rl_type.setVisibility(isSupportBargaining != null && isSupportBargaining ? View.VISIBLE : View.GONE);
        rl_time.setVisibility("1".equals(type) ? View.GONE : View.VISIBLE);

        // Applied to the price field with a decimal length of 2.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter[] filters = new InputFilter[]{moneyInputFilter};
        et_expect_price.setFilters(filters);

        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount, String formatStringWithoutZero) {
                selectSkuNum = amount;
            }
        });
        // First evaluation: the text fields start empty, so the confirm button starts disabled.
        setButtonStyle();
        // When the price field reports that composing has finished, non-empty text is sent to the
        // listener with the price EditText as the source view and null as the extra argument.
        // Empty text is not sent.
        et_expect_price.setOnFinishComposingListener(new MyEditText.OnFinishComposingListener() {
            @Override
            public void finishComposing() {
                String inputText = et_expect_price.getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    return;
                }
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(et_expect_price, inputText, null);
                }
            }
        });

        // This watcher and the next two re-check the confirm state on every text change of the
        // price, contact and phone fields.
        et_expect_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setButtonStyle();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setButtonStyle();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setButtonStyle();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // A combined-mining selection hides the time row, and a one-click selection shows it. The
        // confirm state is then re-checked because only the one-click type requires an expiry
        // time.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_combined) {
                    purchaseType = "COMBINED_MINING";
                    rl_time.setVisibility(View.GONE);
                } else if (i == R.id.radio_one) {
                    purchaseType = "ONE_CLICK_ISSUING_LOCK_LIBRARY";
                    rl_time.setVisibility(View.VISIBLE);
                }
                setButtonStyle();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // If any of the three fields is empty, the click returns without a callback and the
            // popup stays open.
            buyerContactName = et_contact.getText().toString();
            buyerContactPhone = et_phone.getText().toString();
            expectPrice = et_expect_price.getText().toString();
            if (TextUtils.isEmpty(buyerContactName)
                    || TextUtils.isEmpty(buyerContactPhone)
                    || TextUtils.isEmpty(expectPrice)) {
                return;
            }

            DemandInventoryApplyDTO demandInventoryApplyDTO = new DemandInventoryApplyDTO();
            demandInventoryApplyDTO.setBuyerContactName(buyerContactName);
            demandInventoryApplyDTO.setBuyerContactPhone(buyerContactPhone);
            demandInventoryApplyDTO.setExpectPrice(expectPrice);
            demandInventoryApplyDTO.setExpectInventoryCount(selectSkuNum);
            // Null when no time has been picked.
            demandInventoryApplyDTO.setLockingExpireDate(lockingExpireDate);

            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(view, demandInventoryApplyDTO, purchaseType);
            }
        } else if (id == R.id.rl_time) {
            // The picker is built on the first tap and reused afterwards, so it keeps its last
            // position.
            if (pvCustomTime == null) {
                initCustomTimePicker();
            }
            pvCustomTime.show(view);
        }
    }

    /**
     * The button is enabled only when name, phone and price are all non-empty and either the type
     * is not ONE_CLICK_ISSUING_LOCK_LIBRARY or lockingExpireDate is non-empty. Example: all three
     * fields filled with the one-click type and no time picked leaves the button disabled, and
     * picking a time enables it.
     */
    private void setButtonStyle() {
        buyerContactName = et_contact.getText().toString();
        buyerContactPhone = et_phone.getText().toString();
        expectPrice = et_expect_price.getText().toString();
        if (!TextUtils.isEmpty(buyerContactName)
                && !TextUtils.isEmpty(buyerContactPhone)
                && !TextUtils.isEmpty(expectPrice)) {
            if (!purchaseType.equals("ONE_CLICK_ISSUING_LOCK_LIBRARY") || !TextUtils.isEmpty(lockingExpireDate)){
                tv_confirm.setEnabled(true);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            }else {
                tv_confirm.setEnabled(false);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            }
        } else {
            tv_confirm.setEnabled(false);
            tv_confirm.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
        }
    }

    /**
     * Text sent before the popup has been created is dropped, because tv_tip is only bound in
     * initWidget.
     */
    public void updateTipMsg(String str) {
        if (isCreated) {
            tv_tip.setText(str);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Hides the soft keyboard using the amount view as the anchor.
        KeyboardUtils.hideSoftInput(amountView);
    }

    /**
     * 初始化时间选择器
     */
    private void initCustomTimePicker() {
        // The current moment; adding 0 months leaves it unchanged. It is used as the lower bound
        // of the picker range, with no upper bound.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, 0);

        //时间选择器
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The full DEFAULT_FORMAT string is stored for the DTO, while the row shows the
                // shorter DEFAULT_FORMAT_M_D_T_H form.
                lockingExpireDate = DateTimeUtils.date2String(date, DateTimeUtils.DEFAULT_FORMAT);
                String time = DateTimeUtils.date2String(date, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                tv_time.setText(time);
                setButtonStyle();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText(mContext.getResources().getString(R.string.cancel))//取消按钮文字
                .setCancelColor(mContext.getResources().getColor(R.color.color_ff999999))//取消按钮文字颜色
                .setSubmitText(mContext.getResources().getString(R.string.sure))//确认按钮文字
                .setSubmitColor(mContext.getResources().getColor(R.color.color_656EFE))//确定按钮文字颜色
                .setTitleText("选择时间")
                .setRangDate(startDate, null)
                .setTitleColor(mContext.getResources().getColor(R.color.color_ff333333))//标题文字颜色
                .setTitleSize(16)//标题文字大小
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setItemVisibleCount(8)
                .setDividerColor(getResources().getColor(R.color.color_EBEDF0)).setContentTextSize(18)
                .setLineSpacingMultiplier(2)
                .isAlphaGradient(true)
                .build();

        // Stretches the dialog content across the full width at the bottom, with a slide animation
        // and a 0.3 dim.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
}
