package com.library.ui.bean.confirmorder;

import java.util.List;

import lombok.Getter;

/**
 * The coupons the settlement applied, one entry a seller, and the message about how they matched.
 */
@Getter
public class OrderConfirmCouponBean {

    private List<SellerCouponApply> sellerCouponApply;

    private String couponMatchMsg;
}
