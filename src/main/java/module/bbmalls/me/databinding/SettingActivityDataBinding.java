/*
 * Declares the binding type for the settings layout, which holds a logout button, a RecyclerView
 * and the title include. Its static helpers either inflate activity_setting through
 * ViewDataBinding.inflateInternal or attach to an existing tree through ViewDataBinding.bind. The
 * versions without a component use the default component from DataBindingUtil.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class SettingActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The constructor stores the three views. _localFieldCount sizes the observed-field table in
   * ViewDataBinding.
   */
  protected SettingActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogout, RecyclerView recyclerView, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting and attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<SettingActivityDataBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<SettingActivityDataBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_setting tree for the cast to succeed.
    return (SettingActivityDataBinding)bind(component, view, R.layout.activity_setting);
  }
}
