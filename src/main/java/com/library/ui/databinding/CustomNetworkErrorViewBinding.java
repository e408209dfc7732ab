package com.library.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.custom_network_error_view: the view shown when the network fails, with no ids or variables.
 */
public abstract class CustomNetworkErrorViewBinding extends ViewDataBinding {

  protected CustomNetworkErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
