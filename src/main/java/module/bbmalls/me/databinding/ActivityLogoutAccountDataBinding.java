/*
 * Gives typed access to the activity_logout_account_details layout and exposes two included
 * layouts as child bindings: a title bar and a common button. The inflate overloads create the
 * views and bindings, and the bind overloads wrap an existing root. Each overload without a
 * component argument forwards with DataBindingUtil.getDefaultComponent(). The concrete subclass
 * creates both child bindings and passes them in through the constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.databinding.LayoutCommonButtonBinding;

import module.bbmalls.me.R;

public abstract class ActivityLogoutAccountDataBinding extends ViewDataBinding {
  /**
   * Binding for the included common button layout. It comes from a shared UI library and is filled
   * from slot 2 of the mapped views.
   */
  @NonNull
  public final LayoutCommonButtonBinding btnConfirmLayout;

  /**
   * Binding for the included title layout from a shared library, filled from slot 1 of the mapped
   * views.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Both child bindings are assigned after super returns, so the base constructor cannot see them.
   */
  protected ActivityLogoutAccountDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonButtonBinding btnConfirmLayout, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLayout = btnConfirmLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The parent gives the root its layout parameters, and the root is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountDataBinding>inflateInternal(inflater, R.layout.activity_logout_account_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountDataBinding>inflateInternal(inflater, R.layout.activity_logout_account_details, null, false, component);
  }

  public static ActivityLogoutAccountDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id here is activity_logout_account_details, so view must be the root of that layout
   * for the cast to hold.
   */
  @Deprecated
  public static ActivityLogoutAccountDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogoutAccountDataBinding)bind(component, view, R.layout.activity_logout_account_details);
  }
}
