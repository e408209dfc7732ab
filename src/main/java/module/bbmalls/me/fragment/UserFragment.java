/*
 * Drives the user-centre screen: initView wires the views and fires independent presenter requests
 * (order counts, messages, reverse switch, tool list, verification status, recommended goods), and
 * the presenter's callbacks fill the header, tool grid, order panel, banner and a paged two-column
 * goods list. A verification flag cached in SpUtils lets a tool tap navigate at once; otherwise
 * the tap sends a verification request whose integer tag tells requestVerifyStatusStatusSuccess
 * where to go once the server confirms. EventBus events, onResume and onHiddenChanged re-fetch
 * user data. The inherited mCurrentPage counter is shared by the request builder, the load-more
 * listener and the goods callback to drive paging.
 */
package module.bbmalls.me.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;
import com.library.common.base.BaseFragment;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.widget.recyclerview.RefreshLoadMoreRecycleView;
import com.library.ui.adapter.RecommendGoodsListAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.https.HttpApi;
import com.library.ui.popupwindow.BottomPhoneServicePopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.WxShareUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.AddressManageActivity;
import module.bbmalls.me.activities.NativeWebViewActivity;
import module.bbmalls.me.activities.SettingActivity;
import module.bbmalls.me.activities.UserInfoActivity;
import module.bbmalls.me.adapter.UserToolsMenuAdapter;
import module.bbmalls.me.databinding.FragmentMeDataBinding;
import module.bbmalls.me.mvvm_contract.MeCenterContract;
import module.bbmalls.me.mvvm_presenter.UserCenterPresenter;
import module.bbmalls.me.widget.MNScanManager;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view and as the single listener for clicks, app bar offsets,
 * pull-to-refresh and item clicks from both adapters; onItemClick tells the two adapters apart
 * with instanceof.
 */
