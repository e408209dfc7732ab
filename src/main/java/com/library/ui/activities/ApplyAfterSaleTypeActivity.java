/*
 * Screen where the buyer picks the after-sale type for one order line. initView reads the order id
 * and display fields from the launch extras and fills the header row. Both options route to the
 * shared onClick, which hands the id and the chosen type to NativeRnUtils and then closes this
 * screen.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.databinding.ApplyAfterSaleTypeDataBinding;
import com.library.ui.utils.NativeRnUtils;

/**
 * 选择售后类型：订单详情里一行商品的申请退款。显示这行商品（图片 GET_URL、订单状态 GET_TITLE、
 * 数量 PARAM_ORDER_TOTAL_QUANTITY），选仅退款（1）或退货退款（2）后进入 RN 的退款页（PARAM_ID 为订单 id）
 */
public class ApplyAfterSaleTypeActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ApplyAfterSaleTypeDataBinding>
        implements View.OnClickListener {

    private String mOrderId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_after_sale_type;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Without extras an empty Bundle is used, so each lookup below returns null instead of
        // throwing on a null Bundle.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mOrderId = bundle.getString("PARAM_ID");
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.apply_after_sale_type_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        ImageUtil.loadImg(this, StringUtils.formatString(bundle.getString("GET_URL"), ""), getViewDataBinding().goodsLogo);
        getViewDataBinding().orderStatus.setText(bundle.getString("GET_TITLE"));
        // The quantity goes through formatString with "0" as its fallback, and is always prefixed
        // with "x".
        getViewDataBinding().goodsSkuNum.setText("x" + StringUtils.formatString(bundle.getString("PARAM_ORDER_TOTAL_QUANTITY"), "0"));
        getViewDataBinding().tvRefundOnly.setOnClickListener(this);
        getViewDataBinding().tvReturnRefund.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the refund-only option maps to 1; any other clicked view, here the
        // return-and-refund option, maps to 2. The activity finishes right after the hand-off.
        NativeRnUtils.INSTANCE.native2Refund(mOrderId, v.getId() == R.id.tv_refund_only ? 1 : 2);
        finish();
    }
}
