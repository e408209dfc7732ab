/*
 * Holds one goods entry as a plain data object: product-level identifiers, titles, images and
 * tags; stock, sales, score and price values kept as strings; nested order-type, price-display and
 * single-SKU data; and a set of SKU-level fields. Most members are plain get/set pairs with no
 * checks, so any field may be null. A few getters derive their result instead:
 * getInternationalCodes turns an untyped value into text, and getFreight and getTaxFee fall back
 * to "0.00" when unset. Several fields have only a getter, so nothing in this class assigns them
 * and they stay null or zero unless filled from outside it.
 */
package com.library.ui.bean.goodslist;

import android.text.TextUtils;

import java.util.List;

public  class GoodsListBean {
        private String spuId;
        private String spuCode;
        private String titleZh;
        private String titleEn;
        private String mainImage;
        private List<String> images;
        private String leafCategoryId;
        private List<String> tags;
        private String haveStock;
        private String soldCnt;
        private String soldCnt1m;
        private String price;
        private String score;
        private String hotScore;
        /**
         * Typed as Object, so it keeps whatever value it is given and the getter returns it
         * unconverted; callers must check its runtime type before using it as a number or as text.
         */
        private Object minimumOrderQuantity;
        private String deliveryNames;
        private String minPriceItemId;
        private String minPriceCspuId;
        private String minPriceSkuId;
        private List<GoodsListOrderTypeDTOListBean> orderTypeDTOList;
        private SkuPriceDisplayDTO skuPriceDisplayDTO;
        private String originalPrice;
        private String cspuId;
        private String cspuCode;
        /**
         * promotionId, promotionTag, promotionTagList, internationalCodes and singleSkuList below,
         * like skuPriceDisplayDTO above, have getters only, so this class never assigns them.
         */
        private String  promotionId;
        private String  promotionTag;
        private List<String>  promotionTagList;
        private Object internationalCodes;
        private List<SingleSkuBean>  singleSkuList;

        /**
         * SKU-level fields with getters only; freight and taxFee are read through getters that
         * supply a default, and the rest are returned as stored.
         */
        private String itemId;
        private String skuId;
        private String skuCode;
        private String skuTitle;
        private String freight;
        private String discountAmount;
        private String taxFee;
        /**
         * Primitive int, so it reads 0 rather than null when never assigned.
         */
        private int enableStock;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public void setTitleZh(String titleZh) {
        this.titleZh = titleZh;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getLeafCategoryId() {
        return leafCategoryId;
    }

    public void setLeafCategoryId(String leafCategoryId) {
        this.leafCategoryId = leafCategoryId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getHaveStock() {
        return haveStock;
    }

    public void setHaveStock(String haveStock) {
        this.haveStock = haveStock;
    }

    public String getSoldCnt() {
        return soldCnt;
    }

    public void setSoldCnt(String soldCnt) {
        this.soldCnt = soldCnt;
    }

    public String getSoldCnt1m() {
        return soldCnt1m;
    }

    public void setSoldCnt1m(String soldCnt1m) {
        this.soldCnt1m = soldCnt1m;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHotScore() {
        return hotScore;
    }

    public void setHotScore(String hotScore) {
        this.hotScore = hotScore;
    }

    public Object getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    public void setMinimumOrderQuantity(Object minimumOrderQuantity) {
        this.minimumOrderQuantity = minimumOrderQuantity;
    }

    public String getDeliveryNames() {
        return deliveryNames;
    }

    public void setDeliveryNames(String deliveryNames) {
        this.deliveryNames = deliveryNames;
    }

    public String getMinPriceItemId() {
        return minPriceItemId;
    }

    public void setMinPriceItemId(String minPriceItemId) {
        this.minPriceItemId = minPriceItemId;
    }

    public String getMinPriceCspuId() {
        return minPriceCspuId;
    }

    public void setMinPriceCspuId(String minPriceCspuId) {
        this.minPriceCspuId = minPriceCspuId;
    }

    public String getMinPriceSkuId() {
        return minPriceSkuId;
    }

    public void setMinPriceSkuId(String minPriceSkuId) {
        this.minPriceSkuId = minPriceSkuId;
    }

    public List<GoodsListOrderTypeDTOListBean> getOrderTypeDTOList() {
        return orderTypeDTOList;
    }

    public void setOrderTypeDTOList(List<GoodsListOrderTypeDTOListBean> orderTypeDTOList) {
        this.orderTypeDTOList = orderTypeDTOList;
    }

    public SkuPriceDisplayDTO getSkuPriceDisplayDTO() {
        return skuPriceDisplayDTO;
    }

    /**
     * getcSpuId/setcSpuId and getCspuId further down all work on the same cspuId field, so a value
     * set through setcSpuId is also what getCspuId returns; the same holds for the cspuCode
     * accessors.
     */
    public String getcSpuId() {
        return cspuId;
    }

    public void setcSpuId(String cSpuId) {
        this.cspuId = cSpuId;
    }

    public String getcSpuCode() {
        return cspuCode;
    }

    public void setcSpuCode(String cSpuCode) {
        this.cspuCode = cSpuCode;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public List<String> getPromotionTagList() {
        return promotionTagList;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
    public String getPromotionId() {
        return promotionId;
    }

    /**
     * Returns an empty string when the value is null and its toString() otherwise; for example, a
     * stored list or number comes back as that object's text form.
     */
    public String getInternationalCodes() {
        return internationalCodes == null ? "" : internationalCodes.toString();
    }

    public List<SingleSkuBean> getSingleSkuList() {
        return singleSkuList;
    }

    public String getFreight() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case yields
        // "0.00"; any other text, even blanks or non-numbers, is returned unchanged.
        return TextUtils.isEmpty(freight) ? "0.00" : freight;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getTaxFee() {
        // Same fallback as getFreight: a null or "" tax fee reads as "0.00", while a stored "12.5"
        // is returned as "12.5".
        return TextUtils.isEmpty(taxFee) ? "0.00" : taxFee;
    }

    public int getEnableStock() {
        return enableStock;
    }

    public String getCspuId() {
        return cspuId;
    }

    public String getCspuCode() {
        return cspuCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public String getSkuCode() {
        return skuCode;
    }
}
