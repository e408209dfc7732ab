/*
 * Abstract binding for share_layout, exposing its five id-mapped views, three image views and two
 * text views, so callers can set click handlers or text without findViewById. The subclass
 * resolves them from the mapped array and passes them in once. The static factories inflate or
 * bind this one layout, defaulting to DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class ShareLayoutBinding extends ViewDataBinding {
  /**
   * Resolved from the share_cancel_iv id, as each field here is from its own id.
   */
  @NonNull
  public final ImageView shareCancelIv;

  @NonNull
  public final ImageView sharePyqIv;

  @NonNull
  public final TextView sharePyqTv;

  @NonNull
  public final ImageView shareWxIv;

  @NonNull
  public final TextView shareWxTv;

  /**
   * Parameters arrive in field order; the subclass maps slot 5 to shareCancelIv and slot 1 to
   * shareWxIv.
   */
  protected ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView shareCancelIv, ImageView sharePyqIv, TextView sharePyqTv, ImageView shareWxIv, TextView shareWxTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCancelIv = shareCancelIv;
    this.sharePyqIv = sharePyqIv;
    this.sharePyqTv = sharePyqTv;
    this.shareWxIv = shareWxIv;
    this.shareWxTv = shareWxTv;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a window or container itself.
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, null, false, component);
  }

  public static ShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of share_layout for this cast to hold.
    return (ShareLayoutBinding)bind(component, view, R.layout.share_layout);
  }
}
