package com.library.ui.bean.pay;

/**
 * An order of the payment the cashier lists; the page reads none of its fields.
 */
public class QueryOrderListBean {
}
