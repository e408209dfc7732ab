package com.library.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.hjq.toast.Toaster;
import com.library.common.R;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.mvvm.ICommonView;
import com.library.common.permission.PermissionApply;
import com.library.common.utils.AppUtils;
import com.library.common.widget.loading.LoadingManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: the layout of getLayoutResId() bound as B, the presenter of
 * createPresenter() attached to this screen from onCreate to onDestroy, EventBus events in
 * onReceiveEventMain while isUseEventBus() is true, and the loading dialog, toast and start
 * helpers. initView runs once the binding and the presenter are in place.
 *
 * @param <V> the view the presenter reports to (this screen)
 * @param <P> the presenter
 * @param <B> the binding of the layout
 */
public abstract class BaseActivity<V extends IMVVMView, P extends IPresenter<V>, B extends ViewDataBinding>
        extends AppCompatActivity implements ICommonView {

    protected Activity mActivity;
    /** the page that list screens ask for next */
    protected int mCurrentPage = 1;

    private B mViewDataBinding;
    private P mPresenter;
    private PermissionApply mPermissionApply;
    private long mLastClickTime;
    private long mExitTime;

    protected abstract int getLayoutResId();

    public abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * The screen's presenter; null for a screen without one.
     */
    public P createPresenter() {
        return null;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        mViewDataBinding.setLifecycleOwner(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        if (isUseEventBus()) {
            EventBusUtils.register(this);
        }
        initView(mViewDataBinding.getRoot(), savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (isUseEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Events of EventBusUtils.sendEvent, on the main thread, while isUseEventBus() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventMain(BaseEvent event) {
    }

    /**
     * This screen, as a fragment's getActivity() gives it (for code inside the screen's listeners).
     */
    public Activity getActivity() {
        return this;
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
        LoadingManager.get().showLoading(this, type);
    }

    public void hideLoading() {
        LoadingManager.get().dismissLoading();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivity(buildIntent(clz, bundle));
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        startActivityForResult(buildIntent(clz, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Runtime permissions of this screen; see PermissionApply.hasPermissions.
     */
    public PermissionApply getPermissionApply() {
        if (mPermissionApply == null) {
            mPermissionApply = new PermissionApply(this);
        }
        return mPermissionApply;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // runs the @AfterPermissionGranted(requestCode) method once all are granted
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Screens that send files (customer service) check the storage permission here.
     */
    public void checkStorage() {
    }

    /**
     * Guards against a double tap: true when the last accepted click is at least 1 s ago.
     */
    public boolean isDelayClick() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }

    /**
     * Back on the main screen: the first press tells how to leave, a second one within 2 s
     * closes the app.
     */
    public void exit() {
        long now = System.currentTimeMillis();
        if (now - mExitTime > 2000) {
            mExitTime = now;
            showToast(getString(R.string.common_exit_tips));
        } else {
            AppUtils.exit();
        }
    }

    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * true: the soft keyboard resizes the screen, so the focused field stays above it;
     * false: the screen keeps its size and pans.
     */
    public void setKeyboardEnable(boolean enable) {
        getWindow().setSoftInputMode(enable ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * true: the layout reaches under a transparent status bar (screens with a full-bleed header);
     * false: the status bar is white with dark icons above the layout.
     */
    public void setImmersionBar(boolean immersion) {
        View decorView = getWindow().getDecorView();
        if (immersion) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
}
