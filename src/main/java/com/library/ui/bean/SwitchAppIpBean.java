/*
 * One server-switch option with Lombok accessors; its tag, not its title, decides what choosing it
 * does.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 切换服务器地址的一项：标题、地址（特殊项为说明）和决定动作的 tag
 */
@Getter
@Setter
public class SwitchAppIpBean implements Serializable {

    private String title;
    private String ip;
    private String tag;
}
