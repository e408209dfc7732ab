/*
 * Abstract data binding for activity_details_sku_item, exposing its two TextViews, title and
 * content, as public final fields. Static inflate overloads create the layout, and bind overloads
 * wrap a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default to the deprecated variants, which give the layout id to ViewDataBinding.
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

public abstract class ActivityDetailsSkuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is content, then title, and the subclass must match it when passing slots.
   */
  protected ActivityDetailsSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout id.
    return ViewDataBinding.<ActivityDetailsSkuItemBinding>inflateInternal(inflater, R.layout.activity_details_sku_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return an unattached view.
    return ViewDataBinding.<ActivityDetailsSkuItemBinding>inflateInternal(inflater, R.layout.activity_details_sku_item, null, false, component);
  }

  public static ActivityDetailsSkuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsSkuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, which is expected to be inflated from
    // activity_details_sku_item.
    return (ActivityDetailsSkuItemBinding)bind(component, view, R.layout.activity_details_sku_item);
  }
}
