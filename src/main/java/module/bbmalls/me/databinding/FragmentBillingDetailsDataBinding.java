/*
 * Abstract binding for the fragment_billing_details layout, whose only exposed member is the
 * included refresh and recycler binding. The static inflate and bind overloads forward to
 * ViewDataBinding helpers with that layout id, defaulting to DataBindingUtil's default component
 * when none is given.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;

import module.bbmalls.me.R;

public abstract class FragmentBillingDetailsDataBinding extends ViewDataBinding {
  /**
   * Binding of the included refresh-and-list layout; the list and refresh views are reached
   * through it.
   */
  @NonNull
  public final LayoutRefreshRecyclerViewBinding refreshLayout;

  /**
   * Stores the include that the subclass takes from slot 1.
   */
  protected FragmentBillingDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRefreshRecyclerViewBinding refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay in step with the other overloads and bind.
    return ViewDataBinding.<FragmentBillingDetailsDataBinding>inflateInternal(inflater, R.layout.fragment_billing_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view gets no parent layout params.
    return ViewDataBinding.<FragmentBillingDetailsDataBinding>inflateInternal(inflater, R.layout.fragment_billing_details, null, false, component);
  }

  public static FragmentBillingDetailsDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_billing_details tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingDetailsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout id.
    return (FragmentBillingDetailsDataBinding)bind(component, view, R.layout.fragment_billing_details);
  }
}
