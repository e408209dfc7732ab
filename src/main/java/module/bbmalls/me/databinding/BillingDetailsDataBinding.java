/*
 * Abstract binding for the activity_billing_details layout, exposing the tab indicator, the
 * included title binding and the ViewPager2 as final fields set once by the subclass constructor.
 * Each static inflate or bind overload passes the same layout id to the ViewDataBinding helpers,
 * which build the concrete binding for that layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BillingDetailsDataBinding extends ViewDataBinding {
  /**
   * Tab indicator view, expected to be paired with viewPager by the screen code.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Binding of the included title layout; its own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the view references that the subclass has already cast from its slot array.
   */
  protected BillingDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, LayoutTitleBinding toolbarLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params, and attachToRoot decides whether
    // the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must stay in step with the one in the other overloads and in bind.
    return ViewDataBinding.<BillingDetailsDataBinding>inflateInternal(inflater, R.layout.activity_billing_details, root, attachToRoot, component);
  }

  @NonNull
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout params and is not
    // attached.
    return ViewDataBinding.<BillingDetailsDataBinding>inflateInternal(inflater, R.layout.activity_billing_details, null, false, component);
  }

  public static BillingDetailsDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_billing_details tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingDetailsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so it relies on the layout id matching the view's layout.
    return (BillingDetailsDataBinding)bind(component, view, R.layout.activity_billing_details);
  }
}
