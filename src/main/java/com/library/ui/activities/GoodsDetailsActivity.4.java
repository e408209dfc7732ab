package com.library.ui.activities;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import com.google.android.material.appbar.AppBarLayout;
import com.library.common.base.BaseActivity;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.bean.GoodsNumPriceRangeBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsTitleTagBean;
import com.library.ui.bean.goodsdetails.sku.DisplayPriceDTO;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.PriceDisplayDTO;
import com.library.ui.bean.goodsdetails.sku.SkuExtendInfoDTO;
import com.library.ui.bean.goodsdetails.sku.SkuFlagTypeInfoListBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceDisplay;
import com.library.ui.bean.goodsdetails.sku.WholesalePriceBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.utils.UserInfoUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding>
        implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {
    private String combinedMiningId;
    private CountDownTimer countDownTimer;//计时器
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;
    private ItemShowInfoListBean mItemShowInfoBean;//商品详情使用的bean类
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    @SuppressLint("SetTextI18n")
    private void updateItemShowInfoBeanUi() {
        if (mItemShowInfoBean == null) {
            return;
        }
        initGoodsAttrInfo();//设置每个模块的数据
        updateGoodsNameAndTag();//更新名称和标签
        String desc = "";
        String dealTypeDesc = mItemShowInfoBean.getDealTypeDesc();
        if (!TextUtils.isEmpty(dealTypeDesc)) {
            desc = dealTypeDesc;
        }
        getViewDataBinding().goodsService.setText(desc);
        // Pages with a combinedMiningId keep the name, tags and service text but never get the
        // price block updated.
        if (!TextUtils.isEmpty(combinedMiningId)) {
            return;
        }
        SkuExtendInfoDTO skuExtendInfoBean = mItemShowInfoBean.getSkuExtendInfoDTO();
        List<SkuPriceBean> skuPriceBeanList = mItemShowInfoBean.getSkuPrice();
        DisplayPriceDTO displayPriceDTO = mItemShowInfoBean.getDisplayPrice();
        if (displayPriceDTO != null) {
            // The display-price list replaces skuPrice only when it is non-empty.
            List<SkuPriceBean> skuPriceBeansTemp = displayPriceDTO.getSkuDisplayPrice();
            if (skuPriceBeansTemp != null && !skuPriceBeansTemp.isEmpty()) {
                skuPriceBeanList = skuPriceBeansTemp;
            }
        }
        if (hasPromotion()) {//有促销
            getViewDataBinding().rlSecKill.setVisibility(View.VISIBLE);
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);
            getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
            getViewDataBinding().llLowest.setVisibility(View.GONE);
            getViewDataBinding().llMinMax.setVisibility(View.GONE);
            getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
            // With a promotion but no prices, the promotion block stays visible with whatever text
            // it already had.
            if (skuPriceBeanList == null || skuPriceBeanList.isEmpty()) {
                return;
            }
            List<GoodsNumPriceRangeBean> tempList = new ArrayList<>();
            for (int i = 0; i < skuPriceBeanList.size(); i++) {
                SkuPriceBean goodsDetailsSkuPriceBean = skuPriceBeanList.get(i);
                List<WholesalePriceBean> wholesalePriceBeanList = goodsDetailsSkuPriceBean.getWholesalePrice();
                // Each SkuPriceBean must carry a non-null wholesale list. All SKUs' tiers are
                // flattened into one list.
                for (int j = 0; j < wholesalePriceBeanList.size(); j++) {
                    WholesalePriceBean wholesalePriceBean = wholesalePriceBeanList.get(j);
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    goodsNumPriceRangeBean.setMaxSize(wholesalePriceBean.getMaxSize());
                    goodsNumPriceRangeBean.setMinSize(wholesalePriceBean.getMinSize());
                    goodsNumPriceRangeBean.setPrice(wholesalePriceBean.getPrice());
                    tempList.add(goodsNumPriceRangeBean);
                }
            }
            // A single tier shows the original price struck through next to the promotion price.
            if (tempList.size() == 1) {
                String originalPrice = mItemShowInfoBean.getOriginalPrice();
                GoodsNumPriceRangeBean goodsNumPriceRangeBean = tempList.get(0);
                originalPrice = StringUtils.formatPrice(originalPrice);
                getViewDataBinding().tvLineKillPrice.setText("¥" + originalPrice);
                //代码设置添加之中线
                getViewDataBinding().tvLineKillPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //抗锯齿
                getViewDataBinding().tvLineKillPrice.getPaint().setAntiAlias(true);
                String price = StringUtils.formatPrice(goodsNumPriceRangeBean.getPrice());
                getViewDataBinding().tvKillPrice.setText(price);
                return;
            }
            //取出阶梯计价列表中最小的价格展示
            GoodsNumPriceRangeBean goodsNumPriceRangeBean = getLowestPrice(tempList);
            // With several tiers, the struck-price slot shows the cheapest tier's starting
            // quantity instead.
            getViewDataBinding().tvLineKillPrice.setText(goodsNumPriceRangeBean.getMinSize() + "件起");
            String price = StringUtils.formatPrice(goodsNumPriceRangeBean.getPrice());
            getViewDataBinding().tvKillPrice.setText(price);
        } else {//不是秒杀
            getViewDataBinding().rlSecKill.setVisibility(View.GONE);
            getViewDataBinding().viewNoKill.setVisibility(View.VISIBLE);
            getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.VISIBLE);
            // Only a null list selects the min–max range. An empty list goes on to the tier
            // layout.
            if (skuPriceBeanList == null) {//没有阶梯价格时显示价格区间
                getViewDataBinding().llLowest.setVisibility(View.GONE);
                if (skuExtendInfoBean != null) {
                    SkuPriceDisplay skuPriceDisplay = skuExtendInfoBean.getSkuPriceDisplay();
                    if (skuPriceDisplay != null) {
                        getViewDataBinding().llMinMax.setVisibility(View.VISIBLE);
                        String minPrice = skuPriceDisplay.getMinPrice();
                        String maxPrice = skuPriceDisplay.getMaxPrice();
                        getViewDataBinding().tvMin.setText(minPrice);
                        getViewDataBinding().tvMax.setText(maxPrice);
                    }
                }
                return;
            }
            List<GoodsNumPriceRangeBean> tempList = new ArrayList<>();
            for (int i = 0; i < skuPriceBeanList.size(); i++) {
                SkuPriceBean goodsDetailsSkuPriceBean = skuPriceBeanList.get(i);
                List<WholesalePriceBean> wholesalePriceBeanList = goodsDetailsSkuPriceBean.getWholesalePrice();
                for (int j = 0; j < wholesalePriceBeanList.size(); j++) {
                    WholesalePriceBean wholesalePriceBean = wholesalePriceBeanList.get(j);
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    goodsNumPriceRangeBean.setMaxSize(wholesalePriceBean.getMaxSize());
                    goodsNumPriceRangeBean.setMinSize(wholesalePriceBean.getMinSize());
                    goodsNumPriceRangeBean.setPrice(wholesalePriceBean.getPrice());
                    tempList.add(goodsNumPriceRangeBean);
                }
            }
            if (skuExtendInfoBean == null) {
                getViewDataBinding().llMinMax.setVisibility(View.GONE);
                getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                updateGoodsDetailsStairPriceLayout(tempList, null);
                return;
            }
            // Read from the SKU info bean, not the item bean, so mGoodsDetailsSkuInfoBean must be
            // set here. When present, the range display wins over the tiers.
            PriceDisplayDTO priceDisplayDTO = mGoodsDetailsSkuInfoBean.getPriceDisplayDTO();
            if (priceDisplayDTO != null) {
                getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
                getViewDataBinding().llLowest.setVisibility(View.GONE);
                getViewDataBinding().llMinMax.setVisibility(View.VISIBLE);
                String minPrice = priceDisplayDTO.getMinPrice();
                String maxPrice = priceDisplayDTO.getMaxPrice();
                getViewDataBinding().tvMin.setText(minPrice);
                getViewDataBinding().tvMax.setText(maxPrice);
                // The "verify for lowest price" hint is shown only to logged-in users.
                if (UserInfoUtils.isLogin()) {
                    getViewDataBinding().rlNotVerify.setVisibility(View.VISIBLE);
                    getViewDataBinding().tvVerifiedPrice.setText("认证后可享受最低价¥" + minPrice + "购买");
                }
                return;
            }
            String originalPrice = skuExtendInfoBean.getOriginalPrice();
            List<SkuFlagTypeInfoListBean> skuFlagTypeInfoListBeanList = skuExtendInfoBean.getSkuFlagTypeInfoList();
            if (skuFlagTypeInfoListBeanList == null || skuFlagTypeInfoListBeanList.isEmpty()) {
                getViewDataBinding().llLabel.setVisibility(View.GONE);
                getViewDataBinding().llMinMax.setVisibility(View.GONE);
                getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                updateGoodsDetailsStairPriceLayout(tempList, null);
                return;
            }
            // The struck original price is shown only when the first flag entry has a name.
            // Otherwise the tiers are shown without it.
            SkuFlagTypeInfoListBean skuFlagTypeInfoListBean = skuFlagTypeInfoListBeanList.get(0);
            String labelName = skuFlagTypeInfoListBean.getFlagTypeName();
            if (StringUtils.isEmpty(labelName)) {
                getViewDataBinding().llLabel.setVisibility(View.GONE);
                getViewDataBinding().llMinMax.setVisibility(View.GONE);
                getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                updateGoodsDetailsStairPriceLayout(tempList, null);
                return;
            }
            updateGoodsDetailsStairPriceLayout(tempList, originalPrice);
        }
    }

    //是否有促销
    private boolean hasPromotion() {
        String promotionTag = mItemShowInfoBean.getHasPromotion();
        if (TextUtils.isEmpty(promotionTag)) {
            return false;
        }
        // Only "true", in any letter case, counts as a promotion. Any other text is false.
        return Boolean.parseBoolean(promotionTag);
    }

    //更新倒计时等
    private void updatePromotionDetails(boolean hasPromotion) {
        if (!hasPromotion) {//不是促销的直接返回
            return;
        }
        //取消之前的计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        String promotionStartTime = mItemShowInfoBean.getPromotionStartTime();
        String promotionEndTime = mItemShowInfoBean.getPromotionEndTime();
        String serviceCurrentTime = mItemShowInfoBean.getServiceCurrentTime();
        String inventory = mItemShowInfoBean.getInventory();
        getViewDataBinding().tvKillStock.setText("仅剩" + inventory + "件");
        // The countdown starts only when server time is strictly after the start and not after the
        // end. Both times are compared against the server's clock, not the device's.
        int startFlag = CompuUtils.compareTo(serviceCurrentTime, promotionStartTime);
        int endFlag = CompuUtils.compareTo(serviceCurrentTime, promotionEndTime);
        if (startFlag > 0 && endFlag <= 0) {
            // Remaining time is end minus current, so both strings must be in milliseconds for
            // CountDownTimer.
            Object object = CompuUtils.subtract(promotionEndTime, serviceCurrentTime);
            String value = object.toString();
            long millisInFuture = Long.valueOf(value);
            if (millisInFuture <= 0) {
                return;
            }
            getViewDataBinding().rlSecKill.setVisibility(View.VISIBLE);
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);
            countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only hours, minutes and seconds are shown. Any day part in the map is not
                    // displayed.
                    Map<String, String> map = DateTimeUtils.getDayHourMinuteSecond(millisUntilFinished);
                    String hour = map.get("hour");
                    String minute = map.get("minute");
                    String second = map.get("second");
                    getViewDataBinding().tvHour.setText(hour);
                    getViewDataBinding().tvMinute.setText(minute);
                    getViewDataBinding().tvSecond.setText(second);
                }

                @Override
                public void onFinish() {
                    // The timer can fire after the activity is closing. Skipping the request
                    // avoids touching a dead UI.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    // Re-requests the SKU data once the promotion ends, so the page can switch out
                    // of the promotion layout.
                    requestGoodsSkuData(1);
                }
            }.start();

        }
    }

    /**
     * Shows the lowest-price row in place of the stair-price layout, which is hidden here even
     * though the caller made it visible. tempList must not be empty, because the first tier is
     * dereferenced as the fallback.
     */
    private void updateGoodsDetailsStairPriceLayout(List<GoodsNumPriceRangeBean> tempList, String originalPrice) {
        getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
        getViewDataBinding().llLowest.setVisibility(View.VISIBLE);
        // Throws NumberFormatException unless the inventory string is a plain integer. An
        // inventory of 0 is read as "no stock limit", so every tier counts as reachable.
        int inventory = Integer.parseInt(mItemShowInfoBean.getInventory());
        int end1 = tempList.size();//现在的总区间数
        String minSizeString = null;
        String currentLowestPrice = null;
        GoodsNumPriceRangeBean goodsNumPriceRangeBeanMin = null;
        // Finds the cheapest tier whose starting quantity the stock can still cover. Ties go to
        // the later tier. Example: tiers ≥1 @10, ≥10 @8, ≥50 @6 with inventory 30 give 8 at ≥10.
        // The ≥50 tier is skipped.
        for (int i = 0; i < end1; i++) {//最新的起售梯度满足的条件
            GoodsNumPriceRangeBean goodsNumPriceRangeBean = tempList.get(i);
            if (i == 0) {
                goodsNumPriceRangeBeanMin = goodsNumPriceRangeBean;
            }
            String minSize = goodsNumPriceRangeBean.getMinSize();
            String price = goodsNumPriceRangeBean.getPrice();
            if (TextUtils.isEmpty(currentLowestPrice)) {
                currentLowestPrice = price;
            }
            if (inventory == 0 || inventory >= Integer.parseInt(minSize)) {
                if (CompuUtils.compareTo(currentLowestPrice, price) >= 0) {
                    currentLowestPrice = price;
                    minSizeString = minSize;
                }
            }
        }
        // If no tier is reachable, falls back to the first tier's price and starting quantity.
        if (TextUtils.isEmpty(minSizeString)) {//如果起售梯度大小为空
            currentLowestPrice = goodsNumPriceRangeBeanMin.getPrice();
            minSizeString = goodsNumPriceRangeBeanMin.getMinSize();
        }
        GoodsNumPriceRangeBean goodsNumPriceRangeBeanTemp = getLowestPrice(tempList);
        String minSizeStringTmp = goodsNumPriceRangeBeanTemp.getMinSize();
        String priceTmp = goodsNumPriceRangeBeanTemp.getPrice();
        // Negative means some tier is cheaper than the reachable price. In the example, 6 < 8, so
        // the tip shows "¥6/50件起". The tag keeps that tier's starting quantity ("50") for whatever
        // reads it later.
        int compute = CompuUtils.compareTo(priceTmp, currentLowestPrice);
        String currentLowestPriceFormat = StringUtils.formatPrice(currentLowestPrice);
        getViewDataBinding().tvLowestPrice.setText(currentLowestPriceFormat);
        getViewDataBinding().tvLowestNum.setText("≥" + minSizeString + "件");
        if (compute < 0) {
            getViewDataBinding().ivLowestTip.setVisibility(View.VISIBLE);
            getViewDataBinding().ivLowestTip.setTag(minSizeStringTmp);
            getViewDataBinding().ivQiPao.setVisibility(View.VISIBLE);
            getViewDataBinding().llLowestTip.setVisibility(View.VISIBLE);
            priceTmp = StringUtils.formatPrice(priceTmp);

            getViewDataBinding().tvLowestStartPrice.setText("¥" + priceTmp);
            getViewDataBinding().tvLowestStartNum.setText("/" + minSizeStringTmp + "件起");
            getViewDataBinding().tvLowestPriceTip.setText("");
        } else {
            getViewDataBinding().ivLowestTip.setVisibility(View.GONE);
            // The generic "最低单价" tip is pointless when every tier is reachable (inventory 0) or
            // there is only one tier.
            if ((inventory == 0 || tempList.size() == 1)) {
                getViewDataBinding().ivQiPao.setVisibility(View.GONE);
                getViewDataBinding().llLowestTip.setVisibility(View.GONE);
            } else {
                getViewDataBinding().llLowestTip.setVisibility(View.VISIBLE);
                getViewDataBinding().ivQiPao.setVisibility(View.VISIBLE);
                getViewDataBinding().tvLowestStartPrice.setText("");
                getViewDataBinding().tvLowestStartNum.setText("");
                getViewDataBinding().tvLowestPriceTip.setText("最低单价");
            }
        }
        if (!TextUtils.isEmpty(originalPrice)) {
            getViewDataBinding().tvLabelOriginalPrice.setVisibility(View.VISIBLE);
            //商品的原价
            originalPrice = StringUtils.formatPrice(originalPrice);
            getViewDataBinding().tvLabelOriginalPrice.setText("¥" + originalPrice);
            //代码设置添加之中线
            getViewDataBinding().tvLabelOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //抗锯齿
            getViewDataBinding().tvLabelOriginalPrice.getPaint().setAntiAlias(true);
        } else {
            getViewDataBinding().tvLabelOriginalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the tier with the lowest price, or null for an empty list. On equal prices the later
     * tier wins because the comparison uses >= 0.
     */
    private GoodsNumPriceRangeBean getLowestPrice(List<GoodsNumPriceRangeBean> tempList) {
        GoodsNumPriceRangeBean goodsNumPriceRangeBeanTemp = null;
        String lowestValue = null;
        for (int i = 0; i < tempList.size(); i++) {
            GoodsNumPriceRangeBean goodsNumPriceRangeBeanTmp = tempList.get(i);
            String priceTmp = goodsNumPriceRangeBeanTmp.getPrice();
            if (TextUtils.isEmpty(lowestValue)) {
                lowestValue = priceTmp;
            }
            int compute = CompuUtils.compareTo(lowestValue, priceTmp);
            if (compute >= 0) {
                lowestValue = priceTmp;
                goodsNumPriceRangeBeanTemp = goodsNumPriceRangeBeanTmp;
            }
        }
        return goodsNumPriceRangeBeanTemp;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void updatePicAndTextDetails() {
        String picAndTextDesc = "";
        // The base-info description wins when non-empty. Otherwise the SKU bean's description is
        // used, so that bean must be non-null on this path.
        if (mGoodsDetailsBaseInfoBean != null && !StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getItemDesc())) {
            picAndTextDesc = mGoodsDetailsBaseInfoBean.getItemDesc();
        } else {
            picAndTextDesc = mGoodsDetailsSkuInfoBean.getItemDesc();
        }
        if (!StringUtils.isEmpty(picAndTextDesc)) {//商详不为空
            // Removes this literal token from the HTML before rendering.
            picAndTextDesc = picAndTextDesc.replace("FILE_SERVER_PLACEHOLDER", "");
            WebSettings webSettings = getViewDataBinding().webView.getSettings();
            // Wide viewport plus overview mode scales the page to the screen width, which is why
            // the font size below is set large.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            // Pinch zoom stays off despite the built-in zoom controls, because zoom support is
            // disabled.
            webSettings.setSupportZoom(false);
            webSettings.setDomStorageEnabled(true);
            Document document = Jsoup.parse(picAndTextDesc);
            Elements img = document.getElementsByTag("img");
            for (Element element : img) {
                // Forces images to the page width while keeping their aspect ratio.
                element.attr("width", "100%");
                element.attr("height", "auto");
            }
            // !important overrides inline font sizes in the description. Jsoup.parse always
            // creates a head element, so the append has a target.
            String cssStyle = "<style>p{font-size:30px !important;margin-right: 0px;margin-left: 0px}</style>";
            document.getElementsByTag("head").append(cssStyle);
            // A null base URL means relative links and image paths in the description do not
            // resolve.
            getViewDataBinding().webView.loadDataWithBaseURL(null, document.toString(), "text/html", "utf-8", null);
        } else {//加载一个默认的404静态页面
            getViewDataBinding().webView.loadUrl("file:///android_asset/404.html");
        }
    }

    /**
     * 更新商品名称和标签信息
     */
    private void updateGoodsNameAndTag() {
        String skuGoodsTypeDesc = mItemShowInfoBean.getSkuGoodsTypeDesc();
        String skuGoodsType = mItemShowInfoBean.getSkuGoodsType();
        String title = getGoodsName();
        List<GoodsTitleTagBean> goodsTitleTagBeanList = new ArrayList<>();
        Boolean showSpringFestivalShipment = mItemShowInfoBean.getShowSpringFestivalShipment();
        // A null flag is treated as false. The festival icon tag is added before the type tag.
        if (showSpringFestivalShipment != null && showSpringFestivalShipment) {
            GoodsTitleTagBean springFestivalBean = new GoodsTitleTagBean();
            springFestivalBean.setImage(true);
            springFestivalBean.setTag("春节不打烊");
            springFestivalBean.setImageResource(com.library.ui.R.drawable.icon_festival);
            goodsTitleTagBeanList.add(springFestivalBean);
        }
        //只有类型2和5的商品显示类型标签
        if (!TextUtils.isEmpty(skuGoodsTypeDesc) && ("2".equals(skuGoodsType) || "5".equals(skuGoodsType))) {
            GoodsTitleTagBean tagBean = new GoodsTitleTagBean();
            tagBean.setTag(skuGoodsTypeDesc);
            goodsTitleTagBeanList.add(tagBean);
        }
        getViewDataBinding().goodsName.setContentAndTag(title, goodsTitleTagBeanList);
    }

    private String getGoodsName() {
        // The view's tag, when set, is used as the name in preference to its displayed text.
        Object object = getViewDataBinding().goodsName.getTag();
        return object != null ? object.toString() : getViewDataBinding().goodsName.getText().toString();
    }


}
