/*
 * Holds typed references to the named views and included sub-layouts of the activity_order_details
 * layout, so activity code reads them from final fields instead of looking them up by id. The
 * static inflate methods build the view tree from R.layout.activity_order_details through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a tree that already exists.
 * Every overload without a component argument fills in DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it is handed; ActivityOrderDetailsBindingImpl supplies them
 * from one mapped array and keeps the included bindings in step.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

/**
 * Abstract, so instances come only through inflate or bind; the shown subclass
 * ActivityOrderDetailsBindingImpl fills every field.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * btnLookReturnMoney, btnStatus01 and btnStatus02 take the last three mapped view slots, 46 to
   * 48, in the Impl.
   */
  @NonNull
  public final TextView btnLookReturnMoney;

  @NonNull
  public final TextView btnStatus01;

  @NonNull
  public final TextView btnStatus02;

  @NonNull
  public final RelativeLayout couponRl;

  /**
   * The amount fields use the common module's MoneyTextView type, so callers get that widget's
   * methods without casting.
   */
  @NonNull
  public final MoneyTextView goodsAllMoney;

  @NonNull
  public final MoneyTextView goodsCouponMoney;

  @NonNull
  public final MoneyTextView goodsCustomerRealMoney;

  @NonNull
  public final MoneyTextView goodsDeliveryMoney;

  @NonNull
  public final MoneyTextView goodsIncomeMoney;

  @NonNull
  public final MoneyTextView goodsTaxMoney;

  @NonNull
  public final MoneyTextView goodsTotalMoney;

  /**
   * This is the binding of the included layout_address, not a View; reach its views through its
   * own fields. The Impl registers it as a contained binding, so it rebinds with this one and
   * shares its lifecycle owner.
   */
  @NonNull
  public final LayoutAddressBinding includeLayoutAddress;

  @NonNull
  public final TextView itemTitleOrderCreateTime;

  @NonNull
  public final TextView itemTitleOrderDealNo;

  @NonNull
  public final TextView itemTitleOrderNo;

  @NonNull
  public final TextView itemTitleOrderPayTime;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final MoneyTextView orderBalancePayment;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final TextView orderDealNo;

  @NonNull
  public final TextView orderExplain;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderPayTime;

  @NonNull
  public final TextView orderPayType;

  @NonNull
  public final MoneyTextView orderRealPayment;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final ImageView orderStatusIcon;

  /**
   * Nested binding of the common layout_recycler_view include; reach the list through its fields.
   */
  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewLayout;

  @NonNull
  public final RelativeLayout rlDealNoLayout;

  @NonNull
  public final RelativeLayout rlFirstRaiseAmount;

  @NonNull
  public final RelativeLayout rlGoodsCustomerRealLayout;

  @NonNull
  public final RelativeLayout rlGoodsIncomeLayout;

  @NonNull
  public final RelativeLayout rlGoodsTaxLayout;

  @NonNull
  public final RelativeLayout rlOrderBalancePaymentLayout;

  @NonNull
  public final RelativeLayout rlOrderPayTypeLayout;

  @NonNull
  public final RelativeLayout rlOrderRealPaymentLayout;

  @NonNull
  public final RelativeLayout rlOrderTotalLayout;

  @NonNull
  public final RelativeLayout rlPayTimeLayout;

  @NonNull
  public final RelativeLayout rlSecondRaiseAmount;

  /**
   * Nested binding of the common layout_title include, which the Impl maps to slot 2, the only
   * include directly under the root.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopyOrderNo;

  @NonNull
  public final TextView tvFirstRaiseAmount;

  /**
   * Typed as AppCompatTextView, unlike the other texts, so if the layout's tag for this view
   * changes without this type, the Impl's cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvLogistics;

  @NonNull
  public final TextView tvSecondRaiseAmount;

  /**
   * Stores each view as passed, without checks; _localFieldCount tells ViewDataBinding how many
   * observed local fields to track, and the Impl passes 3, one per included binding. Parameter
   * order must match the Impl's argument list exactly, because many parameters share a type and a
   * swap would still compile but wire the wrong view.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLookReturnMoney, TextView btnStatus01, TextView btnStatus02,
      RelativeLayout couponRl, MoneyTextView goodsAllMoney, MoneyTextView goodsCouponMoney,
      MoneyTextView goodsCustomerRealMoney, MoneyTextView goodsDeliveryMoney,
      MoneyTextView goodsIncomeMoney, MoneyTextView goodsTaxMoney, MoneyTextView goodsTotalMoney,
      LayoutAddressBinding includeLayoutAddress, TextView itemTitleOrderCreateTime,
      TextView itemTitleOrderDealNo, TextView itemTitleOrderNo, TextView itemTitleOrderPayTime,
      LinearLayout llBottom, LinearLayout llOperate, MoneyTextView orderBalancePayment,
      TextView orderCreateTime, TextView orderDealNo, TextView orderExplain, TextView orderNo,
      TextView orderPayTime, TextView orderPayType, MoneyTextView orderRealPayment,
      TextView orderStatus, ImageView orderStatusIcon, LayoutRecyclerViewBinding recyclerViewLayout,
      RelativeLayout rlDealNoLayout, RelativeLayout rlFirstRaiseAmount,
      RelativeLayout rlGoodsCustomerRealLayout, RelativeLayout rlGoodsIncomeLayout,
      RelativeLayout rlGoodsTaxLayout, RelativeLayout rlOrderBalancePaymentLayout,
      RelativeLayout rlOrderPayTypeLayout, RelativeLayout rlOrderRealPaymentLayout,
      RelativeLayout rlOrderTotalLayout, RelativeLayout rlPayTimeLayout,
      RelativeLayout rlSecondRaiseAmount, LayoutTitleBinding toolbarLayout,
      TextView tvBalanceTitle, TextView tvContact, TextView tvCopyOrderNo,
      TextView tvFirstRaiseAmount, AppCompatTextView tvLogistics, TextView tvSecondRaiseAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLookReturnMoney = btnLookReturnMoney;
    this.btnStatus01 = btnStatus01;
    this.btnStatus02 = btnStatus02;
    this.couponRl = couponRl;
    this.goodsAllMoney = goodsAllMoney;
    this.goodsCouponMoney = goodsCouponMoney;
    this.goodsCustomerRealMoney = goodsCustomerRealMoney;
    this.goodsDeliveryMoney = goodsDeliveryMoney;
    this.goodsIncomeMoney = goodsIncomeMoney;
    this.goodsTaxMoney = goodsTaxMoney;
    this.goodsTotalMoney = goodsTotalMoney;
    this.includeLayoutAddress = includeLayoutAddress;
    this.itemTitleOrderCreateTime = itemTitleOrderCreateTime;
    this.itemTitleOrderDealNo = itemTitleOrderDealNo;
    this.itemTitleOrderNo = itemTitleOrderNo;
    this.itemTitleOrderPayTime = itemTitleOrderPayTime;
    this.llBottom = llBottom;
    this.llOperate = llOperate;
    this.orderBalancePayment = orderBalancePayment;
    this.orderCreateTime = orderCreateTime;
    this.orderDealNo = orderDealNo;
    this.orderExplain = orderExplain;
    this.orderNo = orderNo;
    this.orderPayTime = orderPayTime;
    this.orderPayType = orderPayType;
    this.orderRealPayment = orderRealPayment;
    this.orderStatus = orderStatus;
    this.orderStatusIcon = orderStatusIcon;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rlDealNoLayout = rlDealNoLayout;
    this.rlFirstRaiseAmount = rlFirstRaiseAmount;
    this.rlGoodsCustomerRealLayout = rlGoodsCustomerRealLayout;
    this.rlGoodsIncomeLayout = rlGoodsIncomeLayout;
    this.rlGoodsTaxLayout = rlGoodsTaxLayout;
    this.rlOrderBalancePaymentLayout = rlOrderBalancePaymentLayout;
    this.rlOrderPayTypeLayout = rlOrderPayTypeLayout;
    this.rlOrderRealPaymentLayout = rlOrderRealPaymentLayout;
    this.rlOrderTotalLayout = rlOrderTotalLayout;
    this.rlPayTimeLayout = rlPayTimeLayout;
    this.rlSecondRaiseAmount = rlSecondRaiseAmount;
    this.toolbarLayout = toolbarLayout;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvContact = tvContact;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvFirstRaiseAmount = tvFirstRaiseAmount;
    this.tvLogistics = tvLogistics;
    this.tvSecondRaiseAmount = tvSecondRaiseAmount;
  }

  /**
   * Inflates activity_order_details under root; as LayoutInflater requires, attachToRoot true
   * needs a non-null root.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the three-argument overload ends here with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root or set it as content.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false to inflateInternal, the detached case used by the
   * one-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  /**
   * Binds to a tree already inflated from activity_order_details, such as one set by
   * setContentView, using the default component.
   */
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that ViewDataBinding.bind yields this binding type for the
   * activity_order_details layout id; a view from another layout does not meet that.
   */
  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
