/*
 * Debug popup for choosing which mini-program build is used, stored as the SpUtils int
 * "small_app_env". Going by the status text, 0 is production, 1 is development and 2 is trial. On
 * creation it shows the current choice. Tapping any option writes its value, and every click ends
 * in dismissal.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SwitchMiniProgormPopupView extends CenterPopupView implements View.OnClickListener {

    private Context mContext;
    private static String TAG = "SwitchAppIpPopupView";
    private TextView tv_pro;
    private TextView tv_fix;
    private TextView tv_test;
    private TextView tv_current;

    public SwitchMiniProgormPopupView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return com.library.ui.R.layout.pop_switch_small_app;
    }

    @Override
    protected void onCreate() {
        //初始化控件
        initWidget();
        // An unset key reads as 0, which is production. Values other than 0, 1 or 2 leave the
        // layout's own text in place.
        int env = SpUtils.getInstance(getContext()).getInt("small_app_env", 0);
        if (env == 0) {
            tv_current.setText("当前设置的是生产版小程序");
        } else if (env == 1) {
            tv_current.setText("当前设置的是开发版小程序");
        } else if (env == 2) {
            tv_current.setText("当前设置的是体验版小程序");
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tv_pro) {
            SpUtils.getInstance(getContext()).put("small_app_env", 0);
        }
        // tv_fix stores 2 (trial) and tv_test stores 1 (development), so button order does not
        // follow numeric order.
        if (view == tv_fix) {
            SpUtils.getInstance(getContext()).put("small_app_env", 2);
        }
        if (view == tv_test) {
            SpUtils.getInstance(getContext()).put("small_app_env", 1);
        }
        // Reached for every registered click, so the popup closes after whichever option was
        // written.
        dismiss();
    }


    private void initWidget() {
        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_pro = (TextView) findViewById(R.id.tv_pro);
        tv_fix = (TextView) findViewById(R.id.tv_fix);
        tv_test = (TextView) findViewById(R.id.tv_test);
        tv_pro.setOnClickListener(this);
        tv_fix.setOnClickListener(this);
        tv_test.setOnClickListener(this);
    }
}
