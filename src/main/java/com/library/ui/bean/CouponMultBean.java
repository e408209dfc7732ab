package com.library.ui.bean;

import java.util.List;

import lombok.Getter;

/**
 * The coupons of a seller for the goods being settled, split into the ones the order can use and
 * the ones it cannot.
 */
public class CouponMultBean {
    @Getter
    public List<CouponBean> usableList;
    @Getter
    public List<CouponBean> unusableList;
}
