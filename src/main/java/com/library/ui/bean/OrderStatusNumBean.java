package com.library.ui.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * How many of the user's orders wait for payment, delivery and receipt, and how many after-sales
 * are open.
 */
@Getter
@Setter
public class OrderStatusNumBean {

    private int waitPayNum;
    private int waitDeliverNum;
    private int waitReceiveNum;
    private int afterSaleNum;
}
