/*
 * Abstract binding for the fragment_billing_details_item_title layout. It has no view fields and
 * only offers static factories. All inflate and bind overloads go through the ViewDataBinding
 * helpers with that layout id, falling back to DataBindingUtil's default component when none is
 * passed.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;

public abstract class FragmentBillingDetailsItemTitleBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as the local field count.
   */
  protected FragmentBillingDetailsItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root gives layout params, and attachToRoot decides whether the
    // view is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every overload and must be kept in step.
    return ViewDataBinding.<FragmentBillingDetailsItemTitleBinding>inflateInternal(inflater, R.layout.fragment_billing_details_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the root view without parent layout params.
    return ViewDataBinding.<FragmentBillingDetailsItemTitleBinding>inflateInternal(inflater, R.layout.fragment_billing_details_item_title, null, false, component);
  }

  public static FragmentBillingDetailsItemTitleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_billing_details_item_title tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingDetailsItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout id.
    return (FragmentBillingDetailsItemTitleBinding)bind(component, view, R.layout.fragment_billing_details_item_title);
  }
}
