/*
 * Holds one shop-level group of an order being confirmed: amounts, logistics options, receiver
 * addresses, coupon, remark and its SKU lists, and serves as a row in a multi-type list. Amounts
 * are strings; getShippingFee() and getPayableAmount() write "0.00" into an empty or null field
 * and return it, so the object changes on first read. Several fields are public and can be
 * assigned directly, bypassing any accessor. The row type comes from setItemType() and is 0 until
 * set.
 */
package com.library.ui.bean.confirmorder;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.SpecificLogisticsCompanyBean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class OrderConfirmListBean implements MultiItemEntity, Serializable {
    @Getter
    @Setter
    private String orderType; //订单类型
    /**
     * Public and also wrapped by Lombok accessors, so writes can bypass setShopId().
     */
    @Getter
    @Setter
    public String shopId;
    @Getter
    @Setter
    private String shopName;
    @Getter
    @Setter
    private String companyName;
    @Getter
    @Setter
    private String goodsAmount;
    @Getter
    @Setter
    private String discountFee; //优惠金额
    /**
     * Setter only; the hand-written getShippingFee() below supplies the empty-value default.
     */
    @Setter
    private String shippingFee;
    @Getter
    @Setter
    private String orderAmount;
    /**
     * Setter only; getPayableAmount() below fills in "0.00" when empty.
     */
    @Setter
    private String payableAmount; //应支付
    @Getter
    @Setter
    private String fromSource;
    @Getter
    @Setter
    private String userName;
    @Getter
    @Setter
    private String taxFee;
    @Getter
    private String afterTaxGoodsAmount;//税后商品金额
    @Getter
    @Setter
    private String virtualOrderNo;  //虚拟订单号
    @Getter
    @Setter
    private String logisticsCompanyCode;//物流公司编码
    @Getter
    @Setter
    private String logisticsCompanyName;//物流公司名称
    @Getter
    @Setter
    private String tpOrderNo;
    @Getter
    @Setter
    private List<SpecificLogisticsCompanyBean> specificLogisticsCompanyList;  //物流公司列表
    @Getter
    @Setter
    public List<OrderConfirmSkuListBean> orderSkuList;   //商品列表
    /**
     * Public with no accessors, so callers read and assign it directly.
     */
    public List<OrderConfirmSkuListBean> orderSettleItemSkuList;   //结算商品列表
    public OrderConfirmAddressBean receiverInfoVo;
    public OrderConfirmAddressBean receiverInfoReqVo;
    public SellerCouponApply orderCoupon;//优惠券信息
    /**
     * Public field with a getter but no setter; a null Long is returned as null.
     */
    @Getter
    public Long sellerId;//商家ID
    @Getter
    private String sellerType;//商家类型

    @Setter
    public String buyerRemark; //买家备注
    /**
     * Wrapper type, so it can be null; accessed through the hand-written methods below.
     */
    private Boolean isCombinationSkuOrder;//是否是组合商品
    @Setter
    private int itemType;
    public int orderPayType; //订单支付方式

    /**
     * Example: a null or "" fee is replaced by "0.00", which is stored back, so later reads and
     * serialization see "0.00"; any other value such as "8.00" passes through unchanged.
     */
    public String getShippingFee(){
        if(TextUtils.isEmpty(shippingFee)){
            shippingFee="0.00";
        }
        return shippingFee;
    }
    /**
     * Same rule as getShippingFee(): empty becomes "0.00" and is written into the field.
     */
    public String getPayableAmount(){
        if(TextUtils.isEmpty(payableAmount)){
            payableAmount="0.00";
        }
        return payableAmount;
    }
    /**
     * Returns null when never set; unboxing that result to boolean would throw.
     */
    public Boolean getCombinationSkuOrder() {
        return isCombinationSkuOrder;
    }
    public void setCombinationSkuOrder(Boolean combinationSkuOrder) {
        isCombinationSkuOrder = combinationSkuOrder;
    }
    /**
     * Reports the value given to setItemType(), or 0 if it was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
