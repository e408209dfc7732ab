/*
 * Typed binding for R.layout.activity_h5_web that holds a nested title-bar binding, a WebProgress
 * view and a web view. It adds the usual inflate and bind factories keyed by that layout id.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;
import com.library.ui.widget.WebProgress;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityH5WebBinding extends ViewDataBinding {
  /**
   * A child binding for layout_title from com.library.common. Its views are reached as its fields,
   * and its root through toolbarLayout.getRoot().
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final WebProgress webProgress;

  /**
   * The WebView class from com.tencent.smtt.sdk, not android.webkit.WebView, so its methods and
   * callback types come from that SDK.
   */
  @NonNull
  public final WebView x5WebView;

  /**
   * Stores the three references handed over by a subclass, which must already have built
   * toolbarLayout for the included layout.
   */
  protected ActivityH5WebBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding toolbarLayout, WebProgress webProgress, WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.webProgress = webProgress;
    this.x5WebView = x5WebView;
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(inflater, R.layout.activity_h5_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(inflater, R.layout.activity_h5_web, null, false, component);
  }

  public static ActivityH5WebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5WebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base helper's result; the view must be the root of an activity_h5_web layout.
    return (ActivityH5WebBinding)bind(component, view, R.layout.activity_h5_web);
  }
}
