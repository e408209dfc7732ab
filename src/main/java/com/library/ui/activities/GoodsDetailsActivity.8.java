package com.library.ui.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.adapter.PlatformAssureAdapter;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsQueryItemCategoryDTOBean;
import com.library.ui.bean.goodsdetails.PlatformAssure;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;
import com.library.ui.bean.goodsdetails.sku.FeeItemListBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOListBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceBean;
import com.library.ui.bean.goodsdetails.sku.WholesalePriceBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.databinding.CouponItemTextBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.CouponUtils;
import com.library.ui.utils.UserInfoUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import xy.rn.configs.RequestModuleEnv;

/**
 * Goods details screen. It switches the toolbar look as the app bar collapses, and loads coupons,
 * platform guarantees, freight and tax, and the purchase price for the current delivery address.
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {
    private XYCouponDialog mCouponDialog;
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    private String skuId;
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;
    private ItemShowInfoListBean mItemShowInfoBean;
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    private String provinceId;
    private String cityId;
    private String provinceName;
    private String cityName;
    private String combinedMiningId;



    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Maps the collapse offset onto 0–255. For example, a total range of 400 and an offset of
        // -100 give 63, which is above 50, so the toolbar turns solid. Values from 1 to 50 match
        // neither branch, so the toolbar keeps whatever look it had last.
        int scrollRangeSize = (int) Math.abs((255.0f / (appBarLayout.getTotalScrollRange())) * (i));
        if (scrollRangeSize > 50) {
            getViewDataBinding().ivToTop.setVisibility(View.VISIBLE);
            getViewDataBinding().toolbar.setBackgroundColor(Color.WHITE);
            getViewDataBinding().centerTitle.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_notification_nomal, getViewDataBinding().more);
            ImageUtil.loadImg(mActivity, R.drawable.ic_wx_back_normal, getViewDataBinding().back);
            ImageUtil.loadImg(mActivity, R.drawable.icon_share, getViewDataBinding().ivShare);
        } else if (scrollRangeSize == 0) {
            getViewDataBinding().ivToTop.setVisibility(View.GONE);
            getViewDataBinding().toolbar.setBackgroundColor(Color.TRANSPARENT);
            getViewDataBinding().centerTitle.setVisibility(View.GONE);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_notification, getViewDataBinding().more);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_back, getViewDataBinding().back);
            ImageUtil.loadImg(mActivity, R.drawable.icon_share_nomal, getViewDataBinding().ivShare);
        }

        // The offset is zero when expanded and reaches minus the total range when fully collapsed.
        // Only the fully collapsed state shows the divider and gives the indicator the fully
        // rounded background.
        if (Math.abs(i) < appBarLayout.getTotalScrollRange()) {
            getViewDataBinding().viewLine.setVisibility(View.GONE);
            getViewDataBinding().view1.setVisibility(View.VISIBLE);
            getViewDataBinding().view2.setVisibility(View.VISIBLE);
            getViewDataBinding().view3.setVisibility(View.GONE);
            getViewDataBinding().llIndicator.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_left_right_white));
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            getViewDataBinding().viewLine.setVisibility(View.VISIBLE);
            getViewDataBinding().view3.setVisibility(View.VISIBLE);

            getViewDataBinding().llIndicator.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_white));
            getViewDataBinding().view1.setVisibility(View.GONE);
            getViewDataBinding().view2.setVisibility(View.GONE);
        }
    }

    private void requestCouponList() {
        // Needs at least one SKU, because every SKU becomes one entry in skuList.
        if (mGoodsDetailsSkuInfoBean == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList() == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList().size() < 1) return;

        List<ItemShowInfoListBean> itemShowInfoBeans = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
        TreeMap<String, Object> params = new TreeMap<>();
        List<JsonObject> infoDTOList1 = new ArrayList<>();
        for (int i = 0; i < itemShowInfoBeans.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            ItemShowInfoListBean itemShowInfoBean = itemShowInfoBeans.get(i);
            jsonObject.addProperty("itemId", itemShowInfoBean.getItemId());
            jsonObject.addProperty("sellerId", "0");/*默认传一个为0*/
            jsonObject.addProperty("skuCode", itemShowInfoBean.getSkuCode());
            jsonObject.addProperty("skuId", itemShowInfoBean.getSkuId());
            infoDTOList1.add(jsonObject);
        }
        params.put("skuList", infoDTOList1);
        // The loader appears only when the coupon dialog is closed. It is hidden after a fixed
        // 1000 ms, whatever the response.
        if (!mCouponDialog.isShowing()){
            showLoading();
            getViewDataBinding().rlServerLayout.postDelayed(new Runnable() {
                @Override public void run() {
                    hideLoading();
                }
            }, 1000);
        }
        getMVVMPresenter().requestCouponList(params);
    }

    @Override public void onCouponListSuccess(CouponListBean tempBean) {
        if (tempBean == null) return;

        // The dialog always gets the full list. The inline strip below shows at most two coupons.
        mCouponDialog.refreshList(tempBean.list);

        // Old chips are removed first, so a refresh after claiming a coupon doesn't stack
        // duplicates.
        if (getViewDataBinding().itemCouponLl.getChildCount() > 0) {
            getViewDataBinding().itemCouponLl.removeAllViews();
        }
        if (tempBean.list != null && tempBean.list.size() > 0) {
            setCouponVisibility(true);
            for (int i = 0; i < tempBean.list.size(); i++) {
                CouponItemTextBinding couponItemTextBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.coupon_item_text, getViewDataBinding().itemCouponLl, false);
                CouponBean bean = tempBean.getList().get(i);
                // The threshold goes through the "0.00" pattern before StringUtils.removeTrim, so
                // 99.5 becomes "99.50".
                String content = "满" + StringUtils.removeTrim(new DecimalFormat("0.00").format(bean.getThresholdAmount()))
                        + "减" + CouponUtils.INSTANCE.couponFormat("" + bean.getCouponAmount());
                couponItemTextBinding.couponName.setText(content);
                getViewDataBinding().itemCouponLl.addView(couponItemTextBinding.getRoot());
                // Stops after index 1, which caps the strip at two coupons.
                if (i == 1) break;
            }
        } else {
            setCouponVisibility(false);
        }
    }

    @Override public void onReceiveCouponSuccess(CouponReceiveBean tempBean) {
        if (tempBean != null && tempBean.getReceiveResult()) {
            showToast("优惠券领取成功");
            // After a successful claim the list is reloaded, so the dialog and strip show the new
            // state.
            requestCouponList();
        } else {
            showToast("优惠券领取失败");
        }
    }

    @Override public void onReceiveCouponFailed(String desc) {
        showToast(desc + "");
    }

    @Override public void onGoodsGuaranteeSuccess(PlatformAssure platformAssure) {
        List<PlatformAssureBean> list = platformAssure.getPlatformAssure();
        if (list != null && !list.isEmpty()) {
            // The guarantee list is attached as a tag to the row view.
            getViewDataBinding().rlPlatformAssure.setTag(list);
            getViewDataBinding().rlPlatformAssure.setVisibility(View.VISIBLE);
            RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(this, getViewDataBinding().recyclerView);
            getViewDataBinding().recyclerView.setNestedScrollingEnabled(false);
            PlatformAssureAdapter searchAdapter = new PlatformAssureAdapter(list);
            getViewDataBinding().recyclerView.setAdapter(searchAdapter);
            // A finger lift on the horizontal list becomes a click on the guarantee row. Returning
            // false leaves scrolling to the RecyclerView.
            getViewDataBinding().recyclerView.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    getViewDataBinding().rlPlatformAssure.performClick();
                }
                return false;
            });
        }
    }

    /**
     * The address is cached first, because both the fee query and the price query read these
     * fields.
     */
    @Override public void requestBuyerOrderAddressSuccess(OrderConfirmAddressBean tempBean, int requestType, String selectSkuNum) {
        if (tempBean != null) {
            provinceId = tempBean.getProvinceId();
            cityId = tempBean.getCityId();
            provinceName = tempBean.getProvince();
            cityName = tempBean.getCity();
            getFeeMap(selectSkuNum, requestType);
            queryCombinationSkuPageList(requestType, 1, 1, 0);//查询进货价
        }
    }

    private void getDefaultFreight() {
        // With no cached address, the default address is fetched first. Its success callback then
        // runs the fee and price queries with type 0 and quantity "1". Otherwise the cached
        // address is reused and the price result comes back with callback type 2.
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
            getMVVMPresenter().requestBuyerOrderAddress(new TreeMap<>(), 0, "1");
        } else {
            getFeeMap("1", 0);
            queryCombinationSkuPageList(0, 1, 1, 2);//查询底部进货价
        }
    }

    /**
     * 按当前收货地址查询每个 SKU 的运费和税费
     */
    private void getFeeMap(String quantity, int requestType) {
        // No fee query is made while combinedMiningId is set.
        if (!TextUtils.isEmpty(combinedMiningId)) return;
        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) return;
        if (mGoodsDetailsBaseInfoBean == null) return;

        try {
            TreeMap<String, Object> params = new TreeMap<>();
            List<TreeMap<String, Object>> mapList = new ArrayList<>();
            List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();

            String categoryId = "";
            String brandId = mGoodsDetailsBaseInfoBean.getBrandId();
            GoodsDetailsQueryItemCategoryDTOBean queryItemCategoryDTOBean = mGoodsDetailsBaseInfoBean.getQueryItemCategoryDTO();
            if (queryItemCategoryDTOBean != null) {
                categoryId = queryItemCategoryDTOBean.getCategoryId();
            }

            for (ItemShowInfoListBean itemShowInfoBean : itemShowInfoList) {
                TreeMap<String, Object> param = new TreeMap<>();
                String skuId = itemShowInfoBean.getSkuId();
                String templateId = itemShowInfoBean.getTemplateId();
                String grossWeight = itemShowInfoBean.getGrossWeight();
                String goodsId = itemShowInfoBean.getGoodsId();
                String internationalCode = itemShowInfoBean.getInternationalCode();
                String skuTaxRate = itemShowInfoBean.getSkuTaxRate();
                String warehouseCode = itemShowInfoBean.getWarehouseCode();
                String freightTemplateType = itemShowInfoBean.getFreightTemplateType();
                String batchType = itemShowInfoBean.getBatchType();
                String skuCode = itemShowInfoBean.getSkuCode();
                List<SkuPriceBean> skuPriceBean = itemShowInfoBean.getSkuPrice();
                // Price tiers come only from the first SkuPrice entry.
                SkuPriceBean skuPriceBean1 = skuPriceBean.get(0);
                List<WholesalePriceBean> wholesalePriceBeans = skuPriceBean1.getWholesalePrice();

                // An empty quantity falls back to the minimum size of the first wholesale tier.
                if (TextUtils.isEmpty(quantity)) {
                    quantity = skuPriceBean1.getWholesalePrice().get(0).getMinSize();
                }

                param.put("buyNum", quantity);
                param.put("cityId", cityId);
                param.put("provinceId", provinceId);
                param.put("freightTempId", templateId);
                param.put("skuId", skuId);
                param.put("weight", grossWeight);
                // The whole tier list is sent as the price.
                param.put("price", wholesalePriceBeans);
                param.put("taxRat", skuTaxRate);
                param.put("goodsId", goodsId);
                param.put("warehouseCode", warehouseCode);
                param.put("freightTemplateType", freightTemplateType);
                param.put("batchType", batchType);
                param.put("skuCode", skuCode);
                param.put("internationalCode", internationalCode);
                param.put("categoryId", categoryId);/*类目id*/
                param.put("brandId", brandId);//品牌id
                mapList.add(param);
            }

            params.put("infoDTOList", mapList);
            getMVVMPresenter().viewFeeMap(params, requestType);
        } catch (Exception e) {
        }
    }

    /**查询进货价*/
    private void queryCombinationSkuPageList(int requestType, int current, int quantity, int callbackType) {
        // Only request type 0 looks up the purchase price. Every other type returns before any
        // request is built.
        if (requestType != 0) return;
        String s = mItemShowInfoBean.getSkuId();
        String itemId = mItemShowInfoBean.getItemId();

        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("skuId", s);
        paramsMap.put("itemId", itemId);
        paramsMap.put("cityId", cityId);
        paramsMap.put("provinceId", provinceId);
        paramsMap.put("provinceName", provinceName);
        paramsMap.put("cityName", cityName);
        // Asks for a single record, using the page number in current.
        paramsMap.put("size", 1);
        paramsMap.put("current", current);
        paramsMap.put("quantity", quantity);

        getMVVMPresenter().queryCombinationSkuPageList(paramsMap, callbackType);
    }

    @Override public void viewFeeMapSuccess(InfoDTOListBean tempBean, int requestType) {
        if (tempBean == null) return;

        List<InfoDTOBean> list = tempBean.getInfoDTOList();

        if (list == null || list.isEmpty()) return;

        List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();

        for (InfoDTOBean bean : list) {
            String skuId = bean.getSkuId();
            List<FeeItemListBean> feeItemList = bean.getFeeItemList();
            if (feeItemList == null || feeItemList.isEmpty()) continue;

            // Type 0 only rewrites the freight text for the SKU currently shown. Any other type
            // writes freight and tax into each matching SKU bean, and the specification popup
            // reads those values later.
            if (requestType == 0) {//显示运费信息
                if (TextUtils.equals(mItemShowInfoBean.getSkuId(), skuId)) {
                    // Cleared first, so a list with no supported freight entry leaves the text
                    // empty instead of showing an earlier SKU's freight.
                    getViewDataBinding().serverFreight.setText("");
                    for (FeeItemListBean feeItemListBean1 : feeItemList) {
                        String type = feeItemListBean1.getType();
                        String sup = feeItemListBean1.getSup();
                        // A freight entry counts only when its type is "freightFee" and sup parses
                        // as true. Boolean.parseBoolean ignores case.
                        if ("freightFee".equals(type) && !TextUtils.isEmpty(sup) && Boolean.parseBoolean(sup)) {
                            String val = feeItemListBean1.getVal();
                            if (TextUtils.isEmpty(val)) {
                                getViewDataBinding().serverFreight.setText("");
                                break;
                            }

                            // A positive amount shows the freight. Zero or less shows the
                            // free-freight text.
                            int i = CompuUtils.compareTo(val, "0");
                            getViewDataBinding().serverFreight.setText(i > 0 ? "，运费" + StringUtils.removeTrim(val) + "元" : "，免运费");
                            break;
                        }
                    }
                }
            } else {//显示运费、关税信息
                for (int i = 0; i < itemShowInfoList.size(); i++) {
                    ItemShowInfoListBean itemShowInfoListBean = itemShowInfoList.get(i);
                    if (TextUtils.equals(skuId, itemShowInfoListBean.getSkuId())) {
                        for (int j = 0; j < feeItemList.size(); j++) {
                            FeeItemListBean feeItemListBean1 = feeItemList.get(j);
                            String type1 = feeItemListBean1.getType();
                            String sup1 = feeItemListBean1.getSup();
                            if ("freightFee".equals(type1) && !TextUtils.isEmpty(sup1) && Boolean.parseBoolean(sup1)) {
                                itemShowInfoListBean.setFreight(feeItemListBean1.getVal());
                            }
                            // Tax is taken whether or not sup is set.
                            if ("taxFee".equals(type1)) {
                                itemShowInfoListBean.setTaxFee(feeItemListBean1.getVal());
                            }
                        }
                        // Only the first SKU with a matching id is updated.
                        break;
                    }
                }
            }
        }
        // The popup is refreshed only for non-zero types, and only while it is showing.
        if (requestType != 0) {
            if (mShoppingCartSpecificationPopupView.isShow()) {
                mShoppingCartSpecificationPopupView.refreshUI(requestType);
            }
        }
    }

    @Override public void viewFeeMapError(Object o, String desc) {
        if (mShoppingCartSpecificationPopupView.isShow()) {
            // On failure, a showing popup is refreshed with type 3.
            mShoppingCartSpecificationPopupView.refreshUI(3);
        }
    }

    private void oneClickOnTheShelf() {
        // A selected SKU is required, because the later listing steps read its skuId.
        if (mItemShowInfoBean == null) return;
        queryShopOpen();
    }

    private void queryShopOpen() {
        showLoading();
        String userId = UserInfoUtils.getUserId();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("xyUserId", userId);
        getMVVMPresenter().queryShopOpen(params);

    }

    private void skuId2SpuId(int type, BottomGroundGoodsPop bottomGroundGoodsPop, BottomGroundGoodsListPricePop listPricePop) {
        String skuId = mItemShowInfoBean.getSkuId();
        String userId = UserInfoUtils.getUserId();
        // Without a user id no request is sent. The user is asked to log in again.
        if (TextUtils.isEmpty(userId)) {
            showToast("用户id获取异常,请您退出重新登录再试");
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("outerSkuId", skuId);
        params.put("xyUserId", userId);
        getMVVMPresenter().skuId2SpuId(params, type, bottomGroundGoodsPop, listPricePop);
    }

    /**调用lkb登录*/
    private void lkbLogin() {
        HashMap<String, Object> headers = RequestModuleEnv.INSTANCE.getCommonHeaders();
        //公共请求头不为空说明已经登录过,直接进行一键上架
        if (headers == null || headers.isEmpty()) {
            String phone = UserInfoUtils.getUserPhone();
            // Without a phone number the login call is never made. The loader is cleared here
            // because no request follows, and the user is prompted to set a phone.
            if (TextUtils.isEmpty(phone)) {
                hideLoading();
                BusinessUtils.showSetPhonePop(mActivity);
                return;
            }
            String userId = UserInfoUtils.getUserId();
            getMVVMPresenter().lkbLogin(userId);
        } else {
            // Type 2 is passed with no popups when the common headers show an existing login.
            skuId2SpuId(2, null, null);
        }
    }
}
