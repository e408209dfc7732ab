/*
 * Holds one SKU line of an order being confirmed, with identifiers, price and fee strings, batch
 * number, seller and combination details, and always reports list item type 2. getTaxFee() stores
 * "0" in place of an empty value, getCusRaisePayAmount() formats the raw value through
 * StringUtils.pricePlainString without changing the field, and getSupportSkuDistribute() treats a
 * missing flag as true. Some fields are public or lack setters and are assigned directly.
 */
package com.library.ui.bean.confirmorder;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.common.utils.StringUtils;
import com.library.ui.bean.goodslist.SingleSkuBean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class OrderConfirmSkuListBean implements MultiItemEntity, Serializable {
    @Getter
    @Setter
    private String id;
    @Getter
    @Setter
    private String virtualOrderNo;
    @Getter
    @Setter
    private String itemId;
    @Getter
    @Setter
    private String skuId;
    @Getter
    @Setter
    private String quantity; //购买件数
    @Getter
    @Setter
    private String productName;
    @Getter
    @Setter
    private String imageUrl;
    @Getter
    @Setter
    private String sellerId;
    @Getter
    @Setter
    private String orderType;
    @Getter
    @Setter
    private String saleProperty;
    @Getter
    @Setter
    private String price;
    @Getter
    @Setter
    private String goodsAmount;
    @Getter
    @Setter
    private String discountFee; //优惠金额
    @Getter
    @Setter
    private String shippingFee;
    @Getter
    @Setter
    private String orderTypeShow;
    @Getter
    @Setter
    private long index;
    /**
     * No Lombok accessor; getTaxFee() below reads it and may overwrite it.
     */
    private String taxFee;
    @Getter
    private String afterTaxGoodsAmount;//税后商品金额
    @Getter
    private String afterTaxPrice; //参考售价
    @Getter
    @Setter
    private String skuBatchNo;//商品批次号
    /**
     * Public with no accessors, as is incomeAmount below.
     */
    public String raiseAmount;
    public String incomeAmount;
    /**
     * Raw value; only the getter formats it, and the stored string stays as given.
     */
    private String cusRaisePayAmount; //追加费用
    /**
     * Setter only; the getter below turns null into true.
     */
    @Setter
    private Boolean supportSkuDistribute; //代发标签
    private Boolean isCombinationSkuOrder;//是否是组合商品
    @Getter
    private SingleSkuBean combinationSku;//组合商品子sku列表信息

    @Getter
    @Setter
    private String sellerType;//商家类型

    /**
     * Example: null or "" sets the field to "0" and returns "0"; any other string, such as "1.5",
     * is returned unchanged.
     */
    public String getTaxFee() {
        if (TextUtils.isEmpty(taxFee)) {
            taxFee = "0";
        }
        return taxFee;
    }

    /**
     * Formats on every call and leaves the field untouched, so repeated reads redo the conversion.
     */
    public String getCusRaisePayAmount() {
        return StringUtils.pricePlainString(cusRaisePayAmount);
    }

    /**
     * null gives true, so a line whose flag was never set counts as supported; an explicit false
     * stays false.
     */
    public Boolean getSupportSkuDistribute() {
        return supportSkuDistribute == null ? true : supportSkuDistribute;
    }

    /**
     * May return null when never assigned; unboxing that result would throw.
     */
    public Boolean getCombinationSkuOrder() {
        return isCombinationSkuOrder;
    }

    public void setCombinationSkuOrder(Boolean combinationSkuOrder) {
        isCombinationSkuOrder = combinationSkuOrder;
    }

    /**
     * Fixed at 2 for every instance; there is no setter to change it.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
