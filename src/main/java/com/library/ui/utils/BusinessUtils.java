/*
 * Static helpers shared by many screens. They open pages either by class name or by ARouter path,
 * build confirm and notice dialogs with XPopup, and show a short-lived banner over the content
 * view. They also open the customer service chat with its order picker, show the new-user banner
 * from the renovation config, and send click and exposure reports. Dialog results reach callers
 * through OnPopupWindowListener, where only the flag string carries the outcome. Apart from
 * constants the class keeps no state, so the methods can be called in any order.
 */
package com.library.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.h5.H5ParseBean;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.orderlist.OrderListManagerBean;
import com.library.ui.bean.orderlist.OrderListRecordsBean;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.bean.renovation.HomePagerDataListBean;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.fragment.OrderFragment;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_model.OrderModel;
import com.library.ui.popupwindow.ApplyForBargainPop;
import com.library.ui.popupwindow.ApplyForOperationPopupView;
import com.library.ui.popupwindow.OrderChatPopupView;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.sobot.chat.SobotChatActivity;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 各页面共用的业务：页面跳转、确认弹窗、提示、上报
 */
public class BusinessUtils {

    /**
     * Tag for the log entry written when an H5 message type is not recognized.
     */
    private static final String TAG = "BusinessUtils";

    /**
     * Class names used with startActivity for pages opened without a route.
     */
    private static final String H5_WEB_ACTIVITY = H5WebActivity.class.getName();
    private static final String GOODS_DETAILS_ACTIVITY = GoodsDetailsActivity.class.getName();
    /**
     * A plain string, so this page is opened by name with no compile-time reference to its class.
     */
    private static final String MODIFY_SECURITY_TYPE_ACTIVITY = "module.bbmalls.me.activities.ModifySecurityTypeActivity";

    /**
     * ARouter paths for pages reached through the router instead of by class name.
     */
    private static final String PATH_FRAME = "/activities/FrameActivity";
    private static final String PATH_LOGIN = "/login/activities/LoginActivity";
    private static final String PATH_ORDER_DETAILS = "/orderDetails/activities/OrderDetailsActivity";
    private static final String PATH_ACCOUNT_SECURITY = "/accountSecurity/activities/AccountSecurityActivity";

    /**
     * How long the cookie bar stays on screen, in milliseconds: 3000 means 3 seconds.
     */
    private static final long COOKIE_BAR_MILLIS = 3000;

    //============================================= 页面跳转 =================================================//

    /**
     * 商品详情，bundle：PARAM_SPU_ID、PARAM_C_SPU_ID 等
     */
    public static void toGoodsDetailsActivity(Context context, Bundle bundle) {
        startActivity(context, GOODS_DETAILS_ACTIVITY, bundle);
    }

    /**
     * 订单详情，bundle：PARAM_ID、PARAM_ORDER_PAYMENT_ID、PAGE_FROM
     */
    public static void toOrderDetailsActivity(Context context, Bundle bundle) {
        // The bundle's entries travel with the ARouter postcard and arrive as the page's extras.
        ARouter.getInstance().build(PATH_ORDER_DETAILS).with(bundle).navigation(context);
    }

    /**
     * H5 页面，bundle：GET_URL，可选 GET_TITLE、PARAM_TYPE、PARAM_FROM
     */
    public static void toH5WebViewActivity(Context context, Bundle bundle) {
        startActivity(context, H5_WEB_ACTIVITY, bundle);
    }

    /**
     * 认证页面（H5），bundle 同 toH5WebViewActivity
     */
    public static void toVerifiedWebActivity(Activity activity, Bundle bundle) {
        // Opens the same H5 activity, and the bundle passes through unchanged.
        toH5WebViewActivity(activity, bundle);
    }

    /**
     * 回到首页框架
     */
    public static void toMainFrameActivity() {
        // Navigates without a caller context, so it can be used where no Activity is at hand, as
        // in PushHelper.
        ARouter.getInstance().build(PATH_FRAME).navigation();
    }

    /**
     * 支付宝 H5 支付页：作为外部页面打开，不加 App 的参数
     */
    public static void toAliPayH5(Activity activity, String url) {
        // A null or empty url opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("GET_URL", url);
        bundle.putInt("PARAM_FROM", 2);
        toH5WebViewActivity(activity, bundle);
    }

