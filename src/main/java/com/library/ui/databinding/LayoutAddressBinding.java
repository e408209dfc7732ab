/*
 * Binding type for the address layout, exposing its name-or-mobile text, address text and
 * more-icon image as public final fields. The protected constructor receives those views, already
 * found by the subclass, and stores them. The inflate overloads create a new view tree through
 * inflateInternal and the bind overloads wrap an existing one. Both use the same layout and
 * DataBindingUtil's default component unless one is given.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutAddressBinding extends ViewDataBinding {
  /**
   * Non-null because each field is set once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressMoreIv;

  @NonNull
  public final TextView userNameOrMobileNumber;

  /**
   * Parameters come in field-name order, not layout order; the subclass maps each one from its own
   * bindings index.
   */
  protected LayoutAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, ImageView addressMoreIv, TextView userNameOrMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressMoreIv = addressMoreIv;
    this.userNameOrMobileNumber = userNameOrMobileNumber;
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddressBinding>inflateInternal(inflater, R.layout.layout_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAddressBinding>inflateInternal(inflater, R.layout.layout_address, null, false, component);
  }

  public static LayoutAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAddressBinding)bind(component, view, R.layout.layout_address);
  }
}
