/*
 * Typed binding for the common button layout, whose one public view is the btnConfirm TextView.
 * Callers create it through inflate, which builds a new hierarchy with inflateInternal, or through
 * bind, which wraps a view already inflated from the same layout. Both paths pick
 * DataBindingUtil's default component when none is passed, and the subclass passes btnConfirm into
 * the constructor.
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

public abstract class LayoutCommonButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  /**
   * Stores the TextView that the subclass took from bindings slot 1.
   */
  protected LayoutCommonButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or only sized by root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonButtonBinding>inflateInternal(inflater, R.layout.layout_common_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonButtonBinding>inflateInternal(inflater, R.layout.layout_common_button, null, false, component);
  }

  public static LayoutCommonButtonBinding bind(@NonNull View view) {
    // Wraps a view already built from this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommonButtonBinding)bind(component, view, R.layout.layout_common_button);
  }
}
