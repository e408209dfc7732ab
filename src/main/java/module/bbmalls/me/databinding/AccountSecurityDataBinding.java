/*
 * Typed view holder for the activity_account_security layout. It exposes the included title bar,
 * the phone, login-password and email labels, and the logout row. The inflate overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated versions, which
 * call ViewDataBinding.inflateInternal with this layout's id. bind wraps a view already inflated
 * from the same layout. The concrete subclass supplies every view through the protected
 * constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class AccountSecurityDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLogoutAccount;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvLoginPwd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUpdateEmail;

  /**
   * Only subclasses call this; each view argument is stored once in a final field and never
   * reassigned.
   */
  protected AccountSecurityDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLogoutAccount, LayoutTitleBinding toolbarLayout, TextView tvLoginPwd, TextView tvPhone, TextView tvUpdateEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogoutAccount = llLogoutAccount;
    this.toolbarLayout = toolbarLayout;
    this.tvLoginPwd = tvLoginPwd;
    this.tvPhone = tvPhone;
    this.tvUpdateEmail = tvUpdateEmail;
  }

  @NonNull
  public static AccountSecurityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSecurityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is returned unattached, and root is used only to resolve
    // the layout params of the inflated root.
    return ViewDataBinding.<AccountSecurityDataBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static AccountSecurityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountSecurityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives an unattached root whose XML layout params are not applied.
    return ViewDataBinding.<AccountSecurityDataBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static AccountSecurityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSecurityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast narrows it to this type.
    return (AccountSecurityDataBinding)bind(component, view, R.layout.activity_account_security);
  }
}
