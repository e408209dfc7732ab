/*
 * Holds typed, non-null references to the views of the layout_recommend layout: an outer
 * container, an indicator paired with a view pager, a title text and a blank spacer view. Callers
 * get an instance only through the static inflate and bind methods, which pass the work to
 * ViewDataBinding. ViewDataBinding returns the concrete subclass registered for this layout. That
 * subclass fills the final fields once, from its constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.library.ui.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final MagicIndicator topicIndicator;

  @NonNull
  public final ViewPager topicViewPager;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  @NonNull
  public final View viewBlank;

  /**
   * The subclass passes the views in exactly this parameter order, so reordering the parameters
   * would put views in the wrong fields; _localFieldCount is zero for this layout.
   */
  protected LayoutRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRecommend, MagicIndicator topicIndicator, ViewPager topicViewPager,
      AppCompatTextView tvRecommendTitle, View viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecommend = llRecommend;
    this.topicIndicator = topicIndicator;
    this.topicViewPager = topicViewPager;
    this.tvRecommendTitle = tvRecommendTitle;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_recommend under root, attaching it only when attachToRoot is true, and
    // returns the binding built for the new view tree.
    return ViewDataBinding.<LayoutRecommendBinding>inflateInternal(inflater, R.layout.layout_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached.
    return ViewDataBinding.<LayoutRecommendBinding>inflateInternal(inflater, R.layout.layout_recommend, null, false, component);
  }

  public static LayoutRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecommendBinding)bind(component, view, R.layout.layout_recommend);
  }
}
