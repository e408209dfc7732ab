package com.library.ui.bean.logistics;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A fulfilment order of an order: the parcels it was shipped in.
 */
@Getter
@Setter
public class FulfillmentOrdersBean {

    private List<ShippingOrdersBean> shippingOrders;
}
