/*
 * Declares the typed binding for the pay-password change layout. It holds two password edit fields
 * plus included toolbar and confirm-button bindings, stored in final fields that the subclass
 * constructor sets once. The static inflate overloads inflate that one layout resource, and bind
 * attaches to a view already inflated from it. Calls without a component use DataBindingUtil's
 * default component.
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
import com.library.common.widget.PasswordEditText;
import com.library.ui.databinding.LayoutCommonButtonBinding;

import module.bbmalls.me.R;

public abstract class ModifyPayDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonButtonBinding btnConfirmLayout;

  @NonNull
  public final PasswordEditText editConfirmPwd;

  @NonNull
  public final PasswordEditText editPwd;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Fields come in alphabetical order, so editConfirmPwd comes before editPwd. The subclass passes
   * slot 4 and then slot 3, and mixing them up would still compile because both are
   * PasswordEditText.
   */
  protected ModifyPayDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonButtonBinding btnConfirmLayout, PasswordEditText editConfirmPwd, PasswordEditText editPwd, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLayout = btnConfirmLayout;
    this.editConfirmPwd = editConfirmPwd;
    this.editPwd = editPwd;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated tree is added to it, and otherwise
    // root only lends layout parameters.
    return ViewDataBinding.<ModifyPayDataBinding>inflateInternal(inflater, R.layout.activity_modify_pay_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ModifyPayDataBinding>inflateInternal(inflater, R.layout.activity_modify_pay_pwd, null, false, component);
  }

  public static ModifyPayDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPayDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; it binds to the views under the given root.
    return (ModifyPayDataBinding)bind(component, view, R.layout.activity_modify_pay_pwd);
  }
}
