/*
 * Declares the binding type for the privacy-settings layout, which holds an image view, the title
 * include and eight text views. Its static helpers either inflate activity_privacy_setting through
 * ViewDataBinding.inflateInternal or attach to an existing tree through ViewDataBinding.bind. The
 * overloads without a component use the default component from DataBindingUtil, and the subclass
 * supplies the binding logic.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class PrivacySettingActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvAboutAudio;

  @NonNull
  public final TextView tvAboutCamera;

  @NonNull
  public final TextView tvAboutPhoto;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhoto;

  /**
   * The constructor only stores the views it is given, in the same order as its parameters.
   * _localFieldCount tells ViewDataBinding how many fields it observes.
   */
  protected PrivacySettingActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOpen, LayoutTitleBinding toolbarLayout, TextView tvAboutAudio, TextView tvAboutCamera, TextView tvAboutPhoto, TextView tvAudio, TextView tvCamera, TextView tvLocation, TextView tvNotice, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpen = ivOpen;
    this.toolbarLayout = toolbarLayout;
    this.tvAboutAudio = tvAboutAudio;
    this.tvAboutCamera = tvAboutCamera;
    this.tvAboutPhoto = tvAboutPhoto;
    this.tvAudio = tvAudio;
    this.tvCamera = tvCamera;
    this.tvLocation = tvLocation;
    this.tvNotice = tvNotice;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static PrivacySettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and attaches to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_privacy_setting and returns the binding tied to the new views.
    return ViewDataBinding.<PrivacySettingActivityDataBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacySettingActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is not yet in any
    // container.
    return ViewDataBinding.<PrivacySettingActivityDataBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, component);
  }

  public static PrivacySettingActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacySettingActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of an activity_privacy_setting tree; otherwise the cast to
    // this type cannot succeed.
    return (PrivacySettingActivityDataBinding)bind(component, view, R.layout.activity_privacy_setting);
  }
}
