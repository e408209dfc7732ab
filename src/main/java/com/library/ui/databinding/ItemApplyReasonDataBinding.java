/*
 * Declares typed access to the apply_reason_item layout: a CheckBox, a TextView and one bindable
 * ApplyReasonVO. The subclass implements setBindingBeanData to store that object and refresh the
 * views. getBindingBeanData hands back whatever was last stored, or null before any call. The
 * static inflate and bind overloads all end in ViewDataBinding with this layout's id, using either
 * a given component or DataBindingUtil's default.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;
import com.library.ui.bean.ApplyReasonVO;

public abstract class ItemApplyReasonDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected ApplyReasonVO mBindingBeanData;

  @NonNull
  public final TextView name;

  protected ItemApplyReasonDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.name = name;
  }

  /**
   * Accepts null; the shown implementation then unchecks checkBox and gives name null text.
   */
  public abstract void setBindingBeanData(@Nullable ApplyReasonVO bindingBeanData);

  @Nullable
  public ApplyReasonVO getBindingBeanData() {
    return mBindingBeanData;
  }

  @NonNull
  public static ItemApplyReasonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyReasonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates apply_reason_item; root becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemApplyReasonDataBinding>inflateInternal(inflater, R.layout.apply_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplyReasonDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemApplyReasonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to its container.
    return ViewDataBinding.<ItemApplyReasonDataBinding>inflateInternal(inflater, R.layout.apply_reason_item, null, false, component);
  }

  public static ItemApplyReasonDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyReasonDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an apply_reason_item tree for this cast to hold.
    return (ItemApplyReasonDataBinding)bind(component, view, R.layout.apply_reason_item);
  }
}
