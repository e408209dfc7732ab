/*
 * Abstract data binding for the activity_after_sale_list_item layout. It exposes sixteen views of
 * that layout as public final fields. Its static factories either inflate the layout or attach to
 * a view already inflated from it. Each inflate and bind overload without a component argument
 * passes DataBindingUtil's default component to the deprecated overload, which hands the layout id
 * to ViewDataBinding. A concrete subclass such as ActivityAfterSaleListItemBindingImpl supplies
 * the views through the constructor. No bound variable is declared here, so the binding only gives
 * typed access to the views.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityAfterSaleListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomStatus01;

  @NonNull
  public final TextView bottomStatus02;

  @NonNull
  public final TextView goodsAttr;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSkuNum;

  @NonNull
  public final MoneyTextView goodsTotalPrice;

  @NonNull
  public final ImageView ivLicence;

  @NonNull
  public final LinearLayout llAfterSaleTipsLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView sellerTab01;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvAfterSaleDesc;

  @NonNull
  public final TextView tvCombination;

  /**
   * Receives each view already looked up and cast by the subclass and stores it in its field.
   * _localFieldCount tells the superclass how many observed fields the subclass tracks, and the
   * subclass shown passes 0.
   */
  protected ActivityAfterSaleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomStatus01, TextView bottomStatus02, TextView goodsAttr, ImageView goodsLogo, TextView goodsName, TextView goodsPrice, TextView goodsSkuNum, MoneyTextView goodsTotalPrice, ImageView ivLicence, LinearLayout llAfterSaleTipsLayout, LinearLayout llBottom, TextView orderStatus, TextView sellerTab01, TextView shopName, TextView tvAfterSaleDesc, TextView tvCombination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStatus01 = bottomStatus01;
    this.bottomStatus02 = bottomStatus02;
    this.goodsAttr = goodsAttr;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsSkuNum = goodsSkuNum;
    this.goodsTotalPrice = goodsTotalPrice;
    this.ivLicence = ivLicence;
    this.llAfterSaleTipsLayout = llAfterSaleTipsLayout;
    this.llBottom = llBottom;
    this.orderStatus = orderStatus;
    this.sellerTab01 = sellerTab01;
    this.shopName = shopName;
    this.tvAfterSaleDesc = tvAfterSaleDesc;
    this.tvCombination = tvCombination;
  }

  @NonNull
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true, with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: ViewDataBinding inflates
    // R.layout.activity_after_sale_list_item and returns its binding, typed through the type
    // argument.
    return ViewDataBinding.<ActivityAfterSaleListItemBinding>inflateInternal(inflater, R.layout.activity_after_sale_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null as root and false for attachToRoot, the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityAfterSaleListItemBinding>inflateInternal(inflater, R.layout.activity_after_sale_list_item, null, false, component);
  }

  public static ActivityAfterSaleListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view against this layout id and casts it, so view is expected to be the
    // root of activity_after_sale_list_item.
    return (ActivityAfterSaleListItemBinding)bind(component, view, R.layout.activity_after_sale_list_item);
  }
}
