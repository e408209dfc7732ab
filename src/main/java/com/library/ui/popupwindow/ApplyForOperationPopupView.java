/*
 * Centre popup for choosing a cooperation way: type 1 comes from radio_one, 2 from radio_lock and
 * 3 from radio_combined, and 0 means nothing is chosen yet. When bargaining is not supported, type
 * 1 is preselected, the other options are greyed out, and picking either of them is reverted with
 * a toast. Confirm reports a click event and passes the type to the listener.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.ui.R;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 选择合作方式
 */
public class ApplyForOperationPopupView extends CenterPopupView implements View.OnClickListener {
    private Boolean isSupportBargaining;
    /**
     * 0 until a radio is chosen; confirm refuses to proceed while it is 0.
     */
    private int type;
    private RadioGroup radioGroup;
    private RadioButton radio_one, radio_lock, radio_combined;
    private TextView tv_cancel, tv_sure, tv_lock, tv_combined;
    private OnPopupWindowListener mOnPopupWindowListener;

    public ApplyForOperationPopupView(Context context, Boolean supportBargaining) {
        super(context);
        // A null argument is stored as false, so the field is never null after construction.
        isSupportBargaining = supportBargaining == null ? false : supportBargaining;
    }

    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener listener) {
        this.mOnPopupWindowListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_apply_for_operation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initWidget();
    }

    @Override
    public void onClick(View view) {
        // Any click other than confirm, such as cancel, just dismisses. Confirm with no choice
        // shows a toast and keeps the popup open.
        if (view == tv_sure) {
            if (type == 0) {
                Toaster.show("请先选择合作方式");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "发起合作开始申请");
            jsonObject.addProperty("cooperation_way", type);
            ReportDataUtil.reportClick("goodsDetails", "4.cooperation.1", jsonObject);
            if (mOnPopupWindowListener != null) {
                // The type is passed both as an int and as its string form, for example 2 and "2".
                mOnPopupWindowListener.onPopupWindowResult(view, type, type + "");
            }
        }
        dismiss();
    }

    private void initWidget() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        radioGroup = findViewById(R.id.radioGroup);
        radio_one = findViewById(R.id.radio_one);
        radio_lock = findViewById(R.id.radio_lock);
        radio_combined = findViewById(R.id.radio_combined);
        tv_lock = findViewById(R.id.tv_lock);
        tv_combined = findViewById(R.id.tv_combined);

        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Without bargaining support, the lock and combined options get the faded colours and
        // one-click is checked up front.
        if (isSupportBargaining != null && !isSupportBargaining) {
            radio_lock.setTextColor(getResources().getColor(R.color.color_80333333));
            radio_combined.setTextColor(getResources().getColor(R.color.color_80333333));
            tv_lock.setTextColor(getResources().getColor(R.color.color_80666666));
            tv_combined.setTextColor(getResources().getColor(R.color.color_80666666));
            radio_one.setChecked(true);
            type = 1;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_one) {
                    type = 1;
                } else if (checkedId == R.id.radio_lock) {
                    // Choosing lock or combined without bargaining support does not change type;
                    // setEnAble forces the selection back to one-click.
                    if (!isSupportBargaining) {
                        setEnAble();
                        return;
                    }
                    type = 2;
                } else if (checkedId == R.id.radio_combined) {
                    if (!isSupportBargaining) {
                        setEnAble();
                        return;
                    }
                    type = 3;
                }
            }
        });
    }

    /**
     * Resets the choice to type 1, rechecks radio_one and unchecks the others, then tells the user
     * why.
     */
    private void setEnAble() {
        type = 1;
        radio_one.setChecked(true);
        radio_lock.setChecked(false);
        radio_combined.setChecked(false);
        Toaster.show("仅ka客户可用，详情请联系客服/客户经理");
    }
}
