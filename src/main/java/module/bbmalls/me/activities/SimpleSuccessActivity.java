/*
 * Shows a result message and a button that closes the page. The title extra fills both the toolbar
 * and the body text, and event 1118489 is sent each time initView runs.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.ToolBarUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceSuccessBinding;

/**
 * 充值（PARAM_TYPE "1"）、提现（"2"）、线下汇款（"3"）的结果页，GET_TITLE 为结果文字。
 * 打开时通知钱包页刷新余额（1118489），完成回到钱包
 */
public class SimpleSuccessActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityOfflineRemittanceSuccessBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offline_remittance_success;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing GET_TITLE give a null title, so the body text is empty.
        String title = bundle == null ? null : bundle.getString("GET_TITLE");
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, title);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().tvTitle.setText(title);
        getViewDataBinding().btnConfirmLayout.btnConfirm.setText(getResources().getString(R.string.simple_success_finish));
        getViewDataBinding().btnConfirmLayout.btnConfirm.setOnClickListener(v -> finish());
        // Sent from initView, so it goes out when the page opens, not when the button is pressed.
        EventBusUtils.sendEvent(new BaseEvent(1118489));
    }
}
