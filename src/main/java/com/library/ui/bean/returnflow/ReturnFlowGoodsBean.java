package com.library.ui.bean.returnflow;

import com.library.ui.bean.aftersalelist.AfterSaleRefundAmountBean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The goods of an after-sale whose return shipment is filled in or shown, with that shipment's
 * carrier and tracking number; from RN it comes whole, its goods in appReverseOrderSkuRepVOS.
 */
@Getter
@Setter
public class ReturnFlowGoodsBean implements Serializable {

    private String reverseOrderId;
    private String skuTitle;
    private String skuImage;
    private String attribute;
    private String totalQuantity;
    private AfterSaleRefundAmountBean skuPrice;
    private AfterSaleRefundAmountBean refundAmount;
    private String logisticsName;
    private String logisticsCode;
    private String logisticsNo;
    private List<AppReverseOrderSkuRepVOS> appReverseOrderSkuRepVOS;
}
