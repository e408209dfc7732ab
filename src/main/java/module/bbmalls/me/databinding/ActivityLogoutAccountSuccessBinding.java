/*
 * Gives typed access to the activity_logout_account_success layout through the Android data
 * binding library. The inflate overloads create both the views and the binding, and the bind
 * overloads wrap an already inflated root. Each overload lacking a component argument forwards to
 * its counterpart that takes one, using DataBindingUtil.getDefaultComponent().
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;

public abstract class ActivityLogoutAccountSuccessBinding extends ViewDataBinding {
  /**
   * Forwards the local field count to ViewDataBinding, and the subclass decides what it is.
   */
  protected ActivityLogoutAccountSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The new root gets layout parameters from root, and it is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountSuccessBinding>inflateInternal(inflater, R.layout.activity_logout_account_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and without attaching, so the root has no container layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountSuccessBinding>inflateInternal(inflater, R.layout.activity_logout_account_success, null, false, component);
  }

  public static ActivityLogoutAccountSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind uses this layout id to pick the binding class, so view must be the root of
   * activity_logout_account_success.
   */
  @Deprecated
  public static ActivityLogoutAccountSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutAccountSuccessBinding)bind(component, view, R.layout.activity_logout_account_success);
  }
}
