package com.library.ui.bean.confirmorder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The totals row at the end of the confirm list.
 */
@Getter
@Setter
public class OrderConfirmStatisticsBean implements MultiItemEntity {

    private String goodsTotalCount;
    private String goodsAmount;
    private String afterTaxGoodsAmount;//税后商品金额
    private String shippingFee;
    private double couponAmount;
    private String taxFee;
    private String incomeAmount;//收益
    private int itemType;
}
