/*
 * Holds typed references to the views of the fragment_order_item_title layout: a RelativeLayout,
 * an AppCompatImageView and two TextViews. An instance comes from one of the static inflate
 * overloads, which build a new view tree from the layout, or from bind, which wraps a tree that
 * already exists. Every path hands this layout's resource id to ViewDataBinding, which creates the
 * concrete subclass. The view fields are final and set once in the constructor, so they point at
 * the same views for the binding's whole life.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class FragmentOrderItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivLicence;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView shopName;

  /**
   * Takes views that a subclass has already located, and passes _localFieldCount unchanged to the
   * base class.
   */
  protected FragmentOrderItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout constraintLayout, AppCompatImageView ivLicence,
      TextView orderStatus, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.ivLicence = ivLicence;
    this.orderStatus = orderStatus;
    this.shopName = shopName;
  }

  @NonNull
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only supplies layout parameters when attachToRoot is false, and
    // becomes the parent when it is true.
    return ViewDataBinding.<FragmentOrderItemTitleBinding>inflateInternal(inflater, R.layout.fragment_order_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<FragmentOrderItemTitleBinding>inflateInternal(inflater, R.layout.fragment_order_item_title, null, false, component);
  }

  public static FragmentOrderItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_order_item_title for the base lookup
    // to yield this type.
    return (FragmentOrderItemTitleBinding)bind(component, view, R.layout.fragment_order_item_title);
  }
}
