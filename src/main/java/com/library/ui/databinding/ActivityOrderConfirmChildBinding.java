/*
 * Typed handle on the activity_order_confirm_child layout, which contains only two included
 * bindings, a title bar and a recycler view layout, and declares no variables. The static inflate
 * overloads build a new view tree through ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps a view tree that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ActivityOrderConfirmChildBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout_recycler_view. Its inner views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Only stores the two child bindings. _localFieldCount tells ViewDataBinding how many observed
   * slots the subclass uses.
   */
  protected ActivityOrderConfirmChildBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRecyclerViewBinding recyclerViewLayout, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLayout = recyclerViewLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_confirm_child. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityOrderConfirmChildBinding>inflateInternal(inflater, R.layout.activity_order_confirm_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityOrderConfirmChildBinding>inflateInternal(inflater, R.layout.activity_order_confirm_child, null, false, component);
  }

  public static ActivityOrderConfirmChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_order_confirm_child. The cast relies on the view
    // having come from that layout.
    return (ActivityOrderConfirmChildBinding)bind(component, view, R.layout.activity_order_confirm_child);
  }
}
