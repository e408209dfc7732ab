/*
 * Declares the wallet screen's binding type, which holds the title include, five text views and a
 * nullable wallet balance model. Its static inflate and bind helpers build or attach it for the
 * activity_my_wallet layout. All four inflate overloads end in ViewDataBinding.inflateInternal,
 * and both bind overloads end in ViewDataBinding.bind; the versions without a component pass the
 * default component from DataBindingUtil. Subclasses supply setWalletModel and the binding logic.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.MyWalletBalanceBean;

public abstract class MyWalletDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView incomeCountTv;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Written by the subclass's setWalletModel and returned unchanged by getWalletModel. It stays
   * null until a model is set.
   */
  @Bindable
  protected MyWalletBalanceBean mWalletModel;

  /**
   * The constructor only keeps the views it is given. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected MyWalletDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView incomeCountTv, LayoutTitleBinding toolbarLayout, TextView tvAvailableBalance, TextView tvIntroduction, TextView tvRecharge, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeCountTv = incomeCountTv;
    this.toolbarLayout = toolbarLayout;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvIntroduction = tvIntroduction;
    this.tvRecharge = tvRecharge;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setWalletModel(@Nullable MyWalletBalanceBean walletModel);

  @Nullable
  public MyWalletBalanceBean getWalletModel() {
    return mWalletModel;
  }

  @NonNull
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_wallet and returns the binding attached to the new views. When
    // attachToRoot is true, the result is added to root.
    return ViewDataBinding.<MyWalletDataBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<MyWalletDataBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  public static MyWalletDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWalletDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree that is already inflated. The view must come from
    // activity_my_wallet, or the cast and the lookup cannot succeed.
    return (MyWalletDataBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
