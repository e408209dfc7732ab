/*
 * Declares typed access to the views of the layout_privacy layout, a CheckBox and an
 * AppCompatTextView, with no bindable data. The static inflate overloads build the tree from the
 * layout, and bind wraps an existing one. Each passes this layout's id to ViewDataBinding,
 * optionally with an explicit binding component.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Stores the two views a subclass has located; the base class receives _localFieldCount
   * unchanged.
   */
  protected LayoutPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, AppCompatTextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutPrivacyBinding>inflateInternal(inflater, R.layout.layout_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<LayoutPrivacyBinding>inflateInternal(inflater, R.layout.layout_privacy, null, false, component);
  }

  public static LayoutPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_privacy tree for this cast to hold.
    return (LayoutPrivacyBinding)bind(component, view, R.layout.layout_privacy);
  }
}
