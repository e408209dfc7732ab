/*
 * Shows the after-sale orders as a paged list, filtered by order number when one is passed in.
 * Refresh and load-more set the inherited page counter and call requestData; the presenter answers
 * through the success and error callbacks, which fill the adapter and close the refresh
 * indicators. Row children open the seller page, the return-logistics screen or a revoke request,
 * and a successful revoke broadcasts an event and reloads page 1. An event with code 1118488 from
 * elsewhere also reloads page 1.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.AfterSaleListAdapter;
import com.library.ui.bean.aftersalelist.AfterSaleManagerBean;
import com.library.ui.bean.aftersalelist.AfterSaleRecordsBean;
import com.library.ui.bean.returnflow.ReturnFlowGoodsBean;
import com.library.ui.databinding.AfterSaleListDataBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.AfterSaleListPresenter;
import com.library.ui.mvvm_view.AfterSaleListUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.TreeMap;

/**
 * DESC：售后订单管理
 */
public class AfterSaleListActivity extends BaseActivity<AfterSaleListUiView, AfterSaleListPresenter, AfterSaleListDataBinding>
        implements View.OnClickListener, AfterSaleListUiView,
        OnItemClickListener, OnItemChildClickListener, OnRefreshLoadMoreListener {

    /**
     * Created in initAdapter; it holds every loaded page, with page 1 replacing the list and later
     * pages appended.
     */
    private AfterSaleListAdapter mAfterSaleListAdapter;
    /**
     * Optional order-number filter, read from the PARAM_ID extra and kept across state restores by
     * onSaveInstanceState.
     */
    private String orderNo;

    @Override
    public AfterSaleListPresenter createPresenter() {
        return new AfterSaleListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_after_sale_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A saved state wins over the launch extras, so a recreated screen keeps the order number
        // it first had.
        if (savedInstanceState != null) {
            orderNo = savedInstanceState.getString("PARAM_ID");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderNo = bundle.getString("PARAM_ID");
            }
        }
        // The adapter must exist before requestData, because the response callbacks write into it.
        initToolBar();
        initAdapter();
        requestData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PARAM_ID", orderNo);
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                getString(R.string.after_sale_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().refreshLayout.recyclerView);
        mAfterSaleListAdapter = new AfterSaleListAdapter();
        getViewDataBinding().refreshLayout.recyclerView.setAdapter(mAfterSaleListAdapter);
        mAfterSaleListAdapter.setOnItemClickListener(this);
        mAfterSaleListAdapter.setOnItemChildClickListener(this);
        getViewDataBinding().refreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Builds the query for the current page; the page size of 16 here is the same number
     * refreshSkuListUi uses to detect the last page, so the two must change together.
     */
    private void requestData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", String.valueOf(mCurrentPage));
        map.put("size", String.valueOf(16));
        map.put("openPage", "true");
        // Without an order number the filter key is left out and all after-sale orders are listed.
        if (!StringUtils.isEmpty(orderNo)) {
            map.put("orderNo", orderNo);
        }
        getMVVMPresenter().requestAfterSaleList(map);
    }

    /**
     * 撤销售后订单
     *
     * @param reverseOrderId
     */
    private void requestRevokeOrderData(String reverseOrderId) {
        // Sends only the reverse order id; the result arrives in onRevokeOrderSucceed or
        // onRevokeOrderError.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("reverseOrderId", reverseOrderId);
        getMVVMPresenter().requestRevokeAfterSaleOrder(map);
    }

    /**
     * 刷新数据
     */
    private void refreshSkuListUi(AfterSaleManagerBean tempBean) {
        // A null response closes neither indicator, leaving any running refresh or load-more
        // spinner as it was.
        if (tempBean == null) {
            return;
        }
        List<AfterSaleRecordsBean> records = tempBean.getRecords();
        // 刷新状态恢复
        if (records == null || records.size() < 16) {
            // A page shorter than 16 is taken as the last one; for example 10 records stops
            // further load-more, while exactly 16 allows another request.
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Page 1 ends a pull-to-refresh, any later page ends a load-more.
        if (mCurrentPage == 1) {
            getViewDataBinding().refreshLayout.refreshLayout.finishRefresh(true);
        } else {
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore(true);
        }
        // An empty page leaves the current list in place instead of clearing it.
        if (records != null && records.size() > 0) {
            if (mCurrentPage == 1) {
                // 设置列表
                mAfterSaleListAdapter.setList(records);
            } else {
                mAfterSaleListAdapter.addData(records);
            }
        }
        // The placeholder is set only when nothing at all has been loaded.
        if (mAfterSaleListAdapter.getData().size() == 0) {
            mAfterSaleListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }

    /**
     * Tells other screens listening on the event bus that an after-sale order changed.
     */
    private void sendMsgToRefresh() {
        BaseEvent event = new BaseEvent<>();
        event.setCode(1118529);
        EventBusUtils.sendEvent(event);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the refund details for the tapped row by its reverse order id.
        AfterSaleRecordsBean orderBean = (AfterSaleRecordsBean) adapter.getData().get(position);
        NativeRnUtils.INSTANCE.native2RefundDetails(orderBean.getReverseOrderId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        AfterSaleRecordsBean itemBean = (AfterSaleRecordsBean) adapter.getData().get(position);
        // The licence image and shop name both open the seller's web page, built from the seller
        // id appended to the base address, with an empty type.
        if (id == R.id.iv_licence || id == R.id.shop_name) {
            String sellerId = itemBean.getSellerId();
            Bundle bundle = new Bundle();
            bundle.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + sellerId);
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(mActivity, bundle);
            return;
        }
        if (itemBean == null) {
            return;
        }
        String reverseOrderId = itemBean.getReverseOrderId();
        // The clicked child's tag names the action; a child without a tag, or with an unknown tag,
        // does nothing.
        Object childTag = view.getTag();
        if (childTag != null) {
            switch (childTag.toString()) {
                case "btn_status_fill_logistic": {
                    ReturnFlowGoodsBean goodsBean = new ReturnFlowGoodsBean();
                    goodsBean.setAttribute(itemBean.getAttribute());
                    goodsBean.setRefundAmount(itemBean.getRefundAmount());
                    goodsBean.setSkuImage(itemBean.getSkuImage());
                    goodsBean.setSkuPrice(itemBean.getSkuPrice());
                    goodsBean.setSkuTitle(itemBean.getSkuTitle());
                    goodsBean.setTotalQuantity(itemBean.getTotalQuantity());
                    goodsBean.setLogisticsName(itemBean.getLogisticsName());
                    goodsBean.setLogisticsCode(itemBean.getLogisticsCode());
                    goodsBean.setLogisticsNo(itemBean.getLogisticsNo());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_BEAN", goodsBean);
                    bundle.putString("PARAM_ID", itemBean.getReverseOrderId());
                    // The mode passed on comes from the order status, not from the button: status
                    // "5000" opens in look mode and any other status in fill mode.
                    if ("5000".equals(itemBean.getReverseStatus())) {
                        bundle.putString("returnFlowTag", "btn_status_look_logistic");
                    } else {
                        bundle.putString("returnFlowTag", "btn_status_fill_logistic");
                    }
                    startActivity(ReturnFlowActivity.class, bundle);
                    break;
                }
                // Builds the same bundle as the fill branch, so both tags reach ReturnFlowActivity
                // with identical data and the same status-based mode.
                case "btn_status_look_logistic": {
                    ReturnFlowGoodsBean goodsBean = new ReturnFlowGoodsBean();
                    goodsBean.setAttribute(itemBean.getAttribute());
                    goodsBean.setRefundAmount(itemBean.getRefundAmount());
                    goodsBean.setSkuImage(itemBean.getSkuImage());
                    goodsBean.setSkuPrice(itemBean.getSkuPrice());
                    goodsBean.setSkuTitle(itemBean.getSkuTitle());
                    goodsBean.setTotalQuantity(itemBean.getTotalQuantity());
                    goodsBean.setLogisticsName(itemBean.getLogisticsName());
                    goodsBean.setLogisticsCode(itemBean.getLogisticsCode());
                    goodsBean.setLogisticsNo(itemBean.getLogisticsNo());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PARAM_BEAN", goodsBean);
                    bundle.putString("PARAM_ID", itemBean.getReverseOrderId());
                    if ("5000".equals(itemBean.getReverseStatus())) {
                        bundle.putString("returnFlowTag", "btn_status_look_logistic");
                    } else {
                        bundle.putString("returnFlowTag", "btn_status_fill_logistic");
                    }
                    startActivity(ReturnFlowActivity.class, bundle);
                    break;
                }
                case "btn_status_revoke_order": {
                    requestRevokeOrderData(reverseOrderId);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts from the first page.
        mCurrentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onAfterSaleListError steps it back if the
        // request fails.
        mCurrentPage++;
        requestData();
    }

    @Override
    public void onAfterSaleListSucceed(AfterSaleManagerBean tempBean) {
        refreshSkuListUi(tempBean);
    }

    @Override
    public void onAfterSaleListError(Object code, String desc) {
        // Undoes the increment from onLoadMore so a retry asks for the same page; for example, a
        // failed page 3 sets the counter back to 2, and the next load-more requests 3 again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        mAfterSaleListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        // Both calls run so whichever indicator is active, refresh or load-more, stops.
        getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRevokeOrderSucceed(Response response) {
        // A response that arrives but reports failure shows its message and leaves the list
        // unchanged.
        if (response.isSuccess()) {
            sendMsgToRefresh();
            // Reloads from page 1.
            mCurrentPage = 1;
            requestData();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onRevokeOrderError(Object code, String desc) {
        // Network or parsing failures of the revoke call show only their description.
        showToast(desc);
    }

    /**
     * Turning the event bus on is what lets onReceiveEventMain receive events.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Only code 1118488 reloads here; the 1118529 this screen sends after a revoke does not
        // match, so a revoke reloads the list once, through onRevokeOrderSucceed.
        super.onReceiveEventMain(event);
        // Reloads from page 1.
        if (event.getCode() == 1118488) {
            // 我的售后刷新
            mCurrentPage = 1;
            requestData();
        }
    }
}
