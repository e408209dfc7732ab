/*
 * Typed handle on the activity_order_confirm layout: a MoneyTextView for the total pay price, a
 * submit TextView, and two included bindings, one for the title bar and one for a recycler view
 * layout. The layout declares no variables, so callers fill these views in code. The static
 * inflate overloads build a new tree through ViewDataBinding.inflateInternal, and bind wraps a
 * view tree that already exists. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final MoneyTextView goodsTotalPayPrice;

  /**
   * This holds the binding of the included layout_recycler_view, not a RecyclerView. The inner
   * views are reached through this binding's own fields.
   */
  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewLayout;

  @NonNull
  public final TextView submitOrder;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Stores the four references. The parameter order decides which view goes into which field.
   */
  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, MoneyTextView goodsTotalPayPrice, LayoutRecyclerViewBinding recyclerViewLayout, TextView submitOrder, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsTotalPayPrice = goodsTotalPayPrice;
    this.recyclerViewLayout = recyclerViewLayout;
    this.submitOrder = submitOrder;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_confirm. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached tree.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
  }

  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_order_confirm. The cast relies on the view
    // having come from that layout.
    return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
  }
}
