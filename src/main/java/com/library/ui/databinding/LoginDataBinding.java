/*
 * Declares the typed binding for the login screen, R.layout.activity_login. It exposes account and
 * password fields, login and helper buttons, a countdown code view, and two nested bindings as
 * final fields. Static inflate overloads build the binding through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an already inflated view. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. A
 * concrete subclass resolves the views and included bindings, passing them in parameter order to
 * the protected constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;
import com.library.ui.widget.CountDownTimerTextView;

public abstract class LoginDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout botGroup;

  @NonNull
  public final TextView btnClickQr;

  @NonNull
  public final TextView btnFastRegister;

  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnOneClickLogin;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView imgEyes;

  /**
   * Binding of the included privacy layout, not a view. Its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutPrivacyBinding includeLayoutPrivacy;

  @NonNull
  public final ImageView ivSplashDebug;

  @NonNull
  public final TextView loginSwitchTitle;

  @NonNull
  public final RelativeLayout rlFastOperationLayout;

  /**
   * Binding of the included title layout from the common module. Like includeLayoutPrivacy, it is
   * a child binding the subclass keeps in step with this one.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Typed as CountDownTimerTextView, so the view in the layout must be that widget for the
   * subclass cast to succeed.
   */
  @NonNull
  public final CountDownTimerTextView tvCode;

  @NonNull
  public final TextView tvOtherLogin;

  /**
   * Takes seventeen resolved members in alphabetical field order. _localFieldCount counts the
   * observables the subclass tracks, which the subclass sets to the two included bindings.
   */
  protected LoginDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout botGroup, TextView btnClickQr, TextView btnFastRegister, TextView btnForgetPwd, TextView btnLogin, TextView btnOneClickLogin, EditText editAccount, LinearLayout editLayout, EditText editPwd, ImageView imgEyes, LayoutPrivacyBinding includeLayoutPrivacy, ImageView ivSplashDebug, TextView loginSwitchTitle, RelativeLayout rlFastOperationLayout, LayoutTitleBinding toolbarLayout, CountDownTimerTextView tvCode, TextView tvOtherLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botGroup = botGroup;
    this.btnClickQr = btnClickQr;
    this.btnFastRegister = btnFastRegister;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnOneClickLogin = btnOneClickLogin;
    this.editAccount = editAccount;
    this.editLayout = editLayout;
    this.editPwd = editPwd;
    this.imgEyes = imgEyes;
    this.includeLayoutPrivacy = includeLayoutPrivacy;
    this.ivSplashDebug = ivSplashDebug;
    this.loginSwitchTitle = loginSwitchTitle;
    this.rlFastOperationLayout = rlFastOperationLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
    this.tvOtherLogin = tvOtherLogin;
  }

  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_login and, if attachToRoot is true, adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with activity_login, so all instances share
    // one layout.
    return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller must attach the root view, for example through
    // setContentView.
    return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static LoginDataBinding bind(@NonNull View view) {
    // Uses the default component; pass one explicitly through the deprecated overload to use
    // another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login.
    return (LoginDataBinding)bind(component, view, R.layout.activity_login);
  }
}
