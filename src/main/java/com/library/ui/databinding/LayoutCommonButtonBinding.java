package com.library.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_common_button: the shared button, with no ids or variables.
 */
public abstract class LayoutCommonButtonBinding extends ViewDataBinding {

  protected LayoutCommonButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
