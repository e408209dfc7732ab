/*
 * Abstract data binding for the activity_details_banner layout, whose only exposed view is the
 * ImageView sdvItemFrescoContent. Static inflate overloads create the layout, optionally under a
 * parent, and bind overloads wrap a view already inflated from it. Those without a component pass
 * DataBindingUtil's default to the deprecated variants, which hand the layout id to
 * ViewDataBinding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class ActivityDetailsBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sdvItemFrescoContent;

  /**
   * Stores the image view found by the subclass; the subclass shown passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected ActivityDetailsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView sdvItemFrescoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvItemFrescoContent = sdvItemFrescoContent;
  }

  @NonNull
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, inflating by this layout id.
    return ViewDataBinding.<ActivityDetailsBannerBinding>inflateInternal(inflater, R.layout.activity_details_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return a view that has no parent yet.
    return ViewDataBinding.<ActivityDetailsBannerBinding>inflateInternal(inflater, R.layout.activity_details_banner, null, false, component);
  }

  public static ActivityDetailsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, which is expected to be the root of
    // activity_details_banner.
    return (ActivityDetailsBannerBinding)bind(component, view, R.layout.activity_details_banner);
  }
}
