/*
 * Holds the offers, title, description, price range, attributes and combined-purchase data of a
 * specification as serializable data, with a Lombok getter and setter on each field and no logic
 * of its own.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The offers (sellers' SKUs) of the chosen specification of a goods item.
 */
public class GoodsDetailsSkuInfoBean implements Serializable {
    @Getter
    @Setter
    private List<ItemShowInfoListBean> itemShowInfoList;
    @Getter
    @Setter
    private String title;
    @Getter
    @Setter
    private String hotScore;
    @Getter
    @Setter
    private String itemDesc;
    @Getter
    @Setter
    private PriceDisplayDTO priceDisplayDTO;
    @Getter
    @Setter
    private List<SkuPropertyInfosBean> propertyInfos;
    /**
     * A primitive boolean, so it reads false when the data leaves it unset rather than null.
     */
    @Getter
    @Setter
    private boolean oneClickDistribution;
    @Getter
    @Setter
    private CombinedMiningResDTO combinedMiningResDTO;
    @Getter
    @Setter
    private String insuranceAmountIllustrateImgUrl;
    @Getter
    @Setter
    private String combinedMiningAgreementId;
}
