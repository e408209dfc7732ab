/*
 * Holds typed, non-null references to the three views of the layout_recommend_title layout: an
 * image, its RelativeLayout container and a title text. Instances are created only through the
 * static inflate and bind methods. Those methods delegate to ViewDataBinding, which builds the
 * concrete subclass registered for this layout and returns it cast to this type. The fields are
 * final and are set once, in the constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutRecommendTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final RelativeLayout rlRecommendTitle;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  /**
   * Views arrive in this fixed order from the concrete subclass; changing the order would swap
   * which view lands in which field.
   */
  protected LayoutRecommendTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecommend, RelativeLayout rlRecommendTitle, AppCompatTextView tvRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecommend = ivRecommend;
    this.rlRecommendTitle = rlRecommendTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @NonNull
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the application-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_recommend_title into root, attaching only when attachToRoot is true, and
    // returns the binding for the inflated tree.
    return ViewDataBinding.<LayoutRecommendTitleBinding>inflateInternal(inflater, R.layout.layout_recommend_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated view is not attached to anything.
    return ViewDataBinding.<LayoutRecommendTitleBinding>inflateInternal(inflater, R.layout.layout_recommend_title, null, false, component);
  }

  public static LayoutRecommendTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_recommend_title instead of inflating a new one.
    return (LayoutRecommendTitleBinding)bind(component, view, R.layout.layout_recommend_title);
  }
}
