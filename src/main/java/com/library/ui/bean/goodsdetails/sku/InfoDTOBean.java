/*
 * Pairs a SKU id with its list of fees, read and written through Lombok accessors.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The fees of one SKU.
 */
@Getter
@Setter
public class InfoDTOBean implements Serializable {

    private String skuId;
    private List<FeeItemListBean> feeItemList;
}
