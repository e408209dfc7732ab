/*
 * Gives typed access to the activity_logout_account_reason_type layout through the Android data
 * binding library. The inflate overloads create the views together with their binding, and the
 * bind overloads wrap an existing inflated root. Each overload that omits the component argument
 * forwards to the version that takes it, passing DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityLogoutAccountReasonTypeBinding extends ViewDataBinding {
  /**
   * Hands the local field count straight to ViewDataBinding, with the actual number decided by the
   * subclass.
   */
  protected ActivityLogoutAccountReasonTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root provides the layout parameters for the new view, which is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountReasonTypeBinding>inflateInternal(inflater, R.layout.activity_logout_account_reason_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false, so the returned root is unattached and has no layout parameters
   * from a container.
   */
  @NonNull
  @Deprecated
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountReasonTypeBinding>inflateInternal(inflater, R.layout.activity_logout_account_reason_type, null, false, component);
  }

  public static ActivityLogoutAccountReasonTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding class is chosen by the layout id given here, so view must be the root of
   * activity_logout_account_reason_type.
   */
  @Deprecated
  public static ActivityLogoutAccountReasonTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutAccountReasonTypeBinding)bind(component, view, R.layout.activity_logout_account_reason_type);
  }
}
