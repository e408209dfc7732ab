package com.library.ui.bean.renovation;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A decorated page's configuration (page/getNativeConfig): its entries.
 */
@Getter
@Setter
public class HomePagerManagerBean implements Serializable {

    private List<HomePagerDataListBean> dataList;
}
