/*
 * Typed handle for the activity_apply_after_sale_type layout, holding an ImageView, four TextViews
 * and the binding of an included title layout. The constructor only stores what a subclass passes.
 * The static inflate and bind overloads create or attach the binding for
 * R.layout.activity_apply_after_sale_type, falling back to DataBindingUtil.getDefaultComponent()
 * when no component is given.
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

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ApplyAfterSaleTypeDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsSkuNum;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView tvRefundOnly;

  @NonNull
  public final TextView tvReturnRefund;

  /**
   * Binding of the included common title layout, not a view; its child views live on that binding.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Parameters are stored as given, with no checks; the subclass supplies them from its mapped
   * view array.
   */
  protected ApplyAfterSaleTypeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodsLogo, TextView goodsSkuNum, TextView orderStatus, TextView tvRefundOnly,
      TextView tvReturnRefund, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsLogo = goodsLogo;
    this.goodsSkuNum = goodsSkuNum;
    this.orderStatus = orderStatus;
    this.tvRefundOnly = tvRefundOnly;
    this.tvReturnRefund = tvReturnRefund;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplyAfterSaleTypeDataBinding>inflateInternal(inflater, R.layout.activity_apply_after_sale_type, root, attachToRoot, component);
  }

  @NonNull
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params and stays detached.
    return ViewDataBinding.<ApplyAfterSaleTypeDataBinding>inflateInternal(inflater, R.layout.activity_apply_after_sale_type, null, false, component);
  }

  public static ApplyAfterSaleTypeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyAfterSaleTypeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from activity_apply_after_sale_type; the result is cast to
    // this type.
    return (ApplyAfterSaleTypeDataBinding)bind(component, view, R.layout.activity_apply_after_sale_type);
  }
}
