package com.library.ui.bean.oderdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The buyer's remark row under an order's goods.
 */
@Getter
@Setter
public class OrderDetailsRemarkBean implements MultiItemEntity {

    private String buyerRemark;
    private int itemType;
}
