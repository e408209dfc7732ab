/*
 * Declares the typed holder for the activity_balance_withdraw layout. It holds three EditTexts
 * (withdraw amount, account, user name), TextViews for bank, withdraw type, tvWithdrawAll and
 * confirm, the rlBankLayout container with the lineBank view, a MoneyTextView and the included
 * title binding. No variables are declared. The static inflate and bind methods all use the
 * activity_balance_withdraw layout id, which differs from the class name.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;

import module.bbmalls.me.R;

public abstract class ActivityWithdrawDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAccount;

  /**
   * A TextView, not an EditText, despite the edit prefix; editWithdrawType is the same, so code
   * that casts either one to EditText would fail.
   */
  @NonNull
  public final TextView editBank;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final EditText editWithdrawMoney;

  @NonNull
  public final TextView editWithdrawType;

  /**
   * A plain View, so only generic View calls, such as changing visibility, apply to it.
   */
  @NonNull
  public final View lineBank;

  @NonNull
  public final RelativeLayout rlBankLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * Typed as MoneyTextView from the common library, so its own methods are available without a
   * cast.
   */
  @NonNull
  public final MoneyTextView withDrawMoney;

  /**
   * Takes the views in alphabetical field order, and an implementing subclass must pass its mapped
   * views in this same order.
   */
  protected ActivityWithdrawDataBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editAccount, TextView editBank, EditText editUserName, EditText editWithdrawMoney, TextView editWithdrawType, View lineBank, RelativeLayout rlBankLayout, LayoutTitleBinding toolbarLayout, TextView tvConfirm, TextView tvWithdrawAll, MoneyTextView withDrawMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccount = editAccount;
    this.editBank = editBank;
    this.editUserName = editUserName;
    this.editWithdrawMoney = editWithdrawMoney;
    this.editWithdrawType = editWithdrawType;
    this.lineBank = lineBank;
    this.rlBankLayout = rlBankLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
    this.tvWithdrawAll = tvWithdrawAll;
    this.withDrawMoney = withDrawMoney;
  }

  @NonNull
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; attachToRoot decides whether the new root joins the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawDataBinding>inflateInternal(inflater, R.layout.activity_balance_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawDataBinding>inflateInternal(inflater, R.layout.activity_balance_withdraw, null, false, component);
  }

  public static ActivityWithdrawDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_balance_withdraw.
    return (ActivityWithdrawDataBinding)bind(component, view, R.layout.activity_balance_withdraw);
  }
}
