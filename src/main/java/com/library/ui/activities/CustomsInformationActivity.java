/*
 * Collects the payer's real name and ID card number for a customs declaration, saves them, then
 * submits the order and opens the H5 payment page. On start it restores the order parameters,
 * receiver name and source page from saved state or intent extras, and asks the presenter for
 * stored ID data to prefill the form. A confirm tap validates the input and saves the declaration,
 * and the save callback calls submitOrder. That call submits either synchronously or
 * asynchronously; async results are polled once a second through a main-thread Handler within a
 * capped time budget. On success it builds the payment URL, posts two event-bus events and
 * finishes.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.submitorder.OrderListBean;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.databinding.ActivityCustomsInformationDataBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.CustomsInformationPresenter;
import com.library.ui.mvvm_view.CustomsInformationUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CustomsInformationActivity extends BaseActivity<CustomsInformationUiView, CustomsInformationPresenter, ActivityCustomsInformationDataBinding> implements View.OnClickListener, CustomsInformationUiView {
    /**
     * Main-looper handler that only carries the delayed async-result poll messages; it is cleared
     * and nulled in onDestroy.
     */
    private Handler handler;
    /**
     * Order parameters received from the caller; submitOrder adds userDeclareInfo to them and
     * submitOrderSuccess reads orderAmount from them.
     */
    private TreeMap<String, Object> requestParams;
    private String userName;
    private String mEditIdCart;
    private String mEditName;
    private boolean asyncOrder = false;  //true ,默认走异步下单， false,默认走同步下单
    private String mFrom;
    /**
     * Set once an order submission succeeds, so further confirm taps no longer resubmit and only
     * hide the loading dialog.
     */
    private boolean onSubmitOrderSuccess = false;
    /**
     * Remaining polling budget in milliseconds for the async order result; reset to 0 before each
     * async submit and lowered by 1000 per retry.
     */
    private long totalExpTime = 0;
    /**
     * Lets a later confirm tap skip the save request when the name and ID fields still match the
     * values last saved.
     */
    private boolean saveUserDeclareInfoSuccess = false;

    @Override
    public CustomsInformationPresenter createPresenter() {
        return new CustomsInformationPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customs_information;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Restored state takes priority over the intent, so requestParams survives process death
        // through onSaveInstanceState.
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString("PARAM_STRING");
            // Copied into a new TreeMap so later puts do not touch the map held by the Bundle.
            requestParams = new TreeMap<>((Map) savedInstanceState.getSerializable("PARAM_ID"));
            mFrom = savedInstanceState.getString("PAGE_FROM");

        }else{
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                try {
                    userName = bundle.getString("PARAM_STRING");
                    requestParams = new TreeMap<>((Map) bundle.getSerializable("PARAM_ID"));
                    mFrom = bundle.getString("PAGE_FROM");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        initToolBar();
        initWidget();
        requestUserDeclareInfoData();
        BaseAppLoader.getInstance().setReferUrl("orderConfirm");
        JsonObject jo = new JsonObject();
        jo.addProperty("title", "订购人信息");
        ReportDataUtil.reportPageView("orderConfirm", "8.c.", mFrom+"", jo);

        // The order mode comes from the shared buyer config; without a config the field keeps its
        // default of false, so orders are submitted synchronously.
        BuyerConfigRes buyerConfigRes = BaseAppLoader.getInstance().buyerConfigRes;
        if (buyerConfigRes != null) {
            asyncOrder = buyerConfigRes.isAsyncOrder();
        }
        // Created last in initView; the handler is only used after an async submission error.
        initHandler();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.customs_information_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().btnConfirm.setOnClickListener(this);
        getViewDataBinding().verifyPrivacyTips02.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // Once the declare info has been saved, a later tap with unchanged fields skips saving
            // and submits directly.
            if(saveUserDeclareInfoSuccess && getViewDataBinding().etName.getText().toString().equals(mEditName)
                    && getViewDataBinding().etCard.getText().toString().equals(mEditIdCart)){
                showLoading(DialogType.NORMAL_LOADING);
                submitOrder();
            }else{
                requestSaveUserDeclareInfoData();
            }
        } else if (view.getId() == R.id.verify_privacy_tips_02) {
            Bundle bundle = new Bundle();
            // The disclaimer page receives the encoded user token as a query parameter.
            bundle.putString("GET_URL", HttpApi.H5_URL_DISCLAIMER + "?token=" + UserInfoUtils.getEncodeToken());
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(mActivity, bundle);
        }
    }

    private void initHandler() {
        handler = new Handler(getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A delayed poll may arrive after the user has left, so it is dropped instead of
                // touching the presenter.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    // poll the async order result again
                    case 2:
                        Bundle bundle = msg.getData();
                        // Rebuilds the same query that onSubmitOrderAsyncError packed into the
                        // message bundle.
                        TreeMap<String, Object> sellMap = (TreeMap<String, Object>) bundle.getSerializable("sellMap");
                        String accessToken = bundle.getString("accessToken");
                        long orginExpTime = bundle.getLong("expTime");
                        getMVVMPresenter().queryResultBySubmitAsync(sellMap, accessToken, orginExpTime);
                        break;
                }
            }
        };
    }

    /**
     * Prefills the form by querying the stored ID card data for the receiver name passed in by the
     * caller.
     */
    private void requestUserDeclareInfoData(){
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("receiverName", userName);
        getMVVMPresenter().queryIdCardNo(treeMap);
    }

    /**
     * Checks run in order and the first failure shows its toast and returns: empty name, empty ID,
     * ID format, ID length of 15 or 18, disclaimer checkbox. The typed values are stored before
     * the checks run, so the skip test in onClick compares against the latest attempt.
     */
    private void requestSaveUserDeclareInfoData(){
        mEditName = getViewDataBinding().etName.getText().toString();
        mEditIdCart = getViewDataBinding().etCard.getText().toString();
        if (TextUtils.isEmpty(mEditName)) {
            showToast(getResources().getString(R.string.verify_real_name));
            return;
        }
        if (TextUtils.isEmpty(mEditIdCart)) {
            showToast(getResources().getString(R.string.verify_id_card_hint));
            return;
        }
        if (!StringUtils.isIdentityCard(mEditIdCart)){
            showToast("请输入正确的身份证号");
            return;
        }
        if (mEditIdCart.length() != 15 && mEditIdCart.length() != 18) {
            showToast("身份证号码位数不正确");
            return;
        }
        if(!getViewDataBinding().checkBox.isChecked()){
            showToast("请勾选免责声明");
            return;
        }


        // The loading dialog opened here stays up through the save and the submit, and is hidden
        // by whichever callback ends the flow.
        showLoading(DialogType.NORMAL_LOADING);
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("payerName",mEditName);
        treeMap.put("payerIdCard",mEditIdCart);
        getMVVMPresenter().requestSaveUserDeclareInfo(treeMap);
    }

    private void submitOrder(){
        Map<String, String> param = new HashMap<>();
        param.put("payerIdCard", mEditIdCart);
        param.put("payerName", mEditName);
        // The declaration values are written into the shared order map, so a repeated submit
        // replaces them rather than adding a second entry.
        requestParams.put("userDeclareInfo", param);
        if (!onSubmitOrderSuccess) {
            if (asyncOrder) {
                // Clearing the budget lets submitOrderAsync take the expiry time from the first
                // reply of this new submission.
                totalExpTime = 0;
                getMVVMPresenter().requestSubmitOrderAsync(requestParams);
            } else {
                getMVVMPresenter().requestSubmitOrder(requestParams);
            }
        } else {
            hideLoading();
        }

        JsonObject jo = new JsonObject();
        jo.addProperty("title", "订购人信息提交");
        ReportDataUtil.reportClick("orderConfirm", "8.c.1", jo);
    }

    @Override
    public void onGetIdCardNoSuccess(UserTaxOrderBean bean) {
        if(bean != null){
            getViewDataBinding().setItemDataBind(bean);
        }
    }

    @Override
    public void onGetIdCardNoError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onSaveUserDeclareInfoSuccess(Response response) {
        // The request can complete with a business-level failure, so isSuccess is checked before
        // submitting.
        if(response.isSuccess()){
            saveUserDeclareInfoSuccess = true;
            submitOrder();
        }else{
            hideLoading();
            showToast(response.getMsg());
        }
    }

    @Override
    public void onSaveUserDeclareInfoError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void submitOrderAsync(BuyerOrderAsync orderAsync) {
        String accessToken = orderAsync.getAccessToken();
        long origin = orderAsync.getExpTime();
        // The budget is set only on the first reply of a submission: for example, an expTime of
        // 45000 is capped to 30000, while 4500 stays 4500.
        if (totalExpTime == 0) {
            totalExpTime = origin;
            if (origin > 30000) {
                totalExpTime = 30000;
            }
        }
        TreeMap<String, Object> sellMap = new TreeMap<>();
        sellMap.put("accessToken", accessToken);
        // The uncapped server expTime is passed along and carried through every retry, while the
        // local budget limits how long polling continues.
        getMVVMPresenter().queryResultBySubmitAsync(sellMap, accessToken, origin);
    }

    @Override
    public void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean successBean) {
        submitOrderSuccess(successBean);
    }

    @Override
    public void onSubmitOrderAsyncError(Object code, String msg, String accessToken, long origin) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // A retry needs both a token and budget left. With a budget of 4500, errors retry at 4500,
        // 3500, 2500, 1500 and 500; the sixth error sees -500 and shows the message.
        if (!TextUtils.isEmpty(accessToken) && totalExpTime > 0) {
            TreeMap<String, Object> sellMap = new TreeMap<>();
            sellMap.put("accessToken", accessToken);
            // Removing pending messages first keeps only one poll queued at a time.
            handler.removeCallbacksAndMessages(null);
            Message message = new Message();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putSerializable("sellMap", sellMap);
            bundle.putString("accessToken", accessToken);
            bundle.putLong("expTime", origin);

            message.setData(bundle);
            handler.sendMessageDelayed(message, 1000);
            // Each scheduled retry uses 1000 ms of the budget, matching the send delay.
            totalExpTime = totalExpTime - 1000;
            return;
        }
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onSubmitOrderSuccess(SubmitOrderSuccessBean successBean) {
        submitOrderSuccess(successBean);
    }

    @Override
    public void onSubmitOrderError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    /**
     * The flag is set and the loading dialog hidden before the null check, so a null bean still
     * blocks any later submit from this screen.
     */
    private void submitOrderSuccess(SubmitOrderSuccessBean successBean) {
        onSubmitOrderSuccess = true;
        hideLoading();
        if (successBean == null) {
            return;
        }
        PayParamsBean payParamsBean = new PayParamsBean();
        payParamsBean.setType("0");
        List<OrderListBean> orderListBeans = successBean.getOrderList();
        // Only the first order in the list supplies the order number and payment number; if the
        // list is empty the payment number stays unset.
        if (orderListBeans != null && orderListBeans.size() > 0) {
            OrderListBean orderListBean = orderListBeans.get(0);
            payParamsBean.setOrderNo(orderListBean.getOrderNo());
            payParamsBean.paymentNo = orderListBean.getPaymentNo();
        }
        // The orderAmount string from requestParams is multiplied by 100 into a long and sent as
        // payAmt.
        long orderAmount = CompuUtils.multiplyLong((String) requestParams.get("orderAmount"), "100");
        String token = UserInfoUtils.getEncodeToken();
        // The query string holds token, type, batchPlaceId, noStatusBar, payAmt and
        // orderPaymentNo, and is appended to the H5 base URL after the payment page route.
        StringBuilder sb = new StringBuilder("token=" + token + "&");
        sb.append("type=" + payParamsBean.getType() + "&");
        sb.append("batchPlaceId=" + successBean.getBatchPlaceId() + "&");
        sb.append("noStatusBar=1&");
        sb.append("payAmt=" + orderAmount + "&");
        sb.append("orderPaymentNo=" + payParamsBean.paymentNo);
        String h5BaseUrl = UrlFormatUtil.getH5BaseUrl();
        String goPayUrl = h5BaseUrl + "#/pages/order/pay/index?" + sb;
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_FROM", 1);
        bundle.putString("GET_URL", goPayUrl);
        BusinessUtils.toH5WebViewActivity(mActivity, bundle);
        // This event is posted before the one in sendSubmitOrderMsg.
        BaseEvent event = new BaseEvent<>();
        event.setCode(1118548);
        EventBusUtils.sendEvent(event);
        sendSubmitOrderMsg();
    }

    /**
     * Posts a second event and then closes this screen, so the user moves on to the payment page.
     */
    private void sendSubmitOrderMsg() {
        BaseEvent baseEvent = new BaseEvent<>();
        baseEvent.setCode(1118482);
        EventBusUtils.sendEvent(baseEvent);
        finish();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the keys that initView reads back when the activity is recreated.
        outState.putString("PARAM_STRING", userName);
        outState.putSerializable("PARAM_ID", requestParams);
        outState.putString("PAGE_FROM", mFrom);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending poll messages are removed so no retry runs against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
