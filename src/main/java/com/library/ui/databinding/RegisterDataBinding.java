/*
 * Holds typed, non-null references to the views of the activity_register layout. These include the
 * account, code, password, name and interview-code inputs, a countdown code text, buttons, an
 * indicator, a scroll view and a web view. Two of the fields are nested bindings, one for a title
 * bar and one for a privacy layout, and their views are reached through those objects. Instances
 * come only from the static inflate and bind methods. Those methods delegate to ViewDataBinding,
 * which creates the concrete subclass for this layout. All fields are final and set once.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.EditTextWithDel;
import com.library.ui.R;
import com.library.ui.widget.CountDownTimerTextView;
import com.sobot.chat.widget.SobotWebview;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class RegisterDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final EditTextWithDel editAccount;

  @NonNull
  public final EditTextWithDel editCode;

  @NonNull
  public final EditText editInterviewCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView imgEyes;

  /**
   * A binding object for an included layout rather than a view; its own views and pending bindings
   * are reached through it.
   */
  @NonNull
  public final LayoutPrivacyBinding includeLayoutPrivacy;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LinearLayout llPwdMsgLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlEditInterviewCode;

  @NonNull
  public final RelativeLayout rlEditName;

  @NonNull
  public final RelativeLayout rlEditPwd;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Included title-bar binding from the common module; like includeLayoutPrivacy it is a nested
   * binding, not a view.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final CountDownTimerTextView tvCode;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final TextView tvToTop;

  @NonNull
  public final SobotWebview webView;

  /**
   * The concrete subclass supplies all twenty views and nested bindings in this exact order, so
   * the parameter list and the field assignments below must stay aligned.
   */
  protected RegisterDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNextStep, EditTextWithDel editAccount, EditTextWithDel editCode,
      EditText editInterviewCode, EditText editName, EditText editPwd, ImageView imgEyes,
      LayoutPrivacyBinding includeLayoutPrivacy, ImageView ivToTop, LinearLayout llPwdMsgLayout,
      MagicIndicator magicIndicator, RelativeLayout rlEditInterviewCode, RelativeLayout rlEditName,
      RelativeLayout rlEditPwd, NestedScrollView scrollView, LayoutTitleBinding toolbarLayout,
      CountDownTimerTextView tvCode, TextView tvToLogin, TextView tvToTop, SobotWebview webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.editAccount = editAccount;
    this.editCode = editCode;
    this.editInterviewCode = editInterviewCode;
    this.editName = editName;
    this.editPwd = editPwd;
    this.imgEyes = imgEyes;
    this.includeLayoutPrivacy = includeLayoutPrivacy;
    this.ivToTop = ivToTop;
    this.llPwdMsgLayout = llPwdMsgLayout;
    this.magicIndicator = magicIndicator;
    this.rlEditInterviewCode = rlEditInterviewCode;
    this.rlEditName = rlEditName;
    this.rlEditPwd = rlEditPwd;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
    this.tvToLogin = tvToLogin;
    this.tvToTop = tvToTop;
    this.webView = webView;
  }

  @NonNull
  public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_register under root, attaching it only when attachToRoot is true, and
    // returns the binding built for the new tree.
    return ViewDataBinding.<RegisterDataBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the form used when the result becomes an
    // activity's content view.
    return ViewDataBinding.<RegisterDataBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static RegisterDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated activity_register view tree and casts the result to this type.
    return (RegisterDataBinding)bind(component, view, R.layout.activity_register);
  }
}
