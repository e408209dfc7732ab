package com.library.ui.bean.orderlist;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of the order list: its orders and whether a next page follows.
 */
@Getter
@Setter
public class OrderListManagerBean {

    private List<OrderListRecordsBean> records;
    private boolean hasNext;
}
