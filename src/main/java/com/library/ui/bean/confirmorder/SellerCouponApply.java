package com.library.ui.bean.confirmorder;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The coupon applied to one seller's order (scopeId is the seller id). applyType 3 means no coupon
 * is applied; 2 that the buyer picked one.
 */
@Getter
@Setter
public class SellerCouponApply implements Serializable {

    private int applyType;

    private int couponScopeType;//适用范围

    private String receivedCouponCode;

    private Long scopeId;

    private String couponName;

    private double couponAmount;//优惠金额

    private int usableNum;//可用优惠券数

    private int unusableNum;//不可用优惠券数
}
