/*
 * Gives typed access to the fragment_order_item_line layout, exposing its LinearLayout
 * llItemGoods. The inflate overloads create the view tree and binding from that layout, and the
 * bind overloads wrap an existing tree. FragmentOrderItemLineBindingImpl passes the view into the
 * protected constructor, and in that subclass llItemGoods is the layout's root.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class FragmentOrderItemLineBinding extends ViewDataBinding {
  /**
   * Same view that getRoot() returns, since the subclass fills it from slot 0 of the bindings
   * array.
   */
  @NonNull
  public final LinearLayout llItemGoods;

  protected FragmentOrderItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItemGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemGoods = llItemGoods;
  }

  @NonNull
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null until one is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemLineBinding>inflateInternal(inflater, R.layout.fragment_order_item_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree is left without a parent.
    return ViewDataBinding.<FragmentOrderItemLineBinding>inflateInternal(inflater, R.layout.fragment_order_item_line, null, false, component);
  }

  public static FragmentOrderItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_order_item_line.
    return (FragmentOrderItemLineBinding)bind(component, view, R.layout.fragment_order_item_line);
  }
}
