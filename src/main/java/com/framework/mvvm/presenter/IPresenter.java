package com.framework.mvvm.presenter;

import com.framework.mvvm.view.IMVVMView;

/**
 * A presenter bound to its view from attachView to detachView (the screen's lifecycle).
 */
public interface IPresenter<V extends IMVVMView> {

    void attachView(V view);

    void detachView();

    V getView();

    boolean isAttached();
}
