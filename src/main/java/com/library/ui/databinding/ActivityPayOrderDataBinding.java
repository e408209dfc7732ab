/*
 * Holds typed references to the named views and the two included-layout bindings of
 * activity_pay_order. The inflate methods create them from R.layout.activity_pay_order, and bind
 * attaches to an existing tree. As in ActivityOrderDetailsBinding, overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and the constructor only stores the views passed to
 * it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ActivityPayOrderDataBinding extends ViewDataBinding {
  /**
   * llMoney is the binding of an included layout, not a View; reach its views through its fields.
   */
  @NonNull
  public final LayoutOrderGoodsPriceBinding llMoney;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvBalancePayed;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderLeftTime;

  @NonNull
  public final TextView tvOrderLeftTimeFlag;

  @NonNull
  public final TextView tvPay;

  /**
   * Parameter order must match the caller's argument order; five parameters are TextView, so a
   * swap would still compile but wire the wrong view.
   */
  protected ActivityPayOrderDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutOrderGoodsPriceBinding llMoney, RecyclerView recyclerView,
      LayoutTitleBinding toolbarLayout, TextView tvBalancePayed, TextView tvMore,
      TextView tvOrderLeftTime, TextView tvOrderLeftTimeFlag, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMoney = llMoney;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvBalancePayed = tvBalancePayed;
    this.tvMore = tvMore;
    this.tvOrderLeftTime = tvOrderLeftTime;
    this.tvOrderLeftTimeFlag = tvOrderLeftTimeFlag;
    this.tvPay = tvPay;
  }

  @NonNull
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayOrderDataBinding>inflateInternal(inflater, R.layout.activity_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayOrderDataBinding>inflateInternal(inflater, R.layout.activity_pay_order, null, false, component);
  }

  public static ActivityPayOrderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayOrderDataBinding)bind(component, view, R.layout.activity_pay_order);
  }
}
