/*
 * Shows a paged list of wallet or gift-card account transactions, grouped by month, and opens a
 * detail screen when a row is tapped. initView reads the flow filter and account type, wires the
 * adapter and refresh layout, then calls requestData. The presenter answers through onSuccess or
 * onError. Refresh and load-more change the inherited mCurrentPage before requesting again, and
 * onError steps it back after a failed later page. recordsList keeps every record loaded since the
 * last first-page load, and refreshUi regroups that whole list on each response, so the adapter is
 * rebuilt rather than appended to.
 */
package module.bbmalls.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseFragment;
import com.library.common.eventBus.BaseEvent;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.activities.LoginActivity;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.BillingRealDetailActivity;
import module.bbmalls.me.activities.SettingActivity;
import module.bbmalls.me.adapter.BillingDetailsAdapter;
import module.bbmalls.me.bean.BillingDetailsBean;
import module.bbmalls.me.bean.BillingDetailsManagerBean;
import module.bbmalls.me.bean.BillingDetailsStatisticsBean;
import module.bbmalls.me.databinding.FragmentBillingDetailsDataBinding;
import module.bbmalls.me.mvvm_presenter.BillingDetailsPresenter;
import module.bbmalls.me.mvvm_view.BillingDetailsUiView;

public class BillingDetailsFragment extends BaseFragment<BillingDetailsUiView, BillingDetailsPresenter, FragmentBillingDetailsDataBinding> implements View.OnClickListener, OnItemClickListener, BillingDetailsUiView, OnRefreshLoadMoreListener {

    private BillingDetailsAdapter mBillingDetailsAdapter = null;
    /**
     * Accumulates records across pages; it is cleared only when a first-page response arrives, and
     * refreshUi regroups it in full every time.
     */
    private List<BillingDetailsBean> recordsList = new ArrayList<>();
    /**
     * Picks the endpoint in requestData: 0 selects the wallet list, any other value the gift-card
     * list.
     */
    private int type;
    /**
     * Optional server-side filter, sent only when positive; read from the PARAM_ID key.
     */
    private int flowType;

