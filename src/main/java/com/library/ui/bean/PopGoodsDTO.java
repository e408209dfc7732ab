/*
 * One goods entry of a popup: its spu id, cspu id and name, with Lombok accessors.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 首页商品弹窗中的一个商品
 */
@Getter
@Setter
public class PopGoodsDTO implements Serializable {

    private String spuId;
    private String cspuId;
    private String goodsName;
}
