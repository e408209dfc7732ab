/*
 * Declares the typed binding for the login-password change layout. It exposes four edit fields,
 * their row containers and labels, an auth-code image and a countdown text view, plus two included
 * bindings for the toolbar and the confirm button. The fields are final and set once, from the
 * constructor that the subclass calls with views from its mapped array. The static inflate
 * overloads inflate that one layout resource, and bind wraps a view already inflated from it.
 * Overloads without a component argument fall back to DataBindingUtil's default component.
 */
package module.bbmalls.me.databinding;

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
import com.library.ui.databinding.LayoutCommonButtonBinding;
import com.library.ui.widget.CountDownTimerTextView;

import module.bbmalls.me.R;

public abstract class ModifyLoginPwdDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonButtonBinding btnConfirmLayout;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editAccountOld;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView itemTitleAccount;

  @NonNull
  public final TextView itemTitleOld;

  @NonNull
  public final ImageView ivAuthCode;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlOld;

  @NonNull
  public final RelativeLayout rlPwd;

  /**
   * This is the binding of the included title layout; the subclass registers it as contained, so
   * it rebinds along with this screen.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Countdown text view from the UI library; this binding only exposes it.
   */
  @NonNull
  public final CountDownTimerTextView tvCode;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must cast each
   * mapped slot to the type at that position. Swapping two views of the same type, such as two
   * EditTexts, would compile but bind the wrong widget.
   */
  protected ModifyLoginPwdDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonButtonBinding btnConfirmLayout, EditText editAccount, EditText editAccountOld, EditText editCode, EditText editPassword, TextView itemTitleAccount, TextView itemTitleOld, ImageView ivAuthCode, RelativeLayout rlAccount, RelativeLayout rlCode, RelativeLayout rlOld, RelativeLayout rlPwd, LayoutTitleBinding toolbarLayout, CountDownTimerTextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLayout = btnConfirmLayout;
    this.editAccount = editAccount;
    this.editAccountOld = editAccountOld;
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.itemTitleAccount = itemTitleAccount;
    this.itemTitleOld = itemTitleOld;
    this.ivAuthCode = ivAuthCode;
    this.rlAccount = rlAccount;
    this.rlCode = rlCode;
    this.rlOld = rlOld;
    this.rlPwd = rlPwd;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated tree is added to it, and otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ModifyLoginPwdDataBinding>inflateInternal(inflater, R.layout.activity_modify_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ModifyLoginPwdDataBinding>inflateInternal(inflater, R.layout.activity_modify_login_pwd, null, false, component);
  }

  public static ModifyLoginPwdDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyLoginPwdDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to the views under an already inflated root of this layout rather than inflating.
    return (ModifyLoginPwdDataBinding)bind(component, view, R.layout.activity_modify_login_pwd);
  }
}
