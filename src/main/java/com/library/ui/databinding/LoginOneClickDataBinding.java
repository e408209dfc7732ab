/*
 * Declares the typed binding for the one-click login layout, R.layout.activity_one_click_login. It
 * exposes no views or nested bindings. Static inflate overloads build the binding through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an already inflated view. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones that
 * take it.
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

public abstract class LoginOneClickDataBinding extends ViewDataBinding {
  /**
   * Takes no members because the layout exposes no views; only the root and the field count reach
   * the base class.
   */
  protected LoginOneClickDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through inflateInternal with activity_one_click_login.
    return ViewDataBinding.<LoginOneClickDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root view.
    return ViewDataBinding.<LoginOneClickDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login, null, false, component);
  }

  public static LoginOneClickDataBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload accepts another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginOneClickDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_one_click_login for this cast to hold.
    return (LoginOneClickDataBinding)bind(component, view, R.layout.activity_one_click_login);
  }
}
