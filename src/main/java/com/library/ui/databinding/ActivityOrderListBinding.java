/*
 * Gives typed access to the views of the activity_order_list layout: a MagicIndicator, a
 * ViewPager2 and the binding of an included title-search-bar layout. Each is held in a final field
 * that the constructor sets once. The inflate overloads build a new view tree from
 * R.layout.activity_order_list, and bind wraps a tree that already exists. Both paths end in
 * ViewDataBinding, which supplies the concrete binding for that layout id. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.library.ui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutTitleSearchBarBinding searchBarLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Subclasses pass in views they have already located in the tree; _localFieldCount tells the
   * base class how many observed slots to reserve.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, LayoutTitleSearchBarBinding searchBarLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.searchBarLayout = searchBarLayout;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the new root detached, and its layout_* attributes get no parent to
    // resolve against.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_order_list tree; the cast relies on the
    // lookup for that layout id.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
