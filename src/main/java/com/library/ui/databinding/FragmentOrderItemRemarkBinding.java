/*
 * Gives typed access to the fragment_order_item_remark layout, whose one exposed view is the
 * TextView goodsRemark. The inflate overloads create the tree and binding from that layout, and
 * the bind overloads wrap a tree built earlier. FragmentOrderItemRemarkBindingImpl finds
 * goodsRemark by id and passes it to the protected constructor.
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

public abstract class FragmentOrderItemRemarkBinding extends ViewDataBinding {
  /**
   * View with id goods_remark, taken from slot 1 of the subclass's bindings array.
   */
  @NonNull
  public final TextView goodsRemark;

  protected FragmentOrderItemRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView goodsRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsRemark = goodsRemark;
  }

  @NonNull
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemRemarkBinding>inflateInternal(inflater, R.layout.fragment_order_item_remark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the tree unattached; the caller adds getRoot() to a parent.
    return ViewDataBinding.<FragmentOrderItemRemarkBinding>inflateInternal(inflater, R.layout.fragment_order_item_remark, null, false, component);
  }

  public static FragmentOrderItemRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from fragment_order_item_remark.
    return (FragmentOrderItemRemarkBinding)bind(component, view, R.layout.fragment_order_item_remark);
  }
}
