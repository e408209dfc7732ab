/*
 * Typed binding for activity_frame, exposing its bottom navigation and container views. The
 * inflate overloads inflate R.layout.activity_frame through ViewDataBinding, with or without a
 * parent. bind wraps an existing view. Both paths resolve the concrete class through the
 * registered mappers, which check the root's tag. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.bottomnavigation.AHBottomNavigation;
import com.module.main.R;

public abstract class ActivityFrameDataBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount is the number of observed fields and is passed unchanged to ViewDataBinding.
   */
  protected ActivityFrameDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AHBottomNavigation bottomNavigation, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; the returned binding is the same
   * either way.
   */
  @NonNull
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFrameDataBinding>inflateInternal(inflater, R.layout.activity_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the XML root's layout params are not resolved
    // against a parent here.
    return ViewDataBinding.<ActivityFrameDataBinding>inflateInternal(inflater, R.layout.activity_frame, null, false, component);
  }

  public static ActivityFrameDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrameDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/activity_frame_0", or com.module.main.DataBinderMapperImpl
    // throws IllegalArgumentException. An untagged view throws RuntimeException.
    return (ActivityFrameDataBinding)bind(component, view, R.layout.activity_frame);
  }
}
