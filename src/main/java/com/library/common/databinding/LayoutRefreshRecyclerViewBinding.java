/*
 * Typed binding for R.layout.layout_refresh_recycler_view, exposing the RecyclerView together with
 * the SmartRefreshLayout around it. The caller sets the list's layout manager and adapter and
 * drives refresh and load-more through refreshLayout. As in LayoutRecyclerViewBinding, every
 * inflate overload calls inflateInternal with this layout id, every bind overload calls the base
 * bind, and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.library.common.R;

/**
 * Binding for R.layout.layout_refresh_recycler_view: a list inside a pull-to-refresh and
 * load-more layout.
 */
public abstract class LayoutRefreshRecyclerViewBinding extends ViewDataBinding {
  /**
   * The list that sits inside refreshLayout; both fields are set once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The pull-to-refresh and load-more container; its refresh and load-more state is set through
   * this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both views are handed in already found in the layout, so neither field is ever null.
   */
  protected LayoutRefreshRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root.
   */
  @NonNull
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Tying every overload to this one layout id is what makes the returned object this binding
    // type.
    return ViewDataBinding.<LayoutRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_refresh_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_refresh_recycler_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, such as one brought in by an include.
   */
  public static LayoutRefreshRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (LayoutRefreshRecyclerViewBinding)bind(component, view, R.layout.layout_refresh_recycler_view);
  }
}
