/*
 * Serializable holder for the top level of the address tree, with Lombok getter and setter for its
 * province list.
 */
package com.library.ui.addresspick.newbean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 地址树的第一层：国家，下面是省
 */
@Getter
@Setter
public class CountryBean implements Serializable {

    private List<NewAddressBean> children;
}
