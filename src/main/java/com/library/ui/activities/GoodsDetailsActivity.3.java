package com.library.ui.activities;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsItemAttrListBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 【商品详情页面】
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {

    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;
    // sku商品款式信息对象
    private ItemShowInfoListBean mItemShowInfoBean;
    // 商品基础信息对象
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    // 商品规格对象
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    // 倒计时
    private CountDownTimer countDownTimer;
    // spu id
    private String mSpuId, mCSpuId;

    private String combinedMiningId;
    private List<GoodsDetailsSalAttrKeysBean> mSalAttrKeys;
    private String skuId;
    public String mFrom;
    private String action;
    private String title;

    // 刷新商品详情数据
    private void refreshGoodsDetailsUi(int type) {
        // 获取商品款式列表数据
        List<ItemShowInfoListBean> mItemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
        // Requires mGoodsDetailsSkuInfoBean to be set. A null or empty SKU list returns here,
        // before any view, timer or analytics update, so the page keeps whatever the previous
        // refresh showed.
        if (mItemShowInfoList == null || mItemShowInfoList.isEmpty()) {
            return;
        }

        // 按是否有货拆分商品
        List<ItemShowInfoListBean> mTemp = new ArrayList<>();
        List<ItemShowInfoListBean> mInventoryGoodsTemp = new ArrayList<>();
        for (int i = 0; i < mItemShowInfoList.size(); i++) {
            ItemShowInfoListBean itemShowInfoBean = mItemShowInfoList.get(i);
            // 获取商品库存
            int mInventory = Integer.parseInt(itemShowInfoBean.getInventory());
            if (mInventory > 0) {
                mTemp.add(itemShowInfoBean);
            } else {
                mInventoryGoodsTemp.add(itemShowInfoBean);
            }
        }

        // 将无货商品移到有货商品末尾
        if (!mInventoryGoodsTemp.isEmpty() && mInventoryGoodsTemp.size() < mItemShowInfoList.size()) {
            mTemp.addAll(mInventoryGoodsTemp);
            mItemShowInfoList = mTemp;
            mGoodsDetailsSkuInfoBean.setItemShowInfoList(mItemShowInfoList);
        }
        // 默认选中第一条有货SKU数据
        for (int i = 0; i < mItemShowInfoList.size(); i++) {
            ItemShowInfoListBean itemShowInfoBean = mItemShowInfoList.get(i);
            // 获取商品库存
            int mInventory = Integer.parseInt(itemShowInfoBean.getInventory());
            if (mInventory > 0) {
                mItemShowInfoBean = mItemShowInfoList.get(i);
                break;
            }
        }
        // This fallback runs only when nothing has been selected yet. The field is not cleared in
        // this method, so on a later call with no in-stock SKU the bean chosen earlier remains.
        if (mItemShowInfoBean == null) {
            mItemShowInfoBean = mItemShowInfoList.get(0);
            // Every attribute value whose cspu id list contains mCSpuId is marked checked and
            // flagged noInventory, so the spec list shows the current out-of-stock style.
            if (mSalAttrKeys != null && mSalAttrKeys.size() > 0) {
                StringBuilder mSpecDescBuilder = new StringBuilder();
                for (int i = 0; i < mSalAttrKeys.size(); i++) {
                    GoodsDetailsSalAttrKeysBean mGoodsDetailsSalAttrKeys = mSalAttrKeys.get(i);
                    List<GoodsDetailsItemAttrListBean> mItemAttrList = mGoodsDetailsSalAttrKeys.getItemAttrList();
                    for (int j = 0; j < mItemAttrList.size(); j++) {
                        GoodsDetailsItemAttrListBean mGoodsDetailsItemAttr = mItemAttrList.get(j);
                        for (int n = 0; n < mGoodsDetailsItemAttr.getCspuIdList().size(); n++) {
                            String mCSpuIDs = (String) mGoodsDetailsItemAttr.getCspuIdList().get(n);
                            mGoodsDetailsItemAttr.noInventory = false;
                            if (!StringUtils.isEmpty(mCSpuId) && mCSpuId.equals(mCSpuIDs)) {
                                mSpecDescBuilder.append(mGoodsDetailsItemAttr.getAttrName()).append(",");
                                mGoodsDetailsItemAttr.isChecked = true;
                                mGoodsDetailsItemAttr.noInventory = true;
                            }
                        }
                    }

                }
            }
        }


        // The sale attribute keys are copied onto the base info before the popup receives it.
        // Without base info, the spec popup is not refreshed at all.
        if (mGoodsDetailsBaseInfoBean != null) {
            mGoodsDetailsBaseInfoBean.setSalAttrKeys(mSalAttrKeys);

            // 设置商品规格数据列表
            mShoppingCartSpecificationPopupView.setGoodsDetailsBaseInfoData(mGoodsDetailsBaseInfoBean);
            mShoppingCartSpecificationPopupView.addGoodsSpecListData(mGoodsDetailsBaseInfoBean, mSalAttrKeys);
        }

        // 获取SKU商品运费
        getDefaultFreight();

        // 设置商品名称和标签
        updateGoodsNameAndTag();

        // 保税非保税
        String dealType = mItemShowInfoBean.getDealType();
        // dealType "1" and "2" both count as bonded. Only "2" also swaps the tab title for the
        // divider, intro image and indicator.
        if ("1".equals(dealType) || "2".equals(dealType)) {
            // 保税商品
            getViewDataBinding().goodsTradeLogo.setImageResource(R.drawable.goods_details_icon_label_bonded);
        } else {
            // 非保税商品
            getViewDataBinding().goodsTradeLogo.setImageResource(R.drawable.goods_details_icon_label_not_bonded);
        }

        getViewDataBinding().tvDetailsTabTitle.setVisibility("2".equals(dealType) ? View.GONE : View.VISIBLE);
        getViewDataBinding().line.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);
        getViewDataBinding().ivIntroduction.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);
        getViewDataBinding().rlMagicIndicator.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);


        //倒计时销毁
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }


        //组装拼采view
        CombinedMiningResDTO combinedMiningResDTO = mGoodsDetailsSkuInfoBean.getCombinedMiningResDTO();

        // This is the regular goods path, taken when the DTO is absent or no combinedMiningId was
        // supplied. A DTO without an id only drives the "ongoing combined" banner below.
        if (combinedMiningResDTO == null || TextUtils.isEmpty(combinedMiningId)) {
            //非拼采商品
            //设置热度
            String hotScore = mGoodsDetailsSkuInfoBean.getHotScore();
            hotScore = StringUtils.removeTrim(hotScore);
            getViewDataBinding().goodsHot.setText("热度 " + hotScore);
            //  更新服务信息显示
            getViewDataBinding().rlServerLayout.setVisibility(View.VISIBLE);
            String deliveryWorkdayDesc = mItemShowInfoBean.getDeliveryWorkdayDesc();
            getViewDataBinding().serverContent.setText(deliveryWorkdayDesc);

            getViewDataBinding().rlCombining.setVisibility(View.GONE);
            //非拼采商品  进度条不显示
            getViewDataBinding().rlPercent.setVisibility(View.GONE);
            //非拼采商品 倒计时不显示
            getViewDataBinding().llCombinedTime.setVisibility(View.GONE);
            //非拼采商品 陈述不显示
            getViewDataBinding().tvCombinedIntro.setVisibility(View.GONE);
            //是否显示 拼采商品
            if (combinedMiningResDTO != null) {
                int status = combinedMiningResDTO.getStatus();
                if (status == 10) {
                    String combinedMiningIds = combinedMiningResDTO.getCombinedMiningId();
                    String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
                    String skuId = combinedMiningResDTO.getSkuId();
                    String tradeType = combinedMiningResDTO.getTradeType();
                    getViewDataBinding().rlCombiningGoods.setVisibility(View.VISIBLE);
                    // The combined-mining id and SKU id are kept in the view tags. The local skuId
                    // here hides the field of the same name.
                    getViewDataBinding().rlCombiningGoods.setTag(combinedMiningIds);
                    getViewDataBinding().tvCombingGoods.setTag(skuId);
                    getViewDataBinding().tvCombingGoods.setText("2".equals(tradeType) ? "该商品有进行中的拼采，税前价\u00a5" + excludingTaxPrice : "该商品有进行中的拼采，完税价\u00a5" + excludingTaxPrice);
                } else {
                    getViewDataBinding().rlCombiningGoods.setVisibility(View.GONE);
                }
            } else {
                getViewDataBinding().rlCombiningGoods.setVisibility(View.GONE);
            }

            // 库存为0显示无货
            int mInventory = Integer.parseInt(mItemShowInfoBean.getInventory());
            // Any inventory below 1, including negative values, is shown as out of stock.
            showIsNoInventory(mInventory < 1);

            boolean isPromotion = hasPromotion();
            Boolean canUseCouponInPromotion = mItemShowInfoBean.getCanUseCouponInPromotion();

            // 更新促销详情数据
            updatePromotionDetails(isPromotion);

            // 无优惠时必展示，有优惠时仅可参与优惠时展示
            if (isPromotion) {
                // A null Boolean counts as "cannot use coupon", so coupons are hidden for promoted
                // SKUs unless the flag is explicitly true.
                if (canUseCouponInPromotion != null && canUseCouponInPromotion) {
                    // 请求优惠券详情
                    requestCouponList();
                } else {
                    // 不参与优惠，不展示优惠券
                    setCouponVisibility(false);
                }
            } else {
                // 请求优惠券详情
                requestCouponList();
            }

        } else {
            //热度不展示
            getViewDataBinding().goodsHot.setText("");
            combinedMiningResDTO.setInsuranceAmountIllustrateImgUrl(mGoodsDetailsSkuInfoBean.getInsuranceAmountIllustrateImgUrl());
            combinedMiningResDTO.setCombinedMiningAgreementId(mGoodsDetailsSkuInfoBean.getCombinedMiningAgreementId());
            //是否显示 拼采陈述
            getViewDataBinding().tvCombinedIntro.setTag(combinedMiningResDTO);
            getViewDataBinding().tvCombinedIntro.setVisibility(View.VISIBLE);
            getViewDataBinding().btnAddShoppingCart.setVisibility(View.GONE);
            //显示拼采标签
            getViewDataBinding().rlCombining.setVisibility(View.VISIBLE);
            //进度条不显示
            getViewDataBinding().rlPercent.setVisibility(View.GONE);
            //倒计时不显示
            getViewDataBinding().llCombinedTime.setVisibility(View.GONE);
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);
            //自定义分享分享不显示
            getViewDataBinding().customShare.setVisibility(View.GONE);
            //  服务信息显示隐藏
            getViewDataBinding().rlServerLayout.setVisibility(View.GONE);
            //分享图标隐藏
            getViewDataBinding().ivShare.setVisibility(View.GONE);
            // setMargins takes pixels, so the 20 is a right margin in px, not dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getViewDataBinding().flMsgLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 20, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            getViewDataBinding().flMsgLayout.setLayoutParams(layoutParams);

            String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
            String minBuyCount = combinedMiningResDTO.getMinBuyCount();
            int status = combinedMiningResDTO.getStatus();
            mShoppingCartSpecificationPopupView.setCombinedMiningResDTO(combinedMiningResDTO);

            mShoppingCartSpecificationPopupView.setCombinedMiningId(combinedMiningId);

            long  activityEndTime  = combinedMiningResDTO.getActivityEndTime();
            long  expireTime= combinedMiningResDTO.getExpireTime();
            String salesPeriod = combinedMiningResDTO.getSalesPeriod();
            String warehouseInTime = DateTimeUtils.millis2String(combinedMiningResDTO.getWarehouseInTime(), DateTimeUtils.DEFAULT_FORMAT_M_D);
            getViewDataBinding().tvCombiningPrice.setText(excludingTaxPrice);
            getViewDataBinding().tvCombiningStock.setText(minBuyCount + "件起拼");

            // The action extras are acted on only in the combined-mining path. On the regular path
            // "orderNow" and "yunluDistribution" do nothing here.
            if ("orderNow".equals(action)) {
                showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
            }
            if ("yunluDistribution".equals(action)) {
                oneClickOnTheShelf();
            }

            int drawableRes = R.drawable.content_combined_mining;
            // The default status badge is 101.5 × 16.5 dp. Only the "awaiting supplier
            // confirmation" state widens it to 141 dp.
            RequestOptions requestOptions = new RequestOptions().override(DensityUtils.dp2px(mActivity, 101.5f), DensityUtils.dp2px(mActivity, 16.5f));
            // The status checks are independent ifs, and each status is expected to match at most
            // one. An unknown status keeps the default badge and sets no button tag or text here.
            if (status == 10) {
                //拼采中
                int progress = combinedMiningResDTO.getProgress();
                getViewDataBinding().rlPercent.setVisibility(View.VISIBLE);
                getViewDataBinding().progressBar.setProgress(progress);
                getViewDataBinding().tvProgress.setText(progress + "%");
                int inventory =Integer.valueOf(mItemShowInfoBean.getInventory());
                // "Supplier confirms" applies only when progress reaches 100% and inventory is
                // exactly 0. A full bar with stock left still offers the deposit button.
                if (progress >= 100&&inventory==0) {
                    getViewDataBinding().tvSalesPeriod.setText("供应商确认后拼采成功");
                    getViewDataBinding().btnBuyNow.setText("返回列表");
                    // The button and chooser tags encode the buy-button state: 1 means choose or
                    // pay, 2 means back to list, and 3 means out of stock.
                    getViewDataBinding().btnBuyNow.setTag(2);
                    getViewDataBinding().rlChooseLayout.setTag(2);
                    drawableRes = R.drawable.content_bg_combined_mining_subscriptions;
                    requestOptions = new RequestOptions().override(DensityUtils.dp2px(mActivity, 141.0f), DensityUtils.dp2px(mActivity, 16.5f));
                } else {
                    getViewDataBinding().llCombinedTime.setVisibility(View.VISIBLE);
                    String activityEndDate = DateTimeUtils.millis2String(activityEndTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                    getViewDataBinding().tvSalesPeriod.setText(salesPeriod + "天内购买即可");
                    getViewDataBinding().tvEndTime.setText(activityEndDate +"结束");
                    getViewDataBinding().tvInTime.setText("货品"+warehouseInTime + "前入仓");
                    getViewDataBinding().btnBuyNow.setText("立即付保证金");
                    // Only this branch switches the spec popup into deposit mode.
                    mShoppingCartSpecificationPopupView.setPayDeposit(true);
                    getViewDataBinding().btnBuyNow.setTag(1);
                    getViewDataBinding().rlChooseLayout.setTag(1);
                    drawableRes = R.drawable.content_combined_mining;
                }

            }
            if (status == 20) {
                //待入仓
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().tvSalesPeriod.setText("预计" + warehouseInTime + "前入仓");
                getViewDataBinding().rlChooseLayout.setTag(2);
                drawableRes = R.drawable.content_to_be_warehoused;
            }
            if (status == 30) {
                //入仓中
                String expireTime1 = DateTimeUtils.millis2String(expireTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                getViewDataBinding().tvSalesPeriod.setText("销售到期: " + expireTime1);
                drawableRes = R.drawable.content_warehousing;
                int mInventory = Integer.parseInt(mItemShowInfoBean.getInventory());
                // In status 30 stock decides the chooser state. Out of stock disables the buy
                // button with tag 3 and blocks the chooser with tag 2, otherwise the chooser gets
                // tag 1.
                if (mInventory < 1) {
                    getViewDataBinding().btnBuyNow.setText("当前商品缺货");
                    getViewDataBinding().btnBuyNow.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_combined_enable));
                    getViewDataBinding().btnBuyNow.setTag(3);
                    getViewDataBinding().rlChooseLayout.setTag(2);
                } else {
                    getViewDataBinding().rlChooseLayout.setTag(1);
                }


            }
            if (status == 40) {
                //已到期
                String expireTime1 = DateTimeUtils.millis2String(expireTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                getViewDataBinding().tvSalesPeriod.setText("销售到期: " + expireTime1);
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().rlChooseLayout.setTag(2);
                drawableRes = R.drawable.content_bg_combined_mining_become_due;
            }
            if (status == 50) {
                //已取消
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().rlChooseLayout.setTag(2);
                drawableRes = R.drawable.content_bg_combined_mining_cancle;
                // For a cancelled activity the badge is also centred vertically. This rule is
                // added to the existing params and is not removed on a later refresh.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) getViewDataBinding().ivCombingStatus.getLayoutParams();
                layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                getViewDataBinding().ivCombingStatus.setLayoutParams(layoutParams1);
            }
            ImageUtil.loadImg(mActivity, drawableRes, getViewDataBinding().ivCombingStatus, requestOptions);
        }

        // 更新商品基础详情信息
        updateItemShowInfoBeanUi();

        // 更新图文详情数据
        updatePicAndTextDetails();
        // This local skuId, from the selected SKU, hides the field and feeds the analytics below.
        String skuId = mItemShowInfoBean.getSkuId();
        String promotionId = mItemShowInfoBean.getPromotionId();
        // 是否一件代发
        boolean isOneClickDistribution = mGoodsDetailsSkuInfoBean.isOneClickDistribution();
        if (!isOneClickDistribution) {
            getViewDataBinding().customShare.setVisibility(View.GONE);
        } else {
            // One-click distribution needs the SPU lookup. Without it the custom share entry is
            // hidden.
            skuId2SpuId(1, null, null);
        }
        String skuCode = mItemShowInfoBean.getSkuCode();
        String intlCode = mItemShowInfoBean.getInternationalCode();
        String inventory = mItemShowInfoBean.getInventory();
        String chooseContent = getViewDataBinding().chooseContent.getText().toString();
        if (TextUtils.isEmpty(chooseContent)) chooseContent = "";
        /**
         * 首次浏览spu商品详情页面
         */
        if (type == 1) {
            JsonObject properties = new JsonObject();
            properties.addProperty("title", "商品详情页");
            properties.addProperty("spu_id", mSpuId + "");
            properties.addProperty("spu_name", title + chooseContent);
            properties.addProperty("cspu_id", mCSpuId);
            properties.addProperty("sku_id", skuId);
            properties.addProperty("sku_code", skuCode);
            properties.addProperty("intl_code", intlCode);
            properties.addProperty("inventory", inventory);
            if (!TextUtils.isEmpty(promotionId)) {
                properties.addProperty("activity_id", promotionId);
            }
            // mFrom + "" likewise sends "null" when no source was given.
            ReportDataUtil.reportPageView("goodsDetails", "4..", mFrom + "", properties);
        }
        /**
         * cspu商品详情页面浏览
         */
        JsonObject properties = new JsonObject();
        properties.addProperty("title", "商品详情页cspu浏览");
        properties.addProperty("spu_id", mSpuId);
        properties.addProperty("spu_name", title + chooseContent);
        properties.addProperty("cspu_id", mCSpuId);
        properties.addProperty("sku_id", skuId);
        properties.addProperty("sku_code", skuCode);
        properties.addProperty("intl_code", intlCode);
        properties.addProperty("inventory", inventory);
        if (!TextUtils.isEmpty(promotionId)) {
            properties.addProperty("activity_id", promotionId);
        }
        ReportDataUtil.reportPageView("goodsDetails", "4.d.1", mFrom + "", properties);

        /**
         * 商品详情页规格点击
         */
        if (type == 2) {
            JsonObject properties1 = new JsonObject();
            properties1.addProperty("title", "商品详情页规格点击");
            properties1.addProperty("spu_id", mSpuId);
            properties1.addProperty("spu_name", title + chooseContent);
            properties1.addProperty("cspu_id", mCSpuId);
            properties1.addProperty("sku_id", skuId);
            properties1.addProperty("sku_code", skuCode);
            properties1.addProperty("intl_code", intlCode);
            properties1.addProperty("inventory", inventory);
            if (!TextUtils.isEmpty(promotionId)) {
                properties1.addProperty("activity_id", promotionId);
            }
            ReportDataUtil.reportClick("goodsDetails", "4.c.2", properties1);
        }
    }
}
