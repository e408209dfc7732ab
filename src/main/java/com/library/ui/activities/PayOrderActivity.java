/*
 * Runs the order payment screen. It reads order identifiers from the launch extras or from a
 * caller-supplied map, asks the presenter for the payment channels, and lets the user pick either
 * one channel or a prepaid/gift-card account plus one third-party channel. It then sends a
 * create-payment request and hands the returned pay info to the Alipay or WeChat SDK through
 * PayFacade. Channel data flows from requestPayListSuccess or onPayListSQSuccess into refreshUi,
 * which fills the adapter. updateBtnStyle then derives the selected channel and combine-pay state
 * that onClick and requestCreatePayData read. Once a PayFacade exists, onResume re-queries the
 * order, and the reply chooses between paySuccess and a confirm dialog.
 */
package com.library.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import com.allpay.payapi.PayFacade;
import com.allpay.payapi.PayResultListener;
import com.allpay.payapi.alipay.AliPayConfig;
import com.allpay.payapi.wxpay.WXPayConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.adapter.pay.PayOrderAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.CreatePayInfoBean;
import com.library.ui.bean.pay.OrderPayCombineChannelReqVO;
import com.library.ui.bean.pay.PayBean;
import com.library.ui.bean.pay.PayChannelListBean;
import com.library.ui.bean.pay.PayOrderManagerBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.bean.pay.PaySuccessBean;
import com.library.ui.bean.pay.PayWayBean;
import com.library.ui.databinding.ActivityPayOrderDataBinding;
import com.library.ui.mvvm_presenter.PayOrderPresenter;
import com.library.ui.mvvm_view.PayOrderUiView;
import com.library.ui.popupwindow.PasswordPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.WxShareUtil;
import com.library.ui.utils.encodeutils.XEncryptUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @describe: 【支付】
 */

