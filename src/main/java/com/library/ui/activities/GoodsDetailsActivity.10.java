package com.library.ui.activities;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.library.common.base.BaseActivity;
import com.library.common.utils.AppUtils;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.adapter.CombinationGoodsAdapter;
import com.library.ui.adapter.GoodsDetailsRecommendAdapter;
import com.library.ui.adapter.GoodsDetailsRecommendPagerAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsSpuIdVo;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.bean.goodsdetails.sku.YunLuLoginUserBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.goodslist.SingleSkuBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ApplyForBatchPurchasePopupView;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;
import com.library.ui.popupwindow.CombinationGoodsPopupView;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import xy.rn.configs.RequestModuleEnv;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding>
        implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {

    private Handler handler;
    private CountDownTimer countDownTimer;
    /**
     * 商品组合弹窗
     */
    private CombinationGoodsPopupView combinationGoodsPopupView;
    private String combinedMiningId;
    private ApplyForBatchPurchasePopupView forBatchPurchasePopupView;

    @Override
    public void requestRecommendDataSuccess(GoodsListManagerBean tempBean) {
        List<GoodsListBean> list = tempBean.getRecords();
        if (null != list && !list.isEmpty()) {
            LinearLayout llRecommend = getViewDataBinding().recommendLayout.llRecommend;
            TextView tvRecommendTitle = getViewDataBinding().recommendLayout.tvRecommendTitle;

            llRecommend.setVisibility(View.VISIBLE);
            SearchConfigResVO configResVO = BaseAppLoader.getInstance().configResVO;
            boolean isShowTitle = null != configResVO && configResVO.isShowGoodsDetailRemmandGoods();
            tvRecommendTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);

            View viewBlank = getViewDataBinding().recommendLayout.viewBlank;
            // The blank spacer shows when there is no config or recommendation goods are switched
            // off.
            viewBlank.setVisibility(null == configResVO || !configResVO.isShowRemmandGoods() ? View.VISIBLE : View.GONE);

            ViewPager topicViewPager = getViewDataBinding().recommendLayout.topicViewPager;
            MagicIndicator topicIndicator = getViewDataBinding().recommendLayout.topicIndicator;

            int size = list.size();
            // Six items per page, rounded up: 14 items give 2 full pages plus 1 partial, so 3
            // pages.
            int pageNum = size / 6;
            if (size % 6 > 0) {
                pageNum = pageNum + 1;
            }
            // Copied into a final local so the anonymous navigator adapter can capture it.
            final int finalPageNum = pageNum;
            ArrayList<RecyclerView> viewList = new ArrayList<>();

            for (int i = 0; i < pageNum; i++) {
                RecyclerView recyclerView = new RecyclerView(getApplicationContext());
                GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                // Page i covers items [i*6, min((i+1)*6, size)). With 14 items, the last page
                // holds items 12 and 13.
                int first = i * 6;
                int last = (i + 1) * 6;
                if (last > size) {
                    last = size;
                }
                // subList is a view of the response list, so it is copied before being handed to
                // the adapter.
                ArrayList<GoodsListBean> itemList = new ArrayList<>(list.subList(first, last));
                GoodsDetailsRecommendAdapter goodsAdapter = new GoodsDetailsRecommendAdapter(getApplicationContext(), itemList);
                recyclerView.setAdapter(goodsAdapter);
                viewList.add(recyclerView);
            }
            GoodsDetailsRecommendPagerAdapter pagerAdapter = new GoodsDetailsRecommendPagerAdapter(viewList, topicViewPager);
            topicViewPager.setAdapter(pagerAdapter);
            // Keeps every page alive, so swiping never rebuilds a grid.
            topicViewPager.setOffscreenPageLimit(pageNum - 1);
            // More than 6 items means at least 2 pages. Only then are the indicator and the
            // auto-advance ticker set up.
            if (size > 6) {
                topicIndicator.setVisibility(View.VISIBLE);
                CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
                commonNavigator.setAdjustMode(true);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return finalPageNum;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        DummyPagerTitleView myPagerTitleView = new DummyPagerTitleView(context);
                        return myPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                        // Width is an integer dp division by the page count, e.g. 2 pages give
                        // 30dp and 7 pages give 8dp. The page count is at least 2 here, so it
                        // never divides by zero.
                        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 60 / finalPageNum));
                        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                        return linePagerIndicator;
                    }
                });
                topicIndicator.setNavigator(commonNavigator);

                ViewPagerHelper.bind(topicIndicator, topicViewPager);
                topicViewPager.addOnPageChangeListener(onPageChangeListener);

                // The handler exists only when there are several pages. onPause and onResume rely
                // on it being null otherwise.
                handler = new Handler();
                // The first tick comes after 6 seconds.
                handler.postDelayed(mTicker, 1000 * 6);
            }
        }
    }

    /**
     * 查询商品组合页面信息数据成功
     *
     * @param tempBean    请求结果
     * @param requestType 更新数据方式 0：初始化展示 1：弹窗更新数据
     */
    @Override
    public void queryCombinationSkuPageListSuccess(GoodsListManagerBean tempBean, int requestType) {
        hideLoading();
        List<GoodsListBean> goodsListBeans = tempBean.getRecords();
        if (goodsListBeans == null || goodsListBeans.isEmpty()) {
            //无组合推荐
            getViewDataBinding().rlCombination.setVisibility(View.GONE);
            return;
        }
        // Only the first record is shown. The section is hidden when there are no records or the
        // first has no single SKUs.
        GoodsListBean bean = goodsListBeans.get(0);
        List<SingleSkuBean> singleSkuList = bean.getSingleSkuList();
        if (singleSkuList == null || singleSkuList.isEmpty()) {
            //无组合推荐
            getViewDataBinding().rlCombination.setVisibility(View.GONE);
            return;
        }
        getViewDataBinding().rlCombination.setVisibility(View.VISIBLE);
        // The full response is kept on the views as tags for later use by their handlers.
        getViewDataBinding().rvCombinationGoods.setTag(tempBean);
        //组合商品
        int pages = tempBean.getPages();
        getViewDataBinding().tvSwitchOther.setTag(tempBean);
        // The switch button appears only when the server reports at least 2 pages of combinations.
        getViewDataBinding().tvSwitchOther.setVisibility(pages >= 2 ? View.VISIBLE : View.GONE);
        if (requestType != 1) {
            //商品列表
            String discountAmount = bean.getDiscountAmount();
            String price = bean.getPrice();
            getViewDataBinding().tvCombinationTotalMoney.setText("¥" + price);
            getViewDataBinding().tvSaveMoney.setText("立省：¥" + discountAmount);

            // Type 2 rows get divider entries between items for the inline list. The popup list
            // below uses type 1 without dividers.
            ArrayList<MultiItemEntity> itemEntities = getCombinationSkuPageList(singleSkuList, 2);
            if (requestType == 0) {
                // requestType 0 builds the adapter. Any other value other than 1 casts and reuses
                // the existing adapter, so a type 0 response must have come first.
                RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(mActivity, getViewDataBinding().rvCombinationGoods);
                CombinationGoodsAdapter adapter = new CombinationGoodsAdapter(itemEntities);
                getViewDataBinding().rvCombinationGoods.setAdapter(adapter);
            } else {
                ((CombinationGoodsAdapter) getViewDataBinding().rvCombinationGoods.getAdapter()).setList(itemEntities);
            }
        }

        // Popup refresh: combinationGoodsPopupView must already exist when requestType is 1.
        if (requestType == 1) {
            //弹窗组合商品重新选择
            ArrayList<MultiItemEntity> itemEntities = getCombinationSkuPageList(singleSkuList, 1);
            combinationGoodsPopupView.updatePrice(bean);
            combinationGoodsPopupView.updateGoodsList(itemEntities);
        }
    }

    /**
     * 查询商品组合页面信息数据失败
     */
    @Override
    public void queryCombinationSkuPageListError(Object code, String msg) {
        hideLoading();
    }

    /**
     * 商品列表
     */
    private ArrayList<MultiItemEntity> getCombinationSkuPageList
    (List<SingleSkuBean> singleSkuList, int itemType) {
        ArrayList<MultiItemEntity> result = new ArrayList<>();
        int size = singleSkuList.size();
        for (int i = 0; i < size; i++) {
            SingleSkuBean bean = singleSkuList.get(i);
            // Fresh beans are built so the given item type does not overwrite the type on the
            // source beans.
            SingleSkuBean resultBean = new SingleSkuBean();
            resultBean.setImgUrl(bean.getImgUrl());
            resultBean.setSkuTitle(bean.getSkuTitle());
            resultBean.setPrice(bean.getPrice());
            resultBean.setItemType(itemType);
            resultBean.setCspuId(bean.getCspuId());
            resultBean.setSpuId(bean.getSpuId());
            resultBean.setItemId(bean.getItemId());
            resultBean.setInternationCode(bean.getInternationCode());
            resultBean.setSkuCode(bean.getSkuCode());
            resultBean.setSkuId(bean.getSkuId());
            //注意加上商品数量
            resultBean.setQuantity(bean.getQuantity());
            result.add(resultBean);
            // Dividers (item type 3) go between entries but not after the last, e.g. 3 SKUs give 5
            // entries. An empty list gives an empty result.
            if (itemType == 2) {
                //组合分割线
                if (i != (size - 1)) {
                    SingleSkuBean item = new SingleSkuBean();
                    item.setItemType(3);
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public void demandInventoryApplySuccess() {
        showToast("提交成功");
        hideLoading();
        // The popup is dismissed only if it is still showing. If the user closed it, only the
        // toast appears.
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            forBatchPurchasePopupView.dismiss();
        }
    }

    @Override
    public void demandInventoryApplyError(Object code, String msg) {
        hideLoading();
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            // The server message is shown inside the popup instead of as a toast.
            forBatchPurchasePopupView.updateTipMsg(msg);
        }
    }

    @Override
    public void checkExpectPriceSuccess(String consultPrice, String userExpectPrice) {
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            // The expected price must be at least 0.15 times the reference price, e.g. a reference
            // of 200 gives a threshold of 30. Equal or higher clears the tip.
            String comparePrice = CompuUtils.multiply(consultPrice, "0.15").toString();
            int result = CompuUtils.compareTo(userExpectPrice, comparePrice);
            if (result >= 0) {
                forBatchPurchasePopupView.updateTipMsg("");
            } else {
                forBatchPurchasePopupView.updateTipMsg("您的期望价格过低，建议适当提高价格哦~（参考平台售价￥" + consultPrice + "）");
            }
        }
    }

    @Override
    public void lkbLoginStatusSuccess(YunLuLoginUserBean tempBean) {
        String accessToken = tempBean.getAccessToken();
        // 请求头参数
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("source", "Android");
        headMap.put("version", Utils.getVersionName());
        headMap.put("fromYl", "1");
        headMap.put("ylApp", "1");
        headMap.put("accessToken", accessToken);

        // Only non-release builds add the route header, and only when a TEST_ROUTE value is
        // stored.
        if (!UrlFormatUtil.isRelease()) {
            //非正式包占位1，填写app的route占位
            String route = SpUtils.getInstance(AppUtils.getInstance()).getString("TEST_ROUTE");
            if (!TextUtils.isEmpty(route)) {
                headMap.put("route", route);
            }
        }
        // Headers are set before the spuId lookup so that request already carries the new access
        // token.
        RequestModuleEnv.INSTANCE.setCommonHeader(headMap);

        // State 2 shows the on/off-shelf popup once the spuId is known.
        skuId2SpuId(2, null, null);
    }

    @Override
    public void lkbLoginError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void skuId2SpuIdSuccess(MiniGoodsSpuIdVo tempBean, int state, BottomGroundGoodsPop groundGoodsPop,
                                   BottomGroundGoodsListPricePop goodsListPricePop) {
        // A response arriving after the activity is closing is dropped before any view is touched.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        hideLoading();
        if (tempBean == null) {
            return;
        }
        String spuId = tempBean.getSpuId();
        Boolean shelf = tempBean.getShelf();
        if (state == 1) {
            //更新按钮状态
            boolean isVerified = SpUtils.getInstance(mActivity).getBoolean("isVerified", false);
            // Share is shown only for a verified user with a known spuId, and only when no
            // combinedMiningId is set.
            int visible = isVerified && !TextUtils.isEmpty(spuId) && TextUtils.isEmpty(combinedMiningId) ? View.VISIBLE : View.GONE;
            getViewDataBinding().customShare.setVisibility(visible);
        } else if (state == 2) {
            //显示商品上下架弹窗
            showGroundPop(tempBean);
        } else if (state == 3) {
            // A shelf value of null counts as not on shelf, so share type 1.
            int shareType = shelf != null && shelf ? 2 : 1;
            NativeRnUtils.INSTANCE.native2ShareGoods(spuId, shareType);
            if (groundGoodsPop != null) {
                groundGoodsPop.dismiss();
            }
            if (goodsListPricePop != null) {
                goodsListPricePop.dismiss();
            }
        }
    }

    @Override
    public void skuId2SpuIdError(Object code, String msg, int state, BottomGroundGoodsPop groundGoodsPop) {
        hideLoading();
        showToast(msg);
        //更新按钮状态
        int visible = TextUtils.isEmpty(combinedMiningId) ? View.VISIBLE : View.GONE;
        getViewDataBinding().customShare.setVisibility(visible);
    }

    @Override
    public void earnPriceCalForSetSuccess(YlEarnPriceCalForSetResultDTO tempBean, int type,
                                          BottomGroundGoodsPop groundGoodsPop, BottomGroundGoodsListPricePop goodsListPricePop,
                                          int index, String number, boolean isBatch, boolean isEdValueDefault) {
        hideLoading();
        // Type 1 uses groundGoodsPop, any other type uses goodsListPricePop. The one used must be
        // non-null. Results for a closed popup are dropped.
        if (type == 1) {
            if (groundGoodsPop.isShow()) {
                //显示对应的税后数据
                groundGoodsPop.setYunLuAfterTaxPriceBean(tempBean);
            }
        } else {
            if (goodsListPricePop.isShow()) {
                //显示对应的税后数据
                goodsListPricePop.updateYunLuAfterTaxPriceBeanItem(tempBean, index, number,
                        isBatch, isEdValueDefault);
            }
        }
    }

    @Override
    public void earnPriceCalForSetError(Object code, String msg) {
        showToast(msg);
        hideLoading();
    }

    @Override
    public void goodsOperateSuccess(String spuId, BottomGroundGoodsPop groundGoodsPop,
                                    BottomGroundGoodsListPricePop goodsListPricePop, int source) {
        hideLoading();
        // After a successful operation, state 3 looks up the spuId again to start sharing and
        // close the popups.
        skuId2SpuId(3, groundGoodsPop, goodsListPricePop);
    }

    @Override
    public void goodsOperateError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            // Removing pending ticks stops the runnable from running against a destroyed activity.
            handler.removeCallbacks(mTicker);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Ticks stop while the activity is in the background. onResume posts the next one
            // again with a fresh 6 second delay.
            handler.removeCallbacks(mTicker);
        }
    }

    @Override
    public void onCouponListFailed(Object code, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //记录前台ReferUrl
        BaseAppLoader.getInstance().setReferUrl("goodsDetails");

        if (handler != null) {
            handler.postDelayed(mTicker, 1000 * 6);
        }
    }

}
