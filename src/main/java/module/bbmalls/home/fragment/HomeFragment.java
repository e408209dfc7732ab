/*
 * Drives the home tab through HomePagerPresenter. initView wires the widgets and the adapter, then
 * asks for the page, the default word and the pop-up list; each answer comes back through a
 * HomePagerMvvmView callback. The list is always rebuilt from two stores, the page rows and the
 * floor rows loaded so far, so either can change without losing the other. Floor goods come from a
 * chain in which each answer sends the request for the next index. The requesting and stale flags
 * keep a single chain running when the floor list is replaced mid-chain.
 */
package module.bbmalls.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.library.common.base.BaseFragment;
import com.library.common.eventBus.BaseEvent;
import com.library.common.https.Response;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.activities.SearchActivity;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.PopGoodsDTO;
import com.library.ui.bean.PopUpAdExtendDTO;
import com.library.ui.bean.ViewPopUpListBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.renovation.HomePagerDataListBean;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.popupwindow.HomeAdvertGoodsListPop;
import com.library.ui.popupwindow.HomeAdvertImagePop;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.BannerBean;
import module.bbmalls.home.bean.HomeDefaultWordBean;
import module.bbmalls.home.bean.HomeFloorBean;
import module.bbmalls.home.bean.HomePageNavigationBean;
import module.bbmalls.home.bean.HomePageNewsBean;
import module.bbmalls.home.databinding.FragmentHomeDataBinding;
import module.bbmalls.home.itembinder.BannerItemBinder;
import module.bbmalls.home.itembinder.HomePagerFloorItemBinder;
import module.bbmalls.home.itembinder.HomePagerNavigationItemBinder;
import module.bbmalls.home.itembinder.HomePagerNewItemBinder;
import module.bbmalls.home.mvvm_presenter.HomePagerPresenter;
import module.bbmalls.home.mvvm_view.HomePagerMvvmView;

/**
 * The home tab: the search bar with the default search word, the message entry with the unread
 * count, and one list of the decorated page's sections (banners, navigation, notice, in the order
 * the page gives them) followed by the category floors with their goods. The floors load one after
 * another once the page has loaded, so they keep their order. The pop-up adverts show one at a
 * time: each one's close event opens the next.
 */
