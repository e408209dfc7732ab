/*
 * Typed access to the activity_user_info layout: the avatar image, the name field, the mobile
 * number and email labels, the commit text, and an included title bar that is exposed as its own
 * binding. The static inflate and bind overloads fill in the default binding component where none
 * is given and hand the fixed layout id to ViewDataBinding. ViewDataBinding then builds the
 * concrete subclass, which supplies each view to the constructor.
 */
package module.bbmalls.me.databinding;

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

import module.bbmalls.me.R;

public abstract class UserInfoDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final EditText nameEt;

  /**
   * The title bar is a nested binding rather than a view, so its own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView userInfoEmailAddress;

  @NonNull
  public final TextView userInfoMobileNumber;

  /**
   * Each view reference is assigned once here and stays final for the binding's life.
   */
  protected UserInfoDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView commitTv, EditText nameEt, LayoutTitleBinding toolbarLayout, TextView userInfoEmailAddress, TextView userInfoMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.commitTv = commitTv;
    this.nameEt = nameEt;
    this.toolbarLayout = toolbarLayout;
    this.userInfoEmailAddress = userInfoEmailAddress;
    this.userInfoMobileNumber = userInfoMobileNumber;
  }

  @NonNull
  public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false it only borrows root's
    // layout parameters.
    return ViewDataBinding.<UserInfoDataBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<UserInfoDataBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static UserInfoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the cast narrows the
    // result to this type.
    return (UserInfoDataBinding)bind(component, view, R.layout.activity_user_info);
  }
}
