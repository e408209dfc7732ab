/*
 * Keeps the receiver's name, phone and an address split into province, city, area and street
 * parts, with Lombok accessors.
 */
package com.library.ui.bean.oderdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The address an order is delivered to.
 */
@Getter
@Setter
public class OrderDetailsReceiverAddressBean implements Serializable {

    private String receiverName;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
}
