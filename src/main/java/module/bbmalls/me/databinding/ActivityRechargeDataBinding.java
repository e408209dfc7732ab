/*
 * Declares the typed holder for the activity_wallet_recharge layout. It exposes a money EditText,
 * three CheckBoxes, the confirm text view, the root LinearLayout and the included title binding.
 * There are no variables, so nothing here ties the check boxes together or reads the amount. Every
 * static inflate and bind overload uses the activity_wallet_recharge layout id, which differs from
 * the class name.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class ActivityRechargeDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbOffLineRecharge;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final EditText editRechargeMoney;

  /**
   * Also the layout's root view, which the subclass maps from slot 0.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass its mapped slots in
   * exactly this order.
   */
  protected ActivityRechargeDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAlipay, CheckBox cbOffLineRecharge, CheckBox cbWechatPay, EditText editRechargeMoney, LinearLayout llRootView, LayoutTitleBinding toolbarLayout, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbOffLineRecharge = cbOffLineRecharge;
    this.cbWechatPay = cbWechatPay;
    this.editRechargeMoney = editRechargeMoney;
    this.llRootView = llRootView;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; the attach flag decides whether the root joins the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeDataBinding>inflateInternal(inflater, R.layout.activity_wallet_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeDataBinding>inflateInternal(inflater, R.layout.activity_wallet_recharge, null, false, component);
  }

  public static ActivityRechargeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_wallet_recharge.
    return (ActivityRechargeDataBinding)bind(component, view, R.layout.activity_wallet_recharge);
  }
}
