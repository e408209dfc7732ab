/*
 * Abstract binding for activity_register_setting_pwd, holding final references to the register
 * button, the two text fields, the eye icon and the nested binding of the included title bar. The
 * protected constructor receives them already resolved, so each field is set once, at
 * construction. The factories supply the layout id and the default component and hand off to
 * ViewDataBinding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class RegisterSettingPwdDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText editInterviewCode;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView imgEyes;

  /**
   * A full binding of its own for the included layout_title, not a plain view; the title bar's
   * views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The local field count is the number of observable members the subclass tracks; the
   * implementation passes 1, for toolbarLayout.
   */
  protected RegisterSettingPwdDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRegister, EditText editInterviewCode, EditText editPwd, ImageView imgEyes, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.editInterviewCode = editInterviewCode;
    this.editPwd = editPwd;
    this.imgEyes = imgEyes;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterSettingPwdDataBinding>inflateInternal(inflater, R.layout.activity_register_setting_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the whole tree, including the included title bar, with no parent attached.
    return ViewDataBinding.<RegisterSettingPwdDataBinding>inflateInternal(inflater, R.layout.activity_register_setting_pwd, null, false, component);
  }

  public static RegisterSettingPwdDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterSettingPwdDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (RegisterSettingPwdDataBinding)bind(component, view, R.layout.activity_register_setting_pwd);
  }
}
