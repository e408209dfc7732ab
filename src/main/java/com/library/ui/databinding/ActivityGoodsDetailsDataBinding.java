/*
 * Gives typed references to the id'd views of the goods details layout, so callers do not need
 * findViewById. It also offers static factories that either inflate R.layout.activity_details or
 * wrap a view that already holds it. The abstract class only stores views. A subclass passes them,
 * already looked up, into the protected constructor, which fills each final field once. Every
 * inflate and bind overload ends in one of two ViewDataBinding helpers, inflateInternal or bind,
 * keyed by R.layout.activity_details. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.widget.GoodsDetailsStairPriceLayout;
import com.library.ui.widget.TagTextView;
import com.sobot.chat.widget.SobotWebview;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.library.ui.R;

/**
 * Binding for R.layout.activity_details, the goods details screen: its views by id and the
 * included layout_recommend; ActivityGoodsDetailsDataBindingImpl builds it.
 */
public abstract class ActivityGoodsDetailsDataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView back;

  /**
   * BGABanner comes from the cn.bingoogolapple library, not the platform. Anything beyond plain
   * View methods goes through that library's API.
   */
  @NonNull
  public final BGABanner bgaBanner;

  @NonNull
  public final AppCompatTextView btnAddShoppingCart;

  @NonNull
  public final AppCompatTextView btnBuyNow;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final AppCompatTextView chooseContent;

  @NonNull
  public final AppCompatImageView chooseMoreIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed ConstraintLayout, so layout params created in code for its children must be
   * ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final AppCompatTextView customServer;

  @NonNull
  public final AppCompatTextView customShare;

  @NonNull
  public final FrameLayout flMsgLayout;

  @NonNull
  public final LinearLayout goodsAttrContainer;

  @NonNull
  public final AppCompatTextView goodsBrand;

  @NonNull
  public final AppCompatImageView goodsBrandLogo;

  @NonNull
  public final AppCompatTextView goodsDetailsBtnAddCollection;

  /**
   * A project widget from com.library.ui.widget rather than a platform view, so its API is
   * whatever that class defines.
   */
  @NonNull
  public final GoodsDetailsStairPriceLayout goodsDetailsStairPriceLayout;

  @NonNull
  public final AppCompatTextView goodsHot;

  /**
   * Typed as the project's TagTextView rather than AppCompatTextView, unlike the other text fields
   * here.
   */
  @NonNull
  public final TagTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsService;

  @NonNull
  public final AppCompatImageView goodsTradeLogo;

  @NonNull
  public final AppCompatTextView itemChooseTitle;

  @NonNull
  public final LinearLayout itemCouponLl;

  @NonNull
  public final AppCompatImageView itemCouponMoreIv;

  @NonNull
  public final AppCompatTextView itemCouponTitle;

  @NonNull
  public final AppCompatTextView itemServerTitle;

  @NonNull
  public final AppCompatImageView ivAssure;

  @NonNull
  public final AppCompatImageView ivCombingStatus;

  @NonNull
  public final AppCompatImageView ivIntroduction;

  @NonNull
  public final AppCompatImageView ivLicenceMore;

  @NonNull
  public final AppCompatImageView ivLowestTip;

  @NonNull
  public final AppCompatImageView ivQiPao;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Declared as a plain ImageView, while the other image fields are AppCompatImageView, so only
   * ImageView methods are reachable through it.
   */
  @NonNull
  public final ImageView ivToTop;

  /**
   * Typed as a bare View, as are view, view1 to view3, viewLine and viewNoKill. Only View methods
   * such as visibility, background and layout params are reachable on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCombinedTime;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLowest;

  @NonNull
  public final LinearLayout llLowestTip;

  @NonNull
  public final LinearLayout llMinMax;

  @NonNull
  public final LinearLayout llNoInventory;

  @NonNull
  public final LinearLayout llSecondPrice;

  /**
   * Third-party indicator view from net.lucode.hackware.magicindicator; it is not an androidx or
   * platform widget.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView more;

  /**
   * Platform ProgressBar, so its mode, progress and range use the android.widget API.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a view. The included layout's views are reached as fields of this
   * object, and its root through recommendLayout.getRoot().
   */
  @NonNull
  public final LayoutRecommendBinding recommendLayout;

  /**
   * Typed as BaseRecyclerView from com.library.common, while rvCombinationGoods is a plain
   * androidx RecyclerView. Members specific to BaseRecyclerView exist only on this field.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChooseLayout;

  @NonNull
  public final RelativeLayout rlCombination;

  @NonNull
  public final RelativeLayout rlCombining;

  @NonNull
  public final RelativeLayout rlCombiningGoods;

  @NonNull
  public final RelativeLayout rlMagicIndicator;

  @NonNull
  public final RelativeLayout rlNotVerify;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RelativeLayout rlPercent;

  @NonNull
  public final RelativeLayout rlPlatformAssure;

  @NonNull
  public final RelativeLayout rlSecKill;

  @NonNull
  public final RelativeLayout rlSecond;

  /**
   * Typed ConstraintLayout, unlike the RelativeLayout fields around it, so its children take
   * ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout rlServerLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvCombinationGoods;

  /**
   * A NestedScrollView, which takes part in nested scrolling with cooperating parents, unlike a
   * plain ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView serverConfig;

  @NonNull
  public final AppCompatTextView serverContent;

  @NonNull
  public final AppCompatTextView serverFreight;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar. This is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAssureTitle;

  /**
   * A plain TextView, as are tvCombinationTotalMoney, tvSaveMoney, tvSellerShopName and
   * tvSwitchOther. The other text fields are AppCompatTextView, which is a TextView subclass, so
   * TextView APIs work on all of them.
   */
  @NonNull
  public final TextView tvCombinationBuy;

  @NonNull
  public final TextView tvCombinationTotalMoney;

  @NonNull
  public final AppCompatTextView tvCombinedIntro;

  @NonNull
  public final AppCompatTextView tvCombingGoods;

  @NonNull
  public final AppCompatTextView tvCombiningPrice;

  @NonNull
  public final AppCompatTextView tvCombiningStock;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayTitle;

  @NonNull
  public final AppCompatTextView tvDetailsTabTitle;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvFirstNum;

  @NonNull
  public final AppCompatTextView tvGoodsInventory;

  @NonNull
  public final AppCompatTextView tvGoodsNum;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvInTime;

  @NonNull
  public final AppCompatTextView tvKillPrice;

  @NonNull
  public final AppCompatTextView tvKillStock;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLabelOriginalPrice;

  @NonNull
  public final AppCompatTextView tvLineKillPrice;

  @NonNull
  public final AppCompatTextView tvLowestNum;

  @NonNull
  public final AppCompatTextView tvLowestPrice;

  @NonNull
  public final AppCompatTextView tvLowestPriceTip;

  @NonNull
  public final AppCompatTextView tvLowestStartNum;

  @NonNull
  public final AppCompatTextView tvLowestStartPrice;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvMinNum;

  @NonNull
  public final AppCompatTextView tvMinPrice;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvMsgNum;

  @NonNull
  public final AppCompatTextView tvNoInventory;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvSalesPeriod;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSecondNum;

  @NonNull
  public final AppCompatTextView tvSecondPrice;

  @NonNull
  public final TextView tvSellerShopName;

  @NonNull
  public final AppCompatTextView tvShopTitle;

  @NonNull
  public final TextView tvSwitchOther;

  @NonNull
  public final AppCompatTextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvSymbol2;

  @NonNull
  public final AppCompatTextView tvVerifiedPrice;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNoKill;

  /**
   * Typed as SobotWebview from com.sobot.chat.widget, so calls beyond View go through that class's
   * own API.
   */
  @NonNull
  public final SobotWebview webView;

  /**
   * Reached only through a subclass or this package, since the class is abstract and this
   * constructor protected. It forwards component, root and observed-field count to ViewDataBinding
   * and then copies each argument into its field. The parameters are positional, so the field
   * list, this signature and the subclass's call must keep the same order. Neighbours of the same
   * type, such as tvMax and tvMin, could be swapped without any compile error and end up pointing
   * at each other's views.
   */
  protected ActivityGoodsDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, AppCompatImageView back, BGABanner bgaBanner,
      AppCompatTextView btnAddShoppingCart, AppCompatTextView btnBuyNow,
      AppCompatTextView centerTitle, AppCompatTextView chooseContent,
      AppCompatImageView chooseMoreIv, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout coordinator, AppCompatTextView customServer, AppCompatTextView customShare,
      FrameLayout flMsgLayout, LinearLayout goodsAttrContainer, AppCompatTextView goodsBrand,
      AppCompatImageView goodsBrandLogo, AppCompatTextView goodsDetailsBtnAddCollection,
      GoodsDetailsStairPriceLayout goodsDetailsStairPriceLayout, AppCompatTextView goodsHot,
      TagTextView goodsName, AppCompatTextView goodsService, AppCompatImageView goodsTradeLogo,
      AppCompatTextView itemChooseTitle, LinearLayout itemCouponLl,
      AppCompatImageView itemCouponMoreIv, AppCompatTextView itemCouponTitle,
      AppCompatTextView itemServerTitle, AppCompatImageView ivAssure,
      AppCompatImageView ivCombingStatus, AppCompatImageView ivIntroduction,
      AppCompatImageView ivLicenceMore, AppCompatImageView ivLowestTip, AppCompatImageView ivQiPao,
      AppCompatImageView ivShare, ImageView ivToTop, View line, LinearLayout llBottom,
      LinearLayout llCombinedTime, LinearLayout llIndicator, LinearLayout llLabel,
      LinearLayout llLowest, LinearLayout llLowestTip, LinearLayout llMinMax,
      LinearLayout llNoInventory, LinearLayout llSecondPrice, MagicIndicator magicIndicator,
      AppCompatImageView more, ProgressBar progressBar, LayoutRecommendBinding recommendLayout,
      BaseRecyclerView recyclerView, RelativeLayout rlChooseLayout, RelativeLayout rlCombination,
      RelativeLayout rlCombining, RelativeLayout rlCombiningGoods, RelativeLayout rlMagicIndicator,
      RelativeLayout rlNotVerify, RelativeLayout rlOperation, RelativeLayout rlPercent,
      RelativeLayout rlPlatformAssure, RelativeLayout rlSecKill, RelativeLayout rlSecond,
      ConstraintLayout rlServerLayout, RelativeLayout rlTop, RecyclerView rvCombinationGoods,
      NestedScrollView scrollView, AppCompatTextView serverConfig, AppCompatTextView serverContent,
      AppCompatTextView serverFreight, Toolbar toolbar, AppCompatTextView tvAssureTitle,
      TextView tvCombinationBuy, TextView tvCombinationTotalMoney, AppCompatTextView tvCombinedIntro,
      AppCompatTextView tvCombingGoods, AppCompatTextView tvCombiningPrice,
      AppCompatTextView tvCombiningStock, AppCompatTextView tvDay, AppCompatTextView tvDayTitle,
      AppCompatTextView tvDetailsTabTitle, AppCompatTextView tvEndTime, AppCompatTextView tvFirstNum,
      AppCompatTextView tvGoodsInventory, AppCompatTextView tvGoodsNum, AppCompatTextView tvHour,
      AppCompatTextView tvInTime, AppCompatTextView tvKillPrice, AppCompatTextView tvKillStock,
      AppCompatTextView tvLabel, AppCompatTextView tvLabelOriginalPrice,
      AppCompatTextView tvLineKillPrice, AppCompatTextView tvLowestNum,
      AppCompatTextView tvLowestPrice, AppCompatTextView tvLowestPriceTip,
      AppCompatTextView tvLowestStartNum, AppCompatTextView tvLowestStartPrice,
      AppCompatTextView tvMax, AppCompatTextView tvMin, AppCompatTextView tvMinNum,
      AppCompatTextView tvMinPrice, AppCompatTextView tvMinute, AppCompatTextView tvMsgNum,
      AppCompatTextView tvNoInventory, AppCompatTextView tvOriginalPrice,
      AppCompatTextView tvProgress, AppCompatTextView tvSalesPeriod, TextView tvSaveMoney,
      AppCompatTextView tvSecond, AppCompatTextView tvSecondNum, AppCompatTextView tvSecondPrice,
      TextView tvSellerShopName, AppCompatTextView tvShopTitle, TextView tvSwitchOther,
      AppCompatTextView tvSymbol, AppCompatTextView tvSymbol2, AppCompatTextView tvVerifiedPrice,
      AppCompatTextView tvVerify, View view, View view1, View view2, View view3, View viewLine,
      View viewNoKill, SobotWebview webView) {
    // ViewDataBinding keeps the component and root and sizes its array of field listeners by
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.bgaBanner = bgaBanner;
    this.btnAddShoppingCart = btnAddShoppingCart;
    this.btnBuyNow = btnBuyNow;
    this.centerTitle = centerTitle;
    this.chooseContent = chooseContent;
    this.chooseMoreIv = chooseMoreIv;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.customServer = customServer;
    this.customShare = customShare;
    this.flMsgLayout = flMsgLayout;
    this.goodsAttrContainer = goodsAttrContainer;
    this.goodsBrand = goodsBrand;
    this.goodsBrandLogo = goodsBrandLogo;
    this.goodsDetailsBtnAddCollection = goodsDetailsBtnAddCollection;
    this.goodsDetailsStairPriceLayout = goodsDetailsStairPriceLayout;
    this.goodsHot = goodsHot;
    this.goodsName = goodsName;
    this.goodsService = goodsService;
    this.goodsTradeLogo = goodsTradeLogo;
    this.itemChooseTitle = itemChooseTitle;
    this.itemCouponLl = itemCouponLl;
    this.itemCouponMoreIv = itemCouponMoreIv;
    this.itemCouponTitle = itemCouponTitle;
    this.itemServerTitle = itemServerTitle;
    this.ivAssure = ivAssure;
    this.ivCombingStatus = ivCombingStatus;
    this.ivIntroduction = ivIntroduction;
    this.ivLicenceMore = ivLicenceMore;
    this.ivLowestTip = ivLowestTip;
    this.ivQiPao = ivQiPao;
    this.ivShare = ivShare;
    this.ivToTop = ivToTop;
    this.line = line;
    this.llBottom = llBottom;
    this.llCombinedTime = llCombinedTime;
    this.llIndicator = llIndicator;
    this.llLabel = llLabel;
    this.llLowest = llLowest;
    this.llLowestTip = llLowestTip;
    this.llMinMax = llMinMax;
    this.llNoInventory = llNoInventory;
    this.llSecondPrice = llSecondPrice;
    this.magicIndicator = magicIndicator;
    this.more = more;
    this.progressBar = progressBar;
    this.recommendLayout = recommendLayout;
    this.recyclerView = recyclerView;
    this.rlChooseLayout = rlChooseLayout;
    this.rlCombination = rlCombination;
    this.rlCombining = rlCombining;
    this.rlCombiningGoods = rlCombiningGoods;
    this.rlMagicIndicator = rlMagicIndicator;
    this.rlNotVerify = rlNotVerify;
    this.rlOperation = rlOperation;
    this.rlPercent = rlPercent;
    this.rlPlatformAssure = rlPlatformAssure;
    this.rlSecKill = rlSecKill;
    this.rlSecond = rlSecond;
    this.rlServerLayout = rlServerLayout;
    this.rlTop = rlTop;
    this.rvCombinationGoods = rvCombinationGoods;
    this.scrollView = scrollView;
    this.serverConfig = serverConfig;
    this.serverContent = serverContent;
    this.serverFreight = serverFreight;
    this.toolbar = toolbar;
    this.tvAssureTitle = tvAssureTitle;
    this.tvCombinationBuy = tvCombinationBuy;
    this.tvCombinationTotalMoney = tvCombinationTotalMoney;
    this.tvCombinedIntro = tvCombinedIntro;
    this.tvCombingGoods = tvCombingGoods;
    this.tvCombiningPrice = tvCombiningPrice;
    this.tvCombiningStock = tvCombiningStock;
    this.tvDay = tvDay;
    this.tvDayTitle = tvDayTitle;
    this.tvDetailsTabTitle = tvDetailsTabTitle;
    this.tvEndTime = tvEndTime;
    this.tvFirstNum = tvFirstNum;
    this.tvGoodsInventory = tvGoodsInventory;
    this.tvGoodsNum = tvGoodsNum;
    this.tvHour = tvHour;
    this.tvInTime = tvInTime;
    this.tvKillPrice = tvKillPrice;
    this.tvKillStock = tvKillStock;
    this.tvLabel = tvLabel;
    this.tvLabelOriginalPrice = tvLabelOriginalPrice;
    this.tvLineKillPrice = tvLineKillPrice;
    this.tvLowestNum = tvLowestNum;
    this.tvLowestPrice = tvLowestPrice;
    this.tvLowestPriceTip = tvLowestPriceTip;
    this.tvLowestStartNum = tvLowestStartNum;
    this.tvLowestStartPrice = tvLowestStartPrice;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMinNum = tvMinNum;
    this.tvMinPrice = tvMinPrice;
    this.tvMinute = tvMinute;
    this.tvMsgNum = tvMsgNum;
    this.tvNoInventory = tvNoInventory;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProgress = tvProgress;
    this.tvSalesPeriod = tvSalesPeriod;
    this.tvSaveMoney = tvSaveMoney;
    this.tvSecond = tvSecond;
    this.tvSecondNum = tvSecondNum;
    this.tvSecondPrice = tvSecondPrice;
    this.tvSellerShopName = tvSellerShopName;
    this.tvShopTitle = tvShopTitle;
    this.tvSwitchOther = tvSwitchOther;
    this.tvSymbol = tvSymbol;
    this.tvSymbol2 = tvSymbol2;
    this.tvVerifiedPrice = tvVerifiedPrice;
    this.tvVerify = tvVerify;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewLine = viewLine;
    this.viewNoKill = viewNoKill;
    this.webView = webView;
  }

  /**
   * As with LayoutInflater, root only supplies layout params unless attachToRoot is true, in which
   * case the inflated tree is also added to it. The default component from DataBindingUtil is null
   * unless the app has set one.
   */
  @NonNull
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding made for
    // its root. The type argument only fixes the static return type.
    return ViewDataBinding.<ActivityGoodsDetailsDataBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. This fits
   * Activity.setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityGoodsDetailsDataBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  /**
   * Wraps a view that already holds the inflated activity_details layout instead of inflating a
   * new one.
   */
  public static ActivityGoodsDetailsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper is keyed by the layout id and returns a ViewDataBinding, hence the cast to
    // this type.
    return (ActivityGoodsDetailsDataBinding)bind(component, view, R.layout.activity_details);
  }
}
