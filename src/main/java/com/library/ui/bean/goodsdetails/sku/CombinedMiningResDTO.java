/*
 * Serializable terms, status, progress and time points of one group purchase of a SKU, with Lombok
 * getters and setters.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The details of a combined-mining (拼采) purchase of a SKU.
 */
public class CombinedMiningResDTO implements Serializable {
    @Getter
    @Setter
    private String combinedMiningId;
    @Getter
    @Setter
    private String minBuyCount;//最小购买数量
    /**
     * The price is kept as a string, so a floating type never rounds it.
     */
    @Getter
    @Setter
    private String excludingTaxPrice;//不含税单价
    /**
     * A whole percentage, so a value of 30 stands for 30%.
     */
    @Getter
    @Setter
    private long depositRatio;//保证金比例，百分数
    @Getter
    @Setter
    private int status;//40、50：已结束
    @Getter
    @Setter
    private String skuId;
    @Getter
    @Setter
    private String tradeType;
    @Getter
    @Setter
    private int progress;
    @Getter
    @Setter
    private String salesPeriod;
    @Getter
    @Setter
    private long activityEndTime;
    @Getter
    @Setter
    private long expireTime;
    @Getter
    @Setter
    private long warehouseInTime;
    @Getter
    @Setter
    private String insuranceAmountIllustrateImgUrl;
    @Getter
    @Setter
    private String combinedMiningAgreementId;
}
