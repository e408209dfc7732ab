/*
 * Gives typed access to the activity_pay_order_item layout, whose only exposed view is the
 * RelativeLayout rlBalance. The inflate overloads create a new tree from
 * R.layout.activity_pay_order_item, and the bind overloads wrap one that is already inflated.
 * ViewDataBinding resolves the concrete binding class for that layout id. Overloads that take no
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class ActivityPayOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBalance;

  /**
   * rlBalance comes from the subclass, which has already located it in the tree.
   */
  protected ActivityPayOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBalance = rlBalance;
  }

  @NonNull
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root still supplies layout
    // parameters either way.
    return ViewDataBinding.<ActivityPayOrderItemBinding>inflateInternal(inflater, R.layout.activity_pay_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityPayOrderItemBinding>inflateInternal(inflater, R.layout.activity_pay_order_item, null, false, component);
  }

  public static ActivityPayOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_pay_order_item tree; the cast depends on the layout id
    // matching.
    return (ActivityPayOrderItemBinding)bind(component, view, R.layout.activity_pay_order_item);
  }
}
