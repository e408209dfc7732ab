/*
 * Shows one order's details and drives the actions allowed on it. initView takes the order id and
 * payment number from saved state, launch extras or a "mapData" map, then asks for the reverse
 * switch flag; that request's success handler loads the details, so isReverseSwitch is set before
 * refreshUi first runs. refreshUi maps the order status code to an icon, texts and up to three
 * buttons, and tags each button with a string that onClick passes to jumpActivity for pay,
 * logistics, refund, close or confirm flows. For unpaid orders, a CountDownTimer shows the
 * remaining pay time, and an Rx interval polls the pay status once a second. A successful close,
 * confirm or pay check, event code 1118529, or a return from a refund screen each reload the
 * details.
 */
package com.library.ui.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.framework.http.utils.LogUtils;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.adapter.OrderListAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.ReverseQuestionVO;
import com.library.ui.bean.applyaftersale.OrderLineApplyRefundParamsBean;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.oderdetails.OrderDetailsPaymentsBean;
import com.library.ui.bean.oderdetails.OrderDetailsReceiverAddressBean;
import com.library.ui.bean.oderdetails.OrderDetailsRemarkBean;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.bean.orderlist.OrderListOrderLinesBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.databinding.ActivityOrderDetailsBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.OrderDetailPresenter;
import com.library.ui.mvvm_view.OrderDetailsUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mivator.datareport.netutil.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 功能: 订单详情类
 **/
public class OrderDetailsActivity extends BaseActivity<OrderDetailsUiView, OrderDetailPresenter, ActivityOrderDetailsBinding> implements OrderDetailsUiView, View.OnClickListener, OnItemClickListener, OnItemChildClickListener, Observer<Long> {
    private static final String TAG = "OrderDetailsActivity";
    /**
     * Order id sent as "orderId" in every details request; a non-empty "orderId" in mapData
     * replaces the extra of the same purpose.
     */
    private String mOrderId;
    /**
     * Payment number; when empty, startCountDown and requestCheckPayData both do nothing, so no
     * pay polling happens. It is also copied into the pay params and into every SKU list item.
     */
    private String mOrderPaymentNo;
    /**
     * Backing list handed to the adapter in initAdapter. refreshUi clears and refills this same
     * instance, and onItemChildClick indexes it by adapter position, so it must never be replaced
     * with a new list.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    private OrderListAdapter mOrderAdapter;
    /**
     * Source page from the launch. "QR_WEB" makes a successful pay check post an event, any
     * non-empty value makes a pay check error finish the screen, and it is sent as the page-view
     * source.
     */
    private String mFrom;
    /**
     * Parsed from the reverse switch response before details load; it decides the refund button in
     * status 2001 and is copied into each SKU item. It stays false until that response arrives.
     */
    private boolean isReverseSwitch = false;
    /**
     * Details from the last successful load, null before the first one. Button handlers read it
     * without checks, which holds only because button tags are set in refreshUi after this field
     * is assigned.
     */
    private OrderDetailsInfoBean mOrderDetailsInfoBean;
    /**
     * Set before opening refund or after-sale screens; onResume clears it and reloads once, so the
     * status reflects what was done there.
     */
    private boolean native2Refund = false;