public class UserFragment extends BaseFragment<MeCenterContract.IUserCenterView, UserCenterPresenter, FragmentMeDataBinding>
        implements MeCenterContract.IUserCenterView, View.OnClickListener, AppBarLayout.OnOffsetChangedListener, OnItemClickListener, OnRefreshListener {

    /**
     * Stays null until the first non-empty recommendation page arrives, and the goods callback
     * treats that null as its "first load" signal for one-time list setup.
     */
    private RecommendGoodsListAdapter mGoodsListAdapter;

    //用户中心工具栏适配器
    private UserToolsMenuAdapter mToolsAdapter = null;

    private boolean isOnResume = false;//从消息中心返回时刷新消息数量
    private boolean isReverseSwitch = false;//逆向开关

    @Override
    protected int getLayoutResId() {
        // Turns keyboard handling off as a side effect while the base class asks for the layout.
        setKeyboardEnable(false);
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // The tool adapter must exist before requestTools runs, because onToolsSuccess calls
        // setList on it without a null check.
        initToolBar();
        initWidget();
        initToolsMenuAdapter();

        requestOrderStatusNumData();
        requestMessageListData();
        requestReverseSwitchData();
        requestTools();

        // Tag 0 is a background check: the callback never navigates or shows the not-verified
        // popup for it; it only caches the flag and loads the banner.
        getMVVMPresenter().requestVerifyStatus(0);
        requestRecommendGoods();
    }

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        setHasOptionsMenu(true);

        getViewDataBinding().toolbar.setTitle("");
        getViewDataBinding().toolbar.setNavigationIcon(null);
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        getViewDataBinding().smartRefresh.setEnableRefresh(true);
        getViewDataBinding().smartRefresh.setOnRefreshListener(this);

        getViewDataBinding().imgSetting.setOnClickListener(this);
        getViewDataBinding().avatar.setOnClickListener(this);
        getViewDataBinding().tvName.setOnClickListener(this);
        getViewDataBinding().notification.setOnClickListener(this);
        getViewDataBinding().llAuthLayout.setOnClickListener(this);

        getViewDataBinding().appbarLayout.addOnOffsetChangedListener(this);

        getViewDataBinding().ivToTop.setOnClickListener(this);
    }

    /**
     * 初始化中心工具栏
     */
    private void initToolsMenuAdapter() {
        // Four columns, so the five default entries fill one row and wrap one entry onto a second.
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), getViewDataBinding().menuRecycleView, 4);

        // These labels are shown until onToolsSuccess replaces them with the server's filtered
        // list; onItemClick switches on the same literal strings.
        List<String> _toolsList = new ArrayList<>();
        _toolsList.add("钱包");
        _toolsList.add("优惠券");
        _toolsList.add("收货地址");
        _toolsList.add("云麓好店");
        _toolsList.add("客服热线");

        mToolsAdapter = new UserToolsMenuAdapter(_toolsList);
        getViewDataBinding().menuRecycleView.setAdapter(mToolsAdapter);
        mToolsAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取工具栏信息
     */
    public void requestTools() {
        getMVVMPresenter().getTools();
    }

    /**
     * 请求用户信息接口
     */
    private void requestUserInfo() {
        getMVVMPresenter().requestUserInfo();
    }

    /**
     * 消息中心列表数据
     */
    private void requestMessageListData() {
        getMVVMPresenter().requestMessageCenterList();
    }

    /**
     * 订单状态数量
     */
    private void requestOrderStatusNumData() {
        getMVVMPresenter().requestOrderStatusNum();
    }

    /**
     * 逆向开关
     */
    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }

    /**
     * 获取推荐商品列表
     */
    private void requestRecommendGoods() {
        // The page number comes from the inherited mCurrentPage; the page size of 10 matches the
        // "full page" check in requestRecommendGoodsListSuccess, which decides whether load-more
        // stays enabled.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", String.valueOf(mCurrentPage));
        params.put("size", 10);
        params.put("openPage", "true");
        getMVVMPresenter().requestRecommendGoods(params);
    }

    /**
     * 刷新界面
     */
    private void refreshUi(UserInfoBean tempBean) {
        // A null result leaves every header view as it was.
        if (tempBean == null) return;

        //子账号隐藏工具栏
        Boolean buyerSubAccount = tempBean.getBuyerSubAccount();
        // A null flag counts as a normal account, so only an explicit true hides the tool section.
        getViewDataBinding().llTools.setVisibility(null == buyerSubAccount || !buyerSubAccount ? View.VISIBLE : View.GONE);

        // Persists the latest bean under the USER_INFO key on every refresh.
        SpUtils.getInstance(mActivity).put("USER_INFO", tempBean);

        //加载用户头像
        ImageUtil.loadImg(getContext(), tempBean.getAvatarUrl(), R.drawable.common_icon_default_circle_avatar, true, getViewDataBinding().avatar);
        String userName = tempBean.getUserName();
        String phone = tempBean.getPhone();
        // Falls back to the phone number when the user name is null or empty, e.g. name "" and
        // phone "138…" shows the phone.
        getViewDataBinding().tvName.setText(TextUtils.isEmpty(userName) ? phone : userName);

        getViewDataBinding().llAuthLayout.setVisibility(View.VISIBLE);
        String plat = tempBean.getRegisterType();

        // The status code field is typed Object, so only a Double value is decoded; null or any
        // other type falls back to the "立即认证" state 1.
        if (null == tempBean.buyerVerifyStatusCode) {
            setAuthStatus(1, "立即认证");
        } else if (tempBean.buyerVerifyStatusCode instanceof Double) {
            // Example: 3.0 with registerType "2" gives "已认证个人账户" and the verified icon; a value
            // such as 5.0 hits default and leaves the label from the previous call unchanged.
            switch ((int) (double) tempBean.buyerVerifyStatusCode) {
                case 1://待认证
                    setAuthStatus(1, "立即认证");
                    break;
                case 2: //认证中
                    setAuthStatus(2, "认证中");
                    break;
                case 3: //审核通过
                    if ("1".equals(plat)) {
                        setAuthStatus(3, "已认证企业账户");
                    } else if ("2".equals(plat)) {
                        setAuthStatus(3, "已认证个人账户");
                    } else {
                        setAuthStatus(3, "已认证");
                    }
                    break;
                case 4://认证失败
                    setAuthStatus(4, "未通过");
                    break;
                default:
                    break;
            }
        } else {
            setAuthStatus(1, "立即认证");
        }
    }

    private void setAuthStatus(int tempCode, String tempDesc) {
        getViewDataBinding().tvAuthDesc.setText(tempDesc);
        // Only code 3 gets the verified icon; codes 1, 2 and 4 share the not-verified icon and
        // differ only in text.
        getViewDataBinding().ivAuthIcon.setImageResource(tempCode != 3 ? R.drawable.user_menu_icon_user_not_verify : R.drawable.user_menu_icon_user_verify);
    }

    private void clearData() {
        // Run for the logout-type event; it resets avatar and name only, and leaves the auth row,
        // tools and badge as they were.
        getViewDataBinding().avatar.setImageResource(R.drawable.common_icon_default_circle_avatar);
        getViewDataBinding().tvName.setText(getString(R.string.user_not_login));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.avatar) {//进入个人信息页
            startActivity(UserInfoActivity.class, new Bundle());
        } else if (view.getId() == R.id.img_setting) {//进入个人设置页
            startActivity(SettingActivity.class, new Bundle());
        } else if (view.getId() == R.id.notification) {//进入消息中心
            // Passes the system notification permission state to the message centre as 1 or 0.
            int isGranted = BusinessUtils.checkNotification(mActivity) ? 1 : 0;
            NativeRnUtils.INSTANCE.native2MsgCenter(isGranted);
            // Marks that the message centre was opened, so the next onResume re-fetches the unread
            // count once.
            isOnResume = true;
        } else if (view.getId() == R.id.ll_auth_layout) {//进入认证页面
            Bundle bundle = new Bundle();
            // The encoded user token is appended as the token query parameter of the verification
            // page URL.
            bundle.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken());
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toVerifiedWebActivity(mActivity, bundle);
        } else if (view.getId() == R.id.iv_to_top) {//回到顶部
            //得到CoordinatorLayout.LayoutParams
            try {
                // The casts assume the app bar sits directly in a CoordinatorLayout with an
                // AppBarLayout.Behavior; a different layout or a null behavior raises an exception
                // that the catch below swallows.
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) getViewDataBinding().appbarLayout.getLayoutParams()).getBehavior();
                // Lets the app bar be dragged by touch at all times once the button has been used.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
                // An offset of 0 means the bar is already fully expanded, so nothing needs
                // resetting.
                if (behavior.getTopAndBottomOffset() != 0) {
                    // 刷新列表显示的位置，返回顶部
                    getViewDataBinding().recyclerRecommendGoods.scrollToPosition(0);
                    //打开appbar，设置展开的状态的偏移距离
                    behavior.setTopAndBottomOffset(0);
                    //设置appbar展开状态
                    getViewDataBinding().appbarLayout.setExpanded(true, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof UserToolsMenuAdapter) {
            // Tool entries need login and network; the call returns early otherwise, before any
            // navigation or reporting.
            if (!BusinessUtils.isLoginAndNet(mActivity, "mine")) return;

            String module = ((UserToolsMenuAdapter) adapter).getData().get(position);
            Bundle bundle = new Bundle();

            //查询认证状态
            SpUtils spUtils = SpUtils.getInstance(mActivity);
            // Defaults to false, so until a verification result has been cached every gated tap
            // goes through the server check first.
            boolean isVerified = spUtils.getBoolean("isVerified", false);

            // Gated entries follow one pattern: if the cached flag is true, navigate now; if not,
            // call requestVerifyStatus with a tag (1 wallet, 2 authenticity page, 3 shop, 4
            // combined purchase, 5 purchase demand, 6 coupon, 7 scan) whose callback repeats the
            // same navigation if the server says verified.
            switch (module) {
                case "钱包":
                    if (isVerified) {//进入钱包
                        NativeRnUtils.INSTANCE.native2MyWallet();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(1);
                    }
                    ReportDataUtil.reportCommonClick("mine", "点击钱包", "85.b.1");
                    break;
                case "优惠券":
                    if (isVerified) {//进入优惠券
                        NativeRnUtils.INSTANCE.native2Coupon();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(6);
                    }
                    ReportDataUtil.reportCommonClick("mine", "点击优惠券", "85.b.2");
                    break;
                case "收货地址":
                    bundle.putInt("PARAM_POSITION", position);
                    bundle.putString("PARAM_TYPE", "1");
                    startActivity(AddressManageActivity.class, bundle);
                    ReportDataUtil.reportCommonClick("mine", "点击收货地址", "85.b.3");
                    break;
                case "客服热线":
                    getMVVMPresenter().requestPhoneList();
                    ReportDataUtil.reportCommonClick("mine", "点击客服热线", "85.b.4");
                    break;
                case "云麓好店":
                    // This entry also needs a bound phone; without one it shows the bind prompt
                    // and returns before the verification check and the click report.
                    if (TextUtils.isEmpty(UserInfoUtils.getUserPhone())) {//未绑定手机弹窗
                        BusinessUtils.showSetPhonePop(mActivity);
                        return;
                    }
                    if (isVerified) {//进入云麓好店
                        NativeRnUtils.INSTANCE.native2YlShop();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(3);
                    }
                    ReportDataUtil.reportCommonClick("mine", "点击云麓好店", "85.b.5");
                    break;
                case "全员拉新":
                    // Shares a mini-program card whose page path carries the current user id.
                    WxShareUtil.shareSmallApp(BitmapFactory.decodeResource(getResources(), R.drawable.content_laxin),"【内推权益】0元体验跨境货源，无门槛拿货开店!", "pages/account/login/index?loginType=1&uid=" + UserInfoUtils.getUserId(), null);
                    break;
                case "采购需求":
                    if (isVerified) {//进入采购需求
                        NativeRnUtils.INSTANCE.native2QuotationList();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(5);
                    }
                    break;
                case "真伪鉴定":
                    if (isVerified) {//进入真伪鉴定
                        startActivity(new Intent(mActivity, NativeWebViewActivity.class));
                    } else {
                        getMVVMPresenter().requestVerifyStatus(2);
                    }
                    break;
                case "货品报价表":
                    NativeRnUtils.INSTANCE.native2KaQuotation();
                    break;
                case "拼采管理":
                    if (isVerified) {//进入拼采管理
                        NativeRnUtils.INSTANCE.native2CombinePurchaseOrderList();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(4);
                    }
                    break;
                case "扫码购":
                    if (isVerified) {//进入扫码购
                        checkPermission();
                    }else {
                        getMVVMPresenter().requestVerifyStatus(7);
                    }
                    break;
                default:
                    break;
            }
        } else if (adapter instanceof RecommendGoodsListAdapter) {
            // Opens goods details for the tapped item with both the SPU id and the lowest-price
            // child SPU id, then reports the click with the same ids.
            GoodsListBean tempBean = ((RecommendGoodsListAdapter) adapter).getData().get(position);
            String mSpuId = tempBean.getSpuId();
            String mCSpuId = tempBean.getMinPriceCspuId();
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_SPU_ID", mSpuId);
            bundle.putString("PARAM_C_SPU_ID", mCSpuId);
            BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);

            String internationalCodes = tempBean.getInternationalCodes();
            BusinessUtils.reportRecommendGoodsClick("我的页面推荐商品点击", mSpuId, mCSpuId, tempBean.getTitleZh(), internationalCodes, "85.d.1");
        }
    }

    @Override
    public void onUserInfoSucceed(UserInfoBean data) {
        refreshUi(data);
    }

    @Override
    public void onError(Object o, String msg) {
        showToast(msg);
    }

    @Override
    public void onOrderStatusNumSucceed(OrderStatusNumBean data) {
        getViewDataBinding().orderLayout.addOrderStatusNum(data);
    }

    @Override
    public void onOrderStatusNumError(Object o, String msg) {
        //暂不处理
    }

    @Override
    public void onMessageCenterListSucceed(MessageCenterBean tempBean) {
        if (tempBean != null) {
            String count = tempBean.getCount();
            // Expects count to be an integer string; for example "0" hides the badge, "5" shows
            // "5" and "150" shows "99+".
            int num = Integer.parseInt(tempBean.getCount());
            getViewDataBinding().tvMsgNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            getViewDataBinding().tvMsgNum.setText(num > 0 && num <= 99 ? count : "99+");
        }
    }

    @Override
    public void onMessageCenterListError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void requestVerifyStatusStatusSuccess(UserVerifyStatusBean tempBean, int tag) {
        // Only the background check with a non-null result loads the renovation banner for the
        // returned customer type.
        if (tempBean != null && tag == 0) {
            int customerType = tempBean.getCustomerType();
            getMVVMPresenter().requestHomePageInfo(customerType);
        }

        //判断认证状态，根据跳转类型进行跳转
        if ((tempBean == null || !Boolean.parseBoolean(tempBean.getIsVerify())) && tag != 0) {
            // Reached when a tap-triggered check (tag not 0) gets a null result or an isVerify
            // that does not parse to true; the cached flag is left unchanged on this path, so the
            // next tap checks again.
            BusinessUtils.showNotVerifiedPop(mActivity);
        } else {
            if (tempBean != null) {
                // Boolean.parseBoolean is true only for "true", ignoring case, so any other text
                // caches false.
                SpUtils.getInstance(mActivity).put("isVerified", Boolean.parseBoolean(tempBean.getIsVerify()));
            }
            // Tag 0 matches none of these branches, so a background check only updates the cached
            // flag.
            if (tag == 1) {
                //钱包
                NativeRnUtils.INSTANCE.native2MyWallet();
            } else if (tag == 3) {
                //云麓好店
                NativeRnUtils.INSTANCE.native2YlShop();
            } else if (tag == 2) {
                //真伪鉴定
                startActivity(new Intent(mActivity, NativeWebViewActivity.class));
            } else if (tag == 4) {
                //拼采管理
                NativeRnUtils.INSTANCE.native2CombinePurchaseOrderList();
            } else if (tag == 5) {
                //采购需求
                NativeRnUtils.INSTANCE.native2QuotationList();
            } else if (tag == 6) {
                //优惠券
                NativeRnUtils.INSTANCE.native2Coupon();
            } else if(tag == 7){//扫码购
                checkPermission();
            }
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onReverseSwitchSuccess(Response data) {
        // Any text other than "true" (ignoring case) yields false; the result is passed to the
        // order panel.
        isReverseSwitch = Boolean.parseBoolean(data.getData().toString());
        getViewDataBinding().orderLayout.setReverseSwitch(isReverseSwitch);
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // The four handled codes split the work: a full refresh of user info, order counts and
        // verification; clearing the header; user info only; or verification only.
        switch (event.getCode()) {
            case 1118484:
                //刷新用户信息
                requestUserInfo();
                requestOrderStatusNumData();
                getMVVMPresenter().requestVerifyStatus(0);
                break;
            case 1118485:
                //清空用户信息
                clearData();
                break;
            case 1118518:
                //刷新用户信息
                requestUserInfo();
                break;
            case 1118560:
                //刷新用户认证信息
                getMVVMPresenter().requestVerifyStatus(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.INSTANCE.w("用户中心-onResume->");
        // One-shot: the message count is fetched only on the first resume after opening the
        // message centre, then the flag is cleared.
        if (isOnResume) {
            requestMessageListData();
            isOnResume = false;
        }
        // User info is re-fetched on every resume, so the header reflects changes made on other
        // screens.
        requestUserInfo();

        // Order counts are re-fetched only when the order panel reports that one of its items was
        // tapped.
        if(getViewDataBinding().orderLayout.isClickItem()){
            requestOrderStatusNumData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.INSTANCE.w("用户中心-onHiddenChanged->" + hidden);
        if (!hidden) {
            requestUserInfo();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, it broadcasts an event with code 1118536 and
        // data 3.
        BaseEvent tBaseEvent = new BaseEvent();
        tBaseEvent.setCode(1118536);
        tBaseEvent.setData(3);
        EventBusUtils.sendEvent(tBaseEvent);

        //控制帧动画
        if (null != mToolsAdapter) {
            // The null check covers a visibility callback that arrives before initView has created
            // the adapter.
            mToolsAdapter.setFrameAnimation();
        }
    }

    @Override
    public void onToolsSuccess(Response baseModel) {
        if (baseModel == null || baseModel.getData() == null) {
            return;
        }

        //只保留支持的工具项
        List<String> data = (List<String>) baseModel.getData();
        List<String> tools = new ArrayList<>();
        // Acts as a whitelist only: the output keeps the server's order, e.g. server ["扫码购", "X",
        // "钱包"] becomes ["扫码购", "钱包"].
        List<String> sort = new ArrayList<>();
        sort.add("钱包");
        sort.add("优惠券");
        sort.add("收货地址");
        sort.add("云麓好店");
        sort.add("客服热线");
        sort.add("全员拉新");
        sort.add("货品报价表");
        sort.add("采购需求");
        sort.add("拼采管理");
        sort.add("扫码购");


        for (int i = 0; i < data.size(); i++) {
            String data1 = data.get(i);
            if(sort.contains(data1)){
                tools.add(data1);
            }
        }

        // Replaces the five default labels; an empty filtered list empties the grid.
        mToolsAdapter.setList(tools);
    }

    @Override
    public void onToolsError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void requestPhoneListSuccess(List<String> tempList) {
        // A null or empty phone list shows no popup.
        if (null != tempList && !tempList.isEmpty()) {
            BottomPhoneServicePopupView servicePopupView = new BottomPhoneServicePopupView(mActivity, tempList);
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.Bottom)
                    .asCustom(servicePopupView).show();
        }
    }

    @Override
    public void requestHomePageInfoSuccess(HomePagerManagerBean homeBean, int customerType) {
        // The banner view's current layout params are handed over so the helper can resize the
        // banner.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) getViewDataBinding().noticeViewLogo.getLayoutParams();
        BusinessUtils.showRenovationBanner(mActivity, homeBean, customerType, getViewDataBinding().noticeViewLogo, linearParams, "我的页面点击新人banner", "85.c.1", "我的页面新人banner曝光");
    }

    @Override
    public void requestRecommendGoodsListSuccess(PageSelectItemShowDTO tempBean) {
        List<GoodsListBean> recommendList = tempBean.getPageSelectItemShowDTO().getRecords();
        // An empty page stops load-more; if no goods were ever shown, the app bar is also pinned
        // so the header cannot scroll away over an empty list.
        if (null == recommendList || recommendList.isEmpty()) {//商品数量为空，则不显示商品栏
            getViewDataBinding().recyclerRecommendGoods.setLoadMoreEnable(false);
            if (null == mGoodsListAdapter || mGoodsListAdapter.getData().isEmpty()) {
                View mChildView = getViewDataBinding().appbarLayout.getChildAt(0);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mChildView.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);//设置appbar_layout不能滚动
            }
            return;
        }

        // A full page of 10 suggests more may follow; for example, 7 items on page 3 marks the
        // last page and disables load-more.
        if (recommendList.size()>=10){
            getViewDataBinding().recyclerRecommendGoods.setLoadMoreEnable(true);
        }else {
            getViewDataBinding().recyclerRecommendGoods.setLoadMoreEnable(false);
        }

        // One-time setup on the first non-empty page: this enables header scrolling, shows or
        // hides the title from config and builds the two-column adapter and its listeners.
        if (null == mGoodsListAdapter) {
            //初始化，有商品时设置appbar_layout可滚动
            View mChildView = getViewDataBinding().appbarLayout.getChildAt(0);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mChildView.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);//设置appbar_layout是可以滚动的
            mChildView.setLayoutParams(params);

            //根据配置控制推荐商品标题的显示
            RelativeLayout mRemmandGoodsRl = getViewDataBinding().recommendTitle.rlRecommendTitle;
            SearchConfigResVO mConfigResVO = BaseAppLoader.getInstance().configResVO;
            // The recommendation title shows only when the global search config exists and allows
            // it; the blank spacer takes its place otherwise.
            mRemmandGoodsRl.setVisibility(null != mConfigResVO && mConfigResVO.isShowRemmandGoods() ? View.VISIBLE : View.GONE);
            getViewDataBinding().viewBlank.setVisibility(null != mConfigResVO && mConfigResVO.isShowRemmandGoods() ? View.GONE : View.VISIBLE);

            StaggeredGridLayoutManager mSearchListLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            getViewDataBinding().recyclerRecommendGoods.setLayoutManager(mSearchListLayoutManager);
            mGoodsListAdapter = new RecommendGoodsListAdapter();
            mGoodsListAdapter.setItemViewType(1);//双列样式
            mGoodsListAdapter.setExposureTitle("我的页面推荐商品曝光");
            mGoodsListAdapter.setExposureSpm("85.d.1");
            getViewDataBinding().recyclerRecommendGoods.setAdapter(mGoodsListAdapter);
            mGoodsListAdapter.setOnItemClickListener(this);
            getViewDataBinding().recyclerRecommendGoods.setRefreshEnable(true);
            getViewDataBinding().recyclerRecommendGoods.setListener(new RefreshLoadMoreRecycleView.IOnScrollListener() {

                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    //加载
                    mCurrentPage++;
                    // The counter is incremented before the request, so its success arrives with
                    // page greater than 1 and is appended rather than replacing the list.
                    requestRecommendGoods();
                }

                @Override
                public void onLoaded() {
                }
            });
        }

        // On page 1 the old items are cleared before setList, so a reload does not mix old and new
        // results.
        if (mGoodsListAdapter.getData().size() > 0 && mCurrentPage == 1) {//分页问题处理
            mGoodsListAdapter.getData().clear();
        }

        if (mCurrentPage == 1) {
            mGoodsListAdapter.setList(recommendList);
        } else {
            mGoodsListAdapter.addData(recommendList);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float alphaRatio = 255f / (float) appBarLayout.getTotalScrollRange();
        // Offset 0 is the fully expanded state: the toolbar becomes transparent and the
        // back-to-top button is hidden.
        if (verticalOffset == 0) {
            getViewDataBinding().toolbar.setBackgroundColor(0);
            //处理顶部回到顶部的展示与隐藏
            getViewDataBinding().ivToTop.setVisibility(View.GONE);
        } else {
            int offset = Math.abs(verticalOffset);
            int alpha = (int) (alphaRatio * offset);
            // Only full collapse (|offset| at least the total scroll range) shows the back-to-top
            // button; a partial scroll just turns the toolbar white and leaves the button as it
            // was.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                //处理顶部回到顶部的展示与隐藏
                getViewDataBinding().ivToTop.setVisibility(View.VISIBLE);
                getViewDataBinding().toolbar.setBackgroundColor(0xffffffff);
            } else {
                getViewDataBinding().toolbar.setBackgroundColor(0xffffffff);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh only re-runs the background verification check; it finishes the refresh
        // animation at once without waiting, and does not reload user info or goods.
        getMVVMPresenter().requestVerifyStatus(0);
        getViewDataBinding().smartRefresh.finishRefresh(true);
    }

    /**
     * 检查相机权限，已授权则打开扫码
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // The annotation makes EasyPermissions call this method again after request 101 is
        // granted; a note explaining camera use is shown whenever the permission is still missing.
        if (!EasyPermissions.hasPermissions(mActivity, ManifestPermission.getGroupCAMERA())) {
            BusinessUtils.showCookieBar(mActivity, "相机权限使用说明", "用于扫码识别场景");
        }

        // The scanner opens only when the base class's permission helper reports the camera group
        // granted for request code 101.
        if (getPermissionApply().hasPermissions(101, ManifestPermission.getGroupCAMERA())) {
            openQRCode();
        }
    }

    private void openQRCode() {
        // Scanner settings: beep and album button on, vibration, flashlight and zoom controls off,
        // empty hint text, full-screen recognition.
        MNScanConfig config = new MNScanConfig.Builder()
                .isShowVibrate(false)                   // 是否开启震动
                .isShowBeep(true)                       // 是否开启声音
                .isShowPhotoAlbum(true)                 // 是否显示相册按钮
                .isShowLightController(false)           // 是否显示闪光灯控制
                .setScanHintText("")                    // 扫描时的提示文字
                .isShowZoomController(false)            // 是否开启缩放控制器
                .setFullScreenScan(true)                // 是否开启全区域识别
                .builder();
        // Starts the scan with request code 1; the result callback is empty, so nothing in this
        // class handles scan results.
        MNScanManager.startScan(mActivity, config, new MNScanCallback() {
            @Override
            public void onActivityResult(int type, Intent data) {

            }
        }, 1);
    }
}
