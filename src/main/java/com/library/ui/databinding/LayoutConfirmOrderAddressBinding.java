/*
 * Binding type for the confirm order address layout, exposing six views: the address container,
 * the no-address text, and the name, mobile number, default-address and address texts. The
 * subclass finds them by id and passes them to the protected constructor, which stores each in a
 * public final field. Inflate overloads build a new hierarchy via inflateInternal and bind
 * overloads wrap an existing one. All of them use this layout and fall back to DataBindingUtil's
 * default component.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutConfirmOrderAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultAddress;

  /**
   * The only field typed as a RelativeLayout rather than a TextView.
   */
  @NonNull
  public final RelativeLayout rlAddressLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvNoAddress;

  /**
   * Arguments are in field-name order. The subclass picks each one from its bindings array, so
   * this order does not match the id slots.
   */
  protected LayoutConfirmOrderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView defaultAddress, RelativeLayout rlAddressLayout, TextView tvAddress, TextView tvAddressName, TextView tvMobileNumber, TextView tvNoAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultAddress = defaultAddress;
    this.rlAddressLayout = rlAddressLayout;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNoAddress = tvNoAddress;
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmOrderAddressBinding>inflateInternal(inflater, R.layout.layout_confirm_order_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<LayoutConfirmOrderAddressBinding>inflateInternal(inflater, R.layout.layout_confirm_order_address, null, false, component);
  }

  public static LayoutConfirmOrderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmOrderAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_confirm_order_address.
    return (LayoutConfirmOrderAddressBinding)bind(component, view, R.layout.layout_confirm_order_address);
  }
}
