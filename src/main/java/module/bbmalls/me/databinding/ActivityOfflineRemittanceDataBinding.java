/*
 * Declares the typed view holder for the activity_offline_remittance layout. Public final fields
 * expose three text views (company name, bank account, bank address), three copy_type text views,
 * an image view, a relative layout, the included title bar binding and the confirm text view.
 * There is also one bindable CompanyBankInfoBean variable. Every static inflate and bind overload
 * passes the same layout id to ViewDataBinding, and the concrete subclass decides how the bean's
 * values reach the views.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.CompanyBankInfoBean;

public abstract class ActivityOfflineRemittanceDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankAddressInfo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView copyTypeBankAccount;

  @NonNull
  public final TextView copyTypeBankAddress;

  @NonNull
  public final TextView copyTypeCompanyName;

  @NonNull
  public final ImageView photos;

  @NonNull
  public final RelativeLayout selectorPhotos;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so calls such as
   * invalidateAll reach it through the subclass, not through the view tree.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * In the shown code only setCompanyBankInfo assigns it, so getCompanyBankInfo returns null until
   * a bean has been set.
   */
  @Bindable
  protected CompanyBankInfoBean mCompanyBankInfo;

  protected ActivityOfflineRemittanceDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bankAccount, TextView bankAddressInfo, TextView companyName, TextView copyTypeBankAccount, TextView copyTypeBankAddress, TextView copyTypeCompanyName, ImageView photos, RelativeLayout selectorPhotos, LayoutTitleBinding toolbarLayout, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccount = bankAccount;
    this.bankAddressInfo = bankAddressInfo;
    this.companyName = companyName;
    this.copyTypeBankAccount = copyTypeBankAccount;
    this.copyTypeBankAddress = copyTypeBankAddress;
    this.copyTypeCompanyName = copyTypeCompanyName;
    this.photos = photos;
    this.selectorPhotos = selectorPhotos;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind; a null bean is accepted.
   */
  public abstract void setCompanyBankInfo(@Nullable CompanyBankInfoBean CompanyBankInfo);

  @Nullable
  public CompanyBankInfoBean getCompanyBankInfo() {
    return mCompanyBankInfo;
  }

  @NonNull
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; attachToRoot decides whether the new root is added
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; the component may be null, and the layout id is always
    // activity_offline_remittance.
    return ViewDataBinding.<ActivityOfflineRemittanceDataBinding>inflateInternal(inflater, R.layout.activity_offline_remittance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineRemittanceDataBinding>inflateInternal(inflater, R.layout.activity_offline_remittance, null, false, component);
  }

  public static ActivityOfflineRemittanceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineRemittanceDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_offline_remittance, whose layout id is
    // passed along with it.
    return (ActivityOfflineRemittanceDataBinding)bind(component, view, R.layout.activity_offline_remittance);
  }
}
