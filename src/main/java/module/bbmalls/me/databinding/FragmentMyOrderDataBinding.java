/*
 * Abstract binding that inflates and binds the fragment_user_my_orders_layout layout, exposing no
 * view fields. Each inflate or bind overload calls the ViewDataBinding helpers with that layout
 * id, using DataBindingUtil's default component when none is given.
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

public abstract class FragmentMyOrderDataBinding extends ViewDataBinding {
  /**
   * The local field count comes from whichever concrete binding the library builds for this
   * layout.
   */
  protected FragmentMyOrderDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay in step with the other overloads and bind.
    return ViewDataBinding.<FragmentMyOrderDataBinding>inflateInternal(inflater, R.layout.fragment_user_my_orders_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied.
    return ViewDataBinding.<FragmentMyOrderDataBinding>inflateInternal(inflater, R.layout.fragment_user_my_orders_layout, null, false, component);
  }

  public static FragmentMyOrderDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_user_my_orders_layout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (FragmentMyOrderDataBinding)bind(component, view, R.layout.fragment_user_my_orders_layout);
  }
}
