/*
 * Hosts the four main tabs (home, classify, shopping cart, me) as fragments in one container,
 * switching between them by showing one and hiding the others, and sends exposure, click and
 * page-view reports on each switch. Setup restores or creates the current tab and builds the
 * bottom bar, whose positions 0 to 3 map to those tabs. It then asks the presenter for the address
 * tree, pay settings, cart count and version config; the MainUiView callbacks store the tree, save
 * the pay settings, update the cart badge or show an update popup. EventBus codes move the bar,
 * refresh data or set currentIndex, which feeds the previous refer URL. Deep links and install
 * parameters from MobclickLink are handled in onCreate, onNewIntent and the listener, and are
 * reported as page views.
 */
package com.module.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.bottomnavigation.AHBottomNavigation;
import com.library.common.bottomnavigation.AHBottomNavigationItem;
import com.library.common.bottomnavigation.notification.AHNotification;
import com.library.common.db.DaoManager;
import com.library.common.db.GreenDaoBean;
import com.library.common.eventBus.BaseEvent;
import com.library.common.log.Logs;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.popupwindow.AppUpdatePopupView;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.module.main.R;
import com.module.main.databinding.ActivityFrameDataBinding;
import com.module.main.mvvm_presenter.MainPresenter;
import com.module.main.mvvm_view.MainUiView;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import module.bbmalls.classify.fragment.ClassifyRnFragment;
import module.bbmalls.home.fragment.HomeFragment;
import module.bbmalls.me.fragment.UserFragment;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;

public class FrameActivity extends BaseActivity<MainUiView, MainPresenter, ActivityFrameDataBinding> implements MainUiView, DefaultHardwareBackBtnHandler {

    /**
     * Tag
     */
    public static final String TAG_HOME = "TAG_HOME";
    public static final String TAG_CLASSIFY = "TAG_CLASSIFY";
    public static final String TAG_SHOPPING_CART = "TAG_SHOPPING_CART";
    public static final String TAG_ME = "TAG_ME";
    /**
     * Tag of the tab last passed to commitFragment. It is reset to TAG_HOME on every creation,
     * including recreation, so initView always shows the home tab first.
     */
    private String tag = TAG_HOME;


    /**
     * HomeFragment 在容器中的 tag
     */
    private static final String TAG_TRANSACTION = "HomeFragment";

    /**
     * Fragment
     */
    private HomeFragment mHomeFragment;
    /**
     * Each tab fragment is created the first time its tab is shown and is then kept, or it is
     * picked up from the fragment manager in initView after recreation. Null means the tab has not
     * been opened yet.
     */
    private ClassifyRnFragment mClassifyFragment;
    private ShoppingCartFragment mShoppingCartFragment;
    private UserFragment mUserFragment;

