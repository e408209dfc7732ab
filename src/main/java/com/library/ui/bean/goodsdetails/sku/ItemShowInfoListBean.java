/*
 * A serializable record of one offer with a Lombok getter and setter per field; ids, stock,
 * amounts and times are all kept as strings, so callers parse them before any arithmetic or
 * comparison.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One offer of a SKU: the seller's item with its stock, prices, freight, tax and delivery.
 */
public class ItemShowInfoListBean implements Serializable {
    @Getter
    @Setter
    private String itemId;
    @Getter
    @Setter
    private String skuId;
    @Getter
    @Setter
    private String sellerId;
    @Getter
    @Setter
    private String sellerType;
    @Getter
    @Setter
    private String imageUrl;
    @Getter
    @Setter
    private String inventory;//库存
    @Getter
    @Setter
    private String buyerLimitCount;//限购数量
    /**
     * skuPrice holds the raw price groups; displayPrice, when set, holds the groups to show
     * instead, so readers check displayPrice first.
     */
    @Getter
    @Setter
    private List<SkuPriceBean> skuPrice;
    @Getter
    @Setter
    private DisplayPriceDTO displayPrice;
    @Getter
    @Setter
    private String taxFee;
    @Getter
    @Setter
    private String freight;//运费，空为不含运费
    @Getter
    @Setter
    private String fromCityName;
    @Getter
    @Setter
    private String dealTypeDesc;
    @Getter
    @Setter
    private String deliveryWorkdayDesc;
    @Getter
    @Setter
    private String deliveryTimeDesc;//发货时效，小时
    @Getter
    @Setter
    private String expTime;//效期
    @Getter
    @Setter
    private String skuGoodsType;
    @Getter
    @Setter
    private String skuGoodsTypeDesc;
    /**
     * These flags are boxed Booleans, so null is a third state apart from false and unboxing them
     * directly would throw on null.
     */
    @Getter
    @Setter
    private Boolean independentQuotation;//独立报价
    @Getter
    @Setter
    private Boolean showSpringFestivalShipment;//春节发货
    @Getter
    @Setter
    private Boolean supportBargaining;//可议价
    @Getter
    @Setter
    private String skuCode;
    @Getter
    @Setter
    private String skuTitle;
    @Getter
    @Setter
    private String internationalCode;
    @Getter
    @Setter
    private String shopId;
    @Getter
    @Setter
    private String shopName;
    @Getter
    @Setter
    private String dealType;
    /**
     * This originalPrice and the one inside skuExtendInfoDTO are separate fields, each filled by
     * the data independently.
     */
    @Getter
    @Setter
    private String originalPrice;
    /**
     * hasPromotion is a string, not a boolean, so it must be compared as text.
     */
    @Getter
    @Setter
    private String hasPromotion;
    @Getter
    @Setter
    private String promotionId;
    /**
     * The promotion window and serviceCurrentTime are strings from the same source, so they are
     * only comparable after being parsed the same way.
     */
    @Getter
    @Setter
    private String promotionStartTime;
    @Getter
    @Setter
    private String promotionEndTime;
    @Getter
    @Setter
    private String serviceCurrentTime;
    @Getter
    @Setter
    private Boolean canUseCouponInPromotion;
    @Getter
    @Setter
    private SkuExtendInfoDTO skuExtendInfoDTO;
    @Getter
    @Setter
    private List<SkuPropertyInfosBean> skuPropertyInfos;
    @Getter
    @Setter
    private String templateId;
    @Getter
    @Setter
    private String grossWeight;
    @Getter
    @Setter
    private String goodsId;
    @Getter
    @Setter
    private String skuTaxRate;
    @Getter
    @Setter
    private String warehouseCode;
    @Getter
    @Setter
    private String freightTemplateType;
    @Getter
    @Setter
    private String batchType;
}
