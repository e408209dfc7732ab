/*
 * Abstract binding for pop_goods_details_platform_assure_item, declaring no view fields, so only
 * the root is reachable, through getRoot(). The factories differ in whether a parent is given and
 * which component is used. Every path goes to inflateInternal or bind with this one layout id.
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

public abstract class PopPlatformAssureBinding extends ViewDataBinding {
  protected PopPlatformAssureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; this is the usual way to
    // inflate into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPlatformAssureBinding>inflateInternal(inflater, R.layout.pop_goods_details_platform_assure_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<PopPlatformAssureBinding>inflateInternal(inflater, R.layout.pop_goods_details_platform_assure_item, null, false, component);
  }

  public static PopPlatformAssureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPlatformAssureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the view must come from this layout for the cast to succeed.
    return (PopPlatformAssureBinding)bind(component, view, R.layout.pop_goods_details_platform_assure_item);
  }
}
