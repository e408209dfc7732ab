/*
 * Declares the typed binding for the address item layout and exposes its check box and edit icon
 * as final fields that a subclass fills from the mapped views. The static inflate overloads all
 * end in inflateInternal with that one layout resource. bind wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;

public abstract class ItemAddressManagerDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivEdit;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the item
   * implementation passes 0.
   */
  protected ItemAddressManagerDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ImageView ivEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivEdit = ivEdit;
  }

  @NonNull
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root is allowed.
    return ViewDataBinding.<ItemAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage_item, null, false, component);
  }

  public static ItemAddressManagerDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressManagerDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; it looks up the binding for this layout and attaches it to the existing
    // view tree.
    return (ItemAddressManagerDataBinding)bind(component, view, R.layout.activity_address_manage_item);
  }
}
