package com.library.ui.bean.oderdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One payment of an order: its channel (payWay, as the cashier numbers them) and its record number.
 */
@Getter
@Setter
public class OrderDetailsPaymentsBean implements Serializable {

    private String payWay;
    private String payRecordId;
}
