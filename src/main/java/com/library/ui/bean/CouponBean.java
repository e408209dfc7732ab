package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A coupon as the coupon lists return it: "满 thresholdAmount 减 couponAmount". receiveStatus 4
 * means the user can receive no more of it; receivedCouponCode names a received one when it is
 * applied to an order, and isChecked marks the one picked there.
 */
public class CouponBean implements Serializable {
    @Getter
    @Setter
    private String couponId;
    @Getter
    @Setter
    private String couponName;
    @Getter
    @Setter
    private String couponAmount;//优惠金额
    @Getter
    @Setter
    private double thresholdAmount;//使用门槛
    @Getter
    @Setter
    private int couponScopeType;//适用范围
    @Getter
    @Setter
    private String receivedCouponCode;
    @Getter
    @Setter
    private int receiveStatus;//领取状态，4：已领完
    @Getter
    @Setter
    private String effectiveTime;//有效期
    @Getter
    private boolean isChecked;

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
