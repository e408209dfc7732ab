/*
 * Shows the stored user's avatar, phone, email and name, and lets the user pick a new avatar and,
 * if no name is set yet, enter one. Picking an image uploads it at once. The returned URL is kept
 * in mAvatarUrl and shown, but it reaches the profile only when a commit succeeds. On success the
 * cached USER_INFO object is updated, written back to preferences, and an event is posted.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnUploadImgListener;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.MultiImageBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.utils.UploadPicUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.UserInfoDataBinding;
import module.bbmalls.me.mvvm_presenter.UserInfoPresenter;
import module.bbmalls.me.mvvm_view.UserInfoUiView;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class UserInfoActivity extends BaseActivity<UserInfoUiView, UserInfoPresenter, UserInfoDataBinding> implements View.OnClickListener, UserInfoUiView {

    private UserInfoBean userInfoBean;
    private UploadPicUtils mUploadPicUtils;
    /**
     * URL of the uploaded avatar. It is null until an upload succeeds and is sent and stored on
     * commit.
     */
    private String mAvatarUrl;
    /**
     * Name sent with the last update request, or null when that request had no name.
     * updateInfoSucceed uses it instead of reading the field again.
     */
    private String mSentNickName;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(View convertView, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.user_info_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        // The profile comes from preferences. If it is absent, the avatar and name get no
        // listeners and only the commit button is wired.
        userInfoBean = SpUtils.getInstance(mActivity).getObject("USER_INFO", UserInfoBean.class);
        if (userInfoBean != null) {
            ImageUtil.loadImg(mActivity, userInfoBean.getAvatarUrl(), R.drawable.common_icon_default_circle_avatar, true, getViewDataBinding().avatar);
            getViewDataBinding().avatar.setOnClickListener(this);
            getViewDataBinding().userInfoMobileNumber.setText(userInfoBean.getPhone());
            getViewDataBinding().userInfoEmailAddress.setText(StringUtils.formatString(userInfoBean.getEmail(), "无"));
            // A user with no name may enter one here. An existing name is shown read-only.
            if (TextUtils.isEmpty(userInfoBean.getUserName())) {
                getViewDataBinding().nameEt.setEnabled(true);
                getViewDataBinding().nameEt.setOnClickListener(this);
            } else {
                getViewDataBinding().nameEt.setText(userInfoBean.getUserName());
                getViewDataBinding().nameEt.setEnabled(false);
            }
        }

        getViewDataBinding().commitTv.setOnClickListener(this);

        mUploadPicUtils = new UploadPicUtils();
        mUploadPicUtils.setOnUploadImgListener(new OnUploadImgListener() {
            @Override
            public void onSuccess(String url) {
                // The result is dropped if the screen is gone or the URL is empty.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || StringUtils.isEmpty(url)) {
                    return;
                }
                // Relative paths returned by the upload get the image host prefix, so they can be
                // loaded and sent as full URLs.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    url = "https://img.shop.example/" + url;
                }
                MultiImageBean imgBean = new MultiImageBean();
                imgBean.setImageUrl(url);
                mAvatarUrl = url;
                ImageUtil.loadImg(mActivity, url, R.drawable.common_icon_default_circle_avatar, true, getViewDataBinding().avatar);
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.avatar) {
            checkPermission();
        } else if (viewId == R.id.commit_tv) {
            // With an editable name, a name, a new avatar or both must be present, and each is
            // sent only if set. With a fixed name, only a new avatar can be sent.
            String nickName = getViewDataBinding().nameEt.getText().toString().trim();
            TreeMap<String, Object> params = new TreeMap<>();
            if (getViewDataBinding().nameEt.isEnabled()) {
                if (TextUtils.isEmpty(nickName) && TextUtils.isEmpty(mAvatarUrl)) {
                    showToast("请输入昵称或选择新头像");
                    return;
                }
                if (!TextUtils.isEmpty(nickName)) {
                    params.put("userName", nickName);
                }
                if (!TextUtils.isEmpty(mAvatarUrl)) {
                    params.put("avatarUrl", mAvatarUrl);
                }
            } else {
                if (TextUtils.isEmpty(mAvatarUrl)) {
                    showToast("请选择新头像");
                    return;
                }
                params.put("avatarUrl", mAvatarUrl);
            }
            // Null when only the avatar is sent.
            mSentNickName = (String) params.get("userName");
            getMVVMPresenter().updateUserInfo(params);
        }
    }

    @Override
    public void updateInfoSucceed(com.library.common.https.Response response) {
        // A null response is treated as a failure.
        if (response == null) {
            showToast("更新信息失败");
            return;
        }
        if (response.isSuccess()) {
            showToast("修改信息成功");
            // The name is taken from the sent request, not read from the field again.
            String nickName = mSentNickName;
            // The name is saved and the field locked only while the field is still editable, so a
            // later commit cannot send the name again.
            if (getViewDataBinding().nameEt.isEnabled() && !TextUtils.isEmpty(nickName)) {
                userInfoBean.setUserName(nickName);
                getViewDataBinding().nameEt.setEnabled(false);
            }
            if (!TextUtils.isEmpty(mAvatarUrl)) {
                userInfoBean.setAvatarUrl(mAvatarUrl);
            }
            // The whole edited object is written back under USER_INFO, then an event with this
            // code is posted.
            SpUtils.getInstance(mActivity).put("USER_INFO", userInfoBean);
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setCode(1118484);
            EventBusUtils.sendEvent(baseEvent);
        } else {
            showToast("" + response.getMsg());
        }
    }

    @Override
    public void updateInfoFailed(String error) {
        showToast("" + error);
    }

    //============================================= 获取读写权限 =================================================//
    @AfterPermissionGranted(105)
    private void checkPermission() {
        // Opens the gallery. Only the first picked item is uploaded, using its real path, and the
        // upload listener set in initWidget handles the result.
        PictureSelectorUtils.getInstance().openGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    LocalMedia media = result.get(0);
                    mUploadPicUtils.okHttpUploadImage_(mActivity, media.getRealPath());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
