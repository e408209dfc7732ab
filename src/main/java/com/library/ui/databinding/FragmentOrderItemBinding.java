/*
 * Exposes every view of the fragment_order_item layout as a public final field and supplies the
 * static inflate and bind entry points for that layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking overloads. Those
 * inflate R.layout.fragment_order_item through ViewDataBinding.inflateInternal, while bind wraps a
 * tree that is already inflated. The class only stores what its constructor receives, and a
 * subclass locates the views and supplies them.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

@SuppressWarnings("unchecked")
public abstract class FragmentOrderItemBinding extends ViewDataBinding {
  public final AppCompatTextView btnApplyReturnMoney;

  public final ConstraintLayout dgCl;

  public final ConstraintLayout dgClTop;

  /**
   * This is the only EditText among the fields. Its text lives in the view, and this class keeps
   * no copy of it.
   */
  public final EditText dgConEt;

  public final AppCompatTextView dgConTv;

  public final AppCompatTextView dgIncomeTv;

  public final AppCompatTextView dgTagTitleTv;

  public final AppCompatTextView extTimeTv;

  public final AppCompatTextView goodsAttr;

  public final AppCompatTextView goodsLabel;

  public final AppCompatImageView goodsLogo;

  public final AppCompatTextView goodsName;

  public final AppCompatTextView goodsSkuNum;

  public final AppCompatTextView goodsTaxTitle;

  public final LinearLayout llEdit;

  public final LinearLayout llEnableEdit;

  public final LinearLayout llItemGoods;

  public final LinearLayout llItemGoodsInfo;

  public final AppCompatTextView sellerTab01;

  public final AppCompatTextView tvCombination;

  public final TextView tvDgj;

  public final AppCompatTextView tvGiftEnable;

  /**
   * Typed as MoneyTextView rather than a plain TextView, so code that uses this field can call
   * that widget's own methods.
   */
  public final MoneyTextView tvGoodsTaxPrice;

  public final AppCompatTextView tvGuige;

  public final AppCompatTextView tvNumSymbol;

  public final AppCompatTextView tvTaxTip;

  /**
   * The twenty-six views arrive in the order of the fields above, which is alphabetical by field
   * name. A subclass must keep to this order, because swapping two arguments of the same type
   * would still compile and bind the wrong views.
   */
  protected FragmentOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnApplyReturnMoney, ConstraintLayout dgCl, ConstraintLayout dgClTop,
      EditText dgConEt, AppCompatTextView dgConTv, AppCompatTextView dgIncomeTv,
      AppCompatTextView dgTagTitleTv, AppCompatTextView extTimeTv, AppCompatTextView goodsAttr,
      AppCompatTextView goodsLabel, AppCompatImageView goodsLogo, AppCompatTextView goodsName,
      AppCompatTextView goodsSkuNum, AppCompatTextView goodsTaxTitle, LinearLayout llEdit,
      LinearLayout llEnableEdit, LinearLayout llItemGoods, LinearLayout llItemGoodsInfo,
      AppCompatTextView sellerTab01, AppCompatTextView tvCombination, TextView tvDgj,
      AppCompatTextView tvGiftEnable, MoneyTextView tvGoodsTaxPrice, AppCompatTextView tvGuige,
      AppCompatTextView tvNumSymbol, AppCompatTextView tvTaxTip) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyReturnMoney = btnApplyReturnMoney;
    this.dgCl = dgCl;
    this.dgClTop = dgClTop;
    this.dgConEt = dgConEt;
    this.dgConTv = dgConTv;
    this.dgIncomeTv = dgIncomeTv;
    this.dgTagTitleTv = dgTagTitleTv;
    this.extTimeTv = extTimeTv;
    this.goodsAttr = goodsAttr;
    this.goodsLabel = goodsLabel;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsSkuNum = goodsSkuNum;
    this.goodsTaxTitle = goodsTaxTitle;
    this.llEdit = llEdit;
    this.llEnableEdit = llEnableEdit;
    this.llItemGoods = llItemGoods;
    this.llItemGoodsInfo = llItemGoodsInfo;
    this.sellerTab01 = sellerTab01;
    this.tvCombination = tvCombination;
    this.tvDgj = tvDgj;
    this.tvGiftEnable = tvGiftEnable;
    this.tvGoodsTaxPrice = tvGoodsTaxPrice;
    this.tvGuige = tvGuige;
    this.tvNumSymbol = tvNumSymbol;
    this.tvTaxTip = tvTaxTip;
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the two-argument deprecated overload, and both name
    // R.layout.fragment_order_item so that this binding type is built.
    return ViewDataBinding.<FragmentOrderItemBinding>inflateInternal(inflater, R.layout.fragment_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemBinding>inflateInternal(inflater, R.layout.fragment_order_item, null, false, component);
  }

  public static FragmentOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.fragment_order_item and casts the base
    // result to this type.
    return (FragmentOrderItemBinding)bind(component, view, R.layout.fragment_order_item);
  }
}
