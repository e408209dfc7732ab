/*
 * Shows a paged list of orders filtered by one order status and runs the actions on each order's
 * buttons. initView reads the status, the reverse switch flag and the source page, builds the
 * adapter and asks the presenter for page one. Pull-to-refresh, load-more, events received in
 * onReceiveEventMain and returns from refund screens all reset or advance mCurrentPage and call
 * requestData again. The presenter answers through the OrderView callbacks: onOrderListSuccess
 * flattens each order into title, goods, bottom and separator rows via addOrderRows, while the
 * close, confirm and check callbacks reload the list or open popups. Clicks on goods rows open
 * details, and clicks on bottom-row buttons are routed by the button's tag.
 */
package com.library.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.activities.AfterSaleListActivity;
import com.library.ui.activities.LogisticsListActivity;
import com.library.ui.activities.PayOrderActivity;
import com.library.ui.adapter.OrderListAdapter;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.bean.orderlist.OrderListManagerBean;
import com.library.ui.bean.orderlist.OrderListOrderLinesBean;
import com.library.ui.bean.orderlist.OrderListRecordsBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.databinding.FragmentOrderBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.OrderPresenter;
import com.library.ui.mvvm_view.OrderView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 说明　：订单列表
 */
public class OrderFragment extends BaseFragment<OrderView, OrderPresenter, FragmentOrderBinding> implements OnItemClickListener, OnItemChildClickListener, OrderView, OnRefreshLoadMoreListener {

