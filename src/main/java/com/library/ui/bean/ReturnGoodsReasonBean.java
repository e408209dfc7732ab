package com.library.ui.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * A choice of the bottom choice popup (ReturnGoodsReasonBottomPopupView): its title, code and id.
 */
@Getter
@Setter
public class ReturnGoodsReasonBean {

    private String id;
    private String code;
    private String title;
}
