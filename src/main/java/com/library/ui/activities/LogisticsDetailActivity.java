/*
 * Shows the tracking history of one shipment. The shipment object and order id come from the saved
 * state or the launching intent. The shipment is bound into the layout header, and its track list
 * feeds a vertical RecyclerView. A presenter success callback can replace that list with the
 * tracks of the first shipment of the first fulfillment order in a fetched result, or show an
 * empty placeholder. onSaveInstanceState writes both values back under the same keys initView
 * reads, so a recreated activity shows the same shipment without its intent.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.LogisticsDetailsAdapter;
import com.library.ui.bean.logistics.FulfillmentOrdersBean;
import com.library.ui.bean.logistics.LogisticsManagerBean;
import com.library.ui.bean.logistics.ShippingOrdersBean;
import com.library.ui.databinding.ActivityLogisticsDetailBinding;
import com.library.ui.mvvm_presenter.LogisticsDetailsPresenter;
import com.library.ui.mvvm_view.LogisticsDetailsUiView;
import com.library.ui.widget.PlaceholderEmptyLayoutView;

import java.util.List;
import java.util.TreeMap;

public class LogisticsDetailActivity extends BaseActivity<LogisticsDetailsUiView, LogisticsDetailsPresenter, ActivityLogisticsDetailBinding> implements LogisticsDetailsUiView,View.OnClickListener {
	/**
	 * Filled once in initView. It stays null when neither the saved state nor the extras carry it,
	 * and then the header binding and the initial track list are both left untouched.
	 */
	private ShippingOrdersBean mShippingOrdersBean;
	/**
	 * Copied to the clipboard by the copy button and sent as "orderId" in the request map.
	 */
	private String mOrderId;
	private LogisticsDetailsAdapter mLogisticsDetailsAdapter;

	@NonNull
	@Override
	public LogisticsDetailsPresenter createPresenter() {
		return new LogisticsDetailsPresenter();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_logistics_details;
	}

	@Override
	public void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
		// Saved state is checked before the intent, so a recreated activity keeps the values
		// stored by onSaveInstanceState.
		if (savedInstanceState != null) {
			mShippingOrdersBean = (ShippingOrdersBean) savedInstanceState.getSerializable("PARAM_BEAN");
			mOrderId = savedInstanceState.getString("PARAM_ID");
		} else {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				mShippingOrdersBean = (ShippingOrdersBean) bundle.getSerializable("PARAM_BEAN");
				// The id is read through getIntent() rather than the local bundle, but both come
				// from the same extras.
				mOrderId =getIntent().getStringExtra("PARAM_ID");
			}
		}
		// Order matters: initWidget and initAdapter read the bean filled above, and initAdapter
		// creates the adapter that refreshUi later writes into.
		initToolBar();
		initWidget();
		initAdapter();
	}

	private void initToolBar() {
		ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.logistics_details_title));
		getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
	}

	private void initWidget() {
		getViewDataBinding().tvCopyOrderNo.setOnClickListener(this);
		if (mShippingOrdersBean != null){
			getViewDataBinding().setItemBean(mShippingOrdersBean);
		}
	}

	private void initAdapter() {
		RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
		mLogisticsDetailsAdapter = new LogisticsDetailsAdapter();
		getViewDataBinding().recyclerView.setAdapter(mLogisticsDetailsAdapter);
		if (mShippingOrdersBean != null) {
			// A null or empty track list shows the placeholder instead of an empty RecyclerView.
			if (mShippingOrdersBean.getLogisticsTracks() != null && mShippingOrdersBean.getLogisticsTracks().size() > 0) {
				mLogisticsDetailsAdapter.setList(mShippingOrdersBean.getLogisticsTracks());
			} else {
				mLogisticsDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
			}
		}
	}

	private void requestData() {
		TreeMap<String, Object> requestMap = new TreeMap<>();
		// TreeMap keeps keys sorted, so the map iterates as orderId then tabType whatever the
		// insertion order.
		requestMap.put("tabType", "4");
		requestMap.put("orderId", mOrderId);
		getMVVMPresenter().requestLogisticsDetailsInfo(requestMap);
	}

	private void refreshUi(LogisticsManagerBean tempBean) {
		if (tempBean == null) {
			return;
		}
		List<FulfillmentOrdersBean> fulfillmentOrdersBeanList = tempBean.getFulfillmentOrders();
		if (fulfillmentOrdersBeanList != null && fulfillmentOrdersBeanList.size() > 0) {
			// Only the first shipment of the first fulfillment order is shown. For example, a
			// result with two fulfillment orders of three shipments each lists the tracks of just
			// one of those six shipments.
			List<ShippingOrdersBean> temp = fulfillmentOrdersBeanList.get(0).getShippingOrders();
			mLogisticsDetailsAdapter.setList(temp.get(0).getLogisticsTracks());
		} else {
			mLogisticsDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
		}
	}

	private void copyData(String text) {
		ClipboardUtils.copyText(text);
		showToast(getResources().getString(R.string.copy_successful));
	}

	@Override
	public void onClick(View v) {
		// Only the copy-order-number view is registered with this listener, in initWidget.
		if (v.getId() == R.id.tv_copy_order_no) {
			copyData(mOrderId);
		}
	}

	@Override
	public void onListSuccess(LogisticsManagerBean logisticsManagerBean) {
		refreshUi(logisticsManagerBean);
	}

	@Override
	public void onListError(Object o, String s) {

	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		// The keys match those read in initView, and the bean is stored as a Serializable, so
		// ShippingOrdersBean must stay serializable for restoration to work.
		outState.putSerializable("PARAM_BEAN",mShippingOrdersBean);
		outState.putString("PARAM_ID",mOrderId);
		super.onSaveInstanceState(outState);
	}
}
