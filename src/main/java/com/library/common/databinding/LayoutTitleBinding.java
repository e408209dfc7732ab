/*
 * Holds the five views of the title bar layout and offers the ways to get a binding for it:
 * inflating a new copy, with or without a parent, or binding a view that is already inflated.
 * Every factory without a component argument passes DataBindingUtil's default component to the
 * deprecated form that takes one. Those forms call into ViewDataBinding, which builds the binding
 * for R.layout.layout_title.
 */
package com.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.R;

/**
 * Binding for R.layout.layout_title, the title bar that screens include as toolbarLayout: a
 * toolbar holding a left (back) title, a center title and a right action title.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout llBaseTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the views in this parameter order, and the local field count tells the base
   * class how many observable fields to track.
   */
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTitle, TextView leftTitle, LinearLayout llBaseTitle, TextView rightTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.leftTitle = leftTitle;
    this.llBaseTitle = llBaseTitle;
    this.rightTitle = rightTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The views are attached to root only when attachToRoot is true; otherwise root still supplies
    // their layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new views are not attached and get no layout parameters from one.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.layout_title, so view should be the root of that
    // layout.
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
