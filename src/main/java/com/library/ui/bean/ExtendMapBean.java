/*
 * Serializable holder of one string, exposed only through a getter.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;

public class ExtendMapBean implements Serializable {

    @Getter
    private String specialKing; //特殊品类标识
}
