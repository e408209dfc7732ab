/*
 * Hosts the order list: a search bar above a tab strip and a ViewPager2 with one OrderFragment per
 * tab. Tab titles and status tags come from two parallel string arrays. The pager is filled only
 * after the presenter returns the reverse switch, whose boolean is passed into every fragment.
 * Searching broadcasts the keyword on the event bus with a fixed code instead of querying here. At
 * start the activity asks whether to remind the user to open a balance account; that popup shows
 * at most once per calendar day, tracked by a timestamp in SpUtils. Whenever it does not show, the
 * order check runs and may raise its own popup. One incoming event code closes the screen.
 */
package com.library.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.ViewPager2Helper;
import com.library.common.widget.tab.CommonPagerIndicator;
import com.library.common.widget.tab.SelectBigPagerTitleView;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.base.BaseFragmentStateAdapter;
import com.library.ui.databinding.ActivityOrderListBinding;
import com.library.ui.fragment.OrderFragment;
import com.library.ui.mvvm_presenter.OrderListPresenter;
import com.library.ui.mvvm_view.OrderListUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderListActivity extends BaseActivity<OrderListUiView, OrderListPresenter, ActivityOrderListBinding> implements View.OnClickListener, OrderListUiView {
    /**
     * Cleared and refilled on each reverse-switch success; the pager adapter is built over this
     * same list.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Start tab, read only from the intent extras. After recreation it stays 0, because the
     * saved-state branch does not read it.
     */
    private int mPosition;
    private Bundle bundle = new Bundle();
    private String mPageFrom;
    private BaseFragmentStateAdapter mOrderPagerFragmentAdapter;
    private CommonNavigator mCommonNavigator;
    /**
     * Parallel to mOrderStatus: tab i shows mTabTitles[i] and its fragment gets mOrderStatus[i].
     * getFragments loops over the titles' length, so the tag array must be at least as long.
     */
    private String[] mTabTitles;
    private String[] mOrderStatus;
    private String mSearchKeyWord;
    /**
     * Stays false until onReverseSwitchSuccess parses the response. Fragments built afterwards
     * carry that value.
     */
    private boolean isReverseSwitch = false;

    @NonNull
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(@Nullable View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
            mPageFrom = savedInstanceState.getString("PAGE_FROM", "");
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                bundle = getIntent().getExtras();
                mPosition = bundle.getInt("PARAM_POSITION", 0);
                mPageFrom = bundle.getString("PAGE_FROM", "");
            }
        }

        // initAdapter loads the tab arrays before initMagicIndicator3 sizes the tab strip from
        // them. The reverse switch request, whose success builds the fragments from the same
        // arrays, is issued after both.
        initToolBar();
        initAdapter();
        initWidget();
        initMagicIndicator3();
        requestReverseSwitchData();
        // This runs in parallel with the reverse switch request, so the popup can appear before
        // the tabs exist. The gift card reminder's answer goes on to the order check.
        getMVVMPresenter().openBalanceAccountRemindByGiftCard();
        BaseAppLoader.getInstance().setReferUrl("orderList");
        JsonObject extData = new JsonObject();
        extData.addProperty("title", "订单列表页");
        ReportDataUtil.reportPageView("order list", "76..", mPageFrom + "", extData);
    }

    private void initToolBar() {
        getViewDataBinding().searchBarLayout.toolbar.setTitle("");
        getViewDataBinding().searchBarLayout.toolbar.setNavigationIcon(null);
        getViewDataBinding().searchBarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getViewDataBinding().searchBarLayout.leftTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.search.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.columns.setVisibility(View.GONE);
        getViewDataBinding().searchBarLayout.cancel.setVisibility(View.VISIBLE);
        // The cancel view is relabelled as the search button and routed to onClick, which runs
        // search.
        getViewDataBinding().searchBarLayout.cancel.setText(R.string.search);
        getViewDataBinding().searchBarLayout.cancel.setTextColor(ContextCompat.getColor(this, R.color.color_ff333333));
        getViewDataBinding().searchBarLayout.keyWordContent.setHint(R.string.order_search_hint);
        getViewDataBinding().searchBarLayout.cancel.setOnClickListener(this);
    }

    private void initWidget() {
        getViewDataBinding().searchBarLayout.keyWordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
                // Clearing the box broadcasts the empty keyword at once. Non-empty text is sent
                // only from the search button or the keyboard action.
                if (mSearchKeyWord.isEmpty()) {
                    search();
                }
            }
        });

        getViewDataBinding().searchBarLayout.keyWordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Actions with code 4 or keyCode 66 trigger a search; all other actions return
                // false to the platform.
                if (actionId == 4 || (null != event && event.getKeyCode() == 66)) {
                    if (getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken() != null) {
                        AndroidUtils.editLoseFocus(getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken());
                    }
                    // IME actions may arrive without a key event
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        // A key press arrives as a down event then an up event. Consuming the down
                        // and searching only on the up means one press broadcasts one search.
                        return true;
                    }
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        mTabTitles = getResources().getStringArray(R.array.order_list_tab_title_array);
        mOrderStatus = getResources().getStringArray(R.array.order_list_tab_tag_array);
    }

    private void initMagicIndicator3() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setLeftPadding(17);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-guarded, so the navigator shows no tabs if the arrays are not loaded yet.
                return mTabTitles == null ? 0 : mTabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SelectBigPagerTitleView commonPagerTitleView = new SelectBigPagerTitleView(context, 14, 14);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_ff333333));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_656EFE));
                commonPagerTitleView.setTextSize(14);
                commonPagerTitleView.setText(mTabTitles[index]);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title selects the page with the same index, which matches the
                        // fragment order built in getFragments.
                        getViewDataBinding().viewPager2.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator commonPagerIndicator = new CommonPagerIndicator(context);
                // The indicator drawable is 3dp tall and 12dp wide, converted to pixels for the
                // current screen density.
                commonPagerIndicator.setDrawableHeight(UIUtil.dip2px(context, 3));
                commonPagerIndicator.setDrawableWidth(UIUtil.dip2px(context, 12));
                commonPagerIndicator.setIndicatorDrawable(context.getResources().getDrawable(R.drawable.bg_tab_indicator));
                commonPagerIndicator.setMode(2);
                return commonPagerIndicator;
            }
        });
        getViewDataBinding().magicIndicator.setNavigator(mCommonNavigator);
        ViewPager2Helper.bind2(getViewDataBinding().magicIndicator, getViewDataBinding().viewPager2);

    }


    /**
     * 请求 逆向 开关
     */
    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fs = new ArrayList<>();

        // Builds one fragment per title. Each gets its status tag, the reverse switch value at
        // build time and the page source. Existing fragments never see a later switch value, so
        // onReverseSwitchSuccess rebuilds them all.
        for (int i = 0; i < mTabTitles.length; i++) {
            OrderFragment f = new OrderFragment();
            Bundle b = new Bundle();
            b.putString("PARAM_ID", mOrderStatus[i]);
            b.putBoolean("PARAM_BOOLEAN", isReverseSwitch);
            b.putString("PAGE_FROM", mPageFrom);
            f.setArguments(b);
            fs.add(f);
        }
        return fs;
    }

    /**
     * Moves the pager, then broadcasts an event with code 1118489 and no data.
     */
    public void switchTab(int position) {
        getViewDataBinding().viewPager2.setCurrentItem(position);
        BaseEvent baseEvent = new BaseEvent<>();
        baseEvent.setCode(1118489);
        EventBusUtils.sendEvent(baseEvent);
    }

    /**
     * 搜索
     */
    private void search() {
        // Re-reads the box so the button path and the keyboard path send the same current text.
        mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
        KeyboardUtils.hideSoftInput(getViewDataBinding().searchBarLayout.keyWordContent);
        BaseEvent event = new BaseEvent<>();
        event.setCode(1118514);
        event.setData(mSearchKeyWord);
        EventBusUtils.sendEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            search();
        }
    }

    @Override
    public void onReverseSwitchSuccess(Response response) {
        // Boolean.parseBoolean is true only for the text "true" in any case. So data Boolean.TRUE
        // gives "true" and true, while any other value, such as "1", gives false.
        isReverseSwitch = Boolean.parseBoolean(response.getData().toString());
        // Clearing before refilling means a repeated success replaces the tabs instead of
        // appending a second set.
        if (fragmentList != null && fragmentList.size() > 0){
            fragmentList.clear();
        }
        if (fragmentList != null){
            fragmentList.addAll(getFragments());
        }

        getViewDataBinding().viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mOrderPagerFragmentAdapter = new BaseFragmentStateAdapter(this, fragmentList, mTabTitles);
        getViewDataBinding().viewPager2.setAdapter(mOrderPagerFragmentAdapter);
        // With saving disabled, the pager does not restore its own saved state after recreation,
        // so pages come from the adapter built here.
        getViewDataBinding().viewPager2.setSaveEnabled(false);
        // The limit equals the fragment count, so every tab's fragment stays alive once created;
        // five tabs give a limit of five.
        getViewDataBinding().viewPager2.setOffscreenPageLimit(fragmentList.size());
        // Passing false jumps to the start tab without a scroll animation.
        getViewDataBinding().viewPager2.setCurrentItem(mPosition, false);
    }

    @Override
    public void orderCheckSuccess(Response<Boolean> response) {
        Boolean bean = response.getData();
        // Only a non-null true shows the popup; null or false does nothing.
        if (bean != null && bean) {
            BusinessUtils.baseConfirmPopupView(mActivity, "未开通收益账户", "您未开通收益账户，请在订单确认收货前开通，否则加价分享的收益无效。", "关闭", "去开通", new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object obj, String type) {
                    // Both popups treat "cancel" as close only and "confirm" as a jump to the
                    // wallet through native2Wallet.
                    switch (type) {
                        case "cancel":
                            break;
                        case "confirm":
                            NativeRnUtils.INSTANCE.native2Wallet();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void queryIsOpenBalanceAccountRemindByGiftCard(Response<Boolean> response) {
        Boolean data = response.getData();
        long currentTime = System.currentTimeMillis();
        long lastGiftCardNoticeTime = SpUtils.getInstance(mActivity).getLong("lastGiftCardNoticeTime", 0L);
        // A stored zero means the reminder has never been shown. For example, a stored time of
        // 23:00 yesterday with the current time 08:00 today is not the same day, so the reminder
        // can show again.
        boolean isSameDay = lastGiftCardNoticeTime != 0 && DateTimeUtils.isSameDay(System.currentTimeMillis(), lastGiftCardNoticeTime);
        if (!isSameDay && data != null && data) {
            // The timestamp is saved before the popup opens, so even a dismissed popup counts for
            // today.
            SpUtils.getInstance(mActivity).put("lastGiftCardNoticeTime", currentTime);
            BusinessUtils.baseConfirmPopupView(mActivity, "未开通余额账户", "您有待返现的订单，请尽快开通余额账户", "取消", "确认", new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object obj, String type) {
                    switch (type) {
                        case "cancel":
                            break;
                        case "confirm":
                            NativeRnUtils.INSTANCE.native2Wallet();
                            break;
                    }
                }
            });
        } else
            getMVVMPresenter().orderCheck();
    }

    @Override
    public void queryIsOpenBalanceAccountRemindByGiftCardError(Object code, String msg) {
        // A failed reminder query still runs the order check, just as when no reminder is due.
        getMVVMPresenter().orderCheck();
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // Code 1118482 closes this list; every event first reaches the base handler above.
        if (event.getCode() == 1118482){
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
