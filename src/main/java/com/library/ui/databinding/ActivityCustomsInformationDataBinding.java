/*
 * Abstract data binding for the activity_customs_information layout. Six views are public final
 * fields, including the included title bar as its own LayoutTitleBinding, and one bindable
 * variable, a UserTaxOrderBean, is held in mItemDataBind. Subclasses implement setItemDataBind to
 * store the bean and schedule the rebind that copies its values into the views, while
 * getItemDataBind returns what was stored. Inflate and bind overloads without a component pass
 * DataBindingUtil's default to the deprecated ones, which give the layout id to ViewDataBinding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;

public abstract class ActivityCustomsInformationDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView verifyPrivacyTips02;

  @Bindable
  protected UserTaxOrderBean mItemDataBind;

  /**
   * toolbarLayout is a nested binding rather than a view, so the title bar's views are reached
   * through it.
   */
  protected ActivityCustomsInformationDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, CheckBox checkBox, EditText etCard, EditText etName, LayoutTitleBinding toolbarLayout, TextView verifyPrivacyTips02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.etCard = etCard;
    this.etName = etName;
    this.toolbarLayout = toolbarLayout;
    this.verifyPrivacyTips02 = verifyPrivacyTips02;
  }

  /**
   * Implementations store the bean and mark the binding dirty; the subclass shown also notifies
   * BR.itemDataBind.
   */
  public abstract void setItemDataBind(@Nullable UserTaxOrderBean itemDataBind);

  @Nullable
  public UserTaxOrderBean getItemDataBind() {
    // Returns null before any set call or after null was set.
    return mItemDataBind;
  }

  @NonNull
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomsInformationDataBinding>inflateInternal(inflater, R.layout.activity_customs_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a returned view with no parent.
    return ViewDataBinding.<ActivityCustomsInformationDataBinding>inflateInternal(inflater, R.layout.activity_customs_information, null, false, component);
  }

  public static ActivityCustomsInformationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomsInformationDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view inflated from activity_customs_information to this type.
    return (ActivityCustomsInformationDataBinding)bind(component, view, R.layout.activity_customs_information);
  }
}
