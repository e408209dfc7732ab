/*
 * Gives typed access to the views of the layout_explosives_recommend layout: an ImageView, a
 * LinearLayout, a RecyclerView, a RelativeLayout and an AppCompatTextView, with no bindable data.
 * Callers get an instance from the static inflate overloads, which build a tree from the layout,
 * or from bind, which wraps an existing tree. Every path passes this layout's id to
 * ViewDataBinding, with either an explicit component or DataBindingUtil's default.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.ui.R;

public abstract class LayoutExplosivesRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView recyclerRecommendGoods;

  @NonNull
  public final RelativeLayout rlRecommendTitle;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  /**
   * Stores the five views a subclass has located; the base class receives _localFieldCount
   * unchanged.
   */
  protected LayoutExplosivesRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRecommend, LinearLayout llRecommend,
      RecyclerView recyclerRecommendGoods, RelativeLayout rlRecommendTitle,
      AppCompatTextView tvRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecommend = ivRecommend;
    this.llRecommend = llRecommend;
    this.recyclerRecommendGoods = recyclerRecommendGoods;
    this.rlRecommendTitle = rlRecommendTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @NonNull
  public static LayoutExplosivesRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExplosivesRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and is the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutExplosivesRecommendBinding>inflateInternal(inflater, R.layout.layout_explosives_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExplosivesRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExplosivesRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container layout parameters yet.
    return ViewDataBinding.<LayoutExplosivesRecommendBinding>inflateInternal(inflater, R.layout.layout_explosives_recommend, null, false, component);
  }

  public static LayoutExplosivesRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExplosivesRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout_explosives_recommend tree for this cast to hold.
    return (LayoutExplosivesRecommendBinding)bind(component, view, R.layout.layout_explosives_recommend);
  }
}
