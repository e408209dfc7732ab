/*
 * A city node: its region id and display name, and its district nodes, with Lombok getter and
 * setter on each field.
 */
package com.library.ui.addresspick.newbean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 地址树的市，下面是区（可以没有）
 */
@Getter
@Setter
public class NewCityBean implements Serializable {

    private String regionId;

    private String crName;

    private List<NewAreaBean> children;
}
