/*
 * Lets the user report a problem with an order by entering a description, saying whether the goods
 * arrived, choosing how the merchant should handle it, and attaching up to nine uploaded photos.
 * The order number comes from the launching intent or from saved state. The list of handling
 * options is requested from the presenter as soon as the view is set up. Picked photos are
 * uploaded one by one, and each returned URL is added to a list that the photo grid adapter shows.
 * Submitting checks the three required inputs, sends them with the image URLs to the presenter,
 * and closes the screen once the user confirms the success dialog.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.https.Response;
import com.library.common.interfac.OnUploadImgListener;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.AddPhotoAdapter;
import com.library.ui.adapter.ApplyReasonAdapter;
import com.library.ui.bean.ApplyReasonVO;
import com.library.ui.bean.MultiImageBean;
import com.library.ui.databinding.ReverseQuestionActivityDataBinding;
import com.library.ui.mvvm_presenter.OrderReversePresenter;
import com.library.ui.mvvm_view.OrderReverseUiView;
import com.library.ui.utils.UploadPicUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 订单逆向问题
 */
public class ReverseQuestionActivity extends BaseActivity<OrderReverseUiView, OrderReversePresenter, ReverseQuestionActivityDataBinding> implements OrderReverseUiView, View.OnClickListener, OnItemClickListener {
    /**
     * Read in initView and written back in onSaveInstanceState under the key "PARAM_ID", so it
     * survives the activity being recreated.
     */
    private String orderNo;//订单编号
    private UploadPicUtils mUploadPicUtils;
    private AddPhotoAdapter mAddPhotoAdapter;

    /**
     * This same list instance is handed to AddPhotoAdapter, so the grid shows it directly. Upload
     * callbacks append to it, and the submit step reads the URLs from it.
     */
    private ArrayList<MultiImageBean> imageList = new ArrayList<>();
    private ApplyReasonAdapter reasonAdapter;
    /**
     * Holds the code of the selected handling option, or an empty string once the selection is
     * cleared. Submission is refused while it is null or empty.
     */
    private String applyReason;//问题处理方式

    /**
     * Stays 0 until a radio button is checked, which the submit check treats as "not chosen". It
     * becomes 1 for not received and 2 for received.
     */
    private int goodsReceiveType;//商品情况

    @Override
    public OrderReversePresenter createPresenter() {
        return new OrderReversePresenter();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reverse_question;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Saved state takes priority over the intent, because the intent extras may be gone when
        // the activity is restored.
        if (savedInstanceState != null) {
            orderNo = savedInstanceState.getString("PARAM_ID");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderNo = bundle.getString("PARAM_ID");
            }
        }

        initToolBar();
        initWidget();
        initAdapter();

