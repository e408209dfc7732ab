package com.library.ui.bean.logistics;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 一个发货单（包裹）的物流信息。物流详情页面通过 Bundle 传入，并绑定到页面。
 */
public class ShippingOrdersBean implements Serializable {

    /**
     * 物流公司名称
     */
    @Getter
    @Setter
    private String expressCompanyName;

    /**
     * 物流单号
     */
    @Getter
    @Setter
    private String logisticsNo;

    /**
     * 发货状态
     */
    @Getter
    @Setter
    private String status;

    /**
     * 商品描述
     */
    @Getter
    @Setter
    private String goodsDesc;

    /**
     * 物流轨迹，最新的在前
     */
    @Getter
    @Setter
    private List<LogisticsTracksBean> logisticsTracks;

    /**
     * 包裹里的商品
     */
    @Getter
    @Setter
    private List<ShippingOrderLineBean> shippingOrderLineList;
}
