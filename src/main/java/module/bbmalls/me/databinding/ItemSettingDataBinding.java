/*
 * Declares the typed binding for the settings item layout, which carries a single SettingBean
 * variable. Callers pass the bean in through setSettingBean, whose body is in the subclass, and
 * read it back with getSettingBean. The static inflate and bind overloads create or attach the
 * binding for that one layout resource. When no component is given they use DataBindingUtil's
 * default.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.SettingBean;

public abstract class ItemSettingDataBinding extends ViewDataBinding {
  @Bindable
  protected SettingBean mSettingBean;

  protected ItemSettingDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding both stores the bean here and handles the generic setVariable route by BR
   * id.
   */
  public abstract void setSettingBean(@Nullable SettingBean settingBean);

  @Nullable
  public SettingBean getSettingBean() {
    return mSettingBean;
  }

  @NonNull
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root or only
    // takes its layout parameters.
    return ViewDataBinding.<ItemSettingDataBinding>inflateInternal(inflater, R.layout.activity_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingDataBinding>inflateInternal(inflater, R.layout.activity_setting_item, null, false, component);
  }

  public static ItemSettingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree of the settings item layout instead of inflating a new
    // one.
    return (ItemSettingDataBinding)bind(component, view, R.layout.activity_setting_item);
  }
}
