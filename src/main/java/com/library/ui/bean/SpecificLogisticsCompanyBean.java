package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A carrier a virtual order may be shipped with.
 */
@Getter
@Setter
public class SpecificLogisticsCompanyBean implements Serializable {

    private String logisticsCompanyCode;//物流公司编码

    private String logisticsCompanyName;//物流公司名称
}
