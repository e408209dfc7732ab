package com.library.ui.activities;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.bean.GoodsDetailSpecCheck;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsImages;
import com.library.ui.bean.goodsdetails.GoodsDetailsItemAttrListBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsQueryItemCategoryDTOBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.bean.goodsdetails.addcart.AddShoppingCartBean;
import com.library.ui.bean.goodsdetails.sku.CspuSimpleInfoMapBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.sobot.chat.utils.ScreenUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows one goods item and its spec choices. Shared spec state lives in mSalAttrKeys, and the
 * current cspu lives in mCSpuId.
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding> implements AppBarLayout.OnOffsetChangedListener,
    View.OnClickListener, GoodsDetailsInfoUiView {


    /**
     * When non-empty, spec values are limited to those that include the current cspu.
     */
    private String combinedMiningId;

    private String mCSpuId;
    private String title;
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    private List<GoodsDetailsSalAttrKeysBean> mSalAttrKeys;
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;
    /**
     * The sku display info of the current cspu, or null while a change is loading.
     */
    private ItemShowInfoListBean mItemShowInfoBean;

    @Override
    public void onGoodsDetailsInfoSuccess(GoodsDetailsBaseInfoBean tempBean) {
        mGoodsDetailsBaseInfoBean = tempBean;
        if (tempBean != null) {
            title = tempBean.getTitle();

            // Recommendations load only when a category is present.
            GoodsDetailsQueryItemCategoryDTOBean queryItemCategoryDTO = mGoodsDetailsBaseInfoBean.getQueryItemCategoryDTO();
            if (queryItemCategoryDTO != null) {
                requestRecommendData(queryItemCategoryDTO.getCategoryId());
            }
            if (mGoodsDetailsBaseInfoBean.getSalAttrKeys() != null) {
                List<GoodsDetailsSalAttrKeysBean> salAttrKeys = mGoodsDetailsBaseInfoBean.getSalAttrKeys();
                for (int i = 0; i < salAttrKeys.size(); i++) {
                    GoodsDetailsSalAttrKeysBean goodsDetailsSalAttrKeysBean = salAttrKeys.get(i);
                    //不同规格下itemAttrList不相同
                    List<GoodsDetailsItemAttrListBean> itemAttrList = goodsDetailsSalAttrKeysBean.getItemAttrList();
                    if (itemAttrList != null) {
                        // 来自组合套餐
                        if (!TextUtils.isEmpty(combinedMiningId)) {
                            // Only the attribute values whose cspu ids include the current cspu
                            // are kept for this spec. The loop below still walks the unfiltered
                            // list, and it marks the same objects.
                            List<GoodsDetailsItemAttrListBean> tempItemAttrList = new ArrayList<>();
                            for (GoodsDetailsItemAttrListBean itemAttrListBean : itemAttrList) {
                                if (itemAttrListBean.getCspuIdList() != null && itemAttrListBean.getCspuIdList().contains(mCSpuId)) {
                                    tempItemAttrList.add(itemAttrListBean);
                                }
                            }
                            goodsDetailsSalAttrKeysBean.setItemAttrList(tempItemAttrList);
                        }
                        for (GoodsDetailsItemAttrListBean goodsDetailsItemAttrListBean : itemAttrList) {
                            //商品id相同时处于选中状态
                            if (goodsDetailsItemAttrListBean.getCspuIdList() != null) {

                                for (String cSpuId : goodsDetailsItemAttrListBean.getCspuIdList()) {
                                    // mCSpuId must be non-null here whenever a value carries a
                                    // cspu id list.
                                    if (mCSpuId.equals(cSpuId)) {
                                        goodsDetailsItemAttrListBean.isChecked = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The popup gets the base info after the checked flags are set, so its first render
            // matches the selection.
            mShoppingCartSpecificationPopupView.setGoodsDetailsBaseInfoData(mGoodsDetailsBaseInfoBean);
            //适配轮播图
            Map<String, CspuSimpleInfoMapBean> cspuSimpleInfoMap = tempBean.getCspuSimpleInfoMap();
            ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).bgaBanner.setTag(cspuSimpleInfoMap);
            updateBannerDate();

            //适配商品品牌
            if (!StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getBrandName())) {
                ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).goodsBrand.setText(StringUtils.formatString(mGoodsDetailsBaseInfoBean.getBrandName(), ""));
            }

            //适配商品品牌LOGO
            if (!StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getBrandImg())) {
                // The logo is hidden when there is no brand image.
                String imageBrandUrl = StringUtils.formatString(mGoodsDetailsBaseInfoBean.getBrandImg(), "");
                ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).goodsBrandLogo.setVisibility(View.VISIBLE);
                ImageUtil.loadImg(mActivity, imageBrandUrl, ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).goodsBrandLogo);
            } else {
                ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).goodsBrandLogo.setVisibility(View.GONE);
            }

            //适配规格
            mSalAttrKeys = mGoodsDetailsBaseInfoBean.getSalAttrKeys();
            if (mSalAttrKeys != null && mSalAttrKeys.size() > 0) {
                //适配拼接默认规格
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSalAttrKeys.size(); i++) {
                    List<GoodsDetailsItemAttrListBean> itemAttrList = mSalAttrKeys.get(i).getItemAttrList();
                    // This assumes every spec has a non-null item list and every value has a
                    // non-null cspu id list.
                    for (int j = 0; j < itemAttrList.size(); j++) {
                        GoodsDetailsItemAttrListBean itemAttrListBean = itemAttrList.get(j);
                        for (int k = 0; k < itemAttrListBean.getCspuIdList().size(); k++) {
                            String cSpuId = itemAttrListBean.getCspuIdList().get(k);
                            //适配默认选中
                            if (!StringUtils.isEmpty(mCSpuId) && mCSpuId.equals(cSpuId)) {
                                // Names of the values that contain the current cspu are joined,
                                // e.g. "Red,XL,", and the trailing comma is stripped below.
                                stringBuilder.append(itemAttrListBean.getAttrName()).append(",");
                                itemAttrListBean.isChecked = true;
                            }
                        }
                    }

                }
                String spec = stringBuilder.toString();
                if (!StringUtils.isEmpty(spec)) {
                    if (stringBuilder.toString().length() > 0 && stringBuilder.toString().endsWith(",")) {
                        spec = stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                    }
                }

                ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).chooseContent.setText(spec);
            }

            String serverConfig = mGoodsDetailsBaseInfoBean.getMessage();
            String serverDetailConfig = mGoodsDetailsBaseInfoBean.getAppPurchaseNotes();

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.getLayoutParams();
            // The width is the screen width minus 44dp. For example, a 1080px screen at density 3
            // gives 1080 - 132 = 948px.
            layoutParams.width = ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mActivity, 44f);


            ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.setLayoutParams(layoutParams);
            Glide.with(mActivity).load(serverDetailConfig).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // Returning false leaves failure handling to Glide.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction == null) {
                        return false;
                    }

                    ViewGroup.LayoutParams layoutParams = ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.getLayoutParams();
                    // Height follows the image's aspect ratio at the view's inner width. For
                    // example, an inner width of 948 and a 750x3000 image give a scale of 1.264
                    // and a content height of 3792, to which the top and bottom padding are added.
                    int vw = ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.getWidth() - ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.getPaddingLeft() - ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.getPaddingRight();
                    float scale = (float) vw / (float) resource.getIntrinsicWidth(); // 图片缩放比例
                    int vh = Math.round(resource.getIntrinsicHeight() * scale);
                    layoutParams.height = vh + ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.getPaddingTop() + ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.getPaddingBottom();
                    ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction.setLayoutParams(layoutParams);
                    // Returning false lets Glide still put the drawable into the view after the
                    // height is set.
                    return false;
                }
            }).into(((ActivityGoodsDetailsDataBinding) getViewDataBinding()).ivIntroduction);

            // The service note is hidden when the text is empty.
            if (!TextUtils.isEmpty(serverConfig)) {
                ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).serverConfig.setText(serverConfig);
            } else {
                ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).serverConfig.setVisibility(View.GONE);
            }

        }
    }

    private void updateBannerDate() {
        List<GoodsDetailsImages> dataList = new ArrayList<>();
        //添加默认主图
        String mainImage = null;
        // A null tag or an empty mCSpuId leaves no main image, and the popup then gets null.
        Map<String, CspuSimpleInfoMapBean> tag = (Map<String, CspuSimpleInfoMapBean>) ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).bgaBanner.getTag();
        if (tag != null && !TextUtils.isEmpty(mCSpuId)) {
            for (Map.Entry<String, CspuSimpleInfoMapBean> entry : tag.entrySet()) {
                String key = entry.getKey();
                // Only the entry for the current cspu is used. Its main image goes first, followed
                // by the shared images.
                if (TextUtils.equals(mCSpuId, key)) {
                    CspuSimpleInfoMapBean value = entry.getValue();
                    mainImage = value.getMainImage();
                    String cspuTitle = value.getCspuTitle();
                    ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).goodsName.setText(cspuTitle);
                    ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).goodsName.setTag(cspuTitle);
                    if (!TextUtils.isEmpty(mainImage)) {
                        GoodsDetailsImages goodsDetailsImages = new GoodsDetailsImages();
                        goodsDetailsImages.setImageUrl(mainImage);
                        dataList.add(goodsDetailsImages);
                    }
                    // Map keys are unique, so the first match is the only match.
                    break;
                }
            }
        }
        mShoppingCartSpecificationPopupView.setMainImage(mainImage);

        if (mGoodsDetailsBaseInfoBean != null) {
            List<GoodsDetailsImages> images = mGoodsDetailsBaseInfoBean.getImages();
            if (images != null) {
                dataList.addAll(images);
            }
        }
        ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).bgaBanner.setData(com.library.ui.R.layout.activity_details_banner, dataList, null);


    }

    @Override
    public void onGoodsDetailsInfoError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void requestGoodsDetailsSkuInfoSuccess(GoodsDetailsSkuInfoBean tempBean, int type) {
        hideLoading();

        // This is assigned even when null, so a failed lookup clears the previous sku info.
        mGoodsDetailsSkuInfoBean = tempBean;

        if (tempBean == null) {
            return;
        }
        // Type 1 fills the popup from scratch. Other types update the popup that is already
        // filled.
        if (type == 1) {
            mShoppingCartSpecificationPopupView.setData(tempBean);
        } else {
            mShoppingCartSpecificationPopupView.updateView(tempBean, type);
        }
        refreshGoodsDetailsUi(type);
    }

    @Override
    public void onGoodsDetailsSkuInfoError(Object code, String msg, int type) {
        hideLoading();
        showToast(msg);
        // On failure the popup is emptied the same way it would be filled, and the goods are shown
        // as out of stock.
        if (type == 1) {
            mShoppingCartSpecificationPopupView.setData(null);
        } else {
            mShoppingCartSpecificationPopupView.updateView(null, type);
        }
        showIsNoInventory(true);
    }

    @Override
    public void onAddShoppingCarSuccess(AddShoppingCartBean tempBean) {
        showToast(getResources().getString(com.library.ui.R.string.goods_details_add_shopping));

        //通知购物车应用
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(1118517);
        EventBusUtils.sendEvent(baseEvent);
        // The cart count is refreshed only when the response carries a non-empty count.
        if (tempBean != null) {
            String itemCount = tempBean.getItemCount();
            if (!StringUtils.isEmpty(itemCount)) {
                refreshGoodsCount(itemCount);
            }
        }
    }

    @Override
    public void onAddShoppingCarError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean) {
        if (tempBean != null) {
            String isVerify = tempBean.getIsVerify();
            if (!TextUtils.isEmpty(isVerify)) {
                // parseBoolean is true only for "true", ignoring case. The flag is only ever set
                // here, never cleared.
                boolean verify = Boolean.parseBoolean(isVerify);
                if (verify) {
                    SpUtils.getInstance(mActivity).put("isVerified", true);
                }
            }
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String msg) {
        showToast(msg);
    }

    @Override
    public void onShoppingCartCount(ShoppingCartItemCountBean tempBean) {
        if (tempBean != null) {

            // An empty count leaves the badge as it was.
            if (!StringUtils.isEmpty(tempBean.getItemCount())) {
                refreshGoodsCount(tempBean.getItemCount());
            }
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        if (event.getCode() == 1118528) {
            GoodsDetailSpecCheck data = (GoodsDetailSpecCheck) event.getData();
            updateCheckSpec(data.oneIndex, data.twoIndex, data.delOneIndex, data.delTwoIndex);
        } else if (event.getCode() == 1118534) {
            requestShoppingCartCountData();
        } else if (event.getCode() == 1118551) {
            // The event data is expected to be a non-null ItemShowInfoListBean.
            mItemShowInfoBean = (ItemShowInfoListBean) event.getData();
            updateItemShowInfoBeanUi();
            boolean hasPromotion = hasPromotion();
            Boolean canUseCouponInPromotion = mItemShowInfoBean.getCanUseCouponInPromotion();
            // Coupons are fetched when there is no promotion, or when the promotion allows them. A
            // null permission counts as not allowed.
            if (!hasPromotion || (hasPromotion && canUseCouponInPromotion != null && canUseCouponInPromotion)) {
                requestCouponList();
            }
            updatePromotionDetails(hasPromotion);
            getDefaultFreight();
        } else if (event.getCode() == 1118544) {
            showIsNoInventory(true);
        } else if (event.getCode() == 1118545) {
            showIsNoInventory(false);
        } else if (event.getCode() == 1118548) {
            requestGoodsSkuData(1);
        } else if (event.getCode() == 1118484) {
            requestGoodsSkuData(1);
            requestUserVerifyStatusData();
            requestShoppingCartCountData();
        } else if (event.getCode() == 1118553) {
            // 提交期望价格议价
            if (mItemShowInfoBean == null) {
                return;
            }
            String lastedExpectPrice = ((String) event.getData());

            // TreeMap keeps the top-level keys sorted.
            TreeMap<String, Object> params = new TreeMap<>();
            Map<String, Object> reqVoList = new HashMap<>();
            reqVoList.put("skuId", mItemShowInfoBean.getSkuId());
            reqVoList.put("skuCode", mItemShowInfoBean.getSkuCode());
            reqVoList.put("expectPrice", lastedExpectPrice);
            List<Map<String, Object>> vos = new ArrayList<>();
            vos.add(reqVoList);
            params.put("reqVoList", vos);
            params.put("goodsDetailTag", true);
            ((GoodsDetailsInfoPresenter) getMVVMPresenter()).submitNegotiation(params);
        }
    }

    /**
     * The add-to-cart, buy-now and operation views are always the opposite of the out-of-stock
     * views.
     */
    private void showIsNoInventory(boolean showIsNoInventory) {
        ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).tvGoodsInventory.setVisibility(showIsNoInventory ? View.VISIBLE : View.GONE);
        ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).llNoInventory.setVisibility(showIsNoInventory ? View.VISIBLE : View.GONE);

        ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).btnAddShoppingCart.setVisibility(showIsNoInventory ? View.GONE : View.VISIBLE);
        ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).btnBuyNow.setVisibility(showIsNoInventory ? View.GONE : View.VISIBLE);
        ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).rlOperation.setVisibility(showIsNoInventory ? View.GONE : View.VISIBLE);
    }

    /**
     * one/two index the newly chosen value and delOneIndex/delTwoIndex the value it replaces. The
     * check is set before the uncheck, so if the indices are equal the value ends unchecked.
     */
    private void updateCheckSpec(int one, int two, int delOneIndex, int delTwoIndex) {
        mSalAttrKeys.get(one).getItemAttrList().get(two).isChecked = true;
        mSalAttrKeys.get(delOneIndex).getItemAttrList().get(delTwoIndex).isChecked = false;
        List<String> skuIds = new ArrayList<>();
        // The candidates start from the chosen value's cspu ids. They are then narrowed by the
        // checked value of every other spec row. For example, [A,B,C] narrowed by [B,C,D] gives
        // [B,C], and mCSpuId becomes B.
        skuIds.addAll(mSalAttrKeys.get(one).getItemAttrList().get(two).getCspuIdList());
        String showSpec = "";
        for (int i = 0; i < mSalAttrKeys.size(); i++) {
            if (i == one) {
                showSpec = showSpec + (mSalAttrKeys.get(one).getItemAttrList().get(two).getAttrName()) + ",";
            } else {
                for (GoodsDetailsItemAttrListBean itemAttrListBean : mSalAttrKeys.get(i).getItemAttrList()) {
                    if (itemAttrListBean.isChecked) {
                        skuIds = filterList(skuIds, itemAttrListBean.getCspuIdList());
                        showSpec = showSpec + itemAttrListBean.getAttrName() + ",";
                    }
                }
            }
        }
        // showSpec is never empty here because the row at index one always appends a name. This
        // drops the trailing comma.
        String substring = showSpec.substring(0, showSpec.length() - 1);
        ((ActivityGoodsDetailsDataBinding) getViewDataBinding()).chooseContent.setText(""+substring);
        // With no common cspu id, the label changes but the current cspu, banner and sku data stay
        // as they were.
        if (skuIds.size() > 0) {
            mCSpuId = skuIds.get(0);
            // The old sku info is cleared before the new request, so negotiation is ignored until
            // it is replaced.
            mItemShowInfoBean = null;
            requestGoodsSkuData(2);
            updateBannerDate();
        }
    }


    /**
     * Keeps list1's order and yields an element once per match in list2. For example, [A,B] with
     * [B,B] gives [B,B].
     */
    private List<String> filterList(List<String> list1, List<String> list2) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            String s = list1.get(i);
            for (int j = 0; j < list2.size(); j++) {
                if (s.equals(list2.get(j))) {
                    list.add(s);
                }
            }
        }
        return list;
    }

}
