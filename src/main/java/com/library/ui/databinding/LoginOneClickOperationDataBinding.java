/*
 * Abstract binding for the activity_one_click_login_operation layout, exposing no views or
 * variables beyond what ViewDataBinding itself provides. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that single layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use
 * inflate(inflater), inflate(inflater, root, attachToRoot) or bind(view).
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

public abstract class LoginOneClickOperationDataBinding extends ViewDataBinding {
  /**
   * The local field count sizes the subclass's observer slots; the implementation passes zero, as
   * it observes nothing.
   */
  protected LoginOneClickOperationDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; when root is null nothing is
    // attached.
    return ViewDataBinding.<LoginOneClickOperationDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login_operation, root, attachToRoot, component);
  }

  @NonNull
  public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginOneClickOperationDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login_operation, null, false, component);
  }

  public static LoginOneClickOperationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginOneClickOperationDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_one_click_login_operation layout for the
    // lookup by layout id and this cast to succeed.
    return (LoginOneClickOperationDataBinding)bind(component, view, R.layout.activity_one_click_login_operation);
  }
}
