/*
 * A province node of the address tree: its region id and display name, plus its city nodes, with
 * Lombok accessors.
 */
package com.library.ui.addresspick.newbean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 地址树的省，下面是市
 */
@Getter
@Setter
public class NewAddressBean implements Serializable {

    private String regionId;

    private String crName;

    private List<NewCityBean> children;
}
