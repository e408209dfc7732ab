/*
 * Shows one product's detail page. It takes the product ids from saved state, intent extras, a
 * serialized map or a deep-link URI, then fires presenter requests for base info, the SKU list,
 * verification, cart count, guarantees and messages; each presenter callback fills its own part of
 * the bound layout. State is shared through fields such as the selected SKU row, the spec key list
 * and the shipping province and city, and through values parked in view tags that click handlers
 * read back later. A non-empty combined id switches the page into combined-purchase mode, which
 * changes the SKU request, the price block and what the buy button does.
 */
package com.library.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.adapter.CombinationGoodsAdapter;
import com.library.ui.adapter.GoodsDetailsRecommendAdapter;
import com.library.ui.adapter.GoodsDetailsRecommendPagerAdapter;
import com.library.ui.adapter.PlatformAssureAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.DemandInventoryApplyDTO;
import com.library.ui.bean.GoodsDetailSpecCheck;
import com.library.ui.bean.GoodsNumPriceRangeBean;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsImages;
import com.library.ui.bean.goodsdetails.GoodsDetailsItemAttrListBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsQueryItemCategoryDTOBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.bean.goodsdetails.GoodsTitleTagBean;
import com.library.ui.bean.goodsdetails.KeyBean;
import com.library.ui.bean.goodsdetails.PlatformAssure;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;
import com.library.ui.bean.goodsdetails.ValueBean;
import com.library.ui.bean.goodsdetails.addcart.AddShoppingCartBean;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.library.ui.bean.goodsdetails.sku.CspuSimpleInfoMapBean;
import com.library.ui.bean.goodsdetails.sku.DisplayPriceDTO;
import com.library.ui.bean.goodsdetails.sku.FeeItemListBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOListBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsSpuIdVo;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsWholePrice;
import com.library.ui.bean.goodsdetails.sku.PriceDisplayDTO;
import com.library.ui.bean.goodsdetails.sku.ShortLinkResRpcDTO;
import com.library.ui.bean.goodsdetails.sku.SkuExtendInfoDTO;
import com.library.ui.bean.goodsdetails.sku.SkuFlagTypeInfoListBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceDisplay;
import com.library.ui.bean.goodsdetails.sku.SkuPropertyInfosBean;
import com.library.ui.bean.goodsdetails.sku.WholesalePriceBean;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.bean.goodsdetails.sku.YunLuLoginUserBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.goodslist.SingleSkuBean;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.databinding.CouponItemTextBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ApplyForBatchPurchasePopupView;
import com.library.ui.popupwindow.BottomCombinedMiningPop;
import com.library.ui.popupwindow.BottomGoodsServicePop;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;
import com.library.ui.popupwindow.BottomWxSharePop;
import com.library.ui.popupwindow.CombinationGoodsPopupView;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.CouponUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;
import com.library.ui.widget.TabCreateUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import com.sobot.chat.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pub.devrel.easypermissions.AfterPermissionGranted;