    @Override
    public MainPresenter createPresenter() {
        // Its request methods are called from initView, the tab listener and the event handler,
        // and it reports back through the MainUiView methods implemented below.
        return new MainPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_frame;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Without this lookup the fields would be null after recreation, and commitFragment would
        // add a second instance of a tab on top of the one the manager restored.
        if (savedInstanceState != null) {
            // Reuse the tab fragments the fragment manager restored after recreation.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    mHomeFragment = (HomeFragment) fragment;
                } else if (fragment instanceof ClassifyRnFragment) {
                    mClassifyFragment = (ClassifyRnFragment) fragment;
                } else if (fragment instanceof ShoppingCartFragment) {
                    mShoppingCartFragment = (ShoppingCartFragment) fragment;
                } else if (fragment instanceof UserFragment) {
                    mUserFragment = (UserFragment) fragment;
                }
            }
        }
        // The fragment is committed before the bar is built, and the four requests follow. Their
        // results arrive later through the callbacks below.
        commitFragment(tag);
        initBottomNavigation();
        requestDownLoadAddress();
        requestCheckPaySettingData();
        requestShoppingCartCountData();
        // This version check always runs on setup, whereas tab taps repeat it only while the
        // NEXT_UPDATE preference is false.
        getMVVMPresenter().appVersionConfig();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交Fragment
     * 切换ReactNative
     * {@link ClassifyRnFragment}
     *
     * @param tag
     */
    public void commitFragment(String tag) {
        // Records the tab, then builds one transaction that adds the fragment if needed, shows it
        // and hides the other added tabs. An unknown tag matches no case, so an empty transaction
        // is committed while this.tag still changes.
        this.tag = tag;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Each case builds toolbar JSON with its own toolbarId (0 to 3) and name, and reuses it
        // for the exposure and click reports.
        switch (tag) {
            case TAG_HOME:
                JsonObject toolbar_homeObject = new JsonObject();
                toolbar_homeObject.addProperty("title", "toolbar");
                toolbar_homeObject.addProperty("toolbarId", "0");
                toolbar_homeObject.addProperty("toolbar_name", "首页");
                // Exposure is reported only when the fragment is first created. The click and page
                // view below are reported on every call, including a second tap on the current
                // tab.
                if (mHomeFragment == null) {
                    BaseAppLoader.getInstance().setReferUrl("homepage");
                    // Home is created through the router and added under TAG_TRANSACTION. The
                    // other tabs are added without a tag.
                    mHomeFragment = (HomeFragment) ARouterUtils.build("/fragment1/HomeFragment");
                    //添加到frament容器
                    fragmentTransaction.add(R.id.container, mHomeFragment, TAG_TRANSACTION);
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", toolbar_homeObject);
                }
                //显示当前frament
                fragmentTransaction.show(mHomeFragment);
                ReportDataUtil.reportClick("toolbar", "1.6.1", toolbar_homeObject);
                JsonObject pageView_homeObject = new JsonObject();
                pageView_homeObject.addProperty("title", "首页");
                ReportDataUtil.reportPageView("homepage", "1..", "", pageView_homeObject);
                //隐藏其他fragment
                if (mClassifyFragment != null && mClassifyFragment.isAdded())
                    fragmentTransaction.hide(mClassifyFragment);
                // The isAdded checks mean a tab that was never opened, or whose fragment is not
                // held by the manager, is not passed to hide.
                if (mShoppingCartFragment != null && mShoppingCartFragment.isAdded())
                    fragmentTransaction.hide(mShoppingCartFragment);
                if (mUserFragment != null && mUserFragment.isAdded())
                    fragmentTransaction.hide(mUserFragment);
                break;
            case TAG_CLASSIFY:
                JsonObject toolbar_classifyObject = new JsonObject();
                toolbar_classifyObject.addProperty("title", "toolbar");
                toolbar_classifyObject.addProperty("toolbarId", "1");
                toolbar_classifyObject.addProperty("toolbar_name", "分类");
                if (mClassifyFragment == null) {
                    // Unlike the other tabs, classify is built through its newInstance factory
                    // rather than the router.
                    mClassifyFragment = ClassifyRnFragment.newInstance();
                    fragmentTransaction.add(R.id.container, mClassifyFragment);
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", toolbar_classifyObject);
                }
                //ClassifyRnFragment加载并显示自己
                fragmentTransaction.show(mClassifyFragment);
                ReportDataUtil.reportClick("toolbar", "1.6.1", toolbar_classifyObject);
                JsonObject pageView_classifyObject = new JsonObject();
                pageView_classifyObject.addProperty("title", "分类");
                ReportDataUtil.reportPageView("classify", "3..", "homepage", pageView_classifyObject);
                //隐藏其他fragment
                if (mHomeFragment != null && mHomeFragment.isAdded())
                    fragmentTransaction.hide(mHomeFragment);
                if (mShoppingCartFragment != null && mShoppingCartFragment.isAdded())
                    fragmentTransaction.hide(mShoppingCartFragment);
                if (mUserFragment != null && mUserFragment.isAdded())
                    fragmentTransaction.hide(mUserFragment);
                break;
            case TAG_SHOPPING_CART:
                JsonObject toolbar_shoppingCartObject = new JsonObject();
                toolbar_shoppingCartObject.addProperty("title", "toolbar");
                toolbar_shoppingCartObject.addProperty("toolbarId", "2");
                toolbar_shoppingCartObject.addProperty("toolbar_name", "购物车");
                if (mShoppingCartFragment == null) {
                    mShoppingCartFragment = (ShoppingCartFragment) ARouterUtils.build("/fragment3/ShoppingCartFragment");
                    fragmentTransaction.add(R.id.container, mShoppingCartFragment);
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", toolbar_shoppingCartObject);
                }
                //ShoppingCartFragment加载并显示自己
                fragmentTransaction.show(mShoppingCartFragment);
                ReportDataUtil.reportClick("toolbar", "1.6.1", toolbar_shoppingCartObject);
                JsonObject pageView_shoppingCartObject = new JsonObject();
                pageView_shoppingCartObject.addProperty("title", "购物车");
                ReportDataUtil.reportPageView("purchaseCart", "7..", "homepage", pageView_shoppingCartObject);
                //隐藏其他fragment
                if (mHomeFragment != null && mHomeFragment.isAdded())
                    fragmentTransaction.hide(mHomeFragment);
                if (mClassifyFragment != null && mClassifyFragment.isAdded())
                    fragmentTransaction.hide(mClassifyFragment);
                if (mUserFragment != null && mUserFragment.isAdded())
                    fragmentTransaction.hide(mUserFragment);
                break;
            case TAG_ME:
                JsonObject toolbar_meObject = new JsonObject();
                toolbar_meObject.addProperty("title", "toolbar");
                toolbar_meObject.addProperty("toolbarId", "3");
                toolbar_meObject.addProperty("toolbar_name", "我的");
                if (mUserFragment == null) {
                    mUserFragment = (UserFragment) ARouterUtils.build("/fragment4/MeFragment");
                    fragmentTransaction.add(R.id.container, mUserFragment);
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", toolbar_meObject);
                }
                fragmentTransaction.show(mUserFragment);
                ReportDataUtil.reportClick("toolbar", "1.6.1", toolbar_meObject);
                JsonObject pageView_meObject = new JsonObject();
                pageView_meObject.addProperty("title", "我的");
                ReportDataUtil.reportPageView("mine", "85..", "homepage", pageView_meObject);
                //隐藏其他fragment
                if (mHomeFragment != null && mHomeFragment.isAdded())
                    fragmentTransaction.hide(mHomeFragment);
                if (mClassifyFragment != null && mClassifyFragment.isAdded())
                    fragmentTransaction.hide(mClassifyFragment);
                if (mShoppingCartFragment != null && mShoppingCartFragment.isAdded())
                    fragmentTransaction.hide(mShoppingCartFragment);
                break;
        }
        // commitAllowingStateLoss lets a switch go through even after the activity state has been
        // saved, for example when an event arrives while in the background. A switch committed at
        // that point is not part of the saved state and can be lost on recreation.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 底部栏导航
     * 底部导航栏/
     */
    private AHBottomNavigationItem item1;
    private AHBottomNavigationItem item2;
    private AHBottomNavigationItem item3;
    private AHBottomNavigationItem item4;
    /**
     * Holds the items in the order home, classify, cart, me. Bar positions 0 to 3 therefore match
     * the switch in onTabSelected, and the cart badge sits at index 2.
     */
    private ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    /**
     * Set only by the event with code 1118536 and read by setPreReferUrl. Tapping a tab does not
     * change it.
     */
    private int currentIndex = 0;

    /**
     * Items are appended to the list here, so it must run once per activity instance, as initView
     * does.
     */
    private void initBottomNavigation() {
        /**
         * 设置导航栏的标题图标
         */
        item1 = new AHBottomNavigationItem(getResources().getString(R.string.home), R.drawable.tab_bar_home_selector);
        item2 = new AHBottomNavigationItem(getResources().getString(R.string.classify), R.drawable.tab_bar_classify_selector);
        item3 = new AHBottomNavigationItem(getResources().getString(R.string.shopping), R.drawable.tab_bar_shopping_car_selector);
        item4 = new AHBottomNavigationItem(getResources().getString(R.string.user), R.drawable.tab_bar_me_selector);
        //把前四项加入列表
        bottomNavigationItems.add(item1);
        bottomNavigationItems.add(item2);
        bottomNavigationItems.add(item3);
        bottomNavigationItems.add(item4);
        /**
         * 将前四项添加到导航栏
         */
        getViewDataBinding().bottomNavigation.addItems(bottomNavigationItems);
        /**
         * 设置导航栏的背景色
         */
        getViewDataBinding().bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#FEFEFE"));
        /**
         * 设置导航栏标题选中的的颜色
         */
        getViewDataBinding().bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.color_ff333333));
        /**
         * 设置导航栏标题非选中时的颜色
         */
        getViewDataBinding().bottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.color_ffB9B9B9));
        /**
         * 设置是否强制使用未选中颜色时为选中的图标和标题设置动画和颜色
         */
        getViewDataBinding().bottomNavigation.setForceTint(false);
        /**
         * 已选中状态的标题字体大小
         * 未选中状态的标题字体大小
         */
        getViewDataBinding().bottomNavigation.setTitleTextSizeInSp(10, 10);
        /**
         * 始终显示项目标题
         */
        getViewDataBinding().bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        /**
         * 设置底部菜单项切换时的侦听器
         */
        getViewDataBinding().bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // setPreReferUrl runs before the new refer URL is set. temReferUrl gets the name
                // derived from currentIndex, while referUrl switches to the tapped tab. For
                // example, with currentIndex 2 and a tap on position 1, temReferUrl becomes
                // purchaseCart and referUrl becomes classify.
                setPreReferUrl();
                if (!SpUtils.getInstance(getApplication()).getBoolean("NEXT_UPDATE", false)) {
                    getMVVMPresenter().appVersionConfig();
                }
                switch (position) {
                    case 0:
                        BaseAppLoader.getInstance().setReferUrl("homepage");
                        commitFragment(TAG_HOME);
                        break;
                    case 1:
                        BaseAppLoader.getInstance().setReferUrl("classify");
                        commitFragment(TAG_CLASSIFY);
                        break;
                    case 2:
                        BaseAppLoader.getInstance().setReferUrl("purchaseCart");
                        commitFragment(TAG_SHOPPING_CART);
                        break;
                    case 3:
                        BaseAppLoader.getInstance().setReferUrl("mine");
                        commitFragment(TAG_ME);
                        break;
                }
                // wasSelected is not checked, so tapping the current tab again reruns
                // commitFragment and its reports. Returning true accepts every selection.
                return true;
            }
        });
    }

    /**
     * 请求城市地址树状结构
     */
    private void requestDownLoadAddress() {
        // The address-tree request is sent with an empty sorted parameter map.
        TreeMap<String, Object> map = new TreeMap<>();
        getMVVMPresenter().requestDownAddressTree(map);
    }

    /**
     * 检查支付设置
     */
    private void requestCheckPaySettingData() {
        getMVVMPresenter().requestCheckPaySetting();
    }

    /**
     * 购物车商品数量
     */
    private void requestShoppingCartCountData() {
        TreeMap<String, Object> map = new TreeMap<>();
        getMVVMPresenter().requestShoppingCartCount(map);
    }

    /**
     * 返回地址树状结构
     *
     * @param tempBean
     */
    @Override
    public void onDownAddressSucceed(String tempBean) {
        // The write is subscribed on the IO scheduler, so the database work does not run on the
        // calling thread. deleteAll before insert leaves one row holding the latest tree string.
        Observable.just(tempBean)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        //成功后保存到数据库
                        DaoManager.getInstance().getDaoSession().getGreenDaoBeanDao().deleteAll();
                        GreenDaoBean bean = new GreenDaoBean();
                        bean.setResult(s);
                        DaoManager.getInstance().getDaoSession().getGreenDaoBeanDao().insert(bean);
                    }
                });
    }

    /**
     * 检查支付设置
     *
     * @param tempBean
     */
    @Override
    public void onCheckPrivateSuccess(PaySettingBean tempBean) {
        // Saving is left entirely to UserInfoUtils. The event with code 1118518 triggers a fresh
        // request that ends here again.
        UserInfoUtils.saveUserPrivateInfo(tempBean);
    }

    /**
     * 购物车商品数量
     *
     * @param tempBean
     */
    @Override
    public void onShoppingCartCount(ShoppingCartItemCountBean tempBean) {
        // A null bean or an empty item count leaves the badge as it was. A count such as 3 puts
        // the text 3 on position 2 (the cart). A count of 0 sets empty text instead of showing 0.
        if (tempBean != null) {
            if (!StringUtils.isEmpty(tempBean.getItemCount())) {
                String itemCount = tempBean.getItemCount();
                if (!StringUtils.isEmpty(itemCount) && !itemCount.equals("0")) {
                    AHNotification notification = new AHNotification.Builder()
                            .setText(itemCount)
                            .build();
                    getViewDataBinding().bottomNavigation.setNotification(notification, 2);
                } else {
                    AHNotification notification = new AHNotification.Builder()
                            .setText("")
                            .build();
                    getViewDataBinding().bottomNavigation.setNotification(notification, 2);
                }
            }
        }
    }

    @Override
    public void appVersionConfigSuccess(AppUpdateConfigRes updateConfigRes) {
        long versionCode = updateConfigRes.getVersionCode();
        // The update popup appears only when the installed version code is lower than the
        // configured one. For example, installed 10 against configured 12 shows it, but 12 against
        // 12 does not.
        if (AndroidUtils.getVersionCode(mActivity) < versionCode) {
            boolean dismissOnBackPressed;
            // Type 2 stops the popup from closing on back press; every other type allows it.
            // Touching outside never closes it, and the view is destroyed when it is dismissed.
            dismissOnBackPressed = updateConfigRes.getType() != 2;
            new XPopup.Builder(FrameActivity.this)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .dismissOnBackPressed(dismissOnBackPressed)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AppUpdatePopupView(FrameActivity.this, updateConfigRes))
                    .show();
        }
    }

    /**
     * EventBus
     *
     * @param eventBus
     */
    @Override
    public void onReceiveEventMain(BaseEvent eventBus) {
        super.onReceiveEventMain(eventBus);
        // The activity list is read once, before the switch. For code 1118496 it is walked from
        // the last entry down, finishing each activity until a FrameActivity is reached, and then
        // the bar moves to position 0. With the list FrameActivity, A, B, this finishes B and then
        // A. If no FrameActivity is in the list, every listed activity is finished.
        List<Activity> activityList = ActivityManager.get().getActivityList();
        int size = activityList.size();
        switch (eventBus.getCode()) {
            case 1118496:
                for (int index = size - 1; index >= 0; index--) {
                    if (activityList.get(index).getClass().equals(FrameActivity.class)) {
                        getViewDataBinding().bottomNavigation.setCurrentItem(0);
                        break;
                    } else {
                        activityList.get(index).finish();
                    }
                }
                break;
            // All three codes trigger a cart-count request, whose result updates the badge through
            // onShoppingCartCount.
            case 1118517:
            case 1118534:
            case 1118548:
                //购物车数量
                requestShoppingCartCountData();
                break;
            case 1118518:
                requestCheckPaySettingData();
                break;
            case 1118536:
                //获取当前position
                currentIndex = (Integer) eventBus.getData();
                break;
            case 1118561:
                getViewDataBinding().bottomNavigation.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press calls the inherited exit(), and false is returned for every key
        // code.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exit();
        }
        return false;
    }

    /**
     * 设置上一个Activity/Fragment
     */
    private void setPreReferUrl() {
        // Maps currentIndex 0 to 3 to the same refer names used in onTabSelected. Any other value
        // leaves temReferUrl unchanged. Both refer values are then written to the error log.
        switch (currentIndex) {
            case 0:
                BaseAppLoader.getInstance().temReferUrl = "homepage";
                break;
            case 1:
                BaseAppLoader.getInstance().temReferUrl = "classify";
                break;
            case 2:
                BaseAppLoader.getInstance().temReferUrl = "purchaseCart";
                break;
            case 3:
                BaseAppLoader.getInstance().temReferUrl = "mine";
                break;
        }
        Logs.logError("ReferUrl", "temReferUrl:" + BaseAppLoader.getInstance().temReferUrl);
        Logs.logError("ReferUrl", "referUrl:" + BaseAppLoader.getInstance().referUrl);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    /**
     * 友盟
     */
    UMLinkListener umlinkAdapter = new UMLinkListener() {

        @Override
        public void onLink(String url, HashMap<String, String> params) {
            // Reports each resolved link as a page view whose JSON holds the title, the path and
            // every link parameter. A parameter named title or path replaces the earlier property,
            // because addProperty overwrites existing keys.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "友盟裂变营销");
            jsonObject.addProperty("path", url);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                jsonObject.addProperty(entry.getKey(), entry.getValue());
            }
            ReportDataUtil.reportPageView("", "116..", "", jsonObject);
        }

        @Override
        public void onError(String msg) {
        }

        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            // A non-empty URI is handed back to handleUMLinkURI with this same listener, so the
            // link ends up reported through onLink. Parameters alone trigger nothing here.
            if (!params.isEmpty() || !uri.toString().isEmpty()) {
                if (!uri.toString().isEmpty()) {
                    MobclickLink.handleUMLinkURI(mActivity, uri, umlinkAdapter);
                }
            }
            // The flag is set whatever the parameters were, so onCreate requests install
            // parameters only until the first onInstall callback. commit writes synchronously.
            SharedPreferences shared = getSharedPreferences("MY_PREFERENCE", 0);
            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean("key_Has_Get_InstallParams", true);
            editor.commit();
        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles a link that launched the activity. onNewIntent does the same for intents that
        // reach an existing instance.
        Uri uri = getIntent().getData();
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
        }

        SharedPreferences shared = getSharedPreferences("MY_PREFERENCE", 0);
        boolean hasGetInstallParams = shared.getBoolean("key_Has_Get_InstallParams", false);
        if (!hasGetInstallParams) {
            // 延迟两秒获取安装参数
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MobclickLink.getInstallParams(mActivity, umlinkAdapter);
                }
            }, 2000);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the new intent's data is handled. getIntent() is not replaced, so it still returns
        // the launching intent.
        Uri uri = intent.getData();
        if (uri != null) {
            MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter);
        }
    }
}
