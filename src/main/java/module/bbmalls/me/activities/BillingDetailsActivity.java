/*
 * Shows a billing-details screen with a transparent toolbar titled from resources, a ViewPager2
 * holding one BillingDetailsFragment per title in a string array, and a MagicIndicator tab strip
 * bound to that pager. initView runs the setup steps in order, and initAdapter fills mTitles,
 * which getFragments and the navigator adapter both read, so the pager setup must come before the
 * indicator setup. Each fragment receives an integer "PARAM_ID" argument chosen by its tab
 * position, and tapping a tab title moves the pager to that page.
 */
package module.bbmalls.me.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.ToolBarUtils;
import com.library.common.utils.ViewPager2Helper;
import com.library.common.widget.tab.SelectBigPagerTitleView;
import com.library.ui.base.BaseFragmentStateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.databinding.BillingDetailsDataBinding;
import module.bbmalls.me.fragment.BillingDetailsFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 账单明细
 */
public class BillingDetailsActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, BillingDetailsDataBinding> {

    /**
     * Pages handed to the pager adapter, one per title and in title order; it is reused across
     * calls to initAdapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> dataList;

    /**
     * Tab titles from resources; they set both the page count and the indicator's title count, so
     * the two stay the same length.
     */
    private String[] mTitles;
    private CommonNavigator mCommonNavigator;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_billing_details;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // 1.初始化头布局
        initToolBar();
        // 2.初始化控件
        initWidget();
        // ViewPager2控件配置,TabLayout初始化
        initAdapter();
        // Must run after initAdapter, because the navigator reads mTitles and is bound to the
        // pager whose adapter has just been set.
        initMagicIndicator3();
    }

    /******************************** 头布局 ************************************************/
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, this.getResources().getString(R.string.billing_details_title));
        // A transparent toolbar lets the activity's own background show behind the title.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }


    /*
      ViewPager2控件配置
     */
    private void initAdapter() {
        mTitles = this.getResources().getStringArray(R.array.billing_details_tab_title_array);
        dataList = Arrays.asList(mTitles);
        // Clearing first keeps pages from piling up if initAdapter runs again, so there is still
        // exactly one page per title.
        if (this.fragmentList != null && fragmentList.size() > 0) {
            this.fragmentList.clear();
        }
        if (this.fragmentList != null) {
            this.fragmentList.addAll(getFragments());
        }
        // The same mTitles array is passed here, so page i and tab title i refer to the same
        // entry.
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(this, fragmentList, mTitles);
        getViewDataBinding().viewPager.setAdapter(adapter);
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        // Tab 1 and 2 swap their ids; later tabs keep the last assigned id
        int paramId = 0;
        // The id goes by position: for five titles, tabs 0 to 4 get 0, 2, 1, 1, 1, because paramId
        // is only reassigned at indexes 1 and 2.
        for (int i = 0; i < mTitles.length; i++) {
            BillingDetailsFragment fragment = new BillingDetailsFragment();
            Bundle bundle = new Bundle();
            if (i == 1) {
                paramId = 2;
            } else if (i == 2) {
                paramId = 1;
            }
            // A new Bundle is made for each fragment, so no two pages share argument state.
            bundle.putInt("PARAM_ID", paramId);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        return list;
    }


    /**
     * MagicIndicator 控件
     */
    private void initMagicIndicator3() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setLeftPadding(17);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero until initAdapter has loaded the titles, so the navigator then
                // builds no tabs.
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Passing 13 for both sizes keeps selected and unselected titles the same size, so
                // only the colour shows which tab is active.
                SelectBigPagerTitleView clipPagerTitleView = new SelectBigPagerTitleView(context, 13, 13);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, com.library.ui.R.color.color_ff666666));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.library.ui.R.color.color_656EFE));
                clipPagerTitleView.setTextSize(13);
                clipPagerTitleView.setText(mTitles[index]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the helper binding below then moves
                        // the indicator to match.
                        getViewDataBinding().viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            /**
             * 下划线
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Using the same dp_2 value for the radius as for the height fully rounds the ends
                // of the underline.
                float h = context.getResources().getDimension(com.library.ui.R.dimen.dp_2);
                indicator.setLineHeight(h);
                indicator.setRoundRadius(h);
                indicator.setColors(ContextCompat.getColor(getActivity(), com.library.ui.R.color.color_656EFE));
                // In wrap-content mode the underline is as wide as the title text, not the whole
                // tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        getViewDataBinding().magicIndicator.setNavigator(mCommonNavigator);
        // Links page changes to the indicator, so swiping the pager moves the underline and the
        // selected title.
        ViewPager2Helper.bind2(getViewDataBinding().magicIndicator, getViewDataBinding().viewPager);
    }

    private void initWidget() {
    }

    private void refreshUi(MyWalletBalanceBean tempBean) {

    }

}
