/*
 * Gives typed access to the fragment_order_item_split_tip layout, though no views or variables are
 * exposed, so the binding reaches the layout only through getRoot(). The inflate overloads create
 * the tree and binding, and the bind overloads wrap a tree that already exists.
 * FragmentOrderItemSplitTipBindingImpl extends this class.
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

public abstract class FragmentOrderItemSplitTipBinding extends ViewDataBinding {
  protected FragmentOrderItemSplitTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, null unless one is registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<FragmentOrderItemSplitTipBinding>inflateInternal(inflater, R.layout.fragment_order_item_split_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree stays detached.
    return ViewDataBinding.<FragmentOrderItemSplitTipBinding>inflateInternal(inflater, R.layout.fragment_order_item_split_tip, null, false, component);
  }

  public static FragmentOrderItemSplitTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemSplitTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a tree inflated from fragment_order_item_split_tip.
    return (FragmentOrderItemSplitTipBinding)bind(component, view, R.layout.fragment_order_item_split_tip);
  }
}
