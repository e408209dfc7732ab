package com.framework.mvvm.view;

/**
 * The view side of MVVM: a screen that a presenter reports to.
 */
public interface IMVVMView {
}
