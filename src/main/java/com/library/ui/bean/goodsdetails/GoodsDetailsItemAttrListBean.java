package com.library.ui.bean.goodsdetails;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One value of a sales attribute and the cspu ids that carry it; isChecked marks the chosen value,
 * noInventory one without stock.
 */
public class GoodsDetailsItemAttrListBean implements Serializable {
    @Getter
    @Setter
    private String attrName;
    @Getter
    @Setter
    private List<String> cspuIdList;
    public boolean isChecked;
    public boolean noInventory;
}
