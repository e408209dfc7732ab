/*
 * Gives typed access to the fragment_order_pager layout, whose one exposed member is the binding
 * of an included layout_refresh_recycler_view. The inflate overloads create the view tree and its
 * bindings from that layout, and the bind overloads wrap a tree that exists already.
 * FragmentOrderBindingImpl builds the nested binding and passes it up through the protected
 * constructor.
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
import com.library.ui.R;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  /**
   * Holds a nested binding object rather than a view; FragmentOrderBindingImpl handles changes
   * from it as local field 0.
   */
  @NonNull
  public final LayoutRefreshRecyclerViewBinding refreshLayout;

  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRefreshRecyclerViewBinding refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order_pager, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order_pager);
  }
}
