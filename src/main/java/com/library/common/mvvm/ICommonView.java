package com.library.common.mvvm;

import androidx.lifecycle.LifecycleOwner;

import com.framework.mvvm.view.IMVVMView;

/**
 * What every screen offers its presenter: the lifecycle its requests are bound to, and a toast.
 */
public interface ICommonView extends IMVVMView {

    LifecycleOwner getLifecycleOwner();

    void showToast(String msg);
}