public class PayOrderActivity extends BaseActivity<PayOrderUiView, PayOrderPresenter, ActivityPayOrderDataBinding>
        implements View.OnClickListener, OnItemChildClickListener, PayOrderUiView, CompoundButton.OnCheckedChangeListener, PayResultListener {

    /**
     * Password popup handle, kept so paySuccess can dismiss it after an account payment and
     * onDestroy can destroy it.
     */
    private BasePopupView mPassPPW;
    /**
     * Order identifiers for the non-SQ requests (batch place id, type, order id, paymentNo). Taken
     * from the PARAM_BEAN extra, or rebuilt from the map when successRNUrl is present;
     * requestCreatePayData uses it in preference to mRnMap.
     */
    private PayParamsBean mPayParamsBean;
    /**
     * Replaced on every full refreshUi and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Channel that will actually be charged: the single selected row, or the third-party row in a
     * mixed payment. Recomputed by updateBtnStyle and null when no row qualifies.
     */
    private PayChannelListBean mPayChannelListBean;
    /**
     * When non-empty, paySuccess reports back through NativeRnUtils and finishes instead of
     * opening order details. It also makes checkPayWayList use checkStand rather than the SQ
     * request.
     */
    private String successRNUrl;
    /**
     * "rn" together with an empty successRNUrl selects the SQ flow. Any non-empty value keeps the
     * activity open after paySuccess and lets event 1118552 return a result.
     */
    private String mFrom;
    private String mPageFrom = "";
    /**
     * Caller-supplied map; the code treats its numeric entries as Double and its ids as String, so
     * it casts and converts them below.
     */
    private HashMap mRnMap;
    private boolean mToH5QR;
    /**
     * Created lazily on the first SDK or mini program payment. Its non-null state is what makes
     * onResume query the order status.
     */
    private PayFacade mPayFacade;
    /**
     * User payment settings read at start and reloaded on event 1118497; onClick uses them to
     * choose the password path for account payments.
     */
    private PaySettingBean mPaySettingBean;
    /**
     * True until the user starts a payment. It switches the leave dialog's wording and whether its
     * confirm button means "already paid".
     */
    private boolean needTipPayAgain=true;
    /**
     * Sent as isReverse by checkStand; stays 0 unless the map supplies it.
     */
    private int isReverse = 0;

    /**
     * Holds the saved state or the intent extras; the H5 payment branch of onClick reuses it, so
     * the original extras travel along with GET_URL.
     */
    private Bundle bundle = new Bundle();
    /**
     * Plain password from the popup, encrypted with XEncryptUtils before it goes into the request.
     */
    private String mPayPassword;
    private PayOrderAdapter mPayOrderAdapter;

    @Override
    public PayOrderPresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initView(View mainView, Bundle savedState) {
        // On recreation only PAGE_FROM is read back from the saved state; mPayParamsBean and
        // mRnMap stay unset.
        if (savedState != null) {
            bundle = savedState;
            mPageFrom = savedState.getString("PAGE_FROM","");
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            mPayParamsBean = bundle.getParcelable("PARAM_BEAN");
            mToH5QR = bundle.getBoolean("PARAM_TO_H5_QR", false);
            if (bundle != null) {

                mFrom = bundle.getString("from");
                mRnMap = (HashMap) bundle.getSerializable("mapData");
                mPageFrom = bundle.getString("PAGE_FROM","");
                if (mRnMap != null && mRnMap.containsKey("successRNUrl")) {
                    successRNUrl = mRnMap.get("successRNUrl").toString();
                    if (mRnMap.containsKey("isReverse")){
                        // The map holds isReverse as a double, so it is truncated to int, e.g. 1.0
                        // becomes 1.
                        isReverse = new Double((double) mRnMap.get("isReverse")).intValue();
                    }
                    // With a success URL, the map's ids replace any PARAM_BEAN value, so this
                    // caller goes through the PayParamsBean-based requests and not the SQ ones.
                    if (!TextUtils.isEmpty(successRNUrl)) {
                        String batchPlaceId = (String) mRnMap.get("batchPlaceId");
                        String orderId = (String) mRnMap.get("orderId");
                        String orderNo = (String) mRnMap.get("orderNo");
                        String order_PaymentNo = (String) mRnMap.get("paymentNo");
                        String type = (String) mRnMap.get("type");
                        mPayParamsBean = new PayParamsBean();
                        mPayParamsBean.setBatchPlaceId(batchPlaceId);
                        mPayParamsBean.setOrderId(orderId);
                        mPayParamsBean.setOrderNo(orderNo);
                        mPayParamsBean.paymentNo = order_PaymentNo;
                        mPayParamsBean.setType(type);
                    }
                }
            }
        }
        BaseAppLoader.getInstance().setReferUrl("payment");
        initToolBar();
        initWidget();
        initAdapter();
        // 0 means a full load, so refreshUi rebuilds the price, the timer and the channel list.
        checkPayWayList(0);//初始化获取支付方式
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.pay_order));
        //左上角点击
        getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow shows the same leave dialog as the hardware back key.
                showConfirmPay(true);
            }
        });
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvPay.setOnClickListener(this);
        getViewDataBinding().tvMore.setOnClickListener(this);

        getViewDataBinding().llMoney.tvSymbol.setTextColor(getResources().getColor(R.color.color_FF4746));
        getViewDataBinding().llMoney.goodsTotalPrice.setTextColor(getResources().getColor(R.color.color_FF4746));
        getViewDataBinding().llMoney.goodsTotalPrice.setTextSize(Dimension.SP, 26);
        getViewDataBinding().llMoney.tvSymbol.setTextSize(Dimension.SP, 14);

        mPaySettingBean = UserInfoUtils.getUserPrivateInfo();
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerView);
        mPayOrderAdapter = new PayOrderAdapter();
        getViewDataBinding().recyclerView.setAdapter(mPayOrderAdapter);

        mPayOrderAdapter.setOnItemChildClickListener(this);

    }

    //获取支付列表
    private void checkPayWayList(int isRefresh) {
        // Only a map-based "rn" caller without a success URL uses the SQ list request; every other
        // caller uses checkStand.
        if ("rn".equals(mFrom) && TextUtils.isEmpty(successRNUrl)) {
            checkStandSQ();
        } else {
            checkStand(isRefresh);
        }
    }

    /**
     * 获取下单数据
     */
    private void checkStand(int isRefresh) {
        // Sends nothing when there are no order parameters. isRefresh is passed through and comes
        // back in requestPayListSuccess to pick the refreshUi mode.
        if (mPayParamsBean != null) {
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("batchPlaceId", mPayParamsBean.getBatchPlaceId());
            treeMap.put("type", mPayParamsBean.getType());
            treeMap.put("isReverse", isReverse);
            treeMap.put("orderPaymentNo", mPayParamsBean.paymentNo);
            treeMap.put("supportCombinePay", true);
            getMVVMPresenter().requestPayList(treeMap, isRefresh);
        }
    }
    /**
     * 获取下单数据
     * SQ
     */
    private void checkStandSQ() {
        if (mRnMap != null){
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("sellerId", mRnMap.get("sellerId"));
            treeMap.put("orderNo",mRnMap.get("orderNo"));

            // type is normalised to int: "3" becomes 3, 3.0 becomes 3, and any other type becomes
            // 0. It is written back to mRnMap so the SQ create request sends the same int.
            if (mRnMap.get("type")!=null){
                Object type = mRnMap.get("type");
                int temp = 0;
                if (type instanceof String){
                    temp = Integer.parseInt((String) type);
                }else if (type instanceof Double){
                    temp = ((Number)type).intValue();
                }
                mRnMap.put("type",temp);
                treeMap.put("type",temp);
            }
            getMVVMPresenter().requestPayListSQ(treeMap);
        }
    }


    /**
     * 请求获取支付信息数据
     */
    private void requestCreatePayData() {
        // Reached only after onClick has confirmed that a charged channel was selected, or from
        // the password popup that onClick opens.
        String payWay = mPayChannelListBean.getPayWay();
        if (mPayParamsBean != null) {
            showLoading();
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("batchPlaceId", mPayParamsBean.getBatchPlaceId());
            treeMap.put("type", mPayParamsBean.getType());
            treeMap.put("from", "CART");
            treeMap.put("combinePay", combinePay);
            String combinePayAmout = mPayOrderManagerBean.getPayAmt();
            // Combined payment splits the total in two. The account part is the server's
            // balancePayAmount, or the selected account's balance when that is empty. The
            // third-party part is the remainder, e.g. payAmt 10000 with balance part 3000 gives
            // 7000, and both parts are listed.
            if (combinePay) {//组合支付
                String balanceAmt = mPayOrderManagerBean.getBalancePayAmount();
                String balance = "0";
                if (combinePayBalanceBean != null) {
                    balance = combinePayBalanceBean.getBalance();
                }
                if (TextUtils.isEmpty(balanceAmt)) {
                    balanceAmt = balance;
                }
                combinePayAmout = CompuUtils.subtract(mPayOrderManagerBean.getPayAmt(), balanceAmt).toString();
                List<OrderPayCombineChannelReqVO> listCombincs = new ArrayList<>();

                OrderPayCombineChannelReqVO firOrderPayCombineChannelReqVO = new OrderPayCombineChannelReqVO();
                firOrderPayCombineChannelReqVO.setPayChannel(mPayChannelListBean.getPayChannel());
                firOrderPayCombineChannelReqVO.setPayWay(payWay);
                firOrderPayCombineChannelReqVO.setPayAmt(combinePayAmout);
                listCombincs.add(firOrderPayCombineChannelReqVO);

                OrderPayCombineChannelReqVO secOrderPayCombineChannelReqVO = new OrderPayCombineChannelReqVO();
                secOrderPayCombineChannelReqVO.setPayChannel(combinePayBalanceBean.getPayChannel());
                secOrderPayCombineChannelReqVO.setPayWay(combinePayBalanceBean.getPayWay());
                secOrderPayCombineChannelReqVO.setPayAmt(balanceAmt);
                listCombincs.add(secOrderPayCombineChannelReqVO);
                treeMap.put("orderPayCombineChannelList", listCombincs);
            }
            // Without combine pay, payAmt is the full order amount from the server response.
            treeMap.put("payAmt", combinePayAmout);
            treeMap.put("payChannel", mPayChannelListBean.getPayChannel());
            // Only set when the user typed a password into the popup; other payments omit the key.
            if (!StringUtils.isEmpty(mPayPassword)) {
                treeMap.put("payPassword", XEncryptUtils.toEncry(mPayPassword));
            }
            treeMap.put("payWay", payWay);
            treeMap.put("orderPaymentNo", mPayParamsBean.paymentNo);
            getMVVMPresenter().requestCreatePayInfo(treeMap);
        } else if (mRnMap != null && mRnMap.size() > 0) {
            showLoading();
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("orderNo", mRnMap.get("orderNo"));
            if (mRnMap.get("type")!=null){
                treeMap.put("type",mRnMap.get("type"));
            }
            treeMap.put("from", "CART");
            String payAmt = mPayOrderManagerBean.getPayAmt();
            treeMap.put("payAmt", payAmt);
            treeMap.put("payChannel", mPayChannelListBean.getPayChannel());
            treeMap.put("payWay", payWay);
            treeMap.put("combinePay",combinePay);
            getMVVMPresenter().requestCreatePayInfoSQ(treeMap);
        }
    }

    /**
     * Needs mPayOrderManagerBean to be set first, since updateBtnStyle reads it; both list
     * callbacks store it before calling here.
     */
    private void refreshUi(PayOrderManagerBean mData, int isRefresh) {
        if (mData == null) {
            return;
        }
        boolean includeBalance = mData.isIncludeBalancePay();
        // Refresh mode leaves price, timer and list as they are. It only re-marks enabled
        // prepaid/gift-card rows as selected when the server says the balance is included, and
        // turns on mixed mode.
        if (isRefresh == 1) {//刷新数据
            List<PayChannelListBean> pageList = mPayOrderAdapter.getData();
            for (int i = 0; i < pageList.size(); i++) {
                PayChannelListBean pageBean = pageList.get(i);
                String payWay = pageBean.getPayWay();
                boolean enabled = pageBean.isEnabled();
                if (includeBalance && enabled && ("21".equals(payWay) || "27".equals(payWay))) {
                    canMixedPay = true;
                    pageBean.setSelected(true);
                }
            }
        } else {
            String payAmt = mData.getPayAmt();
            //设置金额
            String amount = CompuUtils.divide(payAmt, "100").toString();
            getViewDataBinding().llMoney.goodsTotalPrice.setText(amount);
            //计算支付左剩余时间
            String preCloseTime = mData.getPreCloseTime();
            long slitTime = 0;
            long nowTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(preCloseTime)) {
                // preCloseTime is compared with System.currentTimeMillis, e.g. a close time 90000
                // ms ahead gives a 90-second countdown; an empty value gives 0.
                slitTime = new Long(preCloseTime) - nowTime;
            }
            if (slitTime < 0) {
                getViewDataBinding().tvOrderLeftTimeFlag.setText("支付超时，请勿支付");
                getViewDataBinding().tvOrderLeftTime.setVisibility(View.GONE);
            }
            //开启剩余时间计时
            startCountTime(slitTime);
            //输入的总金额
            mPayOrderAdapter.setPayAmt(amount);
            //拆分支付通道与按钮数据
            List<PayChannelListBean> payChannelList = mData.getPayChannelList();
            String bletsamt = mData.getBalancePayAmount();

            // Both branches pass the balance amount; only the include flag differs.
            if (mData.isIncludeBalancePay()) {
                mPayOrderAdapter.setIncludeBalancePay(true);
                mPayOrderAdapter.setBalancePayAmount(bletsamt);
            } else {
                mPayOrderAdapter.setIncludeBalancePay(false);
                mPayOrderAdapter.setBalancePayAmount(bletsamt);
            }

            List<PayChannelListBean> listYes = new ArrayList<>();
            for (int i = 0; i < payChannelList.size(); i++) {
                PayChannelListBean pageBean = payChannelList.get(i);
                String payWay = pageBean.getPayWay();
                String balance = pageBean.getBalance();
                boolean enabled = pageBean.isEnabled();
                pageBean.setCanSelected(true);
                // result1 < 0 means the balance is above zero. result2 > 0 means the order costs
                // more than the balance, so the balance can only cover part of it.
                int result1 = CompuUtils.compareTo("0", balance);//小于0
                int result2 = CompuUtils.compareTo(payAmt, balance);//大于0
                // When the server already includes the balance, enabled prepaid/gift-card rows are
                // preselected and mixed mode is switched on.
                if (includeBalance && enabled && ("21".equals(payWay) || "27".equals(payWay))) {
                    canMixedPay = true;
                    pageBean.setSelected(true);
                } else {
                    // A positive balance smaller than the order is preselected for mixing. A
                    // balance that covers the whole order stays unselected as an ordinary choice.
                    if (("21".equals(payWay) || "27".equals(payWay)) && (result1 < 0 && result2 > 0) && enabled) {
                        canMixedPay = true;
                        pageBean.setSelected(true);
                    }
                    // A zero or negative balance makes the row unselectable; onItemChildClick then
                    // shows an insufficient-balance toast.
                    if (("21".equals(payWay) || "27".equals(payWay)) && result1 >= 0) {
                        pageBean.setCanSelected(false);
                    }

                    // Rows with payWay 1 to 5 are held back from the first list. They are stored
                    // in the RecyclerView tag and shown by tv_more.
                    if ("1".equals(payWay) || "2".equals(payWay) || "3".equals(payWay) || "4".equals(payWay) || "5".equals(payWay)) {
                        listYes.add(pageBean);
                    }
                }

            }
            getViewDataBinding().tvMore.setVisibility(listYes.isEmpty() ? View.GONE : View.VISIBLE);
            getViewDataBinding().recyclerView.setTag(listYes);
            payChannelList.removeAll(listYes);

        // SQ list: a channel is kept only if its payWayList offers "12" or "2", and the first
        // match's payWay is copied onto the channel.
        if ("rn".equals(mFrom) && TextUtils.isEmpty(successRNUrl)) {
            List<PayChannelListBean> rnPayChannel = new ArrayList<>();
            for (PayChannelListBean pageBean:payChannelList){
                List<PayWayBean> payWays = pageBean.getPayWayList();
                for (int i = 0;i<payWays.size();i++){
                    PayWayBean payWayBean = payWays.get(i);
                    if ("12".equals(payWayBean.payWay) || "2".equals(payWayBean.payWay)){
                        pageBean.setPayWay(payWayBean.payWay);
                        pageBean.setCanSelected(true);
                        rnPayChannel.add(pageBean);
                        break;
                    }
                }
            }
            if (!rnPayChannel.isEmpty()){
                rnPayChannel.get(0).setSelected(true);
            }
            mPayOrderAdapter.setList(rnPayChannel);
        } else {

            // The first remaining row is preselected, so the pay button has a default channel.
            if (!payChannelList.isEmpty()) {
                payChannelList.get(0).setSelected(true);
            }
            mPayOrderAdapter.setList(payChannelList);
        }
            //更新按钮
            updateBtnStyle();

            // 数据上报
            reportPaymentPageView(mData.getOrderPaymentNo());
        }
    }

    //支付时间
    public void startCountTime(long temTime) {
        // Ticks once per second. onFinish sets the pay button tag to 1, which onClick checks to
        // refuse payment.
        countDownTimer = new CountDownTimer(temTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timeStr = DateTimeUtils.getDayMinuteSecond(millisUntilFinished);
                getViewDataBinding().tvOrderLeftTime.setText(Html.fromHtml(timeStr));
            }

            @Override
            public void onFinish() {
                getViewDataBinding().tvOrderLeftTimeFlag.setText("支付超时，请勿支付");
                getViewDataBinding().tvOrderLeftTime.setVisibility(View.GONE);
                getViewDataBinding().tvPay.setTag(1);
            }
        }.start();
    }

    /**
     * 支付成功
     */
    private void paySuccess() {
        if (mPassPPW != null && mPassPPW.isShow()) {
            mPassPPW.dismiss();
        }
        // The caller with a success URL is told and the activity closes; no event is posted and
        // order details are not opened.
        if (!TextUtils.isEmpty(successRNUrl)) {
            //回调 支付成功时间
            NativeRnUtils.INSTANCE.native2CombinePurchaseSuccess(successRNUrl);
            finish();
            return;
        }
        // Posts event 1118489 before leaving for order details.
        sendMsgToOrderList();
        PaySuccessBean paySuccessBean = new PaySuccessBean();
        if (mPayChannelListBean != null && !StringUtils.isEmpty(mPayChannelListBean.getPayWay())) {
            String payway = mPayChannelListBean.getPayWay();
            switch (payway) {
                case "21"://钱包支付
                    paySuccessBean.setPayType("预充值账户支付");
                    break;
                case "27"://礼品卡支付
                    paySuccessBean.setPayType("礼品卡账户支付");
                    break;

                case "10"://支付宝支付
                case "11"://网页支付
                case "12"://APP支付
                case "13"://条码支付
                case "14"://H5支付
                case "15"://人脸支付
                    paySuccessBean.setPayType("支付宝支付");
                    break;
                case "1"://微信小程序支付
                case "2"://微信支付
                case "3"://微信公众号支付
                case "4"://微信H5支付
                case "5"://条码支付
                    paySuccessBean.setPayType("微信支付");
                    break;
            }
        }
        if (mPayOrderManagerBean != null) {
            float aFloat = Float.parseFloat(mPayOrderManagerBean.getPayAmt());
            String parAmount = String.valueOf(aFloat / 100);
            paySuccessBean.setPayAmount(parAmount);
        }
        // Order details open only in the PayParamsBean flow, with PAGE_FROM set to payResult.
        if (mPayParamsBean != null) {
            Bundle bundle = new Bundle();
            String orderId = mPayParamsBean.getOrderId();
            String orderPaymentNo = mPayParamsBean.paymentNo;
            bundle.putString("PARAM_ID", orderId);
            bundle.putString("PARAM_ORDER_PAYMENT_ID", orderPaymentNo);
            bundle.putString("PAGE_FROM", "payResult");
            BusinessUtils.toOrderDetailsActivity(mActivity, bundle);
        }
        // With a caller set, the activity stays open; onReceiveEventMain finishes it on event
        // 1118552 with a result.
        if (TextUtils.isEmpty(mFrom)) {
            finish();
        }
    }


    /**
     * Prepaid/gift-card row selected in a mixed payment; requestCreatePayData reads its channel,
     * way and balance.
     */
    private PayChannelListBean combinePayBalanceBean;
    /**
     * Only ever set to true, in refreshUi, when a balance row is preselected; it switches row
     * clicks and button logic to mixed rules.
     */
    private boolean canMixedPay = false;//是否可以组合支付
    /**
     * True only while a prepaid or gift-card row is selected in mixed mode; updateBtnStyle sets it
     * again on each call.
     */
    private boolean combinePay = false;//是否可以组合支付
    private String combinePayBalance = "0";//组合支付的余额 微信+预充值
    /**
     * Latest channel-list response; the amounts for the button, the split and the create request
     * all come from here.
     */
    private PayOrderManagerBean mPayOrderManagerBean;

    private void updateBtnStyle() {
        if (mPayOrderManagerBean == null){
            return;
        }
        // Derived state is cleared first, so a row that was deselected no longer counts.
        List<PayChannelListBean> payListBeans = mPayOrderAdapter.getData();
        mPayChannelListBean = null;
        combinePay = false;
        combinePayBalance = "0";
        combinePayBalanceBean = null;
        String moreDesc = "";
        for (int i = 0; i < payListBeans.size(); i++) {
            PayChannelListBean channelBean = payListBeans.get(i);
            boolean selected = channelBean.isSelected();
            String payway = channelBean.getPayWay();
            // Without mixing, the first selected row is the channel, whatever its type.
            if (!canMixedPay && selected) {
                mPayChannelListBean = channelBean;
                break;
            }
            // In mixed mode the last selected non-account row becomes the charged channel, and a
            // selected 21/27 row marks the payment as combined.
            if (canMixedPay && selected && !"21".equals(payway) && !"27".equals(payway))
                mPayChannelListBean = channelBean;
            if (canMixedPay && selected && "21".equals(payway)) {
                combinePay = true;
                combinePayBalance = channelBean.getBalance();
                combinePayBalanceBean = channelBean;
                moreDesc = "+预充值账户";
            }
            if (canMixedPay && selected && "27".equals(payway)) {
                combinePay = true;
                combinePayBalance = channelBean.getBalance();
                combinePayBalanceBean = channelBean;
                moreDesc = "+礼品卡账户";
            }
        }
        // Amount shown on the button, e.g. payAmt "12345" with WeChat plus prepaid gives "支付
        // ¥123.45 (微信+预充值账户 )".
        float aFloat = Float.parseFloat(mPayOrderManagerBean.getPayAmt());
        float parAmount = aFloat / 100;
        if (mPayChannelListBean == null && !canMixedPay) {
            getViewDataBinding().tvPay.setText("支付");
            return;
        }
        if (mPayChannelListBean == null && canMixedPay && !combinePay) {
            getViewDataBinding().tvPay.setText("支付");
            return;
        }
        // Only an account row is selected in mixed mode; onClick will ask for a third-party
        // channel.
        if (mPayChannelListBean == null && canMixedPay && combinePay) {
            getViewDataBinding().tvPay.setText("支付 ¥" + parAmount+" (预充值账户)");
            return;
        }
        // Cases 21 and 27 are reached only without mixing, since mixed mode never stores account
        // rows here. Each call also sends a click report with the method name.
        String payWay = mPayChannelListBean.getPayWay();
        switch (payWay) {
            case "1"://微信小程序支付
            case "2"://微信支付
            case "3"://微信公众号支付
            case "4"://微信H5支付
            case "5"://条码支付
                getViewDataBinding().tvPay.setText("支付 ¥" + parAmount + " (" + "微信"+moreDesc+" )");
                reportPaymentClick("微信");
                break;
            case "10"://支付宝支付
            case "11"://网页支付
            case "12"://APP支付
            case "13"://条码支付
            case "14"://H5支付
            case "15"://人脸支付
                getViewDataBinding().tvPay.setText("支付 ¥" + parAmount + " (" + "支付宝"+moreDesc+")");
                reportPaymentClick("支付宝");
                break;
            case "21":
                getViewDataBinding().tvPay.setText("支付 ¥" + parAmount + " (" + "预充值账户" + ")");
                reportPaymentClick("预充值账户");
                break;
            case "27":
                getViewDataBinding().tvPay.setText("支付 ¥" + parAmount + " (" + "礼品卡账户" + ")");
                reportPaymentClick("礼品卡账户");
                break;
        }

    }

    /**
     * 初始化密码框
     */
    private void showPasswordPopupView() {
        PasswordPopupView passwordPopupView = new PasswordPopupView(mActivity);
        // Once all digits are typed, the password is stored and the create request is sent. The
        // popup stays up until paySuccess dismisses it.
        passwordPopupView.setOnPasswordFullListener(new PasswordEditText.PasswordFullListener() {
            @Override
            public void passwordFull(String password) {
                mPayPassword = password;
                needTipPayAgain = false;
                requestCreatePayData();
            }
        });
        mPassPPW = new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .popupType(PopupType.Center)
                .asCustom(passwordPopupView);
        mPassPPW.show();


    }

    /**
     * 确认支付方式
     */

    private void showConfirmPay(boolean isCancelPay) {
        // isCancelPay is true for back and toolbar presses; false means the order-status check
        // could not confirm payment.
        String tips = isCancelPay ?"确认离开":"温馨提示";
        String cancelBtn= !isCancelPay ?"未支付,重新支付":"确认离开";
        String tip= "请确认您的订单是否已完成支付。";
        String confirmBtn= "已完成支付";
        // Before any payment attempt the dialog urges the user to continue; after one, it asks
        // whether payment is done.
        if (needTipPayAgain){
            tip= "您的订单限定时间内没有付款,将被自动取消,请尽快完成支付。";
            confirmBtn= "继续支付";
        }
        BusinessUtils.baseConfirmPopupView(mActivity, tips
                , tip
                , cancelBtn
                , confirmBtn, new OnPopupWindowListener(){
                    @Override
                    public void onPopupWindowResult(View v, Object data, String tag) {
                        switch (tag) {
                            case "cancel": {
                                // Cancel leaves the screen only for the leave dialog. Otherwise a
                                // combined payment reloads the list in refresh mode so the account
                                // rows are selected again.
                                if (isCancelPay) {
                                    finish();
                                    return;
                                }
                                if (combinePay){
                                    checkPayWayList(1);
                                }

                                break;
                            }
                            case "confirm": {
                                // After an attempt, confirm is taken as the user saying it is paid
                                // and goes straight to paySuccess.
                                if (!needTipPayAgain){
                                    paySuccess();
                                    return;
                                }
                                if (combinePay){
                                    checkPayWayList(1);
                                }
                                break;

                            }
                        }
                    }
                });

    }


    private void sendMsgToOrderList() {
        BaseEvent baseEvent = new BaseEvent();
        // Event code consumed by subscribers outside this class.
        baseEvent.setCode(1118489);
        EventBusUtils.sendEvent(baseEvent);
    }

    //===========================================监听函数块===============================================

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //点击立即支付
        if (id == R.id.tv_pay) {
            Object tag = getViewDataBinding().tvPay.getTag();
            // Tag 1 is set by the timer's onFinish when payment time is over.
            if (tag!=null&& Integer.valueOf(tag.toString()) == 1){
                showToast("支付超时，请勿支付");
                return;
            }
            // Proceeds only when isDelayClick returns true.
            if (isDelayClick()) {
                // These three checks cover every case where no charged channel is set, so the code
                // below can read mPayChannelListBean.
                if (mPayChannelListBean == null&&!canMixedPay) {
                    showToast(getResources().getString(R.string.pay_order_choose_tips));
                    return;
                }
                if (mPayChannelListBean == null&&canMixedPay&&!combinePay) {
                    showToast(getResources().getString(R.string.pay_order_choose_tips));
                    return;
                }
                if (mPayChannelListBean == null&&canMixedPay&&combinePay) {
                    showToast(getResources().getString(R.string.pay_order_choose_third_tip));
                    return;
                }

                String payAmount = mPayOrderManagerBean.getPayAmt();
                // Same split as in requestCreatePayData: order amount minus the account part.
                if (combinePay) {//组合支付
                    String balanceAmt = mPayOrderManagerBean.getBalancePayAmount();
                    String balance = "0";
                    if (combinePayBalanceBean != null) {
                        balance = combinePayBalanceBean.getBalance();
                    }
                    if (TextUtils.isEmpty(balanceAmt)) {
                        balanceAmt = balance;
                    }
                    payAmount = CompuUtils.subtract(mPayOrderManagerBean.getPayAmt(), balanceAmt).toString();
                }
                String payWay = mPayChannelListBean.getPayWay();
                switch (payWay){
                    case "1":
                        // The mini program receives the token, batch place id, amount, combine
                        // flag and channel as query parameters. A PayFacade is created so that
                        // onResume checks the order when the user comes back.
                        needTipPayAgain = false;
                        if (mPayFacade == null) {
                            mPayFacade = new PayFacade(this);
                        }
                        String businessExtInfo = "token=Bearer "+UserInfoUtils.getEncodeToken()+"&"
                                + "batchPlaceId=" + mPayParamsBean.getBatchPlaceId()+"&"
                                + "payAmt=" + payAmount+"&"
                                + "combinePay=" + combinePay+"&"
                                + "payChannel=" + mPayChannelListBean.getPayChannel();
                        String miniAppPath ="/pages/pay/appPay/index?";
                        String miniAppUrl = miniAppPath + businessExtInfo;
                        Logs.logError("LaunchMiniApp", miniAppPath);
                        WxShareUtil.LaunchMiniApp(miniAppUrl,  null);
                        break;
                    case "2"://微信支付
                    case "3"://微信公众号支付
                    case "5"://条码支付
                    case "10"://支付宝
                    case "11"://网页
                    case "12"://支付宝
                    case "13"://条码
                    case "15"://人脸支付
                        needTipPayAgain = false;
                        requestCreatePayData();
                        break;
                    // H5 payment: the web page does the payment, gets the same order fields plus
                    // payWay and noStatusBar=1, and this screen finishes.
                    case "4"://微信h5支付
                    case "14"://支付宝h5支付
                        needTipPayAgain = false;
                        String params = "token=" + UserInfoUtils.getEncodeToken() + "&"
                                + "type=" + mPayParamsBean.getType() + "&"
                                + "batchPlaceId=" + mPayParamsBean.getBatchPlaceId() + "&"
                                + "payAmt=" + payAmount + "&"
                                + "payWay=" + payWay + "&"
                                + "noStatusBar=1&"
                                + "payChannel=" + mPayChannelListBean.getPayChannel() + "&"
                                + "combinePay=" + combinePay + "&"
                                + "orderPaymentNo=" + mPayParamsBean.paymentNo;
                        String h5PayUrl = UrlFormatUtil.getH5BaseUrl() + "#/pages/order/pay/index?" + params;
                        bundle.putString("GET_URL", h5PayUrl);
                        bundle.putInt("PARAM_FROM", 1);
                        BusinessUtils.toH5WebViewActivity(mActivity, bundle);
                        finish();
                        break;
                    case "21"://钱包支付
                    case "27"://礼品卡支付
                        // Without payment settings, account payment does nothing.
                        if (mPaySettingBean == null) {
                            return;
                        }


                        // When hasPayPassword is true, the request is sent without a password.
                        if (Boolean.parseBoolean(mPaySettingBean.getHasPayPassword())) {
                            needTipPayAgain = false;
                            requestCreatePayData();
                            return;
                        }
                        // Otherwise a set payment password opens the password popup; with none,
                        // the user is prompted to set one.
                        if (Boolean.parseBoolean(mPaySettingBean.getPayPassword())) {//存在支付密码
                            if (!mPayChannelListBean.getPayWay().equals("21") && !mPayChannelListBean.getPayWay().equals("27")) {
                                needTipPayAgain = false;
                                requestCreatePayData();
                                return;
                            }
                            showPasswordPopupView();
                        } else {
                            BusinessUtils.showNotSetPayPwdPop(mActivity);
                        }
                        break;
                }
            }

        }
        if (id == R.id.tv_more) {
            // Appends the held-back channels below the current rows; the button is hidden so they
            // are added only once.
            List<PayChannelListBean> tempList = (List<PayChannelListBean>) getViewDataBinding().recyclerView.getTag();
            if (tempList != null) {
                mPayOrderAdapter.addData(tempList);
            }
            getViewDataBinding().tvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mPayOrderManagerBean==null){
            return;
        }
        // Handles clicks on a channel row; mPayOrderManagerBean must already be loaded.
        if (view.getId() == R.id.rl_balance) {//选择支付方式
                List<PayChannelListBean> datas = adapter.getData();

                PayChannelListBean selectBean = datas.get(position);
                boolean canSelected = selectBean.isCanSelected();
                boolean isSelected = selectBean.isSelected();
                String payWay = selectBean.getPayWay();
                // Account rows are locked while the server says the balance is included.
                if (Boolean.valueOf(mPayOrderManagerBean.isIncludeBalancePay())&& ("21".equals(payWay)||"27".equals(payWay))){
                    return;
                }
                if ("21".equals(payWay)&& !canSelected){
                    showToast("预充值账户余额不足");
                    return;
                }
                if ("27".equals(payWay)&& !canSelected){
                    showToast("礼品卡账户余额不足");
                    return;
                }
                // Single mode acts like radio buttons: every row is cleared and the clicked one
                // toggled, so clicking the selected row leaves nothing selected.
                if (!canMixedPay){
                    for (int i = 0; i < datas.size(); i++) {
                        PayChannelListBean temp = datas.get(i);
                        temp.setSelected(false);
                        if (position==i){
                            temp.setSelected(!isSelected);
                        }
                    }
                    mPayOrderAdapter.notifyDataSetChanged();
                    updateBtnStyle();
                    return;
                }
                // Mixed mode: account rows toggle on their own. Selecting a third-party row clears
                // the other third-party rows, so at most one is charged next to the account.
                selectBean.setSelected(!isSelected);
                if ("21".equals(payWay)||"27".equals(payWay)){
                }else {
                    for (int i = 0; i < datas.size(); i++) {
                        PayChannelListBean temp = datas.get(i);
                        String temppayWay = temp.getPayWay();
                        boolean isTempSelected = temp.isSelected();
                        if ("21".equals(temppayWay)||"27".equals(temppayWay)){
                            continue;
                        }
                        if (isTempSelected&&position!=i){
                            temp.setSelected(false);
                        }
                    }
                }
                mPayOrderAdapter.notifyDataSetChanged();
                updateBtnStyle();
        }
    }

    //===============================================支付结果回调===============================================


    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayFailure() {
    }

    @Override
    public void onPayConfirming() {

    }

    //===============================================VIEW类接口回调函数===============================================

    @Override
    public void requestPayListSuccess(PayOrderManagerBean pageData,int isReresh) {
        // Stored before refreshUi, because updateBtnStyle returns early while it is null.
        mPayOrderManagerBean = pageData;
        refreshUi(pageData,isReresh);
    }

    @Override
    public void onPayListError(Object code, String error) {
        showToast(error);
    }
    /*
    SQ支付h5跳转过来的
     */
    @Override
    public void onPayListSQSuccess(PayOrderManagerBean respPageData) {
        mPayOrderManagerBean = respPageData;
        refreshUi(respPageData, 0);
    }

    @Override
    public void onPayListSQError(Object code, String error) {
        showToast(error);
    }



    //请求创建支付返回
    @Override
    public void onCreatePayInfoSuccess(CreatePayInfoBean respData) {
        // Acts on the channel chosen at click time. Any exception, such as a parse failure, is
        // caught and printed, leaving the screen unchanged.
        hideLoading();
        try {
            if (mPayChannelListBean == null) {
                return;
            }
            String payWay = mPayChannelListBean.getPayWay();
            switch (payWay) {
                case "10"://支付宝支付
                case "11"://网页支付
                case "12"://APP支付
                case "13"://条码支付
                case "14"://H5支付
                case "15"://人脸支付
                    if (mPayFacade == null) {
                        mPayFacade = new PayFacade(this);
                    }
                    // The SDK gets payInfo when present; otherwise the returned callUrl opens the
                    // Alipay H5 page.
                    if (respData.getPayInfo() != null){
                        String orderInfo = respData.getPayInfo();
                        mPayFacade.pay(new AliPayConfig.Builder()
                                .with(mActivity)
                                .setOrderInfo(orderInfo)
                                .build());
                        break;

                    }else {
                        String aliH5PayUrl = respData.getCallUrl();
                        BusinessUtils.toAliPayH5(mActivity, aliH5PayUrl);
                    }
                    break;
                case "1"://微信小程序支付
                case "2"://微信支付
                case "3"://微信公众号支付
                case "4"://微信H5支付
                case "5"://条码支付
                    if (respData.getPayInfo() != null) {
                        if (mPayFacade == null) {
                            mPayFacade = new PayFacade(this);
                        }
                        // payInfo is JSON whose fields fill the WeChat request: app id, partner
                        // id, prepay id, nonce, timestamp and sign.
                        PayBean mPayBean = GsonUtils.jsonToBean(respData.getPayInfo(), PayBean.class);
                        mPayFacade.pay(new WXPayConfig.Builder()
                                .with(mActivity)//activity
                                .setAppId(mPayBean.getAppid())  //微信AppId
                                .setPartnerId(mPayBean.getPartnerid())//商户id
                                .setPrepayId(mPayBean.getPrepayid()) //预支付Id
                                .setNonceStr(mPayBean.getNoncestr())//随机字符串
                                .setTimeStamp(mPayBean.getTimestamp())//时间戳
                                .setSign(mPayBean.getSign())//签名
                                .build());
                    }
                    break;
                case "21"://钱包支付
                // Account payments have no SDK step, so a successful create response is treated as
                // paid.
                case "27"://礼品卡支付
                    paySuccess();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreatePayInfoError(Object code, String error) {
        hideLoading();
        showToast(error);
    }

    @Override
    public void requestOrderDetailsInfoSuccess(OrderDetailsInfoBean respData) {
        hideLoading();

        // Any order status other than "1001" counts as paid. A null reply or "1001" shows the "did
        // you pay" dialog.
        if (respData!=null&&!"1001".equals(respData.getOrderStatus())){
            paySuccess();
        }else {
            showConfirmPay(false);//判断是否是待支付

        }
    }


    /**
     * 获取订单信息失败回调函数
     */
    @Override
    public void onOrderDetailsError(Object code, String error) {
        hideLoading();
        showConfirmPay(false);

    }

    //==================================================底层架构函数=====================================================

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is consumed and replaced by the leave dialog; other keys are not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmPay(true);
            return true;
        }
        return false;
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Event 1118497 reloads the payment settings, so a newly set password takes effect without
        // reopening the screen.
        if (event.getCode() == 1118497) {
            //刷新支付密码
            mPaySettingBean = UserInfoUtils.getUserPrivateInfo();
        }
        // Returns a map with status "true" as RESULT_OK, but only when a caller is set.
        if (!TextUtils.isEmpty(mFrom) && event.getCode() == 1118552) {
            //将结果回传给调用方
            Map map = new HashMap();
            map.put("status", "true");
            Intent intent = new Intent();
            intent.putExtra("mData", (Serializable) map);
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK facade, stops the timer and destroys the popup, then posts event
        // 1118560.
        if (mPayFacade != null) {
            mPayFacade.clear();
            mPayFacade = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mPassPPW != null) {
            mPassPPW.destroy();
        }
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(1118560);
        EventBusUtils.sendEvent(baseEvent);

    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after an SDK or mini program payment has created the facade. It queries the
        // order on each return, by order id or by the map's orderNo.
        if (mPayFacade != null){
            if (mPayParamsBean != null) {
                requestOrderDetailsInfo(mPayParamsBean.getOrderId());
            }else if (mRnMap != null && mRnMap.size() > 0) {
                requestOrderDetailsInfo(mRnMap.get("orderNo").toString());
            }
        }
    }

    private void requestOrderDetailsInfo(String mOrderId) {
        showLoading();
        TreeMap treeMap = new TreeMap();
        // The order id goes in with a constant tabType; the reply arrives in
        // requestOrderDetailsInfoSuccess or onOrderDetailsError.
        treeMap.put("tabType", "2");
        treeMap.put("orderId", mOrderId);
        getMVVMPresenter().requestOrderDetailsInfo(treeMap);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }

    private void reportPaymentPageView(String orderPaymentNo) {
        JsonObject custom_params = new JsonObject();
        custom_params.addProperty("title", "订单支付页");
        // paymentNo is added only when present; mPageFrom is passed as the source page.
        if (!TextUtils.isEmpty(orderPaymentNo)) {
            custom_params.addProperty("paymentNo", orderPaymentNo);
        }
        ReportDataUtil.reportPageView("payment", "9..", "" + mPageFrom, custom_params);
    }
    /**
     * Called from updateBtnStyle each time the button shows a channel, including the first load,
     * with that channel's display name.
     */
    private void reportPaymentClick(String payment_method) {
        JsonObject custom_params = new JsonObject();
        custom_params.addProperty("title", "支付页选择支付方式");
        custom_params.addProperty("payment_method", payment_method);
        ReportDataUtil.reportClick("payment", "9.a.1", custom_params);
    }

}
