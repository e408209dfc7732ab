package com.library.ui.bean.confirmorder;

import java.util.List;

import lombok.Getter;

/**
 * A settlement: the orders the selected goods split into, their totals, the coupons applied and
 * the token a submission must carry.
 */
@Getter
public class OrderConfirmMangerBean {

    private List<OrderConfirmListBean> orderList;
    private String orderToken;
    private String goodsTotalCount;
    private String goodsAmount;
    private String afterTaxGoodsAmount;//税后商品金额
    private String shippingFee;
    private String taxFee;
    public String payableAmount; //应支付
    public String incomeAmount; //收益
    private String splitOrderBatchTips;
    private Boolean supportSkuDistribute; //代发
    public OrderConfirmCouponBean couponApplyInfo;
}
