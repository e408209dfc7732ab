/*
 * Deletes the user's account after an explicit confirmation and then drops the local session. The
 * button opens a confirm popup, and only its "confirm" answer calls
 * LogoutAccountPresenter.requestCancelAccount, whose result comes back through
 * onCancelAccountSuccess or onError. On success the local user is cleared, event 1118485 is sent,
 * the login page is opened and the activities tracked by ActivityManager are finished.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityLogoutAccountDataBinding;
import module.bbmalls.me.mvvm_presenter.LogoutAccountPresenter;
import module.bbmalls.me.mvvm_view.LogoutAccountUiView;

/**
 * 注销账号：说明注销的后果，确认后注销；成功后与退出登录一样清除本地用户并回到登录页
 */
public class LogoutAccountDetailsActivity extends BaseActivity<LogoutAccountUiView, LogoutAccountPresenter, ActivityLogoutAccountDataBinding> implements LogoutAccountUiView {

    @Override
    public LogoutAccountPresenter createPresenter() {
        return new LogoutAccountPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logout_account_details;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.logout_account_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        // The confirm button reuses the page title string as its label.
        getViewDataBinding().btnConfirmLayout.btnConfirm.setText(getResources().getString(R.string.logout_account_title));
        getViewDataBinding().btnConfirmLayout.btnConfirm.setOnClickListener(v ->
                BusinessUtils.showConfirmPopupView(this, getResources().getString(R.string.logout_account_title),
                        getResources().getString(R.string.logout_account_confirm), (view1, object, flag) -> {
                            // Any other flag sends nothing.
                            if ("confirm".equals(flag)) {
                                getMVVMPresenter().requestCancelAccount();
                            }
                        }));
    }

    @Override
    public void onCancelAccountSuccess(Response response) {
        showToast(getResources().getString(R.string.logout_account_success));
        // The user is cleared before the event goes out, so anything that reacts to 1118485
        // already finds no logged-in user.
        UserInfoUtils.clearUser();
        EventBusUtils.sendEvent(new BaseEvent(1118485));
        // The login page is requested before the open activities are finished, so the app still
        // has a screen to show once they close.
        ARouterUtils.navigation("/login/activities/LoginActivity");
        ActivityManager.get().finishAllActivity();
    }

    @Override
    public void onError(Object code, String message) {
        // On failure the account and the local data stay as they were, and the page stays open.
        showToast(message);
    }
}
