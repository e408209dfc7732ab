/*
 * Shows the privacy explanation for one device permission, microphone, camera or photo album,
 * chosen by a view id passed in the launch extras. It also colors ranges of two fixed lines of
 * text, and tapping the privacy line opens a protocol page in H5WebActivity.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.PrivacyAboutActivityDataBinding;
import module.bbmalls.me.mvvm_presenter.SettingPresenter;
import module.bbmalls.me.mvvm_view.SettingUiView;

public class PrivacyAboutActivity
        extends BaseActivity<SettingUiView, SettingPresenter,
        PrivacyAboutActivityDataBinding>
        implements View.OnClickListener {

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy_about;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Extras must be present, because getExtras() is used without a null check. The id key
        // holds a view id; if it matches none of the three ids, the layout's default text and
        // title stay.
        Bundle extras = getIntent().getExtras();
        int pri_id = extras.getInt("id", 0);
        if (pri_id == R.id.tv_about_audio) {
            getViewDataBinding().tvAboutPrivacy.setText("我们访问您的麦克风是为了使您可以实现语音功能," +
                    "可帮助您与我们的客服或客服机器人实现语音交互。在这些功能中我们 不会收集您的录音内容。");
            ToolBarUtils.getInstance().setTitleCenter(this,
                    getViewDataBinding().toolbarLayout.toolbar, getString(R.string.privacy_audio));
        }
        if (pri_id == R.id.tv_about_camera) {
            getViewDataBinding().tvAboutPrivacy.setText("我们访问您的相机是为了使您可以使用摄像头进行扫码购物" +
                    " 或直接拍摄并上传图片以进行晒图评价或相应的分享。");
            ToolBarUtils.getInstance().setTitleCenter(this,
                    getViewDataBinding().toolbarLayout.toolbar, getString(R.string.privacy_camera));
        }
        if (pri_id == R.id.tv_about_photo) {
            getViewDataBinding().tvAboutPrivacy.setText("我们访问您的相册可以使您直接调取您手机中的照片或图片以进行评论、分享或与客服沟通时证明您所遇到的问题。我们会使用您所上传的照片来识别您需要购买的商品或使用包含您所上传图片的评价。");
            ToolBarUtils.getInstance().setTitleCenter(this,
                    getViewDataBinding().toolbarLayout.toolbar, getString(R.string.privacy_photo));
        }
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().tvPrivacy.setOnClickListener(this);
        // Colors tvPrivacy from index 49 up to length - 1, which leaves its last character
        // uncolored; tvSetPath below is colored from index 73 to its end. Both ranges assume the
        // texts are at least that long.
        BusinessUtils.setForegroundColor(
                getViewDataBinding().tvPrivacy.getText().toString(),
                getViewDataBinding().tvPrivacy,
                getResources().getColor(com.library.ui.R.color.color_656EFE),
                49,
                getViewDataBinding().tvPrivacy.getText().length() - 1);
        BusinessUtils.setForegroundColor(
                getViewDataBinding().tvSetPath.getText().toString(),
                getViewDataBinding().tvSetPath,
                getResources().getColor(com.library.ui.R.color.color_ff333333),
                73,
                getViewDataBinding().tvSetPath.getText().length());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_privacy) {
            Bundle bundle = new Bundle();
            // The page URL is H5_PROTOCOL_URL with "474" appended, passed under the GET_URL key.
            bundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL + "474");
            startActivity(H5WebActivity.class, bundle);
        }
    }
}
