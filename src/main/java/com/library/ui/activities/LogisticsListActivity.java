/*
 * Lists every parcel of one order and opens the tracking screen for the parcel tapped. initView
 * restores or reads the order id, wires the adapter and asks LogisticsDetailsPresenter for the
 * order's logistics. The presenter answers through onListSuccess or onListError. onItemClick
 * passes the chosen parcel and the order id on to LogisticsDetailActivity. The id is saved in
 * onSaveInstanceState, so a recreated activity requests the same order.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.LogisticsListAdapter;
import com.library.ui.bean.logistics.FulfillmentOrdersBean;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.databinding.ActivityLogisticsListBinding;
import com.library.ui.mvvm_presenter.LogisticsDetailsPresenter;
import com.library.ui.mvvm_view.LogisticsDetailsUiView;
import com.library.ui.widget.PlaceholderEmptyLayoutView;

import java.util.TreeMap;

/**
 * 订单的包裹（PARAM_ID 为订单 id）：每个包裹一行，点一行看它的物流轨迹（LogisticsDetailActivity）
 */
public class LogisticsListActivity extends BaseActivity<LogisticsDetailsUiView, LogisticsDetailsPresenter, ActivityLogisticsListBinding>
        implements LogisticsDetailsUiView, OnItemClickListener {

    private String mOrderId;
    private LogisticsListAdapter mLogisticsListAdapter;

    @NonNull
    @Override
    public LogisticsDetailsPresenter createPresenter() {
        return new LogisticsDetailsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A saved state takes precedence over the launch intent; both use the key PARAM_ID.
        mOrderId = savedInstanceState != null ? savedInstanceState.getString("PARAM_ID") : getIntent().getStringExtra("PARAM_ID");
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.logistics_list_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
        mLogisticsListAdapter = new LogisticsListAdapter();
        getViewDataBinding().recyclerView.setAdapter(mLogisticsListAdapter);
        mLogisticsListAdapter.setOnItemClickListener(this);

        TreeMap<String, Object> requestMap = new TreeMap<>();
        // The request always carries tabType "4" alongside the order id.
        requestMap.put("tabType", "4");
        requestMap.put("orderId", mOrderId);
        getMVVMPresenter().requestLogisticsDetailsInfo(requestMap);
    }

    @Override
    public void onListSuccess(LogisticsManagerBean bean) {
        // 所有履约单的包裹排成一列
        if (bean != null && bean.getFulfillmentOrders() != null) {
            // Parcels are appended in the order their fulfillment orders arrive, and addData adds
            // to what the adapter already holds rather than replacing it.
            for (FulfillmentOrdersBean fulfillmentOrder : bean.getFulfillmentOrders()) {
                if (fulfillmentOrder.getShippingOrders() != null) {
                    mLogisticsListAdapter.addData(fulfillmentOrder.getShippingOrders());
                }
            }
        }
        // The empty placeholder is set only when no parcel ended up in the adapter. That includes
        // the case where the bean or its list is null.
        if (mLogisticsListAdapter.getData().isEmpty()) {
            mLogisticsListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }

    @Override
    public void onListError(Object code, String msg) {
        showToast(msg);
        // After the error text is toasted, the empty placeholder is set as well.
        mLogisticsListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the combined parcel list built in onListSuccess. The parcel bean is
        // passed as a Serializable extra.
        bundle.putSerializable("PARAM_BEAN", mLogisticsListAdapter.getData().get(position));
        bundle.putString("PARAM_ID", mOrderId);
        startActivity(LogisticsDetailActivity.class, bundle);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The key matches the one read back in initView.
        outState.putString("PARAM_ID", mOrderId);
        super.onSaveInstanceState(outState);
    }
}
