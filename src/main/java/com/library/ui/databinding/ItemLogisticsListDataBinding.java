/*
 * Declares typed access to the activity_logistics_list_item layout: a RelativeLayout, four
 * TextViews, a BaseRecyclerView and one bindable ShippingOrdersBean. The subclass implements
 * setBindingItemData. getBindingItemData returns the last object given to it, or null before any
 * call. Instances come from the static inflate overloads, which build the tree from the layout, or
 * from bind, which wraps an existing tree; all of them pass this layout's id to ViewDataBinding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrdersBean;

public abstract class ItemLogisticsListDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView logisticsCompany;

  @NonNull
  public final TextView logisticsExplain;

  @NonNull
  public final TextView logisticsStatus;

  @NonNull
  public final BaseRecyclerView picRecyclerView;

  @NonNull
  public final TextView total;

  @Bindable
  protected ShippingOrdersBean mBindingItemData;

  /**
   * Stores the six views a subclass has located; the base class receives _localFieldCount
   * unchanged.
   */
  protected ItemLogisticsListDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout constraintLayout, TextView logisticsCompany,
      TextView logisticsExplain, TextView logisticsStatus, BaseRecyclerView picRecyclerView,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.logisticsCompany = logisticsCompany;
    this.logisticsExplain = logisticsExplain;
    this.logisticsStatus = logisticsStatus;
    this.picRecyclerView = picRecyclerView;
    this.total = total;
  }

  /**
   * Accepts null, which clears the stored object.
   */
  public abstract void setBindingItemData(@Nullable ShippingOrdersBean BindingItemData);

  @Nullable
  public ShippingOrdersBean getBindingItemData() {
    return mBindingItemData;
  }

  @NonNull
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemLogisticsListDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ItemLogisticsListDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item, null, false, component);
  }

  public static ItemLogisticsListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_logistics_list_item tree for this cast to hold.
    return (ItemLogisticsListDataBinding)bind(component, view, R.layout.activity_logistics_list_item);
  }
}
