package com.library.ui.bean;

import java.io.Serializable;

/**
 * The answer to receiving a coupon.
 */
public class CouponReceiveBean implements Serializable {

    private boolean receiveResult;

    public boolean getReceiveResult() {
        return receiveResult;
    }
}
