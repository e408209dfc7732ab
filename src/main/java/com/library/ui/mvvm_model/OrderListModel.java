package com.library.ui.mvvm_model;

/**
 * The order list screen's requests (the after-sale switch and the order check): those of OrderModel,
 * which its tabs use.
 */
public class OrderListModel extends OrderModel {
}
