/*
 * Typed view holder for the activity_address_edit layout. It exposes the title include, the name,
 * phone, city and address inputs, the default checkbox, and a separate input row with clear and
 * submit actions. The inflate overloads without a component take DataBindingUtil's default and
 * forward to the deprecated overloads, which call ViewDataBinding.inflateInternal with this
 * layout's id. bind wraps an already inflated view. The concrete subclass fills all thirteen final
 * fields through the protected constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class ActivityAddressEditDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final EditText editAddressInfo;

  @NonNull
  public final TextView editCity;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout llEditCityLayout;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Arguments arrive in alphabetical field order, not the order the views appear in the tree, so a
   * caller must pass them exactly in this sequence.
   */
  protected ActivityAddressEditDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, EditText edInput, EditText editAddressInfo, TextView editCity, EditText editMobileNumber, EditText editName, LinearLayout llEditCityLayout, RelativeLayout rlInput, RelativeLayout rlOperate, LayoutTitleBinding toolbarLayout, TextView tvClear, TextView tvSave, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.edInput = edInput;
    this.editAddressInfo = editAddressInfo;
    this.editCity = editCity;
    this.editMobileNumber = editMobileNumber;
    this.editName = editName;
    this.llEditCityLayout = llEditCityLayout;
    this.rlInput = rlInput;
    this.rlOperate = rlOperate;
    this.toolbarLayout = toolbarLayout;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivityAddressEditDataBinding>inflateInternal(inflater, R.layout.activity_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root whose XML layout params are not applied.
    return ViewDataBinding.<ActivityAddressEditDataBinding>inflateInternal(inflater, R.layout.activity_address_edit, null, false, component);
  }

  public static ActivityAddressEditDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressEditDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id, and the cast narrows it to
    // this type.
    return (ActivityAddressEditDataBinding)bind(component, view, R.layout.activity_address_edit);
  }
}