    /**
     * Presenter whose results come back through the OrderDetailsUiView callbacks implemented
     * further down.
     */
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    /**
     * Saved state wins over launch extras. Within the extras, mapData values override only when
     * non-empty. Example: PARAM_ID "A" with mapData orderId "B" gives mOrderId "B"; with mapData
     * orderId "" it stays "A".
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The restored branch reads the same three keys as the extras branch but never reads
        // mapData, so mRnMap stays null after a restore.
        if (savedInstanceState != null) {
            mOrderId = savedInstanceState.getString("PARAM_ID");
            mOrderPaymentNo = savedInstanceState.getString("PARAM_ORDER_PAYMENT_ID");
            mFrom = savedInstanceState.getString("PAGE_FROM");
            LogUtil.INSTANCE.w("测试订单-initView-1-" + mOrderId);
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mOrderId = extras.getString("PARAM_ID");
                mOrderPaymentNo = extras.getString("PARAM_ORDER_PAYMENT_ID");
                mFrom = extras.getString("PAGE_FROM");
                LogUtil.INSTANCE.w("测试订单-initView-2-" + mOrderId);
                // Raw map cast; its two values are cast to String below, so a value of another
                // type throws ClassCastException here.
                mRnMap = (HashMap) extras.getSerializable("mapData");
                if (mRnMap != null) {
                    String orderId = (String) mRnMap.get("orderId");
                    String orderPaymentNo = (String) mRnMap.get("orderPaymentNo");
                    if (!TextUtils.isEmpty(orderId)) {
                        mOrderId = orderId;
                    }
                    if (!TextUtils.isEmpty(orderPaymentNo)) {
                        mOrderPaymentNo = orderPaymentNo;
                    }
                }
            }
            LogUtil.INSTANCE.w("测试订单-initView-3-" + mOrderId);
        }
        // Views and adapter are set up before any request is sent, because the callbacks write
        // straight into them.
        initToolBar();
        initWidget();
        initAdapter();

        // Only this request starts here. onReverseSwitchSuccess sends the details request, so
        // buttons are built with a known switch value.
        requestReverseSwitchData();
    }

    private void initToolBar() {
        setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.orders_details_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Clears the toolbar's own title and navigation icon and uses the left_title and center_title
     * TextViews inside it instead. A missing view is skipped, and any exception is only logged.
     */
    public void setTitleCenter(final Context context, Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        try {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(null);

            TextView leftTitle = toolbar.findViewById(com.library.common.R.id.left_title);
            TextView centerTitle = toolbar.findViewById(com.library.common.R.id.center_title);
            if (leftTitle != null) {
                leftTitle.setVisibility(View.VISIBLE);
                leftTitle.setTextColor(ContextCompat.getColor(toolbar.getContext(),
                        com.library.common.R.color.toolbar_left_title_white_text_selector));
                // The left title acts as back, but it opens the main frame screen before
                // finishing, rather than just popping this screen.
                leftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BusinessUtils.toMainFrameActivity();
                        finish();
                    }
                });
            }
            if (centerTitle != null) {
                centerTitle.setText(title);
                centerTitle.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * All action buttons and the contact text share this activity as listener; onClick tells them
     * apart by view id. The address "more" arrow is hidden on this page.
     */
    private void initWidget() {
        getViewDataBinding().btnStatus01.setOnClickListener(this);
        getViewDataBinding().btnStatus02.setOnClickListener(this);
        getViewDataBinding().tvCopyOrderNo.setOnClickListener(this);
        getViewDataBinding().tvContact.setOnClickListener(this);
        getViewDataBinding().btnLookReturnMoney.setOnClickListener(this);
        getViewDataBinding().includeLayoutAddress.addressMoreIv.setVisibility(View.GONE);
    }

    private void initAdapter(){
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerViewLayout.recyclerView);
        // The adapter keeps a reference to dataList, so later in-place edits plus
        // notifyDataSetChanged are what update the list.
        mOrderAdapter = new OrderListAdapter(dataList);
        mOrderAdapter.setActivityItemType(2);
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(mOrderAdapter);
        getViewDataBinding().recyclerViewLayout.recyclerView.setNestedScrollingEnabled(false);
        // Row clicks go to onItemClick and button clicks inside rows go to onItemChildClick.
        mOrderAdapter.setOnItemClickListener(this);
        mOrderAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Entry point for every reload: pay timer end, close, confirm, pay success, event 1118529 and
     * onResume. It shows the loading view, which onOrderDetailsSuccess or onOrderDetailsError
     * hides again. tabType is always "2".
     */
    private void requestOrderDetailsInfo() {
        showLoading();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("tabType", "2");
        params.put("orderId", mOrderId);
        LogUtil.INSTANCE.w("测试订单详情-" + mOrderId);
        getMVVMPresenter().requestOrderDetailsInfo(params);
    }

    /**
     * Takes buyer and order ids from the loaded bean rather than mOrderId. onCloseOrderSuccess
     * broadcasts and reloads.
     */
    private void requestCloseOrderData(OrderDetailsInfoBean orderDetailsInfoBean) {
        showLoading();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("buyerId", orderDetailsInfoBean.getBuyerId());
        params.put("orderId", orderDetailsInfoBean.getOrderId());
        getMVVMPresenter().requestCloseOrder(params);
    }

    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }

    /**
     * Called on every poll tick; with no payment number it sends nothing, so the poll just runs
     * out.
     */
    private void requestCheckPayData() {
        if (!StringUtils.isEmpty(mOrderPaymentNo)) {
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("orderPaymentNo", mOrderPaymentNo);
            getMVVMPresenter().requestCheckPayStatus(params);
        }
    }

    /**
     * Guarded because the confirm popup passes the current field, which may still be null.
     */
    private void requestConfirmOrderData(OrderDetailsInfoBean orderDetailsInfoBean) {
        if (orderDetailsInfoBean == null) {
            return;
        }
        showLoading();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("buyerId", orderDetailsInfoBean.getBuyerId());
        params.put("orderId", orderDetailsInfoBean.getOrderId());
        getMVVMPresenter().requestConfirmOrder(params);
    }

    /**
     * Does nothing for a null bean. Each status case sets only some of the status views and
     * buttons, and an unknown status sets none. Views a case leaves alone keep the state an
     * earlier render gave them; for example, tvContact, once made visible for status 9001, is not
     * hidden again.
     */
    private void refreshUi(OrderDetailsInfoBean orderDetailsInfoBean) {
        if (orderDetailsInfoBean != null) {
            String distributionTag = orderDetailsInfoBean.getDistributionTag();
            switch (orderDetailsInfoBean.getOrderStatus()) {
                case "1001":
                    //待支付
                    getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_pay);
                    getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_pay));
                    // Both times fall back to "0" and are treated as milliseconds. Example:
                    // current 1000000 and pre-close 1900000 give 900000 ms, a 15-minute countdown.
                    // With either missing, the comparison decides whether the explanation shows.
                    String currentTime = StringUtils.formatString(orderDetailsInfoBean.getCurrentTime(), "0");
                    String preCloseTime = StringUtils.formatString(orderDetailsInfoBean.getPreCloseTime(), "0");
                    long c = Long.parseLong(currentTime);
                    long d = Long.parseLong(preCloseTime);
                    if (d > c) {
                        getViewDataBinding().orderExplain.setVisibility(View.VISIBLE);
                        long time = d - c;
                        LogUtils.e(time + "：剩余时间");
                        startCountTime(time);
                    } else {
                        getViewDataBinding().orderExplain.setVisibility(View.GONE);
                    }
                    // A distribution tag of "1" hides all three buttons, so such orders get no
                    // close or pay action.
                    if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                    } else {
                        getViewDataBinding().btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_close));
                        getViewDataBinding().btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        getViewDataBinding().btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                        // The tag, not the text, decides what jumpActivity does when this button
                        // is tapped.
                        getViewDataBinding().btnStatus01.setTag("order_button_status_close_order");
                        getViewDataBinding().btnStatus01.setVisibility(View.VISIBLE);

                        Boolean notSupportBuyerPay = orderDetailsInfoBean.getNotSupportBuyerPay();
                        // A null flag counts as false, so the pay button shows unless the server
                        // sends true.
                        getViewDataBinding().btnStatus02.setVisibility(notSupportBuyerPay != null && notSupportBuyerPay ? View.GONE : View.VISIBLE);
                        getViewDataBinding().btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_waiting_pay));
                        getViewDataBinding().btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                        getViewDataBinding().btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
                        getViewDataBinding().btnStatus02.setTag("order_button_status_to_pay");
                    }
                    // Runs for every 1001 render, including distribution orders; stopCountDown
                    // inside it stops repeated renders from stacking polls.
                    startCountDown();
                    break;
                case "1002":
                    //待审核
                    if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                    }
                    getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_waiting_confirn);
                    getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_confirm));
                    getViewDataBinding().orderExplain.setVisibility(View.VISIBLE);
                    getViewDataBinding().orderExplain.setText(mActivity.getResources().getString(R.string.orders_details_order_status_confirm));
                    break;
                case "2001":
                    //待发货
                    getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_send_goods);
                    getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_send_goods));
                    getViewDataBinding().orderExplain.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                    } else if (isReverseSwitch) {
                        if (StringUtils.isEmpty(orderDetailsInfoBean.getRefundStatus())) {
                            getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                            getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                            getViewDataBinding().btnStatus02.setVisibility(View.VISIBLE);
                            getViewDataBinding().btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_apply_return_money));
                            getViewDataBinding().btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                            getViewDataBinding().btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                            getViewDataBinding().btnStatus02.setTag("order_button_status_apply_return_money");
                        } else {
                            getViewDataBinding().btnLookReturnMoney.setVisibility(View.VISIBLE);
                            getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                            getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                            getViewDataBinding().btnLookReturnMoney.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                            getViewDataBinding().btnLookReturnMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff666666));
                            getViewDataBinding().btnLookReturnMoney.setTag("order_button_status_look_return_money");
                        }
                    } else {
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                        getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                    }
                    break;
                case "3001":
                    //待收货
                    getViewDataBinding().orderExplain.setVisibility(View.GONE);
                    // Fulfillment status "2003" selects the
                    // order_status_type_waiting_send_goods_half text; both branches use the same
                    // icon.
                    if (orderDetailsInfoBean.getFulfillmentStatus().equals("2003")) {
                        getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_send_goods);
                        getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_send_goods_half));
                    } else {
                        getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_waiting_send_goods);
                        getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_waiting_receiver));
                    }
                    TextView btnStatus01 = getViewDataBinding().btnStatus01;
                    TextView btnStatus02 = getViewDataBinding().btnStatus02;
                    TextView btnReturnMoney = getViewDataBinding().btnLookReturnMoney;
                    // With no refund status, logistics is always offered and confirm-receipt is
                    // added unless fulfillment is "2003" or the order is a distribution order.
                    // With a refund status, the "2003" check is not applied.
                    if (orderDetailsInfoBean.getRefundStatus() == null) {
                        btnReturnMoney.setVisibility(View.GONE);
                        btnStatus01.setVisibility(View.VISIBLE);
                        btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_look_logistic));
                        btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                        btnStatus01.setTag("order_button_status_look_logistic");
                        if (orderDetailsInfoBean.getFulfillmentStatus().equals("2003")) {
                            btnStatus02.setVisibility(View.GONE);
                        } else if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                            btnStatus02.setVisibility(View.GONE);
                        } else {
                            btnStatus02.setVisibility(View.VISIBLE);
                            btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                            btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                            btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
                            btnStatus02.setTag("order_button_status_confirm_order");
                        }
                    } else {
                        btnStatus01.setVisibility(View.VISIBLE);
                        btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_look_logistic));
                        btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                        btnStatus01.setTag("order_button_status_look_logistic");
                        btnStatus02.setVisibility(View.GONE);
                        btnReturnMoney.setVisibility(View.GONE);
                        // This is the negation of the distribution check used elsewhere:
                        // non-distribution orders with a refund get confirm-receipt and
                        // view-refund.
                        if (TextUtils.isEmpty(distributionTag) || !"1".equals(distributionTag)) {
                            btnStatus02.setVisibility(View.VISIBLE);
                            btnStatus02.setText(mActivity.getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                            btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                            btnStatus02.setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
                            btnStatus02.setTag("order_button_status_confirm_order");
                            btnReturnMoney.setVisibility(View.VISIBLE);
                            btnReturnMoney.setTag("order_button_status_look_return_money");
                        }
                    }
                    break;
                // Both codes render the same. View-refund is shown only when the refund status is
                // "2" and the order is not a distribution order; otherwise that button keeps its
                // earlier visibility.
                case "3002":
                case "8001":
                    //成功交易
                    getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.order_status_type_deal_success));
                    getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_complete_order);
                    getViewDataBinding().orderExplain.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus01.setVisibility(View.VISIBLE);
                    getViewDataBinding().btnStatus01.setText(mActivity.getResources().getString(R.string.order_btn_status_type_look_logistic));
                    getViewDataBinding().btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    getViewDataBinding().btnStatus01.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
                    getViewDataBinding().btnStatus01.setTag("order_button_status_look_logistic");
                    getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                    } else if ("2".equals(orderDetailsInfoBean.getRefundStatus())) {
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.VISIBLE);
                        getViewDataBinding().btnLookReturnMoney.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        getViewDataBinding().btnLookReturnMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff666666));
                        getViewDataBinding().btnLookReturnMoney.setTag("order_button_status_look_return_money");
                    }
                    break;
                case "9001":
                    // Stops the pay countdown, since a closed order has nothing left to pay.
                    stopCountTime();
                    getViewDataBinding().orderStatusIcon.setImageResource(R.drawable.orders_details_order_status_icon_close);
                    getViewDataBinding().btnStatus01.setVisibility(View.GONE);
                    getViewDataBinding().btnStatus02.setVisibility(View.GONE);
                    // Without a refund status, a fixed literal close text is used; with one, the
                    // close-deal text, an explanation and the contact entry are shown.
                    if (orderDetailsInfoBean.getRefundStatus() == null) {
                        getViewDataBinding().orderStatus.setText("交易关闭");
                        getViewDataBinding().orderExplain.setVisibility(View.GONE);
                        getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                    } else {
                        getViewDataBinding().orderStatus.setText(mActivity.getResources().getString(R.string.orders_details_order_status_title_close_deal));
                        getViewDataBinding().orderExplain.setVisibility(View.VISIBLE);
                        getViewDataBinding().orderExplain.setText(mActivity.getResources().getString(R.string.orders_details_order_status_title_close_explain_buyer));
                        getViewDataBinding().tvContact.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                            getViewDataBinding().btnLookReturnMoney.setVisibility(View.GONE);
                        } else {
                            getViewDataBinding().btnLookReturnMoney.setVisibility(View.VISIBLE);
                            getViewDataBinding().btnLookReturnMoney.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                            getViewDataBinding().btnLookReturnMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff666666));
                            getViewDataBinding().btnLookReturnMoney.setTag("order_button_status_look_return_money");
                        }
                    }
                    break;
            }
            if (orderDetailsInfoBean.getReceiver() != null) {
                OrderDetailsReceiverAddressBean receiverAddressBean = orderDetailsInfoBean.getReceiver();
                String receiveName = receiverAddressBean.getReceiverName();
                String receiveMobile = receiverAddressBean.getMobile();
                // Area falls back to an empty string; the other parts are joined as returned. The
                // name line is receiver name, a tab, then mobile.
                String fullAddress = receiverAddressBean.getProvince() + receiverAddressBean.getCity() + StringUtils.formatString(receiverAddressBean.getArea(), "") + receiverAddressBean.getAddress();
                String name = receiveName + "\t" + receiveMobile;
                getViewDataBinding().includeLayoutAddress.userNameOrMobileNumber.setText(name);
                getViewDataBinding().includeLayoutAddress.address.setText(fullAddress);
                getViewDataBinding().includeLayoutAddress.userNameOrMobileNumber.setVisibility(View.VISIBLE);
                getViewDataBinding().includeLayoutAddress.address.setVisibility(View.VISIBLE);
            }
            // Cleared in place so the adapter, which holds this instance, sees the rebuilt rows.
            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
            }
            // Builds the list rows: item type 1 for the shop title, 2 per order line, 6 for the
            // bottom row and 5 for the remark. The title row is added only when a shop name
            // exists.
            if (!StringUtils.isEmpty(orderDetailsInfoBean.getShopName())) {
                CommonOrderItemTitleBean titleBean = new CommonOrderItemTitleBean();
                titleBean.setItemType(1);
                titleBean.setOrderId(orderDetailsInfoBean.getOrderId());
                titleBean.setOrderNo(orderDetailsInfoBean.getOrderNo());
                titleBean.setShopName(orderDetailsInfoBean.getShopName());
                titleBean.setOrderStatus(orderDetailsInfoBean.getOrderStatus());
                titleBean.setBizScene(orderDetailsInfoBean.getBizScene());
                titleBean.sellerId = orderDetailsInfoBean.getSellerId();
                titleBean.setSellerType(orderDetailsInfoBean.getSellerType());
                dataList.add(titleBean);
            }
            // Each order line becomes one type-2 row carrying both line and order fields. With
            // zero lines, the loop body never runs, so no bottom or remark row is added either.
            int test2 = orderDetailsInfoBean.getOrderLines().size();
            for (int j = 0; j < test2; j++) {
                OrderListOrderLinesBean orderListOrderLinesBean = orderDetailsInfoBean.getOrderLines().get(j);
                CommonOrderItemGoodsSkuBean testSkus = new CommonOrderItemGoodsSkuBean();
                testSkus.setItemType(2);
                testSkus.setSkuId(orderListOrderLinesBean.getSkuId());
                testSkus.setSkuCode(orderListOrderLinesBean.getSkuCode());
                testSkus.setSkuName(orderListOrderLinesBean.getSkuName());
                testSkus.setSellerTab(orderListOrderLinesBean.getSellerTab());
                testSkus.setPrice(orderListOrderLinesBean.getPrice());
                testSkus.setSkuImage(orderListOrderLinesBean.getSkuImage());
                testSkus.setTotalQuantity(orderListOrderLinesBean.getTotalQuantity());
                testSkus.setValidTime(orderListOrderLinesBean.getValidTime());
                testSkus.setOrderId(orderDetailsInfoBean.getOrderId());
                // The order-level value set here is replaced by the line-level value set further
                // down.
                testSkus.setCbOrderTypeShow(orderDetailsInfoBean.getCbOrderTypeShow());
                testSkus.setOrderStatus(orderDetailsInfoBean.getOrderStatus());
                testSkus.setRefundStatus(orderDetailsInfoBean.getRefundStatus());
                testSkus.setOrderNo(orderDetailsInfoBean.getOrderNo());
                testSkus.orderPaymentNo = mOrderPaymentNo;
                testSkus.setOrderLineId(orderListOrderLinesBean.getOrderLineId());
                testSkus.setOrderLineRefundStatus(orderListOrderLinesBean.getOrderLineRefundStatus());
                testSkus.setCspuId(orderListOrderLinesBean.getCspuId());
                testSkus.setSpuId(orderListOrderLinesBean.getSpuId());
                testSkus.setAttribute(orderListOrderLinesBean.getAttribute());
                testSkus.setCbOrderTypeShow(orderListOrderLinesBean.getCbOrderTypeShow());
                testSkus.canReverseType = orderListOrderLinesBean.canReverseType;
                testSkus.setReverseSwitch(isReverseSwitch);
                testSkus.setBizScene(orderDetailsInfoBean.getBizScene());
                testSkus.setDistributionTag(distributionTag);
                testSkus.setSkuGoodsTypeDesc(orderListOrderLinesBean.getSkuGoodsTypeDesc());
                testSkus.setSkuGoodsType(orderListOrderLinesBean.getSkuGoodsType());
                testSkus.setInternationalCode(orderListOrderLinesBean.getInternationalCode());
                testSkus.setCombinationItem(orderListOrderLinesBean.getCombinationItem());
                testSkus.setCombinationItemInfo(orderListOrderLinesBean.getCombinationItemInfo());
                dataList.add(testSkus);
                // The trailing rows are added only after the last line, so they follow every SKU
                // row.
                if (j == test2 - 1) {
                    String orderStatus = orderDetailsInfoBean.getOrderStatus();
                    String refundStatus = orderDetailsInfoBean.getRefundStatus();
                    // Bottom row rule: not a distribution order, status 8001 or 9001, and refund
                    // status not "1". Example: 8001 with a null refund status gets it; 3002 never
                    // does.
                    if (!TextUtils.equals("1", distributionTag)
                            && ("8001".equals(orderStatus) || "9001".equals(orderStatus)) && !"1".equals(refundStatus)) {
                        CommonOrderItemBottomBean bottomBean = new CommonOrderItemBottomBean();
                        bottomBean.setItemType(6);
                        // The bottom row's order id comes from the last order line, not from the
                        // order bean.
                        bottomBean.setOrderId(orderListOrderLinesBean.getOrderId());
                        bottomBean.setOrderNo(orderDetailsInfoBean.getOrderNo());
                        dataList.add(bottomBean);
                    }
                    if (!StringUtils.isEmpty(orderDetailsInfoBean.getBuyerRemark())) {
                        OrderDetailsRemarkBean detailsRemarkBean = new OrderDetailsRemarkBean();
                        detailsRemarkBean.setItemType(5);
                        detailsRemarkBean.setBuyerRemark(orderDetailsInfoBean.getBuyerRemark());
                        dataList.add(detailsRemarkBean);
                    }
                }
            }
            // One full refresh after the whole list is rebuilt.
            mOrderAdapter.notifyDataSetChanged();

            // Amounts arrive as strings and are parsed with Float.parseFloat, so a null or
            // non-numeric value throws here.
            getViewDataBinding().goodsTotalMoney.setAmount(Float.parseFloat(orderDetailsInfoBean.getItemAmount()), true);

            // Income and customer-raised pay rows show only when purchaseAgencyOrder is 1, and
            // both rows are hidden otherwise.
            if (orderDetailsInfoBean.getPurchaseAgencyOrder() == 1) {
                getViewDataBinding().rlGoodsIncomeLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().rlGoodsCustomerRealLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().goodsIncomeMoney.setAmount(Float.parseFloat(orderDetailsInfoBean.getIncomeAmount()), true);
                getViewDataBinding().goodsCustomerRealMoney.setAmount(Float.parseFloat(orderDetailsInfoBean.getCusRaisePayAmount()), true);
            } else {
                getViewDataBinding().rlGoodsIncomeLayout.setVisibility(View.GONE);
                getViewDataBinding().rlGoodsCustomerRealLayout.setVisibility(View.GONE);
            }

            getViewDataBinding().goodsDeliveryMoney.setAmount(Float.parseFloat(orderDetailsInfoBean.getPostFee()), true);
            getViewDataBinding().goodsAllMoney.setAmount(Float.parseFloat(orderDetailsInfoBean.getPayableAmount()), true);

            String logisticsCompName = orderDetailsInfoBean.getLogisticsCompanyName();
            if (!TextUtils.isEmpty(logisticsCompName)) {
                getViewDataBinding().tvLogistics.setText(logisticsCompName);
            }
            // The discount row shows only for a fee above 0, so "0" and negative values hide it.
            if (Float.parseFloat(orderDetailsInfoBean.getDiscountFee()) > 0) {
                getViewDataBinding().couponRl.setVisibility(View.VISIBLE);
                getViewDataBinding().goodsCouponMoney.setAmount(Float.parseFloat(orderDetailsInfoBean.getDiscountFee()), true);
            } else {
                getViewDataBinding().couponRl.setVisibility(View.GONE);
            }


            getViewDataBinding().orderNo.setText(orderDetailsInfoBean.getOrderNo());//订单编号
            String orderCreateTimeM = DateTimeUtils.formatTimeStamp(orderDetailsInfoBean.getCreateTime(), "yyyy-MM-dd HH:mm");
            getViewDataBinding().orderCreateTime.setText(orderCreateTimeM);//订单时间

            // Tax is rounded to 2 places with HALF_DOWN. The float is widened to double first, so
            // "12.345" becomes 12.345000267…, which has digits past the half and rounds up to
            // 12.35. If parsing fails, taxAmount stays "0" and the finally block still sets 0.
            if (!StringUtils.isEmpty(orderDetailsInfoBean.getTaxAmount())) {
                getViewDataBinding().rlGoodsTaxLayout.setVisibility(View.VISIBLE);
                String taxAmount = "0";
                try {
                    float amount = Float.parseFloat(orderDetailsInfoBean.getTaxAmount());
                    BigDecimal amountBd = BigDecimal.valueOf(amount);
                    amountBd = amountBd.setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    taxAmount = amountBd.floatValue() + "";
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Unlike the other amounts, setAmount is called here without the second
                    // argument.
                    getViewDataBinding().goodsTaxMoney.setAmount(Float.parseFloat(taxAmount));
                }
            } else {
                getViewDataBinding().rlGoodsTaxLayout.setVisibility(View.GONE);
            }

            List<OrderDetailsPaymentsBean> paymentsBeanList = orderDetailsInfoBean.getPayments();
            // Unpaid orders, and orders with no payments, show only the total row. Otherwise the
            // first payment alone fills the pay type, pay time and deal number rows.
            if (orderDetailsInfoBean.getOrderStatus().equals("1001") || paymentsBeanList == null || paymentsBeanList.size() <= 0) {
                getViewDataBinding().rlOrderTotalLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().rlOrderRealPaymentLayout.setVisibility(View.GONE);
                getViewDataBinding().rlOrderPayTypeLayout.setVisibility(View.GONE);
                getViewDataBinding().rlPayTimeLayout.setVisibility(View.GONE);
                getViewDataBinding().rlDealNoLayout.setVisibility(View.GONE);
                getViewDataBinding().rlOrderBalancePaymentLayout.setVisibility(View.GONE);
            } else {
                OrderDetailsPaymentsBean paymentsBean = paymentsBeanList.get(0);
                if (paymentsBean != null) {
                    getViewDataBinding().rlOrderTotalLayout.setVisibility(View.GONE);
                    getViewDataBinding().rlOrderRealPaymentLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().orderRealPayment.setAmount(Float.parseFloat(orderDetailsInfoBean.getRealPayFee()), true);
                    String balancePayAmount = orderDetailsInfoBean.getBalancePayAmount();
                    String cardPayAmount = orderDetailsInfoBean.getGiftCardPayAmount();
                    // The row shows when either amount is non-empty, but its title and amount are
                    // set only for values above 0. When both are above 0, the gift card, written
                    // second, wins.
                    getViewDataBinding().rlOrderBalancePaymentLayout.setVisibility(TextUtils.isEmpty(balancePayAmount) && TextUtils.isEmpty(cardPayAmount) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(balancePayAmount) && CompuUtils.compareTo(balancePayAmount, "0") > 0) {
                        getViewDataBinding().tvBalanceTitle.setText(getResources().getString(R.string.orders_details_item_balance_title_order_payment));
                        getViewDataBinding().orderBalancePayment.setAmount(Float.parseFloat(TextUtils.isEmpty(balancePayAmount) ? "0" : balancePayAmount));
                    }
                    if (!TextUtils.isEmpty(cardPayAmount) && CompuUtils.compareTo(cardPayAmount, "0") > 0) {
                        getViewDataBinding().tvBalanceTitle.setText(getResources().getString(R.string.orders_details_item_gift_card_title_order_payment));
                        getViewDataBinding().orderBalancePayment.setAmount(Float.parseFloat(TextUtils.isEmpty(cardPayAmount) ? "0" : cardPayAmount));
                    }
                    String payWay = paymentsBean.getPayWay();
                    if (!StringUtils.isEmpty(payWay)) {
                        getViewDataBinding().rlOrderPayTypeLayout.setVisibility(View.VISIBLE);
                        // Codes 1–5 and 10–15 share one label per group; 21, 27 and 31 each have
                        // their own. Any other code leaves the row visible with its previous text.
                        switch (payWay) {
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                                getViewDataBinding().orderPayType.setText("微信");
                                break;
                            case "10":
                            case "11":
                            case "12":
                            case "13":
                            case "14":
                            case "15":
                                getViewDataBinding().orderPayType.setText("支付宝");
                                break;
                            case "21":
                                getViewDataBinding().orderPayType.setText("预充值账户");
                                break;
                            case "27":
                                getViewDataBinding().orderPayType.setText("礼品卡账户");
                                break;
                            case "31":
                                getViewDataBinding().orderPayType.setText("网银支付");
                                break;
                        }
                    } else {
                        getViewDataBinding().rlOrderPayTypeLayout.setVisibility(View.GONE);
                    }
                    String payTime = orderDetailsInfoBean.getPayTime();
                    if (!StringUtils.isEmpty(payTime)) {
                        getViewDataBinding().rlPayTimeLayout.setVisibility(View.VISIBLE);
                        String orderPayTime = DateTimeUtils.formatTimeStamp(payTime, "yyyy-MM-dd HH:mm");
                        getViewDataBinding().orderPayTime.setText(orderPayTime);
                    } else {
                        getViewDataBinding().rlPayTimeLayout.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(paymentsBean.getPayRecordId())) {
                        getViewDataBinding().rlDealNoLayout.setVisibility(View.VISIBLE);
                        getViewDataBinding().orderDealNo.setText(paymentsBean.getPayRecordId());
                    } else {
                        getViewDataBinding().rlDealNoLayout.setVisibility(View.GONE);
                    }
                }
            }

            String firstRaiseAmount = orderDetailsInfoBean.getFirstRaiseAmount();
            String secondRaiseAmount = orderDetailsInfoBean.getSecondRaiseAmount();
            // Raise rows are only ever shown here, never hidden, so a later render without these
            // amounts keeps them visible.
            if (!TextUtils.isEmpty(firstRaiseAmount)) {
                getViewDataBinding().rlFirstRaiseAmount.setVisibility(View.VISIBLE);
                getViewDataBinding().tvFirstRaiseAmount.setText("+¥" + firstRaiseAmount);
            }
            if (!TextUtils.isEmpty(secondRaiseAmount)) {
                getViewDataBinding().rlSecondRaiseAmount.setVisibility(View.VISIBLE);
                getViewDataBinding().tvSecondRaiseAmount.setText("+¥" + secondRaiseAmount);
            }


            BaseAppLoader.getInstance().setReferUrl("orderDetail");

            //EC->数仓规划埋点 (订单详情)
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "订单详情");
            jsonObject.addProperty("order_No", orderDetailsInfoBean.getOrderNo());
            jsonObject.addProperty("order_id", orderDetailsInfoBean.getOrderId());
            // Reads the status text set by the switch above, so this report must stay after the
            // switch.
            jsonObject.addProperty("order_status", getViewDataBinding().orderStatus.getText().toString());
            ReportDataUtil.reportPageView("order detail", "77..", mFrom + "", jsonObject);
        }
    }

    /**
     * Dispatches on the button tag strings set in refreshUi; unknown tags do nothing. Cases that
     * read mOrderDetailsInfoBean without a check rely on tags existing only after details have
     * loaded.
     */
    private void jumpActivity(Object obj) {
        Bundle bundle;
        switch (obj.toString()) {
            case "order_button_status_to_pay":
                bundle = new Bundle();
                PayParamsBean payParamsBean = new PayParamsBean();
                payParamsBean.setType("1");
                payParamsBean.setOrderNo(mOrderDetailsInfoBean.getOrderNo());
                payParamsBean.paymentNo = mOrderPaymentNo;
                payParamsBean.setBatchPlaceId(mOrderDetailsInfoBean.getBatchPlaceId());
                payParamsBean.setOrderId(mOrderDetailsInfoBean.getOrderId());
                bundle.putParcelable("PARAM_BEAN", payParamsBean);
                //传递给H5
                boolean isPay = "2".equals(mOrderDetailsInfoBean.getCbOrderType());
                bundle.putBoolean("PARAM_TO_H5_QR", isPay);
                bundle.putString("PAGE_FROM", "orderDetail");//跳转到收银台
                startActivity(PayOrderActivity.class, bundle);
                orderReportClick("订单详情付款", "77.a.1");
                break;
            case "order_button_status_look_logistic":
                if (mOrderDetailsInfoBean != null) {
                    bundle = new Bundle();
                    bundle.putString("PARAM_ID", mOrderDetailsInfoBean.getOrderId());
                    startActivity(LogisticsListActivity.class, bundle);
                }
                break;
            case "order_button_status_look_return_money":
                bundle = new Bundle();
                bundle.putString("PARAM_ID", mOrderDetailsInfoBean.getOrderNo());
                // Set so onResume reloads when the after-sale list is closed.
                native2Refund = true;
                startActivity(AfterSaleListActivity.class, bundle);
                break;
            case "order_button_status_apply_return_money":
                orderReportClick("订单详情申请退款", "77.a.3");
                BusinessUtils.showConfirmPopupView(mActivity, getResources().getString(R.string.order_return_money_tips), getResources().getString(R.string.order_return_money_content), new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View v, Object mObject, String mPopupEvent) {
                        switch (mPopupEvent) {
                            case "confirm":
                                if (mOrderDetailsInfoBean == null) {
                                    return;
                                }
                                // The refund hand-off runs only for status 2001; confirming in any
                                // other status just closes the popup.
                                if (mOrderDetailsInfoBean.getOrderStatus().equals("2001")) {
                                    native2Refund = true;
                                    NativeRnUtils.INSTANCE.native2Refund(mOrderDetailsInfoBean.getOrderId(), 1);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case "order_button_status_close_order":
                orderReportClick("订单详情关闭交易", "77.a.2");
                BusinessUtils.showConfirmPopupView(mActivity, "", getResources().getString(R.string.orders_close_tips), new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View v, Object mObject, String mPopupEvent) {
                        switch (mPopupEvent) {
                            case "confirm":
                                requestCloseOrderData(mOrderDetailsInfoBean);
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case "order_button_status_confirm_order":
                // Purchase agency orders go through orderCheck first; orderCheckSuccess then
                // either prompts to open the income account or shows the same confirm popup.
                if (mOrderDetailsInfoBean.getPurchaseAgencyOrder() == 1) {
                    getMVVMPresenter().orderCheck(mOrderDetailsInfoBean);
                    return;
                }
                showConfirmOrderPop();
                break;
            default:
                break;
        }
    }

    /**
     * Map from the "mapData" extra; only initView reads it, and only for orderId and
     * orderPaymentNo.
     */
    private HashMap mRnMap;

    /**
     * Posts an event with code 1118489 after a close or confirm succeeds; the payload stays unset.
     */
    private void sendMsgReFreshOrderList() {
        BaseEvent<Boolean> baseEvent = new BaseEvent<>();
        baseEvent.setCode(1118489);
        EventBusUtils.sendEvent(baseEvent);
    }

    /**
     * The pay countdown; startCountTime cancels any previous one first, so at most one runs.
     */
    private CountDownTimer countDownTimer;

    /**
     * Ticks every 1000 ms and rewrites the explanation with the time left. Example: 65000 ms gives
     * about 65 updates, then onFinish reloads the details so the status can re-render.
     */
    public void startCountTime(long time) {
        stopCountTime();
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String string = "请在" + DateTimeUtils.getDayMinuteSecond(millisUntilFinished) + "内完成付款，否则可能会被抢完";
                getViewDataBinding().orderExplain.setText(Html.fromHtml(string));
            }

            @Override
            public void onFinish() {
                // Skips the reload once the screen is finishing or destroyed; onDestroy also
                // cancels the timer.
                if (!isDestroyed() && !isFinishing()) {
                    requestOrderDetailsInfo();
                }
            }
        }.start();
    }

    private void stopCountTime() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Polls pay status only when a payment number exists. interval(0, 1s).take(11) emits 0..10
     * immediately and then once a second, mapped to 10 down to 0 and delivered on the main thread.
     * Each emission sends one check, and the previous subscription is disposed first.
     */
    private void startCountDown() {
        if (!StringUtils.isEmpty(mOrderPaymentNo)) {
            stopCountDown();
            Observable.interval(0, 1L, TimeUnit.SECONDS).take(mTotalTime + 1)
                    //计算时间(10即初始化的倒计时时间，减去0.1 .2..)
                    .map(aLong -> mTotalTime - aLong)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }
    }

    //停止倒计时
    private void stopCountDown() {
        // Disposes only a live subscription and drops the reference, so calling this twice is
        // harmless.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    /**
     * Set in onSubscribe; it is the only handle stopCountDown has to cancel the poll.
     */
    private Disposable mSubscribe;
    /**
     * Poll length in seconds; take(mTotalTime + 1) gives 11 emissions spanning 10 seconds.
     */
    private long mTotalTime = 10;

    @Override
    public void onSubscribe(Disposable d) {
        // Keeps the disposable so a pay success, an error, completion or onDestroy can stop the
        // interval early.
        this.mSubscribe = d;
        Logs.logError(TAG, d.toString());
    }

    @Override
    public void onNext(Long aLong) {
        Logs.logError(TAG, "onNext-->>" + aLong);
        // The mapped countdown value is only logged; every tick sends the same pay status request.
        requestCheckPayData();
    }

    @Override
    public void onError(Throwable e) {
        Logs.logError(TAG, "onError-->>" + e.getMessage());
        // Stops the poll on a stream error, so no further pay checks are sent.
        stopCountDown();
    }

    @Override
    public void onComplete() {
        Logs.logError(TAG, "onComplete");
        stopCountDown();
    }

    /**
     * 检查文件存储权限
     */
    @Override
    @AfterPermissionGranted(105)
    public void checkStorage() {
        // Shows an explanation bar when storage is missing, then continues only if the permission
        // helper reports the storage group granted for request code 105. EasyPermissions calls
        // this method again after that code is granted.
        if (!EasyPermissions.hasPermissions(mActivity, ManifestPermission.getGroupSTORAGE())) {
            BusinessUtils.showCookieBar(mActivity, "文件权限使用说明", "用于上传文件联系客服场景");
        }
        if (getPermissionApply().hasPermissions(105, ManifestPermission.getGroupSTORAGE())) {
            Logs.logPint("权限申请成功++++++++++++++++++++++++++++");
            // Attaches the payment number to the bean before sending it, if details have loaded.
            if (mOrderDetailsInfoBean != null) {
                mOrderDetailsInfoBean.setOrderPaymentNo(mOrderPaymentNo);
            }
            // Sends the order info to the contact flow; the bean may still be null here.
            BusinessUtils.sendGoodsOrOrderGoodsInfo(mActivity, null, mOrderDetailsInfoBean, null);
        } else {
            Logs.logPint("权限获取失败++++++++++++++++++++++++++++");
        }
    }

    /**
     * The copy action copies the order number as displayed, not the bean field. The three buttons
     * forward their tag, and an untagged button, never configured by refreshUi, does nothing.
     */
    @Override
    public void onClick(View v) {
        Object obj;
        int id = v.getId();
        if (id == R.id.tv_copy_order_no) {
            String orderNoString = getViewDataBinding().orderNo.getText().toString();
            StringUtils.copyData(mActivity, orderNoString);
        } else if (id == R.id.btn_status_01) {
            obj = v.getTag();
            if (obj == null) {
                return;
            }
            jumpActivity(obj);
        } else if (id == R.id.btn_status_02) {
            obj = v.getTag();
            if (obj == null) {
                return;
            }
            jumpActivity(obj);
        } else if (id == R.id.btn_look_return_money) {
            obj = v.getTag();
            if (obj == null) {
                return;
            }
            jumpActivity(obj);
        } else if (id == R.id.tv_contact) {
            // Contact sends the order info directly, without going through checkStorage.
            BusinessUtils.sendGoodsOrOrderGoodsInfo(mActivity, null, mOrderDetailsInfoBean, null);
        }
    }

    /**
     * Only SKU rows respond, and only when a spu or cspu id exists; it opens goods details and
     * then reports the click.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter.getData().get(position) instanceof CommonOrderItemGoodsSkuBean) {
            CommonOrderItemGoodsSkuBean orderSkusBean = (CommonOrderItemGoodsSkuBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            String spuId = orderSkusBean.getSpuId();
            String cSpuId = orderSkusBean.getCspuId();
            if (!StringUtils.isEmpty(spuId) || !StringUtils.isEmpty(cSpuId)) {
                bundle.putString("PARAM_SPU_ID", spuId);
                bundle.putString("PARAM_C_SPU_ID", cSpuId);
                bundle.putString("GOODS_DETAIL_FROM", "orderDetail");
                BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);

                //EC->数仓规划埋点 (订单详情商品点击)
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "订单详情页商品点击");
                jsonObject.addProperty("spu_id", spuId);
                jsonObject.addProperty("sku_name", orderSkusBean.getSkuName());
                jsonObject.addProperty("cspu_id", cSpuId);
                jsonObject.addProperty("intl_code", orderSkusBean.getInternationalCode());
                jsonObject.addProperty("sku_id", orderSkusBean.getSkuId());
                jsonObject.addProperty("sku_code", orderSkusBean.getSkuCode());
                ReportDataUtil.reportClick("", "77.c.1", jsonObject);
            }
        }
    }

    /**
     * Handles buttons inside rows. Apply-refund and view-refund sit in SKU rows, so the dataList
     * cast matches; the licence icon sits in the title row; the question entry checks for an open
     * work order first.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.btn_apply_return_money) {
            CommonOrderItemGoodsSkuBean orderSkusBean = (CommonOrderItemGoodsSkuBean) dataList.get(position);
            // The row button's tag picks between the apply-refund popup and the after-sale list;
            // any other tag does nothing.
            if (view.getTag() != null && view.getTag().equals("order_button_status_apply_return_money")) {
                BusinessUtils.showConfirmPopupView(mActivity, getResources().getString(R.string.order_return_money_tips)
                        , getResources().getString(R.string.order_return_money_content), new OnPopupWindowListener() {
                            @Override
                            public void onPopupWindowResult(View v, Object mObject, String mPopupEvent) {
                                switch (mPopupEvent) {
                                    case "confirm":
                                        ArrayList<OrderLineApplyRefundParamsBean> orderLineApplyRefundParamsBeans = new ArrayList<>();
                                        OrderLineApplyRefundParamsBean orderLineApplyRefundParamsBean = new OrderLineApplyRefundParamsBean();
                                        orderLineApplyRefundParamsBean.setOrderLineId(orderSkusBean.getOrderLineId());
                                        orderLineApplyRefundParamsBeans.add(orderLineApplyRefundParamsBean);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("PARAM_ID", orderSkusBean.getOrderId());
                                        bundle.putString("PARAM_ORDER_STATUS", orderSkusBean.getOrderStatus());
                                        bundle.putParcelableArrayList("PARAM_LIST", orderLineApplyRefundParamsBeans);
                                        bundle.putString("GET_URL", orderSkusBean.getSkuImage());
                                        bundle.putString("GET_TITLE", getViewDataBinding().orderStatus.getText().toString());
                                        bundle.putString("PARAM_ORDER_TOTAL_QUANTITY", orderSkusBean.getTotalQuantity());
                                        bundle.putString("PARAM_ORDER_LINE_ID", orderSkusBean.getOrderLineId());
                                        bundle.putString("PARAM_SKU_ID", orderSkusBean.getSkuId());
                                        startActivity(ApplyAfterSaleTypeActivity.class, bundle);
                                        // Set after startActivity, which is fine because onResume
                                        // runs only after returning.
                                        native2Refund = true;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            } else if (view.getTag() != null && view.getTag().equals("order_button_status_look_return_money")) {
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_ID", orderSkusBean.getOrderNo());
                startActivity(AfterSaleListActivity.class, bundle);
                native2Refund = true;
            }
        } else if (id == R.id.iv_licence) {
            CommonOrderItemTitleBean bean = (CommonOrderItemTitleBean) adapter.getData().get(position);
            Long companyId = bean.sellerId;
            Bundle bundle = new Bundle();
            // Appends sellerId to the seller info URL as given; PARAM_TYPE is left empty.
            bundle.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + companyId);
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(mActivity, bundle);
        } else if (id == R.id.tv_reverse_question) {
            /**
             * 售后问题跳转工单页面
             */
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("orderNo", mOrderDetailsInfoBean.getOrderNo());
            // Reads the order number from the loaded bean; the result goes to
            // isExistProcessingWorkOrderSuccess.
            getMVVMPresenter().isExistProcessingWorkOrder(params);
        }
    }

    @Override
    public void onOrderDetailsSuccess(OrderDetailsInfoBean response) {
        hideLoading();
        mOrderDetailsInfoBean = response;
        refreshUi(response);
    }

    @Override
    public void onOrderDetailsError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onCloseOrderSuccess(Response response) {
        hideLoading();
        // A response can arrive without failing and still be unsuccessful; in that case only its
        // message is shown, with no reload.
        if (response.isSuccess()) {
            sendMsgReFreshOrderList();
            requestOrderDetailsInfo();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onCloseOrderError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onConfirmOrderSuccess(Response response) {
        hideLoading();
        if (response.isSuccess()) {
            // Broadcasts 1118489, then reloads, so the screen shows the post-confirm status.
            sendMsgReFreshOrderList();
            requestOrderDetailsInfo();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onConfirmOrderError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onReverseSwitchSuccess(Response response) {
        // parseBoolean yields true only for "true" in any case; any other text gives false. The
        // details request is sent in both cases.
        isReverseSwitch = Boolean.parseBoolean(response.getData().toString());
        requestOrderDetailsInfo();
    }

    @Override
    public void onCheckPaySuccess(Response response) {
        // Acts only on a successful response whose data is "true": it optionally posts the QR_WEB
        // event, reloads the details and stops the poll.
        if (response.isSuccess() && Boolean.parseBoolean(response.getData().toString())) {
            if ("QR_WEB".equals(mFrom)) {
                BaseEvent baseEvent = new BaseEvent();
                // The event carries only codeString, set to mFrom, which is "QR_WEB" here.
                baseEvent.codeString = mFrom;
                EventBusUtils.sendEvent(baseEvent);
            }
            requestOrderDetailsInfo();
            stopCountDown();
        }
    }

    @Override
    public void onCheckPayError(Object code, String msg) {
        // Any pay check error stops polling, and it closes the screen when a source page was
        // given.
        stopCountDown();
        if (!TextUtils.isEmpty(mFrom)) {
            finish();
        }
    }

    @Override
    public void orderCheckSuccess(Response<Boolean> response, OrderDetailsInfoBean orderDetailsInfoBean) {
        // Only a true result blocks with the account prompt; false or null goes straight to the
        // confirm-receipt popup.
        Boolean aBoolean = response.getData();
        if (aBoolean != null && aBoolean) {
            BusinessUtils.baseConfirmPopupView(mActivity, "未开通收益账户", "您未开通收益账户，请在订单确认收货前开通，否则加价分享的收益无效。",
                    "关闭", "去开通", new OnPopupWindowListener() {
                        @Override
                        public void onPopupWindowResult(View v, Object mObject, String mPopupEvent) {
                            switch (mPopupEvent) {
                                case "confirm":
                                    // Confirm opens the wallet; any other popup result just closes
                                    // the prompt.
                                    NativeRnUtils.INSTANCE.native2Wallet();
                                    break;
                            }
                        }
                    });
            return;
        }
        showConfirmOrderPop();
    }

    @Override
    public void isExistProcessingWorkOrderSuccess(ReverseQuestionVO reverseQuestionVO) {

        // The flag picks the title, message and button texts, and decides whether confirming goes
        // anywhere.
        boolean isExistProcessingWorkOrder = reverseQuestionVO.isExistProcessingWorkOrder();

        // setPrimaryColor is a static XPopup setting, so it also colours later XPopup dialogs.
        XPopup.setPrimaryColor(mActivity.getResources().getColor(R.color.color_656EFE));
        new XPopup.Builder(mActivity)
                .asConfirm(
                        getResources().getString(isExistProcessingWorkOrder ? R.string.text_has_submit_problem : R.string.text_contact_merchant_after_sales)
                        , getResources().getString(isExistProcessingWorkOrder ? R.string.text_merchant_after_sales_tips1 : R.string.text_merchant_after_sales_tips2),
                        null,
                        getResources().getString(isExistProcessingWorkOrder ? R.string.text_know : R.string.text_submit_problem),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // With an open work order, the button only dismisses the popup;
                                // otherwise it opens ReverseQuestionActivity with the order
                                // number.
                                if (isExistProcessingWorkOrder) return;
                                Bundle bundle = new Bundle();
                                bundle.putString("PARAM_ID", mOrderDetailsInfoBean.getOrderNo());
                                ARouterUtils.build(mActivity, "/orderDetails/activities/ReverseQuestionActivity", bundle);
                            }
                        }, null, true)
                .show();
    }

    @Override
    public void isExistProcessingWorkOrderError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onReceiveEventMain(final BaseEvent event) {
        // The base handling runs first; code 1118529 then triggers a full reload.
        super.onReceiveEventMain(event);
        if (event.getCode() == 1118529) {
            requestOrderDetailsInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Stops both timers so no tick, pay check or reload runs after destruction.
        super.onDestroy();
        stopCountDown();
        stopCountTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each refund trip causes exactly one reload.
        if (native2Refund) {
            native2Refund = false;
            requestOrderDetailsInfo();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 订单详情点击埋点
     */
    private void orderReportClick(String title, String spm_id) {
        // Builds the click report from the loaded bean and the current status text; its callers
        // are tag-driven, so details exist.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("order_No", mOrderDetailsInfoBean.getOrderNo());
        jsonObject.addProperty("order_id", mOrderDetailsInfoBean.getOrderId());
        jsonObject.addProperty("order_status", getViewDataBinding().orderStatus.getText().toString());
        ReportDataUtil.reportClick("order detail", spm_id, jsonObject);
    }

    private void showConfirmOrderPop() {
        // Confirming sends the confirm request with the current bean; onConfirmOrderSuccess
        // broadcasts and reloads.
        BusinessUtils.baseConfirmPopupView(mActivity, getResources().getString(R.string.order_btn_status_type_confirm_receiver),
                getResources().getString(R.string.order_confirm_receiver_tip),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.confirm),
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View v, Object mObject, String mPopupEvent) {
                        switch (mPopupEvent) {
                            case "confirm":
                                requestConfirmOrderData(mOrderDetailsInfoBean);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