    /**
     * Status code sent as orderStatus in every list request; set in initView from saved state or
     * arguments and written back in onSaveInstanceState.
     */
    private String mOrderStatus = "";
    /**
     * Search keyword from onReceiveEventMain; sent only when non-empty, and not saved in
     * onSaveInstanceState, so a recreated fragment loads without it.
     */
    private String mSearchKeyWord;
    /**
     * Copied onto every goods and bottom row that addOrderRows builds; a change made by
     * onReverseSwitchSuccess reaches only rows built after it.
     */
    private boolean isReverseSwitch = false;
    /**
     * Passed to OrderListAdapter in initAdapter; onOrderListSuccess edits it in place and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<MultiItemEntity> dataList;
    private OrderListAdapter mOrderAdapter;
    /**
     * Source page label, passed as a string to the page-view reports; defaults to the empty string
     * when the arguments lack it.
     */
    private String mPageFrom = "";
    /**
     * Set just before leaving for a refund or after-sale screen; onResume clears it and reloads
     * page one, so the list shows the changed order on return.
     */
    private boolean native2Refund = false; //页面跳转到退款界面


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_pager;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Saved state wins over arguments so a recreated fragment keeps the values written by
        // onSaveInstanceState; unlike the argument path, the saved PAGE_FROM is read without a
        // default.
        if (savedInstanceState != null) {
            mOrderStatus = savedInstanceState.getString("PARAM_ID");
            isReverseSwitch = savedInstanceState.getBoolean("PARAM_BOOLEAN");
            mPageFrom = savedInstanceState.getString("PAGE_FROM");
        } else {
            if (getArguments() != null) {
                mOrderStatus = getArguments().getString("PARAM_ID");
                isReverseSwitch = getArguments().getBoolean("PARAM_BOOLEAN");
                mPageFrom = getArguments().getString("PAGE_FROM", "");
            }
        }
        // The adapter and listeners must exist before requestData, since the response callbacks
        // write into dataList and mOrderAdapter.
        initAdapter();
        requestData(DialogType.FORBID_LOADING);
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(),
                getViewDataBinding().refreshLayout.recyclerView);
        mOrderAdapter = new OrderListAdapter(dataList);
        getViewDataBinding().refreshLayout.recyclerView.setAdapter(mOrderAdapter);

        mOrderAdapter.setOnItemClickListener(this);
        mOrderAdapter.setOnItemChildClickListener(this);
        getViewDataBinding().refreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void requestData(DialogType dialogType) {
        // Shows the dialog kind the caller chose: the first load passes FORBID_LOADING, while
        // refresh, load-more and reload paths pass UN_LOADING.
        showLoading(dialogType);
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Page index and a fixed page size of 16 go as strings; for example, after two load-mores
        // from page one the request asks current=3, size=16.
        treeMap.put("current", String.valueOf(mCurrentPage));
        treeMap.put("size", String.valueOf(16));
        treeMap.put("openPage", "true");
        treeMap.put("orderStatus", mOrderStatus);
        // The keyword key is left out entirely when no search text is set, rather than sent empty.
        if (!StringUtils.isEmpty(mSearchKeyWord)) {
            treeMap.put("keyword", mSearchKeyWord);
        }

        // The answer comes back through onOrderListSuccess or onOrderListError, which also end the
        // refresh or load-more animation.
        getMVVMPresenter().requestOrderList(treeMap);
    }

    /**
     * Sends the buyer and order ids of the bottom row; the result arrives in onCloseOrderSuccess
     * or onCloseOrderError.
     */
    private void requestCloseOrderData(CommonOrderItemBottomBean item) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("buyerId", item.getBuyerId());
        treeMap.put("orderId", item.getOrderId());

        getMVVMPresenter().requestCloseOrder(treeMap);
    }

    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }

    /**
     * Reached from showConfirmOrderPop only after the user confirms; the result arrives in
     * onConfirmOrderSuccess or onConfirmOrderError.
     */
    private void requestConfirmOrderData(CommonOrderItemBottomBean item) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("buyerId", item.getBuyerId());
        treeMap.put("orderId", item.getOrderId());

        getMVVMPresenter().requestConfirmOrder(treeMap);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cases match the item types set in addOrderRows: 1 is the shop title row and 2 a
        // goods row; any other type does nothing on a plain click.
        switch (adapter.getItemViewType(position)) {
            case 1:
                CommonOrderItemTitleBean item = (CommonOrderItemTitleBean) adapter.getData().get(position);
                Long sellerId = item.sellerId;
                Bundle bundle1 = new Bundle();
                // Opens the seller page in the web view by appending the title row's seller id to
                // the seller info URL.
                bundle1.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + sellerId);
                bundle1.putString("PARAM_TYPE", "");
                BusinessUtils.toH5WebViewActivity(mActivity, bundle1);
                break;
            case 2: //商品
                CommonOrderItemGoodsSkuBean itemSku = (CommonOrderItemGoodsSkuBean) adapter.getData().get(position);
                String bizScene = itemSku.getBizScene();
                // Goods rows whose bizScene is "601" open their details through NativeRnUtils; all
                // others open the native order details screen with the order id, payment number
                // and this list as the source.
                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                    NativeRnUtils.INSTANCE.native2SqOrderDetails(itemSku.getOrderId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_ID", itemSku.getOrderId());
                    bundle.putString("PARAM_ORDER_PAYMENT_ID", itemSku.orderPaymentNo);
                    bundle.putString("PAGE_FROM", "orderList");
                    BusinessUtils.toOrderDetailsActivity(mActivity, bundle);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Only views that carry a tag are handled; the tag string picks the action below.
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        // The row is cast to a bottom row, so every tagged child view must belong to a type 4 row
        // built by addOrderRows.
        final CommonOrderItemBottomBean bean = (CommonOrderItemBottomBean) adapter.getData().get(position);
        switch (tag.toString()) {
            case "order_button_status_to_pay": //去支付
                Bundle bundle = new Bundle();
                PayParamsBean payParamsBean = new PayParamsBean();
                // Pay parameters carry type "1", the order and payment numbers, the batch id and
                // the order id; PARAM_TO_H5_QR is true only when cbOrderType is "2".
                payParamsBean.setType("1");
                payParamsBean.setOrderNo(bean.getOrderNo());
                payParamsBean.paymentNo = bean.orderPaymentNo;
                payParamsBean.setBatchPlaceId(bean.getBatchPlaceId());
                payParamsBean.setOrderId(bean.getOrderId());
                bundle.putParcelable("PARAM_BEAN", payParamsBean);
                bundle.putBoolean("PARAM_TO_H5_QR", "2".equals(bean.cbOrderType));
                String bizScene = bean.getBizScene();
                // For bizScene "601" the pay screen also gets from = rn and a map of seller id,
                // order number and type 1.0, stored as a double.
                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                    bundle.putString("from", "rn");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sellerId", bean.getSellerId());
                    map.put("orderNo", bean.getOrderNo());
                    map.put("type", 1d);
                    bundle.putSerializable("mapData", map);
                }
                bundle.putString("PAGE_FROM", "orderList");
                startActivity(PayOrderActivity.class, bundle);
                // Reported after the pay screen is started; the report carries the status text
                // from getOrderStatusTitle.
                orderReportClick("订单列表页付款", "76.a.1", bean);
                break;
            case "order_button_status_close_order": //关闭交易
                // The click is reported before the popup opens, and the popup's page view is
                // reported separately with mPageFrom as its source.
                orderReportClick("订单列表页关闭交易", "76.a.2", bean);
                JsonObject params = new JsonObject();
                params.addProperty("title", "关闭交易弹窗");
                params.addProperty("order_No", bean.getOrderNo());
                params.addProperty("order_id", bean.getOrderId());
                params.addProperty("order_status", getOrderStatusTitle(bean));
                ReportDataUtil.reportPageView("order list", "76.c.1", "" + mPageFrom, params);
                BusinessUtils.showConfirmPopupView(mActivity, "", getResources().getString(R.string.orders_close_tips),
                        new OnPopupWindowListener() {
                            @Override
                            public void onPopupWindowResult(View view, Object obj, String tag) {
                                switch (tag) {
                                    case "confirm":
                                        // Only the confirm choice closes the order; a successful
                                        // close reloads page one in onCloseOrderSuccess.
                                        requestCloseOrderData(bean);
                                        orderReportClick("确定关闭交易", "76.c.2", bean);
                                        break;
                                    case "cancel":
                                        break;
                                }
                            }
                        });
                break;
            case "order_button_status_confirm_order": //确认收货
                // The presenter first runs orderCheck, whose answer returns to orderCheckSuccess
                // with this same bean; orders with any other value go straight to the confirm
                // popup.
                if (bean.getPurchaseAgencyOrder() == 1) {   //代采订单
                    getMVVMPresenter().orderCheck(bean);
                } else {
                    showConfirmOrderPop(bean);
                }
                break;
            case "order_button_status_apply_return_money": //申请退款
                orderReportClick("订单列表页申请退款", "76.a.3", bean);
                // Only status "2001" shows the refund popup; for other statuses the click is
                // reported and nothing else happens.
                if (bean.getOrderStatus().equals("2001")) { //待发货
                    JsonObject params1 = new JsonObject();
                    params1.addProperty("title", "申请退款弹窗");
                    params1.addProperty("order_No", bean.getOrderNo());
                    params1.addProperty("order_id", bean.getOrderId());
                    params1.addProperty("order_status", getOrderStatusTitle(bean));
                    ReportDataUtil.reportPageView("order list", "76.b.1", "" + mPageFrom, params1);
                    BusinessUtils.showConfirmPopupView(mActivity, getResources().getString(R.string.order_return_money_tips), getResources().getString(R.string.order_return_money_content),
                            new OnPopupWindowListener() {
                                @Override
                                public void onPopupWindowResult(View view, Object obj, String tag) {
                                    switch (tag) {
                                        case "confirm":
                                            // Set before navigating so onResume reloads page one
                                            // on return.
                                            native2Refund = true;
                                            //退款
                                            NativeRnUtils.INSTANCE.native2Refund(bean.getOrderId(), 1);
                                            break;
                                    }
                                }
                            });
                }
                break;
            case "order_button_status_look_logistic": //查看物流
                Bundle bundle1 = new Bundle();
                // The logistics screen gets the order id, while the after-sale list below gets the
                // order number.
                bundle1.putString("PARAM_ID", bean.getOrderId());
                startActivity(LogisticsListActivity.class, bundle1);
                break;
            case "order_button_status_look_return_money": //查看退款
                Bundle bundleRefund = new Bundle();
                bundleRefund.putString("PARAM_ID", bean.getOrderNo());
                native2Refund = true;
                startActivity(AfterSaleListActivity.class, bundleRefund);
                break;
            case "order_button_status_buy_again"://再次购买
                NativeRnUtils.INSTANCE.native2Sq();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the bottom row's status code into a display string, used here only in report
     * parameters. Status "3001" reads fulfillmentStatus: "2003" gives the partial-shipment string
     * and any other value, null included, gives the waiting-receive string. "3002" and "8001"
     * share one string, and an unknown code is returned as is, for example "7001" gives "7001".
     */
    private String getOrderStatusTitle(CommonOrderItemBottomBean bean) {
        String status = "";
        switch (bean.getOrderStatus()) {
            case "1001":
                status = getResources().getString(R.string.order_status_type_waiting_pay);
                break;
            case "1002":
                status = getResources().getString(R.string.order_status_type_waiting_confirm);
                break;
            case "2001":
                status = getResources().getString(R.string.order_status_type_waiting_send_goods);
                break;
            case "3001":
                if (bean.getFulfillmentStatus() != null && bean.getFulfillmentStatus().equals("2003")) {
                    status = getResources().getString(R.string.order_status_type_waiting_send_goods_half); //部分发货
                } else if (bean.getFulfillmentStatus() != null && bean.getFulfillmentStatus().equals("2004")) {
                    status = getResources().getString(R.string.order_status_type_waiting_receiver); //待收货
                } else {
                    status = getResources().getString(R.string.order_status_type_waiting_receiver); //待收货
                }
                break;
            case "3002":
            case "8001":
                status = getResources().getString(R.string.order_status_type_done);
                break;
            case "9001":
                status = getResources().getString(R.string.order_status_type_close_tips);
                break;
            default:
                status = bean.getOrderStatus();
                break;
        }
        return status;
    }

    /**
     * Asks the user to confirm receipt; only the confirm tag sends requestConfirmOrderData, while
     * cancel and any other tag close without a request.
     */
    private void showConfirmOrderPop(final CommonOrderItemBottomBean item) {
        BusinessUtils.baseConfirmPopupView(mActivity,
                getResources().getString(R.string.order_btn_status_type_confirm_receiver),
                getResources().getString(R.string.order_confirm_receiver_tip),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object obj, String tag) {
                        switch (tag) {
                            case "confirm":
                                requestConfirmOrderData(item);
                                break;
                            case "cancel":
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page one; onOrderListSuccess then clears the old rows before adding
        // the new page.
        mCurrentPage = 1;
        requestData(DialogType.UN_LOADING);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; if it fails, onOrderListError lowers it again so
        // the next load-more retries the same page.
        mCurrentPage++;
        requestData(DialogType.UN_LOADING);
    }

    /**
     * 获取订单列表 成功
     *
     * @param tempBean
     */
    @Override
    public void onOrderListSuccess(OrderListManagerBean tempBean) {
        hideLoading();
        // A null bean or null records end both refresh and load-more as having no more data and
        // leave dataList untouched.
        if (tempBean != null && tempBean.getRecords() != null) {
            // Rows are replaced only for page one; later pages are appended. For example, page one
            // with 10 orders replaces the list, and page two with 6 orders adds their rows after
            // those.
            if (dataList != null && dataList.size() > 0 && mCurrentPage == 1) {
                dataList.clear();
            }
            for (int i = 0; i < tempBean.getRecords().size(); i++) {
                OrderListRecordsBean tempRecordsBean = tempBean.getRecords().get(i);
                addOrderRows(dataList, tempRecordsBean, isReverseSwitch);
            }

            // When the server reports no next page, both directions are marked as having no more
            // data before the normal finish calls.
            if (!tempBean.isHasNext()) { //最后一页
                getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
                getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        } else {
            getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty placeholder is set only when no rows remain after this response.
        if (dataList != null && dataList.size() == 0) {
            mOrderAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotOrderView(mActivity));
        }
        // A full refresh is needed because rows may have been cleared as well as appended.
        mOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the rows of one order to the list, as the order list shows them; the customer-service
     * chat's order list (OrderChatPopupView) shows the same rows.
     */
    public static void addOrderRows(List<MultiItemEntity> dataList, OrderListRecordsBean tempRecordsBean, boolean isReverseSwitch) {
        // The title row is added only when the shop name is non-empty, so a record without one
        // starts directly with its goods rows.
        if (!StringUtils.isEmpty(tempRecordsBean.getShopName())) {
            CommonOrderItemTitleBean title = new CommonOrderItemTitleBean();
            title.setItemType(1);
            title.setOrderId(tempRecordsBean.getOrderId());
            title.setOrderNo(tempRecordsBean.getOrderNo());
            title.setShopName(tempRecordsBean.getShopName());
            title.setOrderStatus(tempRecordsBean.getOrderStatus());
            title.setFulfillmentStatus(tempRecordsBean.getFulfillmentStatus());
            title.setBizScene(tempRecordsBean.getBizScene());
            title.setSellerType(tempRecordsBean.getSellerType());
            title.sellerId = tempRecordsBean.getSellerId();
            dataList.add(title);
        }


        // Each order line becomes one type 2 goods row that also carries order-level fields, so a
        // click on it alone can open the order. For example, an order with a shop name and two
        // lines yields five rows: title, goods, goods, bottom, separator.
        for (int j = 0; j < tempRecordsBean.getOrderLines().size(); j++) {
            OrderListOrderLinesBean bean = tempRecordsBean.getOrderLines().get(j);
            CommonOrderItemGoodsSkuBean sku = new CommonOrderItemGoodsSkuBean();
            sku.setItemType(2);
            sku.setSkuCode(bean.getSkuCode());
            sku.setSkuName(bean.getSkuName());
            sku.setSellerTab(bean.getSellerTab());
            sku.setPrice(bean.getPrice());
            sku.setSkuImage(bean.getSkuImage());
            sku.setTotalQuantity(bean.getTotalQuantity());
            sku.setValidTime(bean.getValidTime());
            sku.setOrderId(tempRecordsBean.getOrderId());
            sku.setCbOrderTypeShow(tempRecordsBean.getCbOrderTypeShow());
            sku.setAttribute(bean.getAttribute());
            sku.orderPaymentNo = tempRecordsBean.orderPaymentNo;
            sku.setReverseSwitch(isReverseSwitch);
            sku.setBizScene(tempRecordsBean.getBizScene());
            sku.setSkuGoodsTypeDesc(bean.getSkuGoodsTypeDesc());
            sku.setSkuGoodsType(bean.getSkuGoodsType());
            sku.setCombinationItem(bean.getCombinationItem());
            sku.setCombinationItemInfo(bean.getCombinationItemInfo());
            dataList.add(sku);

            // The bottom row and separator are added only after the last line, so a record with no
            // lines adds neither.
            if (j == tempRecordsBean.getOrderLines().size() - 1) {
                CommonOrderItemBottomBean itemBottom = new CommonOrderItemBottomBean();
                itemBottom.setItemType(4);
                itemBottom.setPostFee(tempRecordsBean.getPostFee());
                itemBottom.setTotalAmount(tempRecordsBean.payableAmount);
                itemBottom.setRealPayFee(tempRecordsBean.getRealPayFee());
                itemBottom.setGoodsDesc(tempRecordsBean.getGoodsDesc());
                itemBottom.setOrderStatus(tempRecordsBean.getOrderStatus());
                itemBottom.setBuyerId(tempRecordsBean.getBuyerId());
                itemBottom.setOrderId(tempRecordsBean.getOrderId());
                itemBottom.setFulfillmentStatus(tempRecordsBean.getFulfillmentStatus());
                itemBottom.setBatchPlaceId(tempRecordsBean.getBatchPlaceId());
                itemBottom.setOrderNo(tempRecordsBean.getOrderNo());
                itemBottom.orderPaymentNo = tempRecordsBean.orderPaymentNo;
                itemBottom.orderType = tempRecordsBean.getOrderType();
                itemBottom.cbOrderType = tempRecordsBean.getCbOrderType();
                itemBottom.setRefundStatus(tempRecordsBean.getRefundStatus());
                itemBottom.setReverseSwitch(isReverseSwitch);
                itemBottom.setBizScene(tempRecordsBean.getBizScene());
                itemBottom.setSellerId(tempRecordsBean.getSellerId());
                itemBottom.setPurchaseAgencyOrder(tempRecordsBean.getPurchaseAgencyOrder());
                itemBottom.setDistributionTag(tempRecordsBean.getDistributionTag());
                itemBottom.setLevel(tempRecordsBean.getLevel());
                itemBottom.setReceiverName(tempRecordsBean.getReceiverName());
                itemBottom.setReceiverMobile(tempRecordsBean.getReceiverMobile());
                itemBottom.setNotSupportBuyerPay(tempRecordsBean.getNotSupportBuyerPay());
                // The whole record is attached so code working on the bottom row can reach fields
                // not copied above.
                itemBottom.setOrderListRecordsBean(tempRecordsBean);
                dataList.add(itemBottom);

                // The type 3 separator closes each order's block of rows.
                BaseLineBean baseLineBean = new BaseLineBean();
                baseLineBean.setItemType(3);
                dataList.add(baseLineBean);
            }
        }
    }

    /**
     * 获取订单列表 失败
     *
     * @param responeCode 失败码
     * @param msg         失败提示
     */
    @Override
    public void onOrderListError(Object responeCode, String msg) {
        hideLoading();
        // Undoes the increment from onLoadMore: if page 3 fails, mCurrentPage returns to 2 and the
        // next load-more asks for 3 again. Page one is never lowered.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The placeholder is set on every failure, not only when dataList is empty.
        mOrderAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotOrderView(mActivity));
        getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        // Any other code shows the server message as a toast.
        if (!"BBMALL10002".equals(responeCode)) { //无订单时不提示
            showToast(msg);
        }
    }

    /**
     * 取消订单 成功
     *
     * @param response
     */
    @Override
    public void onCloseOrderSuccess(Response response) {
        // A response can arrive here and still be unsuccessful; only isSuccess reloads page one,
        // otherwise its message is shown.
        if (response.isSuccess()) {
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        } else {
            showToast(response.getMsg());
        }
    }

    /**
     * 取消订单 失败
     *
     * @param responeCode 失败码
     * @param msg         失败提示
     */
    @Override
    public void onCloseOrderError(Object responeCode, String msg) {
        showToast(msg);
    }


    /**
     * 确认收货 成功
     *
     * @param response
     */
    @Override
    public void onConfirmOrderSuccess(Response response) {
        if (response.isSuccess()) {
            // autoRefresh goes through the listener set in initAdapter, so onRefresh resets to
            // page one and reloads.
            getViewDataBinding().refreshLayout.refreshLayout.autoRefresh();
            showToast("收货成功");
        } else {
            showToast(response.getMsg());
        }
    }

    /**
     * 确认收货 失败
     *
     * @param responeCode 失败码
     * @param msg         失败提示
     */
    @Override
    public void onConfirmOrderError(Object responeCode, String msg) {
        showToast(msg);
    }

    /**
     * 订单售后开关 成功
     *
     * @param response
     */
    @Override
    public void onReverseSwitchSuccess(Response response) {
        // The data's string form is parsed, so only "true" in any letter case turns the switch on;
        // anything else, for example "1", turns it off. Rows already built keep their old value
        // until the list is rebuilt.
        isReverseSwitch = Boolean.parseBoolean(response.getData().toString());
    }

    @Override
    public void orderCheckSuccess(Response<Boolean> response, CommonOrderItemBottomBean data) {
        // A null answer is treated like false. Only true shows the account popup, whose confirm
        // opens the wallet and does not confirm receipt; false goes to the normal confirm popup.
        Boolean needAuth = response.getData();
        if (needAuth != null && needAuth) {
            BusinessUtils.baseConfirmPopupView(mActivity, "未开通收益账户",
                    "您未开通收益账户，请在订单确认收货前开通，否则加价分享的收益无效。", "关闭", "去开通", new OnPopupWindowListener() {
                        @Override
                        public void onPopupWindowResult(View view, Object obj, String tag) {
                            switch (tag) {
                                case "confirm":
                                    NativeRnUtils.INSTANCE.native2Wallet();
                                    break;
                                case "cancel":
                                    break;
                            }
                        }
                    });
        } else {
            showConfirmOrderPop(data);
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // Each of the three event codes resets to page one and reloads; the first also replaces
        // the keyword when its data is non-null, otherwise the previous keyword is kept. Other
        // codes reach only the base class handler.
        if (event.getCode() == 1118514) { //搜索关键字
            if (event.getData() != null)
                mSearchKeyWord = event.getData().toString();
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        } else if (event.getCode() == 1118489) {
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        } else if (event.getCode() == 1118529) {
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys initView reads back from saved state; the keyword and the current
        // page are not saved.
        outState.putString("PARAM_ID", mOrderStatus);
        outState.putBoolean("PARAM_BOOLEAN", isReverseSwitch);
        outState.putString("PAGE_FROM", mPageFrom);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before reloading so a later resume without another refund visit does
        // not reload again.
        if (native2Refund) {
            native2Refund = false;
            mCurrentPage = 1;
            requestData(DialogType.UN_LOADING);
        }
    }

    /**
     * 订单点击
     *
     * @param title
     * @param page_id
     * @param bean
     */
    private void orderReportClick(String title, String page_id, CommonOrderItemBottomBean bean) {
        // Builds the same four fields as the popup page views, with the status turned into text by
        // getOrderStatusTitle, and sends them as a click on the order list page.
        JsonObject params = new JsonObject();
        params.addProperty("title", title);
        params.addProperty("order_No", bean.getOrderNo());
        params.addProperty("order_id", bean.getOrderId());
        params.addProperty("order_status", getOrderStatusTitle(bean));
        ReportDataUtil.reportClick("order list", page_id, params);
    }
}
