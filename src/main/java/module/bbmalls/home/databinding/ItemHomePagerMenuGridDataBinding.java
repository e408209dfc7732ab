/*
 * Binds a grid cell layout, made of an image and a text view, to one HomePagerDataListBean. The
 * subclass stores the bean and writes its name into the text view. The static inflate and bind
 * methods build a binding in one of two ways: by inflating the fragment_homepage_navigation_item
 * layout, or by wrapping a view that was already inflated from it.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.bean.renovation.HomePagerDataListBean;

import module.bbmalls.home.R;

public abstract class ItemHomePagerMenuGridDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView themePromotionImg;

  @NonNull
  public final TextView themePromotionText;

  /**
   * Marked Bindable so that setting it raises a property change under BR.dataBindBean. It is read
   * back through getDataBindBean.
   */
  @Bindable
  protected HomePagerDataListBean mDataBindBean;

  /**
   * The two views arrive already looked up by the subclass. _localFieldCount is the number of
   * observable fields this binding tracks.
   */
  protected ItemHomePagerMenuGridDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView themePromotionImg, TextView themePromotionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themePromotionImg = themePromotionImg;
    this.themePromotionText = themePromotionText;
  }

  public abstract void setDataBindBean(@Nullable HomePagerDataListBean dataBindBean);

  @Nullable
  public HomePagerDataListBean getDataBindBean() {
    return mDataBindBean;
  }

  @NonNull
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies the layout params.
    return ViewDataBinding.<ItemHomePagerMenuGridDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ItemHomePagerMenuGridDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_navigation_item, null, false, component);
  }

  public static ItemHomePagerMenuGridDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePagerMenuGridDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to have been inflated from this layout. The result is cast to this
    // binding type.
    return (ItemHomePagerMenuGridDataBinding)bind(component, view, R.layout.fragment_homepage_navigation_item);
  }
}
