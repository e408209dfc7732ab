package com.library.ui.bean.goodsdetails.sku;

import com.library.ui.bean.goodsdetails.KeyBean;
import com.library.ui.bean.goodsdetails.ValueBean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An attribute of a goods item or SKU with its values.
 */
@Getter
@Setter
public class SkuPropertyInfosBean implements Serializable {

    private KeyBean key;
    private List<ValueBean> values;
}
