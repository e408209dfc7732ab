package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The offers (sellers' SKUs) of the chosen specification of a goods item.
 */
public class GoodsDetailsSkuInfoBean implements Serializable {
    @Getter
    @Setter
    private List<ItemShowInfoListBean> itemShowInfoList;
}
