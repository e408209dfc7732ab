package com.library.ui.bean.goodsdetails.sku;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The fees of the SKUs of a goods item for an address and quantity.
 */
@Getter
@Setter
public class InfoDTOListBean implements Serializable {

    private List<InfoDTOBean> infoDTOList;
}
