/*
 * Hosts an H5 page in an X5 WebView and connects it to native features. initView works out the
 * start URL from saved state, intent extras, a map extra or a deep-link URI. When that URL is on
 * the app's own H5 site, it appends app parameters, then sets up the toolbar, WebView client,
 * share dialog, JS bridge and PayFacade. Page messages come in through the "android" JS interface
 * and lead to an image share, one of four payment paths, or BusinessUtils.dealH5ToAppMsg; a
 * successful payment opens order details. File inputs hold the page's callback in a field until
 * the gallery picker or video capture hands a URI back to it.
 */
package com.library.ui.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.allpay.payapi.PayFacade;
import com.allpay.payapi.PayResultListener;
import com.allpay.payapi.alipay.AliPayConfig;
import com.allpay.payapi.wxpay.WXPayConfig;
import com.framework.http.utils.LogUtils;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.Gson;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.StatusBarUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.h5.H5ParseBean;
import com.library.ui.bean.pay.PayBean;
import com.library.ui.bean.pay.Payment;
import com.library.ui.databinding.ActivityH5WebBinding;
import com.library.ui.databinding.ShareLayoutBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.JsToNativeListener;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;
import com.library.ui.utils.WxShareUtil;
import com.library.ui.utils.XYDialogUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.mivator.datareport.PhoneInfoUtil;
import com.mivator.datareport.netutil.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Description : 内嵌WebView 
 */


public class H5WebActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityH5WebBinding> implements PayResultListener {

    private static final String TAG = "H5WebActivity";

    /**
     * Bottom share dialog, built once in initShareDialog; shareWX and sharePYQ dismiss it before
     * sharing.
     */
    private Dialog mShareDialog;

    /**
     * Explicit title from the intent or saved state; when it is empty, initToolBar picks a layout
     * from parmFrom and onReceivedTitle shows the page's own title.
     */
    private String mTitle;
    private String mType;
    /**
     * Image URL from the last wxShareImage message; shareWX and sharePYQ do nothing while it is
     * empty.
     */
    private String mCurrShareImg;
    /**
     * URL to load; initView may replace it several times and append query parameters, and
     * MyWebViewClient uses its site to decide which links stay in this view.
     */
    private String mH5Url = "";

    /**
     * Raw map from the mapData extra, read only in initView for its url, modelId and bbmallPage
     * keys.
     */
    private HashMap mRnMap;

    /**
     * Layout mode: 1 hides the toolbar, 2 shows an empty centered title whose left button returns
     * to the main frame, and any other value hides the title bar and shifts the WebView below the
     * status bar. A value of 2 also keeps initView from appending app parameters.
     */
    private int parmFrom;

    /**
     * Reporting context from ReportDataUtil, sent into the page once by
     * MyChromeWebClient.onProgressChanged.
     */
    private String contextParam;

    /**
     * Created at the end of initView with this activity as its listener, so the PayResultListener
     * callbacks below receive the outcome.
     */
    private PayFacade mPayFacade;

    /**
     * Ids from the last payment message, kept so onPaySuccess can open the matching order details.
     */
    private String orderId;
    private String orderPaymentNo;

