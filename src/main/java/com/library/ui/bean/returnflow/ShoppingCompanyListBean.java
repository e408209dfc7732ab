package com.library.ui.bean.returnflow;

import lombok.Getter;
import lombok.Setter;

/**
 * A carrier a return can be shipped with: its code (sent as logisticsCode), name and short name.
 */
@Getter
@Setter
public class ShoppingCompanyListBean {

    private String fcompanyCode;
    private String fcompanyName;
    private String fcompanyShortName;
}
