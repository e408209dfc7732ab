package com.library.ui.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

/**
 * The coupons of a set of goods.
 */
public class CouponListBean implements Serializable {
    @Getter
    public List<CouponBean> list;
}
