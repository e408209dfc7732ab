/*
 * A popup waiting to be shown: its ad description and its goods list, Serializable, with Lombok
 * accessors.
 */
package com.library.ui.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 首页待展示的一个弹窗广告：广告本身，和商品弹窗的商品（图片弹窗没有商品）
 */
@Getter
@Setter
public class ViewPopUpListBean implements Serializable {

    private PopUpAdExtendDTO popUpAdExtendDTO;
    private List<PopGoodsDTO> popGoodsDTOList;
}