    /**
     * 安全验证后设置密码，type 如 "PARAM_PAY_PWD"（支付密码）
     */
    public static void toBasePwd(Activity activity, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", type);
        // Opened by class name through startActivity, with the type passed as PARAM_TYPE.
        startActivity(activity, MODIFY_SECURITY_TYPE_ACTIVITY, bundle);
    }

    /**
     * 页面在别的模块、没有路由时按类名打开
     */
    public static void startActivity(Context context, String className, Bundle bundle) {
        // setClassName(Context, String) takes the package from context, so the class must belong
        // to this app's package.
        Intent intent = new Intent().setClassName(context, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise the platform rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 已登录且有网络时为 true；未登录时打开登录页，没有网络时提示
     *
     * @param pageFrom 登录页的来源页面
     */
    public static boolean isLoginAndNet(Activity activity, String pageFrom) {
        // The login check comes first: a logged-out user is sent to the login page and the network
        // is never checked.
        if (!UserInfoUtils.isLogin()) {
            ARouter.getInstance().build(PATH_LOGIN).withString("PAGE_FROM", pageFrom).navigation(activity);
            return false;
        }
        // A missing ConnectivityManager is treated the same as having no active network.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Null means there is no active network; a network that exists but is not connected also
        // fails.
        if (info == null || !info.isConnected()) {
            Toaster.show("网络连接失败，请检查网络");
            return false;
        }
        return true;
    }

    /**
     * H5 发来的其他消息：goodsDetails 打开商品详情，h5 打开页面，login 打开登录页，home 回到首页
     */
    public static void dealH5ToAppMsg(Activity activity, H5ParseBean bean) {
        // A null bean or a null type does nothing, which also keeps the string switch from
        // throwing on null.
        if (bean == null || bean.getType() == null) {
            return;
        }
        // One bundle is built for every case, and the login and home cases ignore it.
        Bundle bundle = new Bundle();
        switch (bean.getType()) {
            case "goodsDetails":
                bundle.putString("PARAM_SPU_ID", bean.getSpuId());
                bundle.putString("PARAM_C_SPU_ID", bean.getCspuId());
                toGoodsDetailsActivity(activity, bundle);
                break;
            case "h5":
                // An h5 message without a url opens nothing.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    bundle.putString("GET_URL", bean.getUrl());
                    toH5WebViewActivity(activity, bundle);
                }
                break;
            case "login":
                // Unlike isLoginAndNet, no PAGE_FROM is passed to the login page here.
                ARouter.getInstance().build(PATH_LOGIN).navigation(activity);
                break;
            case "home":
                toMainFrameActivity();
                break;
            default:
                // Unknown types are only logged, so the user sees nothing happen.
                Logs.logError(TAG, "unknown H5 message: " + bean.getType());
                break;
        }
    }

    //============================================= 弹窗 =================================================//

    /**
     * 确认弹窗：点确定回调 "confirm"，点取消回调 "cancel"
     */
    public static void baseConfirmPopupView(Activity activity, String title, String content, String cancelText,
                                            String confirmText, final OnPopupWindowListener listener) {
        // isDestroyOnDismiss(true) frees the dialog once it closes, so each call builds a fresh
        // one.
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asConfirm(title, content, cancelText, confirmText, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The view and the object are always null, so only the flag tells confirm
                        // from cancel. A null listener makes the dialog purely informational.
                        if (listener != null) {
                            listener.onPopupWindowResult(null, null, "confirm");
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onPopupWindowResult(null, null, "cancel");
                        }
                    }
                }, false)
                .show();
    }

    /**
     * 取消、确定两个按钮的确认弹窗
     */
    public static void showConfirmPopupView(Activity activity, String title, String content, OnPopupWindowListener listener) {
        baseConfirmPopupView(activity, title, content, "取消", "确定", listener);
    }

    /**
     * 只有一个按钮的提示弹窗
     */
    public static void baseSingleConfirmPopupView(Activity activity, String title, String content, String confirmText) {
        // There is no cancel text or listener and the last argument is true, so only the confirm
        // button shows and tapping it just closes the dialog.
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asConfirm(title, content, null, confirmText, null, null, true)
                .show();
    }

    /**
     * 税费、收益等规则说明
     */
    public static void showTaxTipPop(Activity activity, String content) {
        baseSingleConfirmPopupView(activity, "说明", content, "我知道了");
    }

    /**
     * 未认证：去认证页面
     */
    public static void showNotVerifiedPop(final Activity activity) {
        // Only the confirm flag acts, and cancel just closes the dialog.
        baseConfirmPopupView(activity, "温馨提示", "您还未完成认证，认证后才能使用该功能", "取消", "去认证",
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object object, String flag) {
                        if ("confirm".equals(flag)) {
                            Bundle bundle = new Bundle();
                            // The user's encoded token is appended as the token query parameter,
                            // and PARAM_TYPE is set to an empty string.
                            bundle.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken());
                            bundle.putString("PARAM_TYPE", "");
                            toVerifiedWebActivity(activity, bundle);
                        }
                    }
                });
    }

    /**
     * 未设置支付密码：去设置
     */
    public static void showNotSetPayPwdPop(final Activity activity) {
        baseConfirmPopupView(activity, "温馨提示", "您还未设置支付密码，请先设置", "取消", "去设置",
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object object, String flag) {
                        if ("confirm".equals(flag)) {
                            // Opens the security verification page with the pay password type.
                            toBasePwd(activity, "PARAM_PAY_PWD");
                        }
                    }
                });
    }

    /**
     * 未绑定手机：去账号安全页绑定
     */
    public static void showSetPhonePop(final Activity activity) {
        baseConfirmPopupView(activity, "温馨提示", "您还未绑定手机号，请先绑定", "取消", "去绑定",
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object object, String flag) {
                        if ("confirm".equals(flag)) {
                            // Goes through ARouter to the account security page with no extras.
                            ARouter.getInstance().build(PATH_ACCOUNT_SECURITY).navigation(activity);
                        }
                    }
                });
    }

    /**
     * 选择合作方式，结果见 ApplyForOperationPopupView；议价（2）打开 ApplyForBargainPop，期望价格由事件
     * 1118553 交给商品详情提交，其余方式交给 listener
     */
    public static void applyForOperationPopupView(Boolean supportBargaining, Context context, OnPopupWindowListener listener) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(new ApplyForOperationPopupView(context, supportBargaining).setOnPopupWindowListener((view, type, flag) -> {
                    // Flag "2" is handled here and never reaches listener. Every other flag is
                    // forwarded without a null check, so listener is required.
                    if ("2".equals(flag)) {
                        // The bargain dialog is shown with no listener attached here; its result
                        // leaves through the event named in the doc comment.
                        new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(new ApplyForBargainPop(context)).show();
                    } else {
                        listener.onPopupWindowResult(view, type, flag);
                    }
                }))
                .show();
    }

    /**
     * 权限用途说明：页面顶部显示一条横幅，几秒后消失
     */
    public static void showCookieBar(Activity activity, String title, String content) {
        // android.R.id.content is the activity's content frame; when it is missing, nothing is
        // shown.
        final ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        // Inflated against root without attaching, so the layout's own attributes are resolved
        // before the explicit addView below.
        final View bar = activity.getLayoutInflater().inflate(R.layout.layout_cookie_bar, root, false);
        ((TextView) bar.findViewById(R.id.tv_cookie_title)).setText(title);
        ((TextView) bar.findViewById(R.id.tv_cookie_content)).setText(content);
        // Full width, wrapped height and pinned to the top of the content frame, so the bar
        // overlays the top edge of the page.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        root.addView(bar, params);
        // The bar removes itself after COOKIE_BAR_MILLIS. Each call adds a separate bar, so calls
        // made close together overlap at the top.
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                root.removeView(bar);
            }
        }, COOKIE_BAR_MILLIS);
    }

    //============================================= 客服 =================================================//

    /**
     * 联系客服：打开客服聊天（Sobot）并发送商品卡片或订单卡片；聊天里的“订单”列出用户的订单
     *
     * @param combinedMiningId 拼采商品的拼采 id，可为空
     */
    public static void sendGoodsOrOrderGoodsInfo(Activity activity, GoodsDetailsBaseInfoBean goods,
                                                 OrderDetailsInfoBean order, String combinedMiningId) {
        // With neither goods nor order, card stays null and the chat opens with no card.
        String card = null;
        // Goods take precedence: when both are given, only the goods card is sent.
        if (goods != null) {
            // The combined-purchase line is added only when combinedMiningId is not empty.
            card = "商品：" + goods.getChatTitle() + "\n规格：" + goods.getChatSpecName() + "\n价格：" + goods.getChatPrice()
                    + "\nspu " + goods.getChatSpuId() + " / cspu " + goods.getChatCSpuId() + " / sku " + goods.getChatSkuId()
                    + (TextUtils.isEmpty(combinedMiningId) ? "" : "\n拼采：" + combinedMiningId);
        } else if (order != null) {
            // orderCard takes an OrderListRecordsBean, so the details bean it receives here is a
            // kind of list record.
            card = orderCard(order);
        }
        // showChatOrders is passed as the callback that fills the chat's order list.
        SobotChatActivity.start(activity, card, BusinessUtils::showChatOrders);
    }

    /**
     * Three lines: order number, order id and payment number.
     */
    private static String orderCard(OrderListRecordsBean order) {
        return "订单号：" + order.getOrderNo() + "\n订单 id：" + order.getOrderId() + "\n支付单号：" + order.getOrderPaymentNo();
    }

    /**
     * 客服聊天的“订单”：用订单列表的接口取用户的订单，显示在聊天订单列表里；点“发送”把该订单的卡片发进聊天
     */
    private static void showChatOrders(SobotChatActivity chat) {
        // Asks for the first page of 16 orders. The values are strings, and the TreeMap keeps the
        // keys sorted.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", "1");
        params.put("size", "16");
        params.put("openPage", "true");
        ModelFactory.getModel(OrderModel.class).requestOrderList(params, chat, HttpApi.GET_ORDER_LIST,
                new HttpCallback<Response<OrderListManagerBean>>() {
                    @Override
                    public void onSuccess(Response<OrderListManagerBean> response) {
                        // 不成功（如无订单）时列表为空，弹窗显示无订单
                        ArrayList<MultiItemEntity> rows = new ArrayList<>();
                        // Each level is null-checked, so a failed answer or missing records gives
                        // an empty list.
                        if (response.isSuccess() && response.getData() != null && response.getData().getRecords() != null) {
                            for (OrderListRecordsBean record : response.getData().getRecords()) {
                                OrderFragment.addOrderRows(rows, record, false);
                            }
                        }
                        // The popup is shown even when rows is empty.
                        OrderChatPopupView popup = new OrderChatPopupView(chat, rows);
                        popup.setOnPopupWindowListener((view, object, flag) -> {
                            // The clicked object is cast to OrderListRecordsBean, so the popup
                            // must hand back the record itself. Its card is sent and the popup
                            // closes.
                            chat.sendCard(orderCard((OrderListRecordsBean) object));
                            popup.dismiss();
                        });
                        // Built without isDestroyOnDismiss, unlike the confirm dialogs above.
                        new XPopup.Builder(chat).asCustom(popup).show();
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // On a transport error only a toast appears, and no popup opens.
                        Toaster.show(msg);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //============================================= 装修 banner =================================================//

    /**
     * 显示装修配置里给该客户类型的新人 banner（modelType newUser，没有时隐藏），宽为屏幕宽减 24dp，高按图片比例；
     * 点击按配置跳转并上报点击，显示时上报曝光
     */
    public static void showRenovationBanner(final Activity activity, HomePagerManagerBean managerBean, int customerType,
                                            final ShapeableImageView imageView, LinearLayout.LayoutParams layoutParams,
                                            final String clickTitle, final String spm, String exposureTitle) {
        final HomePagerDataListBean banner = findBanner(managerBean, customerType);
        // If no banner matches or the image url is empty, the view is hidden, and no click
        // listener or exposure report is set up.
        if (banner == null || TextUtils.isEmpty(banner.getSrc())) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // For example, a 1080px wide screen at density 3 gives 1080 - 72 = 1008px.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(activity, 24);
        imageView.setLayoutParams(layoutParams);
        Glide.with(activity)
                .load(banner.getSrc())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The height follows the image's aspect ratio, using the width set above.
                        // For example, width 1008 and a 750x300 image give 1008*300/750 = 403
                        // after integer division.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Drawables with no intrinsic width report 0 or less. Skipping them avoids
                        // a division by zero and keeps the current height.
                        if (resource.getIntrinsicWidth() > 0) {
                            params.height = params.width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            imageView.setLayoutParams(params);
                        }
                        // Returning false lets Glide go on and set the drawable into the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, and the view is not
                        // hidden.
                        return false;
                    }
                })
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePagerJumpBusinessUtils.jumpTypeToActivity(activity, banner);
                // Reported after the jump, with clickTitle as the title.
                ReportDataUtil.reportClick("", spm, bannerParams(clickTitle, banner));
            }
        });
        // Exposure is reported once per call, when the banner is set up rather than when the image
        // finishes loading, and it uses exposureTitle.
        ReportDataUtil.reportExposure("", spm, bannerParams(exposureTitle, banner));
    }

    /**
     * Returns the first newUser entry whose customer type is unset or equals customerType, or
     * null. For example, entries newUser/1 then newUser/null with customerType 2 return the
     * second, and a null-type entry listed first wins for every type.
     */
    private static HomePagerDataListBean findBanner(HomePagerManagerBean managerBean, int customerType) {
        if (managerBean == null || managerBean.getDataList() == null) {
            return null;
        }
        for (HomePagerDataListBean bean : managerBean.getDataList()) {
            if ("newUser".equals(bean.getModelType())
                    && (bean.getCustomerType() == null || bean.getCustomerType() == customerType)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Keys title, bannerId and imgUrl, shared by the click report and the exposure report.
     */
    private static JsonObject bannerParams(String title, HomePagerDataListBean banner) {
        JsonObject params = new JsonObject();
        params.addProperty("title", title);
        params.addProperty("bannerId", banner.getModelId());
        params.addProperty("imgUrl", banner.getSrc());
        return params;
    }

    //============================================= 上报 =================================================//

    /**
     * 推荐商品的点击
     */
    public static void reportRecommendGoodsClick(String title, String spuId, String cspuId, String spuName,
                                                 String internationalCodes, String spm) {
        // Click and exposure use the same parameters from goodsParams; only the report call
        // differs.
        ReportDataUtil.reportClick("", spm, goodsParams(title, spuId, cspuId, spuName, internationalCodes));
    }

    /**
     * 推荐商品的曝光
     */
    public static void reportRecommendGoodsExposure(String title, String spuId, String cspuId, String spuName,
                                                    String internationalCodes, String spm) {
        ReportDataUtil.reportExposure("", spm, goodsParams(title, spuId, cspuId, spuName, internationalCodes));
    }

    /**
     * Keys are snake_case, unlike the camelCase keys of bannerParams.
     */
    private static JsonObject goodsParams(String title, String spuId, String cspuId, String spuName, String internationalCodes) {
        JsonObject params = new JsonObject();
        params.addProperty("title", title);
        params.addProperty("spu_id", spuId);
        params.addProperty("cspu_id", cspuId);
        params.addProperty("spu_name", spuName);
        params.addProperty("international_codes", internationalCodes);
        return params;
    }

    //============================================= 其他 =================================================//

    /**
     * 通知权限是否开启
     */
    public static boolean checkNotification(Activity activity) {
        // True when the app's notifications are enabled as a whole; individual channel settings
        // are not checked.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * view 是否有一部分在屏幕内
     *
     * @param scrollY 所在滚动视图的滚动距离（可见部分由 view 自己算出，不需要它）
     */
    public static boolean getLocalVisibleRect(Activity activity, View view, int scrollY) {
        // Returns true when any part of the view is visible; the Rect is only scratch space and is
        // discarded.
        return view.getLocalVisibleRect(new Rect());
    }

    /**
     * text 的 [start, end) 用 color 显示
     */
    public static void setForegroundColor(String text, TextView textView, int color, int start, int end) {
        // start and end must satisfy 0 <= start <= end <= text.length(), or setSpan throws. For
        // example, text 合计：¥100 with start 3 and end 7 colors ¥100.
        SpannableString spannable = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE means characters inserted later at either edge are not colored.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * 同 setForegroundColor
     */
    public static void setForegroundColorSpan(String text, TextView textView, int color, int start, int end) {
        // Same result as setForegroundColor; both names run the same code.
        setForegroundColor(text, textView, color, start, end);
    }
}
