/*
 * Declares typed view handles for the activity_address_manage layout and the factory methods that
 * inflate it or bind it. The generated subclass fills each handle from its mapped view array, and
 * every static inflate and bind overload resolves to R.layout.activity_address_manage through
 * ViewDataBinding.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;
import module.bbmalls.me.mvvm_viewmodel.AddressManagerViewModel;

/**
 * Abstract so that the generated subclass implements the layout-variable setter; because the
 * constructor is protected, callers normally obtain instances through inflate or bind.
 */
public abstract class ActivityAddressManagerDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cbCartAll;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText keyWordContent;

  @NonNull
  public final LinearLayout llEditSearchLayout;

  @NonNull
  public final RelativeLayout rlCheckAll;

  /**
   * Included layouts are exposed as their own binding objects rather than as views, so their inner
   * views are reached through these nested bindings.
   */
  @NonNull
  public final LayoutRefreshRecyclerViewBinding rootRefreshLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvDeleteAddress;

  /**
   * The getter below returns this layout variable, which the subclass setter writes; it stays null
   * until that setter runs.
   */
  @Bindable
  protected AddressManagerViewModel mAddressMangerViewModel;

  protected ActivityAddressManagerDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAddress, TextView cancel, CheckBox cbCartAll,
      ImageView close, EditText keyWordContent, LinearLayout llEditSearchLayout,
      RelativeLayout rlCheckAll, LayoutRefreshRecyclerViewBinding rootRefreshLayout,
      LayoutTitleBinding toolbarLayout, AppCompatTextView tvDeleteAddress) {
    // _localFieldCount is the number of observable slots the subclass tracks; the subclass passes
    // 2, one for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.cancel = cancel;
    this.cbCartAll = cbCartAll;
    this.close = close;
    this.keyWordContent = keyWordContent;
    this.llEditSearchLayout = llEditSearchLayout;
    this.rlCheckAll = rlCheckAll;
    this.rootRefreshLayout = rootRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvDeleteAddress = tvDeleteAddress;
  }

  public abstract void setAddressMangerViewModel(
      @Nullable AddressManagerViewModel addressMangerViewModel);

  @Nullable
  public AddressManagerViewModel getAddressMangerViewModel() {
    return mAddressMangerViewModel;
  }

  @NonNull
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which is null unless the app has set
    // one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it; with
    // attachToRoot false the view gets root's layout params but is not added to root.
    return ViewDataBinding.<ActivityAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no container layout
    // params and is not attached anywhere.
    return ViewDataBinding.<ActivityAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage, null, false, component);
  }

  public static ActivityAddressManagerDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManagerDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from activity_address_manage; the layout id selects
    // which generated binding class is built for it.
    return (ActivityAddressManagerDataBinding)bind(component, view, R.layout.activity_address_manage);
  }
}
