/*
 * Exposes the activity_after_sale_list layout as a typed binding whose two public fields are
 * bindings of included layouts from the common module: a refresh and recycler view layout and a
 * title layout. Subclasses hand both in through the constructor. The static inflate and bind
 * overloads create or attach the binding for R.layout.activity_after_sale_list, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class AfterSaleListDataBinding extends ViewDataBinding {
  /**
   * Binding of the included refresh and recycler view layout, not a view; the views inside it are
   * reached through this binding.
   */
  @NonNull
  public final LayoutRefreshRecyclerViewBinding refreshLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  protected AfterSaleListDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRefreshRecyclerViewBinding refreshLayout, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, cast to this type.
    return ViewDataBinding.<AfterSaleListDataBinding>inflateInternal(inflater, R.layout.activity_after_sale_list, root, attachToRoot, component);
  }

  @NonNull
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterSaleListDataBinding>inflateInternal(inflater, R.layout.activity_after_sale_list, null, false, component);
  }

  public static AfterSaleListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterSaleListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_after_sale_list; the cast relies on the
    // binding made for that layout.
    return (AfterSaleListDataBinding)bind(component, view, R.layout.activity_after_sale_list);
  }
}
