/*
 * Typed access to the coupon_item_text layout, with one named TextView, couponName. The
 * constructor stores the view a subclass passes in. The static inflate and bind overloads create
 * or attach a binding for R.layout.coupon_item_text, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class CouponItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponName;

  protected CouponItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView couponName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponName = couponName;
  }

  @NonNull
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to the layout inflater; when attachToRoot is true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponItemTextBinding>inflateInternal(inflater, R.layout.coupon_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving layout params to whoever adds the view.
    return ViewDataBinding.<CouponItemTextBinding>inflateInternal(inflater, R.layout.coupon_item_text, null, false, component);
  }

  public static CouponItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from coupon_item_text; the result is cast to this type.
    return (CouponItemTextBinding)bind(component, view, R.layout.coupon_item_text);
  }
}
