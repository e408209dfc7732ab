package com.library.ui.bean.confirmorder.tax;

import lombok.Getter;
import lombok.Setter;

/**
 * 用户历史申报信息（订购人姓名和身份证号），海关信息页面通过数据绑定回显到输入框。
 */
public class UserTaxOrderBean {

    /**
     * 订购人姓名
     */
    @Getter
    @Setter
    private String payerName;

    /**
     * 订购人身份证号
     */
    @Getter
    @Setter
    private String payerIdCard;
}
