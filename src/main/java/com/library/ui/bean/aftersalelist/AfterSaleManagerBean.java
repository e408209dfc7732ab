package com.library.ui.bean.aftersalelist;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of the after-sale list.
 */
@Getter
@Setter
public class AfterSaleManagerBean {

    private List<AfterSaleRecordsBean> records;
}
