/*
 * Abstract data binding for the activity_forget_pwd layout. It gives typed access to four
 * EditTexts, the image views imgEyesPwd and imgEyesPwdSure, three RelativeLayout rows, the
 * CountDownTimerTextView tvCode, the tvSure and tvTitle texts, and the included title bar as a
 * nested LayoutTitleBinding. It declares no variables, so callers read and drive these views
 * directly. Overloads without a component pass DataBindingUtil's default to deprecated variants
 * that give the layout id to ViewDataBinding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;
import com.library.ui.widget.CountDownTimerTextView;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editConfirmPwd;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final ImageView imgEyesPwd;

  @NonNull
  public final ImageView imgEyesPwdSure;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPwd;

  /**
   * This is a nested binding, not a view, so its own views and pending work are reached through
   * it.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Typed as CountDownTimerTextView, so callers can use that class's methods without a cast.
   */
  @NonNull
  public final CountDownTimerTextView tvCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount counts observed fields, and the subclass shown passes 1, the slot used by
   * toolbarLayout.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editAccount, EditText editCode, EditText editConfirmPwd, EditText editNewPwd, ImageView imgEyesPwd, ImageView imgEyesPwdSure, RelativeLayout rlAccount, RelativeLayout rlCode, RelativeLayout rlPwd, LayoutTitleBinding toolbarLayout, CountDownTimerTextView tvCode, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccount = editAccount;
    this.editCode = editCode;
    this.editConfirmPwd = editConfirmPwd;
    this.editNewPwd = editNewPwd;
    this.imgEyesPwd = imgEyesPwd;
    this.imgEyesPwdSure = imgEyesPwdSure;
    this.rlAccount = rlAccount;
    this.rlCode = rlCode;
    this.rlPwd = rlPwd;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this layout id.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return a view with no parent.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for view, which is expected to be the root of activity_forget_pwd.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
