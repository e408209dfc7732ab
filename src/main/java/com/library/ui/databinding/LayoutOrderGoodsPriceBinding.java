/*
 * Declares the typed binding for the order goods price layout, exposing its total-price and
 * currency-symbol TextViews as final fields. Callers obtain an instance through static helpers.
 * Each inflate overload inflates R.layout.layout_order_goods_price through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view that is already inflated.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. A concrete subclass resolves the views and passes them to
 * the protected constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutOrderGoodsPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsTotalPrice;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Receives views the subclass has already found. _localFieldCount tells the base class how many
   * observables the subclass tracks.
   */
  protected LayoutOrderGoodsPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView goodsTotalPrice, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsTotalPrice = goodsTotalPrice;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderGoodsPriceBinding>inflateInternal(inflater, R.layout.layout_order_goods_price, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutOrderGoodsPriceBinding>inflateInternal(inflater, R.layout.layout_order_goods_price, null, false, component);
  }

  public static LayoutOrderGoodsPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderGoodsPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_order_goods_price for this cast to hold.
    return (LayoutOrderGoodsPriceBinding)bind(component, view, R.layout.layout_order_goods_price);
  }
}
