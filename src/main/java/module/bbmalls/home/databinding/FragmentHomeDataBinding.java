/*
 * Declares the data binding for the home fragment layout. It exposes the views the fragment uses
 * as final fields: the search bar, the message entry and its count, the refresh layout and the
 * list. Its static inflate and bind methods create an instance for that layout through the data
 * binding runtime. The overloads without a component pass the default binding component on to the
 * deprecated overloads, which do the work.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import module.bbmalls.home.R;

public abstract class FragmentHomeDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMsgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvSearch;

  protected FragmentHomeDataBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMsgLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvMsgNum, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMsgLayout = flMsgLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMsgNum = tvMsgNum;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDataBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentHomeDataBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the fragment_home layout instead of inflating a new one.
    return (FragmentHomeDataBinding)bind(component, view, R.layout.fragment_home);
  }
}
