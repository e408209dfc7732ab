/*
 * Lets the user pay an order by bank transfer. It loads the receiving company's bank details into
 * the bound layout, lets each detail be copied to the clipboard, and takes an image of the
 * remittance voucher. The order number arrives under PARAM_ID and survives recreation through
 * onSaveInstanceState. A picked image is uploaded by UploadPicUtils, whose success callback stores
 * the returned URL in mUpLoadUrl. Confirm is refused until that URL exists; then the URL and the
 * order number go to the presenter, and a successful submit opens SimpleSuccessActivity and closes
 * this screen.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.interfac.OnUploadImgListener;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.utils.UploadPicUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.CompanyBankInfoBean;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceDataBinding;
import module.bbmalls.me.mvvm_presenter.OffLinePresenter;
import module.bbmalls.me.mvvm_view.OffLineUiView;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class OfflineRemittanceActivity extends BaseActivity<OffLineUiView, OffLinePresenter, ActivityOfflineRemittanceDataBinding> implements View.OnClickListener, OffLineUiView {

    /**
     * Holds the launch extras or the restored state. It starts as an empty Bundle, so it is not
     * null when neither of those exists.
     */
    private Bundle bundle = new Bundle();
    /**
     * Stays empty when the activity starts without PARAM_ID; it is put into the submit map as it
     * is.
     */
    private String mOrderNo = "";
    /**
     * Set only by the upload success callback. It is empty until then, which blocks submission.
     */
    private String mUpLoadUrl = "";
    private UploadPicUtils mUploadPicUtils;

    @Override
    public OffLinePresenter createPresenter() {
        return new OffLinePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offline_remittance;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A saved state replaces the bundle; mOrderNo comes from it or from the launch extras.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
            mOrderNo = bundle.getString("PARAM_ID", "");
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            mOrderNo = bundle.getString("PARAM_ID", "");
        }
        initToolBar();
        initWidget();
        getMVVMPresenter().requestCompanyBank();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.offline_remittance_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().copyTypeCompanyName.setOnClickListener(this);
        getViewDataBinding().copyTypeBankAccount.setOnClickListener(this);
        getViewDataBinding().copyTypeBankAddress.setOnClickListener(this);
        getViewDataBinding().selectorPhotos.setOnClickListener(this);
        getViewDataBinding().tvConfirm.setOnClickListener(this);

        mUploadPicUtils = new UploadPicUtils();
        mUploadPicUtils.setOnUploadImgListener(new OnUploadImgListener() {
            @Override
            public void onSuccess(String imgUrl) {
                // The URL is dropped if the upload finishes after the activity is finishing or
                // destroyed.
                if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                    mUpLoadUrl = imgUrl;
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void requestSubmit() {
        if (StringUtils.isEmpty(mUpLoadUrl)) {
            showToast("请上传汇款凭证");
            return;
        }
        // Keys fpayVoucher and ftransId carry the voucher URL and the order number; the TreeMap
        // keeps them in sorted key order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("fpayVoucher",mUpLoadUrl);
        map.put("ftransId",mOrderNo);
        getMVVMPresenter().requestSubmit(map);
    }

    private void setImgFront(String path) {
        changeBg();
    }

    private void changeBg() {
        // An empty URL greys out and disables confirm. With a URL, the early return skips
        // restyling when confirm is already enabled, so the blue style is applied only on a change
        // from disabled to enabled.
        if (StringUtils.isEmpty(mUpLoadUrl)) {
            getViewDataBinding().tvConfirm.setEnabled(false);
            getViewDataBinding().tvConfirm.setBackgroundResource(R.drawable.common_bg_radius_4_f6f6f6);
            getViewDataBinding().tvConfirm.setTextColor(this.getResources().getColor(R.color.color_ff999999));
        } else {
            if (getViewDataBinding().tvConfirm.isEnabled()) {
                return;
            }
            getViewDataBinding().tvConfirm.setEnabled(true);
            getViewDataBinding().tvConfirm.setBackgroundResource(R.drawable.common_bg_radius_6_blue);
            getViewDataBinding().tvConfirm.setTextColor(this.getResources().getColor(R.color.white));
        }
    }

    private void copyData(String data) {
        ClipboardUtils.copyText(data);
        showToast(getResources().getString(R.string.copy_successful));
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.copy_type_company_name) {
            copyData(getViewDataBinding().companyName.getText().toString());
        } else if (resId == R.id.copy_type_bank_account) {
            copyData(getViewDataBinding().bankAccount.getText().toString());
        } else if (resId == R.id.copy_type_bank_address) {
            copyData(getViewDataBinding().bankAddressInfo.getText().toString());
        } else if (resId == R.id.selector_photos) {
            checkPermission();
        } else if (resId == R.id.tv_confirm) {
            requestSubmit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so that initView can read the order number back from
        // savedInstanceState after recreation.
        outState.putString("PARAM_ID", mOrderNo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCompanyBankInfoSuccess(CompanyBankInfoBean tempBean) {
        if (tempBean != null) {
            getViewDataBinding().setCompanyBankInfo(tempBean);
        }
    }

    @Override
    public void onCompanyBankInfoError(Object code, String desc) {
        showToast(desc);
    }

    @Override
    public void onSubmitSuccess(Response response) {
        // Passes PARAM_TYPE "3" and the offline title to SimpleSuccessActivity. finish() removes
        // this screen, so back does not return to a form that was already submitted.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE","3");
        bundle.putString("GET_TITLE", getString(R.string.simple_title_type_off_line));
        startActivity(SimpleSuccessActivity.class,bundle);
        finish();
    }

    @Override
    public void onSubmitError(Object code, String desc) {
        showToast(desc);
    }

    /**
     * EasyPermissions calls this method again once the permission request with code 107 is
     * granted.
     */
    @AfterPermissionGranted(107)
    private void checkPermission() {
        PictureSelectorUtils.getInstance().openGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first selected item is used. It is uploaded and previewed in the photos
                // view from its real path at once, but mUpLoadUrl changes only when the upload
                // reports success, so confirm stays refused until then.
                if (result != null && !result.isEmpty()) {
                    mUploadPicUtils.okHttpUploadImage_(mActivity, result.get(0).getRealPath());
                    ImageUtil.loadImg(mActivity, result.get(0).getRealPath(), getViewDataBinding().photos);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
