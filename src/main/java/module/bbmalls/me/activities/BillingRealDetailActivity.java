/*
 * Shows one billing entry from five string extras, with no presenter or network call. Each text
 * view is filled straight from its extra, so the sender formats the values; an absent extra gives
 * null, which TextView shows as empty text.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.ToolBarUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.BillingRealDetailDataBinding;

/**
 * 账单明细的一笔：BillingDetailsFragment 传来的单号、类型、变动金额（带 "+"/"-"）、时间和交易后余额（元）
 */
public class BillingRealDetailActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, BillingRealDetailDataBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_billing_real_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.billing_real_detail_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        // The keys must match the ones the sender uses: trade_change, trade_type, trade_no,
        // trade_date and trade_over.
        getViewDataBinding().tvTradeChange.setText(getIntent().getStringExtra("trade_change"));
        getViewDataBinding().tvTradeType.setText(getIntent().getStringExtra("trade_type"));
        getViewDataBinding().tvTradeNo.setText(getIntent().getStringExtra("trade_no"));
        getViewDataBinding().tvTradeDate.setText(getIntent().getStringExtra("trade_date"));
        getViewDataBinding().tvTradeOver.setText(getIntent().getStringExtra("trade_over"));
    }
}
