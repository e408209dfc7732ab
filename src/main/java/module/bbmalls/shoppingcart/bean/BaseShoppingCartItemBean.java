package module.bbmalls.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * One cart line (a SKU with its quantity) as the cart list returns it. The same bean also serves
 * as the fail-list header row; the fragment sets itemType (2 line, 5 fail header, 6 fail line).
 * Counts, stock and prices come as decimal strings.
 */
public class BaseShoppingCartItemBean implements MultiItemEntity, Serializable {
    @Getter
    @Setter
    private String shoppingCartId;//购物车id
    @Getter
    @Setter
    private String shopId;
    @Getter
    @Setter
    private String itemId;
    @Getter
    @Setter
    private String spuId;
    @Getter
    @Setter
    private String cspuId;
    @Getter
    @Setter
    private String skuId;
    @Getter
    @Setter
    private String skuCode;
    @Getter
    @Setter
    private String skuName;
    @Getter
    @Setter
    private String skuMainPic;
    @Getter
    @Setter
    private String internationalCode;//国际条码
    @Getter
    @Setter
    private Map<String, String> attribute;//销售属性
    @Getter
    @Setter
    private String skuGoodsType;
    @Getter
    @Setter
    private String skuGoodsTypeDesc;
    @Getter
    @Setter
    private String orderType;//商品类型文案
    @Getter
    @Setter
    private String dealType;//贸易类型
    @Getter
    @Setter
    private String price;//单价
    @Getter
    @Setter
    private String quantity;//购买数量
    @Getter
    @Setter
    private String totalPrice;//小计
    @Getter
    @Setter
    private String surplusStock;//剩余库存
    @Getter
    @Setter
    private String minQuantityLine;//最小起批量
    @Getter
    @Setter
    private String buyerLimitCount;//限购数量
    @Setter
    private String hasPromotion;//"true"：有促销，限购生效
    @Getter
    @Setter
    private boolean lastItem;
    @Getter
    @Setter
    private boolean select;
    @Setter
    private int itemType;

    public String isHasPromotion() {
        return hasPromotion;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
