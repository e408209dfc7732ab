package com.library.ui.bean.oderdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Order details: the order's ids, as the order card sent to customer service shows them.
 */
@Getter
@Setter
public class OrderDetailsInfoBean implements Serializable {

    private String orderId;
    private String orderNo;
    private String orderPaymentNo;
    private String orderStatus;//订单状态，1001 待支付
}
