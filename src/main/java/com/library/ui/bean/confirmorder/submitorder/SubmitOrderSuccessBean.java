package com.library.ui.bean.confirmorder.submitorder;

import java.util.List;

import lombok.Getter;

/**
 * The orders a submission created; batchPlaceId names them together for payment.
 */
@Getter
public class SubmitOrderSuccessBean {

    private String batchPlaceId;

    private List<OrderListBean> orderList;
}
