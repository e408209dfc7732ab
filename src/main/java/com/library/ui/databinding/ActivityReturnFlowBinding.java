/*
 * Gives typed access to the twelve views of the activity_return_flow layout. They include text
 * views, an EditText, an image view, a LinearLayout, two MoneyTextView widgets and the binding of
 * an included title layout from the common module. The subclass locates all of them and passes
 * them once to the constructor, which stores them in final fields. The inflate overloads build a
 * new tree from R.layout.activity_return_flow, and bind wraps a tree that is already inflated.
 * Both go through ViewDataBinding, with DataBindingUtil.getDefaultComponent() used when no
 * component is given.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityReturnFlowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView choose;

  @NonNull
  public final EditText editLogisticNo;

  @NonNull
  public final LinearLayout flowCodeLl;

  @NonNull
  public final TextView goodsAttr;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsSkuNum;

  @NonNull
  public final MoneyTextView goodsSkuPrice;

  /**
   * A nested binding rather than a view; its own fields give access to the title layout's views.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final MoneyTextView totalReturnMoney;

  @NonNull
  public final TextView typeTotalQuantity;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must match each argument
   * to its field by name.
   */
  protected ActivityReturnFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, TextView choose, EditText editLogisticNo, LinearLayout flowCodeLl, TextView goodsAttr, ImageView goodsLogo, TextView goodsName, TextView goodsSkuNum, MoneyTextView goodsSkuPrice, LayoutTitleBinding toolbarLayout, MoneyTextView totalReturnMoney, TextView typeTotalQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.choose = choose;
    this.editLogisticNo = editLogisticNo;
    this.flowCodeLl = flowCodeLl;
    this.goodsAttr = goodsAttr;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsSkuNum = goodsSkuNum;
    this.goodsSkuPrice = goodsSkuPrice;
    this.toolbarLayout = toolbarLayout;
    this.totalReturnMoney = totalReturnMoney;
    this.typeTotalQuantity = typeTotalQuantity;
  }

  @NonNull
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is added to
    // it.
    return ViewDataBinding.<ActivityReturnFlowBinding>inflateInternal(inflater, R.layout.activity_return_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns a detached root.
    return ViewDataBinding.<ActivityReturnFlowBinding>inflateInternal(inflater, R.layout.activity_return_flow, null, false, component);
  }

  public static ActivityReturnFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_return_flow tree; the cast relies on the layout id.
    return (ActivityReturnFlowBinding)bind(component, view, R.layout.activity_return_flow);
  }
}