public class HomeFragment extends BaseFragment<HomePagerMvvmView, HomePagerPresenter, FragmentHomeDataBinding>
        implements HomePagerMvvmView, View.OnClickListener, OnRefreshListener {

    /** modelType of the page entries each section is made of */
    private static final String MODEL_TYPE_BANNER = "banner";
    private static final String MODEL_TYPE_NAVIGATION = "navigation";
    private static final String MODEL_TYPE_NEWS = "news";
    /** the goods shown on a floor */
    private static final int FLOOR_GOODS_SIZE = 10;

    /**
     * One binder adapter serves the whole list, and the class of each row object picks its item
     * binder. Every row must therefore be one of the four registered bean types.
     */
    private BaseBinderAdapter mHomeAdapter;
    /**
     * Holds the rows built from the last loaded page. They are kept apart from the floor rows so
     * that a page reload keeps the floors already shown.
     */
    private final List<Object> mPageRows = new ArrayList<>();
    /**
     * Holds the floors whose goods came back non-empty, in load order. The list is cleared
     * whenever a new floor list arrives.
     */
    private final List<HomeFloorBean> mFloorRows = new ArrayList<>();
    /**
     * Holds the floor list from the last answer. mFloorIndex is the position of the floor whose
     * goods are being requested, or are next to be requested.
     */
    private List<HomeFloorBean> mFloors = new ArrayList<>();
    private int mFloorIndex;
    /** a floor's goods request has been sent and its answer has not come yet */
    private boolean mFloorRequesting;
    /** the floors were reloaded while a floor's goods request was out; its answer is dropped */
    private boolean mFloorsStale;
    private final List<ViewPopUpListBean> mPopUps = new ArrayList<>();
    private String mDefaultWord;

    @Override
    public HomePagerPresenter createPresenter() {
        return new HomePagerPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initWidget();
        initAdapter();
        // The page request leads to the floor request only when it succeeds, so floors are never
        // asked for before page rows exist.
        requestHomeData();
        getMVVMPresenter().requestViewPopUpList();
    }

    private void initWidget() {
        getViewDataBinding().tvSearch.setOnClickListener(this);
        getViewDataBinding().flMsgLayout.setOnClickListener(this);
        getViewDataBinding().refreshLayout.setEnableRefresh(true);
        getViewDataBinding().refreshLayout.setEnableLoadMore(false);
        getViewDataBinding().refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding().recyclerView);
        mHomeAdapter = new BaseBinderAdapter();
        mHomeAdapter.addItemBinder(BannerBean.class, new BannerItemBinder());
        mHomeAdapter.addItemBinder(HomePageNavigationBean.class, new HomePagerNavigationItemBinder());
        mHomeAdapter.addItemBinder(HomePageNewsBean.class, new HomePagerNewItemBinder());
        mHomeAdapter.addItemBinder(HomeFloorBean.class, new HomePagerFloorItemBinder());
        getViewDataBinding().recyclerView.setAdapter(mHomeAdapter);
    }

    private void requestHomeData() {
        getMVVMPresenter().requestHomePageInfo();
        getMVVMPresenter().requestDefaultWordlist();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The count is fetched again each time the tab becomes visible. A logged-out user sees no
        // badge.
        if (UserInfoUtils.isLogin()) {
            getMVVMPresenter().requestMessageCount();
        } else {
            getViewDataBinding().tvMsgNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads the page and the default word; the page answer then reloads the floors.
        // The refresh indicator stops in onSuccess or onError.
        requestHomeData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_HOT_KEY", mDefaultWord);
            startActivity(SearchActivity.class, bundle);
        } else if (v.getId() == R.id.fl_msg_layout) {
            // The message center receives 1 when notifications are enabled and 0 otherwise.
            NativeRnUtils.INSTANCE.native2MsgCenter(BusinessUtils.checkNotification(mActivity) ? 1 : 0);
        }
    }

    /**
     * The page's entries grouped into one row a section, sections in the order of their first
     * entry; entries of other types (such as the new-user banner of the other tabs) are not shown
     * here.
     */
    private void showPage(HomePagerManagerBean homePagerBean) {
        // A LinkedHashMap keeps sections in the order their first entry appears. For entries
        // banner, news, banner, navigation, the rows are one banner row holding both banners, then
        // news, then navigation.
        Map<String, List<HomePagerDataListBean>> sections = new LinkedHashMap<>();
        if (homePagerBean != null && homePagerBean.getDataList() != null) {
            for (HomePagerDataListBean entry : homePagerBean.getDataList()) {
                // A null modelType gets a key that matches none of the three section types, so
                // those entries are dropped.
                String type = entry.getModelType() == null ? "" : entry.getModelType();
                if (!sections.containsKey(type)) {
                    sections.put(type, new ArrayList<>());
                }
                sections.get(type).add(entry);
            }
        }
        // The page rows are cleared only after grouping, and the floor rows are left as they are;
        // showRows then puts the new page rows in front of them.
        mPageRows.clear();
        for (Map.Entry<String, List<HomePagerDataListBean>> section : sections.entrySet()) {
            if (MODEL_TYPE_BANNER.equals(section.getKey())) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setDataList(section.getValue());
                mPageRows.add(bannerBean);
            } else if (MODEL_TYPE_NAVIGATION.equals(section.getKey())) {
                HomePageNavigationBean navigationBean = new HomePageNavigationBean();
                navigationBean.setDataList(section.getValue());
                mPageRows.add(navigationBean);
            } else if (MODEL_TYPE_NEWS.equals(section.getKey())) {
                HomePageNewsBean newsBean = new HomePageNewsBean();
                newsBean.setDataList(section.getValue());
                mPageRows.add(newsBean);
            }
        }
        showRows();
    }

    private void showRows() {
        // Builds a new list on each call, page rows first and then floor rows, so the two stores
        // stay separate from the list the adapter is given.
        List<Object> rows = new ArrayList<>(mPageRows);
        rows.addAll(mFloorRows);
        mHomeAdapter.setList(rows);
        // The empty view is set only when both stores are empty, for example a page with no known
        // sections and no floors loaded yet.
        if (rows.isEmpty()) {
            mHomeAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }

    /**
     * 请求下一个楼层的商品
     */
    private void requestNextFloorGoods() {
        // Ends the chain once every floor has been asked for; with three floors, the chain stops
        // when mFloorIndex reaches 3.
        if (mFloorIndex >= mFloors.size()) {
            return;
        }
        TreeMap<String, Object> requestMap = new TreeMap<>();
        requestMap.put("leafCategoryId", mFloors.get(mFloorIndex).getCategoryId());
        requestMap.put("current", 1);
        requestMap.put("size", FLOOR_GOODS_SIZE);
        // Set before the request is sent, so a floor list arriving in the meantime knows an answer
        // is still due.
        mFloorRequesting = true;
        getMVVMPresenter().selectSpuTypeShowSort(requestMap);
    }

    /**
     * 显示下一个弹窗广告：有商品的是商品弹窗，否则是图片弹窗
     */
    private void showNextPopUp() {
        // Takes adverts from the front of the queue until one can be shown, skipping any without
        // advert details. At most one pop-up opens per call.
        while (!mPopUps.isEmpty()) {
            ViewPopUpListBean popUp = mPopUps.remove(0);
            PopUpAdExtendDTO advert = popUp.getPopUpAdExtendDTO();
            if (advert == null) {
                continue;
            }
            List<PopGoodsDTO> goodsList = popUp.getPopGoodsDTOList();
            BasePopupView popupView = goodsList != null && !goodsList.isEmpty()
                    ? new HomeAdvertGoodsListPop(mActivity, advert, goodsList)
                    : new HomeAdvertImagePop(mActivity, advert);
            new XPopup.Builder(mActivity)
                    .dismissOnTouchOutside(false)
                    .asCustom(popupView)
                    .show();
            return;
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // 一个弹窗广告关闭了，显示下一个
        if (event.getCode() == 1118537) {
            showNextPopUp();
        }
    }

    @Override
    public void onSuccess(HomePagerManagerBean homePagerBean) {
        getViewDataBinding().refreshLayout.finishRefresh();
        showPage(homePagerBean);
        // Floors are requested again after every page load, refreshes included, which restarts the
        // floor chain.
        getMVVMPresenter().requestClassFloorIsShow();
    }

    @Override
    public void onError(String validateMessage) {
        getViewDataBinding().refreshLayout.finishRefresh(false);
        // Clearing the flag lets the next floor list start its chain at once instead of marking it
        // stale.
        mFloorRequesting = false;
        showToast(validateMessage);
        // What was shown stays; with nothing shown the error view takes the list's place.
        if (mHomeAdapter.getData().isEmpty()) {
            mHomeAdapter.setEmptyView(R.layout.custom_network_error_view);
        }
    }

    @Override
    public void onDefaultWordlistSucceed(Response<List<HomeDefaultWordBean>> mResponse) {
        List<HomeDefaultWordBean> words = mResponse.getData();
        // Only the first word is used, and only when the response succeeded and that word is
        // non-empty. Otherwise the previous hint and word stay.
        if (mResponse.isSuccess() && words != null && !words.isEmpty() && !TextUtils.isEmpty(words.get(0).getKeyWord())) {
            mDefaultWord = words.get(0).getKeyWord();
            getViewDataBinding().tvSearch.setHint(mDefaultWord);
        }
    }

    @Override
    public void onDefaultWordlistError(Object code, String errorMsg) {
    }

    @Override
    public void onClassFloorIsShowSucceed(List<HomeFloorBean> mActivityResultList) {
        // Replaces the floor list, drops every floor row shown so far, and restarts at index 0.
        mFloors = mActivityResultList;
        mFloorIndex = 0;
        mFloorRows.clear();
        showRows();
        // If an answer for the old list is still due, requesting now would run two chains.
        // Instead, the stale flag makes that answer start the new chain.
        if (mFloorRequesting) {
            mFloorsStale = true;
        } else {
            requestNextFloorGoods();
        }
    }

    @Override
    public void selectSpuTypeShowSortSuccess(GoodsListManagerBean goodsListBean) {
        mFloorRequesting = false;
        // This answer belongs to the replaced floor list, so it is dropped and the new list's
        // first request is sent in its place.
        if (mFloorsStale) {
            mFloorsStale = false;
            requestNextFloorGoods();
            return;
        }
        if (mFloorIndex >= mFloors.size()) {
            return;
        }
        HomeFloorBean floor = mFloors.get(mFloorIndex);
        // A floor without goods is not shown.
        if (goodsListBean.getRecords() != null && !goodsListBean.getRecords().isEmpty()) {
            floor.setGoodsList(goodsListBean.getRecords());
            mFloorRows.add(floor);
            showRows();
        }
        // The index advances whether or not the floor was shown, so an empty floor does not stop
        // the chain. With floors A, B and C, where B has no goods, A and then C are shown.
        mFloorIndex++;
        requestNextFloorGoods();
    }

    @Override
    public void onMessageCountSucceed(MessageCenterBean mResponse) {
        if (mResponse == null || TextUtils.isEmpty(mResponse.getCount())) {
            return;
        }
        // The count must be an integer string. It is shown as is up to 99, as 99+ above that, and
        // hidden at zero or less: 5 shows 5, and 150 shows 99+.
        int num = Integer.parseInt(mResponse.getCount());
        getViewDataBinding().tvMsgNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        getViewDataBinding().tvMsgNum.setText(num <= 99 ? mResponse.getCount() : "99+");
    }

    @Override
    public void onMessageCountError(Object code, String errorMsg) {
        getViewDataBinding().tvMsgNum.setVisibility(View.GONE);
    }

    @Override
    public void onViewPopUpListSucceed(List<ViewPopUpListBean> mList) {
        // A new list replaces any adverts still waiting, and its first showable advert opens right
        // away.
        mPopUps.clear();
        mPopUps.addAll(mList);
        showNextPopUp();
    }

    @Override
    public void showSpuBySettingIdSuccess(GoodsListManagerBean goodsListManagerBean) {
    }

    @Override
    public void requestVerifyStatusSuccess(UserVerifyStatusBean mUserVerifyStatusBean, int page) {
    }

    @Override
    public void showPromotionCSpuSuccess(GoodsListManagerBean goodsListBean) {
    }

    @Override
    public void showPromotionCSpuError(String errorMsg) {
    }

    @Override
    public void requestHomePageGoodsListSuccess(GoodsListManagerBean mMGoodsListBean) {
    }
}
