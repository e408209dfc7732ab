/*
 * Declares typed handles for the views of the fragment_me layout, including Material app-bar and
 * collapsing-toolbar containers, a SmartRefreshLayout, two recycler views, a module widget and an
 * included recommendTitle binding. It also provides the inflate and bind factories, all of which
 * resolve to R.layout.fragment_me. The generated subclass supplies every handle from its mapped
 * view array.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.library.common.widget.MeasureRecycleView;
import com.library.common.widget.recyclerview.RefreshLoadMoreRecycleView;
import com.library.ui.databinding.LayoutRecommendTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import module.bbmalls.me.R;
import module.bbmalls.me.widget.UserCenterMyOrdersLayout;

public abstract class FragmentMeDataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout flMsgLayout;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LinearLayout llAuthLayout;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final MeasureRecycleView menuRecycleView;

  @NonNull
  public final ShapeableImageView noticeViewLogo;

  @NonNull
  public final ImageView notification;

  /**
   * This module widget sits directly in the layout, so it is typed as its own class rather than as
   * a framework view.
   */
  @NonNull
  public final UserCenterMyOrdersLayout orderLayout;

  /**
   * An included layout exposed as its binding; its views are reached through this object, and the
   * subclass observes it as local field 0.
   */
  @NonNull
  public final LayoutRecommendTitleBinding recommendTitle;

  @NonNull
  public final RefreshLoadMoreRecycleView recyclerRecommendGoods;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthDesc;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBlank;

  /**
   * The arguments arrive in alphabetical order of field name, each already cast by the subclass
   * from its slot in the bindings array; the subclass passes 1 as _localFieldCount.
   */
  protected FragmentMeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ImageView avatar, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout flMsgLayout, ImageView imgSetting, ImageView ivAuthIcon,
      ImageView ivToTop, LinearLayout llAuthLayout, LinearLayout llTools,
      MeasureRecycleView menuRecycleView, ShapeableImageView noticeViewLogo,
      ImageView notification, UserCenterMyOrdersLayout orderLayout,
      LayoutRecommendTitleBinding recommendTitle,
      RefreshLoadMoreRecycleView recyclerRecommendGoods, SmartRefreshLayout smartRefresh,
      Toolbar toolbar, TextView tvAuthDesc, TextView tvMsgNum, TextView tvName, View viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.avatar = avatar;
    this.collapsingToolbar = collapsingToolbar;
    this.flMsgLayout = flMsgLayout;
    this.imgSetting = imgSetting;
    this.ivAuthIcon = ivAuthIcon;
    this.ivToTop = ivToTop;
    this.llAuthLayout = llAuthLayout;
    this.llTools = llTools;
    this.menuRecycleView = menuRecycleView;
    this.noticeViewLogo = noticeViewLogo;
    this.notification = notification;
    this.orderLayout = orderLayout;
    this.recommendTitle = recommendTitle;
    this.recyclerRecommendGoods = recyclerRecommendGoods;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvAuthDesc = tvAuthDesc;
    this.tvMsgNum = tvMsgNum;
    this.tvName = tvName;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_me and returns its binding; with attachToRoot false the view takes root's
    // layout params but is not added to root.
    return ViewDataBinding.<FragmentMeDataBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentMeDataBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_me; the layout id selects the generated
    // binding class built for it.
    return (FragmentMeDataBinding)bind(component, view, R.layout.fragment_me);
  }
}
