package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The resale price of a goods item (or of one of its tiers, index) in the user's own shop, worked
 * out from its price: how it is raised (handleType 1 by percentValue, else by edValue; changeType,
 * beautifulPriceOperate for rounding), the old and new sale price, what the shop earns, and the
 * fixed distribution commission when one is set.
 */
@Getter
@Setter
public class YlEarnPriceCalForSetResultDTO implements Serializable {

    private int index;
    private String minSize;
    private String maxSize;
    private int handleType;
    private int changeType;
    private int beautifulPriceOperate;
    private String percentValue;
    private String edValue;
    private String oldSalePrice;
    private String newSalePrice;
    private String earnPrice;
    private String lowerLevelEarnPrice;
    private String taxDiffPrice;
    private boolean bondedGoods;
    private boolean hasLargerPrice;
    private boolean hasFixDistributionPrice;
    private String fixDistributionCommissionAddValue;
}
