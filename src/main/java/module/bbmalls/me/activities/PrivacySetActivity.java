/*
 * Shows a privacy settings screen that reports whether location, camera, photo, microphone and
 * notification access are granted, and lets the user jump to the matching system settings page.
 * initView wires the row listeners and the push toggle, then updateUI reads the current grant
 * states. updateUI runs again whenever a settings page started with request code 1000 returns, so
 * the labels pick up changes the user made outside the app. The push toggle keeps its state in
 * SpUtils under "msg_open" (default true), and the flag and icon are rewritten only after the push
 * SDK reports success.
 */
package module.bbmalls.me.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.utils.BusinessUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.PrivacySettingActivityDataBinding;
import module.bbmalls.me.mvvm_presenter.SettingPresenter;
import module.bbmalls.me.mvvm_view.SettingUiView;

public class PrivacySetActivity extends BaseActivity<SettingUiView, SettingPresenter, PrivacySettingActivityDataBinding> implements View.OnClickListener {

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        initToolBar();

        updateUI();
    }

    /**
     * 初始化toolbar的view控件
     */
    private void initToolBar() {
        //标题
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.privacy_setting));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);

        // Each explanation text gets color_656EFE from a fixed start offset (11, 11 and 17) to the
        // end of the text, so changing these strings means checking that the offsets still fall
        // inside them.
        BusinessUtils.setForegroundColor(getViewDataBinding().tvAboutCamera.getText().toString(),
                getViewDataBinding().tvAboutCamera,
                getResources().getColor(com.library.ui.R.color.color_656EFE),
                11,
                getViewDataBinding().tvAboutCamera.getText().length());

        BusinessUtils.setForegroundColor(getViewDataBinding().tvAboutAudio.getText().toString(),
                getViewDataBinding().tvAboutAudio,
                getResources().getColor(com.library.ui.R.color.color_656EFE),
                11,
                getViewDataBinding().tvAboutAudio.getText().length());

        BusinessUtils.setForegroundColor(getViewDataBinding().tvAboutPhoto.getText().toString(),
                getViewDataBinding().tvAboutPhoto,
                getResources().getColor(com.library.ui.R.color.color_656EFE),
                17,
                getViewDataBinding().tvAboutPhoto.getText().length());

        getViewDataBinding().tvLocation.setOnClickListener(this);
        getViewDataBinding().tvCamera.setOnClickListener(this);
        getViewDataBinding().tvPhoto.setOnClickListener(this);
        getViewDataBinding().tvAudio.setOnClickListener(this);
        getViewDataBinding().tvNotice.setOnClickListener(this);

        // The explanation texts are tap targets too, and onClick sends them to the about page
        // rather than to system settings.
        getViewDataBinding().tvAboutCamera.setOnClickListener(this);
        getViewDataBinding().tvAboutAudio.setOnClickListener(this);
        getViewDataBinding().tvAboutPhoto.setOnClickListener(this);
        getViewDataBinding().ivOpen.setOnClickListener(this);

        // A missing key counts as on, so before any toggle the icon shows the open state.
        boolean msgIsOpen = SpUtils.getInstance(this).getBoolean("msg_open", true);
        getViewDataBinding().ivOpen.setImageResource(msgIsOpen ? R.drawable.button_open :
                R.drawable.button_close);

    }

    /**
     * Every grant state is read fresh on each call, and the label shows "已开启" when granted or
     * "去设置" when not; the same labels are the rows that open settings.
     */
    private void updateUI() {

        boolean locationStatus = checkLocationPermission();
        // Camera and audio are checked directly, while photo, notification and location go through
        // helpers that handle API-level differences.
        boolean cameraStatus = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean photoStatus = checkMediaImagesPermission();
        boolean audioStatus = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean noticeStatus = checkNotificationPermission();

        getViewDataBinding().tvLocation.setText(locationStatus ? "已开启" : "去设置");
        getViewDataBinding().tvCamera.setText(cameraStatus ? "已开启" : "去设置");
        getViewDataBinding().tvPhoto.setText(photoStatus ? "已开启" : "去设置");
        getViewDataBinding().tvAudio.setText(audioStatus ? "已开启" : "去设置");
        getViewDataBinding().tvNotice.setText(noticeStatus ? "已开启" : "去设置");
    }

    /**
     * API 33 and up checks READ_MEDIA_IMAGES, API 23 to 32 checks READ_EXTERNAL_STORAGE, and
     * anything older falls through to granted.
     */
    private boolean checkMediaImagesPermission() {

        if (Build.VERSION.SDK_INT >= 33) {

            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //可判断为动态权限

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                return false;

            } else {

                return true;
            }
        }

        // Below API 23 permissions are granted at install time, so the row is reported as granted.
        return true;
    }

    private boolean checkNotificationPermission() {

        // POST_NOTIFICATIONS is a runtime permission only from API 33, and older versions ask
        // NotificationManager whether the app's notifications are enabled.
        if (Build.VERSION.SDK_INT >= 33) {

            return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        } else {

            NotificationManager notification = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            // A null manager is reported as disabled, not granted.
            return notification == null ? false : notification.areNotificationsEnabled();
        }


    }

    private boolean checkLocationPermission() {

        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone still shows
        // "去设置".
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onClick(View view) {

        // All four runtime-permission rows share one destination: the app details page, identified
        // by a "package:" URI built from this app's package name.
        if (view.getId() == R.id.tv_location
                || view.getId() == R.id.tv_camera
                || view.getId() == R.id.tv_audio
                || view.getId() == R.id.tv_photo) {

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // Request code 1000 is what onActivityResult matches to refresh the labels, and the
            // result code is not examined.
            startActivityForResult(intent, 1000);
        } else if (view.getId() == R.id.tv_notice) {

            Intent intent = new Intent();
            // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE is used from API 26, and
            // older versions fall back to the app details page.
            if (Build.VERSION.SDK_INT >= 26) {

                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else {

                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }

            startActivityForResult(intent, 1000);
        } else if (view.getId() == R.id.tv_about_audio || view.getId() == R.id.tv_about_camera ||
                view.getId() == R.id.tv_about_photo) {

            Bundle bundle = new Bundle();
            // The tapped view's id goes to PrivacyAboutActivity under "id" so that page can tell
            // which of the three explanations was chosen.
            bundle.putInt("id", view.getId());
            ARouterUtils.build(mActivity, "/setting/activities/PrivacyAboutActivity", bundle);
        } else if (view.getId() == R.id.iv_open) {

            // The stored current state is passed on, not the desired one, and
            // switchNotificationPushStatus inverts it.
            boolean msgIsOpen = SpUtils.getInstance(this).getBoolean("msg_open", true);
            switchNotificationPushStatus(msgIsOpen);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code leaves the labels as they are.
        if (requestCode == 1000) {
            updateUI();
        }
    }

    /**
     * 友盟推送的开关设置
     */
    private void switchNotificationPushStatus(boolean msgIsOpen) {

        // msgIsOpen is the current state: false leads to enable and true to disable. For example,
        // a stored true calls disable, and on success the icon becomes button_close and the flag
        // becomes false.
        if (!msgIsOpen) {

            PushAgent.getInstance(mActivity).enable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    getViewDataBinding().ivOpen.setImageResource(R.drawable.button_open);
                    SpUtils.getInstance(mActivity).put("msg_open", true);
                }

                // On failure the icon and flag stay unchanged, so the next tap tries the same
                // direction again.
                @Override
                public void onFailure(String s, String s1) {

                }
            });
        } else {

            PushAgent.getInstance(mActivity).disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    getViewDataBinding().ivOpen.setImageResource(R.drawable.button_close);
                    SpUtils.getInstance(mActivity).put("msg_open", false);
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }
}
