/*
 * Declares the binding type for the privacy-about layout, which holds the included title binding
 * and three text views. The static inflate and bind helpers create or attach it for
 * activity_privacy_about. The inflate overloads end in ViewDataBinding.inflateInternal, and the
 * bind overloads end in ViewDataBinding.bind; the versions without a component use the default
 * component from DataBindingUtil.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class PrivacyAboutActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvAboutPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSetPath;

  /**
   * The constructor stores the views it receives. _localFieldCount sizes the observed-field table
   * in ViewDataBinding.
   */
  protected PrivacyAboutActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding toolbarLayout, TextView tvAboutPrivacy, TextView tvPrivacy, TextView tvSetPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvAboutPrivacy = tvAboutPrivacy;
    this.tvPrivacy = tvPrivacy;
    this.tvSetPath = tvSetPath;
  }

  @NonNull
  public static PrivacyAboutActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyAboutActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_privacy_about and attaches the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<PrivacyAboutActivityDataBinding>inflateInternal(inflater, R.layout.activity_privacy_about, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyAboutActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyAboutActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<PrivacyAboutActivityDataBinding>inflateInternal(inflater, R.layout.activity_privacy_about, null, false, component);
  }

  public static PrivacyAboutActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyAboutActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of an inflated activity_privacy_about tree for the cast to
    // succeed.
    return (PrivacyAboutActivityDataBinding)bind(component, view, R.layout.activity_privacy_about);
  }
}
