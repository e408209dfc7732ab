package com.library.ui.bean.orderlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The title row of an order in a multi-type list: the shop, its seller and the order's status text
 * (bizScene 601 shows the order number instead of the shop).
 * sellerType "1" and "2" have no licence to show.
 */
@Getter
@Setter
public class CommonOrderItemTitleBean implements MultiItemEntity {

    private String orderId;
    private String orderNo;
    private String shopName;
    private String sellerType;
    private String orderStatus;
    private String fulfillmentStatus;
    private String bizScene;
    public Long sellerId;
    private int itemType;
}
