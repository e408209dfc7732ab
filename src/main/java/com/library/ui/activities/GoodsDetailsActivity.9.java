package com.library.ui.activities;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.library.common.base.BaseActivity;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsSpuIdVo;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsWholePrice;
import com.library.ui.bean.goodsdetails.sku.ShortLinkResRpcDTO;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;
import com.library.ui.popupwindow.BottomWxSharePop;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Goods detail screen. It receives the presenter's results through GoodsDetailsInfoUiView and
 * drives the shelving, pricing and share popups.
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding>
        implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {

    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean; //商品信息
    private String mSpuId;
    private String mCSpuId;
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    private ItemShowInfoListBean mItemShowInfoBean;


    /**
     * Opens the shelving/pricing popup for one spu. With two or more wholesale price tiers the
     * tiered popup is used, otherwise the single-price popup. Does nothing when tempBean is null.
     */
    private void showGroundPop(MiniGoodsSpuIdVo tempBean) {
        if (tempBean == null) {
            return;
        }
        // mGoodsDetailsSkuInfoBean must already be loaded before this is called.
        String goodsName = mGoodsDetailsSkuInfoBean.getTitle();
        String spuId = tempBean.getSpuId();
        // source is 2 only when shelf is explicitly true. Null or false gives 1.
        int source = 1;
        Boolean shelf = tempBean.getShelf();
        if (shelf != null && shelf) {
            source = 2;
        }
        // Effectively final copy so the anonymous listeners below can capture it.
        int finalSource = source;
        List<MiniGoodsWholePrice> wholePrice = tempBean.getWholePrice();
        if (wholePrice != null && wholePrice.size() >= 2) {
            BottomGroundGoodsListPricePop groundGoodsPop = new BottomGroundGoodsListPricePop(mActivity, mItemShowInfoBean, wholePrice, mSpuId, mCSpuId, goodsName);
            groundGoodsPop.setOnPopupWindowListener(new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    Map priceAutoHandleMap = new HashMap();
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("source", finalSource);
                    switch (type) {
                        case "1":
                        case "5":
                            showLoading();
                            List spuIdList = new ArrayList();
                            spuIdList.add(spuId);
                            map.put("spuIds", spuIdList);
                            map.put("operateType", 3);

                            // Here the popup hands back a list of tier results. The first element
                            // sets the top-level priceAutoHandle and must exist; every element
                            // becomes one entry in priceAutoHandleMap, keyed by startNum.
                            List<YlEarnPriceCalForSetResultDTO> item = (List<YlEarnPriceCalForSetResultDTO>) object;
                            YlEarnPriceCalForSetResultDTO calForSetResultBean = item.get(0);
                            int beautifulPriceOperate = calForSetResultBean.getBeautifulPriceOperate();
                            int changeType = calForSetResultBean.getChangeType();
                            int handleType = calForSetResultBean.getHandleType();
                            // handleType 1 takes the percent value and any other type takes the
                            // fixed value. Either string must parse as a float, or Float.valueOf
                            // throws.
                            Float number = Float.valueOf(handleType == 1 ? calForSetResultBean.getPercentValue() : calForSetResultBean.getEdValue());
                            priceAutoHandleMap.put("number", number);
                            if ("5".equals(type)) {//设置固定分销佣金
                                priceAutoHandleMap.put("handleType", 3);
                                priceAutoHandleMap.put("changeType", 2);
                                priceAutoHandleMap.put("fixDistributionCommissionAddType", 1);
                                boolean hasFixDistributionPrice = calForSetResultBean.isHasFixDistributionPrice();
                                String fixDistributionCommissionAddValue = calForSetResultBean.getFixDistributionCommissionAddValue();
                                if (hasFixDistributionPrice && !TextUtils.isEmpty(fixDistributionCommissionAddValue)) {
                                    priceAutoHandleMap.put("hasFixDistributionPrice", true);
                                    priceAutoHandleMap.put("fixDistributionCommissionAddValue", fixDistributionCommissionAddValue);
                                }
                            } else {
                                priceAutoHandleMap.put("changeType", changeType);
                                priceAutoHandleMap.put("handleType", handleType);
                                priceAutoHandleMap.put("beautifulPrice", beautifulPriceOperate);
                            }

                            map.put("priceAutoHandle", priceAutoHandleMap);

                            Map<String, List> priceAutoHandleMaps = new HashMap();
                            List list = new ArrayList();
                            for (YlEarnPriceCalForSetResultDTO bean : item) {
                                Map itemMap = new HashMap();
                                int handleType1 = bean.getHandleType();
                                itemMap.put("startNum", bean.getMinSize());
                                itemMap.put("number", Float.valueOf(handleType1 == 1 ? bean.getPercentValue() : bean.getEdValue()));
                                if ("5".equals(type)) {//设置固定分销佣金
                                    itemMap.put("handleType", 3);
                                    itemMap.put("changeType", 2);
                                    itemMap.put("fixDistributionCommissionAddType", 1);
                                    // the flag and value are taken from the first tier
                                    boolean hasFixDistributionPrice = calForSetResultBean.isHasFixDistributionPrice();
                                    String fixDistributionCommissionAddValue = calForSetResultBean.getFixDistributionCommissionAddValue();
                                    if (hasFixDistributionPrice && !TextUtils.isEmpty(fixDistributionCommissionAddValue)) {
                                        itemMap.put("hasFixDistributionPrice", true);
                                        itemMap.put("fixDistributionCommissionAddValue", Float.valueOf(fixDistributionCommissionAddValue));
                                    }
                                }
                                list.add(itemMap);
                            }
                            priceAutoHandleMaps.put(spuId, list);
                            map.put("priceAutoHandleMap", priceAutoHandleMaps);
                            getMVVMPresenter().goodsOperate(map, spuId, null, groundGoodsPop, finalSource);
                            break;
                        case "2":
                        case "3":
                        case "4":
                            map.put("spuId", spuId);
                            YlEarnPriceCalForSetResultDTO calForSetResultBean1 = (YlEarnPriceCalForSetResultDTO) object;
                            String minSize = calForSetResultBean1.getMinSize();
                            int beautifulPriceOperate1 = calForSetResultBean1.getBeautifulPriceOperate();
                            int changeType1 = calForSetResultBean1.getChangeType();
                            int handleType1 = calForSetResultBean1.getHandleType();
                            // Despite its name, newSalePrice holds getIndex() from the result, not
                            // a price. That index is what updateYunLuAfterTaxPriceBeanItem and
                            // earnPriceCalForSet receive.
                            int newSalePrice = calForSetResultBean1.getIndex();
                            String earnPrice = handleType1 == 1 ? calForSetResultBean1.getPercentValue() : calForSetResultBean1.getEdValue();
                            boolean isClear = false;
                            // For type "4" an empty value only clears the tier's shown prices in
                            // the popup and returns with no request. For "2" and "3" an empty
                            // value is sent as "0", with isClear set so the presenter knows the
                            // field was blank.
                            if ("4".equals(type) && TextUtils.isEmpty(earnPrice)) {
                                calForSetResultBean1.setNewSalePrice("");
                                calForSetResultBean1.setEarnPrice("");
                                calForSetResultBean1.setTaxDiffPrice("");
                                groundGoodsPop.updateYunLuAfterTaxPriceBeanItem(calForSetResultBean1, newSalePrice, earnPrice, false, false);
                                return;
                            } else {
                                if (TextUtils.isEmpty(earnPrice)) {
                                    isClear = true;
                                    earnPrice = "0";
                                }
                            }
                            if ("4".equals(type)) {
                                priceAutoHandleMap.put("handleType", 3);
                                priceAutoHandleMap.put("changeType", 2);
                                priceAutoHandleMap.put("fixDistributionCommissionAddType", 1);
                                boolean hasFixDistributionPrice = calForSetResultBean1.isHasFixDistributionPrice();
                                String fixDistributionCommissionAddValue = calForSetResultBean1.getFixDistributionCommissionAddValue();
                                if (hasFixDistributionPrice && !TextUtils.isEmpty(fixDistributionCommissionAddValue)) {
                                    priceAutoHandleMap.put("hasFixDistributionPrice", true);
                                    priceAutoHandleMap.put("fixDistributionCommissionAddValue", fixDistributionCommissionAddValue);
                                }
                            } else {
                                priceAutoHandleMap.put("changeType", changeType1);
                                priceAutoHandleMap.put("handleType", handleType1);
                                priceAutoHandleMap.put("beautifulPrice", beautifulPriceOperate1);
                            }
                            priceAutoHandleMap.put("number", earnPrice);
                            priceAutoHandleMap.put("startNum", minSize);
                            map.put("priceAutoHandle", priceAutoHandleMap);
                            boolean isClear1 = isClear;
                            // Mode 2 with the popup in the fourth argument marks the tiered popup.
                            // The flag is true for types "2" and "4" and false for "3".
                            getMVVMPresenter().earnPriceCalForSet(map, 2, null, groundGoodsPop, newSalePrice, earnPrice, !"3".equals(type), isClear1);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Destroyed on dismiss, so each call builds a fresh popup anchored to the binding's
            // view.
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .dismissOnTouchOutside(true)
                    .atView(getViewDataBinding().view)
                    .asCustom(groundGoodsPop).show();
        } else {
            BottomGroundGoodsPop groundGoodsPop = new BottomGroundGoodsPop(mActivity, mItemShowInfoBean, mSpuId, mCSpuId, goodsName);
            groundGoodsPop.setOnPopupWindowListener(new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    TreeMap<String, Object> map1 = new TreeMap<>();
                    map1.put("source", finalSource);
                    switch (type) {
                        case "1":
                        case "4":
                            showLoading();
                            List spuIdList = new ArrayList();
                            spuIdList.add(spuId);
                            map1.put("spuIds", spuIdList);
                            map1.put("operateType", 3);
                            String number = (String) map.get("number");
                            Map map3 = new HashMap();
                            List list = new ArrayList();
                            Map map2 = new HashMap();
                            map2.put("number", number);
                            list.add(map2);
                            map3.put(spuId, list);
                            map1.put("priceAutoHandleMap", map3);

                            // number moves out of the popup's map into the per-spu list, so
                            // priceAutoHandle is sent without it. This mutates the map the popup
                            // passed in.
                            map.remove("number");
                            map1.put("priceAutoHandle", map);
                            getMVVMPresenter().goodsOperate(map1, spuId, groundGoodsPop, null, finalSource);
                            break;
                        case "2":
                            map1.put("spuId", spuId);
                            // The price calculation for type "2" leaves out the fixed-commission
                            // fields. Type "3" sends the map with them.
                            map.remove("fixDistributionCommissionAddValue");
                            map.remove("fixDistributionCommissionAddType");
                            map.remove("hasFixDistributionPrice");
                            map1.put("priceAutoHandle", map);
                            // Mode 1 with the popup in the third argument marks the single-price
                            // popup. The tiered branch swaps both.
                            getMVVMPresenter().earnPriceCalForSet(map1, 1, groundGoodsPop, null, -1, null, false, false);
                            break;
                        case "3":
                            map1.put("spuId", spuId);
                            map1.put("priceAutoHandle", map);
                            getMVVMPresenter().earnPriceCalForSet(map1, 1, groundGoodsPop, null, -1, null, false, false);
                            break;
                        default:
                            break;
                    }
                }
            });
            new XPopup.Builder(mActivity).isDestroyOnDismiss(true).isViewMode(false).enableDrag(false).autoOpenSoftInput(false).autoFocusEditText(false).dismissOnTouchOutside(true)
                    .atView(getViewDataBinding().view)
                    .asCustom(groundGoodsPop).show();
        }
    }


    @Override
    public void queryShopOpenSuccess(Boolean tempBean) {
        // A null result is treated like false. lkbLogin runs at once only when the result is true,
        // otherwise only after the user presses confirm. Loading is hidden only on the dialog
        // path.
        if (tempBean == null || !tempBean) {
            hideLoading();
            BusinessUtils.baseConfirmPopupView(mActivity, "创建云麓好店", "将自动创建云麓好店，并将该货品上架到店铺内，进行分享", "取消", "确认", new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    switch (type) {
                        case "confirm":
                            lkbLogin();
                            break;
                    }
                }
            });
        } else {
            lkbLogin();
        }
    }

    @Override
    public void queryShopOpenError(Object code, String mesg) {
        hideLoading();
        showToast(mesg);
    }


    @Override
    public void onMessageCountSucceed(MessageCenterBean bean) {
        if (bean != null) {
            String count = bean.getCount();
            // count must be a numeric string, or parseInt throws. Example: "7" shows 7 and "150"
            // shows "99+". Zero or less hides the badge, so the "99+" set for it is never seen.
            int countI = Integer.parseInt(count);
            getViewDataBinding().tvMsgNum.setVisibility(countI > 0 ? View.VISIBLE : View.GONE);
            if (countI <= 0 || countI > 99) {
                count = "99+";
            }
            getViewDataBinding().tvMsgNum.setText(count);
        }
    }

    /**
     * Builds the same mini-program page path used for sharing. The QR image url is passed through
     * unchanged so it returns as qrImgUrl in onGetAppShortUrl.
     */
    @Override
    public void onGetMiniQrCodeUrl(String url) {
        String goodsName = getGoodsName();
        TreeMap<String, Object> map = new TreeMap<>();
        String userId = UserInfoUtils.getUserId();
        String path = "pages/goods/detail/index" + "?spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&uid=" + userId;
        map.put("pageTitle", goodsName);
        map.put("pageUrl", path);
        getMVVMPresenter().getAppShortUrl(map, url);
    }

    @Override
    public void onGetMiniQrCodeUrlError(Object o, String mesg) {
        showToast(mesg);
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
    }

    @Override
    public void onGetAppShortUrl(ShortLinkResRpcDTO bean, String qrImgUrl) {
        hideLoading();
        // The share button is re-enabled on success and on both error callbacks.
        getViewDataBinding().ivShare.setEnabled(true);
        String link = bean.getLink();
        // Requires mShoppingCartSpecificationPopupView to be created before a share completes. Its
        // main image serves as both cover arguments below.
        String coverUrl = mShoppingCartSpecificationPopupView.getMainImage();
        String goodsName = getGoodsName();
        String shortGoodsName = goodsName;
        // Names over 20 characters are cut for the description. Example: a 25-character name
        // becomes its first 20 characters plus "...", 23 in all.
        if (goodsName.length() > 20) {
            shortGoodsName = goodsName.substring(0, 20) + "...";
        }
        String priceDesc = "";
        String originalPrice = "";
        String salePrice = "";
        String minPrice = "";
        String maxPrice = "";
        // Price text comes from whichever price row is showing. The min~max range takes
        // precedence, then the promotion price, then the lowest price.
        if (getViewDataBinding().llMinMax.getVisibility() == View.VISIBLE) {
            minPrice = getViewDataBinding().tvMin.getText().toString();
            maxPrice = getViewDataBinding().tvMax.getText().toString();
            priceDesc = shortGoodsName + " ¥" + minPrice + "~" + maxPrice;
        } else if (hasPromotion()) {
            salePrice = getViewDataBinding().tvKillPrice.getText().toString();
            originalPrice = mItemShowInfoBean.getOriginalPrice();
            priceDesc = shortGoodsName + " " + salePrice;
        } else {
            salePrice = getViewDataBinding().tvLowestPrice.getText().toString();
            priceDesc = shortGoodsName + " " + salePrice;
            if (getViewDataBinding().tvLabelOriginalPrice.getVisibility() == View.VISIBLE) {
                originalPrice = getViewDataBinding().tvLabelOriginalPrice.getText().toString();
                // Drops the first character of the label text before passing the original price
                // on.
                originalPrice = originalPrice.substring(1);
            }
        }

        String userId = UserInfoUtils.getUserId();
        String minPath = "pages/goods/detail/index" + "?spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&uid=" + userId;
        // The three tracking maps differ only in share_way: Friends, WechatMoments and CopyLink.
        Map<String, Object> wxFriendsShare = new HashMap<>();
        wxFriendsShare.put("spm", "4.b.5");
        Map<String, Object> params = new HashMap<>();
        params.put("title", "商品详情页点击分享");
        params.put("spu_id", mCSpuId);
        params.put("spu_name", goodsName);
        params.put("sku_id", mItemShowInfoBean.getSkuId());
        params.put("cspu_id", mCSpuId);
        params.put("share_way", "Friends");
        wxFriendsShare.put("params", params);

        Map<String, Object> wxMomentShare = new HashMap<>();
        wxMomentShare.put("spm", "4.b.5");
        params = new HashMap<>();
        params.put("title", "商品详情页点击分享");
        params.put("spu_id", mCSpuId);
        params.put("spu_name", goodsName);
        params.put("sku_id", mItemShowInfoBean.getSkuId());
        params.put("cspu_id", mCSpuId);
        params.put("share_way", "WechatMoments");
        wxMomentShare.put("params", params);

        Map<String, Object> copyShare = new HashMap<>();
        copyShare.put("spm", "4.b.5");
        params = new HashMap<>();
        params.put("title", "商品详情页点击分享");
        params.put("spu_id", mCSpuId);
        params.put("spu_name", goodsName);
        params.put("sku_id", mItemShowInfoBean.getSkuId());
        params.put("cspu_id", mCSpuId);
        params.put("share_way", "CopyLink");
        copyShare.put("params", params);


        BottomWxSharePop pop = new BottomWxSharePop(mActivity, goodsName, priceDesc,
                minPath, link, qrImgUrl, coverUrl, coverUrl, minPrice, maxPrice, originalPrice, salePrice, 3,
                wxFriendsShare, wxMomentShare, copyShare);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .popupType(PopupType.Bottom)
                .asCustom(pop)
                .show();
    }

    @Override
    public void onGetAppShortUrlError(Object o, String mesg) {
        showToast(mesg);
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
    }

    @Override
    public void queryGoodsSkuListByCspuIdListSuccess(List<Map> list, String type) {
        // Loading is hidden before the list is handed to applyForBatchPurchase.
        hideLoading();
        applyForBatchPurchase(list, type);
    }

    @Override
    public void queryGoodsSkuListByCspuIdListError(Object o, String mesg) {
        hideLoading();
        showToast(mesg);
    }
}
