/*
 * Declares the typed binding for the title search bar layout. It exposes seven views as final
 * fields: a Toolbar, a left title, a search icon, a keyword EditText, close and columns icons, and
 * a cancel text. Static inflate overloads inflate R.layout.layout_title_search_bar through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an already inflated view. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones that
 * take it. The concrete subclass finds the views and passes them, in alphabetical parameter order,
 * to the protected constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutTitleSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView columns;

  @NonNull
  public final EditText keyWordContent;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are ordered by field name, cancel through toolbar, so a subclass must supply its
   * array slots in this order rather than by slot number.
   */
  protected LayoutTitleSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, ImageView close, ImageView columns, EditText keyWordContent, TextView leftTitle, ImageView search, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.columns = columns;
    this.keyWordContent = keyWordContent;
    this.leftTitle = leftTitle;
    this.search = search;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The given root supplies layout parameters; the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating paths end here or in the two-argument variant, so every instance comes from
    // layout_title_search_bar.
    return ViewDataBinding.<LayoutTitleSearchBarBinding>inflateInternal(inflater, R.layout.layout_title_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned root has no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutTitleSearchBarBinding>inflateInternal(inflater, R.layout.layout_title_search_bar, null, false, component);
  }

  public static LayoutTitleSearchBarBinding bind(@NonNull View view) {
    // Uses the default component, so a binding set up with a custom component must use the
    // two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_title_search_bar.
    return (LayoutTitleSearchBarBinding)bind(component, view, R.layout.layout_title_search_bar);
  }
}
