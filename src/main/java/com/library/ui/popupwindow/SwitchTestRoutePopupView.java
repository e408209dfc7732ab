/*
 * Centered dialog that edits the route value stored under TEST_ROUTE. onCreate fills the field
 * with the saved value, and tapping tv_ok writes the field back and closes the dialog.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.common.utils.SpUtils;
import com.library.common.widget.EditTextWithDel;
import com.library.ui.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * test 环境的 route：保存在 TEST_ROUTE，请求时作为 route 请求头（NetSubscription）。
 * 留空保存即不再带 route。
 */
public class SwitchTestRoutePopupView extends CenterPopupView implements View.OnClickListener {

    private EditTextWithDel edit_route;
    private TextView tv_ok;

    public SwitchTestRoutePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_switch_test_route;
    }

    @Override
    protected void onCreate() {
        edit_route = findViewById(R.id.edit_route);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        edit_route.setText(SpUtils.getInstance(getContext()).getString("TEST_ROUTE"));
    }

    @Override
    public void onClick(View view) {
        if (view == tv_ok) {
            // The text is trimmed before saving, so "  abc " is stored as "abc" and input of only
            // spaces is stored as an empty string.
            SpUtils.getInstance(getContext()).put("TEST_ROUTE", edit_route.getText().toString().trim());
            dismiss();
        }
    }
}
