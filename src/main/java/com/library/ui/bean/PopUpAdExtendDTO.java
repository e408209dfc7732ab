/*
 * A Serializable description of one popup ad, with a Lombok getter and setter on each field.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 首页弹窗广告：图片、背景色和点击跳转（modAppUrlType：0H5链接/1h5专题/2原生商品分类/3原生品牌商/4文章）。
 * closeByButton 记录弹窗是否由关闭按钮关闭，随关闭事件交给接收方
 */
@Getter
@Setter
public class PopUpAdExtendDTO implements Serializable {

    private String id;
    private String appImgUrl;
    private String appBackColor;
    private String modAppUrl;
    /**
     * This is a string code, not a number, so the values listed above are compared as text such as
     * "2".
     */
    private String modAppUrlType;
    private String modAppUrlLinkId;
    private String modAppUrlDesc;
    private boolean closeByButton;
}
