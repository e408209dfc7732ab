package com.framework.mvvm.presenter;

import com.library.common.mvvm.ICommonView;

/**
 * Base of the presenters. Results that arrive after detachView find isAttached() false and are
 * dropped by the subclasses.
 */
public class MVVMPresenter<V extends ICommonView> implements IPresenter<V> {

    private V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public boolean isAttached() {
        return mView != null;
    }
}
