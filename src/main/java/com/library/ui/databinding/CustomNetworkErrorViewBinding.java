/*
 * Gives typed access to the custom_network_error_view layout through the androidx data binding
 * library. The inflate overloads build a new view tree from that layout together with its binding,
 * while the bind overloads wrap a tree that already exists. No views or variables are exposed;
 * CustomNetworkErrorViewBindingImpl extends this class and keeps the rebind state.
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

public abstract class CustomNetworkErrorViewBinding extends ViewDataBinding {
  protected CustomNetworkErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomNetworkErrorViewBinding>inflateInternal(inflater, R.layout.custom_network_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<CustomNetworkErrorViewBinding>inflateInternal(inflater, R.layout.custom_network_error_view, null, false, component);
  }

  public static CustomNetworkErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNetworkErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from custom_network_error_view.
    return (CustomNetworkErrorViewBinding)bind(component, view, R.layout.custom_network_error_view);
  }
}
