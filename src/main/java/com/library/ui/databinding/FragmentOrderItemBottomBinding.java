/*
 * Gives typed access to the views of the fragment_order_item_bottom layout: eight TextViews and
 * the LinearLayout llBottom, each a public final field. The inflate overloads build that layout
 * and its binding, and the bind overloads wrap a tree that already exists.
 * FragmentOrderItemBottomBindingImpl finds the views by id and passes them to the protected
 * constructor in the parameter order shown.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class FragmentOrderItemBottomBinding extends ViewDataBinding {
  /**
   * bottomStatus01 to bottomStatus03 hold the views with ids bottom_status_01 to bottom_status_03.
   */
  @NonNull
  public final TextView bottomStatus01;

  @NonNull
  public final TextView bottomStatus02;

  @NonNull
  public final TextView bottomStatus03;

  @NonNull
  public final TextView goodsDec;

  @NonNull
  public final TextView goodsTotalPrice;

  /**
   * The one field typed as a LinearLayout rather than a TextView.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFeeText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order used by
   * FragmentOrderItemBottomBindingImpl, so each view must be passed to its matching position.
   */
  protected FragmentOrderItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomStatus01, TextView bottomStatus02, TextView bottomStatus03, TextView goodsDec, TextView goodsTotalPrice, LinearLayout llBottom, TextView tvFeeText, TextView tvPhone, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStatus01 = bottomStatus01;
    this.bottomStatus02 = bottomStatus02;
    this.bottomStatus03 = bottomStatus03;
    this.goodsDec = goodsDec;
    this.goodsTotalPrice = goodsTotalPrice;
    this.llBottom = llBottom;
    this.tvFeeText = tvFeeText;
    this.tvPhone = tvPhone;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemBottomBinding>inflateInternal(inflater, R.layout.fragment_order_item_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller attaches getRoot() where needed.
    return ViewDataBinding.<FragmentOrderItemBottomBinding>inflateInternal(inflater, R.layout.fragment_order_item_bottom, null, false, component);
  }

  public static FragmentOrderItemBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_order_item_bottom.
    return (FragmentOrderItemBottomBinding)bind(component, view, R.layout.fragment_order_item_bottom);
  }
}
