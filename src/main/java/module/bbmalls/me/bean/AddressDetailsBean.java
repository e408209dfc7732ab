/*
 * A plain Serializable data holder; Lombok generates the accessors for every field.
 */
package module.bbmalls.me.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 一个收货地址的详情（也是地址识别的结果）；defaultAddress "1" 为默认地址
 */
@Getter
@Setter
public class AddressDetailsBean implements Serializable {

    private String consignee;//收货人

    private String phone;

    private String province;

    /**
     * Names and ids come in pairs for the province, the city and the area.
     */
    private String provinceId;

    private String city;

    private String cityId;

    private String area;

    private String areaId;

    private String detailAddress;

    private String defaultAddress;
}
