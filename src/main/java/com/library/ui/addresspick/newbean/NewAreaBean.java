/*
 * Leaf of the address tree: a district's region id and display name, with Lombok accessors.
 */
package com.library.ui.addresspick.newbean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 地址树的区
 */
@Getter
@Setter
public class NewAreaBean implements Serializable {

    private String regionId;

    private String crName;
}
