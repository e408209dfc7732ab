/*
 * Declares the data binding for the navigation list layout and exposes its single RecyclerView as
 * a final field. The static inflate and bind methods create an instance for that layout through
 * the data binding runtime. The overloads without a component pass the default binding component
 * on to the deprecated overloads, which do the work.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import module.bbmalls.home.R;

public abstract class HomePagerNavDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected HomePagerNavDataBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<HomePagerNavDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_nav_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePagerNavDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_nav_list, null, false, component);
  }

  public static HomePagerNavDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePagerNavDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the navigation list layout rather than inflating a new
    // one.
    return (HomePagerNavDataBinding)bind(component, view, R.layout.fragment_home_page_nav_list);
  }
}
