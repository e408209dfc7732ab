/*
 * Typed access to coupon_dialog_layout, holding an ImageView, a LinearLayout, a RecyclerView and
 * four TextViews. Subclasses pass all seven views to the constructor, which only stores them. The
 * static inflate and bind overloads create or attach the binding for R.layout.coupon_dialog_layout
 * and use DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.library.ui.R;

public abstract class CouponDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in name order, ivClose through tvTitle, not in layout order, so a subclass
   * must match each argument to its own view.
   */
  protected CouponDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llTab, RecyclerView recyclerView, TextView tvEmpty, TextView tvLeft, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root has no container layout params and is attached nowhere.
    return ViewDataBinding.<CouponDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_dialog_layout, null, false, component);
  }

  public static CouponDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from coupon_dialog_layout and casts the binding found
    // for it.
    return (CouponDialogLayoutBinding)bind(component, view, R.layout.coupon_dialog_layout);
  }
}
