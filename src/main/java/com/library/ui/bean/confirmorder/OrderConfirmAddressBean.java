package com.library.ui.bean.confirmorder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The receiving address an order is settled with; also the address row of the confirm list.
 * defaultAddress "1" marks the user's default address.
 */
@Getter
public class OrderConfirmAddressBean implements MultiItemEntity, Serializable {

    private String addressId;
    private String consignee;//收货人
    private String phone;
    private String province;
    private String provinceId;
    private String city;
    private String cityId;
    private String area;
    private String areaId;
    private String detailAddress;
    private String defaultAddress;
    @Setter
    private int itemType;
}
