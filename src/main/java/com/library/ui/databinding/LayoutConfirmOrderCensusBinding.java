/*
 * Binding type for the confirm order census layout, exposing eight views. These are the
 * goodsCouponRl and goodsIncomeRl RelativeLayouts, TextViews for the total count and tax, and
 * MoneyTextViews for the coupon, delivery, income and overall totals. The protected constructor
 * stores each view a subclass passes in as a public final field. The inflate overloads create the
 * hierarchy through inflateInternal and the bind overloads wrap an existing one, both using
 * DataBindingUtil's default component when none is supplied.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class LayoutConfirmOrderCensusBinding extends ViewDataBinding {
  /**
   * Container views typed as RelativeLayout, unlike the text fields below.
   */
  @NonNull
  public final RelativeLayout goodsCouponRl;

  @NonNull
  public final RelativeLayout goodsIncomeRl;

  @NonNull
  public final TextView goodsTotalCount;

  /**
   * Typed as MoneyTextView from com.library.common.widget, as are the delivery, income and total
   * fields; the count and tax fields stay plain TextView.
   */
  @NonNull
  public final MoneyTextView goodsTotalCouponPrice;

  @NonNull
  public final MoneyTextView goodsTotalDeliveryPrice;

  @NonNull
  public final MoneyTextView goodsTotalIncomePrice;

  @NonNull
  public final MoneyTextView goodsTotalPrice;

  @NonNull
  public final TextView goodsTotalTaxPrice;

  /**
   * Parameters follow field-name order. Any subclass must pass the views in this same order,
   * because several share a type and a swapped pair would still compile.
   */
  protected LayoutConfirmOrderCensusBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout goodsCouponRl, RelativeLayout goodsIncomeRl, TextView goodsTotalCount, MoneyTextView goodsTotalCouponPrice, MoneyTextView goodsTotalDeliveryPrice, MoneyTextView goodsTotalIncomePrice, MoneyTextView goodsTotalPrice, TextView goodsTotalTaxPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsCouponRl = goodsCouponRl;
    this.goodsIncomeRl = goodsIncomeRl;
    this.goodsTotalCount = goodsTotalCount;
    this.goodsTotalCouponPrice = goodsTotalCouponPrice;
    this.goodsTotalDeliveryPrice = goodsTotalDeliveryPrice;
    this.goodsTotalIncomePrice = goodsTotalIncomePrice;
    this.goodsTotalPrice = goodsTotalPrice;
    this.goodsTotalTaxPrice = goodsTotalTaxPrice;
  }

  @NonNull
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmOrderCensusBinding>inflateInternal(inflater, R.layout.layout_confirm_order_census, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmOrderCensusBinding>inflateInternal(inflater, R.layout.layout_confirm_order_census, null, false, component);
  }

  public static LayoutConfirmOrderCensusBinding bind(@NonNull View view) {
    // Binds an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmOrderCensusBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutConfirmOrderCensusBinding)bind(component, view, R.layout.layout_confirm_order_census);
  }
}
