package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A goods item in the user's own shop: its spu id there, whether it is on the shelf, and its
 * wholesale tiers.
 */
@Getter
@Setter
public class MiniGoodsSpuIdVo implements Serializable {

    private String spuId;
    private Boolean shelf;
    private List<MiniGoodsWholePrice> wholePrice;
}
