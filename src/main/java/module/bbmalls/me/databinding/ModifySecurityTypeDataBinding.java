/*
 * Declares the typed binding for the security-type change layout. It holds a code entry field, a
 * mobileNumber text view, a countdown text view, the tvSwitch text view and included toolbar and
 * confirm-button bindings. Each is a final field set once through the constructor, which a
 * concrete binding calls with views from its mapped array. The static inflate overloads inflate
 * this layout resource, and bind attaches to an existing view of it. When no component is given
 * they use DataBindingUtil's default component.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.databinding.LayoutCommonButtonBinding;
import com.library.ui.widget.CountDownTimerTextView;

import module.bbmalls.me.R;

public abstract class ModifySecurityTypeDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonButtonBinding btnConfirmLayout;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final CountDownTimerTextView tvCode;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Fields are assigned in alphabetical parameter order, so a caller must cast each mapped view to
   * the type at that position. The two TextView parameters, mobileNumber and tvSwitch, can be
   * swapped without a compile error.
   */
  protected ModifySecurityTypeDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonButtonBinding btnConfirmLayout, EditText editCode, TextView mobileNumber, LayoutTitleBinding toolbarLayout, CountDownTimerTextView tvCode, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLayout = btnConfirmLayout;
    this.editCode = editCode;
    this.mobileNumber = mobileNumber;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters, and it may be null.
    return ViewDataBinding.<ModifySecurityTypeDataBinding>inflateInternal(inflater, R.layout.activity_modify_security_type, root, attachToRoot, component);
  }

  @NonNull
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ModifySecurityTypeDataBinding>inflateInternal(inflater, R.layout.activity_modify_security_type, null, false, component);
  }

  public static ModifySecurityTypeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifySecurityTypeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the existing view tree instead of inflating a new one.
    return (ModifySecurityTypeDataBinding)bind(component, view, R.layout.activity_modify_security_type);
  }
}
