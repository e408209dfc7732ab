/*
 * Shared base for fragments: the layout of getLayoutResId() is bound as B, the presenter from
 * createPresenter() is attached to this fragment from onCreate to onDestroy, and EventBus events
 * arrive in onReceiveEventMain while isUseEventBus() is true. The lifecycle fixes the order:
 * onAttach stores the host activity, onCreate attaches the presenter, onCreateView inflates the
 * binding, and onViewCreated calls initView. onSupportVisible fires each time the fragment comes
 * into sight, whether resumed while shown or shown again while resumed. The loading, start and
 * window helpers all go through the stored host activity, so they need onAttach to have run first.
 */
package com.library.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.hjq.toast.Toaster;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.mvvm.ICommonView;
import com.library.common.permission.PermissionApply;
import com.library.common.widget.loading.LoadingManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the tab and page fragments, the counterpart of BaseActivity: the layout of
 * getLayoutResId() bound as B, the presenter attached from onCreate to onDestroy, EventBus events
 * in onReceiveEventMain while isUseEventBus() is true. initView runs once the view is created;
 * onSupportVisible each time the fragment comes into sight (resumed while shown, or shown again).
 */
public abstract class BaseFragment<V extends IMVVMView, P extends IPresenter<V>, B extends ViewDataBinding>
        extends Fragment implements ICommonView {

    /**
     * Set in onAttach and never cleared, so it is null before the fragment is attached.
     */
    protected Activity mActivity;
    /** the page that list screens ask for next */
    protected int mCurrentPage = 1;

    /**
     * Null until onCreateView, so the presenter attached in onCreate cannot reach it yet.
     */
    private B mViewDataBinding;
    private P mPresenter;
    /**
     * Created on first use by getPermissionApply and kept for the fragment's life.
     */
    private PermissionApply mPermissionApply;

    protected abstract int getLayoutResId();

    public abstract void initView(View rootView, Bundle savedInstanceState);

    public P createPresenter() {
        return null;
    }

    /**
     * Read both in onCreate and in onDestroy; it must return the same value both times, or the
     * fragment is registered without being unregistered, or unregistered without having been
     * registered.
     */
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, before onCreateView, so a presenter that reads
        // getViewDataBinding() at this point gets null.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        if (isUseEventBus()) {
            EventBusUtils.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        // The fragment, not its view lifecycle, is the owner, so LiveData bound in the layout
        // follows the fragment's own lifecycle.
        mViewDataBinding.setLifecycleOwner(this);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With show/hide switching, every fragment resumes together with the activity; the check
        // keeps hidden ones from reporting visible.
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed stops a show() made before onResume from firing twice, because onResume
        // reports it then. Example: a tab hidden and later shown while the activity is resumed
        // fires once, from this method.
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /**
     * The fragment has come into sight.
     */
    public void onSupportVisible() {
    }

    @Override
    public void onDestroy() {
        // Unregistering and detaching happen before super.onDestroy, while the fragment is still
        // fully set up.
        if (isUseEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventMain(BaseEvent event) {
    }

    public B getViewDataBinding() {
        return mViewDataBinding;
    }

    public P getMVVMPresenter() {
        return mPresenter;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    public void showLoading() {
        showLoading(DialogType.NORMAL_LOADING);
    }

    public void showLoading(DialogType type) {
        // The dialog is shown on the host activity, so this needs onAttach to have run.
        LoadingManager.get().showLoading(mActivity, type);
    }

    public void hideLoading() {
        LoadingManager.get().dismissLoading();
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // A null bundle yields a plain intent with no extras.
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public PermissionApply getPermissionApply() {
        if (mPermissionApply == null) {
            // Built on the fragment, so permission requests and their results go through this
            // fragment.
            mPermissionApply = new PermissionApply(this);
        }
        return mPermissionApply;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions with this fragment as receiver, so its annotated
        // permission methods run once every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * See BaseActivity.setKeyboardEnable; on the hosting activity's window.
     */
    public void setKeyboardEnable(boolean enable) {
        // Changes the host activity's window, so it also affects the activity's other fragments.
        mActivity.getWindow().setSoftInputMode(enable ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
