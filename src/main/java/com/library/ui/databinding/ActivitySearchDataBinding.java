/*
 * Gives typed, final access to the views of the activity_search layout and provides the static
 * entry points that create or attach this binding. The inflate overloads that take no component
 * fetch DataBindingUtil.getDefaultComponent() and pass it to the component-taking overloads. Those
 * overloads inflate R.layout.activity_search through ViewDataBinding.inflateInternal, while bind
 * attaches to a view tree that already exists. The constructor only stores the views it receives,
 * so a subclass must locate them and pass them in.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.widget.tagFlow.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class ActivitySearchDataBinding extends ViewDataBinding {
  public final ImageView imgClearHistory;

  public final ShapeableImageView noticeViewLogo;

  /**
   * This is the binding object of an included layout rather than a plain view, so the views inside
   * it are reached through this field's own members; searchBarLayout works the same way.
   */
  public final LayoutRecommendTitleBinding recommendTitle;

  public final RecyclerView recyclerRecommendGoods;

  public final BaseRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final LayoutTitleSearchBarBinding searchBarLayout;

  public final TagFlowLayout tagFlowHistory;

  public final TagFlowLayout tagFlowHot;

  public final TextView tvEmptyHis;

  public final TextView tvHotWordSearch;

  public final View viewBlank;

  /**
   * Passes the component, the root and the count of observed fields up to ViewDataBinding, then
   * stores each view. The parameter order is fixed, so a subclass must pass its views in exactly
   * this sequence.
   */
  protected ActivitySearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClearHistory, ShapeableImageView noticeViewLogo,
      LayoutRecommendTitleBinding recommendTitle, RecyclerView recyclerRecommendGoods,
      BaseRecyclerView recyclerView, SmartRefreshLayout refreshLayout, NestedScrollView scrollView,
      LayoutTitleSearchBarBinding searchBarLayout, TagFlowLayout tagFlowHistory,
      TagFlowLayout tagFlowHot, TextView tvEmptyHis, TextView tvHotWordSearch, View viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClearHistory = imgClearHistory;
    this.noticeViewLogo = noticeViewLogo;
    this.recommendTitle = recommendTitle;
    this.recyclerRecommendGoods = recyclerRecommendGoods;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchBarLayout = searchBarLayout;
    this.tagFlowHistory = tagFlowHistory;
    this.tagFlowHot = tagFlowHot;
    this.tvEmptyHis = tvEmptyHis;
    this.tvHotWordSearch = tvHotWordSearch;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the two-argument deprecated overload, and both name
    // R.layout.activity_search so that this binding type is built.
    return ViewDataBinding.<ActivitySearchDataBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so its root gets no layout params from a
    // container; the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDataBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against R.layout.activity_search and casts the base-class
    // result to this type.
    return (ActivitySearchDataBinding)bind(component, view, R.layout.activity_search);
  }
}