    @Override
    public BillingDetailsPresenter createPresenter() {
        return new BillingDetailsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_billing_details;
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // A saved PARAM_ID takes precedence over the fragment arguments; with neither, flowType
        // stays 0 and no filter is sent.
        if (savedInstanceState != null) {
            flowType = savedInstanceState.getInt("PARAM_ID");
        } else if (getArguments() != null) {
            flowType = getArguments().getInt("PARAM_ID");
        }
        Bundle extras = mActivity.getIntent().getExtras();
        // The account type comes from the host activity's intent extras, not from the fragment
        // arguments.
        if (null != extras && extras.containsKey("mapData")) {
            HashMap<String, Double> mapData = (HashMap<String, Double>) extras.getSerializable("mapData");
            Double type = mapData.get("type");
            // The Double goes through its BigDecimal text before parsing: 1.0 gives "1" and parses
            // to 1, so the value is expected to be whole, otherwise parseInt throws.
            this.type = Integer.parseInt(new BigDecimal(type).toString());
        }
        // The adapter and refresh listener are set up before the first request, so the response
        // has an adapter to fill.
        initToolBar();
        initWidget();
        initAdapter();
        requestData();
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(
                getContext(), getViewDataBinding().refreshLayout.recyclerView);
        mBillingDetailsAdapter = new BillingDetailsAdapter();
        mBillingDetailsAdapter.setOnItemClickListener(this);
        getViewDataBinding().refreshLayout.recyclerView.setAdapter(mBillingDetailsAdapter);
        getViewDataBinding().refreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void requestData() {
        // TreeMap keeps the request parameters ordered by key; the page number comes from the
        // inherited mCurrentPage.
        TreeMap<String, Object> paramMap = new TreeMap<>();
        paramMap.put("current", mCurrentPage);
        // Each page asks for a fixed 16 records.
        paramMap.put("size", 16);
        paramMap.put("openPage", "true");
        if (flowType > 0){
            paramMap.put("flowType", flowType);
        }
        String URL;
        if (type == 0) {
            URL = "mall/bbmall-buyer-application/wallet/app/detailsPageList";
        } else {
            URL = "mall/bbmall-buyer-application/wallet/app/giftCardAccountDetailsPageList";
        }
        getMVVMPresenter().requestBillingDetails(paramMap, URL);
    }

    private void initToolBar() {
    }

    private void initWidget() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.avatar) {
            startActivity(LoginActivity.class, new Bundle());
        } else if (v.getId() == R.id.img_setting) {
            startActivity(SettingActivity.class, new Bundle());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent t_billingRealDetailActivity = new Intent(getActivity(), BillingRealDetailActivity.class);
        // The adapter holds both month headers and record rows; only a BillingDetailsBean row
        // opens the detail screen, and header taps do nothing.
        MultiItemEntity itemEntity = mBillingDetailsAdapter.getData().get(position);
        if (itemEntity instanceof BillingDetailsBean) {
            BillingDetailsBean accountBean = ((BillingDetailsBean) itemEntity);
            String tradeAmount = accountBean.getTradeAmount();
            String balance = accountBean.getBalance();
            // Amount and balance are divided by 100 through CompuUtils before they are passed on
            // for display.
            tradeAmount = CompuUtils.divide(tradeAmount, "100").toString();
            balance = CompuUtils.divide(balance, "100").toString();
            int flowType = accountBean.getFlowType();
            t_billingRealDetailActivity.putExtra("trade_no", accountBean.getTradeNo());
            t_billingRealDetailActivity.putExtra("trade_type", accountBean.getTradeTypeDesc());
            // flowType 1 marks income and gets a plus sign; any other value gets a minus sign.
            t_billingRealDetailActivity.putExtra("trade_change", flowType == 1 ? "+" + tradeAmount : "-" + tradeAmount);
            t_billingRealDetailActivity.putExtra("trade_date", accountBean.getTradeTime());
            t_billingRealDetailActivity.putExtra("trade_over", balance);
            startActivity(t_billingRealDetailActivity);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes refreshUi drop recordsList before adding the new response.
        mCurrentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; onError lowers it again if that request fails.
        mCurrentPage++;
        requestData();
    }

    @Override
    public void onSuccess(BillingDetailsManagerBean tBillingDetailsManagerBean) {
        refreshUi(tBillingDetailsManagerBean);
    }

    private void refreshUi(BillingDetailsManagerBean tBillingDetailsManagerBean) {
        // A null response only stops the refresh and load-more indicators and leaves the shown
        // list unchanged.
        if (null == tBillingDetailsManagerBean) {
            getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
            return;
        }
        ArrayList<MultiItemEntity> newData = new ArrayList<>();
        // On the first page the earlier records and rows are discarded, so a pull-to-refresh does
        // not duplicate them.
        if (mCurrentPage == 1) {
            if (recordsList != null && !recordsList.isEmpty()) {
                recordsList.clear();
            }
            if (mBillingDetailsAdapter.getData() != null && !mBillingDetailsAdapter.getData().isEmpty()) {
                mBillingDetailsAdapter.getData().clear();
            }
        }

        List<BillingDetailsBean> billingRecordsList = tBillingDetailsManagerBean.getRecords();
        if (null != billingRecordsList) {
            for (int j = 0; j < billingRecordsList.size(); j++) {
                BillingDetailsBean billingDetailsBean = billingRecordsList.get(j);
                // Each record gets a display time and a yyyy.MM key; the key groups it by month
                // below.
                String tradeTime = billingDetailsBean.getTradeDate();
                String time = DateTimeUtils.formatTimeStamp(tradeTime, "yyyy-MM-dd HH:mm");
                String year = DateTimeUtils.formatTimeStamp(tradeTime, "yyyy.MM");
                billingDetailsBean.setTradeTime(time);
                billingDetailsBean.setTime(year);
                recordsList.add(billingDetailsBean);
            }

            // Group all loaded records by month; each group gets a header with its in/out totals
            Map<String, List<BillingDetailsBean>> sortMap = new LinkedHashMap<>();
            // LinkedHashMap keeps months in the order they are first seen in recordsList: records
            // in months A, A, B give header A with two rows, then header B with one row.
            for (BillingDetailsBean bean : recordsList) {
                if (sortMap.containsKey(bean.getTime())) {
                    sortMap.get(bean.getTime()).add(bean);
                } else {
                    List<BillingDetailsBean> lists = new ArrayList<>();
                    lists.add(bean);
                    sortMap.put(bean.getTime(), lists);
                }
            }
            Set<Map.Entry<String, List<BillingDetailsBean>>> entries = sortMap.entrySet();
            for (Map.Entry<String, List<BillingDetailsBean>> entry : entries) {
                String key = entry.getKey();
                List<BillingDetailsBean> value = entry.getValue();

                BillingDetailsStatisticsBean detailsStatisticsBean = new BillingDetailsStatisticsBean();
                detailsStatisticsBean.setTime(key);
                // Item type 1 marks a month header; record rows get type 2 below.
                detailsStatisticsBean.setItemType(1);
                // Totals start at "0" and sum the raw amounts; flowType 1 adds to income and every
                // other value to outgo, and both totals are divided by 100 only once, after
                // summing.
                String TotalBalanceIn = "0";
                String TotalBalanceOut = "0";
                for (BillingDetailsBean billingDetailsBean : value) {
                    int flowType = billingDetailsBean.getFlowType();
                    String tradeAmount = billingDetailsBean.getTradeAmount();
                    if (flowType == 1) {
                        TotalBalanceIn = CompuUtils.add(TotalBalanceIn, tradeAmount).toString();
                    } else {
                        TotalBalanceOut = CompuUtils.add(tradeAmount, TotalBalanceOut).toString();
                    }
                }

                TotalBalanceIn = CompuUtils.divide(TotalBalanceIn, "100").toString();
                TotalBalanceOut = CompuUtils.divide(TotalBalanceOut, "100").toString();
                detailsStatisticsBean.setTotalBalanceIn(TotalBalanceIn);
                detailsStatisticsBean.setTotalBalanceOut(TotalBalanceOut);

                newData.add(detailsStatisticsBean);

                for (int i = 0; i < value.size(); i++) {
                    BillingDetailsBean billingDetailsBean = value.get(i);
                    billingDetailsBean.setItemType(2);
                    // Only the final row of each month is marked last.
                    billingDetailsBean.setLast(i == value.size() - 1);
                    newData.add(billingDetailsBean);
                }
            }
            // newData is rebuilt from every loaded record, so it replaces the shown list
            mBillingDetailsAdapter.getData().clear();
            mBillingDetailsAdapter.addData(newData);
            // Without a next page, both refresh and load-more are marked as having no more data.
            if (!tBillingDetailsManagerBean.isHasNext()) {
                getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
                getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        } else {
            // A response whose record list is null is treated as the end of the data.
            getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The placeholder is set only when the adapter ends up with no items after this response.
        if (mBillingDetailsAdapter.getData().size() == 0) {
            mBillingDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }

    @Override
    public void onError(Object code, String msg) {
        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again; page 1 is left as it is.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        mBillingDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        // For this error code the placeholder is still set, but no toast is shown.
        if ("BBMALL10002".equals(code)) {
            return;
        }
        showToast(msg);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onReceiveEventMain(BaseEvent baseEvent) {
        // Only this event code triggers a reload; it requests the current page again with the same
        // filter and type.
        if (baseEvent.getCode() == 1118484) {
            requestData();
        }
    }
}