    //  5.0版本以上方式
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    // 5.0以下版本的图片指向单元
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Last picked image URI; checkPermission sets it, and onActivityResultAboveL sends it when the
     * result carries no intent data.
     */
    private Uri imageUri;
    /**
     * Request codes that onActivityResult uses to tell results apart; recordVideo starts
     * VIDEO_REQUEST.
     */
    private static final int PHOTO_REQUEST = 100;
    private static final int VIDEO_REQUEST = 120;
    private static final int PIC_REQUEST = 130;
    /**
     * Set from the accept type in both file chooser callbacks to choose between video capture and
     * the gallery.
     */
    private boolean videoFlag = false;//是否是拍摄视频上传
    /**
     * Makes sure appToH5Message is injected on the first progress update only, not on later
     * updates or later pages.
     */
    private boolean appHasToH5Message = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_h5_web;
    }

    /**
     * On restore this reads saved state and skips the extras, so mRnMap stays null then. The URL
     * must be final before initWidget loads it, and initToolBar depends on parmFrom, so the steps
     * run in this order.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mH5Url = savedInstanceState.getString("GET_URL");
            mTitle = savedInstanceState.getString("GET_TITLE");
            mType = savedInstanceState.getString("PARAM_TYPE");
            parmFrom = savedInstanceState.getInt("PARAM_FROM");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mH5Url = bundle.getString("GET_URL", "");
                mTitle = bundle.getString("GET_TITLE");
                mType = bundle.getString("PARAM_TYPE");
                parmFrom = bundle.getInt("PARAM_FROM");
                mRnMap = (HashMap) bundle.getSerializable("mapData");
                if (null != mRnMap) {

                    // A map extra always replaces the GET_URL value, with null if it has no url
                    // key; a non-empty modelId then replaces it again with the featured page URL.
                    mH5Url = (String) mRnMap.get("url");
                    String detailType = (String) mRnMap.get("modelId");
                    if (!TextUtils.isEmpty(detailType)) {//详情进去
                        mH5Url = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + detailType;

                    } else if (null == (String) mRnMap.get("bbmallPage")) {//不是商场进去
                        // A map without modelId and without bbmallPage gets the back-to-main
                        // toolbar and skips the app parameters below.
                        parmFrom = 2;

                    }
                }
            }

        }

        // A deep-link URI can override everything above, but only when its decoded url query is on
        // the same site as the H5 base URL; otherwise the URI is ignored.
        Uri data = mActivity.getIntent().getData();
        if (data != null) {
            String url = data.getQueryParameter("url");
            // 链接只打开本应用 H5 站点的页面
            if (!TextUtils.isEmpty(url) && UrlFormatUtil.isSameSite(URLDecoder.decode(url), UrlFormatUtil.getH5BaseUrl())) {
                String channel = data.getQueryParameter("channel");
                String bbmallPage = data.getQueryParameter("bbmallPage");
                mH5Url = URLDecoder.decode(url);

                if(TextUtils.isEmpty(bbmallPage)){
                    parmFrom = 2;
                }

                if (!TextUtils.isEmpty(channel)) {
                    // The channel is written into the app-wide loader instance, not kept in this
                    // activity.
                    BaseAppLoader.getInstance().CHANNEL = channel;
                }
            }
        }

        // 应用参数（含 token、设备号）只带给本应用的 H5 站点
        if (parmFrom != 2 && UrlFormatUtil.isSameSite(mH5Url, UrlFormatUtil.getH5BaseUrl())) {
            // Example: a URL without a query becomes url?client_version=V&device_id=D&brand=B,
            // then gets &refer_url=R when a referrer is set and &token=T unless "token" already
            // appears in it.
            String referUrl = BaseAppLoader.getInstance().referUrl;
            if (!mH5Url.contains("?")) {
                mH5Url = mH5Url + "?client_version=" + Utils.getVersionName();
            } else {
                mH5Url = mH5Url + "&client_version=" + Utils.getVersionName();
            }
            mH5Url = mH5Url + "&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + PhoneInfoUtil.INSTANCE.getDeviceBrand();
            if (!TextUtils.isEmpty(referUrl)) {
                mH5Url = mH5Url + "&refer_url=" + referUrl;
            }
            // This is a plain substring test, so "token" anywhere in the path or in another
            // parameter also stops the token from being added.
            if (!mH5Url.contains("token")) {
                mH5Url = mH5Url + "&token=" + UserInfoUtils.getEncodeToken();
            }
        }


        // Read once here and sent to the page on the first progress update.
        contextParam = ReportDataUtil.getContextParam();

        // initWidget installs the client and starts loading before initWebView adds the JS
        // interface, the settings and the chrome client.
        initToolBar();
        initWidget();
        initShareDialog();
        initWebView();

       // Only created when absent, so a second initView keeps the same facade.
       if( mPayFacade == null) {
            mPayFacade = new PayFacade(this);
        }

    }

    /**
     * An explicit title takes priority; the parmFrom branches run only when mTitle is empty.
     */
    private void initToolBar() {
        if (!TextUtils.isEmpty(mTitle)) {
            ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, mTitle);
        } else {
            if (parmFrom == 1) {
                getViewDataBinding().toolbarLayout.getRoot().setVisibility(View.GONE);
            } else if (parmFrom == 2) {
                ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "");


                getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The left button leaves for the main frame and closes this page instead
                        // of stepping back through WebView history.
                        BusinessUtils.toMainFrameActivity();
                        finish();
                    }
                });
            } else {
                // With the title bar gone, the WebView is moved down by the status bar height so
                // its content starts below the bar.
                getViewDataBinding().toolbarLayout.llBaseTitle.setVisibility(View.GONE);
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().x5WebView.getLayoutParams();
                layoutParams.setMargins(0, statusBarHeight, 0, 0);
            }
        }
    }


    /**
     * Installs MyWebViewClient, starts the load and shows the progress bar, which
     * MyWebViewClient.onPageFinished hides again.
     */
    private void initWidget() {

        getViewDataBinding().x5WebView.setWebViewClient(new MyWebViewClient());

        // token参数不写入日志
        LogUtils.d("读取 H5Url-->>:" + (mH5Url == null ? null : mH5Url.replaceAll("token=[^&]*", "token=***")));


        if (StringUtils.isEmpty(mH5Url)) {
            // An empty or null URL loads the bundled 404 page from assets instead.
            getViewDataBinding().x5WebView.loadUrl("file:///android_asset/404.html");
        } else {
            getViewDataBinding().x5WebView.loadUrl(mH5Url);
        }

        // The progress bar gets the same status-bar top margin so it sits below the bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().webProgress.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        getViewDataBinding().webProgress.setColor(getResources().getColor(R.color.theme_primary));
        getViewDataBinding().webProgress.show();

    }

    /**
     * Registers the bridge under the name "android"; the page calls appSendMsg with a JSON string
     * whose type field selects the handling.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initWebView() {



        getViewDataBinding().x5WebView.addJavascriptInterface(new JsToNative(new JsToNativeListener() {

            @Override
            public void appSendMsg(String message) {
                if (TextUtils.isEmpty(message)) {
                    return;
                }

                LogUtils.d("JS成功调用了appSendMessage_Activity" + message);
                try {

                    // A message that parses to null is dropped; any exception in the branches
                    // below is caught and logged, so it never reaches the page's call.
                    H5ParseBean bean = GsonUtils.jsonToBean(message, H5ParseBean.class);
                    if (null == bean) {
                        return;
                    }
                    String type = bean.getType();
                    if ("wxShareImage".equals(type)) {//用户点击分享图片
                        if (null != bean) {
                            mCurrShareImg = bean.getImageUrl();
                            LogUtil.INSTANCE.w("图片地址--->" + bean.getImageUrl());
                            shareWX();

                        }
                    }else if("payment".equals(type)){

                        // The same message is parsed again into Payment. orderId and
                        // orderPaymentNo are stored before the switch so onPaySuccess can use
                        // them.
                        Payment payment = new Gson().fromJson(message, Payment.class);
                        int payWay = payment.getPayWay();
                        String payInfo = payment.getPayInfo();
                        orderId = payment.getOrderId();
                        orderPaymentNo = payment.getOrderPaymentNo();

                        // payWay 2 and 12 pay through the SDKs via PayFacade, 10 opens an H5 pay
                        // link and 1 launches a mini program; any other value does nothing.
                        switch (payWay){

                            case 2: { // 微信支付

                                if(!StringUtils.isEmpty(payInfo)){

                                    // payInfo is a nested JSON string holding the app id, partner
                                    // id, prepay id, nonce, timestamp and sign for the WX SDK.
                                    PayBean payBean = GsonUtils.jsonToBean(payInfo,PayBean.class);
                                    //  微信支付 使用SDK支付
                                    mPayFacade.pay(new WXPayConfig.Builder().
                                            with(mActivity).
                                            setAppId(payBean.getAppid()).
                                            setPartnerId(payBean.getPartnerid()).
                                            setPrepayId(payBean.getPrepayid()).
                                            setNonceStr(payBean.getNoncestr()).
                                            setTimeStamp(payBean.getTimestamp()).
                                            setSign(payBean.getSign()).build());
                                }
                            }
                            break;
                            case 12: {

                                // For 12, the payInfo string is passed unchanged as the order
                                // info.
                                if(!StringUtils.isEmpty(payInfo)){

                                    // 支付宝 使用SDK支付
                                    mPayFacade.pay(new AliPayConfig.Builder().
                                            with(mActivity).
                                            setOrderInfo(payInfo).build());

                                }


                            }
                            break;
                            case 10:{ // 支付宝H5链接支付

                                String callUrl = payment.getCallUrl();
                                BusinessUtils.toAliPayH5(mActivity,callUrl);


                            }
                            break;
                            case 1: { //唤醒小程序支付

                                // Example: batchPlaceId B, payAmt 5, combinePay false and
                                // payChannel 3 give the path /pages/pay/appPay/index?token=Bearer
                                // T&batchPlaceId=B&payAmt=5&combinePay=false&payChannel=3, where T
                                // is the encoded token; values are not URL-encoded.
                                String batchPlaceId = payment.getBatchPlaceId();
                                String payAmt = payment.getPayAmt();
                                int payChannel = payment.getPayChannel();
                                String miniProgramId = payment.getMiniProgramId();
                                boolean combinePay = payment.isCombinePay();

                                StringBuilder paramSb = new StringBuilder();
                                paramSb.append("token="+"Bearer " + UserInfoUtils.getEncodeToken() + "&");
                                paramSb.append("batchPlaceId="+batchPlaceId+"&");
                                paramSb.append("payAmt="+payAmt +"&");
                                paramSb.append("combinePay="+combinePay +"&");
                                paramSb.append("payChannel="+payChannel);
                                WxShareUtil.LaunchMiniApp("/pages/pay/appPay/index?" +
                                        paramSb,miniProgramId);

                            }
                        }
                    }
                    else {
                        // Every other type goes to BusinessUtils.dealH5ToAppMsg with the parsed
                        // bean.
                        BusinessUtils.dealH5ToAppMsg(mActivity,bean);

                    }
                } catch (Exception e) {
                    Log.e(TAG, "处理H5消息异常", e);
                }
            }
        }), "android");

        WebSettings settings = getViewDataBinding().x5WebView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);

        // MyWebViewClient.onPageFinished clears this flag, so network images load only after the
        // page has finished.
        settings.setBlockNetworkImage(true); // 先打开，最后setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);

        // The whole user agent is replaced with a fixed string, not added to the default one, so
        // pages see only that value.
        settings.setUserAgentString("Env/SampleMall_Android");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()，默认为false

        // 兼容模式：阻止脚本等主动混合内容
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getViewDataBinding().x5WebView.setWebChromeClient(new MyChromeWebClient());

    }


    /**
     * No action while confirming or on failure; the page stays open as it is.
     */
    @Override
    public void onPayConfirming() {

    }

    /**
     * Opens order details for the ids saved from the last payment message, tagged with PAGE_FROM
     * QR_WEB, then closes this page.
     */
    @Override
    public void onPaySuccess() {

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", orderId);
        bundle.putString("PARAM_ORDER_PAYMENT_ID", orderPaymentNo);
        bundle.putString("PAGE_FROM", "QR_WEB");
        BusinessUtils.toOrderDetailsActivity(mActivity, bundle);//跳转至订单详情
        finish();

    }

    @Override
    public void onPayFailure() {

    }

    /**
     * 录制视频
     */
    private void recordVideo() {
        // Starts the system camera at quality 1; the clip comes back in onActivityResult under
        // VIDEO_REQUEST.
        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //设置视频录制的最长时间
        startActivityForResult(i, VIDEO_REQUEST);
    }

    // 清除Activity产生的引用
    private void cancelReceiveValue() {
        // Answers any pending file callback with null, which cancels the page's chooser.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }


    /**
     * Each branch returns at once if no file callback is pending. Photo and picture results go to
     * onActivityResultAboveL for the array callback; for the single-URI callback they are
     * compressed, falling back to the raw URI when compression gives nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST) {    // 处理相册返回的结果

            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }

            // A cancelled result, or one without intent data, gives a null URI.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();

            if (mUploadCallbackAboveL != null) {
                //  结果回调
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                //  压缩图片
                Uri photoUri = setBitmapFromUri(result);
                if (photoUri == null) {
                    photoUri = result;
                }
                mUploadMessage.onReceiveValue(photoUri);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {     // 处理拍摄视频返回的结果

            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            // BitmapFactory cannot decode video data, so setBitmapFromUri returns the same URI
            // here. Cancelling sends an empty array to the array callback and Uri.EMPTY to the
            // single one.
            if (mUploadCallbackAboveL != null) {
                //  结果回调
                if (resultCode == RESULT_OK) {
                    Uri videoUri = setBitmapFromUri(result);
                    if (videoUri == null) {
                        videoUri = result;
                    }
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{videoUri});
                    // Each callback is set to null after one delivery, because a WebView chooser
                    // callback is answered only once.
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {

                if (resultCode == RESULT_OK) {
                    Uri videoUri = setBitmapFromUri(result);
                    if (videoUri == null) {
                        videoUri = result;
                    }
                    mUploadMessage.onReceiveValue(videoUri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }else if (requestCode == PIC_REQUEST) {    // 处理相册返回的结果

            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }

            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();

            if (mUploadCallbackAboveL != null) {
                //  结果回调
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                //  压缩图片
                Uri photoUri = setBitmapFromUri(result);
                if (photoUri == null) {
                    photoUri = result;
                }
                mUploadMessage.onReceiveValue(photoUri);
                mUploadMessage = null;
            }
        }
    }

    // 处理5.0以上，上传多媒体拍照返回
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // imageUri is first run through setBitmapFromUri; a null or unreadable URI fails inside it
        // and comes back unchanged.
        if (mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        Uri photoUri = setBitmapFromUri(imageUri);
        if (photoUri != null) {
            imageUri = photoUri;
        }
        // On success with no intent data, imageUri is sent. With data, clip items fill the array,
        // but a non-null data string then replaces it with one URI. A result other than OK sends
        // null.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    // 压缩图片并存入相册，失败时返回原Uri
    private Uri setBitmapFromUri(Uri uri) {
        // Example: a readable photo is downsampled and recompressed, inserted as a new gallery
        // image, and the returned content URI string is parsed. A read failure, undecodable data
        // or a failed insert returns the input URI instead.
        Bitmap bitmap = null;
        try {
            bitmap = getBitmapFormUri(this, uri);
        } catch (Exception e) {
            return uri;
        }
        if (bitmap != null) {
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
            if (path != null) {
                return Uri.parse(path);
            }
        }
        return uri;
    }

    /**
     * Back first steps through WebView history; at its start it opens the main frame and finishes.
     * Returning false in that case and for other keys leaves the event unconsumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getViewDataBinding().x5WebView.canGoBack()) {
                getViewDataBinding().x5WebView.goBack();
                return true;
            } else {
                BusinessUtils.toMainFrameActivity();
                finish();
            }
        }

        return false;
    }

    /**
     * Only the URL, title, type and parmFrom are saved; the saved URL already carries any
     * parameters appended in initView.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("GET_URL", mH5Url);
        outState.putString("GET_TITLE", mTitle);
        outState.putString("PARAM_TYPE", mType);
        outState.putInt("PARAM_FROM", parmFrom);
        super.onSaveInstanceState(outState);
    }

    /**
     * The WebView is paused and resumed together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getViewDataBinding().x5WebView.onPause();

    }

    /**
     * resumeTimers restarts JS timers, which are shared by all WebViews in the process.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getViewDataBinding().x5WebView.onResume();
        getViewDataBinding().x5WebView.resumeTimers();

        // Portrait is forced on every resume unless landscape was requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


    }

    /**
     * The WebView is detached from its parent, blanked, stopped and its clients cleared before
     * destroy, so no callback reaches this activity after it is gone.
     */
    @Override
    protected void onDestroy() {

        final View webParent = (ViewGroup) getViewDataBinding().x5WebView.getParent();

        if (null != webParent) {
            ((ViewGroup) webParent).removeView(getViewDataBinding().x5WebView);
        }

        getViewDataBinding().x5WebView.removeAllViews();

        getViewDataBinding().x5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        getViewDataBinding(). x5WebView.stopLoading();
        getViewDataBinding().x5WebView.setWebChromeClient(null);
        getViewDataBinding().x5WebView.setWebViewClient(null);
        getViewDataBinding().x5WebView.destroy();


        super.onDestroy();

        // After teardown, a URL that contains either payment substring posts a BaseEvent with code
        // 1118560 on the event bus.
        if (!TextUtils.isEmpty(mH5Url) && (mH5Url.contains("batchPlaceId") || mH5Url.contains("rderPaymentNo"))) {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setCode(1118560);
            EventBusUtils.sendEvent(baseEvent);
        }
    }

    /**
     * Inflates the share layout without a parent and wraps it in a bottom dialog; the icon and the
     * text of each target trigger the same action.
     */
    private void initShareDialog() {
        ShareLayoutBinding shareLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.share_layout, null, false);
        mShareDialog = XYDialogUtil.INSTANCE.getBottomDialog(this,shareLayoutBinding.getRoot());
        mShareDialog.setCanceledOnTouchOutside(true);
        shareLayoutBinding.shareCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mShareDialog && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        shareLayoutBinding.shareWxIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX();
            }
        });

        shareLayoutBinding.shareWxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX();
            }
        });

        shareLayoutBinding.sharePyqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePYQ();
            }
        });

        shareLayoutBinding.sharePyqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePYQ();
            }
        });
    }

    /**
     * Dismisses the dialog, then shares mCurrShareImg through WxShareUtil; shareWX and sharePYQ
     * differ only in the seventh argument, 0 here and 1 there.
     */
    private void shareWX() {
        if (null != mShareDialog && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }

        if (TextUtils.isEmpty(mCurrShareImg)) {
            return;
        }

        WxShareUtil.urlAndUriToBitMap(mActivity, null,
                null, null, mCurrShareImg, 2, 0, null);
    }

    private void sharePYQ() {
        if (null != mShareDialog && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }

        if (TextUtils.isEmpty(mCurrShareImg)) {
            return;
        }

        WxShareUtil.urlAndUriToBitMap(mActivity, null,
                null, null, mCurrShareImg, 2, 1, null);
    }


    /**
     * Turns on event bus delivery so onReceiveEventMain is called.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * The code string QR_WEB, the same tag onPaySuccess puts in PAGE_FROM, closes this page.
     */
    @Override
    public void onReceiveEventMain(BaseEvent baseEvent) {
        super.onReceiveEventMain(baseEvent);
        if ("QR_WEB".equals(baseEvent.codeString)) {
            finish();
        }
    }




    /**
     * 打开图片选择
     */
    @AfterPermissionGranted(105)
    private void checkPermission() {

        // Opens the gallery picker and answers the pending file callback straight from its
        // listener, not through onActivityResult; the annotation lets EasyPermissions call this
        // method again once request 105 is granted.
        PictureSelectorUtils.getInstance()
                .openGallery(this,  new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        if(result==null || result.isEmpty()){
                            return;
                        }

                        // Only the first picked item is used.
                        LocalMedia media = result.get(0);
                        //  压缩结果reslut返回，使用 media 中的compressPath（） 参数值
                        Log.i(TAG, "是否压缩:" + (media.isCompressed()));
                        Log.i(TAG, "压缩:" + media.getCompressPath());

                        //  原图结果reslut返回，使用 media 中的Path（） 参数值
                        Log.i(TAG, "原图:" + media.getPath());

                        Log.i(TAG, "绝对路径:" + media.getRealPath());

                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                        //使用压缩后的传给h5 压缩后没有就用原图

                        if(media.isCompressed()){
                            // The compressed path is a file path, so it is wrapped with fromFile;
                            // otherwise getPath is parsed as it is.
                            imageUri = Uri.fromFile(new File(media.getCompressPath()));
                        }else {
                            imageUri = Uri.parse(media.getPath());
                        }
                        Uri[] results = new Uri[]{imageUri};
                        // The array callback is answered first when both are set.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(results);
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(imageUri);
                            mUploadMessage = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling sends null, which tells the page that nothing was chosen.
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                    }
                });
    }

    /**
     * 由函数根据Url获取Bitmap
     */
    public Bitmap getBitmapFormUri(Context ac, Uri uri) throws IOException {
        // Decodes only the bounds first, picks a sample size from them, reopens the stream for the
        // real decode, then passes the bitmap to compressImage.
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;
        /**
         * 最后压缩的时候，decode出来的bitmap是ARGB_8888类型，该类型的bitmap内部的像素占用4个字节的大小。
         * 在此处的解释是RGB各占一个字节，外加alpha:A也占一个字节。
         */
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // A width or height of -1 means the bounds decode failed, for example on non-image data,
        // and null is returned.
        if (originalWidth == -1 || originalHeight == -1)
            return null;
        // Example: 1920x1080 is wider than tall and over 480, so be = (int)(1920/480) = 4;
        // 1080x2400 is taller and over 800, so be = 3; a square image, or one within the limits,
        // keeps be = 1.
        float hh = 800.0f;
        float ww = 480.0f;
        int be = 1;
        if (originalWidth > originalHeight && originalWidth > ww) {
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;
        bitmapOptions.inDither = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The bounds pass used up the first stream, so a fresh one is opened.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);
    }

    /**
     * 质量压缩方法
     */
    public Bitmap compressImage(Bitmap image) {

        // Re-encodes as JPEG and lowers the quality in steps of 10 until the bytes fit, then
        // decodes them back into a new bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;

        // Example: a 250 KB first encode enters the loop, which encodes at 100 again, then 90, 80
        // and so on, checking after each pass; integer division ends the loop at anything under
        // 101 KB (103424 bytes).
        while (baos.toByteArray().length / 1024 > 100) {
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options%，把压缩后的数据存放到baos中

            image.compress(Bitmap.CompressFormat.JPEG, options, baos);

            options -= 10;

        }

        // 把压缩后的数据baos存放到ByteArrayInputStream中

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        // 把ByteArrayInputStream数据生成图片

        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

        return bitmap;

    }


    /**
     * Keeps navigation in this view for the app's H5 site and the site of the opened page, sends
     * tel: and all other links to the system, and ends the progress bar and image blocking when a
     * page finishes.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the system dialer through ACTION_VIEW and never load in the page.
            if (url.startsWith("tel:")) {//拨打电话处理
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            // 本应用 H5 站点和打开的页面所在站点之外的页面不带 JS 接口，交给系统打开
            if (!UrlFormatUtil.isSameSite(url, UrlFormatUtil.getH5BaseUrl()) && !UrlFormatUtil.isSameSite(url, mH5Url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException noApp) {
                    // 没有能打开它的应用：留在当前页
                }
                return true;
            }
            // Same-site URLs load here and return true, so they stay in this WebView with the JS
            // bridge.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            getViewDataBinding().x5WebView.getSettings().setBlockNetworkImage(false);
            getViewDataBinding().webProgress.hide();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // The X5 error code is compared with the platform WebViewClient constant; only a
            // missing file replaces the body text.
            if (errorCode == android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND) {
                view.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            // 证书错误时取消加载当前页面
            sslErrorHandler.cancel();

            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);

            // newScale/oldScale 阈值为之前的7倍，判断为Scale放大异常，恢复之前的缩放
            float THRESHOLD = 7.0f;
            // The check uses the difference, not the ratio: old 1.0 and new 9.0 differ by more
            // than 7, so fixedScale is 1/9 and setInitialScale gets (int)(100/9) = 11.
            if ((newScale - oldScale) > THRESHOLD) {
                // 恢复oldScale
                float fixedScale = oldScale / newScale;
                view.setInitialScale((int) (100 * fixedScale));
            }
        }
    }


    /**
     * Feeds the page title and progress to the toolbar and progress bar, stores the page's file
     * chooser callback for the picker or camera, and sends contextParam into the page once.
     */
    public class MyChromeWebClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // The page title fills the center title only when no explicit title was given.
            if (TextUtils.isEmpty(mTitle)) {
                getViewDataBinding().toolbarLayout.centerTitle.setText(s);
            }
        }


        // android 5.0以下 上传处理
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // The callback is kept in a field and answered later by onActivityResult or the
            // gallery listener.
            mUploadMessage = uploadMsg;
            videoFlag = acceptType.contains("video");
            if (videoFlag) {
                recordVideo();
            } else {
                //  选择照片设置(在这里可以自定义一个dialog布局，设置拍照、相册选择)
                checkPermission();
            }
        }


        // 处理Android 5.0以上的上传拍照操作
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // Returning true below means this activity takes over the callback and must answer it.
            mUploadCallbackAboveL = filePathCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            String acceptType = "";
            for (String type : acceptTypes) {
                if (type != null && type.length() != 0) {
                    acceptType += type + ";";
                }
            }
            if (acceptType.length() == 0) {
                acceptType = "*/*";
            }
            videoFlag = acceptType.contains("video");
            if (videoFlag) {
                recordVideo();
            } else {
                //  选择照片设置(在这里可以自定义一个dialog布局，设置拍照、相册选择)
                checkPermission();
            }
            return true;
        }


        /**
         * Alerts, confirms and prompts from JS all use the default handling.
         */
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {


            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            getViewDataBinding().webProgress.setWebProgress(i);

            // contextParam is placed as raw JS inside the call, so it must already be a valid JS
            // expression such as an object literal.
            if (!TextUtils.isEmpty(contextParam) && !appHasToH5Message) {

                // The flag is set before the load so progress updates that follow cannot inject a
                // second time.
                appHasToH5Message = true;
                getViewDataBinding().x5WebView.loadUrl("javascript:appToH5Message(" + contextParam + ")");
            }
        }
    }

}
