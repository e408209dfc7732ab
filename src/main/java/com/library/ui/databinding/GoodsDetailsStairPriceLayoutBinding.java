/*
 * Gives typed access to the layout_goods_details_stair_price layout; it exposes no views or
 * variables, so callers reach the tree through getRoot(). The inflate overloads create the view
 * tree and binding, and the bind overloads wrap a tree inflated earlier.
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

public abstract class GoodsDetailsStairPriceLayoutBinding extends ViewDataBinding {
  protected GoodsDetailsStairPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the layout still gets layout parameters for
    // root without being added to it.
    return ViewDataBinding.<GoodsDetailsStairPriceLayoutBinding>inflateInternal(inflater, R.layout.layout_goods_details_stair_price, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return ViewDataBinding.<GoodsDetailsStairPriceLayoutBinding>inflateInternal(inflater, R.layout.layout_goods_details_stair_price, null, false, component);
  }

  public static GoodsDetailsStairPriceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDetailsStairPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view built from layout_goods_details_stair_price.
    return (GoodsDetailsStairPriceLayoutBinding)bind(component, view, R.layout.layout_goods_details_stair_price);
  }
}
