/*
 * Typed view holder for the activity_about_us layout. It exposes the version label and the
 * included title bar and list bindings, and offers static factories. Each inflate overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload asks ViewDataBinding.inflateInternal to inflate and bind
 * the layout, and bind does the same for a view that already exists. The concrete subclass fills
 * the final fields through the protected constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class AboutUsDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView version;

  /**
   * Only a subclass can call this; _localFieldCount tells the base class how many observed slots
   * to reserve, and the concrete binding passes one per included layout.
   */
  protected AboutUsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutRecyclerViewBinding recyclerViewLayout, LayoutTitleBinding toolbarLayout, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLayout = recyclerViewLayout;
    this.toolbarLayout = toolbarLayout;
    this.version = version;
  }

  @NonNull
  public static AboutUsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutUsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutUsDataBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static AboutUsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutUsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root whose XML layout params are not applied
    // against any parent.
    return ViewDataBinding.<AboutUsDataBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static AboutUsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns whatever binding is created for this layout id, and the cast narrows
    // it to this type.
    return (AboutUsDataBinding)bind(component, view, R.layout.activity_about_us);
  }
}
