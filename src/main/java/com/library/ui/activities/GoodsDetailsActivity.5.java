package com.library.ui.activities;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.library.common.base.BaseActivity;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.DemandInventoryApplyDTO;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.KeyBean;
import com.library.ui.bean.goodsdetails.ValueBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.SkuPropertyInfosBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ApplyForBatchPurchasePopupView;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.BusinessUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding> implements
        AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {

    private String from;
    private String mSpuId;
    private String mCSpuId;
    private String title;
    private ItemShowInfoListBean mItemShowInfoBean;
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    private BasePopupView mBaseSpecificationPopupView;
    private ApplyForBatchPurchasePopupView forBatchPurchasePopupView;
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;

    //sku
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;

    private String combinedMiningId;

    /**
     * The first price row that is both visible and has text wins, in this order: lowest, seckill,
     * combining, then the min~max range. For min "10" and max "20" the result is "10~20". With
     * none of these it returns "". It reads the shown text, so it needs the price views already
     * filled in.
     */
    private String getGoodsPrice() {
        String price = "";
        String lowPrice = getViewDataBinding().tvLowestPrice.getText().toString();
        if (!TextUtils.isEmpty(lowPrice) && getViewDataBinding().llLowest.getVisibility() == View.VISIBLE) {
            return lowPrice;
        }
        String killPrice = getViewDataBinding().tvKillPrice.getText().toString();
        if (!TextUtils.isEmpty(killPrice) && getViewDataBinding().rlSecKill.getVisibility() == View.VISIBLE) {
            return killPrice;
        }
        String combiningPrice = getViewDataBinding().tvCombiningPrice.getText().toString();
        if (!TextUtils.isEmpty(combiningPrice) && getViewDataBinding().rlCombining.getVisibility() == View.VISIBLE) {
            return combiningPrice;
        }
        String min = getViewDataBinding().tvMin.getText().toString();
        String max = getViewDataBinding().tvMax.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max) && getViewDataBinding().llMinMax.getVisibility() == View.VISIBLE) {
            price = min + "~" + max;
            return price;
        }
        return price;
    }

    private void setCouponVisibility(boolean isvisibility) {
        getViewDataBinding().itemCouponTitle.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
        getViewDataBinding().itemCouponLl.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
        getViewDataBinding().itemCouponMoreIv.setVisibility(isvisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Both specification popups must already be built. The type is set before showing so the popup
     * opens in that mode.
     */
    private void showSpecificationPopupView(String type) {
        mShoppingCartSpecificationPopupView.setType(type);
        mBaseSpecificationPopupView.show();
    }

    /**
     * 判断是否完成实名认证
     */
    private boolean isUserVerify() {
        // A missing flag counts as not verified, and the prompt is shown.
        if (!SpUtils.getInstance(mActivity).getBoolean("isVerified", false)) {
            BusinessUtils.showNotVerifiedPop(mActivity);
            return false;
        }
        return true;
    }

    /**
     * 批量购买
     *
     * @param purchaseType
     */
    private void applyForBatchPurchase(List<Map> skuInfoList, String purchaseType) {
        String dealType = mItemShowInfoBean.getDealType();
        Boolean supportBargaining = mItemShowInfoBean.getSupportBargaining();
        forBatchPurchasePopupView = new ApplyForBatchPurchasePopupView(mActivity, dealType, supportBargaining, purchaseType);
        forBatchPurchasePopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String resultCode) {
                String dealType = mItemShowInfoBean.getDealType();
                // The trade type is worked out again when the result comes back, from the current
                // item: dealType "1" or "2" gives 2, anything else, null included, gives 1.
                int tradeType = 1;
                // 交易方式
                if ("1".equals(dealType) || "2".equals(dealType)) {
                    tradeType = 2;
                }

                if (data instanceof String) {//期望成交价
                    String lable = (String) data;
                    // The price must be strictly above zero. Zero or less only shows a toast and
                    // sends no request.
                    int result = CompuUtils.compareTo(lable, "0");//比较两数的大小
                    if (result <= 0) {
                        showToast("请输入正确的价格");
                    } else {
                        //查询期望成交价
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("cspuId", mCSpuId);
                        map.put("tradeType", tradeType);
                        getMVVMPresenter().checkExpectPrice(map, lable);
                    }
                } else if (data instanceof DemandInventoryApplyDTO) {//需求
                    DemandInventoryApplyDTO demandInventoryApplyDTO = (DemandInventoryApplyDTO) data;
                    int expectInventoryCount = demandInventoryApplyDTO.getExpectInventoryCount();
                    String expectPrice = demandInventoryApplyDTO.getExpectPrice();
                    String lockingExpireDate = demandInventoryApplyDTO.getLockingExpireDate();
                    int result = CompuUtils.compareTo(expectPrice, "0");//比较两数的大小
                    if (result <= 0) {
                        showToast("请输入正确的价格");
                    } else {
                        // The maps in skuInfoList are changed in place, so the caller's list
                        // carries the expected count and price after this runs.
                        for (Map map : skuInfoList) {
                            map.put("expectInventoryCount", expectInventoryCount);
                            map.put("expectPrice", expectPrice);

                            // Values of type Double are swapped for the string of their exact
                            // BigDecimal value, so 2.0 is sent as "2" and 12.5 as "12.5", not as
                            // the JSON double. expectInventoryCount stays an Integer.
                            for (Object objKey : map.keySet()) {
                                Object value = map.get(objKey);
                                if (value instanceof Double) {
                                    BigDecimal bigDecimal = new BigDecimal(((Double) value).doubleValue());
                                    map.put(objKey.toString(), bigDecimal.toString());
                                }
                            }
                        }
                        String buyerContactName = demandInventoryApplyDTO.getBuyerContactName();
                        String buyerContactPhone = demandInventoryApplyDTO.getBuyerContactPhone();

                        // The loading state only starts on the valid-price path, just before the
                        // request.
                        showLoading();
                        TreeMap<String, Object> itemsBean = new TreeMap<>();
                        itemsBean.put("buyerContactName", buyerContactName);
                        itemsBean.put("buyerContactPhone", buyerContactPhone);
                        itemsBean.put("tradeType", tradeType);
                        itemsBean.put("skuInfoList", skuInfoList);
                        itemsBean.put("purchaseType", purchaseType);

                        // The locking date is optional. When it is given, it is sent as epoch
                        // milliseconds in a string. When it is empty, the key is left out.
                        if (!TextUtils.isEmpty(lockingExpireDate)) {
                            long millis = DateTimeUtils.string2Millis(lockingExpireDate);
                            itemsBean.put("lockingExpireDate", millis + "");
                        }
                        getMVVMPresenter().demandInventoryApply(itemsBean);
                    }
                }
            }
        });
        // The popup is destroyed on dismiss, so each call builds a new
        // ApplyForBatchPurchasePopupView.
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(true)
                .atView(getViewDataBinding().view)
                .asCustom(forBatchPurchasePopupView)
                .show();
    }

    /**
     * 初始化属性信息 sku + spu
     */
    private void initGoodsAttrInfo() {
        List<SkuPropertyInfosBean> propertyInfos = new ArrayList<>();
        List<SkuPropertyInfosBean> skuPropertyInfos = mItemShowInfoBean.getSkuPropertyInfos();
        String shopName = mItemShowInfoBean.getShopName();
        String sellerType = mItemShowInfoBean.getSellerType();
        getViewDataBinding().tvSellerShopName.setText(shopName);
        // For sellerType "1" or "2" the badge icon shows and the licence arrow is hidden. Any
        // other value does the reverse.
        getViewDataBinding().ivLicenceMore.setVisibility("1".equals(sellerType) || "2".equals(sellerType) ? View.GONE : View.VISIBLE);
        Drawable drawable_left = getResources().getDrawable(R.drawable.icon_bao);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set. The top
        // of 3 pushes the icon down by 3 px.
        drawable_left.setBounds(0, 3, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
        getViewDataBinding().tvSellerShopName.setCompoundDrawables("1".equals(sellerType) || "2".equals(sellerType) ? drawable_left : null, null, null, null);

        // Item-level properties come before SKU-level ones. A null list on either side is skipped.
        if (skuPropertyInfos != null) {
            propertyInfos.addAll(mItemShowInfoBean.getSkuPropertyInfos());
        }
        List<SkuPropertyInfosBean> skuPropertyInfos2 = mGoodsDetailsSkuInfoBean.getPropertyInfos();
        if (skuPropertyInfos2 != null) {
            propertyInfos.addAll(skuPropertyInfos2);
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        getViewDataBinding().goodsAttrContainer.removeAllViews();
        for (int i = 0; i < propertyInfos.size(); i++) {
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.activity_details_sku_item, null);
            TextView title = itemView.findViewById(R.id.title);
            TextView content = itemView.findViewById(R.id.content);
            SkuPropertyInfosBean bean = propertyInfos.get(i);
            KeyBean key = bean.getKey();
            List<ValueBean> values = bean.getValues();
            if (key != null) {
                title.setText(key.getCustom());
            }
            // Only the first value is shown. Copy on long-press is only attached when a value
            // exists.
            if (values != null && values.size() > 0) {
                content.setText(values.get(0).getCustom());
                content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.copyText(content.getText().toString());
                        showToast("复制成功");
                        // Returning false leaves the long-click unconsumed.
                        return false;
                    }
                });
            }

            getViewDataBinding().goodsAttrContainer.addView(itemView);
        }

    }

    /**
     * 刷新购物车商品数量
     *
     * @param count
     */
    private void refreshGoodsCount(String count) {
        // The badge is hidden only for exactly "0". A null, empty or any other string shows the
        // badge with that text.
        if (!StringUtils.isEmpty(count) && count.equals("0")) {
            getViewDataBinding().tvGoodsNum.setVisibility(View.GONE);
        } else {
            getViewDataBinding().tvGoodsNum.setVisibility(View.VISIBLE);
            getViewDataBinding().tvGoodsNum.setText(count);
        }
    }

    /**
     * Runs once permission request 110 is granted. The goods info is sent even when the base info
     * bean is still null.
     */
    @Override
    @AfterPermissionGranted(110)
    public void checkStorage() {
        if (mGoodsDetailsBaseInfoBean != null) {
            mGoodsDetailsBaseInfoBean.setChatSpuId(mSpuId);
            mGoodsDetailsBaseInfoBean.setChatCSpuId(mCSpuId);
            mGoodsDetailsBaseInfoBean.setChatTitle(getGoodsName());
            mGoodsDetailsBaseInfoBean.setChatPrice(getGoodsPrice());
            String skuId = "";
            String expTime = "";
            if (mItemShowInfoBean != null) {
                skuId = mItemShowInfoBean.getSkuId();
            }
            if (mItemShowInfoBean != null && !TextUtils.isEmpty(mItemShowInfoBean.getExpTime())) {
                expTime = mItemShowInfoBean.getExpTime();
            }
            mGoodsDetailsBaseInfoBean.setChatSkuId(skuId);

            String chooseContent = getViewDataBinding().chooseContent.getText().toString();
            // The separator is always added, so an empty expiry time leaves a trailing "；".
            mGoodsDetailsBaseInfoBean.setChatSpecName(chooseContent + "；" + expTime);
            String mainImage = mShoppingCartSpecificationPopupView.getMainImage();
            mGoodsDetailsBaseInfoBean.setChatMainImage(mainImage);

        }
        BusinessUtils.sendGoodsOrOrderGoodsInfo(mActivity, mGoodsDetailsBaseInfoBean, null, combinedMiningId);
    }

}
