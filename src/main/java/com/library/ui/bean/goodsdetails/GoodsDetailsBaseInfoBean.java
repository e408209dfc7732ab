package com.library.ui.bean.goodsdetails;

import com.library.ui.bean.goodsdetails.sku.CspuSimpleInfoMapBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Goods details: its sales attributes, and the goods card that customer service is sent (the
 * chat* fields, set from the chosen SKU).
 */
@Getter
@Setter
public class GoodsDetailsBaseInfoBean implements Serializable {

    private List<GoodsDetailsSalAttrKeysBean> salAttrKeys;//销售属性
    private String chatSpuId;
    private String chatCSpuId;
    private String chatSkuId;
    private String chatTitle;
    private String chatPrice;
    private String chatSpecName;
    private String chatMainImage;
    private String title;
    private String brandId;
    private String brandName;
    private String brandImg;
    private List<GoodsDetailsImages> images;
    private Map<String, CspuSimpleInfoMapBean> cspuSimpleInfoMap;//cspuId -> 标题、主图
    private GoodsDetailsQueryItemCategoryDTOBean queryItemCategoryDTO;
    private String itemDesc;//图文详情 HTML
    private String message;//服务说明
    private String appPurchaseNotes;//购买说明图片
}
