/*
 * Holds typed references to the views of the fragment_shopping_cart layout and provides static
 * factories that build them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and bind attaches to a view that has already been inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The class is abstract, so these
 * calls return a concrete subclass instance created by the data-binding runtime, with the two
 * included layouts exposed as nested bindings rather than plain views.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.databinding.LayoutExplosivesRecommendBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import module.bbmalls.shoppingcart.R;

/**
 * Every view field is final and non-null, and is assigned exactly once by the constructor from
 * views already found in the hierarchy.
 */
public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cartLl;

  @NonNull
  public final CheckBox cbCartAll;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView goodsTotalCount;

  @NonNull
  public final MoneyTextView goodsTotalMoney;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llGoodTotal;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ShapeableImageView noticeViewLogo;

  /**
   * Included layouts appear as their own binding objects, and their inner views are reached
   * through them.
   */
  @NonNull
  public final LayoutExplosivesRecommendBinding recommendLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final View viewBlank;

  /**
   * _localFieldCount tells the base class how many nested observable objects it tracks; the
   * remaining arguments arrive in the same order as the fields.
   */
  protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cartLl, CheckBox cbCartAll, TextView confirm, TextView goodsTotalCount,
      MoneyTextView goodsTotalMoney, ImageView ivToTop, LinearLayout llBuy, LinearLayout llCheckAll,
      LinearLayout llGoodTotal, LinearLayout llPrice, ShapeableImageView noticeViewLogo,
      LayoutExplosivesRecommendBinding recommendLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout rlOperate, NestedScrollView scrollView,
      LayoutTitleBinding toolbarLayout, View viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartLl = cartLl;
    this.cbCartAll = cbCartAll;
    this.confirm = confirm;
    this.goodsTotalCount = goodsTotalCount;
    this.goodsTotalMoney = goodsTotalMoney;
    this.ivToTop = ivToTop;
    this.llBuy = llBuy;
    this.llCheckAll = llCheckAll;
    this.llGoodTotal = llGoodTotal;
    this.llPrice = llPrice;
    this.noticeViewLogo = noticeViewLogo;
    this.recommendLayout = recommendLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlOperate = rlOperate;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.viewBlank = viewBlank;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }

  /**
   * The view must come from fragment_shopping_cart; the layout id passed on tells the runtime
   * which binding to build for it.
   */
  public static FragmentShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
  }
}
