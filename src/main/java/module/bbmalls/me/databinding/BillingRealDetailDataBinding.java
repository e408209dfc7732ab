/*
 * Abstract binding for the activity_billing_real_detail layout. It exposes the included title
 * binding and five TextViews as final fields filled once by the subclass. The static inflate and
 * bind overloads all resolve to ViewDataBinding helpers called with that layout id, using
 * DataBindingUtil's default component unless one is passed in.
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

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class BillingRealDetailDataBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, through which its views are reached.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The five TextViews are plain references; nothing in this binding writes text to them.
   */
  @NonNull
  public final TextView tvTradeChange;

  @NonNull
  public final TextView tvTradeDate;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvTradeOver;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Takes the views in alphabetical field order; the subclass picks the matching slots.
   */
  protected BillingRealDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding toolbarLayout, TextView tvTradeChange, TextView tvTradeDate, TextView tvTradeNo, TextView tvTradeOver, TextView tvTradeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvTradeChange = tvTradeChange;
    this.tvTradeDate = tvTradeDate;
    this.tvTradeNo = tvTradeNo;
    this.tvTradeOver = tvTradeOver;
    this.tvTradeType = tvTradeType;
  }

  @NonNull
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root gives layout params, and attachToRoot decides whether the
    // new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in every overload and must be kept in step.
    return ViewDataBinding.<BillingRealDetailDataBinding>inflateInternal(inflater, R.layout.activity_billing_real_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root means the root view gets no parent layout params.
    return ViewDataBinding.<BillingRealDetailDataBinding>inflateInternal(inflater, R.layout.activity_billing_real_detail, null, false, component);
  }

  public static BillingRealDetailDataBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_billing_real_detail tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingRealDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (BillingRealDetailDataBinding)bind(component, view, R.layout.activity_billing_real_detail);
  }
}
