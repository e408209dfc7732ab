/*
 * Typed handle on the activity_logistics_list layout, which holds a RecyclerView and the included
 * title bar binding and declares no variables. The static inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal with this layout id. bind wraps a view tree that already
 * exists. The overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
 * then delegate, so the layout id appears in three places.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ActivityLogisticsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Only stores the views. _localFieldCount tells ViewDataBinding how many observed slots the
   * subclass will use.
   */
  protected ActivityLogisticsListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_logistics_list. When attachToRoot is false, root only supplies layout
    // parameters for the new view.
    return ViewDataBinding.<ActivityLogisticsListBinding>inflateInternal(inflater, R.layout.activity_logistics_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityLogisticsListBinding>inflateInternal(inflater, R.layout.activity_logistics_list, null, false, component);
  }

  public static ActivityLogisticsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_logistics_list. The cast relies on the view
    // having come from that layout.
    return (ActivityLogisticsListBinding)bind(component, view, R.layout.activity_logistics_list);
  }
}
