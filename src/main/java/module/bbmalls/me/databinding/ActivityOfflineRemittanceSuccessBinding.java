/*
 * Declares the typed holder for the activity_offline_remittance_success layout. It holds a title
 * text view and two included layouts, the title bar from the common library and a button layout
 * from the UI library, each reached through its own nested binding. No variables are declared.
 * Every inflate and bind overload passes the same layout id to ViewDataBinding.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.databinding.LayoutCommonButtonBinding;

import module.bbmalls.me.R;

public abstract class ActivityOfflineRemittanceSuccessBinding extends ViewDataBinding {
  /**
   * Nested binding of the included button layout; its inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final LayoutCommonButtonBinding btnConfirmLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matters: the subclass passes its mapped slots in this order, with the button
   * binding first.
   */
  protected ActivityOfflineRemittanceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonButtonBinding btnConfirmLayout, LayoutTitleBinding toolbarLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLayout = btnConfirmLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineRemittanceSuccessBinding>inflateInternal(inflater, R.layout.activity_offline_remittance_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineRemittanceSuccessBinding>inflateInternal(inflater, R.layout.activity_offline_remittance_success, null, false, component);
  }

  public static ActivityOfflineRemittanceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineRemittanceSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_offline_remittance_success.
    return (ActivityOfflineRemittanceSuccessBinding)bind(component, view, R.layout.activity_offline_remittance_success);
  }
}
