package com.library.ui.bean.returnflow;

import com.library.ui.bean.aftersalelist.AfterSaleRefundAmountBean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One goods line of an after-sale as RN hands it over.
 */
@Getter
@Setter
public class AppReverseOrderSkuRepVOS implements Serializable {

    private String skuTitle;
    private String skuImage;
    private String attribute;
    private String totalQuantity;
    private AfterSaleRefundAmountBean price;
}
