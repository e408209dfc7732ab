/*
 * Runs the order confirmation screen. It loads the buyer's address, has the presenter settle the
 * order, rebuilds the adapter rows from the result, and then submits the order and opens the
 * payment screen. initView requests the address, and that callback calls requestConfirmData. Both
 * settle callbacks pass through updateOrderConfirmManagerUi into refreshSkuListUi, which also
 * rewrites paramsList and logisticsCompanyReqList for the next settle. Coupon, logistics and
 * price-raise changes each lead to another settle. Async settles and submits are polled once a
 * second through mDGHandler until a millisecond budget runs out, and bonded orders go to
 * CustomsInformationActivity instead of being submitted here.
 */
package com.library.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.OrderAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.CommonBottomBean;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmCouponBean;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.confirmorder.OrderConfirmSkuListBean;
import com.library.ui.bean.confirmorder.OrderConfirmStatisticsBean;
import com.library.ui.bean.confirmorder.SellerCouponApply;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.goodslist.SingleSkuBean;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.bean.orderlist.CommonOrderItemSplitTipBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.databinding.ActivityOrderConfirmBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.OrderConfirmPresenter;
import com.library.ui.mvvm_view.OrderConfirmUiView;
import com.library.ui.popupwindow.CommonBottomPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 功能描述: order confirm activity
 *
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmUiView, OrderConfirmPresenter, ActivityOrderConfirmBinding> implements View.OnClickListener, OrderConfirmUiView, OnItemChildClickListener {
    /**
     * Holds the launch extras read in initView. submitOrder later replaces it with the extras it
     * sends to CustomsInformationActivity.
     */
    private Bundle bundle = new Bundle();
    /**
     * Sent as "from" in every settle and submit request. The value "PDP" also picks the
     * goodsDetails referrer for the page-view report.
     */
    private String mFromSource = "";
    /**
     * Used only as the "products" property of the page-view report, and only when it is non-empty.
     */
    private String products;
    private String mAddressId;
    /**
     * Sent as orderSettlementExtend when settling and as orderExtendMap when submitting. Both keys
     * are left out while it is null.
     */
    private HashMap orderSettlementExtend;
    /**
     * Summary row whose coupon layout was tapped last. onCouponMultSuccess reads its orderCoupon
     * to decide whether to pre-check a coupon in the dialog.
     */
    private OrderConfirmListBean mListBean;
    private OrderAdapter mOrderAdapter;
    private XYCouponDialog mCouponDialog;
    /**
     * Remark taken from the mapData launch extra. refreshSkuListUi copies it into every per-order
     * summary row when it is non-empty.
     */
    private String buyerRemark;
    private boolean isBondedOrder = false;//是否保税订单
    /**
     * Sku lines sent as orderSettleItemSkuList. They come from the launch extras at first, are
     * rebuilt by refreshSkuListUi after each settle, and are edited in place by the price-raise
     * event and the logistics picker.
     */
    private ArrayList<OrderConfirmParamsBean> paramsList;
    /**
     * Backing list handed to OrderAdapter in initAdapter. Rows are then added and cleared through
     * the adapter.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    private OrderConfirmAddressBean mOrderConfirmAddressBean;
    /**
     * Per-seller coupon choices from the last settlement that returned a non-empty list.
     * requestConfirmData edits the entry for mSellerId in place, and both submit builders send
     * every entry.
     */
    private List<SellerCouponApply> mCouponApplyList;
    /**
     * Last settlement result. It stays null until a settle succeeds, and is reset to null by the
     * error codes handled in onConfirmOrderError and orderOrderConfirmAsyncError. While it is
     * null, the submit button re-settles instead of submitting.
     */
    private OrderConfirmMangerBean mOrderConfirmMangerBean;
    /**
     * Coupon code already applied to the tapped order. The coupon dialog uses it to pre-check the
     * matching usable coupon.
     */
    private String mCouponCode;
    /**
     * 是否首次进入
     */
    private boolean isFirstCoupon = true;
    /**
     * Seller of the tapped coupon row, kept as a string. requestConfirmData compares it with each
     * coupon entry's scopeId, both as strings.
     */
    private String mSellerId;
    /**
     * True when the tapped row's coupon count view was GONE. A failed coupon query then also
     * triggers a fresh settle.
     */
    private boolean focusCouponVShow;

    /**
     * 异步参数
     */
    private boolean asyncOrder = false;
    /**
     * Set by the first async settle response and lowered by 1000 for each scheduled poll.
     * requestConfirmData resets it to 0 so that a new settle starts with a new budget.
     */
    private long querySettleTotalExpTime = 0L;//查询结算结果总体等待时间
    //提交订单轮询
    private long submitTotalExpTime = 0L;//提交订单总体等待时间
    /**
     * Main-thread handler for three kinds of delayed message: 0 re-settles, 1 polls the settle
     * result and 2 polls the submit result. Every sender clears the queue before sending, so at
     * most one message is pending at a time.
     */
    private Handler mDGHandler;
    /**
     * Overwritten for each order in refreshSkuListUi, so it holds the last order's flag. When it
     * is true, both submit builders send only the first order.
     */
    private Boolean isCombinationSkuOrder;
    /**
     * One map per order that pairs logisticsCompanyCode with virtualOrderNo. It is rebuilt on each
     * settle, sent with the next settle, and edited by the logistics picker.
     */
    private List<Map<String, String>> logisticsCompanyReqList;

    @Override
    public OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_confirm;
    }

    /**
     * Reads the launch input, sets up the views, then starts the request chain. The address
     * callback calls requestConfirmData, so asyncOrder has to be read from the buyer config before
     * the address request goes out.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Only the source is restored from saved state. The sku list, extension map and remark are
        // not read on this path.
        if (savedInstanceState != null) {
            this.mFromSource = savedInstanceState.getString("PARAM_SOURCE");
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                bundle = getIntent().getExtras();
                paramsList = bundle.getParcelableArrayList("PARAM_LIST");
                mFromSource = bundle.getString("PARAM_SOURCE", "");
                products = bundle.getString("products");
                orderSettlementExtend = (HashMap) bundle.getSerializable("orderSettlementExtend");
            }
            // A "mapData" extra, when present, overrides the values read above with those from its
            // nested "params" map. This includes the source, the sku list and the optional
            // extension map and remark.
            Map map = (Map) getIntent().getSerializableExtra("mapData");
            if (map != null) {
                Map params = (Map<String, ArrayList>) map.get("params");
                mFromSource = (String) params.get("from");
                paramsList = (ArrayList) params.get("orderSettleItemSkuList");
                if (params.containsKey("orderSettlementExtend")) {
                    orderSettlementExtend = (HashMap) params.get("orderSettlementExtend");
                }

                if (params.containsKey("buyerRemark")) {
                    buyerRemark = (String) params.get("buyerRemark");
                }

            }

        }

        // The handler must exist before any callback can schedule a poll or a delayed re-settle.
        initHandler();

        initToolBar();
        initWidget();
        initAdapter();
        // When no buyer config is loaded, asyncOrder stays false and both settle and submit use
        // the synchronous presenter calls.
        BuyerConfigRes buyerConfigRes = BaseAppLoader.getInstance().buyerConfigRes;
        if (buyerConfigRes != null) {
            asyncOrder = buyerConfigRes.isAsyncOrder();
        }
        requestUserAddressData();
        BaseAppLoader.getInstance().setReferUrl("orderConfirm");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "确认订单");
        if (!TextUtils.isEmpty(products)) {
            jsonObject.addProperty("products", products);
        }
        // Launches from "PDP" are reported with the goodsDetails referrer; all other launches use
        // purchaseCart.
        ReportDataUtil.reportPageView("orderConfirm", "8..", "PDP".equals(mFromSource) ? "goodsDetails" : "purchaseCart", jsonObject);
        initCouponDialog();
        queryBuyerInfo();

    }

    /**
     * Builds the handler that turns delayed messages into presenter calls. The settle and submit
     * polls read their token map, token and expiry back from the message bundle.
     */
    private void initHandler() {
        mDGHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message that arrives after the screen started closing is ignored, so a poll
                // queued just before finish does nothing.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    // Scheduled by the price-raise event. It re-settles with the updated
                    // paramsList and without a coupon change.
                    case 0:
                        // 请求确认订单详情
                        requestConfirmData(null);

                        break;

                    // Bundle filled by requestOrderOrderConfirmAsync.
                    case 1:
                        // 查询是否结单成功
                        Bundle bundle = msg.getData();

                        TreeMap sellMap = (TreeMap) bundle.getSerializable("sellMap");
                        String token = bundle.getString("accessToken");
                        long exp = bundle.getLong("expTime");
                        getMVVMPresenter().requestOrderOrderConfirmAsync(sellMap, token, exp);
                        break;

                    // Bundle filled by queryResultBySubmitAsync, whose expTime is already capped
                    // at 30000.
                    case 2:
                        Bundle submitBundle = msg.getData();
                        TreeMap submitMap = (TreeMap) submitBundle.getSerializable("sellMap");
                        String submitToken = submitBundle.getString("accessToken");
                        long submitExp = submitBundle.getLong("expTime");
                        getMVVMPresenter().queryResultBySubmitAsync(submitMap, submitToken, submitExp);

                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Tapping a coupon's check icon closes the dialog and re-settles with that coupon.
     * requestConfirmData then applies the coupon to the seller held in mSellerId.
     */
    private void initCouponDialog() {

        mCouponDialog = new XYCouponDialog(this, true);
        mCouponDialog.setOnItemChildClickListener(new XYCouponDialog.OnItemChildClickListener() {
            @Override
            public void onItemClick(View view, CouponBean couponBean, int type) {

                int viewId = view.getId();
                if (viewId == R.id.cou_check_iv) {
                    mCouponDialog.dismiss();
                    requestConfirmData(couponBean);
                }
            }
        });

    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.order_confirm_title));
        // Color 0 is fully transparent, so the layout behind the toolbar shows through.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(0);
    }

    private void initWidget() {
        getViewDataBinding().submitOrder.setOnClickListener(this);
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerViewLayout.recyclerView);

        mOrderAdapter = new OrderAdapter(dataList, 1);
        mOrderAdapter.setActivityType("ADDRESS_TYPE_CONFIRM_ORDER");
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(mOrderAdapter);
        // Child clicks go to onItemChildClick, which dispatches on the row's view type.
        mOrderAdapter.setOnItemChildClickListener(this);
    }

    private void queryBuyerInfo() {
        // The presenter query runs only when UserInfoUtils returns an empty value.
        if (TextUtils.isEmpty(UserInfoUtils.getSpecialKing())) {
            getMVVMPresenter().queryBuyerInfo();
        }
    }

    /**
     * 功能描述: 请求确认订单数据
     */
    private void requestConfirmData(final CouponBean couponBean) {
        // In sync mode the loading dialog is hidden by onConfirmOrderSuccess or
        // onConfirmOrderError. In async mode it is hidden by buyerOrderAsyncError, the async
        // success, or the async error branches that stop polling.
        showLoading(DialogType.NORMAL_LOADING);

        TreeMap<String, Object> requestParams = new TreeMap<>();
        Map<String, Object> reqVo = new HashMap();
        requestParams.put("from", mFromSource);
        // Uses paramsList as refreshSkuListUi last rebuilt it, including any price-raise amounts
        // set by events since then.
        requestParams.put("orderSettleItemSkuList", paramsList);
        if (orderSettlementExtend != null) {
            requestParams.put("orderSettlementExtend", orderSettlementExtend);
        }
        // Present only after a settlement has produced per-order logistics choices.
        if (logisticsCompanyReqList != null) {
            requestParams.put("logisticsCompanyReqList", logisticsCompanyReqList);
        }

        if (mOrderConfirmAddressBean != null) {
            reqVo.put("addressId", mAddressId);
            reqVo.put("area", mOrderConfirmAddressBean.getArea());
            reqVo.put("areaId", mOrderConfirmAddressBean.getAreaId());
            reqVo.put("city", mOrderConfirmAddressBean.getCity());
            reqVo.put("cityId", mOrderConfirmAddressBean.getCityId());
            reqVo.put("detailAddress", mOrderConfirmAddressBean.getDetailAddress());
            reqVo.put("province", mOrderConfirmAddressBean.getProvince());
            reqVo.put("provinceId", mOrderConfirmAddressBean.getProvinceId());
            reqVo.put("receiverMobile", mOrderConfirmAddressBean.getPhone());
            reqVo.put("receiverName", mOrderConfirmAddressBean.getConsignee());
        }
        // receiverInfoReqVo is always sent. Without an address bean it is an empty map.
        requestParams.put("receiverInfoReqVo", reqVo);
        // Coupon info is sent only when a coupon was picked in the dialog. A plain re-settle with
        // null leaves out couponApplyInfo entirely.
        if (couponBean != null) {
            ArrayList arrayList = new ArrayList();
            if (mCouponApplyList != null && mCouponApplyList.size() > 0) {
                for (int i = 0; i < mCouponApplyList.size(); i++) {
                    SellerCouponApply sellerCouponApply = mCouponApplyList.get(i);
                    // The tapped seller is matched by comparing string forms, so a numeric scopeId
                    // equals the string mSellerId. The entry is changed in place inside
                    // mCouponApplyList, so the choice also reaches a later submit: applyType 2 for
                    // a checked coupon and 3 for an unchecked one.
                    if (!TextUtils.isEmpty(mSellerId) && ((mSellerId + "").equals(sellerCouponApply.getScopeId() + ""))) {
                        sellerCouponApply.setApplyType(couponBean.isChecked() ? 2 : 3);
                        sellerCouponApply.setCouponScopeType(couponBean.getCouponScopeType());
                        sellerCouponApply.setReceivedCouponCode(couponBean.getReceivedCouponCode());
                    }
                    // Every entry is sent, including those of other sellers, so their current
                    // choices are kept in the new settlement.
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("applyType", sellerCouponApply.getApplyType());
                    map.put("couponScopeType", sellerCouponApply.getCouponScopeType());
                    map.put("receivedCouponCode", sellerCouponApply.getReceivedCouponCode());
                    map.put("scopeId", sellerCouponApply.getScopeId());
                    arrayList.add(map);
                }
            }
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("sellerCouponApply", arrayList);
            requestParams.put("couponApplyInfo", map);
        }

        // Async mode returns a token that is polled later. The budget is reset here so that
        // buyerOrderAsync takes its value from this request's response.
        if (asyncOrder) {
            querySettleTotalExpTime = 0;
            getMVVMPresenter().buyerOrderAsync(requestParams);
        } else {
            getMVVMPresenter().requestConfirmOrder(requestParams);
        }
    }

    /**
     * 功能描述: 确认提交订单
     */
    private void requestSubmitOrderData() {
        // The loading dialog stays up until a submit callback hides it.
        showLoading();

        TreeMap<String, Object> requestParams = new TreeMap<>();
        // Remark strings are collected in row order. The i-th string becomes the remark of the
        // i-th order in the settlement.
        List arrayList = new ArrayList<>();
        // The last row is always the statistics row (type 8), so stopping one short skips no
        // remark row. The i-th remark row is given to the i-th order.
        for (int i = 0; i < mOrderAdapter.getData().size() - 1; i++) {
            if (mOrderAdapter.getItemViewType(i) == 5) {
                // The live EditText is read when the row's view is available. Otherwise the remark
                // already stored on the row's bean is used.
                View itemView = mOrderAdapter.getViewByPosition(i, R.id.edit_remark);
                if (itemView instanceof EditText) {
                    arrayList.add("" + ((EditText) itemView).getText().toString());
                } else {
                    Object item = mOrderAdapter.getData().get(i);
                    arrayList.add(item instanceof OrderConfirmListBean ? ((OrderConfirmListBean) item).buyerRemark : "");
                }
            }
        }
        requestParams.put("from", mFromSource);
        List<OrderConfirmListBean> mOrderList = mOrderConfirmMangerBean.getOrderList();
        if (mOrderConfirmMangerBean != null && mOrderList != null) {
            for (int i = 0; i < mOrderList.size(); i++) {
                OrderConfirmListBean bean = mOrderList.get(i);
                // Orders beyond the number of remark rows keep the remark already on their bean.
                if (arrayList.size() - 1 >= i) {
                    bean.buyerRemark = (String) arrayList.get(i);
                }
                					List<OrderConfirmSkuListBean> tempList = new ArrayList<>();
                					List<OrderConfirmSkuListBean> list2 = bean.getOrderSkuList();
                					//为了兼容，需要数据处理并且数据突然变成单品
                					Boolean combinationSkuOrder = bean.getCombinationSkuOrder();
                					// For a combination order, only the first sku's combination
                					// sku is sent, as a single line with its sku id, item id and
                					// quantity. Other orders send their sku rows unchanged.
                					if (combinationSkuOrder != null && combinationSkuOrder) {//套餐商品
                						OrderConfirmSkuListBean conformSku = new OrderConfirmSkuListBean();
                						SingleSkuBean skuBean = list2.get(0).getCombinationSku();
                						conformSku.setSkuId(skuBean.getSkuId());
                						conformSku.setItemId(skuBean.getItemId());
                						conformSku.setQuantity(skuBean.getQuantity());
                						tempList.add(conformSku);
                					} else {//单品
                						tempList.addAll(list2);
                					}


                // Copies into the fields the submit request carries: the sku lines built above and
                // the receiver info returned by the settlement.
                bean.orderSettleItemSkuList=tempList;
                bean.receiverInfoReqVo=bean.receiverInfoVo;
            }

					// 套餐商品只有一个商品可以提交订单
					List<OrderConfirmListBean> submitList = new ArrayList<>();
					OrderConfirmListBean bean = mOrderList.get(0);
					submitList.add(bean);
					// isCombinationSkuOrder holds the last order's flag. When it is true, only the
					// first order is submitted.
					requestParams.put("orderList", isCombinationSkuOrder != null && isCombinationSkuOrder ? submitList : mOrderList);
			}

        // The settlement's order token is passed on only when it is non-empty.
        if (mOrderConfirmMangerBean != null && !StringUtils.isEmpty(mOrderConfirmMangerBean.getOrderToken())) {
            requestParams.put("orderToken", mOrderConfirmMangerBean.getOrderToken());
        }
        ArrayList tempList = new ArrayList();
        if (mCouponApplyList != null && mCouponApplyList.size() > 0) {
            for (int i = 0; i < mCouponApplyList.size(); i++) {
                SellerCouponApply sellerCouponApply = mCouponApplyList.get(i);
                TreeMap<String, Object> map = new TreeMap<>();
                // applyType 1 from the settlement is sent as 2. Other values pass through
                // unchanged, such as the 3 set for an unchecked coupon.
                map.put("applyType", sellerCouponApply.getApplyType() == 1 ? 2 : sellerCouponApply.getApplyType());
                map.put("couponScopeType", sellerCouponApply.getCouponScopeType());
                map.put("receivedCouponCode", sellerCouponApply.getReceivedCouponCode());
                map.put("scopeId", sellerCouponApply.getScopeId());
                tempList.add(map);
            }
        }

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("sellerCouponApply", tempList);
        requestParams.put("couponApplyInfo", map);
        requestParams.put("platformSource", "Android");
        if (orderSettlementExtend != null) {
            requestParams.put("orderExtendMap", orderSettlementExtend);
         }
        // An async submit returns a token that submitOrderAsync polls. A sync submit answers
        // through onSubmitOrderSuccess or onSubmitOrderError.
        if (asyncOrder) {
            getMVVMPresenter().requestSubmitOrderAsync(requestParams);
        } else {
            getMVVMPresenter().requestSubmitOrder(requestParams);
        }
        // Disabled to block a second submit. It is enabled again by onSubmitOrderError and by the
        // terminal branch of onSubmitOrderAsyncError. On success the screen closes instead.
        getViewDataBinding().submitOrder.setEnabled(false);
    }

    /**
     * Builds the same submit parameters as requestSubmitOrderData, plus orderAmount set to the
     * settlement's payableAmount. It returns the map instead of sending it, and submitOrder passes
     * it to CustomsInformationActivity for bonded orders. It scans every row, tests each bean's
     * own item type, and neither shows loading nor disables the button.
     */
    private TreeMap<String, Object> getRequestSubmitOrderMap() {

        TreeMap<String, Object> requestParams = new TreeMap<>();
        List arrayList = new ArrayList<>();
        for (int i = 0; i < mOrderAdapter.getData().size(); i++) {
            if (mOrderAdapter.getData().get(i).getItemType() == 5) {
                View itemView = mOrderAdapter.getViewByPosition(i, R.id.edit_remark);
                if (itemView instanceof EditText) {
                    arrayList.add("" + ((EditText) itemView).getText().toString());
                } else {
                    Object item = mOrderAdapter.getData().get(i);
                    arrayList.add(item instanceof OrderConfirmListBean ? ((OrderConfirmListBean) item).buyerRemark : "");
                }
            }
        }
        requestParams.put("from", mFromSource);

        // Expects a settlement to be present. submitOrder is reached only after onClick has
        // checked that mOrderConfirmMangerBean is not null.
        List<OrderConfirmListBean> mOrderList = mOrderConfirmMangerBean.getOrderList();

        for (int i = 0; i < mOrderList.size(); i++) {
            OrderConfirmListBean bean = mOrderList.get(i);
            if (arrayList.size() - 1 >= i) {
                bean.buyerRemark = (String) arrayList.get(i);
            }
            List<OrderConfirmSkuListBean> tempList = new ArrayList<>();
            List<OrderConfirmSkuListBean> list2 = bean.getOrderSkuList();
            //为了兼容，需要数据处理并且数据突然变成单品
            Boolean combinationSkuOrder = bean.getCombinationSkuOrder();
            if (combinationSkuOrder != null && combinationSkuOrder) {//套餐商品
                OrderConfirmSkuListBean conformSku = new OrderConfirmSkuListBean();
                SingleSkuBean skuBean = list2.get(0).getCombinationSku();
                conformSku.setSkuId(skuBean.getSkuId());
                conformSku.setItemId(skuBean.getItemId());
                conformSku.setQuantity(skuBean.getQuantity());
                tempList.add(conformSku);
            } else {//单品
                tempList.addAll(list2);
            }

            bean.orderSettleItemSkuList=tempList;
            bean.receiverInfoReqVo=bean.receiverInfoVo;
        }

        // 套餐商品只有一个商品可以提交订单
        List<OrderConfirmListBean> submitList = new ArrayList<>();
        OrderConfirmListBean bean = mOrderList.get(0);
        submitList.add(bean);
        requestParams.put("orderList", isCombinationSkuOrder != null && isCombinationSkuOrder ? submitList : mOrderList);


        if (!StringUtils.isEmpty(mOrderConfirmMangerBean.getOrderToken())) {
            requestParams.put("orderToken", mOrderConfirmMangerBean.getOrderToken());
        }
        ArrayList tempList = new ArrayList();
        if (mCouponApplyList != null && mCouponApplyList.size() > 0) {
            for (int i = 0; i < mCouponApplyList.size(); i++) {
                SellerCouponApply sellerCouponApply = mCouponApplyList.get(i);
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("applyType", sellerCouponApply.getApplyType() == 1 ? 2 : sellerCouponApply.getApplyType());
                map.put("couponScopeType", sellerCouponApply.getCouponScopeType());
                map.put("receivedCouponCode", sellerCouponApply.getReceivedCouponCode());
                map.put("scopeId", sellerCouponApply.getScopeId());
                tempList.add(map);
            }
        }
        String payableAmount = mOrderConfirmMangerBean.payableAmount;
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("sellerCouponApply", tempList);
        requestParams.put("couponApplyInfo", map);
        requestParams.put("platformSource", "Android");
        requestParams.put("orderAmount", payableAmount);
        if (orderSettlementExtend != null) {
            requestParams.put("orderExtendMap", orderSettlementExtend);
        }
        return requestParams;

    }


    /**
     * 功能描述:  获取用户地址列表
     */
    private void requestUserAddressData() {
        // addressId is sent only when one is known, either from a previous address response or
        // from the address pages' result in onActivityResult.
        TreeMap<String, Object> requestParams = new TreeMap<>();
        if (!StringUtils.isEmpty(mAddressId)) {
            requestParams.put("addressId", StringUtils.formatString(mAddressId, ""));
        }
        getMVVMPresenter().requestBuyerOrderAddress(requestParams);
    }

    /**
     * 功能描述:初始化地址
     *
     */
    private void initAddress() {
        // Prompt shown when submit is tapped without a usable address. Its confirm button opens
        // the add-address page.
        ConfirmPopupView popupView = new ConfirmPopupView(mActivity, R.layout.popup_center_confirm);
        popupView.getCancelTextView().setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
        popupView.getConfirmTextView().setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
        popupView.setTitleContent("", "您还没有收货地址，请点击添加。", "");
        popupView.setCancelText("关闭");
        popupView.setConfirmText("添加");
        popupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startJumpAddress("ADDRESS_TYPE_ADD");
            }
        }, null);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(popupView)
                .show();
    }

    /**
     * Rebuilds every adapter row from a settlement in this order: an optional batch-split tip
     * (type 9), the address (7), then for each order a shop title (1), its sku rows, a summary row
     * (5) and a line row (3), and last the totals row (8). For example, two named orders with 3
     * and 1 skus and no tip give 12 rows, with summaries at positions 5 and 9 and totals at 11.
     */
    private void refreshSkuListUi(OrderConfirmMangerBean tempBean) {
        if (mOrderAdapter != null && mOrderAdapter.getData().size() > 0) {
            mOrderAdapter.getData().clear();
        }
        this.mOrderConfirmMangerBean = tempBean;
        // Passed unchanged to each sku row.
        Boolean supportSkuDistribute = tempBean.getSupportSkuDistribute();
        // The tip flag arrives as a string. Only a value that Boolean.parseBoolean reads as true,
        // such as "true" or "TRUE", adds the tip row.
        String splitOrderBatchTips = tempBean.getSplitOrderBatchTips();
        //展示批量下单提示
        if (!TextUtils.isEmpty(splitOrderBatchTips) && Boolean.parseBoolean(splitOrderBatchTips)) {
            CommonOrderItemSplitTipBean splitTipBean = new CommonOrderItemSplitTipBean();
            splitTipBean.setItemType(9);
            mOrderAdapter.addData(splitTipBean);
        }

        // Without an address, an empty placeholder bean still fills the address row.
        if (mOrderConfirmAddressBean == null) {
            OrderConfirmAddressBean addressBean = new OrderConfirmAddressBean();
            addressBean.setItemType(7);
            mOrderAdapter.addData(addressBean);
        } else {
            mOrderConfirmAddressBean.setItemType(7);
            mOrderAdapter.addData(mOrderConfirmAddressBean);
        }

        List<OrderConfirmListBean> orderList = tempBean.getOrderList();
        // The request list is rebuilt from the server's sku rows, so later settlements send what
        // the server returned, including cusRaisePayAmount and the new indexes. paramsList may
        // be created here when missing.
        if (paramsList == null) {
            paramsList = new ArrayList<>();
        }
        paramsList.clear();

        if (orderList != null && orderList.size() > 0) {
            // Recreated on each settle with one entry per order, keyed by virtualOrderNo and
            // starting from the logistics company the server chose.
            logisticsCompanyReqList = new ArrayList<>();
            int shopCountTemp = 0;
            for (int i = 0; i < orderList.size(); i++) {
                final OrderConfirmListBean bean = orderList.get(i);
                Map<String, String> logisticsCompanyReq = new HashMap<>();
                logisticsCompanyReq.put("logisticsCompanyCode", bean.getLogisticsCompanyCode());
                logisticsCompanyReq.put("virtualOrderNo", bean.getVirtualOrderNo());
                logisticsCompanyReqList.add(logisticsCompanyReq);

                // Orders with neither a shop name nor a company name get no title row and do not
                // advance the counter. The titles therefore number only the named orders: 订单 1, 订单
                // 2 and so on.
                if (!StringUtils.isEmpty(bean.getShopName()) || !StringUtils.isEmpty(bean.getCompanyName())) {
                    CommonOrderItemTitleBean titleBean = new CommonOrderItemTitleBean();
                    titleBean.setItemType(1);
                    if (!StringUtils.isEmpty(bean.getShopName())) {
                        titleBean.setShopName(bean.getShopName());
                    } else {
                        titleBean.setShopName(bean.getCompanyName());
                    }
                    titleBean.setSellerType(bean.getSellerType());
                    titleBean.sellerId = bean.sellerId;
                    titleBean.setOrderStatus("订单 " + (++shopCountTemp));
                    mOrderAdapter.addData(titleBean);

                }

                List<OrderConfirmSkuListBean> list2 = bean.getOrderSkuList();
                //为了兼容，需要数据处理并且数据突然变成单品
                isCombinationSkuOrder = bean.getCombinationSkuOrder();
                for (OrderConfirmSkuListBean orderConfirmSkuListBean : list2) {
					// The sku row and its paramsList entry share this index, and the price-raise
					// event uses it to find the right line. The value is the current time in
					// milliseconds plus a random offset from 0 to 999.
					long uniqueIndex =System.currentTimeMillis()+ (new Random()).nextInt(1000);
                    orderConfirmSkuListBean.setIndex(uniqueIndex);
                    orderConfirmSkuListBean.setSupportSkuDistribute(supportSkuDistribute);
                    String cusRaisePayAmount = orderConfirmSkuListBean.getCusRaisePayAmount();//加价分销
                    OrderConfirmParamsBean bean1 = new OrderConfirmParamsBean();
                    bean1.setItemId(orderConfirmSkuListBean.getItemId());
                    bean1.setCusRaisePayAmount(cusRaisePayAmount);
                    bean1.setQuantity(orderConfirmSkuListBean.getQuantity());
                    bean1.setSkuId(orderConfirmSkuListBean.getSkuId());
                    bean1.setIndex(uniqueIndex);
                    bean1.setVirtualOrderNo(orderConfirmSkuListBean.getVirtualOrderNo());
                    bean1.setId(orderConfirmSkuListBean.getId());
                    bean1.setSkuBatchNo(orderConfirmSkuListBean.getSkuBatchNo());
                    orderConfirmSkuListBean.setCombinationSkuOrder(isCombinationSkuOrder);
                    orderConfirmSkuListBean.setSellerType(bean.getSellerType());
                    paramsList.add(bean1);
                }
                // The server's own sku beans are added as rows. The adapter and the settlement's
                // order list therefore hold the same objects.
                mOrderAdapter.addData(list2);
                int size = bean.getOrderSkuList().size();
                // Only the last iteration does anything. So each order with at least one sku gets
                // exactly one summary row and one line row after its skus, and an order with an
                // empty sku list gets neither.
                for (int j = 0; j < size; j++) {
                    if (j == size - 1) {
                        OrderConfirmListBean bean1 = new OrderConfirmListBean();
                        bean1.setItemType(5);
                        bean1.setVirtualOrderNo(bean.getVirtualOrderNo());
                        bean1.setShopName(bean.getShopName());
                        bean1.setCompanyName(bean.getCompanyName());
                        bean1.setTaxFee(bean.getTaxFee());
                        bean1.setPayableAmount(bean.getPayableAmount());
                        bean1.setShippingFee(bean.getShippingFee());
                        bean1.setOrderAmount(bean.getOrderAmount());
                        bean1.setOrderSkuList(bean.getOrderSkuList());
                        bean1.orderCoupon = bean.orderCoupon;
                        bean1.sellerId = bean.sellerId;
                        bean1.setLogisticsCompanyName(bean.getLogisticsCompanyName());
                        bean1.setLogisticsCompanyCode(bean.getLogisticsCompanyCode());
                        bean1.setSpecificLogisticsCompanyList(bean.getSpecificLogisticsCompanyList());
                        // The summary row takes its order type from the order's last sku.
                        bean1.setOrderType(bean.getOrderSkuList().get(j).getOrderType());
                        bean1.setCombinationSkuOrder(isCombinationSkuOrder);
                        // The launch remark, when present, is pre-filled into every order's
                        // summary row.
                        if (!TextUtils.isEmpty(buyerRemark)) {
                            bean1.setBuyerRemark(buyerRemark);
                        }
                        mOrderAdapter.addData(bean1);
                        final BaseLineBean lineBean = new BaseLineBean();
                        lineBean.sellerId = bean.sellerId;
                        lineBean.setItemType(3);
                        mOrderAdapter.addData(lineBean);
                    }
                }
            }
        }

        // Defaults to "0" so that parseFloat never gets an empty string when the settlement has no
        // payable amount.
        String payableAmount = "0";
        if (!TextUtils.isEmpty(tempBean.payableAmount)) {
            payableAmount = tempBean.payableAmount;
        }
        getViewDataBinding().goodsTotalPayPrice.setAmount(Float.parseFloat(payableAmount));
        OrderConfirmStatisticsBean goodsCount = new OrderConfirmStatisticsBean();
        goodsCount.setItemType(8);
        String afterTaxAmount = tempBean.getAfterTaxGoodsAmount();
        String goodsAmount = tempBean.getGoodsAmount();
        goodsCount.setAfterTaxGoodsAmount(afterTaxAmount);
        goodsCount.setGoodsAmount(goodsAmount);
        goodsCount.setGoodsTotalCount(" (共" + tempBean.getGoodsTotalCount() + "件)");
        goodsCount.setShippingFee(tempBean.getShippingFee());
        // The coupon total adds each entry's couponAmount except entries with applyType 3, the
        // value requestConfirmData sets for an unchecked coupon. Example: entries of 10 (type 2),
        // 5 (type 3) and 3 (type 1) give 13.
        if (tempBean.couponApplyInfo != null && tempBean.couponApplyInfo.getSellerCouponApply() != null && tempBean.couponApplyInfo.getSellerCouponApply().size() > 0) {
            double totalCouponAmount = 0;
            for (int i = 0; i < tempBean.couponApplyInfo.getSellerCouponApply().size(); i++) {
                SellerCouponApply sellerCouponApply = tempBean.couponApplyInfo.getSellerCouponApply().get(i);
                if (sellerCouponApply != null && sellerCouponApply.getApplyType() != 3) {
                    totalCouponAmount += sellerCouponApply.getCouponAmount();
                }
            }
            goodsCount.setCouponAmount(totalCouponAmount);
        }

        // The totals row shows tax fee and income amount only when a bonded sku row was found.
        isBondedOrder = getIsBondedOrder();
        if (isBondedOrder) {
            String taxFee = tempBean.getTaxFee();
            String incomeAmount = tempBean.incomeAmount;
            goodsCount.setTaxFee(taxFee);
            goodsCount.setIncomeAmount(incomeAmount);
        }
        mOrderAdapter.addData(goodsCount);
    }


    /**
     * 功能描述: 设置提交按钮的样式，按钮始终可点击
     *
     * @param isChoose 有无地址
     */
    private void setBtnStyle(boolean isChoose) {
        // 按钮的背景为蓝色
        getViewDataBinding().submitOrder.setBackgroundResource(R.drawable.common_bg_radius_6_blue);
        // 按钮的文字为白色
        getViewDataBinding().submitOrder.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        // 设置按钮能够被点击
        getViewDataBinding().submitOrder.setClickable(true);
        // Enabling the button here matters because requestSubmitOrderData disables it. Every
        // address response calls this method, whether or not the address is usable.
        getViewDataBinding().submitOrder.setEnabled(true);
    }


    /**
     * 功能描述:  页面跳转
     *
     * @param type 请求给个列表页面的跳转页面
     */
    private void startJumpAddress(String type) {
        // The add-address click is reported before the type is checked. So every call reports it,
        // including list navigation and an empty type.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "添加收货地址");
        ReportDataUtil.reportClick("orderConfirm", "8.a.1", jsonObject);
        Bundle bundle = new Bundle();


        if (StringUtils.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "ADDRESS_TYPE_ADD":
                // 添加新地址
                bundle.putString("PARAM_TYPE", "ADDRESS_TYPE_CONFIRM_ORDER");
                // Both address pages start with request code 200. onActivityResult handles that
                // code by reloading the address with the returned PARAM_ID.
                ARouterUtils.build(mActivity, "/AddressEdit/activities/AddressEditActivity", bundle, 200);
                break;
            case "ADDRESS_TYPE_LIST":
                // 收货地址和选择收货地址
                bundle.putString("PARAM_TYPE", type);
                ARouterUtils.build(mActivity, "/AddressManage/activities/AddressManageActivity", bundle, 200);
                break;
            default:
                break;
        }
    }

    /**
     * @Description 判断是否有保税订单
     */
    private boolean getIsBondedOrder() {
        // Scans sku rows (type 2 rows that hold an OrderConfirmSkuListBean) for orderType "1" or
        // "2". The first match sets isBondedOrder to true and ends the scan, and the method
        // returns the field.
        for (int i = 0; i < mOrderAdapter.getData().size(); i++) {
            if (mOrderAdapter.getData().get(i).getItemType() == 2) {
                if (!(mOrderAdapter.getData().get(i) instanceof OrderConfirmSkuListBean)) {
                    continue;
                }
                OrderConfirmSkuListBean bean = (OrderConfirmSkuListBean) mOrderAdapter.getData().get(i);
                String orderType = bean.getOrderType();
                if ("2".equals(orderType) || "1".equals(orderType)) {
                    isBondedOrder = true;
                    break;
                }
            }
        }
        return isBondedOrder;
    }

    /**
     * 功能描述: 所有的点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Submit is checked in this order. A missing address, or a missing consignee or phone,
        // opens the add-address prompt. A missing settlement starts a new settle instead of
        // submitting. Only after both checks is the order submitted.
        int id = v.getId();
        if (id == R.id.submit_order) {
            // 如果没有地址列表
            if (mOrderConfirmAddressBean == null) {
                initAddress();
                return;
            }

            String consignee = mOrderConfirmAddressBean.getConsignee();
            String phone = mOrderConfirmAddressBean.getPhone();
            if (StringUtils.isEmpty(consignee) || StringUtils.isEmpty(phone)) {
                initAddress();
                return;
            }

            if (null == mOrderConfirmMangerBean) {
                requestConfirmData(null);

                return;
            }

            //提交订单
            submitOrder();

            // The click is reported whenever submitOrder was reached, whether or not it went on to
            // submit.
            reportOrderConfirmClick();


        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {

        // Nothing happens when isDelayClick() returns false.
        if (isDelayClick()) {
            // Bonded orders are not submitted from this screen. Each bonded sku's
            // cusRaisePayAmount is checked against 5000, then the built parameters and the
            // consignee are handed to CustomsInformationActivity.
            if (isBondedOrder) {//是否保税订单
                List<OrderConfirmListBean> mOrderList = mOrderConfirmMangerBean.getOrderList();
                if (mOrderList != null && mOrderList.size() > 0) {
                    for (int i = 0; i < mOrderList.size(); i++) {
                        OrderConfirmListBean bean = mOrderList.get(i);
                        for (int j = 0; j < bean.getOrderSkuList().size(); j++) {
                            OrderConfirmSkuListBean orderConfirmSkuListBean = bean.getOrderSkuList().get(j);
                            if (orderConfirmSkuListBean == null) {
                                continue;
                            }
                            if ("2".equals(orderConfirmSkuListBean.getOrderType()) || "1".equals(orderConfirmSkuListBean.getOrderType())) {
                                String cusRaisePayAmount = orderConfirmSkuListBean.getCusRaisePayAmount();//加价分销
                                // Example: an amount of "5000.5" stops the submit with a toast,
                                // while "5000" passes.
                                if (!TextUtils.isEmpty(cusRaisePayAmount) && Float.parseFloat(cusRaisePayAmount) > 5000) {
                                    showToast("客户支付价应低于5000元");
                                    return;
                                }
                            }
                        }
                    }
                }

                TreeMap<String, Object> requestParams = getRequestSubmitOrderMap();
                String consignee = mOrderConfirmAddressBean.getConsignee();
                // Replaces the launch bundle field with the extras for the customs screen.
                bundle = new Bundle();
                bundle.putString("PARAM_STRING", consignee);
                bundle.putSerializable("PARAM_ID", requestParams);
                bundle.putString("PAGE_FROM", "orderConfirm");
                startActivity(CustomsInformationActivity.class, bundle);
            } else {
                requestSubmitOrderData();
            }

        }

    }

    /**
     * Dispatches on the adapter's view type. Type 1 opens the seller page; type 5 handles tax,
     * delivery and coupon taps on a summary row; type 2 shows the tax or gift tip; type 7 opens
     * the address pages.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        switch (adapter.getItemViewType(position)) {
            case 1:
                if (adapter.getData().get(position) instanceof CommonOrderItemTitleBean) {
                    CommonOrderItemTitleBean bean = (CommonOrderItemTitleBean) adapter.getData().get(position);
                    Long sellerId = bean.sellerId;

                    Bundle bundle = new Bundle();
                    // The seller id is appended directly to the H5 seller URL.
                    bundle.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + sellerId);
                    bundle.putString("PARAM_TYPE", "");
                    BusinessUtils.toH5WebViewActivity(mActivity,bundle);
                }
                break;
            case 5:
                //备注
                if (adapter.getData().get(position) instanceof OrderConfirmListBean) {
                    OrderConfirmListBean bean = (OrderConfirmListBean) adapter.getData().get(position);
                    // The tax detail opens the child screen with source "1". The delivery tap
                    // below uses source "2" when no company list is available.
                    if (id == R.id.rl_tax_item) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PARAM_BEAN", bean);
                        bundle.putString("PARAM_SOURCE", "1");
                        startActivity(OrderConfirmChildActivity.class, bundle);

                    } else if (id == R.id.rl_delivery_layout) {
                        String logisticsCompanyCode = bean.getLogisticsCompanyCode();
                        String virtualOrderNo = bean.getVirtualOrderNo();
                        List<SpecificLogisticsCompanyBean> specificLogisticsCompanyList = bean.getSpecificLogisticsCompanyList();
                        // Without a current company code or a candidate list, the child screen
                        // opens instead of the picker.
                        if (TextUtils.isEmpty(logisticsCompanyCode) ||
                                specificLogisticsCompanyList == null || specificLogisticsCompanyList.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("PARAM_BEAN", bean);
                            bundle.putString("PARAM_SOURCE", "2");
                            startActivity(OrderConfirmChildActivity.class, bundle);
                            return;
                        }

                        showLogisticsPop(specificLogisticsCompanyList, logisticsCompanyCode, virtualOrderNo);
                    } else if (id == R.id.ll_coupon_layout) {
                        //优惠券
                        TreeMap<String, Object> requestParams = new TreeMap<>();
                        List tempList = new ArrayList();
                        // Collects every sku in the settlement whose sellerId matches the tapped
                        // row's seller, compared as strings. skuCode is always sent as 0.
                        if (mOrderConfirmMangerBean != null && mOrderConfirmMangerBean.getOrderList() != null && mOrderConfirmMangerBean.getOrderList().size() > 0) {
                            for (int i = 0; i < mOrderConfirmMangerBean.getOrderList().size(); i++) {
                                OrderConfirmListBean listBean = mOrderConfirmMangerBean.getOrderList().get(i);
                                if (listBean != null && listBean.getOrderSkuList() != null && listBean.getOrderSkuList().size() > 0) {
                                    for (OrderConfirmSkuListBean temp : listBean.getOrderSkuList()) {
                                        if ((temp.getSellerId() + "").equals(bean.sellerId + "")) {
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("itemId", temp.getItemId());
                                            jsonObject.addProperty("sellerId", temp.getSellerId());
                                            jsonObject.addProperty("skuCode", 0);
                                            jsonObject.addProperty("skuId", temp.getSkuId());
                                            jsonObject.addProperty("buyNum", temp.getQuantity());
                                            tempList.add(jsonObject);
                                        }
                                    }


                                }
                            }
                        }

                        // Stored so that onCouponMultSuccess can pre-check the applied coupon.
                        // When the order has no coupon code, the previous mCouponCode is kept.
                        if (bean.orderCoupon != null && !TextUtils.isEmpty(bean.orderCoupon.getReceivedCouponCode())) {
                            mCouponCode = bean.orderCoupon.getReceivedCouponCode();
                        }
                        mSellerId = bean.sellerId + "";
                        mListBean = bean;
                        requestParams.put("skuList", tempList);
                        // Read before the request is sent, so onCouponMultFailed knows whether the
                        // row showed no coupon count.
                        focusCouponVShow = view.findViewById(R.id.coupon_count_tv).getVisibility() == View.GONE;
                        requestMultCouponList(requestParams);
                    }
                }
                break;
            case 2:
                if (id == R.id.tv_tax_tip) {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asConfirm(getResources().getString(R.string.verify_title_tips),
                                    getString(R.string.tax_tip),
                                    null,
                                    getResources().getString(R.string.text_know), null, null, true).show();
                } else if (id == R.id.tv_gift_enable) {
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asConfirm(getResources().getString(R.string.verify_title_tips),
                                    getString(R.string.tip_order_enable_gift),
                                    null,
                                    getResources().getString(R.string.text_know), null, null, true).show();
                }
                break;

            case 7:
                //确认地址
                if (id == R.id.rl_address_layout) {
                    // With a known addressId the list page opens for choosing an address;
                    // otherwise the add page opens.
                    if (!StringUtils.isEmpty(mAddressId)) {
                        startJumpAddress("ADDRESS_TYPE_LIST");
                    } else {
                        startJumpAddress("ADDRESS_TYPE_ADD");
                    }
                }
                break;
        }
    }


    /**
     * Stores the address and keeps its id when it has a consignee or a phone. It then always
     * re-settles, so the settlement uses the current address.
     */
    @Override
    public void onBuyerOrderAddressSuccess(OrderConfirmAddressBean tempBean) {
        mOrderConfirmAddressBean = tempBean;
        if (tempBean != null) {
            String consignee = tempBean.getConsignee();
            String phone = tempBean.getPhone();
            if (!StringUtils.isEmpty(consignee) || !StringUtils.isEmpty(phone)) {
                mAddressId = tempBean.getAddressId();
                setBtnStyle(true);
            } else {
                setBtnStyle(false);
            }
        } else {
            setBtnStyle(false);
        }

        if (mOrderConfirmAddressBean == null) {
            mOrderConfirmAddressBean = new OrderConfirmAddressBean();
        }
        mOrderConfirmAddressBean.setItemType(7);
        // Replaces the row at position 0, or appends the address when the list is empty. The
        // settle that follows rebuilds every row anyway.
        List<MultiItemEntity> mOrderList = mOrderAdapter.getData();
        if (mOrderList != null && !mOrderList.isEmpty()) {
            mOrderAdapter.setData(0, mOrderConfirmAddressBean);
        } else {
            mOrderAdapter.addData(mOrderConfirmAddressBean);
        }
        requestConfirmData(null);

    }

    @Override
    public void onBuyerOrderAddressError(Object errorCode, String desc) {
        showToast(desc);
    }

    /**
     * Sync settle result. The shared update path refreshes coupons and rebuilds the rows.
     */
    @Override
    public void onConfirmOrderSuccess(OrderConfirmMangerBean tempBean) {
        hideLoading();

        updateOrderConfirmManagerUi(tempBean);
    }

    @Override
    public void onConfirmOrderError(Object errorCode, String desc) {
        // These two codes drop the stored settlement, so the next submit tap re-settles instead of
        // submitting.
        if ("301017".equals(errorCode) || "SYS50002".equals(errorCode)) {
            mOrderConfirmMangerBean = null;
        }
        hideLoading();
        showToast(desc);
    }

    /**
     * First response of an async settle. It fixes the poll budget and queries the result once
     * right away.
     */
    @Override
    public void buyerOrderAsync(BuyerOrderAsync tempBean) {
        String accessToken = tempBean.getAccessToken();
        long expTime = tempBean.getExpTime();
        // Only the first response sets the budget, because requestConfirmData resets it to 0.
        // Example: a server expTime of 45000 is capped to 30000.
        if (querySettleTotalExpTime == 0) {
            querySettleTotalExpTime = expTime;
            if (expTime > 3000 * 10) {
                querySettleTotalExpTime = 30000;
            }
        }
        TreeMap<String, Object> sellMap = new TreeMap<>();
        sellMap.put("accessToken", accessToken);
        // The first result query goes out at once. Later queries are scheduled one second apart by
        // requestOrderOrderConfirmAsync.
        getMVVMPresenter().requestOrderOrderConfirmAsync(sellMap, accessToken, expTime);
    }

    @Override
    public void buyerOrderAsyncError(Object errorCode, String desc) {
        hideLoading();
        showToast(desc);
    }

    @Override
    public void orderOrderConfirmAsyncSuccess(OrderConfirmMangerBean tempBean) {
        hideLoading();
        updateOrderConfirmManagerUi(tempBean);
    }

    /**
     * Shared by the sync and async settle callbacks, so both refresh coupon state the same way
     * before rebuilding the rows.
     */
    private void updateOrderConfirmManagerUi(OrderConfirmMangerBean tempBean) {
        OrderConfirmCouponBean couponApplyInfo = tempBean.couponApplyInfo;
        if (couponApplyInfo != null) {
            List<SellerCouponApply> sellerCouponApply = couponApplyInfo.getSellerCouponApply();
            // An empty or missing coupon list keeps the previous mCouponApplyList instead of
            // clearing it.
            if (sellerCouponApply != null && !sellerCouponApply.isEmpty()) {
                mCouponApplyList = sellerCouponApply;
            }
            String couponMatchMsg = couponApplyInfo.getCouponMatchMsg();
            // The coupon-match message appears only for the first settlement, because
            // isFirstCoupon is cleared after the rows are rebuilt.
            if (isFirstCoupon && !TextUtils.isEmpty(couponMatchMsg)) {
                showToast(couponMatchMsg);
            }
        }

        refreshSkuListUi(tempBean);
        isFirstCoupon = false;
    }

    @Override
    public void orderOrderConfirmAsyncError(Object errorCode, String desc, String accessToken, long expTime) {
        // These codes end polling and clear the settlement. "SYS50002" also posts event 1118549.
        if ("301017".equals(errorCode) || "SYS50002".equals(errorCode)) {
            mOrderConfirmMangerBean = null;
            hideLoading();
            showToast(desc);
            if ("SYS50002".equals(errorCode)) {
                BaseEvent event = new BaseEvent<>();
                event.setCode(1118549);
                EventBusUtils.sendEvent(event);
            }
        } else {
            // Other errors retry while a token exists and budget remains. Otherwise the error is
            // shown and the screen closes after 1.5 s.
            if (!TextUtils.isEmpty(accessToken) && querySettleTotalExpTime > 0) {
                requestOrderOrderConfirmAsync(accessToken, expTime);
            } else {
                hideLoading();
                showToast(desc);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        }
    }

    /**
     * 轮询查询结算结果
     */
    private void requestOrderOrderConfirmAsync(String accessToken, long expTime) {
        // Stops once the activity is closing, before mDGHandler is touched; onDestroy sets the
        // handler to null.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Clearing the handler's queue below also drops a pending re-settle or submit poll, so
        // only this poll stays queued.
        TreeMap<String, Object> sellMap = new TreeMap<>();
        sellMap.put("accessToken", accessToken);
        //1s后再次请求
        mDGHandler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("sellMap", sellMap);
        bundle.putString("accessToken", accessToken);
        bundle.putLong("expTime", expTime);
        message.setData(bundle);
        mDGHandler.sendMessageDelayed(message, 1000);
        // The budget shrinks by 1000 per scheduled poll, and polling continues only while it is
        // positive. A budget of 30000 allows 30 one-second retries; a server expTime of 5000
        // allows 5.
        querySettleTotalExpTime -= 1000;

    }

    /**************************
     * 提交异步订单
     **************************************************/


    @Override
    public void submitOrderAsync(BuyerOrderAsync tempBean) {
        // Submit counterpart of buyerOrderAsync. Only while submitTotalExpTime is 0 does the
        // response set it, capped at 30000, and then the result is queried at once.
        String accessToken = tempBean.getAccessToken();
        long expTime = tempBean.getExpTime();
        if (submitTotalExpTime == 0) {
            submitTotalExpTime = expTime;
            if (expTime > 3000 * 10) {
                submitTotalExpTime = 3000 * 10;
            }
        }
        TreeMap<String, Object> sellMap = new TreeMap<>();
        sellMap.put("accessToken", accessToken);
        getMVVMPresenter().queryResultBySubmitAsync(sellMap, accessToken, expTime);
    }


    /**
     * Opens the payment screen for the first returned order, posts event 1118548 and closes this
     * screen.
     */
    @Override
    public void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean tempBean) {
        hideLoading();
        if (tempBean == null)
            return;
        Bundle bundle = new Bundle();
        PayParamsBean paramsBean = new PayParamsBean();
        paramsBean.setType("0");
        if (tempBean.getOrderList() != null && tempBean.getOrderList().size() > 0) {
            paramsBean.setOrderNo(tempBean.getOrderList().get(0).getOrderNo());
            paramsBean.paymentNo = tempBean.getOrderList().get(0).getPaymentNo();
            paramsBean.setOrderId(tempBean.getOrderList().get(0).getOrderId());
        }
        // temp ends at 0 or 1. It becomes 1 at the first order, among the first min(returned,
        // settled) orders, that holds a sku with orderType "1" or "2", and is passed as
        // PARAM_TO_H5_QR. Example: with 2 returned orders and 3 settled, only orders 0 and 1 are
        // checked.
        int temp = 0;
        if (tempBean.getOrderList() != null && mOrderConfirmMangerBean.getOrderList() != null && mOrderConfirmMangerBean.getOrderList().size() > 0) {
            for (int i = 0; i < tempBean.getOrderList().size() && i < mOrderConfirmMangerBean.getOrderList().size(); i++) {
                OrderConfirmListBean bean = mOrderConfirmMangerBean.getOrderList().get(i);
                if (bean == null || bean.getOrderSkuList() == null || bean.getOrderSkuList().size() <= 0) {
                    continue;
                }
                int typeTemp = 0;
                for (int j = 0; j < bean.getOrderSkuList().size(); j++) {
                    OrderConfirmSkuListBean orderConfirmSkuListBean = bean.getOrderSkuList().get(j);
                    if (orderConfirmSkuListBean == null) {
                        continue;
                    }
                    if ("2".equals(orderConfirmSkuListBean.getOrderType()) || "1".equals(orderConfirmSkuListBean.getOrderType())) {
                        typeTemp++;
                        break;
                    }

                }
                if (typeTemp > 0) {
                    temp++;
                    break;
                }

            }
        }

        paramsBean.setBatchPlaceId(tempBean.getBatchPlaceId());
        bundle.putParcelable("PARAM_BEAN", paramsBean);
        bundle.putBoolean("PARAM_TO_H5_QR", temp > 0);
        bundle.putString("PAGE_FROM", "orderConfirm");
        startActivity(PayOrderActivity.class, bundle);
        BaseEvent event = new BaseEvent();
        event.setCode(1118548);
        EventBusUtils.sendEvent(event);
        finish();
    }


    @Override
    public void onSubmitOrderAsyncError(Object errorCode, String desc, String accessToken, long expTime) {
        // These codes end the submit. The budget goes back to 0 so the next submit takes a fresh
        // expTime, and the button is enabled for a retry.
        if ("301017".equals(errorCode) || "SYS50002".equals(errorCode) || "X0421".equals(errorCode)) {
            submitTotalExpTime = 0;
            getViewDataBinding().submitOrder.setEnabled(true);
            hideLoading();
            showToast(desc);

        } else {
            // Non-terminal errors keep polling while budget remains. Once it runs out, or no
            // token came back, the error is shown and the screen closes after 2 s.
            if (!TextUtils.isEmpty(accessToken) && submitTotalExpTime > 0) {
                queryResultBySubmitAsync(accessToken, expTime);
            } else {
                hideLoading();
                showToast(desc);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        }
    }


    /**
     * 轮询查询提交订单结果
     */
    private void queryResultBySubmitAsync(String mAccessToken, long exp) {
        // Stops once the activity is closing. The expiry is capped at 30000 before it is stored
        // for the next query.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (exp > 3000 * 10) {
            exp = 3000 * 10;
        }

        TreeMap<String, Object> sellMap = new TreeMap<>();
        sellMap.put("accessToken", mAccessToken);
        //1s后再次请求
        mDGHandler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("sellMap", sellMap);
        bundle.putString("accessToken", mAccessToken);
        bundle.putLong("expTime", exp);
        message.setData(bundle);
        mDGHandler.sendMessageDelayed(message, 1000);
        // Each scheduled submit poll uses 1000 of the budget. Example: a budget of 4000 allows
        // four polls, and the next non-terminal error then shows the message and closes the screen
        // after 2 s.
        submitTotalExpTime -= 1000;
    }

    /**
     * Sync counterpart of onSubmitOrderAsyncSuccess. It builds the same payment extras but leaves
     * out PAGE_FROM.
     */
    @Override
    public void onSubmitOrderSuccess(SubmitOrderSuccessBean tempBean) {
        hideLoading();
        if (tempBean == null)
            return;
        Bundle bundle = new Bundle();
        PayParamsBean paramsBean = new PayParamsBean();
        paramsBean.setType("0");
        if (tempBean.getOrderList() != null && tempBean.getOrderList().size() > 0) {
            paramsBean.setOrderNo(tempBean.getOrderList().get(0).getOrderNo());
            paramsBean.paymentNo = tempBean.getOrderList().get(0).getPaymentNo();
            paramsBean.setOrderId(tempBean.getOrderList().get(0).getOrderId());
        }
        int temp = 0;
        if (tempBean.getOrderList() != null && mOrderConfirmMangerBean.getOrderList() != null && mOrderConfirmMangerBean.getOrderList().size() > 0) {
            for (int i = 0; i < tempBean.getOrderList().size() && i < mOrderConfirmMangerBean.getOrderList().size(); i++) {
                OrderConfirmListBean bean = mOrderConfirmMangerBean.getOrderList().get(i);
                if (bean == null || bean.getOrderSkuList() == null || bean.getOrderSkuList().size() <= 0) {
                    continue;
                }
                int typeTemp = 0;
                for (int j = 0; j < bean.getOrderSkuList().size(); j++) {
                    OrderConfirmSkuListBean orderConfirmSkuListBean = bean.getOrderSkuList().get(j);
                    if (orderConfirmSkuListBean == null) {
                        continue;
                    }
                    if ("2".equals(orderConfirmSkuListBean.getOrderType()) || "1".equals(orderConfirmSkuListBean.getOrderType())) {
                        typeTemp++;
                        break;
                    }

                }
                if (typeTemp > 0) {
                    temp++;
                    break;
                }

            }
        }
        paramsBean.setBatchPlaceId(tempBean.getBatchPlaceId());
        bundle.putParcelable("PARAM_BEAN", paramsBean);
        bundle.putBoolean("PARAM_TO_H5_QR", temp > 0);
        startActivity(PayOrderActivity.class, bundle);
        BaseEvent event = new BaseEvent();
        event.setCode(1118548);
        EventBusUtils.sendEvent(event);
        finish();

    }


    @Override
    public void onSubmitOrderError(Object errorCode, String desc) {
        hideLoading();
        showToast(desc);
        getViewDataBinding().submitOrder.setEnabled(true);
    }


    /**
     * @param event this is one parameter from eventBusCallBack
     */
    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // Event 1118482 closes the screen. Event 1118546 carries a price-raise change for one sku
        // line.
        switch (event.getCode()) {
            case 1118482:
                finish();
                break;
            case 1118546://加价分销
                JsonObject jsonObject = (JsonObject) event.getData();
                // The event JSON holds skuId, raise and index. The line in paramsList is found by
                // both skuId and the index refreshSkuListUi gave it, and only the first match is
                // updated.
                String itemId = jsonObject.get("skuId").getAsString();
                String cusRaisePayAmount = jsonObject.get("raise").getAsString();
                long index = jsonObject.get("index").getAsLong();
                OrderConfirmParamsBean paramsBean;
                for (int i = 0; i < paramsList.size(); i++) {
                    paramsBean = paramsList.get(i);
                    LogUtil.INSTANCE.w("skuId-->"+paramsBean.getSkuId()+" ---->"+itemId);
                    if (paramsBean != null && paramsBean.getSkuId().equals(itemId) && paramsBean.getIndex() == index) {
                        paramsBean.cusRaisePayAmount = cusRaisePayAmount;
                        break;
                    }
                }

                // Logs the change, then re-settles one second later. Because the queue is cleared
                // first, several edits within that second produce one settle with the latest
                // amounts.
                LogUtil.INSTANCE.w("加价分销--" + itemId + "--" + cusRaisePayAmount);
                //延迟1s请求
                mDGHandler.removeCallbacksAndMessages(null);
                mDGHandler.sendEmptyMessageDelayed(0, 1000);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 comes from both address pages. The returned PARAM_ID is kept and the
        // address is reloaded, and that response re-settles in turn.
        if (requestCode == 200 && data != null) {
            mAddressId = data.getStringExtra("PARAM_ID");
            requestUserAddressData();
        }
    }

    /**
     * 功能描述: 获取优惠券列表
     */
    private void requestMultCouponList(TreeMap<String, Object> requestParams) {
        // A posted runnable hides the loading dialog after one second, whenever the coupon
        // response arrives.
        showLoading();
        getViewDataBinding().recyclerViewLayout.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 1000);
        getMVVMPresenter().requestCouponMultList(requestParams);
    }

    @Override
    public void onCouponMultSuccess(CouponMultBean tempBean) {
        // When the tapped order's coupon is not at applyType 3, the usable coupon whose code
        // equals mCouponCode is pre-checked. The first match ends the search.
        if (mListBean != null && mListBean.orderCoupon != null && mListBean.orderCoupon.getApplyType() != 3) {
            if (tempBean != null && tempBean.usableList != null && tempBean.usableList.size() > 0) {
                for (CouponBean couponBean : tempBean.getUsableList()) {
                    if (couponBean == null) {
                        continue;
                    }
                    if (couponBean.getReceivedCouponCode().equals(mCouponCode)) {
                        couponBean.setIsChecked(true);
                        break;
                    }
                }
            }

        }

        mCouponDialog.setLeftList(tempBean.usableList).setRightList(tempBean.unusableList).show();


    }

    @Override
    public void onCouponMultFailed(String desc) {
        // If the row showed no coupon count, a failed query also re-settles. Either way, the
        // dialog opens with empty lists.
        if (focusCouponVShow) {
            requestConfirmData(null);
        }

        mCouponDialog.setLeftList(null).setRightList(null).show();
    }

    /**************************************************** 埋点逻辑 ****************************************************/
    private void reportOrderConfirmClick() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "确认订单提交付款");
        ReportDataUtil.reportClick("orderConfirm", "8.b.1", jsonObject);
    }

    /**
     * An empty or missing company list shows nothing. Otherwise the picker opens with the given
     * current code pre-checked.
     */
    @Override
    public void querySpecificLogisticsCompanySuccess(Response<List<SpecificLogisticsCompanyBean>> tempBean, String currentCompanyCode, String virtualOrderNo) {
        hideLoading();
        List<SpecificLogisticsCompanyBean> companyBeanList = tempBean.getData();
        if (companyBeanList == null || companyBeanList.isEmpty()) {
            return;
        }
        // 展示物流信息列表
        showLogisticsPop(companyBeanList, currentCompanyCode, virtualOrderNo);


    }

    @Override
    public void querySpecificLogisticsCompanyError(Object errorCode, String desc) {
        hideLoading();
        showToast(desc);
    }

    /**
     * Each company becomes a bottom-sheet entry titled by its name and tagged by its code. Picking
     * one writes the code into logisticsCompanyReqList for that virtualOrderNo and re-settles.
     */
    private void showLogisticsPop(final List<SpecificLogisticsCompanyBean> companyBeanList, String currentCompanyCode, final String virtualOrderNo) {
        List<CommonBottomBean> beanList = new ArrayList<>();
        for (SpecificLogisticsCompanyBean companyBean : companyBeanList) {
            CommonBottomBean bean = new CommonBottomBean();
            bean.setTitle(companyBean.getLogisticsCompanyName());
            bean.setTag(companyBean.getLogisticsCompanyCode());
            beanList.add(bean);
        }
        final CommonBottomPopupView logisticsPopupView = new CommonBottomPopupView(mActivity);
        logisticsPopupView.setTitle(getResources().getString(R.string.title_logistics));
        logisticsPopupView.addData(beanList);
        logisticsPopupView.setCheckedTag(currentCompanyCode);
        logisticsPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object resultData, String sourceTag) {
                if (resultData instanceof CommonBottomBean) {
                    CommonBottomBean bean = (CommonBottomBean) resultData;
                    String tag = bean.getTag();

                    for (int i = 0; i < logisticsCompanyReqList.size(); i++) {
                        Map logisticsCompanyReq = logisticsCompanyReqList.get(i);
                        if (TextUtils.equals((String) logisticsCompanyReq.get("virtualOrderNo"), virtualOrderNo)) {
                            logisticsCompanyReq.put("logisticsCompanyCode", tag);
                        }
                    }
                    for (int i = 0; i < paramsList.size(); i++) {
                        OrderConfirmParamsBean bean1 = paramsList.get(i);
                        if (TextUtils.equals(bean1.getVirtualOrderNo(), virtualOrderNo)) {
                            // Price-raise amounts for the affected virtual order are cleared
                            // before the new settle.
                            bean1.setCusRaisePayAmount(null);
                        }
                    }
                    requestConfirmData(null);
                }
            }
        });
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(logisticsPopupView)
                .show();
    }

    /**
     * Drops every queued poll or re-settle and releases the handler, so no delayed message runs
     * after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDGHandler != null) {
            mDGHandler.removeCallbacksAndMessages(null);
            mDGHandler = null;
        }
    }
}
