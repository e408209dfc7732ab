/*
 * Exposes inflate and bind factories for the logistics list picture item layout, all typed as this
 * binding. The four inflate overloads reduce to two calls of inflateInternal with that layout: one
 * with the caller's parent and attach flag, one with no parent. The two bind overloads reach the
 * base bind for the same layout, and overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class ItemLogisticsListPicDataBinding extends ViewDataBinding {
  /**
   * Only passes the base constructor's arguments through; no view fields are declared because the
   * Impl maps no ids.
   */
  protected ItemLogisticsListPicDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsListPicDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item_pictrue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, so the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsListPicDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item_pictrue, null, false, component);
  }

  public static ItemLogisticsListPicDataBinding bind(@NonNull View view) {
    // Use on a view inflated from this same layout; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsListPicDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLogisticsListPicDataBinding)bind(component, view, R.layout.activity_logistics_list_item_pictrue);
  }
}
