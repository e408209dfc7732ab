package com.library.ui.bean.goodsdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One guarantee of the platform: its name and what it promises.
 */
@Getter
@Setter
public class PlatformAssureBean implements Serializable {

    private String title;
    private String content;
}