        //获取问题处理方式
        getMVVMPresenter().getApplyReason();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PARAM_ID", orderNo);
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.text_submit_problem));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().tvConfirm.setOnClickListener(this);
        mUploadPicUtils = new UploadPicUtils();
        mUploadPicUtils.setOnUploadImgListener(new OnUploadImgListener() {
            @Override
            public void onSuccess(String url) {
                // The upload finishes asynchronously and may arrive after the screen has been
                // closed. The check skips changing the list and adapter in that case.
                if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                    // The fixed host prefix turns the relative path from the upload into the full
                    // URL that is stored and later submitted.
                    String imgUrl = "https://img.storefront.example/" + url;
                    MultiImageBean multiImageBean = new MultiImageBean();
                    multiImageBean.setImageUrl(imgUrl);
                    imageList.add(multiImageBean);
                    mAddPhotoAdapter.notifyAllChange();
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });

        //商品是否收到
        getViewDataBinding().radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.radio_unreceived_goods) {
                    goodsReceiveType = 1;
                } else if (id == R.id.radio_received_goods) {
                    goodsReceiveType = 2;
                }
            }
        });

        //监听输入的内容
        getViewDataBinding().edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 35 typed characters show 165 remaining.
                int onTextNumber = 200 - s.length();//剩余字数
                getViewDataBinding().tvLeftLength.setText("您还可输入" + onTextNumber + "字");
            }
        });
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(this, getViewDataBinding().rvImg, 4);
        getViewDataBinding().rvImg.setNestedScrollingEnabled(false);
        // Splits the screen width, minus 50dp, across the 4 grid columns. On a 1080px screen where
        // 50dp comes to 150px, each item is (1080 - 150) / 4 = 232px wide.
        int itemWidth = (ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mActivity, 50.0F)) / 4;
        mAddPhotoAdapter = new AddPhotoAdapter(this, imageList, getViewDataBinding().rvImg, itemWidth);
        getViewDataBinding().rvImg.setAdapter(mAddPhotoAdapter);
    }

    /**
     * 检查相册权限
     */
    @AfterPermissionGranted(107)
    private void checkPermission() {
        // The selection limit is whatever is left of the nine slots when the gallery opens. With 3
        // images already attached, up to 6 can be picked.
        int max = 9 - imageList.size();
        PictureSelectorUtils.getInstance().openGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    for (LocalMedia localMedia : result) {
                        // Each chosen file is uploaded on its own. It only appears in imageList
                        // when that upload's onSuccess runs.
                        mUploadPicUtils.okHttpUploadImage_(mActivity, localMedia.getRealPath());
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }, max);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_confirm) {
            //提交问题
            String content = getViewDataBinding().edContent.getText().toString();
            // The checks run in order and stop at the first missing input, so only one toast is
            // shown per tap.
            if (TextUtils.isEmpty(content)) {
                showToast("请填写您遇到的问题");
                return;
            }
            if (goodsReceiveType == 0) {
                showToast("请选择商品情况");
                return;
            }

            if (TextUtils.isEmpty(applyReason)) {
                showToast("请选择商家怎么处理");
                return;
            }

            // The loading indicator is hidden again in createWorkOrderSuccess or onError.
            showLoading();

            // Collects the request fields. The key names here are what the presenter's
            // createWorkOrder receives.
            TreeMap<String, Object> map = new TreeMap<>();
            map.put("orderNo",orderNo);
            map.put("remark",content);
            map.put("goodsReceiveType",goodsReceiveType);
            map.put("applyReason",applyReason);

            List<String> list = new ArrayList<>();
            // Sends only the URLs of images that have finished uploading. Uploads still in
            // progress are not included.
            for (int i = 0; i < imageList.size(); i++) {
                list.add(imageList.get(i).getImageUrl());
            }
            map.put("attachementList",list);

            getMVVMPresenter().createWorkOrder(map);
        }
    }

    /**
     * 问题处理方式
     */
    @Override
    public void getApplyReasonSuccess(List<ApplyReasonVO> list) {
        hideLoading();
        // The adapter is created here because the options only exist once the presenter returns
        // them. Item taps are handled in onItemClick.
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity,getViewDataBinding().rvOperate);
        reasonAdapter = new ApplyReasonAdapter(list);
        getViewDataBinding().rvOperate.setAdapter(reasonAdapter);

        reasonAdapter.setOnItemClickListener(this);
    }

    /**
     * 创建工单请求返回
     */
    @Override
    public void createWorkOrderSuccess(Response response) {
        hideLoading();
        if(response.isSuccess()) {
            // Sets XPopup's primary color before the dialog is built, so the dialog picks it up.
            XPopup.setPrimaryColor(mActivity.getResources().getColor(R.color.color_656EFE));
            new XPopup.Builder(mActivity).asConfirm(getResources().getString(R.string.text_has_submit_problem), getResources().getString(R.string.text_merchant_after_sales_tips1), null,
                    getResources().getString(R.string.text_know),
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The screen closes only when the user confirms the dialog, not as
                            // soon as the request succeeds.
                            finish();
                        }
                    }, null, true).show();
        }else {
            // A failed result leaves all inputs in place so the user can try again.
            showToast(response.getMsg());
        }
    }

    @Override
    public void onError(Object msgCode, String msg) {
        // Covers failures of both the option request and the submit request, and clears any
        // loading indicator.
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // 添加图片事件
        if (event.getCode() == 1118483) {
            // Blocks opening the gallery once nine images are attached.
            if (imageList.size() >= 9) {
                showToast("最多可上传9张图片");
                return;
            }
            checkPermission();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ApplyReasonVO> list = adapter.getData();
        ApplyReasonVO vo = list.get(position);
        // Records the tapped item's state before the loop changes it. That saved value decides
        // whether this tap selects the item or clears it.
        boolean isSelect = vo.isSelect();
        if(isSelect)
            applyReason = "";
        else
            applyReason = vo.getCode();
        // Keeps at most one item selected. With A selected, tapping B selects B, unselects A and
        // sets applyReason to B's code. Tapping B again unselects everything and empties
        // applyReason.
        for(int i = 0; i < list.size(); i++){
            ApplyReasonVO applyReasonVO = list.get(i);
            if(i == position && !isSelect)
                applyReasonVO.setSelect(true);
            else
                applyReasonVO.setSelect(false);
        }
        // Redraws every row, because both the old and the new selection may have changed.
        adapter.notifyDataSetChanged();
    }
}