import xy.rn.configs.RequestModuleEnv;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * description ：商品详情
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding>
        implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {


    // 倒计时
    private CountDownTimer countDownTimer;


    //码数选择弹窗
    private BasePopupView mBaseSpecificationPopupView;
    /**
     * Built anew on every applyForBatchPurchase call. The demand-submit and expected-price
     * callbacks act on it only while it is showing, so a result that arrives after it is dismissed
     * changes nothing.
     */
    private ApplyForBatchPurchasePopupView forBatchPurchasePopupView;
    /**
     * 商品组合弹窗
     */
    private CombinationGoodsPopupView combinationGoodsPopupView;
    /**
     * title comes from the base-info response. The province and city ids and names stay empty
     * until the buyer address response fills them; getDefaultFreight and the quantity-change
     * handler test them to decide whether to fetch the address before asking for fees.
     */
    private String title, cityId, cityName, provinceId, provinceName;
    // spu id
    private String mSpuId, mCSpuId;
    /**
     * A non-empty value switches the page into combined-purchase mode. The SKU request then goes
     * to combinedMiningActivityDetail, getFeeMap returns early, spec options are filtered to the
     * current cspu id, and the buy button follows the tag that refreshGoodsDetailsUi sets.
     */
    private String combinedMiningId;
    /**
     * Sent only with the combined-purchase detail request. Handlers that need the selected SKU
     * read it from mItemShowInfoBean into local variables of the same name, which shadow this
     * field.
     */
    private String skuId;
    /**
     * Optional. It is added to the combined detail request only when non-empty, and it is
     * forwarded unchanged when the combined banner opens another detail page.
     */
    private String combinedMiningOrderNo;
    /**
     * Together with platformBillId, this travels to order confirmation inside
     * orderSettlementExtend, and only when combinedMiningId is set.
     */
    private String presalePlatformOrderId;
    private String platformBillId;
    /**
     * Becomes PARAM_SOURCE for order confirmation; PDP is used in its place when it is empty.
     */
    private String from;
    /**
     * Read only from the map extras. Its two recognised values are checked in the combined branch
     * of refreshGoodsDetailsUi: orderNow opens the buy spec pop-up, and the other value starts
     * oneClickOnTheShelf.
     */
    private String action;
    /**
     * channel and unionId come from deep-link query parameters and are copied into BaseAppLoader
     * only when non-empty.
     */
    private String channel;
    private String unionId;
    //数据上报埋点
    public String mFrom;
    // 商品规格对象
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    /**
     * Created once in initCouponDialog. onCouponListSuccess refreshes its list, and
     * requestCouponList checks whether it is showing before it displays the loading spinner.
     */
    private XYCouponDialog mCouponDialog;
    // 商品基础信息对象
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    /**
     * Replaced on every SKU response, including a null one. refreshGoodsDetailsUi, getFeeMap,
     * viewFeeMapSuccess and requestCouponList all walk its item list.
     */
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean; //商品信息
    /**
     * The currently selected SKU row. refreshGoodsDetailsUi sets it to the first in-stock row or
     * to row 0, event 1118551 replaces it, and updateCheckSpec clears it before requesting a new
     * SKU. Some handlers return early when it is null, while others assume it is already set.
     */
    private ItemShowInfoListBean mItemShowInfoBean;
    /**
     * Spec keys from the base-info response. The isChecked flags on their options record the
     * current choice, and updateCheckSpec indexes into this list by position.
     */
    private List<GoodsDetailsSalAttrKeysBean> mSalAttrKeys;

    /**
     * 6000 ms between automatic page turns of the recommendation carousel.
     */
    private static final int CAROUSEL_TIME = 1000 * 6;   // 轮播时间，6秒
    /**
     * Created only when recommendations fill more than one page. It stays null otherwise, and the
     * ticker and the lifecycle hooks test for that before posting or removing callbacks.
     */
    private Handler handler;
    /**
     * Index of the recommendation page being shown. The ticker advances it and the page listener
     * keeps it in step with manual swipes.
     */
    private int currentItem = 0;   // 当前显示的position
    // 需要轮播的部分的时钟
    private final Runnable mTicker = new Runnable() {
        // Reschedules itself before turning the page, so it keeps firing every CAROUSEL_TIME until
        // removeCallbacks is called. Once handler is null it neither reschedules nor turns the
        // page.
        public void run() {
            // postAtTime measures against uptimeMillis, so the next run time is built on the same
            // clock.
            long next = SystemClock.uptimeMillis() + CAROUSEL_TIME;
            if (handler != null) {
                handler.postAtTime(mTicker, next);
                // Wraps past the last page. With 3 pages, index 2 becomes 3, which equals the
                // count, so it resets to 0 and the carousel smoothly scrolls back to the first
                // page.
                currentItem++;
                if (currentItem >= getViewDataBinding().recommendLayout.topicViewPager.getAdapter().getCount()) {
                    currentItem = 0;
                }
                getViewDataBinding().recommendLayout.topicViewPager.setCurrentItem(currentItem, true);
            }
        }


    };

    // 记录轮播当前选中的position
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Keeps currentItem in step with manual swipes, so the next tick moves on from the
            // page the user chose instead of jumping back.
            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    @Override
    public GoodsDetailsInfoPresenter createPresenter() {
        // The base activity uses this presenter for every getMVVMPresenter call; each request's
        // result comes back through one of the GoodsDetailsInfoUiView callbacks below.
        return new GoodsDetailsInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        // The binding type ActivityGoodsDetailsDataBinding is generated from this layout, so view
        // ids used through getViewDataBinding must exist in it.
        return R.layout.activity_details;
    }


    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        // On recreation only the two ids saved in onSaveInstanceState come back. The combined id,
        // source and the other extras stay null, so the page rebuilds in plain mode.
        if (savedInstanceState != null) {
            //意外终止
            mSpuId = savedInstanceState.getString("PARAM_SPU_ID");
            mCSpuId = savedInstanceState.getString("PARAM_C_SPU_ID");
        } else {
            // Missing bundle keys default to empty strings, so the later isEmpty checks treat them
            // as absent.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mSpuId = bundle.getString("PARAM_SPU_ID", "");
                mCSpuId = bundle.getString("PARAM_C_SPU_ID", "");
                mFrom = bundle.getString("GOODS_DETAIL_FROM", "");
                combinedMiningId = bundle.getString("PARAM_COMBINED_ID", "");
                skuId = bundle.getString("PARAM_SKU_ID", "");
                combinedMiningOrderNo = bundle.getString("PARAM_COMBINED_ORDER_ID", "");
            }
            // The serialized map, when present, overrides the bundle values. A Double id is routed
            // through BigDecimal so it prints as plain integer digits: 1.23456789012E11 becomes
            // 123456789012.
            Map<String, Object> mapData = (Map<String, Object>) getIntent().getSerializableExtra("mapData");
            if (mapData != null) {
                Object spuId = mapData.get("spuId");
                if (spuId instanceof Double) {
                    mSpuId = "" + new BigDecimal((Double) spuId);
                } else {
                    mSpuId = spuId.toString();
                }
                Object cSpuId = mapData.get("minPriceCspuId");
                if (cSpuId instanceof Double) {
                    mCSpuId = "" + new BigDecimal((Double) cSpuId);
                } else {
                    mCSpuId = cSpuId.toString();
                }
                // These casts expect String values in the map; a missing key yields null and
                // overwrites any value the bundle gave.
                combinedMiningId = (String) mapData.get("combinedMiningId");
                skuId = (String) mapData.get("skuId");
                presalePlatformOrderId = (String) mapData.get("presalePlatformOrderId");
                platformBillId = (String) mapData.get("platformBillId");
                from = (String) mapData.get("from");
                // containsKey guards keep the bundle's order number and any earlier action when
                // the map lacks these keys, instead of overwriting them with null.
                if (mapData.containsKey("combinedMiningOrderNo")) {
                    combinedMiningOrderNo = (String) mapData.get("combinedMiningOrderNo");
                }
                if (mapData.containsKey("action")) {
                    action = (String) mapData.get("action");
                }
            }

            // Deep-link query parameters override ids from the earlier sources, but only when
            // non-empty, so a link without cspuId keeps the cspu id that came with the extras.
            Uri data = mActivity.getIntent().getData();
            if (data != null) {
                String spuId = data.getQueryParameter("spuId");
                String cSpuId = data.getQueryParameter("cSpuId");
                channel = data.getQueryParameter("channel");
                unionId = data.getQueryParameter("unionId");
                if (!TextUtils.isEmpty(spuId)) {
                    mSpuId = spuId;
                }
                if (!TextUtils.isEmpty(cSpuId)) {
                    mCSpuId = cSpuId;
                }
                if (!TextUtils.isEmpty(channel)) {
                    // Writes the channel into the shared BaseAppLoader instance, so it outlives
                    // this page.
                    BaseAppLoader.getInstance().CHANNEL = channel;
                }
                if (!TextUtils.isEmpty(unionId)) {
                    BaseAppLoader.getInstance().UNION_ID = unionId;
                }
            }
        }
        // onResume sets the same refer value again each time the page returns to the foreground.
        BaseAppLoader.getInstance().setReferUrl("goodsDetails");

        // 1、初始化标题
        initToolBar();

        // 2、初始化部件
        initWidget();

        // 3、初始化轮播图
        initBanner();

        // 4、初始化商品详情
        requestGoodsDetailsInfo();

        // 5、请求商品规格
        requestGoodsSkuData(1);

        // 6、判断是否实名了
        boolean isVerify = SpUtils.getInstance(mActivity).getBoolean("isVerified", false);
        // The cached flag is only ever written as true by onCheckUserVerifyStatusSuccess, so once
        // it is set this status request is skipped on later visits.
        if (!isVerify) {
            requestUserVerifyStatusData();
        }

        // 7、请求购物车数量判断
        requestShoppingCartCountData();

        // 8、初始化优惠券弹框
        initCouponDialog();

        // 9、处理担保交易
        requestGoodsGuarantee();

        // 10、处理消息通知
        getMVVMPresenter().requestMessageCenterList();

    }

    // 初始化优惠券弹框
    private void initCouponDialog() {
        // Built once and reused. onCouponListSuccess refills its list and onClick shows it.
        mCouponDialog = new XYCouponDialog(this, false);

        mCouponDialog.setOnItemChildClickListener(new XYCouponDialog.OnItemChildClickListener() {
            @Override
            public void onItemClick(View view, CouponBean data, int position) {
                // The receive text button always claims the coupon; the receive icon claims it
                // only when the coupon's receive status is not 4. Other child views do nothing.
                if (view.getId() == R.id.cou_receive_tv || (view.getId() == R.id.cou_receive_iv && data.getReceiveStatus() != 4)) {
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("couponId", data.getCouponId());
                    // A successful claim reaches onReceiveCouponSuccess, which re-requests the
                    // coupon list so the dialog and the strip show the new state.
                    getMVVMPresenter().receiveCoupon(map);

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", "商详页领取优惠券");
                    jsonObject.addProperty("couponId", data.getCouponId() + "");
                    jsonObject.addProperty("couponName", data.getCouponName() + "");
                    // The analytics event is sent as soon as the claim request is made, before its
                    // result is known.
                    ReportDataUtil.reportClick("goodsDetails", "4.b.2", jsonObject);

                }
            }
        });
    }


    private void initToolBar() {
        // Starts transparent with no title; onOffsetChanged switches it to white once the app bar
        // has scrolled far enough.
        getViewDataBinding().toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().toolbar.setTitle("");
        setSupportActionBar(getViewDataBinding().toolbar);
    }


    private void initWidget() {
        // Every tappable view in the layout is routed to onClick, which tells them apart by view
        // id.
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().rlServerLayout.setOnClickListener(this);
        getViewDataBinding().rlChooseLayout.setOnClickListener(this);
        getViewDataBinding().appbarLayout.addOnOffsetChangedListener(this);
        getViewDataBinding().btnBuyNow.setOnClickListener(this);
        getViewDataBinding().btnAddShoppingCart.setOnClickListener(this);
        getViewDataBinding().customServer.setOnClickListener(this);
        getViewDataBinding().goodsDetailsBtnAddCollection.setOnClickListener(this);
        getViewDataBinding().flMsgLayout.setOnClickListener(this);
        getViewDataBinding().rlPlatformAssure.setOnClickListener(this);
        getViewDataBinding().tvVerify.setOnClickListener(this);
        getViewDataBinding().tvGoodsInventory.setOnClickListener(this);
        getViewDataBinding().customShare.setOnClickListener(this);
        getViewDataBinding().ivLowestTip.setOnClickListener(this);
        getViewDataBinding().goodsName.setOnClickListener(this);
        getViewDataBinding().ivShare.setOnClickListener(this);
        getViewDataBinding().tvCombinedIntro.setOnClickListener(this);
        getViewDataBinding().rlCombiningGoods.setOnClickListener(this);
        getViewDataBinding().itemCouponLl.setOnClickListener(this);
        getViewDataBinding().itemCouponMoreIv.setOnClickListener(this);
        getViewDataBinding().rlOperation.setOnClickListener(this);
        getViewDataBinding().ivToTop.setOnClickListener(this);
        getViewDataBinding().ivLicenceMore.setOnClickListener(this);
        getViewDataBinding().tvCombinationBuy.setOnClickListener(this);
        getViewDataBinding().tvSwitchOther.setOnClickListener(this);
        getViewDataBinding().tvCombinationTotalMoney.setOnClickListener(this);


        // Long-pressing the name copies the cspu title kept in the tag, or the visible text when
        // there is no tag. Returning false leaves the long press unconsumed, so the click handler
        // for the name can still run when the finger lifts.
        getViewDataBinding().goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //商品名称长按复制
                ClipboardUtils.copyText(getGoodsName());
                showToast("复制成功");
                return false;
            }
        });

        // One spec pop-up serves choose, buy, add-to-cart and replenish. isDestroyOnDismiss(false)
        // keeps its views and state between showings, so show() can reopen it and refreshUI can
        // update it in place.
        mShoppingCartSpecificationPopupView = new ShoppingCartSpecificationPopupView(mActivity);
        mBaseSpecificationPopupView = new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(false)
                .isViewMode(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(true)
                .atView(getViewDataBinding().view)
                .asCustom(mShoppingCartSpecificationPopupView);
        // The pop-up reports each user action as a type string, and data holds that action's
        // value, such as the chosen quantity.
        mShoppingCartSpecificationPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String type) {
                switch (type) {
                    // Fees depend on the delivery province and city. When those are not loaded
                    // yet, the buyer address is fetched with requestType 3 and the quantity, and
                    // requestBuyerOrderAddressSuccess passes both on to getFeeMap.
                    case "GOODS_NUMBER_CHANGE":
                        String number = data.toString();
                        //根据商品数量与 报价选择的收货地址省市去请求金额
                        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
                            getMVVMPresenter().requestBuyerOrderAddress(new TreeMap(), 3, number);
                        } else {
                            getFeeMap(number, 3);
                        }

                        break;
                    case "GOODS_SPEC_TYPE_BUY_NOW": //商品规格立即购买
                        if (mItemShowInfoBean == null) {
                            return;
                        }
                        Object tag = getViewDataBinding().btnBuyNow.getTag();
                        // Combined mode with buy-button tag 1 pays a deposit: one JSON entry with
                        // the sku id, item id and quantity goes to the RN confirm screen, and this
                        // page then closes.
                        if (!TextUtils.isEmpty(combinedMiningId) && tag != null && Integer.parseInt(tag.toString()) == 1) {
                            String skuId = mItemShowInfoBean.getSkuId();
                            String itemId = mItemShowInfoBean.getItemId();
                            String skuTitle = mItemShowInfoBean.getSkuTitle();
                            Map cartProductInfo = new HashMap();
                            cartProductInfo.put("skuId", skuId);
                            cartProductInfo.put("itemId", itemId);
                            cartProductInfo.put("quantity", data.toString());
                            List<Map> cartProductList = new ArrayList();
                            cartProductList.add(cartProductInfo);
                            // A one-element JSON array with skuId, itemId and quantity, which is
                            // the form the RN combined confirm screen receives.
                            String goodsSkuIdItemIdEtc = GsonUtils.toJson(cartProductList);   //商品skuId、itemId、数量
                            //跳转rn界面
                            NativeRnUtils.INSTANCE.native2CombinePurchaseOrderConfirm(combinedMiningId,goodsSkuIdItemIdEtc);

                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "拼采商品立即付定金");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", skuTitle);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            ReportDataUtil.reportClick("goodsDetails", "4.a.6", paramObjs);
                            finish();
                            return;
                        }
                        // Ordinary purchase. OrderConfirmActivity receives one line with the
                        // selected row's item id, sku id and the chosen quantity, plus a products
                        // JSON used for analytics fields.
                        if (mItemShowInfoBean != null) {
                            String skuTitle = mItemShowInfoBean.getSkuTitle();
                            String skuId = mItemShowInfoBean.getSkuId();
                            String skuCode = mItemShowInfoBean.getSkuCode();
                            String internationalCode = mItemShowInfoBean.getInternationalCode();
                            String inventory = mItemShowInfoBean.getInventory();
                            String promotionId = mItemShowInfoBean.getPromotionId();
                            List<Map> objects = new ArrayList();
                            Map map1 = new HashMap();
                            map1.put("cspu_Id", mCSpuId);
                            map1.put("intl_code", internationalCode);
                            map1.put("sku_id", skuId);
                            map1.put("title", skuTitle);
                            map1.put("spu_id", mSpuId);
                            map1.put("sku_code", skuCode);
                            objects.add(map1);
                            ArrayList<OrderConfirmParamsBean> mOrderConfirmParamsList = new ArrayList();
                            OrderConfirmParamsBean mOrderConfirmParamsBean = new OrderConfirmParamsBean();
                            mOrderConfirmParamsBean.setItemId(mItemShowInfoBean.getItemId());
                            mOrderConfirmParamsBean.setQuantity(data.toString());
                            mOrderConfirmParamsBean.setSkuId(mItemShowInfoBean.getSkuId());
                            mOrderConfirmParamsList.add(mOrderConfirmParamsBean);
                            Bundle bundle = new Bundle();
                            //下单埋点来源，默认PDP
                            bundle.putString("PARAM_SOURCE", TextUtils.isEmpty(from) ? "PDP" : from);
                            bundle.putParcelableArrayList("PARAM_LIST", mOrderConfirmParamsList);
                            bundle.putString("products", GsonUtils.toJson(objects));
                            // Only in combined mode are the platform bill and presale order ids
                            // attached, so plain orders carry no settlement extension.
                            if (!TextUtils.isEmpty(combinedMiningId)) {
                                //带去拼采信息
                                HashMap<String, String> giveMap = new HashMap<>();
                                giveMap.put("platformBillId", platformBillId);
                                giveMap.put("presalePlatformOrderId", presalePlatformOrderId);
                                bundle.putSerializable("orderSettlementExtend", giveMap);
                            }
                            startActivity(OrderConfirmActivity.class, bundle);
                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "商品详情页立即下单");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", skuTitle);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            paramObjs.addProperty("sku_code", skuCode);
                            paramObjs.addProperty("intl_code", internationalCode);
                            paramObjs.addProperty("inventory", inventory);
                            if (!TextUtils.isEmpty(promotionId)) {
                                paramObjs.addProperty("activity_id", promotionId);
                            }
                            ReportDataUtil.reportClick("goodsDetails", "4.a.2", paramObjs);
                            // In combined mode the page closes once the order screen opens; in
                            // plain mode it stays in the back stack.
                            if (!TextUtils.isEmpty(combinedMiningId)) {
                                finish();
                            }
                        }
                        break;
                    case "GOODS_SPEC_TYPE_ADD_CART"://商品规格添加到购物车
                        // The pop-up tags the confirm view with the chosen ItemShowInfoListBean.
                        // With no tag, nothing is added and no event is sent.
                        if (view.getTag() != null) {
                            ItemShowInfoListBean itemIdBean = (ItemShowInfoListBean) view.getTag();
                            Map<String, Object> map = new HashMap();
                            map.put("itemId", itemIdBean.getItemId());
                            map.put("quantity", data.toString());
                            map.put("sellerShopId", itemIdBean.getShopId());
                            map.put("skuId", itemIdBean.getSkuId());
                            List list = new ArrayList();
                            list.add(map);
                            TreeMap<String, Object> treeMap = new TreeMap();
                            treeMap.put("addCartGoodsList", list);
                            // The result arrives in onAddShoppingCarSuccess, which shows a toast,
                            // broadcasts event 1118517 and refreshes the cart badge.
                            getMVVMPresenter().requestAddShoppingCart(treeMap);


                            String skuTitle = itemIdBean.getSkuTitle();
                            String skuId = itemIdBean.getSkuId();
                            String skuCode = itemIdBean.getSkuCode();
                            String inventory = itemIdBean.getInventory();
                            String promotionId = itemIdBean.getPromotionId();
                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "商品详情页加入购物车");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", skuTitle);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            paramObjs.addProperty("sku_code", skuCode);
                            paramObjs.addProperty("inventory", inventory);
                            if (!TextUtils.isEmpty(promotionId)) {
                                paramObjs.addProperty("activity_id", promotionId);
                            }
                            ReportDataUtil.reportClick("goodsDetails", "4.a.3", paramObjs);
                        }
                        break;
                    case "GOODS_SPEC_TYPE_SELECT_SELLER"://商品规格页面选择卖家
                        // Choosing a seller row only sends a cspu page-view event; the SKU refresh
                        // itself comes through event 1118551 in onReceiveEventMain.
                        if (view.getTag() != null) {
                            ItemShowInfoListBean itemIdBean = (ItemShowInfoListBean) view.getTag();
                            String skuId = itemIdBean.getSkuId();
                            String skuCode = itemIdBean.getSkuCode();
                            String internationalCode = itemIdBean.getInternationalCode();
                            String inventory = itemIdBean.getInventory();
                            String promotionId = itemIdBean.getPromotionId();
                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "商品详情页cspu浏览");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", title);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("sku_code", skuCode);
                            paramObjs.addProperty("intl_code", internationalCode);
                            paramObjs.addProperty("inventory", inventory);
                            if (!TextUtils.isEmpty(promotionId)) {
                                paramObjs.addProperty("activity_id", promotionId);
                            }
                            ReportDataUtil.reportPageView("goodsDetails", "4.d.1", mFrom + "", paramObjs);
                        }
                        break;
                    case "GOODS_SPEC_TYPE_CONTACT_SERVER":
                        // Opens customer chat through the same path as the bottom service button.
                        checkStorage();
                        break;
                    case "GOODS_APPLY_FOR_REPLENISH":

                        // queryGoodsSkuListByCspuIdList reads the deal type of the selected row,
                        // so the request is refused with a toast while no row is selected.
                        if (mItemShowInfoBean == null) {
                            showToast("商品信息不全,无法提交");
                            return;
                        }
                        queryGoodsSkuListByCspuIdList(data.toString());
                        break;


                }
            }
        });
        // Two anchor tabs over one scroll view: index 0 scrolls to the top and index 1 scrolls to
        // the purchase-notes image.
        String[] mItemTitle = {"详情介绍", "购买说明"};
        TabCreateUtils.setTabWithoutViewPager(mActivity, getViewDataBinding().magicIndicator, mItemTitle, new TabCreateUtils.onTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                // 点击切换
                if (index == 0) {
                    getViewDataBinding().scrollView.scrollTo(0, 0);
                } else {
                    // 找到line这个view已经它控件的top
                    int[] lineLocation = new int[2];
                    getViewDataBinding().line.getLocationInWindow(lineLocation);
                    int headHeight = lineLocation[1];
                    // 找到ivIntroduction这个view已经它控件的top
                    int[] webViewLocation = new int[2];
                    getViewDataBinding().ivIntroduction.getLocationInWindow(webViewLocation);
                    int webViewHeight = webViewLocation[1];
                    // 高度之间相减
                    int needToScroll = webViewHeight - headHeight;
                    getViewDataBinding().scrollView.scrollTo(0, needToScroll-30);
                }
            }
        }, 0, ContextCompat.getColor(mActivity, R.color.color_ff666666), ContextCompat.getColor(mActivity, R.color.color_ff333333), DensityUtils.dp2px(mActivity, 28), getResources().getDrawable(R.drawable.bg_indicator));
        // Highlights tab 0 while any part of the web view is on screen and tab 1 once it has
        // scrolled away entirely.
        getViewDataBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 0) {
                    boolean localVisibleRect = getLocalVisibleRect(getViewDataBinding().webView, scrollY);
                    if (localVisibleRect) {
                        getViewDataBinding().magicIndicator.onPageSelected(0);
                    } else {
                        getViewDataBinding().magicIndicator.onPageSelected(1);
                    }
                }

            }
        });
    }

    /**
     * Returns true when any part of the view is visible on screen. View.getLocalVisibleRect
     * overwrites the rectangle passed in, so its screen-size start values do not limit the result.
     * The view's window y is stored in its tag as a side effect.
     */
    public boolean getLocalVisibleRect(View view, int scrollY) {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);

        //判断是否在可视区域
        int[] location = new int[2];
        location[1] += DensityUtils.dp2px(mActivity, scrollY);
        view.getLocationInWindow(location);
        view.setTag(location[1]);

        if (view.getLocalVisibleRect(rect)) {
            return true;
        }
        return false;
    }

    /**
     * 查询商品详情信息
     */
    private void requestGoodsDetailsInfo() {
        //调用查询商品详情接口
        TreeMap<String, Object> map = new TreeMap<>();
        // The cspu id is sent only in combined mode, where the response's spec options are later
        // filtered to that cspu.
        map.put("spuId", mSpuId);
        if (!TextUtils.isEmpty(combinedMiningId)) {
            map.put("cspuId", mCSpuId);
        }
        getMVVMPresenter().requestGoodsDetailsInfo(map);
    }

    /**
     * 查询商品sku
     *
     * @param type
     */
    private void requestGoodsSkuData(int type) {
        // The loading dialog shown here is hidden in requestGoodsDetailsSkuInfoSuccess or
        // onGoodsDetailsSkuInfoError. type is passed back unchanged: 1 fills the spec pop-up from
        // scratch, and any other value updates it.
        showLoading();
        //调用查询商品sku列表接口
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cspuId", mCSpuId);
        // Plain mode asks for the SKU list by cspu id alone; combined mode adds the combined id,
        // sku id and optional order number and calls a different endpoint, but the same success
        // callback handles both.
        if (TextUtils.isEmpty(combinedMiningId)) {
            getMVVMPresenter().requestGoodsDetailsSkuInfo(map, type);
        } else {
            map.put("combinedMiningId", combinedMiningId);
            map.put("skuId", skuId);
            if (!TextUtils.isEmpty(combinedMiningOrderNo)) {
                map.put("combinedMiningOrderNo", combinedMiningOrderNo);
            }
            getMVVMPresenter().combinedMiningActivityDetail(map, type);
        }
    }

    /**
     * 获取用户校验状态
     */
    private void requestUserVerifyStatusData() {
        // The result is handled in onCheckUserVerifyStatusSuccess, which caches only a true
        // status.
        getMVVMPresenter().requestVerifyStatus();
    }

    /**
     * 获取购物车中商品数
     */
    private void requestShoppingCartCountData() {
        //调用购物车中商品数接口
        TreeMap<String, Object> map = new TreeMap<>();
        // The empty map still goes through the presenter; the count arrives in
        // onShoppingCartCount.
        getMVVMPresenter().requestShoppingCartCount(map);
    }

    private void requestGoodsGuarantee() {
        // On success onGoodsGuaranteeSuccess fills the guarantee strip; nothing handles a failure
        // here.
        getMVVMPresenter().requestGoodsGuarantee();
    }

    /**
     * 查询单个商品的规格信息
     *
     * @param mFrom 埋点需要
     */
    private void queryGoodsSkuListByCspuIdList(String mFrom) {
        // Deal type "1" or "2" becomes order type 2 and any other value becomes 1. mFrom here
        // shadows the field and carries the purchase type, which comes back through
        // queryGoodsSkuListByCspuIdListSuccess to applyForBatchPurchase.
        String dealType = mItemShowInfoBean.getDealType();
        int orderType = 1;
        if ("1".equals(dealType) || "2".equals(dealType)) {
            orderType = 2;
        }
        showLoading();
        //调用查询单个商品的规格信息
        TreeMap<String, Object> map = new TreeMap<>();
        List cspuIdList = new ArrayList();
        cspuIdList.add(mCSpuId);
        map.put("cspuIdList", cspuIdList);
        map.put("orderType", orderType);
        getMVVMPresenter().queryGoodsSkuListByCspuIdList(map, mFrom);
    }

    /**
     * 获取更多推荐商品
     *
     * @param cateGoryId 分类id
     */
    private void requestRecommendData(String cateGoryId) {
        //调用查询推荐商品接口
        TreeMap<String, Object> map = new TreeMap<>();
        // At most 30 goods are requested, which requestRecommendDataSuccess splits into pages of
        // 6, so there are at most 5 carousel pages.
        map.put("categoryId", cateGoryId);
        map.put("size", 30);
        getMVVMPresenter().requestRecommendData(map);
    }

    private void initBanner() {
        // Only GoodsDetailsImages models are drawn; any other model leaves the item's image view
        // untouched.
        getViewDataBinding().bgaBanner.setAdapter(new BGABanner.Adapter<View, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageView imageView = itemView.findViewById(R.id.sdv_item_fresco_content);
                if (model instanceof GoodsDetailsImages) {
                    GoodsDetailsImages goodsDetailsImages = (GoodsDetailsImages) model;
                    ImageUtil.loadImg(mActivity, goodsDetailsImages.getImageUrl(), imageView);
                }

            }
        });

    }

    // 刷新商品详情数据
    private void refreshGoodsDetailsUi(int type) {
        // 获取商品款式列表数据
        List<ItemShowInfoListBean> mItemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
        // With no rows, none of the UI below is touched, so the previous SKU's display stays on
        // screen.
        if (mItemShowInfoList == null || mItemShowInfoList.isEmpty()) {
            return;
        }

        // 按是否有货拆分商品
        List<ItemShowInfoListBean> mTemp = new ArrayList<>();
        List<ItemShowInfoListBean> mInventoryGoodsTemp = new ArrayList<>();
        for (int i = 0; i < mItemShowInfoList.size(); i++) {
            ItemShowInfoListBean itemShowInfoBean = mItemShowInfoList.get(i);
            // 获取商品库存
            int mInventory = Integer.parseInt(itemShowInfoBean.getInventory());
            if (mInventory > 0) {
                mTemp.add(itemShowInfoBean);
            } else {
                mInventoryGoodsTemp.add(itemShowInfoBean);
            }
        }

        // 将无货商品移到有货商品末尾
        if (!mInventoryGoodsTemp.isEmpty() && mInventoryGoodsTemp.size() < mItemShowInfoList.size()) {
            mTemp.addAll(mInventoryGoodsTemp);
            mItemShowInfoList = mTemp;
            mGoodsDetailsSkuInfoBean.setItemShowInfoList(mItemShowInfoList);
        }
        // 默认选中第一条有货SKU数据
        for (int i = 0; i < mItemShowInfoList.size(); i++) {
            ItemShowInfoListBean itemShowInfoBean = mItemShowInfoList.get(i);
            // 获取商品库存
            int mInventory = Integer.parseInt(itemShowInfoBean.getInventory());
            if (mInventory > 0) {
                mItemShowInfoBean = mItemShowInfoList.get(i);
                break;
            }
        }
        // When no row is in stock, row 0 becomes the selection, and the spec options whose cspu id
        // list holds the current cspu id are marked as checked.
        if (mItemShowInfoBean == null) {
            mItemShowInfoBean = mItemShowInfoList.get(0);
            if (mSalAttrKeys != null && mSalAttrKeys.size() > 0) {
                StringBuilder mSpecDescBuilder = new StringBuilder();
                for (int i = 0; i < mSalAttrKeys.size(); i++) {
                    GoodsDetailsSalAttrKeysBean mGoodsDetailsSalAttrKeys = mSalAttrKeys.get(i);
                    List<GoodsDetailsItemAttrListBean> mItemAttrList = mGoodsDetailsSalAttrKeys.getItemAttrList();
                    for (int j = 0; j < mItemAttrList.size(); j++) {
                        GoodsDetailsItemAttrListBean mGoodsDetailsItemAttr = mItemAttrList.get(j);
                        for (int n = 0; n < mGoodsDetailsItemAttr.getCspuIdList().size(); n++) {
                            String mCSpuIDs = mGoodsDetailsItemAttr.getCspuIdList().get(n);
                            mGoodsDetailsItemAttr.noInventory = false;
                            if (!StringUtils.isEmpty(mCSpuId) && mCSpuId.equals(mCSpuIDs)) {
                                mSpecDescBuilder.append(mGoodsDetailsItemAttr.getAttrName()).append(",");
                                mGoodsDetailsItemAttr.isChecked = true;
                                mGoodsDetailsItemAttr.noInventory = true;
                            }
                        }
                    }

                }
            }
        }


        // The spec keys are pushed into the base-info bean and then into the pop-up, so its option
        // grid follows the checked flags set above.
        if (mGoodsDetailsBaseInfoBean != null) {
            mGoodsDetailsBaseInfoBean.setSalAttrKeys(mSalAttrKeys);

            // 设置商品规格数据列表
            mShoppingCartSpecificationPopupView.setGoodsDetailsBaseInfoData(mGoodsDetailsBaseInfoBean);
            mShoppingCartSpecificationPopupView.addGoodsSpecListData(mGoodsDetailsBaseInfoBean, mSalAttrKeys);
        }

        // 获取SKU商品运费
        getDefaultFreight();

        // 设置商品名称和标签
        updateGoodsNameAndTag();

        // 保税非保税
        String dealType = mItemShowInfoBean.getDealType();
        // Deal types "1" and "2" get the bonded logo; any other value gets the non-bonded one.
        if ("1".equals(dealType) || "2".equals(dealType)) {
            // 保税商品
            getViewDataBinding().goodsTradeLogo.setImageResource(R.drawable.goods_details_icon_label_bonded);
        } else {
            // 非保税商品
            getViewDataBinding().goodsTradeLogo.setImageResource(R.drawable.goods_details_icon_label_not_bonded);
        }

        // Deal type "2" hides the plain details title and shows the two-tab strip with its anchor
        // line and purchase-notes image; any other type does the reverse.
        getViewDataBinding().tvDetailsTabTitle.setVisibility("2".equals(dealType) ? View.GONE : View.VISIBLE);
        getViewDataBinding().line.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);
        getViewDataBinding().ivIntroduction.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);
        getViewDataBinding().rlMagicIndicator.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);


        //倒计时销毁
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }


        //组装拼采view
        CombinedMiningResDTO combinedMiningResDTO = mGoodsDetailsSkuInfoBean.getCombinedMiningResDTO();

        // The plain layout applies when there is no combined data or the page was not opened in
        // combined mode; the else branch needs both.
        if (combinedMiningResDTO == null || TextUtils.isEmpty(combinedMiningId)) {
            //非拼采商品
            //设置热度
            String hotScore = mGoodsDetailsSkuInfoBean.getHotScore();
            // Shows the hot score after StringUtils.removeTrim, prefixed with the heat label.
            hotScore = StringUtils.removeTrim(hotScore);
            getViewDataBinding().goodsHot.setText("热度 " + hotScore);
            //  更新服务信息显示
            getViewDataBinding().rlServerLayout.setVisibility(View.VISIBLE);
            String deliveryWorkdayDesc = mItemShowInfoBean.getDeliveryWorkdayDesc();
            getViewDataBinding().serverContent.setText(deliveryWorkdayDesc);

            getViewDataBinding().rlCombining.setVisibility(View.GONE);
            //非拼采商品  进度条不显示
            getViewDataBinding().rlPercent.setVisibility(View.GONE);
            //非拼采商品 倒计时不显示
            getViewDataBinding().llCombinedTime.setVisibility(View.GONE);
            //非拼采商品 陈述不显示
            getViewDataBinding().tvCombinedIntro.setVisibility(View.GONE);
            //是否显示 拼采商品
            if (combinedMiningResDTO != null) {
                // In plain mode, status 10 on the combined data shows a banner inviting the user
                // to the running combined purchase. The tags keep its id and sku id for the
                // rl_combining_goods click.
                int status = combinedMiningResDTO.getStatus();
                if (status == 10) {
                    String combinedMiningIds = combinedMiningResDTO.getCombinedMiningId();
                    String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
                    String skuId = combinedMiningResDTO.getSkuId();
                    String tradeType = combinedMiningResDTO.getTradeType();
                    getViewDataBinding().rlCombiningGoods.setVisibility(View.VISIBLE);
                    getViewDataBinding().rlCombiningGoods.setTag(combinedMiningIds);
                    getViewDataBinding().tvCombingGoods.setTag(skuId);
                    // tradeType "2" uses the pre-tax price wording and any other value uses the
                    // tax-paid wording; both show the excluding-tax price after a non-breaking
                    // space and a yen sign.
                    getViewDataBinding().tvCombingGoods.setText("2".equals(tradeType) ? "该商品有进行中的拼采，税前价\u00a5" + excludingTaxPrice : "该商品有进行中的拼采，完税价\u00a5" + excludingTaxPrice);
                } else {
                    getViewDataBinding().rlCombiningGoods.setVisibility(View.GONE);
                }
            } else {
                getViewDataBinding().rlCombiningGoods.setVisibility(View.GONE);
            }

            // 库存为0显示无货
            int mInventory = Integer.parseInt(mItemShowInfoBean.getInventory());
            showIsNoInventory(mInventory < 1);

            // Without a promotion, coupons are always fetched. With one, they are fetched only
            // when the row allows coupons during the promotion; otherwise the coupon strip is
            // hidden.
            boolean isPromotion = hasPromotion();
            Boolean canUseCouponInPromotion = mItemShowInfoBean.getCanUseCouponInPromotion();

            // 更新促销详情数据
            updatePromotionDetails(isPromotion);

            // 无优惠时必展示，有优惠时仅可参与优惠时展示
            if (isPromotion) {
                if (canUseCouponInPromotion != null && canUseCouponInPromotion) {
                    // 请求优惠券详情
                    requestCouponList();
                } else {
                    // 不参与优惠，不展示优惠券
                    setCouponVisibility(false);
                }
            } else {
                // 请求优惠券详情
                requestCouponList();
            }

        } else {
            //热度不展示
            getViewDataBinding().goodsHot.setText("");
            // Copies the illustration image and agreement id into the combined data, which is kept
            // in the intro view's tag for the rules pop-up.
            combinedMiningResDTO.setInsuranceAmountIllustrateImgUrl(mGoodsDetailsSkuInfoBean.getInsuranceAmountIllustrateImgUrl());
            combinedMiningResDTO.setCombinedMiningAgreementId(mGoodsDetailsSkuInfoBean.getCombinedMiningAgreementId());
            //是否显示 拼采陈述
            getViewDataBinding().tvCombinedIntro.setTag(combinedMiningResDTO);
            getViewDataBinding().tvCombinedIntro.setVisibility(View.VISIBLE);
            getViewDataBinding().btnAddShoppingCart.setVisibility(View.GONE);
            //显示拼采标签
            getViewDataBinding().rlCombining.setVisibility(View.VISIBLE);
            //进度条不显示
            getViewDataBinding().rlPercent.setVisibility(View.GONE);
            //倒计时不显示
            getViewDataBinding().llCombinedTime.setVisibility(View.GONE);
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);
            //自定义分享分享不显示
            getViewDataBinding().customShare.setVisibility(View.GONE);
            //  服务信息显示隐藏
            getViewDataBinding().rlServerLayout.setVisibility(View.GONE);
            //分享图标隐藏
            getViewDataBinding().ivShare.setVisibility(View.GONE);
            // With the share icon hidden, the message button is pinned to the right edge with a 20
            // px right margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getViewDataBinding().flMsgLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 20, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            getViewDataBinding().flMsgLayout.setLayoutParams(layoutParams);

            String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
            String minBuyCount = combinedMiningResDTO.getMinBuyCount();
            int status = combinedMiningResDTO.getStatus();
            mShoppingCartSpecificationPopupView.setCombinedMiningResDTO(combinedMiningResDTO);

            mShoppingCartSpecificationPopupView.setCombinedMiningId(combinedMiningId);

            long  activityEndTime  = combinedMiningResDTO.getActivityEndTime();
            long  expireTime= combinedMiningResDTO.getExpireTime();
            String salesPeriod = combinedMiningResDTO.getSalesPeriod();
            String warehouseInTime = DateTimeUtils.millis2String(combinedMiningResDTO.getWarehouseInTime(), DateTimeUtils.DEFAULT_FORMAT_M_D);
            getViewDataBinding().tvCombiningPrice.setText(excludingTaxPrice);
            getViewDataBinding().tvCombiningStock.setText(minBuyCount + "件起拼");

            // Actions from the map extras are acted on only here, after the combined data has
            // arrived, because the pop-up needs that data.
            if ("orderNow".equals(action)) {
                showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
            }
            if ("yunluDistribution".equals(action)) {
                oneClickOnTheShelf();
            }

            int drawableRes = R.drawable.content_combined_mining;
            // Each status picks a badge drawable. This default size is replaced only for the
            // full-progress case, whose badge is wider.
            RequestOptions requestOptions = new RequestOptions().override(DensityUtils.dp2px(mActivity, 101.5f), DensityUtils.dp2px(mActivity, 16.5f));
            // Status 10 with progress at or above 100 and zero stock is closed (button tag 2,
            // which makes the buy button finish the page). Otherwise it shows the countdown block
            // and sets tag 1, which makes the buy button open the deposit spec pop-up.
            if (status == 10) {
                //拼采中
                int progress = combinedMiningResDTO.getProgress();
                getViewDataBinding().rlPercent.setVisibility(View.VISIBLE);
                getViewDataBinding().progressBar.setProgress(progress);
                getViewDataBinding().tvProgress.setText(progress + "%");
                // Integer.valueOf throws here too if inventory is not numeric.
                int inventory =Integer.valueOf(mItemShowInfoBean.getInventory());
                if (progress >= 100&&inventory==0) {
                    getViewDataBinding().tvSalesPeriod.setText("供应商确认后拼采成功");
                    getViewDataBinding().btnBuyNow.setText("返回列表");
                    getViewDataBinding().btnBuyNow.setTag(2);
                    getViewDataBinding().rlChooseLayout.setTag(2);
                    drawableRes = R.drawable.content_bg_combined_mining_subscriptions;
                    requestOptions = new RequestOptions().override(DensityUtils.dp2px(mActivity, 141.0f), DensityUtils.dp2px(mActivity, 16.5f));
                } else {
                    getViewDataBinding().llCombinedTime.setVisibility(View.VISIBLE);
                    String activityEndDate = DateTimeUtils.millis2String(activityEndTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                    getViewDataBinding().tvSalesPeriod.setText(salesPeriod + "天内购买即可");
                    getViewDataBinding().tvEndTime.setText(activityEndDate +"结束");
                    getViewDataBinding().tvInTime.setText("货品"+warehouseInTime + "前入仓");
                    getViewDataBinding().btnBuyNow.setText("立即付保证金");
                    mShoppingCartSpecificationPopupView.setPayDeposit(true);
                    getViewDataBinding().btnBuyNow.setTag(1);
                    getViewDataBinding().rlChooseLayout.setTag(1);
                    drawableRes = R.drawable.content_combined_mining;
                }

            }
            // Status 20: buy and choose tags become 2, so both buttons return the user instead of
            // selling.
            if (status == 20) {
                //待入仓
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().tvSalesPeriod.setText("预计" + warehouseInTime + "前入仓");
                getViewDataBinding().rlChooseLayout.setTag(2);
                drawableRes = R.drawable.content_to_be_warehoused;
            }
            // Status 30 sells while stock lasts. Tag 3 on the buy button matches neither branch in
            // onClick, so tapping the out-of-stock button does nothing, and choose-tag 2 blocks
            // the spec pop-up.
            if (status == 30) {
                //入仓中
                String expireTime1 = DateTimeUtils.millis2String(expireTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                getViewDataBinding().tvSalesPeriod.setText("销售到期: " + expireTime1);
                drawableRes = R.drawable.content_warehousing;
                int mInventory = Integer.parseInt(mItemShowInfoBean.getInventory());
                if (mInventory < 1) {
                    getViewDataBinding().btnBuyNow.setText("当前商品缺货");
                    getViewDataBinding().btnBuyNow.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_combined_enable));
                    getViewDataBinding().btnBuyNow.setTag(3);
                    getViewDataBinding().rlChooseLayout.setTag(2);
                } else {
                    getViewDataBinding().rlChooseLayout.setTag(1);
                }


            }
            // Status 40 shows the sale expiry time and turns both actions into return-to-list.
            if (status == 40) {
                //已到期
                String expireTime1 = DateTimeUtils.millis2String(expireTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                getViewDataBinding().tvSalesPeriod.setText("销售到期: " + expireTime1);
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().rlChooseLayout.setTag(2);
                drawableRes = R.drawable.content_bg_combined_mining_become_due;
            }
            // Status 50 closes the same way and centres the badge vertically.
            if (status == 50) {
                //已取消
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().rlChooseLayout.setTag(2);
                drawableRes = R.drawable.content_bg_combined_mining_cancle;
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) getViewDataBinding().ivCombingStatus.getLayoutParams();
                layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                getViewDataBinding().ivCombingStatus.setLayoutParams(layoutParams1);
            }
            // The badge drawable is loaded with the size chosen above; a status that matches no
            // branch keeps the default badge.
            ImageUtil.loadImg(mActivity, drawableRes, getViewDataBinding().ivCombingStatus, requestOptions);
        }

        // 更新商品基础详情信息
        updateItemShowInfoBeanUi();

        // 更新图文详情数据
        updatePicAndTextDetails();
        // Read after the UI refresh above, so the analytics below report the row that is now
        // selected.
        String skuId = mItemShowInfoBean.getSkuId();
        String promotionId = mItemShowInfoBean.getPromotionId();
        // 是否一件代发
        boolean isOneClickDistribution = mGoodsDetailsSkuInfoBean.isOneClickDistribution();
        // For one-click distribution goods, skuId2SpuId with state 1 later decides whether the
        // share-to-shop button shows; otherwise the button is hidden right away.
        if (!isOneClickDistribution) {
            getViewDataBinding().customShare.setVisibility(View.GONE);
        } else {
            skuId2SpuId(1, null, null);
        }
        String skuCode = mItemShowInfoBean.getSkuCode();
        String intlCode = mItemShowInfoBean.getInternationalCode();
        String inventory = mItemShowInfoBean.getInventory();
        // The chosen-spec text is appended to the title in every event's spu_name.
        String chooseContent = getViewDataBinding().chooseContent.getText().toString();
        if (TextUtils.isEmpty(chooseContent)) chooseContent = "";
        /**
         * 首次浏览spu商品详情页面
         */
        if (type == 1) {
            JsonObject properties = new JsonObject();
            properties.addProperty("title", "商品详情页");
            properties.addProperty("spu_id", mSpuId + "");
            properties.addProperty("spu_name", title + chooseContent);
            properties.addProperty("cspu_id", mCSpuId);
            properties.addProperty("sku_id", skuId);
            properties.addProperty("sku_code", skuCode);
            properties.addProperty("intl_code", intlCode);
            properties.addProperty("inventory", inventory);
            if (!TextUtils.isEmpty(promotionId)) {
                properties.addProperty("activity_id", promotionId);
            }
            ReportDataUtil.reportPageView("goodsDetails", "4..", mFrom + "", properties);
        }
        /**
         * cspu商品详情页面浏览
         */
        JsonObject properties = new JsonObject();
        properties.addProperty("title", "商品详情页cspu浏览");
        properties.addProperty("spu_id", mSpuId);
        properties.addProperty("spu_name", title + chooseContent);
        properties.addProperty("cspu_id", mCSpuId);
        properties.addProperty("sku_id", skuId);
        properties.addProperty("sku_code", skuCode);
        properties.addProperty("intl_code", intlCode);
        properties.addProperty("inventory", inventory);
        if (!TextUtils.isEmpty(promotionId)) {
            properties.addProperty("activity_id", promotionId);
        }
        ReportDataUtil.reportPageView("goodsDetails", "4.d.1", mFrom + "", properties);

        /**
         * 商品详情页规格点击
         */
        if (type == 2) {
            JsonObject properties1 = new JsonObject();
            properties1.addProperty("title", "商品详情页规格点击");
            properties1.addProperty("spu_id", mSpuId);
            properties1.addProperty("spu_name", title + chooseContent);
            properties1.addProperty("cspu_id", mCSpuId);
            properties1.addProperty("sku_id", skuId);
            properties1.addProperty("sku_code", skuCode);
            properties1.addProperty("intl_code", intlCode);
            properties1.addProperty("inventory", inventory);
            if (!TextUtils.isEmpty(promotionId)) {
                properties1.addProperty("activity_id", promotionId);
            }
            ReportDataUtil.reportClick("goodsDetails", "4.c.2", properties1);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateItemShowInfoBeanUi() {
        // Called both from refreshGoodsDetailsUi and after a SKU is picked in the pop-up, so it
        // must not depend on the list refresh having just run.
        if (mItemShowInfoBean == null) {
            return;
        }
        initGoodsAttrInfo();//设置每个模块的数据
        updateGoodsNameAndTag();//更新名称和标签
        String desc = "";
        String dealTypeDesc = mItemShowInfoBean.getDealTypeDesc();
        if (!TextUtils.isEmpty(dealTypeDesc)) {
            desc = dealTypeDesc;
        }
        getViewDataBinding().goodsService.setText(desc);
        // Combined mode stops after the attribute, name and service text; its price comes from the
        // combined block.
        if (!TextUtils.isEmpty(combinedMiningId)) {
            return;
        }
        SkuExtendInfoDTO skuExtendInfoBean = mItemShowInfoBean.getSkuExtendInfoDTO();
        // Display prices from the server replace the raw SKU price tiers whenever that list is
        // non-empty.
        List<SkuPriceBean> skuPriceBeanList = mItemShowInfoBean.getSkuPrice();
        DisplayPriceDTO displayPriceDTO = mItemShowInfoBean.getDisplayPrice();
        if (displayPriceDTO != null) {
            List<SkuPriceBean> skuPriceBeansTemp = displayPriceDTO.getSkuDisplayPrice();
            if (skuPriceBeansTemp != null && !skuPriceBeansTemp.isEmpty()) {
                skuPriceBeanList = skuPriceBeansTemp;
            }
        }
        // With a promotion, only the promotion block shows; every other price layout and the
        // verify hint are hidden.
        if (hasPromotion()) {//有促销
            getViewDataBinding().rlSecKill.setVisibility(View.VISIBLE);
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);
            getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
            getViewDataBinding().llLowest.setVisibility(View.GONE);
            getViewDataBinding().llMinMax.setVisibility(View.GONE);
            getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
            if (skuPriceBeanList == null || skuPriceBeanList.isEmpty()) {
                return;
            }
            // Flattens the wholesale tiers of every price entry into one list of minimum size,
            // maximum size and price.
            List<GoodsNumPriceRangeBean> tempList = new ArrayList<>();
            for (int i = 0; i < skuPriceBeanList.size(); i++) {
                SkuPriceBean goodsDetailsSkuPriceBean = skuPriceBeanList.get(i);
                List<WholesalePriceBean> wholesalePriceBeanList = goodsDetailsSkuPriceBean.getWholesalePrice();
                for (int j = 0; j < wholesalePriceBeanList.size(); j++) {
                    WholesalePriceBean wholesalePriceBean = wholesalePriceBeanList.get(j);
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    goodsNumPriceRangeBean.setMaxSize(wholesalePriceBean.getMaxSize());
                    goodsNumPriceRangeBean.setMinSize(wholesalePriceBean.getMinSize());
                    goodsNumPriceRangeBean.setPrice(wholesalePriceBean.getPrice());
                    tempList.add(goodsNumPriceRangeBean);
                }
            }
            // With exactly one tier, the original price is shown struck through beside the
            // promotion price.
            if (tempList.size() == 1) {
                String originalPrice = mItemShowInfoBean.getOriginalPrice();
                GoodsNumPriceRangeBean goodsNumPriceRangeBean = tempList.get(0);
                originalPrice = StringUtils.formatPrice(originalPrice);
                getViewDataBinding().tvLineKillPrice.setText("¥" + originalPrice);
                //代码设置添加之中线
                getViewDataBinding().tvLineKillPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //抗锯齿
                getViewDataBinding().tvLineKillPrice.getPaint().setAntiAlias(true);
                String price = StringUtils.formatPrice(goodsNumPriceRangeBean.getPrice());
                getViewDataBinding().tvKillPrice.setText(price);
                return;
            }
            //取出阶梯计价列表中最小的价格展示
            GoodsNumPriceRangeBean goodsNumPriceRangeBean = getLowestPrice(tempList);
            getViewDataBinding().tvLineKillPrice.setText(goodsNumPriceRangeBean.getMinSize() + "件起");
            String price = StringUtils.formatPrice(goodsNumPriceRangeBean.getPrice());
            getViewDataBinding().tvKillPrice.setText(price);
        } else {//不是秒杀
            // Without a promotion the choice cascades: no tiers shows the server min-max range, a
            // price display object shows the range plus the verify hint, and otherwise the tiered
            // layout shows, with an original price only when a flag label is present.
            getViewDataBinding().rlSecKill.setVisibility(View.GONE);
            getViewDataBinding().viewNoKill.setVisibility(View.VISIBLE);
            getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.VISIBLE);
            // A null or empty list selects the min–max range.
            if (skuPriceBeanList == null || skuPriceBeanList.isEmpty()) {//没有阶梯价格时显示价格区间
                getViewDataBinding().llLowest.setVisibility(View.GONE);
                // The range needs the extend info and its price display; without them both price
                // rows stay hidden.
                if (skuExtendInfoBean != null) {
                    SkuPriceDisplay skuPriceDisplay = skuExtendInfoBean.getSkuPriceDisplay();
                    if (skuPriceDisplay != null) {
                        getViewDataBinding().llMinMax.setVisibility(View.VISIBLE);
                        String minPrice = skuPriceDisplay.getMinPrice();
                        String maxPrice = skuPriceDisplay.getMaxPrice();
                        getViewDataBinding().tvMin.setText(minPrice);
                        getViewDataBinding().tvMax.setText(maxPrice);
                    }
                }
                return;
            }
            List<GoodsNumPriceRangeBean> tempList = new ArrayList<>();
            for (int i = 0; i < skuPriceBeanList.size(); i++) {
                SkuPriceBean goodsDetailsSkuPriceBean = skuPriceBeanList.get(i);
                List<WholesalePriceBean> wholesalePriceBeanList = goodsDetailsSkuPriceBean.getWholesalePrice();
                for (int j = 0; j < wholesalePriceBeanList.size(); j++) {
                    WholesalePriceBean wholesalePriceBean = wholesalePriceBeanList.get(j);
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    goodsNumPriceRangeBean.setMaxSize(wholesalePriceBean.getMaxSize());
                    goodsNumPriceRangeBean.setMinSize(wholesalePriceBean.getMinSize());
                    goodsNumPriceRangeBean.setPrice(wholesalePriceBean.getPrice());
                    tempList.add(goodsNumPriceRangeBean);
                }
            }
            // Without extend info the tiered layout is used with no original price.
            if (skuExtendInfoBean == null) {
                getViewDataBinding().llMinMax.setVisibility(View.GONE);
                getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                updateGoodsDetailsStairPriceLayout(tempList, null);
                return;
            }
            PriceDisplayDTO priceDisplayDTO = mGoodsDetailsSkuInfoBean.getPriceDisplayDTO();
            // When the SKU response has an overall price display, the range wins over tiers.
            // Logged-in users also see that they can buy at the minimum price after verification.
            if (priceDisplayDTO != null) {
                getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
                getViewDataBinding().llLowest.setVisibility(View.GONE);
                getViewDataBinding().llMinMax.setVisibility(View.VISIBLE);
                String minPrice = priceDisplayDTO.getMinPrice();
                String maxPrice = priceDisplayDTO.getMaxPrice();
                getViewDataBinding().tvMin.setText(minPrice);
                getViewDataBinding().tvMax.setText(maxPrice);
                if (UserInfoUtils.isLogin()) {
                    getViewDataBinding().rlNotVerify.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvVerifiedPrice.setText("认证后可享受最低价¥" + minPrice + "购买");
                }
                return;
            }
            String originalPrice = skuExtendInfoBean.getOriginalPrice();
            List<SkuFlagTypeInfoListBean> skuFlagTypeInfoListBeanList = skuExtendInfoBean.getSkuFlagTypeInfoList();
            // No flag labels means no struck-through original price.
            if (skuFlagTypeInfoListBeanList == null || skuFlagTypeInfoListBeanList.isEmpty()) {
                getViewDataBinding().llLabel.setVisibility(View.GONE);
                getViewDataBinding().llMinMax.setVisibility(View.GONE);
                getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                updateGoodsDetailsStairPriceLayout(tempList, null);
                return;
            }
            SkuFlagTypeInfoListBean skuFlagTypeInfoListBean = skuFlagTypeInfoListBeanList.get(0);
            String labelName = skuFlagTypeInfoListBean.getFlagTypeName();
            // Only the first flag entry is consulted; an empty name counts the same as no label.
            if (StringUtils.isEmpty(labelName)) {
                getViewDataBinding().llLabel.setVisibility(View.GONE);
                getViewDataBinding().llMinMax.setVisibility(View.GONE);
                getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                updateGoodsDetailsStairPriceLayout(tempList, null);
                return;
            }
            // A labelled SKU shows its original price struck through next to the tiered price.
            updateGoodsDetailsStairPriceLayout(tempList, originalPrice);
        }
    }

    //是否有促销
    private boolean hasPromotion() {
        // A missing value counts as no promotion. Otherwise only a string Boolean.parseBoolean
        // accepts as true (case-insensitive "true") counts.
        String promotionTag = mItemShowInfoBean.getHasPromotion();
        if (TextUtils.isEmpty(promotionTag)) {
            return false;
        }
        return Boolean.parseBoolean(promotionTag);
    }

    //更新倒计时等
    private void updatePromotionDetails(boolean hasPromotion) {
        if (!hasPromotion) {//不是促销的直接返回
            return;
        }
        //取消之前的计时
        if (countDownTimer != null) {
            // The old timer is cancelled first, so a new SKU never leaves two countdowns writing
            // to the same views.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        String promotionStartTime = mItemShowInfoBean.getPromotionStartTime();
        String promotionEndTime = mItemShowInfoBean.getPromotionEndTime();
        String serviceCurrentTime = mItemShowInfoBean.getServiceCurrentTime();
        String inventory = mItemShowInfoBean.getInventory();
        getViewDataBinding().tvKillStock.setText("仅剩" + inventory + "件");
        // The timer runs only while server time is after the start and not after the end. Example:
        // start 1000, now 1500, end 4000 gives a 2500 ms countdown. All three times are compared
        // and subtracted as numeric strings.
        int startFlag = CompuUtils.compareTo(serviceCurrentTime, promotionStartTime);
        int endFlag = CompuUtils.compareTo(serviceCurrentTime, promotionEndTime);
        if (startFlag > 0 && endFlag <= 0) {
            Object object = CompuUtils.subtract(promotionEndTime, serviceCurrentTime);
            String value = object.toString();
            // The difference must print as a whole number for Long.valueOf; a zero or negative
            // remainder leaves the existing layout untouched.
            long millisInFuture = Long.valueOf(value);
            if (millisInFuture <= 0) {
                return;
            }
            getViewDataBinding().rlSecKill.setVisibility(View.VISIBLE);
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);
            // Ticks every second; only the hour, minute and second parts from DateTimeUtils are
            // shown.
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Map<String, String> map = DateTimeUtils.getDayHourMinuteSecond(millisUntilFinished);
                    String hour = map.get("hour");
                    String minute = map.get("minute");
                    String second = map.get("second");
                    getViewDataBinding().tvHour.setText(hour);
                    getViewDataBinding().tvMinute.setText(minute);
                    getViewDataBinding().tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    // Skips the reload once the activity is gone, then re-requests the SKU data as
                    // a first load so prices reflect the end of the promotion.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    requestGoodsSkuData(1);
                }
            }.start();

        }
    }

    private void updateGoodsDetailsStairPriceLayout(List<GoodsNumPriceRangeBean> tempList, String originalPrice) {
        // The tiered-price block replaces the stair layout, which is hidden here.
        getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
        getViewDataBinding().llLowest.setVisibility(View.VISIBLE);
        int inventory = Integer.parseInt(mItemShowInfoBean.getInventory());
        int end1 = tempList.size();//现在的总区间数
        String minSizeString = null;
        String currentLowestPrice = null;
        GoodsNumPriceRangeBean goodsNumPriceRangeBeanMin = null;
        for (int i = 0; i < end1; i++) {//最新的起售梯度满足的条件
            GoodsNumPriceRangeBean goodsNumPriceRangeBean = tempList.get(i);
            if (i == 0) {
                goodsNumPriceRangeBeanMin = goodsNumPriceRangeBean;
            }
            String minSize = goodsNumPriceRangeBean.getMinSize();
            String price = goodsNumPriceRangeBean.getPrice();
            if (TextUtils.isEmpty(currentLowestPrice)) {
                currentLowestPrice = price;
            }
            if (inventory == 0 || inventory >= Integer.parseInt(minSize)) {
                if (CompuUtils.compareTo(currentLowestPrice, price) >= 0) {
                    currentLowestPrice = price;
                    minSizeString = minSize;
                }
            }
        }
        // When no tier is affordable from stock, such as stock 5 with tiers starting at 10 and 50,
        // the first tier's price and size are shown.
        if (TextUtils.isEmpty(minSizeString)) {//如果起售梯度大小为空
            currentLowestPrice = goodsNumPriceRangeBeanMin.getPrice();
            minSizeString = goodsNumPriceRangeBeanMin.getMinSize();
        }
        GoodsNumPriceRangeBean goodsNumPriceRangeBeanTemp = getLowestPrice(tempList);
        String minSizeStringTmp = goodsNumPriceRangeBeanTemp.getMinSize();
        String priceTmp = goodsNumPriceRangeBeanTemp.getPrice();
        int compute = CompuUtils.compareTo(priceTmp, currentLowestPrice);
        String currentLowestPriceFormat = StringUtils.formatPrice(currentLowestPrice);
        getViewDataBinding().tvLowestPrice.setText(currentLowestPriceFormat);
        getViewDataBinding().tvLowestNum.setText("≥" + minSizeString + "件");
        // If some tier is cheaper than what stock allows (8.00 at 50 in the example above), the
        // tip icon, tagged with 50, and a bubble reading ¥8.00 per 50 appear; tapping the icon
        // explains that more stock must be requested.
        if (compute < 0) {
            getViewDataBinding().ivLowestTip.setVisibility(View.VISIBLE);
            getViewDataBinding().ivLowestTip.setTag(minSizeStringTmp);
            getViewDataBinding().ivQiPao.setVisibility(View.VISIBLE);
            getViewDataBinding().llLowestTip.setVisibility(View.VISIBLE);
            priceTmp = StringUtils.formatPrice(priceTmp);

            getViewDataBinding().tvLowestStartPrice.setText("¥" + priceTmp);
            getViewDataBinding().tvLowestStartNum.setText("/" + minSizeStringTmp + "件起");
            getViewDataBinding().tvLowestPriceTip.setText("");
        } else {
            getViewDataBinding().ivLowestTip.setVisibility(View.GONE);
            // When stock allows the overall cheapest tier, the bubble shows the lowest-unit-price
            // label, except with zero stock or a single tier, where it is hidden.
            if ((inventory == 0 || tempList.size() == 1)) {
                getViewDataBinding().ivQiPao.setVisibility(View.GONE);
                getViewDataBinding().llLowestTip.setVisibility(View.GONE);
            } else {
                getViewDataBinding().llLowestTip.setVisibility(View.VISIBLE);
                getViewDataBinding().ivQiPao.setVisibility(View.VISIBLE);
                getViewDataBinding().tvLowestStartPrice.setText("");
                getViewDataBinding().tvLowestStartNum.setText("");
                getViewDataBinding().tvLowestPriceTip.setText("最低单价");
            }
        }
        // The original price is struck through and anti-aliased; with no original price the view
        // is hidden.
        if (!TextUtils.isEmpty(originalPrice)) {
            getViewDataBinding().tvLabelOriginalPrice.setVisibility(View.VISIBLE);
            //商品的原价
            originalPrice = StringUtils.formatPrice(originalPrice);
            getViewDataBinding().tvLabelOriginalPrice.setText("¥" + originalPrice);
            //代码设置添加之中线
            getViewDataBinding().tvLabelOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //抗锯齿
            getViewDataBinding().tvLabelOriginalPrice.getPaint().setAntiAlias(true);
        } else {
            getViewDataBinding().tvLabelOriginalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan for the cheapest tier. Because the comparison uses >=, ties go to the later
     * tier: prices 10, 8, 8 return the third entry. An empty list returns null.
     */
    private GoodsNumPriceRangeBean getLowestPrice(List<GoodsNumPriceRangeBean> tempList) {
        GoodsNumPriceRangeBean goodsNumPriceRangeBeanTemp = null;
        String lowestValue = null;
        for (int i = 0; i < tempList.size(); i++) {
            GoodsNumPriceRangeBean goodsNumPriceRangeBeanTmp = tempList.get(i);
            String priceTmp = goodsNumPriceRangeBeanTmp.getPrice();
            if (TextUtils.isEmpty(lowestValue)) {
                lowestValue = priceTmp;
            }
            int compute = CompuUtils.compareTo(lowestValue, priceTmp);
            if (compute >= 0) {
                lowestValue = priceTmp;
                goodsNumPriceRangeBeanTemp = goodsNumPriceRangeBeanTmp;
            }
        }
        return goodsNumPriceRangeBeanTemp;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void updatePicAndTextDetails() {
        String picAndTextDesc = "";
        // The base-info description takes priority; the SKU response's description is used only
        // when it is empty.
        if (mGoodsDetailsBaseInfoBean != null && !StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getItemDesc())) {
            picAndTextDesc = mGoodsDetailsBaseInfoBean.getItemDesc();
        } else {
            picAndTextDesc = mGoodsDetailsSkuInfoBean.getItemDesc();
        }
        if (!StringUtils.isEmpty(picAndTextDesc)) {//商详不为空
            // The placeholder token is stripped out of the HTML before the HTML is parsed.
            picAndTextDesc = picAndTextDesc.replace("FILE_SERVER_PLACEHOLDER", "");
            WebSettings webSettings = getViewDataBinding().webView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setDomStorageEnabled(true);
            // Jsoup widens every image to the full page width with automatic height, and a style
            // block in the head sets paragraph text to 30 px with no side margins.
            Document document = Jsoup.parse(picAndTextDesc);
            Elements img = document.getElementsByTag("img");
            for (Element element : img) {
                element.attr("width", "100%");
                element.attr("height", "auto");
            }
            String cssStyle = "<style>p{font-size:30px !important;margin-right: 0px;margin-left: 0px}</style>";
            document.getElementsByTag("head").append(cssStyle);
            // With a null base URL, relative links in the HTML do not resolve against any host.
            getViewDataBinding().webView.loadDataWithBaseURL(null, document.toString(), "text/html", "utf-8", null);
        } else {//加载一个默认的404静态页面
            // When there is no description, the bundled 404 page from the assets folder is shown
            // instead.
            getViewDataBinding().webView.loadUrl("file:///android_asset/404.html");
        }
    }

    /**
     * 更新商品名称和标签信息
     */
    private void updateGoodsNameAndTag() {
        // Builds the tag list shown in front of the title: the holiday-shipping image tag first
        // when flagged, then the goods type text for types 2 and 5 only.
        String skuGoodsTypeDesc = mItemShowInfoBean.getSkuGoodsTypeDesc();
        String skuGoodsType = mItemShowInfoBean.getSkuGoodsType();
        String title = getGoodsName();
        List<GoodsTitleTagBean> goodsTitleTagBeanList = new ArrayList<>();
        Boolean showSpringFestivalShipment = mItemShowInfoBean.getShowSpringFestivalShipment();
        if (showSpringFestivalShipment != null && showSpringFestivalShipment) {
            GoodsTitleTagBean springFestivalBean = new GoodsTitleTagBean();
            springFestivalBean.setImage(true);
            springFestivalBean.setTag("春节不打烊");
            springFestivalBean.setImageResource(com.library.ui.R.drawable.icon_festival);
            goodsTitleTagBeanList.add(springFestivalBean);
        }
        //只有类型2和5的商品显示类型标签
        if (!TextUtils.isEmpty(skuGoodsTypeDesc) && ("2".equals(skuGoodsType) || "5".equals(skuGoodsType))) {
            GoodsTitleTagBean tagBean = new GoodsTitleTagBean();
            tagBean.setTag(skuGoodsTypeDesc);
            goodsTitleTagBeanList.add(tagBean);
        }
        getViewDataBinding().goodsName.setContentAndTag(title, goodsTitleTagBeanList);
    }

    private String getGoodsName() {
        // updateBannerDate stores the cspu title in the tag, so the tag wins over the displayed
        // text, which setContentAndTag fills from the title and tags.
        Object object = getViewDataBinding().goodsName.getTag();
        return object != null ? object.toString() : getViewDataBinding().goodsName.getText().toString();
    }

    /**
     * Returns the first visible non-empty price in this order: tiered lowest, promotion, combined,
     * min-max range. Example: only the range 1.00 and 3.00 visible gives "1.00~3.00"; if none is
     * visible it returns "".
     */
    private String getGoodsPrice() {
        String price = "";
        String lowPrice = getViewDataBinding().tvLowestPrice.getText().toString();
        if (!TextUtils.isEmpty(lowPrice) && getViewDataBinding().llLowest.getVisibility() == View.VISIBLE) {
            return lowPrice;
        }
        String killPrice = getViewDataBinding().tvKillPrice.getText().toString();
        if (!TextUtils.isEmpty(killPrice) && getViewDataBinding().rlSecKill.getVisibility() == View.VISIBLE) {
            return killPrice;
        }
        String combiningPrice = getViewDataBinding().tvCombiningPrice.getText().toString();
        if (!TextUtils.isEmpty(combiningPrice) && getViewDataBinding().rlCombining.getVisibility() == View.VISIBLE) {
            return combiningPrice;
        }
        String min = getViewDataBinding().tvMin.getText().toString();
        String max = getViewDataBinding().tvMax.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max) && getViewDataBinding().llMinMax.getVisibility() == View.VISIBLE) {
            price = min + "~" + max;
            return price;
        }
        return price;
    }

    private void setCouponVisibility(boolean isvisibility) {
        // The title, coupon row and more arrow always show and hide together.
        getViewDataBinding().itemCouponTitle.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
        getViewDataBinding().itemCouponLl.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
        getViewDataBinding().itemCouponMoreIv.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
    }

    private void showSpecificationPopupView(String type) {
        // The type must be set before show(), because the pop-up reports its confirm action back
        // under this type.
        mShoppingCartSpecificationPopupView.setType(type);
        mBaseSpecificationPopupView.show();
    }

    /**
     * 判断是否完成实名认证
     */
    private boolean isUserVerify() {
        // Besides returning false, it shows the not-verified pop-up, so callers only need to
        // return.
        if (!SpUtils.getInstance(mActivity).getBoolean("isVerified", false)) {
            BusinessUtils.showNotVerifiedPop(mActivity);
            return false;
        }
        return true;
    }

    /**
     * 批量购买
     *
     * @param purchaseType
     */
    private void applyForBatchPurchase(List<Map> skuInfoList, String purchaseType) {
        String dealType = mItemShowInfoBean.getDealType();
        Boolean supportBargaining = mItemShowInfoBean.getSupportBargaining();
        // A new pop-up per call carries the deal type, the bargaining flag and the purchase type
        // that the caller passed through the SKU query.
        forBatchPurchasePopupView = new ApplyForBatchPurchasePopupView(mActivity, dealType, supportBargaining, purchaseType);
        forBatchPurchasePopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String resultCode) {
                String dealType = mItemShowInfoBean.getDealType();
                int tradeType = 1;
                // 交易方式
                if ("1".equals(dealType) || "2".equals(dealType)) {
                    tradeType = 2;
                }

                // A String result is an expected price to check. It must be greater than 0;
                // checkExpectPriceSuccess then compares it with 15% of the reference price.
                if (data instanceof String) {//期望成交价
                    String lable = (String) data;
                    int result = CompuUtils.compareTo(lable, "0");//比较两数的大小
                    if (result <= 0) {
                        showToast("请输入正确的价格");
                    } else {
                        //查询期望成交价
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("cspuId", mCSpuId);
                        map.put("tradeType", tradeType);
                        getMVVMPresenter().checkExpectPrice(map, lable);
                    }
                } else if (data instanceof DemandInventoryApplyDTO) {//需求
                    DemandInventoryApplyDTO demandInventoryApplyDTO = (DemandInventoryApplyDTO) data;
                    int expectInventoryCount = demandInventoryApplyDTO.getExpectInventoryCount();
                    String expectPrice = demandInventoryApplyDTO.getExpectPrice();
                    String lockingExpireDate = demandInventoryApplyDTO.getLockingExpireDate();
                    int result = CompuUtils.compareTo(expectPrice, "0");//比较两数的大小
                    if (result <= 0) {
                        showToast("请输入正确的价格");
                    } else {
                        for (Map map : skuInfoList) {
                            map.put("expectInventoryCount", expectInventoryCount);
                            map.put("expectPrice", expectPrice);

                            for (Object objKey : map.keySet()) {
                                Object value = map.get(objKey);
                                if (value instanceof Double) {
                                    BigDecimal bigDecimal = new BigDecimal(((Double) value).doubleValue());
                                    map.put(objKey.toString(), bigDecimal.toString());
                                }
                            }
                        }
                        String buyerContactName = demandInventoryApplyDTO.getBuyerContactName();
                        String buyerContactPhone = demandInventoryApplyDTO.getBuyerContactPhone();

                        showLoading();
                        TreeMap<String, Object> itemsBean = new TreeMap<>();
                        itemsBean.put("buyerContactName", buyerContactName);
                        itemsBean.put("buyerContactPhone", buyerContactPhone);
                        itemsBean.put("tradeType", tradeType);
                        itemsBean.put("skuInfoList", skuInfoList);
                        itemsBean.put("purchaseType", resultCode);

                        // The locking expiry date is sent as epoch milliseconds in string form,
                        // and only when one was entered.
                        if (!TextUtils.isEmpty(lockingExpireDate)) {
                            long millis = DateTimeUtils.string2Millis(lockingExpireDate);
                            itemsBean.put("lockingExpireDate", millis + "");
                        }
                        getMVVMPresenter().demandInventoryApply(itemsBean);
                    }
                }
            }
        });
        // This pop-up is destroyed on dismiss, so every request builds a fresh one.
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(true)
                .atView(getViewDataBinding().view)
                .asCustom(forBatchPurchasePopupView)
                .show();
    }

    /**
     * 初始化属性信息 sku + spu
     */
    private void initGoodsAttrInfo() {
        List<SkuPropertyInfosBean> propertyInfos = new ArrayList<>();
        List<SkuPropertyInfosBean> skuPropertyInfos = mItemShowInfoBean.getSkuPropertyInfos();
        String shopName = mItemShowInfoBean.getShopName();
        String sellerType = mItemShowInfoBean.getSellerType();
        getViewDataBinding().tvSellerShopName.setText(shopName);
        // Seller types "1" and "2" show the badge icon beside the shop name and hide the licence
        // arrow; other types do the reverse.
        getViewDataBinding().ivLicenceMore.setVisibility("1".equals(sellerType) || "2".equals(sellerType) ? View.GONE : View.VISIBLE);
        Drawable drawable_left = getResources().getDrawable(R.drawable.icon_bao);
        // The icon's bounds start 3 px down, which nudges it lower against the text baseline.
        drawable_left.setBounds(0, 3, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
        getViewDataBinding().tvSellerShopName.setCompoundDrawables("1".equals(sellerType) || "2".equals(sellerType) ? drawable_left : null, null, null, null);

        // Rows are rebuilt from scratch each call: SKU properties first, then SPU properties,
        // showing the key's custom text and only the first value.
        if (skuPropertyInfos != null) {
            propertyInfos.addAll(mItemShowInfoBean.getSkuPropertyInfos());
        }
        List<SkuPropertyInfosBean> skuPropertyInfos2 = mGoodsDetailsSkuInfoBean.getPropertyInfos();
        if (skuPropertyInfos2 != null) {
            propertyInfos.addAll(skuPropertyInfos2);
        }
        getViewDataBinding().goodsAttrContainer.removeAllViews();
        for (int i = 0; i < propertyInfos.size(); i++) {
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.activity_details_sku_item, null);
            TextView title = itemView.findViewById(R.id.title);
            TextView content = itemView.findViewById(R.id.content);
            SkuPropertyInfosBean bean = propertyInfos.get(i);
            KeyBean key = bean.getKey();
            List<ValueBean> values = bean.getValues();
            if (key != null) {
                title.setText(key.getCustom());
            }
            if (values != null && values.size() > 0) {
                content.setText(values.get(0).getCustom());
                // Long-pressing a value copies it; returning false leaves the event unconsumed.
                content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.copyText(content.getText().toString());
                        showToast("复制成功");
                        return false;
                    }
                });
            }

            getViewDataBinding().goodsAttrContainer.addView(itemView);
        }

    }

    /**
     * 刷新购物车商品数量
     *
     * @param count
     */
    private void refreshGoodsCount(String count) {
        // Only the exact string "0" hides the badge; any other value is shown as the badge text.
        if (!StringUtils.isEmpty(count) && count.equals("0")) {
            getViewDataBinding().tvGoodsNum.setVisibility(View.GONE);
        } else {
            getViewDataBinding().tvGoodsNum.setVisibility(View.VISIBLE);
            getViewDataBinding().tvGoodsNum.setText(count);
        }
    }

    /**
     * The AfterPermissionGranted annotation makes EasyPermissions call this again once permission
     * request 110 is granted. The chat card gets the spu and cspu ids, title, visible price, sku
     * id, spec text plus expiry time, and the main image.
     */
    @Override
    @AfterPermissionGranted(110)
    public void checkStorage() {
        if (mGoodsDetailsBaseInfoBean != null) {
            mGoodsDetailsBaseInfoBean.setChatSpuId(mSpuId);
            mGoodsDetailsBaseInfoBean.setChatCSpuId(mCSpuId);
            mGoodsDetailsBaseInfoBean.setChatTitle(getGoodsName());
            mGoodsDetailsBaseInfoBean.setChatPrice(getGoodsPrice());
            String skuId = "";
            String expTime = "";
            if (mItemShowInfoBean != null) {
                skuId = mItemShowInfoBean.getSkuId();
            }
            if (mItemShowInfoBean != null && !TextUtils.isEmpty(mItemShowInfoBean.getExpTime())) {
                expTime = mItemShowInfoBean.getExpTime();
            }
            mGoodsDetailsBaseInfoBean.setChatSkuId(skuId);

            String chooseContent = getViewDataBinding().chooseContent.getText().toString();
            mGoodsDetailsBaseInfoBean.setChatSpecName(chooseContent + "；" + expTime);
            String mainImage = mShoppingCartSpecificationPopupView.getMainImage();
            mGoodsDetailsBaseInfoBean.setChatMainImage(mainImage);

        }
        // When base info has not arrived yet, the card fields are not filled and null is passed
        // along as it is.
        BusinessUtils.sendGoodsOrOrderGoodsInfo(mActivity, mGoodsDetailsBaseInfoBean, null, combinedMiningId);
    }

  @Override
  public void onClick(View v) {
    int id = v.getId();

    if (id == R.id.back) {
      // Back always goes to the main frame before closing, rather than just popping this page.
      BusinessUtils.toMainFrameActivity();
      finish();
    } else if (id == R.id.rl_choose_layout) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      if (!isUserVerify()) {
        return;
      }
      // A null tag (plain mode) or tag 1 opens the spec pop-up; tag 2 set by a closed combined
      // status blocks it.
      Object flagStr = getViewDataBinding().rlChooseLayout.getTag();
      if (flagStr == null || 1 == Integer.parseInt(flagStr.toString())) {
        showSpecificationPopupView("GOODS_SPEC_TYPE_CHOOSE");
      }
    } else if (id == R.id.btn_buy_now) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      if (!isUserVerify()) {
        return;
      }
      // No tag is plain mode; tag 1 opens the buy or deposit pop-up; tag 2 closes the page. Tag 3
      // (out of stock while stock is arriving) falls through and does nothing.
      Object flagStr = getViewDataBinding().btnBuyNow.getTag();
      if (flagStr == null) {
        showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
        return;
      }
      int flag = Integer.parseInt(flagStr.toString());
      if (1 == flag) {
        showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
      } else if (2 == flag) {
        finish();
      }
    } else if (id == R.id.btn_add_shopping_cart) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      if (!isUserVerify()) {
        return;
      }
      // Plain mode adds to the cart through the spec pop-up; combined mode uses this button to
      // start the shelf-and-share flow instead.
      if (TextUtils.isEmpty(combinedMiningId)) {
        // 加入购物车
        showSpecificationPopupView("GOODS_SPEC_TYPE_ADD_CART");
        return;
      }
      // 拼采商品
      oneClickOnTheShelf();
      JsonObject params = new JsonObject();
      params.addProperty("title", "拼采商品上架云麓");
      params.addProperty("spu_id", mSpuId);
      if (null != mItemShowInfoBean) {
        params.addProperty("spu_name", mItemShowInfoBean.getSkuTitle());
      }
      params.addProperty("sku_id", skuId);
      params.addProperty("cspu_id", mCSpuId);
      ReportDataUtil.reportClick("goodsDetails", "4.a.7", params);
    } else if (id == R.id.custom_server) {
      checkStorage();
    } else if (id == R.id.goods_details_btn_add_collection) {//点击购物车
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }

      JsonObject params = new JsonObject();
      params.addProperty("title", "购物车");
      ReportDataUtil.reportPageView("purchaseCart", "7..", "goodsDetails", params);

      // Opens the shopping cart only after the login check; the cart page-view event is sent
      // first.
      ARouterUtils.build(mActivity, "/ShoppingCart/activities/ShoppingCartActivity");
    } else if (id == R.id.fl_msg_layout) {//消息title点击
      //消息跳转
      boolean areNotificationsEnabled = BusinessUtils.checkNotification(mActivity);
      // The message centre is told whether system notifications are enabled, as 1 or 0.
      NativeRnUtils.INSTANCE.native2MsgCenter(areNotificationsEnabled ? 1 : 0);
    } else if (id == R.id.rl_platform_assure) {//平台保障
      // The guarantee list was put in the tag by onGoodsGuaranteeSuccess; this row only becomes
      // visible after that.
      List list = (List) getViewDataBinding().rlPlatformAssure.getTag();
      BottomGoodsServicePop bottomGoodsServicePop = new BottomGoodsServicePop(mActivity).setGuaranteeResVoList(list);
      bottomGoodsServicePop.setGuaranteeResVoList(list);
      new XPopup.Builder(mActivity)
        .isDestroyOnDismiss(true)
        .isViewMode(false)
        .enableDrag(false)
        .dismissOnTouchOutside(true)
        .popupType(PopupType.Bottom)
        .asCustom(bottomGoodsServicePop)
        .show();

      JsonObject params = new JsonObject();
      params.addProperty("title", "商详详情保障标签");
      ReportDataUtil.reportClick("goodsDetails", "4.f.1", params);
    } else if (id == R.id.tv_verify) {
      Bundle bundle2 = new Bundle();
      // The verification page URL carries the encoded user token as a query parameter.
      bundle2.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken());
      bundle2.putString("PARAM_TYPE", "");
      BusinessUtils.toVerifiedWebActivity(mActivity, bundle2);
    } else if (id == R.id.tv_goods_inventory) {
      // Opens the spec pop-up with whatever type it last had, after the verification check.
      if (isUserVerify()) {
        mBaseSpecificationPopupView.show();
      }
    } else if (id == R.id.custom_share) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      // Only the login check runs here; the rest of the flow starts from queryShopOpen.
      oneClickOnTheShelf();

    } else if (id == R.id.iv_lowest_tip) {
      // The tag holds the cheapest tier's minimum quantity, set by
      // updateGoodsDetailsStairPriceLayout.
      String text = (String) getViewDataBinding().ivLowestTip.getTag();
      BusinessUtils.baseSingleConfirmPopupView(mActivity, "库存不足", "若需购买该品" + text
        + "件及以上，需联系客服申请补货", getResources().getString(R.string.text_know));
    } else if (id == R.id.goods_name) {
      if (mItemShowInfoBean == null) {
        return;
      }
      String skuGoodsType = mItemShowInfoBean.getSkuGoodsType();
      // Tapping the title explains goods types 2 and 5; other types do nothing.
      if ("2".equals(skuGoodsType)) {
        BusinessUtils.baseSingleConfirmPopupView(mActivity, getResources().getString(R.string.verify_title_tips),
          getResources().getString(R.string.effect_goods_tip1), getResources().getString(R.string.text_know));
      } else if ("5".equals(skuGoodsType)) {
        BusinessUtils.baseSingleConfirmPopupView(mActivity, getResources().getString(R.string.verify_title_tips),
          getResources().getString(R.string.effect_goods_tip2), getResources().getString(R.string.text_know));
      }
    } else if (id == R.id.iv_share) {
      if (mItemShowInfoBean == null) {
        return;
      }
      String goodsName = getGoodsName();

      JsonObject params = new JsonObject();
      params.addProperty("title", "商品详情页点击分享");
      params.addProperty("spu_id", mSpuId);
      params.addProperty("cspu_id", mCSpuId);
      params.addProperty("spu_name", goodsName);
      params.addProperty("sku_id", mItemShowInfoBean.getSkuId());
      ReportDataUtil.reportClick("goodsDetails", "4.a.5", params);

      // Sharing takes two requests: the QR code URL first, then a short link in
      // onGetMiniQrCodeUrl. The button stays disabled until the final success or either error
      // enables it again.
      showLoading(DialogType.NORMAL_LOADING);
      TreeMap<String, String> map = new TreeMap<>();
      map.put("miniQrCodeParam", "spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&origin=6");
      map.put("miniQrCodeUrl", "pages/redirect/index");
      getMVVMPresenter().getMiniQrCodeUrl(map);
      getViewDataBinding().ivShare.setEnabled(false);
    } else if (id == R.id.tv_combined_intro) {//拼采规则
      // The tag holds the combined data set in the combined branch of refreshGoodsDetailsUi, with
      // the image and agreement id copied in.
      CombinedMiningResDTO item = (CombinedMiningResDTO) getViewDataBinding().tvCombinedIntro.getTag();
      BottomCombinedMiningPop bottomCombinedMiningPop = new BottomCombinedMiningPop(mActivity, item);
      new XPopup.Builder(mActivity)
        .isDestroyOnDismiss(true)
        .isViewMode(false)
        .enableDrag(false)
        .dismissOnTouchOutside(true)
        .popupType(PopupType.Bottom)
        .asCustom(bottomCombinedMiningPop)
        .show();
    } else if (id == R.id.rl_combining_goods) {//直接跳拼采
      if (!isUserVerify()) {
        return;
      }
      // Both tags were filled from the combined data with status 10. A new detail page opens for
      // that combined id, with this page's spu and cspu ids.
      String itemId = (String) getViewDataBinding().rlCombiningGoods.getTag();
      String skuId = (String) getViewDataBinding().tvCombingGoods.getTag();

      Bundle bundle2 = new Bundle();
      bundle2.putString("PARAM_SPU_ID", mSpuId);
      bundle2.putString("PARAM_C_SPU_ID", mCSpuId);
      bundle2.putString("PARAM_COMBINED_ID", itemId);
      bundle2.putString("PARAM_SKU_ID", skuId);
      bundle2.putString("PARAM_COMBINED_ORDER_ID", combinedMiningOrderNo);
      BusinessUtils.toGoodsDetailsActivity(mActivity, bundle2);
    } else if (id == R.id.item_coupon_ll || id == R.id.item_coupon_more_iv) {
      //查看优惠券
      JsonObject params = new JsonObject();
      params.addProperty("title", "商详页点击优惠券");
      ReportDataUtil.reportClick("goodsDetails", "4.b.1", params);
      // Shows the dialog with whatever list the last coupon request returned.
      mCouponDialog.show();

    } else if (id == R.id.rl_operation) {
      if (mItemShowInfoBean == null) {
        return;
      }
      if (!(isUserVerify())) {
        return;
      }
      JsonObject params2 = new JsonObject();
      params2.addProperty("title", "商详底部发起合作");
      params2.addProperty("spu_id", mSpuId);
      params2.addProperty("spu_name", getGoodsName());
      params2.addProperty("sku_id", mItemShowInfoBean.getSkuId());
      params2.addProperty("cspu_id", mCSpuId);
      ReportDataUtil.reportClick("goodsDetails", "4.a.8", params2);
      // The flag chosen in the operation pop-up is passed on as the purchase type for the
      // batch-purchase request.
      BusinessUtils.applyForOperationPopupView(mItemShowInfoBean.getSupportBargaining(), mActivity, new OnPopupWindowListener() {

        @Override
        public void onPopupWindowResult(View view, Object selectItem, String flag) {
          queryGoodsSkuListByCspuIdList(flag);

        }
      });

    } else if (id == R.id.iv_to_top) {
      AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)getViewDataBinding().appbarLayout.getLayoutParams()).getBehavior();
      // The drag callback always allows dragging. The offset is reset only when the bar is not
      // already at 0, and then the bar expands with animation.
      behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback()
      {
        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
          return true;
        }
      });
      if (behavior.getTopAndBottomOffset() != 0) {
        behavior.setTopAndBottomOffset(0);
        getViewDataBinding().appbarLayout.setExpanded(true, true);
      }
    } else if (id == R.id.iv_licence_more) {
      // Appends the seller id to the seller info page URL; this needs a selected row.
      String sellerId = mItemShowInfoBean.getSellerId();
      Bundle bundle = new Bundle();
      bundle.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + sellerId);
      bundle.putString("PARAM_TYPE", "");
      BusinessUtils.toH5WebViewActivity(mActivity, bundle);
    } else if (id == R.id.tv_switch_other) {
      // 换一换
      GoodsListManagerBean goodsListManagerBean = (GoodsListManagerBean) getViewDataBinding().tvSwitchOther.getTag();
      // Cycles through combination pages. Example: 3 pages with current 3 goes back to 1, and
      // current 2 goes to 3.
      int pages = goodsListManagerBean.getPages();
      int current = goodsListManagerBean.getCurrent();
      if (current == pages) {
        // 当前查询的是最后一页，切换到第一页
        current = 1;
      } else {
        // 在原来的基础上加一
        current = current + 1;
      }
      showLoading();
      // requestType 0 passes the guard in queryCombinationSkuPageList, and callback type 2
      // refreshes the bottom list. The pop-up's selected count is reset to 1 to match the quantity
      // sent.
      queryCombinationSkuPageList(0, current, 1, 2);

      if (null != combinationGoodsPopupView) {
        combinationGoodsPopupView.setSelectSkuNum(1);
      }
    } else if (id == R.id.tv_combination_total_money) {//提示弹窗
      BusinessUtils.baseSingleConfirmPopupView(mActivity, getResources().getString(R.string.verify_title_tips), getResources()
        .getString(R.string.text_combination_price_tip), getResources().getString(R.string.text_know));
    } else if (id == R.id.tv_combination_buy) {//组合购买

      // Only the first record of the last combination response is used; the tag was set in
      // queryCombinationSkuPageListSuccess.
      GoodsListManagerBean goodsListManagerBean = (GoodsListManagerBean) getViewDataBinding().rvCombinationGoods.getTag();

      GoodsListBean goodsListResBeans = goodsListManagerBean.getRecords().get(0);

      List<SingleSkuBean> singleSkuList = goodsListResBeans.getSingleSkuList();

      ArrayList<MultiItemEntity> dataList = getCombinationSkuPageList(singleSkuList, 1);
      // The pop-up is created once and shown through the XPopup builder at the end of this branch.
      // Later taps update its price and list and call show() on it directly.
      if (null == combinationGoodsPopupView) {
        combinationGoodsPopupView = new CombinationGoodsPopupView(mActivity, goodsListResBeans, dataList);
        combinationGoodsPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
          @Override
          public void onPopupWindowResult(View view, Object selectItem, String flag) {
            // For both flags the pop-up reports the selected quantity as an Integer.
            int selectNum = (Integer) selectItem;
            GoodsListManagerBean goodsListManagerBean = (GoodsListManagerBean) getViewDataBinding().rvCombinationGoods.getTag();
            switch (flag) {
              case "GOODS_NUMBER_CHANGE":// 数量改变
                showLoading();
                // A new quantity re-queries the same page; callback type 1 updates only the
                // pop-up.
                int current1 = goodsListManagerBean.getCurrent();
                queryCombinationSkuPageList(0, current1, selectNum, 1);
                break;

              case "GOODS_SPEC_TYPE_BUY_NOW"://直接购买
                ArrayList<MultiItemEntity> adapterData = combinationGoodsPopupView.getDataList();
                GoodsListBean goodsListResBeans = goodsListManagerBean.getRecords().get(0);

                List<Map<String, String>> products = new ArrayList<>();
                ArrayList<OrderConfirmParamsBean> params = new ArrayList<>();
                // Each product map holds analytics fields for one item; the order itself is the
                // single combination line built below.
                for (MultiItemEntity multiItemEntity : adapterData) {
                  SingleSkuBean singleSkuResBean = (SingleSkuBean) multiItemEntity;
                  Map<String, String> map = new HashMap<>();
                  map.put("cspu_Id", singleSkuResBean.getCspuId());
                  map.put("intl_code", singleSkuResBean.getInternationCode());
                  map.put("sku_id", singleSkuResBean.getSkuId());
                  map.put("title", singleSkuResBean.getSkuTitle());
                  map.put("spu_id", singleSkuResBean.getSpuId());
                  map.put("sku_code", singleSkuResBean.getSkuCode());
                  products.add(map);
                }

                // One line with the combination's item id and sku id at the selected quantity.
                OrderConfirmParamsBean paramsBean = new OrderConfirmParamsBean();
                paramsBean.setItemId(goodsListResBeans.getItemId());
                paramsBean.setQuantity(selectItem.toString());
                paramsBean.setSkuId(goodsListResBeans.getSkuId());

                params.add(paramsBean);
                Bundle bundle = new Bundle();

                bundle.putString("PARAM_SOURCE", TextUtils.isEmpty(from) ? "PDP" : from);
                bundle.putParcelableArrayList("PARAM_LIST", params);
                bundle.putString("products", GsonUtils.toJson(products));
                startActivity(OrderConfirmActivity.class, bundle);
                combinationGoodsPopupView.dismiss();
                break;
            }
          }
        });
      } else {
        combinationGoodsPopupView.updatePrice(goodsListResBeans);
        combinationGoodsPopupView.updateGoodsList(dataList);
        combinationGoodsPopupView.show();
        return;
      }
      new XPopup.Builder(mActivity)
        .isViewMode(false)
        .enableDrag(false)
        .autoOpenSoftInput(false)
        .autoFocusEditText(false)
        .dismissOnTouchOutside(true)
        .atView(getViewDataBinding().view)
        .asCustom(combinationGoodsPopupView)
        .show();
    }

  }

    @Override
    public void onGoodsDetailsInfoSuccess(GoodsDetailsBaseInfoBean tempBean) {
        // The field is replaced even by a null response, which clears the data used by getFeeMap
        // and checkStorage.
        mGoodsDetailsBaseInfoBean = tempBean;
        if (tempBean != null) {
            title = tempBean.getTitle();

            GoodsDetailsQueryItemCategoryDTOBean queryItemCategoryDTO = mGoodsDetailsBaseInfoBean.getQueryItemCategoryDTO();
            if (queryItemCategoryDTO != null) {
                // Recommendations are requested by the product's category, once base info arrives.
                requestRecommendData(queryItemCategoryDTO.getCategoryId());
            }
            if (mGoodsDetailsBaseInfoBean.getSalAttrKeys() != null) {
                List<GoodsDetailsSalAttrKeysBean> salAttrKeys = mGoodsDetailsBaseInfoBean.getSalAttrKeys();
                for (int i = 0; i < salAttrKeys.size(); i++) {
                    GoodsDetailsSalAttrKeysBean goodsDetailsSalAttrKeysBean = salAttrKeys.get(i);
                    //不同规格下itemAttrList不相同
                    List<GoodsDetailsItemAttrListBean> itemAttrList = goodsDetailsSalAttrKeysBean.getItemAttrList();
                    if (itemAttrList != null) {
                        // 来自组合套餐
                        if (!TextUtils.isEmpty(combinedMiningId)) {
                            List<GoodsDetailsItemAttrListBean> tempItemAttrList = new ArrayList<>();
                            for (GoodsDetailsItemAttrListBean itemAttrListBean : itemAttrList) {
                                if (itemAttrListBean.getCspuIdList() != null && itemAttrListBean.getCspuIdList().contains(mCSpuId)) {
                                    tempItemAttrList.add(itemAttrListBean);
                                }
                            }
                            goodsDetailsSalAttrKeysBean.setItemAttrList(tempItemAttrList);
                        }
                        for (GoodsDetailsItemAttrListBean goodsDetailsItemAttrListBean : itemAttrList) {
                            //商品id相同时处于选中状态
                            if (goodsDetailsItemAttrListBean.getCspuIdList() != null) {

                                for (String cSpuId : goodsDetailsItemAttrListBean.getCspuIdList()) {
                                    if (mCSpuId.equals(cSpuId)) {
                                        goodsDetailsItemAttrListBean.isChecked = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            mShoppingCartSpecificationPopupView.setGoodsDetailsBaseInfoData(mGoodsDetailsBaseInfoBean);
            //适配轮播图
            Map<String, CspuSimpleInfoMapBean> cspuSimpleInfoMap = tempBean.getCspuSimpleInfoMap();
            getViewDataBinding().bgaBanner.setTag(cspuSimpleInfoMap);
            updateBannerDate();

            //适配商品品牌
            if (!StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getBrandName())) {
                getViewDataBinding().goodsBrand.setText(StringUtils.formatString(mGoodsDetailsBaseInfoBean.getBrandName(), ""));
            }

            //适配商品品牌LOGO
            if (!StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getBrandImg())) {
                String imageBrandUrl = StringUtils.formatString(mGoodsDetailsBaseInfoBean.getBrandImg(), "");
                getViewDataBinding().goodsBrandLogo.setVisibility(View.VISIBLE);
                ImageUtil.loadImg(mActivity, imageBrandUrl, getViewDataBinding().goodsBrandLogo);
            } else {
                getViewDataBinding().goodsBrandLogo.setVisibility(View.GONE);
            }

            //适配规格
            mSalAttrKeys = mGoodsDetailsBaseInfoBean.getSalAttrKeys();
            // Builds the default spec text from every checked option. Example: "Red,L," has its
            // trailing comma dropped to give "Red,L".
            if (mSalAttrKeys != null && mSalAttrKeys.size() > 0) {
                //适配拼接默认规格
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSalAttrKeys.size(); i++) {
                    List<GoodsDetailsItemAttrListBean> itemAttrList = mSalAttrKeys.get(i).getItemAttrList();
                    for (int j = 0; j < itemAttrList.size(); j++) {
                        GoodsDetailsItemAttrListBean itemAttrListBean = itemAttrList.get(j);
                        for (int k = 0; k < itemAttrListBean.getCspuIdList().size(); k++) {
                            String cSpuId = itemAttrListBean.getCspuIdList().get(k);
                            //适配默认选中
                            if (!StringUtils.isEmpty(mCSpuId) && mCSpuId.equals(cSpuId)) {
                                stringBuilder.append(itemAttrListBean.getAttrName()).append(",");
                                itemAttrListBean.isChecked = true;
                            }
                        }
                    }

                }
                String spec = stringBuilder.toString();
                if (!StringUtils.isEmpty(spec)) {
                    if (stringBuilder.toString().length() > 0 && stringBuilder.toString().endsWith(",")) {
                        spec = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                    }
                }

                getViewDataBinding().chooseContent.setText(spec);
            }

            String serverConfig = mGoodsDetailsBaseInfoBean.getMessage();
            String serverDetailConfig = mGoodsDetailsBaseInfoBean.getAppPurchaseNotes();

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().ivIntroduction.getLayoutParams();
            // The image width is the screen width less 44 dp; the height is set once Glide knows
            // the image size.
            layoutParams.width = ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mActivity, 44f);


            getViewDataBinding().ivIntroduction.setLayoutParams(layoutParams);
            // Resizes the image view to keep the picture's aspect ratio. Example: 1000 px of
            // content width and a 500x1500 image give a scale of 2 and a height of 3000 plus
            // padding. Returning false lets Glide still set the drawable.
            Glide.with(mActivity).load(serverDetailConfig).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (getViewDataBinding().ivIntroduction == null) {
                        return false;
                    }

                    ViewGroup.LayoutParams layoutParams = getViewDataBinding().ivIntroduction.getLayoutParams();
                    int vw = getViewDataBinding().ivIntroduction.getWidth() - getViewDataBinding().ivIntroduction.getPaddingLeft() - getViewDataBinding().ivIntroduction.getPaddingRight();
                    float scale = (float) vw / (float) resource.getIntrinsicWidth(); // 图片缩放比例
                    int vh = Math.round(resource.getIntrinsicHeight() * scale);
                    layoutParams.height = vh + getViewDataBinding().ivIntroduction.getPaddingTop() + getViewDataBinding().ivIntroduction.getPaddingBottom();
                    getViewDataBinding().ivIntroduction.setLayoutParams(layoutParams);
                    return false;
                }
            }).into(getViewDataBinding().ivIntroduction);

            // The service note text is shown when present, and its view is hidden otherwise.
            if (!TextUtils.isEmpty(serverConfig)) {
                getViewDataBinding().serverConfig.setText(serverConfig);
            } else {
                getViewDataBinding().serverConfig.setVisibility(View.GONE);
            }

        }
    }

    private void updateBannerDate() {
        List<GoodsDetailsImages> dataList = new ArrayList<>();
        //添加默认主图
        String mainImage = null;
        Map<String, CspuSimpleInfoMapBean> tag = (Map<String, CspuSimpleInfoMapBean>) getViewDataBinding().bgaBanner.getTag();
        // The current cspu's main image, when it exists, goes first in the banner, and its title
        // becomes both the visible name and the name tag that getGoodsName reads.
        if (tag != null && !TextUtils.isEmpty(mCSpuId)) {
            for (Map.Entry<String, CspuSimpleInfoMapBean> entry : tag.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.equals(mCSpuId, key)) {
                    CspuSimpleInfoMapBean value = entry.getValue();
                    mainImage = value.getMainImage();
                    String cspuTitle = value.getCspuTitle();
                    getViewDataBinding().goodsName.setText(cspuTitle);
                    getViewDataBinding().goodsName.setTag(cspuTitle);
                    if (!TextUtils.isEmpty(mainImage)) {
                        GoodsDetailsImages goodsDetailsImages = new GoodsDetailsImages();
                        goodsDetailsImages.setImageUrl(mainImage);
                        dataList.add(goodsDetailsImages);
                    }
                    break;
                }
            }
        }
        // The pop-up's main image is set even when no match was found, in which case it is null;
        // sharing and chat read it back from there.
        mShoppingCartSpecificationPopupView.setMainImage(mainImage);

        if (mGoodsDetailsBaseInfoBean != null) {
            List<GoodsDetailsImages> images = mGoodsDetailsBaseInfoBean.getImages();
            if (images != null) {
                dataList.addAll(images);
            }
        }
        // The base images follow the cspu image, so the banner order is cspu main image, then SPU
        // images.
        getViewDataBinding().bgaBanner.setData(com.library.ui.R.layout.activity_details_banner, dataList, null);


    }

    @Override
    public void onGoodsDetailsInfoError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void requestGoodsDetailsSkuInfoSuccess(GoodsDetailsSkuInfoBean tempBean, int type) {
        hideLoading();

        // The field is set before the null check, so a null response clears the previous SKU data
        // but skips the UI refresh.
        mGoodsDetailsSkuInfoBean = tempBean;

        if (tempBean == null) {
            return;
        }
        // A first load hands the pop-up the full data; later loads only update its view.
        if (type == 1) {
            mShoppingCartSpecificationPopupView.setData(tempBean);
        } else {
            mShoppingCartSpecificationPopupView.updateView(tempBean, type);
        }
        refreshGoodsDetailsUi(type);
    }

    @Override
    public void onGoodsDetailsSkuInfoError(Object code, String msg, int type) {
        hideLoading();
        showToast(msg);
        // On failure the pop-up gets null in the same way, and the out-of-stock state is shown so
        // nothing can be bought.
        if (type == 1) {
            mShoppingCartSpecificationPopupView.setData(null);
        } else {
            mShoppingCartSpecificationPopupView.updateView(null, type);
        }
        showIsNoInventory(true);
    }

    @Override
    public void onAddShoppingCarSuccess(AddShoppingCartBean tempBean) {
        showToast(getResources().getString(com.library.ui.R.string.goods_details_add_shopping));

        //通知购物车应用
        BaseEvent baseEvent = new BaseEvent();
        // Broadcasts event 1118517 after a successful add. The badge updates only when the
        // response carries a non-empty count.
        baseEvent.setCode(1118517);
        EventBusUtils.sendEvent(baseEvent);
        if (tempBean != null) {
            String itemCount = tempBean.getItemCount();
            if (!StringUtils.isEmpty(itemCount)) {
                refreshGoodsCount(itemCount);
            }
        }
    }

    @Override
    public void onAddShoppingCarError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean) {
        if (tempBean != null) {
            String isVerify = tempBean.getIsVerify();
            if (!TextUtils.isEmpty(isVerify)) {
                boolean verify = Boolean.parseBoolean(isVerify);
                // Only a true status is written, so an unverified answer never clears an earlier
                // cached true.
                if (verify) {
                    SpUtils.getInstance(mActivity).put("isVerified", true);
                }
            }
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onShoppingCartCount(ShoppingCartItemCountBean tempBean) {
        if (tempBean != null) {

            if (!StringUtils.isEmpty(tempBean.getItemCount())) {
                refreshGoodsCount(tempBean.getItemCount());
            }
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // 1118528 carries the new and the removed spec option positions from the pop-up.
        if (event.getCode() == 1118528) {
            GoodsDetailSpecCheck data = (GoodsDetailSpecCheck) event.getData();
            updateCheckSpec(data.oneIndex, data.twoIndex, data.delOneIndex, data.delTwoIndex);
        } else if (event.getCode() == 1118534) {
            requestShoppingCartCountData();
        } else if (event.getCode() == 1118551) {
            // 1118551 carries the row picked in the pop-up. It re-runs the price UI, the coupon
            // rule from refreshGoodsDetailsUi, the promotion timer and the freight lookup without
            // reloading the SKU list.
            mItemShowInfoBean = (ItemShowInfoListBean) event.getData();
            updateItemShowInfoBeanUi();
            boolean hasPromotion = hasPromotion();
            Boolean canUseCouponInPromotion = mItemShowInfoBean.getCanUseCouponInPromotion();
            if (!hasPromotion || (hasPromotion && canUseCouponInPromotion != null && canUseCouponInPromotion)) {
                requestCouponList();
            }
            updatePromotionDetails(hasPromotion);
            getDefaultFreight();
        } else if (event.getCode() == 1118544) {
            // 1118544 and 1118545 switch the out-of-stock state on and off; 1118548 reloads the
            // SKU data as a first load.
            showIsNoInventory(true);
        } else if (event.getCode() == 1118545) {
            showIsNoInventory(false);
        } else if (event.getCode() == 1118548) {
            requestGoodsSkuData(1);
        } else if (event.getCode() == 1118484) {
            // 1118484 reloads the SKU data, the verification status and the cart count together.
            requestGoodsSkuData(1);
            requestUserVerifyStatusData();
            requestShoppingCartCountData();
        } else if (event.getCode() == 1118553) {
            // 提交期望价格议价
            if (mItemShowInfoBean == null) {
                return;
            }
            // 1118553 sends the expected price as a String. The negotiation is for the selected
            // row only and is flagged as coming from the detail page.
            String lastedExpectPrice = ((String) event.getData());

            TreeMap<String, Object> params = new TreeMap<>();
            Map<String, Object> reqVoList = new HashMap<>();
            reqVoList.put("skuId", mItemShowInfoBean.getSkuId());
            reqVoList.put("skuCode", mItemShowInfoBean.getSkuCode());
            reqVoList.put("expectPrice", lastedExpectPrice);
            List<Map<String, Object>> vos = new ArrayList<>();
            vos.add(reqVoList);
            params.put("reqVoList", vos);
            params.put("goodsDetailTag", true);
            getMVVMPresenter().submitNegotiation(params);
        }
    }

    private void showIsNoInventory(boolean showIsNoInventory) {
        // One flag drives all five views: the out-of-stock notice and button show while the cart,
        // buy and operation buttons hide, or the other way round.
        getViewDataBinding().tvGoodsInventory.setVisibility(showIsNoInventory ? View.VISIBLE : View.GONE);
        getViewDataBinding().llNoInventory.setVisibility(showIsNoInventory ? View.VISIBLE : View.GONE);

        getViewDataBinding().btnAddShoppingCart.setVisibility(showIsNoInventory ? View.GONE : View.VISIBLE);
        getViewDataBinding().btnBuyNow.setVisibility(showIsNoInventory ? View.GONE : View.VISIBLE);
        getViewDataBinding().rlOperation.setVisibility(showIsNoInventory ? View.GONE : View.VISIBLE);
    }

    /**
     * Marks the new option and clears the old one, then narrows the cspu ids by every other key's
     * checked option. Example: Red{c1,c2} with S{c1,c3} gives c1 and the text "Red,S". The first
     * match becomes the new cspu id, and a type 2 SKU request follows.
     */
    private void updateCheckSpec(int one, int two, int delOneIndex, int delTwoIndex) {
        mSalAttrKeys.get(one).getItemAttrList().get(two).isChecked = true;
        mSalAttrKeys.get(delOneIndex).getItemAttrList().get(delTwoIndex).isChecked = false;
        List<String> skuIds = new ArrayList<>();
        skuIds.addAll(mSalAttrKeys.get(one).getItemAttrList().get(two).getCspuIdList());
        String showSpec = "";
        for (int i = 0; i < mSalAttrKeys.size(); i++) {
            if (i == one) {
                showSpec = showSpec + (mSalAttrKeys.get(one).getItemAttrList().get(two).getAttrName()) + ",";
            } else {
                for (GoodsDetailsItemAttrListBean itemAttrListBean : mSalAttrKeys.get(i).getItemAttrList()) {
                    if (itemAttrListBean.isChecked) {
                        skuIds = filterList(skuIds, itemAttrListBean.getCspuIdList());
                        showSpec = showSpec + itemAttrListBean.getAttrName() + ",";
                    }
                }
            }
        }
        // The key at index one always adds a name, so showSpec is never empty here and dropping
        // the last comma is safe.
        String substring = showSpec.substring(0, showSpec.length() - 1);
        getViewDataBinding().chooseContent.setText(""+substring);
        // An empty intersection updates only the text; the cspu id and the selected row are left
        // unchanged.
        if (skuIds.size() > 0) {
            mCSpuId = skuIds.get(0);
            mItemShowInfoBean = null;
            requestGoodsSkuData(2);
            updateBannerDate();
        }
    }


    /**
     * Keeps items of list1 that also occur in list2, in list1 order. A value that appears twice in
     * list2 is added twice.
     */
    private List<String> filterList(List<String> list1, List<String> list2) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            String s = list1.get(i);
            for (int j = 0; j < list2.size(); j++) {
                if (s.equals(list2.get(j))) {
                    list.add(s);
                }
            }
        }
        return list;
    }



    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Maps the collapse distance onto 0 to 255. Example: a 600 px range and offset -200 give
        // 255/600*200 = 85, above 50, so the bar turns white with dark icons. Values from 1 to 50
        // leave the current look unchanged.
        int scrollRangeSize = (int) Math.abs((255.0f / (appBarLayout.getTotalScrollRange())) * (i));
        if (scrollRangeSize > 50) {
            getViewDataBinding().ivToTop.setVisibility(View.VISIBLE);
            getViewDataBinding().toolbar.setBackgroundColor(Color.WHITE);
            getViewDataBinding().centerTitle.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_notification_nomal, getViewDataBinding().more);
            ImageUtil.loadImg(mActivity, R.drawable.ic_wx_back_normal, getViewDataBinding().back);
            ImageUtil.loadImg(mActivity, R.drawable.icon_share, getViewDataBinding().ivShare);
        } else if (scrollRangeSize == 0) {
            getViewDataBinding().ivToTop.setVisibility(View.GONE);
            getViewDataBinding().toolbar.setBackgroundColor(Color.TRANSPARENT);
            getViewDataBinding().centerTitle.setVisibility(View.GONE);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_notification, getViewDataBinding().more);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_back, getViewDataBinding().back);
            ImageUtil.loadImg(mActivity, R.drawable.icon_share_nomal, getViewDataBinding().ivShare);
        }

        // Once the bar is fully collapsed, the tab area switches to the square white background
        // with its divider lines.
        if (Math.abs(i) < appBarLayout.getTotalScrollRange()) {
            getViewDataBinding().viewLine.setVisibility(View.GONE);
            getViewDataBinding().view1.setVisibility(View.VISIBLE);
            getViewDataBinding().view2.setVisibility(View.VISIBLE);
            getViewDataBinding().view3.setVisibility(View.GONE);
            getViewDataBinding().llIndicator.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_left_right_white));
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            getViewDataBinding().viewLine.setVisibility(View.VISIBLE);
            getViewDataBinding().view3.setVisibility(View.VISIBLE);

            getViewDataBinding().llIndicator.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_white));
            getViewDataBinding().view1.setVisibility(View.GONE);
            getViewDataBinding().view2.setVisibility(View.GONE);
        }
    }

    private void requestCouponList() {
        // Needs at least one SKU row. Every row in the list is sent, not only the selected one,
        // with a seller id fixed at "0".
        if (mGoodsDetailsSkuInfoBean == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList() == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList().size() < 1) return;

        List<ItemShowInfoListBean> itemShowInfoBeans = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
        TreeMap<String, Object> params = new TreeMap<>();
        List<JsonObject> infoDTOList1 = new ArrayList<>();
        for (int i = 0; i < itemShowInfoBeans.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            ItemShowInfoListBean itemShowInfoBean = itemShowInfoBeans.get(i);
            jsonObject.addProperty("itemId", itemShowInfoBean.getItemId());
            jsonObject.addProperty("sellerId", "0");/*默认传一个为0*/
            jsonObject.addProperty("skuCode", itemShowInfoBean.getSkuCode());
            jsonObject.addProperty("skuId", itemShowInfoBean.getSkuId());
            infoDTOList1.add(jsonObject);
        }
        params.put("skuList", infoDTOList1);
        // The spinner is shown only while the dialog is closed, and it hides itself after 1 s
        // whether or not the response has arrived.
        if (!mCouponDialog.isShowing()){
            showLoading();
            getViewDataBinding().rlServerLayout.postDelayed(new Runnable() {
                @Override public void run() {
                    hideLoading();
                }
            }, 1000);
        }
        getMVVMPresenter().requestCouponList(params);
    }

    @Override public void onCouponListSuccess(CouponListBean tempBean) {
        if (tempBean == null) return;

        // The dialog gets the full list, but the strip shows at most the first two coupons,
        // because the loop breaks after index 1.
        mCouponDialog.refreshList(tempBean.list);

        if (getViewDataBinding().itemCouponLl.getChildCount() > 0) {
            getViewDataBinding().itemCouponLl.removeAllViews();
        }
        if (tempBean.list != null && tempBean.list.size() > 0) {
            setCouponVisibility(true);
            for (int i = 0; i < tempBean.list.size(); i++) {
                CouponItemTextBinding couponItemTextBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.coupon_item_text, getViewDataBinding().itemCouponLl, false);
                CouponBean bean = tempBean.getList().get(i);
                // Each label is the threshold formatted with two decimals and passed through
                // removeTrim, followed by the coupon amount formatted by CouponUtils.
                String content = "满" + StringUtils.removeTrim(new DecimalFormat("0.00").format(bean.getThresholdAmount()))
                        + "减" + CouponUtils.INSTANCE.couponFormat("" + bean.getCouponAmount());
                couponItemTextBinding.couponName.setText(content);
                getViewDataBinding().itemCouponLl.addView(couponItemTextBinding.getRoot());
                if (i == 1) break;
            }
        } else {
            setCouponVisibility(false);
        }
    }

    @Override public void onReceiveCouponSuccess(CouponReceiveBean tempBean) {
        if (tempBean != null && tempBean.getReceiveResult()) {
            showToast("优惠券领取成功");
            requestCouponList();
        } else {
            showToast("优惠券领取失败");
        }
    }

    @Override public void onReceiveCouponFailed(String desc) {
        showToast(desc + "");
    }

    @Override public void onGoodsGuaranteeSuccess(PlatformAssure platformAssure) {
        // The list is also kept in the row's tag for the detail pop-up; with an empty list the row
        // stays hidden.
        List<PlatformAssureBean> list = platformAssure.getPlatformAssure();
        if (list != null && !list.isEmpty()) {
            getViewDataBinding().rlPlatformAssure.setTag(list);
            getViewDataBinding().rlPlatformAssure.setVisibility(View.VISIBLE);
            RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(this, getViewDataBinding().recyclerView);
            getViewDataBinding().recyclerView.setNestedScrollingEnabled(false);
            PlatformAssureAdapter searchAdapter = new PlatformAssureAdapter(list);
            getViewDataBinding().recyclerView.setAdapter(searchAdapter);
            // A finger lift on the horizontal list acts as a tap on the whole row. Returning false
            // keeps scrolling working.
            getViewDataBinding().recyclerView.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    getViewDataBinding().rlPlatformAssure.performClick();
                }
                return false;
            });
        }
    }

    @Override public void requestBuyerOrderAddressSuccess(OrderConfirmAddressBean tempBean, int requestType, String selectSkuNum) {
        if (tempBean != null) {
            provinceId = tempBean.getProvinceId();
            cityId = tempBean.getCityId();
            provinceName = tempBean.getProvince();
            cityName = tempBean.getCity();
            // After the address arrives, fees are fetched with the original request type and the
            // combination list is queried; that query goes ahead only for request type 0.
            getFeeMap(selectSkuNum, requestType);
            queryCombinationSkuPageList(requestType, 1, 1, 0);//查询进货价
        }
    }

    private void getDefaultFreight() {
        // Without a delivery city, the address is fetched first with request type 0 and quantity
        // 1, and the address callback then runs the two calls in the else branch.
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
            getMVVMPresenter().requestBuyerOrderAddress(new TreeMap<>(), 0, "1");
        } else {
            getFeeMap("1", 0);
            queryCombinationSkuPageList(0, 1, 1, 2);//查询底部进货价
        }
    }

    /**
     * 按当前收货地址查询每个 SKU 的运费和税费
     */
    private void getFeeMap(String quantity, int requestType) {
        // Fees are skipped in combined mode, before an address is known, and before base info
        // arrives.
        if (!TextUtils.isEmpty(combinedMiningId)) return;
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) return;
        if (mGoodsDetailsBaseInfoBean == null) return;

        try {
            TreeMap<String, Object> params = new TreeMap<>();
            List<TreeMap<String, Object>> mapList = new ArrayList<>();
            List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();

            String categoryId = "";
            String brandId = mGoodsDetailsBaseInfoBean.getBrandId();
            GoodsDetailsQueryItemCategoryDTOBean queryItemCategoryDTOBean = mGoodsDetailsBaseInfoBean.getQueryItemCategoryDTO();
            if (queryItemCategoryDTOBean != null) {
                categoryId = queryItemCategoryDTOBean.getCategoryId();
            }

            // One fee entry per SKU row. The first tier list of each row is sent as the price.
            for (ItemShowInfoListBean itemShowInfoBean : itemShowInfoList) {
                TreeMap<String, Object> param = new TreeMap<>();
                String skuId = itemShowInfoBean.getSkuId();
                String templateId = itemShowInfoBean.getTemplateId();
                String grossWeight = itemShowInfoBean.getGrossWeight();
                String goodsId = itemShowInfoBean.getGoodsId();
                String internationalCode = itemShowInfoBean.getInternationalCode();
                String skuTaxRate = itemShowInfoBean.getSkuTaxRate();
                String warehouseCode = itemShowInfoBean.getWarehouseCode();
                String freightTemplateType = itemShowInfoBean.getFreightTemplateType();
                String batchType = itemShowInfoBean.getBatchType();
                String skuCode = itemShowInfoBean.getSkuCode();
                List<SkuPriceBean> skuPriceBean = itemShowInfoBean.getSkuPrice();
                SkuPriceBean skuPriceBean1 = skuPriceBean.get(0);
                List<WholesalePriceBean> wholesalePriceBeans = skuPriceBean1.getWholesalePrice();

                // An empty quantity falls back to the first row's minimum tier size. The fallback
                // is assigned to the parameter, so every later row reuses that value.
                if (TextUtils.isEmpty(quantity)) {
                    quantity = skuPriceBean1.getWholesalePrice().get(0).getMinSize();
                }

                param.put("buyNum", quantity);
                param.put("cityId", cityId);
                param.put("provinceId", provinceId);
                param.put("freightTempId", templateId);
                param.put("skuId", skuId);
                param.put("weight", grossWeight);
                param.put("price", wholesalePriceBeans);
                param.put("taxRat", skuTaxRate);
                param.put("goodsId", goodsId);
                param.put("warehouseCode", warehouseCode);
                param.put("freightTemplateType", freightTemplateType);
                param.put("batchType", batchType);
                param.put("skuCode", skuCode);
                param.put("internationalCode", internationalCode);
                param.put("categoryId", categoryId);/*类目id*/
                param.put("brandId", brandId);//品牌id
                mapList.add(param);
            }

            params.put("infoDTOList", mapList);
            // Any exception while building the entries, such as a row without price tiers, is
            // caught, and no request is sent.
            getMVVMPresenter().viewFeeMap(params, requestType);
        } catch (Exception e) {
        }
    }

    /**查询进货价*/
    private void queryCombinationSkuPageList(int requestType, int current, int quantity, int callbackType) {
        // Only request type 0 goes ahead, so the address refresh started by a quantity change
        // (type 3) does not reload the combination list.
        if (requestType != 0) return;
        String s = mItemShowInfoBean.getSkuId();
        String itemId = mItemShowInfoBean.getItemId();

        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("skuId", s);
        paramsMap.put("itemId", itemId);
        paramsMap.put("cityId", cityId);
        paramsMap.put("provinceId", provinceId);
        paramsMap.put("provinceName", provinceName);
        paramsMap.put("cityName", cityName);
        // size 1 means one combination per page; current chooses which combination, which is how
        // the switch button cycles through them.
        paramsMap.put("size", 1);
        paramsMap.put("current", current);
        paramsMap.put("quantity", quantity);

        getMVVMPresenter().queryCombinationSkuPageList(paramsMap, callbackType);
    }

    @Override public void viewFeeMapSuccess(InfoDTOListBean tempBean, int requestType) {
        if (tempBean == null) return;

        List<InfoDTOBean> list = tempBean.getInfoDTOList();

        if (list == null || list.isEmpty()) return;

        List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();

        for (InfoDTOBean bean : list) {
            String skuId = bean.getSkuId();
            List<FeeItemListBean> feeItemList = bean.getFeeItemList();
            if (feeItemList == null || feeItemList.isEmpty()) continue;

            // Type 0 puts the freight for the selected row into the service line: "0" gives the
            // free-shipping text and "12" gives the freight of 12 yuan. Only a freight entry whose
            // sup flag parses as true counts.
            if (requestType == 0) {//显示运费信息
                if (TextUtils.equals(mItemShowInfoBean.getSkuId(), skuId)) {
                    getViewDataBinding().serverFreight.setText("");
                    for (FeeItemListBean feeItemListBean1 : feeItemList) {
                        String type = feeItemListBean1.getType();
                        String sup = feeItemListBean1.getSup();
                        if ("freightFee".equals(type) && !TextUtils.isEmpty(sup) && Boolean.parseBoolean(sup)) {
                            String val = feeItemListBean1.getVal();
                            if (TextUtils.isEmpty(val)) {
                                getViewDataBinding().serverFreight.setText("");
                                break;
                            }

                            int i = CompuUtils.compareTo(val, "0");
                            getViewDataBinding().serverFreight.setText(i > 0 ? "，运费" + StringUtils.removeTrim(val) + "元" : "，免运费");
                            break;
                        }
                    }
                }
            } else {//显示运费、关税信息
                // Other types store the freight and tax values on the matching rows, and the open
                // pop-up then redraws from them.
                for (int i = 0; i < itemShowInfoList.size(); i++) {
                    ItemShowInfoListBean itemShowInfoListBean = itemShowInfoList.get(i);
                    if (TextUtils.equals(skuId, itemShowInfoListBean.getSkuId())) {
                        for (int j = 0; j < feeItemList.size(); j++) {
                            FeeItemListBean feeItemListBean1 = feeItemList.get(j);
                            String type1 = feeItemListBean1.getType();
                            String sup1 = feeItemListBean1.getSup();
                            if ("freightFee".equals(type1) && !TextUtils.isEmpty(sup1) && Boolean.parseBoolean(sup1)) {
                                itemShowInfoListBean.setFreight(feeItemListBean1.getVal());
                            }
                            if ("taxFee".equals(type1)) {
                                itemShowInfoListBean.setTaxFee(feeItemListBean1.getVal());
                            }
                        }
                        break;
                    }
                }
            }
        }
        if (requestType != 0) {
            if (mShoppingCartSpecificationPopupView.isShow()) {
                mShoppingCartSpecificationPopupView.refreshUI(requestType);
            }
        }
    }

    @Override public void viewFeeMapError(Object o, String desc) {
        // On error the pop-up is redrawn as type 3, so it can leave its waiting state.
        if (mShoppingCartSpecificationPopupView.isShow()) {
            mShoppingCartSpecificationPopupView.refreshUI(3);
        }
    }

    private void oneClickOnTheShelf() {
        // Starts a chain: queryShopOpen, then lkbLogin, then skuId2SpuId state 2, then
        // showGroundPop and goodsOperate, and finally skuId2SpuId state 3 opens the share screen.
        if (mItemShowInfoBean == null) return;
        queryShopOpen();
    }

    private void queryShopOpen() {
        showLoading();
        String userId = UserInfoUtils.getUserId();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("xyUserId", userId);
        getMVVMPresenter().queryShopOpen(params);

    }

    private void skuId2SpuId(int type, BottomGroundGoodsPop bottomGroundGoodsPop, BottomGroundGoodsListPricePop listPricePop) {
        // state picks the reaction in skuId2SpuIdSuccess (1 button visibility, 2 shelf pop-up, 3
        // share), and the pop-ups passed in are returned there to be dismissed.
        String skuId = mItemShowInfoBean.getSkuId();
        String userId = UserInfoUtils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            showToast("用户id获取异常,请您退出重新登录再试");
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("outerSkuId", skuId);
        params.put("xyUserId", userId);
        getMVVMPresenter().skuId2SpuId(params, type, bottomGroundGoodsPop, listPricePop);
    }

    /**调用lkb登录*/
    private void lkbLogin() {
        // Non-empty common headers mean lkbLogin already succeeded in this process, so the login
        // is skipped. Without a phone number the user is asked to set one first.
        HashMap<String, Object> headers = RequestModuleEnv.INSTANCE.getCommonHeaders();
        //公共请求头不为空说明已经登录过,直接进行一键上架
        if (headers == null || headers.isEmpty()) {
            String phone = UserInfoUtils.getUserPhone();
            if (TextUtils.isEmpty(phone)) {
                hideLoading();
                BusinessUtils.showSetPhonePop(mActivity);
                return;
            }
            String userId = UserInfoUtils.getUserId();
            getMVVMPresenter().lkbLogin(userId);
        } else {
            skuId2SpuId(2, null, null);
        }
    }


    private void showGroundPop(MiniGoodsSpuIdVo tempBean) {
        if (tempBean == null) {
            return;
        }
        String goodsName = mGoodsDetailsSkuInfoBean.getTitle();
        String spuId = tempBean.getSpuId();
        int source = 1;
        Boolean shelf = tempBean.getShelf();
        // Goods already on the shelf send source 2 with each operation, and new goods send 1.
        if (shelf != null && shelf) {
            source = 2;
        }
        int finalSource = source;
        List<MiniGoodsWholePrice> wholePrice = tempBean.getWholePrice();
        // Two or more wholesale tiers use the per-tier pricing pop-up; otherwise a single-price
        // pop-up is used.
        if (wholePrice != null && wholePrice.size() >= 2) {
            BottomGroundGoodsListPricePop groundGoodsPop = new BottomGroundGoodsListPricePop(mActivity, mItemShowInfoBean, wholePrice, mSpuId, mCSpuId, goodsName);
            groundGoodsPop.setOnPopupWindowListener(new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    Map priceAutoHandleMap = new HashMap();
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("source", finalSource);
                    switch (type) {
                        // Types "1" and "5" publish with operateType 3. The top-level price
                        // settings come from the first tier, and a per-tier list keyed by spu id
                        // carries each tier's start number and value.
                        case "1":
                        case "5":
                            showLoading();
                            List spuIdList = new ArrayList();
                            spuIdList.add(spuId);
                            map.put("spuIds", spuIdList);
                            map.put("operateType", 3);

                            List<YlEarnPriceCalForSetResultDTO> item = (List<YlEarnPriceCalForSetResultDTO>) object;
                            YlEarnPriceCalForSetResultDTO calForSetResultBean = item.get(0);
                            int beautifulPriceOperate = calForSetResultBean.getBeautifulPriceOperate();
                            int changeType = calForSetResultBean.getChangeType();
                            int handleType = calForSetResultBean.getHandleType();
                            // handleType 1 uses the percent value and any other handle type uses
                            // the fixed value.
                            Float number = Float.valueOf(handleType == 1 ? calForSetResultBean.getPercentValue() : calForSetResultBean.getEdValue());
                            priceAutoHandleMap.put("number", number);
                            if ("5".equals(type)) {//设置固定分销佣金
                                priceAutoHandleMap.put("handleType", 3);
                                priceAutoHandleMap.put("changeType", 2);
                                priceAutoHandleMap.put("fixDistributionCommissionAddType", 1);
                                boolean hasFixDistributionPrice = calForSetResultBean.isHasFixDistributionPrice();
                                String fixDistributionCommissionAddValue = calForSetResultBean.getFixDistributionCommissionAddValue();
                                if (hasFixDistributionPrice && !TextUtils.isEmpty(fixDistributionCommissionAddValue)) {
                                    priceAutoHandleMap.put("hasFixDistributionPrice", true);
                                    priceAutoHandleMap.put("fixDistributionCommissionAddValue", fixDistributionCommissionAddValue);
                                }
                            } else {
                                priceAutoHandleMap.put("changeType", changeType);
                                priceAutoHandleMap.put("handleType", handleType);
                                priceAutoHandleMap.put("beautifulPrice", beautifulPriceOperate);
                            }

                            map.put("priceAutoHandle", priceAutoHandleMap);

                            Map<String, List> priceAutoHandleMaps = new HashMap();
                            List list = new ArrayList();
                            for (YlEarnPriceCalForSetResultDTO bean : item) {
                                Map itemMap = new HashMap();
                                int handleType1 = bean.getHandleType();
                                itemMap.put("startNum", bean.getMinSize());
                                itemMap.put("number", Float.valueOf(handleType1 == 1 ? bean.getPercentValue() : bean.getEdValue()));
                                if ("5".equals(type)) {//设置固定分销佣金
                                    itemMap.put("handleType", 3);
                                    itemMap.put("changeType", 2);
                                    itemMap.put("fixDistributionCommissionAddType", 1);
                                    // the flag and value are taken from the first tier
                                    boolean hasFixDistributionPrice = calForSetResultBean.isHasFixDistributionPrice();
                                    String fixDistributionCommissionAddValue = calForSetResultBean.getFixDistributionCommissionAddValue();
                                    if (hasFixDistributionPrice && !TextUtils.isEmpty(fixDistributionCommissionAddValue)) {
                                        itemMap.put("hasFixDistributionPrice", true);
                                        itemMap.put("fixDistributionCommissionAddValue", Float.valueOf(fixDistributionCommissionAddValue));
                                    }
                                }
                                list.add(itemMap);
                            }
                            priceAutoHandleMaps.put(spuId, list);
                            map.put("priceAutoHandleMap", priceAutoHandleMaps);
                            getMVVMPresenter().goodsOperate(map, spuId, null, groundGoodsPop, finalSource);
                            break;
                        // Types "2" to "4" preview one tier through earnPriceCalForSet with mode
                        // 2; the pop-up receives the result at the tier index that getIndex
                        // supplies.
                        case "2":
                        case "3":
                        case "4":
                            map.put("spuId", spuId);
                            YlEarnPriceCalForSetResultDTO calForSetResultBean1 = (YlEarnPriceCalForSetResultDTO) object;
                            String minSize = calForSetResultBean1.getMinSize();
                            int beautifulPriceOperate1 = calForSetResultBean1.getBeautifulPriceOperate();
                            int changeType1 = calForSetResultBean1.getChangeType();
                            int handleType1 = calForSetResultBean1.getHandleType();
                            int newSalePrice = calForSetResultBean1.getIndex();
                            String earnPrice = handleType1 == 1 ? calForSetResultBean1.getPercentValue() : calForSetResultBean1.getEdValue();
                            boolean isClear = false;
                            // Type "4" with no value clears that tier's preview locally and sends
                            // no request.
                            if ("4".equals(type) && TextUtils.isEmpty(earnPrice)) {
                                calForSetResultBean1.setNewSalePrice("");
                                calForSetResultBean1.setEarnPrice("");
                                calForSetResultBean1.setTaxDiffPrice("");
                                groundGoodsPop.updateYunLuAfterTaxPriceBeanItem(calForSetResultBean1, newSalePrice, earnPrice, false, false);
                                return;
                            } else {
                                // For other types an empty value is sent as "0", with isClear set
                                // so the pop-up knows the entry was blank.
                                if (TextUtils.isEmpty(earnPrice)) {
                                    isClear = true;
                                    earnPrice = "0";
                                }
                            }
                            if ("4".equals(type)) {
                                priceAutoHandleMap.put("handleType", 3);
                                priceAutoHandleMap.put("changeType", 2);
                                priceAutoHandleMap.put("fixDistributionCommissionAddType", 1);
                                boolean hasFixDistributionPrice = calForSetResultBean1.isHasFixDistributionPrice();
                                String fixDistributionCommissionAddValue = calForSetResultBean1.getFixDistributionCommissionAddValue();
                                if (hasFixDistributionPrice && !TextUtils.isEmpty(fixDistributionCommissionAddValue)) {
                                    priceAutoHandleMap.put("hasFixDistributionPrice", true);
                                    priceAutoHandleMap.put("fixDistributionCommissionAddValue", fixDistributionCommissionAddValue);
                                }
                            } else {
                                priceAutoHandleMap.put("changeType", changeType1);
                                priceAutoHandleMap.put("handleType", handleType1);
                                priceAutoHandleMap.put("beautifulPrice", beautifulPriceOperate1);
                            }
                            priceAutoHandleMap.put("number", earnPrice);
                            priceAutoHandleMap.put("startNum", minSize);
                            map.put("priceAutoHandle", priceAutoHandleMap);
                            boolean isClear1 = isClear;
                            // isBatch is false only for type "3".
                            getMVVMPresenter().earnPriceCalForSet(map, 2, null, groundGoodsPop, newSalePrice, earnPrice, !"3".equals(type), isClear1);
                            break;
                        default:
                            break;
                    }
                }
            });
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .dismissOnTouchOutside(true)
                    .atView(getViewDataBinding().view)
                    .asCustom(groundGoodsPop).show();
        } else {
            BottomGroundGoodsPop groundGoodsPop = new BottomGroundGoodsPop(mActivity, mItemShowInfoBean, mSpuId, mCSpuId, goodsName);
            groundGoodsPop.setOnPopupWindowListener(new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    TreeMap<String, Object> map1 = new TreeMap<>();
                    map1.put("source", finalSource);
                    switch (type) {
                        case "1":
                        case "4":
                            showLoading();
                            List spuIdList = new ArrayList();
                            spuIdList.add(spuId);
                            map1.put("spuIds", spuIdList);
                            map1.put("operateType", 3);
                            // Types "1" and "4" publish. The number moves from the pop-up's map
                            // into the per-spu list, and the rest of the map becomes the price
                            // setting.
                            String number = (String) map.get("number");
                            Map map3 = new HashMap();
                            List list = new ArrayList();
                            Map map2 = new HashMap();
                            map2.put("number", number);
                            list.add(map2);
                            map3.put(spuId, list);
                            map1.put("priceAutoHandleMap", map3);

                            map.remove("number");
                            map1.put("priceAutoHandle", map);
                            getMVVMPresenter().goodsOperate(map1, spuId, groundGoodsPop, null, finalSource);
                            break;
                        case "2":
                            map1.put("spuId", spuId);
                            // Type "2" previews without the fixed commission fields; type "3"
                            // sends the map unchanged.
                            map.remove("fixDistributionCommissionAddValue");
                            map.remove("fixDistributionCommissionAddType");
                            map.remove("hasFixDistributionPrice");
                            map1.put("priceAutoHandle", map);
                            getMVVMPresenter().earnPriceCalForSet(map1, 1, groundGoodsPop, null, -1, null, false, false);
                            break;
                        case "3":
                            map1.put("spuId", spuId);
                            map1.put("priceAutoHandle", map);
                            getMVVMPresenter().earnPriceCalForSet(map1, 1, groundGoodsPop, null, -1, null, false, false);
                            break;
                        default:
                            break;
                    }
                }
            });
            new XPopup.Builder(mActivity).isDestroyOnDismiss(true).isViewMode(false).enableDrag(false).autoOpenSoftInput(false).autoFocusEditText(false).dismissOnTouchOutside(true)
                    .atView(getViewDataBinding().view)
                    .asCustom(groundGoodsPop).show();
        }
    }


    @Override
    public void queryShopOpenSuccess(Boolean tempBean) {
        // A null or false answer means there is no shop yet, so the user must confirm creating one
        // before lkbLogin runs; an open shop goes straight to login.
        if (tempBean == null || !tempBean) {
            hideLoading();
            BusinessUtils.baseConfirmPopupView(mActivity, "创建云麓好店", "将自动创建云麓好店，并将该货品上架到店铺内，进行分享", "取消", "确认", new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    switch (type) {
                        case "confirm":
                            lkbLogin();
                            break;
                    }
                }
            });
        } else {
            lkbLogin();
        }
    }

    @Override
    public void queryShopOpenError(Object code, String mesg) {
        hideLoading();
        showToast(mesg);
    }


    @Override
    public void onMessageCountSucceed(MessageCenterBean bean) {
        if (bean != null) {
            String count = bean.getCount();
            // The count must be an integer string. Example: 0 hides the badge, 42 shows "42" and
            // 120 shows "99+".
            int countI = Integer.parseInt(count);
            getViewDataBinding().tvMsgNum.setVisibility(countI > 0 ? View.VISIBLE : View.GONE);
            if (countI <= 0 || countI > 99) {
                count = "99+";
            }
            getViewDataBinding().tvMsgNum.setText(count);
        }
    }

    @Override
    public void onGetMiniQrCodeUrl(String url) {
        // The QR URL is passed along unchanged so onGetAppShortUrl can hand it to the share
        // pop-up.
        String goodsName = getGoodsName();
        TreeMap<String, Object> map = new TreeMap<>();
        String userId = UserInfoUtils.getUserId();
        String path = "pages/goods/detail/index" + "?spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&uid=" + userId;
        map.put("pageTitle", goodsName);
        map.put("pageUrl", path);
        getMVVMPresenter().getAppShortUrl(map, url);
    }

    @Override
    public void onGetMiniQrCodeUrlError(Object o, String mesg) {
        showToast(mesg);
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
    }

    @Override
    public void onGetAppShortUrl(ShortLinkResRpcDTO bean, String qrImgUrl) {
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
        String link = bean.getLink();
        String coverUrl = mShoppingCartSpecificationPopupView.getMainImage();
        String goodsName = getGoodsName();
        String shortGoodsName = goodsName;
        // Titles longer than 20 characters are cut to 20 plus an ellipsis in the price text.
        if (goodsName.length() > 20) {
            shortGoodsName = goodsName.substring(0, 20) + "...";
        }
        String priceDesc = "";
        String originalPrice = "";
        String salePrice = "";
        String minPrice = "";
        String maxPrice = "";
        // The shared price follows the visible block: the range, then the promotion price with the
        // row's original price, then the tiered price. In that last case the struck-through text
        // loses its first character, the currency sign added when it was set.
        if (getViewDataBinding().llMinMax.getVisibility() == View.VISIBLE) {
            minPrice = getViewDataBinding().tvMin.getText().toString();
            maxPrice = getViewDataBinding().tvMax.getText().toString();
            priceDesc = shortGoodsName + " ¥" + minPrice + "~" + maxPrice;
        } else if (hasPromotion()) {
            salePrice = getViewDataBinding().tvKillPrice.getText().toString();
            originalPrice = mItemShowInfoBean.getOriginalPrice();
            priceDesc = shortGoodsName + " " + salePrice;
        } else {
            salePrice = getViewDataBinding().tvLowestPrice.getText().toString();
            priceDesc = shortGoodsName + " " + salePrice;
            if (getViewDataBinding().tvLabelOriginalPrice.getVisibility() == View.VISIBLE) {
                originalPrice = getViewDataBinding().tvLabelOriginalPrice.getText().toString();
                originalPrice = originalPrice.substring(1);
            }
        }

        String userId = UserInfoUtils.getUserId();
        String minPath = "pages/goods/detail/index" + "?spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&uid=" + userId;
        // The three analytics maps differ only in share_way, one for each share target the pop-up
        // offers.
        Map<String, Object> wxFriendsShare = new HashMap<>();
        wxFriendsShare.put("spm", "4.b.5");
        Map<String, Object> params = new HashMap<>();
        params.put("title", "商品详情页点击分享");
        params.put("spu_id", mSpuId);
        params.put("spu_name", goodsName);
        params.put("sku_id", mItemShowInfoBean.getSkuId());
        params.put("cspu_id", mCSpuId);
        params.put("share_way", "Friends");
        wxFriendsShare.put("params", params);

        Map<String, Object> wxMomentShare = new HashMap<>();
        wxMomentShare.put("spm", "4.b.5");
        params = new HashMap<>();
        params.put("title", "商品详情页点击分享");
        params.put("spu_id", mSpuId);
        params.put("spu_name", goodsName);
        params.put("sku_id", mItemShowInfoBean.getSkuId());
        params.put("cspu_id", mCSpuId);
        params.put("share_way", "WechatMoments");
        wxMomentShare.put("params", params);

        Map<String, Object> copyShare = new HashMap<>();
        copyShare.put("spm", "4.b.5");
        params = new HashMap<>();
        params.put("title", "商品详情页点击分享");
        params.put("spu_id", mSpuId);
        params.put("spu_name", goodsName);
        params.put("sku_id", mItemShowInfoBean.getSkuId());
        params.put("cspu_id", mCSpuId);
        params.put("share_way", "CopyLink");
        copyShare.put("params", params);


        BottomWxSharePop pop = new BottomWxSharePop(mActivity, goodsName, priceDesc,
                minPath, link, qrImgUrl, coverUrl, coverUrl, minPrice, maxPrice, originalPrice, salePrice, 3,
                wxFriendsShare, wxMomentShare, copyShare);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .popupType(PopupType.Bottom)
                .asCustom(pop)
                .show();
    }

    @Override
    public void onGetAppShortUrlError(Object o, String mesg) {
        showToast(mesg);
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
    }

    @Override
    public void queryGoodsSkuListByCspuIdListSuccess(List<Map> list, String type) {
        // Passes the SKU list and the purchase type on to the batch-purchase pop-up.
        hideLoading();
        applyForBatchPurchase(list, type);
    }

    @Override
    public void queryGoodsSkuListByCspuIdListError(Object o, String mesg) {
        hideLoading();
        showToast(mesg);
    }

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
            viewBlank.setVisibility(null == configResVO || !configResVO.isShowRemmandGoods() ? View.VISIBLE : View.GONE);

            ViewPager topicViewPager = getViewDataBinding().recommendLayout.topicViewPager;
            MagicIndicator topicIndicator = getViewDataBinding().recommendLayout.topicIndicator;

            // Six goods per page. Example: 14 goods give 2 full pages and a third page of 2.
            int size = list.size();
            int pageNum = size / 6;
            if (size % 6 > 0) {
                pageNum = pageNum + 1;
            }
            final int finalPageNum = pageNum;
            ArrayList<RecyclerView> viewList = new ArrayList<>();

            for (int i = 0; i < pageNum; i++) {
                RecyclerView recyclerView = new RecyclerView(getApplicationContext());
                GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                int first = i * 6;
                int last = (i + 1) * 6;
                if (last > size) {
                    last = size;
                }
                ArrayList<GoodsListBean> itemList = new ArrayList<>(list.subList(first, last));
                GoodsDetailsRecommendAdapter goodsAdapter = new GoodsDetailsRecommendAdapter(getApplicationContext(), itemList);
                recyclerView.setAdapter(goodsAdapter);
                viewList.add(recyclerView);
            }
            GoodsDetailsRecommendPagerAdapter pagerAdapter = new GoodsDetailsRecommendPagerAdapter(viewList, topicViewPager);
            topicViewPager.setAdapter(pagerAdapter);
            // Keeps every page in memory, so swiping between pages never rebuilds a grid.
            topicViewPager.setOffscreenPageLimit(pageNum - 1);
            // The indicator and the auto-scroll ticker start only when there is more than one
            // page. The line width is 60 dp divided by the page count in integer math: 3 pages
            // give 20 dp.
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

                handler = new Handler();
                // The first page turn comes after 6 s; onPause removes it and onResume posts it
                // again.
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
        // No record or no items hides the whole combination section.
        if (goodsListBeans == null || goodsListBeans.isEmpty()) {
            //无组合推荐
            getViewDataBinding().rlCombination.setVisibility(View.GONE);
            return;
        }
        GoodsListBean bean = goodsListBeans.get(0);
        List<SingleSkuBean> singleSkuList = bean.getSingleSkuList();
        if (singleSkuList == null || singleSkuList.isEmpty()) {
            //无组合推荐
            getViewDataBinding().rlCombination.setVisibility(View.GONE);
            return;
        }
        getViewDataBinding().rlCombination.setVisibility(View.VISIBLE);
        getViewDataBinding().rvCombinationGoods.setTag(tempBean);
        //组合商品
        int pages = tempBean.getPages();
        getViewDataBinding().tvSwitchOther.setTag(tempBean);
        // The switch button shows only when there are at least two combinations to cycle through.
        getViewDataBinding().tvSwitchOther.setVisibility(pages >= 2 ? View.VISIBLE : View.GONE);
        // Every request type except 1 updates the summary price, the saving and the bottom list;
        // item type 2 adds separators between items.
        if (requestType != 1) {
            //商品列表
            String discountAmount = bean.getDiscountAmount();
            String price = bean.getPrice();
            getViewDataBinding().tvCombinationTotalMoney.setText("¥" + price);
            getViewDataBinding().tvSaveMoney.setText("立省：¥" + discountAmount);

            ArrayList<MultiItemEntity> itemEntities = getCombinationSkuPageList(singleSkuList, 2);
            if (requestType == 0 || getViewDataBinding().rvCombinationGoods.getAdapter() == null) {
                // requestType 0, or the first response with records, builds the adapter. Any
                // other value other than 1 reuses the existing adapter.
                RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(mActivity, getViewDataBinding().rvCombinationGoods);
                CombinationGoodsAdapter adapter = new CombinationGoodsAdapter(itemEntities);
                getViewDataBinding().rvCombinationGoods.setAdapter(adapter);
            } else {
                ((CombinationGoodsAdapter) getViewDataBinding().rvCombinationGoods.getAdapter()).setList(itemEntities);
            }
        }

        // Type 1 updates only the pop-up, with items of type 1. It expects the pop-up to exist, as
        // it does when the quantity-change handler sends this request.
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
        // Copies each item with the given view type. For type 2 a separator entry of type 3 goes
        // between neighbours: 3 items give 5 entries.
        ArrayList<MultiItemEntity> result = new ArrayList<>();
        int size = singleSkuList.size();
        for (int i = 0; i < size; i++) {
            SingleSkuBean bean = singleSkuList.get(i);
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
        // Closes the pop-up after a successful submission, if it is still open.
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            forBatchPurchasePopupView.dismiss();
        }
    }

    @Override
    public void demandInventoryApplyError(Object code, String msg) {
        hideLoading();
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            // Errors are shown inside the pop-up, so the user can correct the entry without
            // reopening it.
            forBatchPurchasePopupView.updateTipMsg(msg);
        }
    }

    @Override
    public void checkExpectPriceSuccess(String consultPrice, String userExpectPrice) {
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            // An expected price below 15% of the reference price shows a warning. Example:
            // reference 200 gives 30, so 25 warns and 30 clears the message.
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
        // Sets the common headers, which lkbLogin checks on later calls, then continues the shelf
        // chain with state 2.
        String accessToken = tempBean.getAccessToken();
        // 请求头参数
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("source", "Android");
        headMap.put("version", Utils.getVersionName());
        headMap.put("fromYl", "1");
        headMap.put("ylApp", "1");
        headMap.put("accessToken", accessToken);

        // Non-release builds may add a route header read from preferences.
        if (!UrlFormatUtil.isRelease()) {
            //非正式包占位1，填写app的route占位
            String route = SpUtils.getInstance(AppUtils.getInstance()).getString("TEST_ROUTE");
            if (!TextUtils.isEmpty(route)) {
                headMap.put("route", route);
            }
        }
        RequestModuleEnv.INSTANCE.setCommonHeader(headMap);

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
        // Skips the update once the activity is finishing or destroyed, because the response can
        // arrive after the page has closed.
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
            // The share-to-shop button needs a cached verification, a returned spu id and plain
            // mode.
            int visible = isVerified && !TextUtils.isEmpty(spuId) && TextUtils.isEmpty(combinedMiningId) ? View.VISIBLE : View.GONE;
            getViewDataBinding().customShare.setVisibility(visible);
        } else if (state == 2) {
            //显示商品上下架弹窗
            showGroundPop(tempBean);
        } else if (state == 3) {
            // Already-shelved goods share as type 2 and others as 1; both pop-ups are dismissed
            // when present.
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
        // Type 1 results go to the single-price pop-up and others to the tier pop-up, each only
        // while it is showing; the index, number and flags go back unchanged.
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
        // After a publish, state 3 looks the spu up again and opens sharing.
        skuId2SpuId(3, groundGoodsPop, goodsListPricePop);
    }

    @Override
    public void goodsOperateError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on event bus delivery, which onReceiveEventMain needs.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the two ids are saved; initView reads them back when savedInstanceState is present.
        outState.putString("PARAM_SPU_ID", mSpuId);
        outState.putString("PARAM_C_SPU_ID", mCSpuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the carousel callbacks are released here, so neither keeps running
        // after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(mTicker);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The carousel pauses with the page; the handler is kept so onResume can post again.
        if (handler != null) {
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

        // A handler exists only after recommendations with more than one page, so single-page
        // carousels never restart.
        if (handler != null) {
            handler.postDelayed(mTicker, 1000 * 6);
        }
    }

}
