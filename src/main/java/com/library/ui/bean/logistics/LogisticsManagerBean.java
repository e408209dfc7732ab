package com.library.ui.bean.logistics;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An order's shipments (details with the logistics tab type): its fulfilment orders.
 */
@Getter
@Setter
public class LogisticsManagerBean {

    private List<FulfillmentOrdersBean> fulfillmentOrders;
}
