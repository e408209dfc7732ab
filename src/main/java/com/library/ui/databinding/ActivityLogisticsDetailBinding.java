/*
 * Typed handle on the activity_logistics_details layout: a status TextView, a RecyclerView, a
 * copy-order-number TextView and the included title bar binding, plus one bindable variable,
 * itemBean. Callers create it through the static inflate or bind methods and then call
 * setItemBean. The concrete subclass turns that call into a rebind that fills the status text from
 * the bean. The overloads without a component fall back to DataBindingUtil.getDefaultComponent(),
 * so each path ends in inflateInternal or ViewDataBinding.bind.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrdersBean;

public abstract class ActivityLogisticsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView logisticsStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvCopyOrderNo;

  /**
   * Backing field for itemBean. The subclass's setItemBean writes it, and both getItemBean and the
   * rebind pass read it.
   */
  @Bindable
  protected ShippingOrdersBean mItemBean;

  /**
   * Stores the four views. The order of the constructor parameters, not their slot numbers,
   * decides which view goes into which field.
   */
  protected ActivityLogisticsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView logisticsStatus, RecyclerView recyclerView, LayoutTitleBinding toolbarLayout, TextView tvCopyOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logisticsStatus = logisticsStatus;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvCopyOrderNo = tvCopyOrderNo;
  }

  /**
   * Abstract so that the concrete binding can set its dirty bit and notify observers whenever the
   * bean changes.
   */
  public abstract void setItemBean(@Nullable ShippingOrdersBean itemBean);

  @Nullable
  public ShippingOrdersBean getItemBean() {
    // Returns the last bean passed to setItemBean, or null before the first call.
    return mItemBean;
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so the layout id is resolved in one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_logistics_details. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_logistics_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_logistics_details, null, false, component);
  }

  public static ActivityLogisticsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_logistics_details. The cast relies on the view
    // having come from that layout.
    return (ActivityLogisticsDetailBinding)bind(component, view, R.layout.activity_logistics_details);
  }
}
