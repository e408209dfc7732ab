/*
 * Builds the settings screen: a fixed list of rows comes from two parallel string arrays, one more
 * row is added for each article group fetched from the server, and each row tap is routed by its
 * type string. initView builds the fixed rows but does not attach an adapter. The adapter is
 * created only when the article-list response arrives, and that callback then asks for the version
 * config with flag 0, so a newer version only marks its row. Tapping the version row asks again
 * with flag 1, which also shows a popup. Logout and the privacy-withdrawal confirm both reset
 * stored values and then call finishAllActivity.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.FileUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.UserBean;
import com.library.ui.https.HttpApi;
import com.library.ui.popupwindow.AppUpdatePopupView;
import com.library.ui.popupwindow.SwitchAppIpPopupView;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.SettingAdapter;
import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.bean.ArticleBean;
import module.bbmalls.me.bean.SettingBean;
import module.bbmalls.me.databinding.SettingActivityDataBinding;
import module.bbmalls.me.mvvm_presenter.SettingPresenter;
import module.bbmalls.me.mvvm_view.SettingUiView;

public class SettingActivity extends BaseActivity<SettingUiView, SettingPresenter, SettingActivityDataBinding>
        implements OnItemClickListener, SettingUiView {

    /**
     * Rows in display order. The adapter is built over this same list, so a position in
     * onItemClick indexes it directly.
     */
    private ArrayList<SettingBean> dataList = new ArrayList<>();
    private SettingAdapter mSettingAdapter;
    /**
     * Cache size text as measured by clearFile after deleting. initAdapter uses its own local
     * variable rather than this field.
     */
    private String cacheSize;
    /**
     * Article groups from the last successful about-us response. A group gets a row only when its
     * article list is non-empty.
     */
    private List<AboutUsBean> aboutUsBeanList;

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View convertView, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        initAdapter();
        // The recycler view gets its adapter only in onGetAboutAsSucceed, which finishes the row
        // list for this request.
        getMVVMPresenter().requestAboutUsList("mall/bbmall-buyer-application/appIndexPage/mainSetting/treatyShowList");
    }


    private void initToolBar() {
        // Debug builds get a right-hand title that opens the environment switch popup. Release
        // builds pass no right title, but the click listener below is attached in both cases.
        if (AppUtils.isDebug()) {
            ToolBarUtils.getInstance().setTitleCenter(SettingActivity.this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.setting), "切换环境");
        } else {
            ToolBarUtils.getInstance().setTitleCenter(SettingActivity.this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.setting));
        }
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(new SwitchAppIpPopupView(mActivity))
                        .show();
            }
        });
    }

    private void initWidget() {
        getViewDataBinding().btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push alias is removed while the stored user is still readable. The user is
                // cleared later, in onSuccess or onError of the logout request.
                UserBean user = UserInfoUtils.getUser();
                if (user != null) {
                    String phone = user.getPhone();
                    PushHelper.deleteAlias(mActivity, phone, "phone");
                }
                // Resets the per-account flags and removes the gift-card notice timestamps, so the
                // next login starts from default values.
                SpUtils.getInstance(mActivity).put("isVerified", false);
                SpUtils.getInstance(getApplicationContext()).put("MOBILE_NUMBER", "");
                SpUtils.getInstance(mActivity).put("distribution_model", 0);
                SpUtils.getInstance(mActivity).put("lower_percent_switch", false);
                SpUtils.getInstance(mActivity).remove("lastGiftCardNoticeTime");
                SpUtils.getInstance(mActivity).remove("lastGiftCardNoticeTimeBalance");
                // The logout request is sent and the activities are finished at once, without
                // waiting for its result.
                getMVVMPresenter().requestLogout();
                finishAllActivity();
            }
        });
    }

    private void initAdapter() {
        //从String.xml文件 获取配置数据
        String[] itemTitleArray = getResources().getStringArray(R.array.setting_item_title);
        // Type and title arrays are parallel: index i of each describes the same row. The loop
        // runs over the type array's length, so the title array must be at least that long.
        String[] itemTypeArray = getResources().getStringArray(R.array.setting_item_type);

        // Measured once before the loop and shown only on the clean-cache row.
        String cacheSize = FileUtils.getInstance().getFileSize(SettingActivity.this);
        for (int i = 0; i < itemTypeArray.length; i++) {
            SettingBean setBean = new SettingBean();
            setBean.setTitle(itemTitleArray[i]);
            setBean.setType(itemTypeArray[i]);
            // Per-type extras: the password-safety row gets a max-line value of 0, the clean-cache
            // row shows the measured size, and the version row shows the installed version name.
            if (itemTypeArray[i].equals("SETTING_TYPE_PWD_SAFETY")) {
                setBean.setShowMaxLine(0);
            }
            if (itemTypeArray[i].equals("SETTING_TYPE_CLEAN_CACHE")) {
                setBean.setExplain(cacheSize);
            }
            if (itemTypeArray[i].equals("SETTING_TYPE_VERSION_UPDATE")) {
                setBean.setExplain(AndroidUtils.getVersionName(SettingActivity.this));
            }
            dataList.add(setBean);
        }
    }

    /**
     * 退出所有Activity
     */
    public void finishAllActivity() {
        // The event code is posted to subscribers first. The login route is then opened, and
        // ActivityManager is asked to finish all activities.
        EventBusUtils.sendEvent(new BaseEvent(1118485));
        ARouterUtils.navigation("/login/activities/LoginActivity");
        ActivityManager.get().finishAllActivity();
    }

    /**
     * 清除缓存文件
     */
    private void clearFile() {
        // Deletes the external cache directory recursively, then measures again so the row shows
        // the size left after deleting.
        File file = FileUtils.getInstance().getExternalCacheDir(SettingActivity.this);
        FileUtils.getInstance().RecursionDeleteFile(file);
        cacheSize = FileUtils.getInstance().getFileSize(SettingActivity.this);
        // Reachable only from a row tap, so the adapter exists by then. Finds the first row whose
        // type contains the clean-cache type, sets its text and redraws only that position.
        int itemCount = mSettingAdapter.getData().size();
        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                if (mSettingAdapter.getData().get(i).getType().contains("SETTING_TYPE_CLEAN_CACHE")) {
                    mSettingAdapter.getData().get(i).setExplain(cacheSize);
                    mSettingAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Types that match no case fall through the switch and do nothing.
        SettingBean setBean = dataList.get(position);
        switch (setBean.getType()) {
            case "SETTING_TYPE_USER_INFO":
                //个人信息
                ARouterUtils.navigation("/userInfo/activities/UserInfoActivity");
                break;
            case "SETTING_TYPE_MESSAGE_SEND":
                // msg_open defaults to true when it was never stored, so the first tap disables
                // push.
                boolean isOpen = SpUtils.getInstance(this).getBoolean("msg_open", true);
                switchNotificationPushStatus(isOpen);
                break;
            case "SETTING_TYPE_PWD_SAFETY":
                //账户安全
                ARouterUtils.navigation("/accountSecurity/activities/AccountSecurityActivity");
                break;
            case "SETTING_TYPE_CLEAN_CACHE":
                //清除缓存
                new XPopup.Builder(SettingActivity.this)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asConfirm(getResources().getString(R.string.setting_clear_cache_title),
                                getString(R.string.setting_clear_cache_explain),
                                getResources().getString(R.string.setting_clear_cache_btn_text_clear),
                                getResources().getString(R.string.setting_clear_cache_btn_text_confirm),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Files are deleted only on confirm. The cancel listener
                                        // does nothing.
                                        clearFile();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, false).show();
                break;
            // Flag 1 marks a check the user asked for, so appVersionConfigSuccess shows the update
            // popup when a newer version exists.
            case "SETTING_TYPE_VERSION_UPDATE":
                //版本升级
                getMVVMPresenter().appVersionConfig(1);
                break;
            case "SETTING_TYPE_ABOUT_US":
                //关于我们
                ARouterUtils.navigation("/aboutUs/activities/AboutUsActivity");
                break;
            // Article rows carry their AboutUsBean. Its id is appended to H5_PROTOCOL_URL to form
            // the page URL, which is passed as GET_URL to the web screen.
            case "SETTING_TYPE_URL":
                //文章内容
                String articleListId = setBean.getAboutUsBean().getId();
                Bundle bundle = new Bundle();
                bundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL + articleListId);
                startActivity(H5WebActivity.class, bundle);
                break;
            case "SETTING_TYPE_PRIVACY":
                //个性化设置
                ARouterUtils.navigation("/setting/activities/PrivacySetActivity");
                break;
            case "SETTING_TYPE_CHE_HUI_PRIVACY":
                //撤回隐私用户协议
                BusinessUtils.baseConfirmPopupView(
                        mActivity,
                        "温馨提示",
                        "请注意,撤销后,您将退出登录且删\n除本地存储的数据。\n如需继续使用示例商城,您必须重新同意\n用户隐私政策。您的部分数据需\n要重新登录才可查看。请注意,部分\n记录在本地的数据不可恢复。",
                        "取消",
                        "仍要撤销",
                        new OnPopupWindowListener() {
                            @Override
                            public void onPopupWindowResult(View view, Object object, String flag) {
                                // Only the confirm flag acts. It clears every stored preference,
                                // including msg_open and the login flags, then leaves for login
                                // the same way logout does.
                                switch (flag) {
                                    case "confirm":
                                        SpUtils.getInstance(mActivity).clear();
                                        finishAllActivity();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Both outcomes of the logout request clear the stored user, so the local logout still happens
     * when the server call fails.
     */
    @Override
    public void onSuccess(com.library.common.https.Response res) {
        UserInfoUtils.clearUser();
    }

    @Override
    public void onError(Object requestTag, String error) {
        UserInfoUtils.clearUser();
    }

    //查询关于我们文章列表返回
    @Override
    public void onGetAboutAsSucceed(com.library.common.https.Response<List<AboutUsBean>> response) {
        // Article rows are added only on success. On failure the list keeps just the fixed rows,
        // but the adapter is still created below.
        if (response.isSuccess()) {
            aboutUsBeanList = response.getData();
            if (aboutUsBeanList != null && !aboutUsBeanList.isEmpty()) {
                for (AboutUsBean bean : aboutUsBeanList) {
                    List<ArticleBean> articleList = bean.getArticleList();
                    if (articleList != null && !articleList.isEmpty()) {
                        SettingBean aboutUsBean = new SettingBean();
                        aboutUsBean.setAboutUsBean(bean);
                        aboutUsBean.setType("SETTING_TYPE_URL");
                        aboutUsBean.setTitle(bean.getFaqMenuName());
                        dataList.add(aboutUsBean);
                    }
                }
            }
        }
        // The adapter is bound here rather than in initView, so the article rows are already in
        // dataList when it is created.
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
        mSettingAdapter = new SettingAdapter(dataList);
        getViewDataBinding().recyclerView.setAdapter(mSettingAdapter);
        mSettingAdapter.setOnItemClickListener(this);
        // Flag 0 is the silent check: a newer version only marks the version row.
        getMVVMPresenter().appVersionConfig(0);
    }

    //获取最新app版本返回
    @Override
    public void appVersionConfigSuccess(AppUpdateConfigRes appUpdateConfigRes, int flag) {
        long versionCode = appUpdateConfigRes.getVersionCode();
        long currentAppVersionCode = AndroidUtils.getVersionCode(mActivity);
        // An update exists only when the server's version code is strictly greater than the
        // installed one. For example, server 12 against installed 11 marks the row, while 11
        // against 11 does nothing.
        if (currentAppVersionCode < versionCode) {
            if (flag == 1) {
                // Type 2 stops the popup from being dismissed by the back button or by a touch
                // outside. Any other type allows both.
                boolean dismiss = appUpdateConfigRes.getType() != 2;
                new XPopup.Builder(SettingActivity.this)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .dismissOnBackPressed(dismiss)
                        .dismissOnTouchOutside(dismiss)
                        .asCustom(new AppUpdatePopupView(SettingActivity.this, appUpdateConfigRes))
                        .show();
            }
            // Only the first version-update row is marked.
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).getType(), "SETTING_TYPE_VERSION_UPDATE")) {
                    mSettingAdapter.updateNewVersion(true, i);
                    break;
                }
            }
        }
    }

    /**
     * 点击按钮时，先判断通知是否打开，然后再打开或者关闭通知
     *
     * @param isEnable true代表现在已经开启 = 》关闭消息成功 else 打开消息成功
     */
    private void switchNotificationPushStatus(boolean isEnable) {
        // isEnable is the stored state: when it is off, push is enabled, and when it is on, push
        // is disabled. The stored flag and the row change only in the success callback, so a
        // failure leaves both as they were.
        if (!isEnable) {
            PushAgent.getInstance(mActivity).enable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    mSettingAdapter.updateMsgOpen(true);
                    SpUtils.getInstance(mActivity).put("msg_open", true);
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        } else {
            PushAgent.getInstance(mActivity).disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    mSettingAdapter.updateMsgOpen(false);
                    SpUtils.getInstance(mActivity).put("msg_open", false);
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        }
    }
}
