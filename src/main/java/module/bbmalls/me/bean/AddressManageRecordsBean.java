/*
 * A Serializable data holder with Lombok accessors; every field but select comes from the server,
 * and Lombok names the select getter isSelect.
 */
package module.bbmalls.me.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 收货地址列表的一行；选中地址时原样交给调用方（RN 的 addressInfo）
 */
@Getter
@Setter
public class AddressManageRecordsBean implements Serializable {

    private String addressId;

    private String consignee;//收货人

    private String phone;

    private String province;

    private String city;

    private String area;

    private String detailAddress;

    //批量删除时是否选中（本地状态）
    private boolean select;
}
