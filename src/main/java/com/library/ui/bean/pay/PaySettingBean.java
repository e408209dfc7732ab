package com.library.ui.bean.pay;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The user's pay settings (PAY_SETTING): whether a pay password is set, and the contacts that
 * verify a change. The flags are "true"/"false" strings.
 */
@Getter
@Setter
public class PaySettingBean implements Serializable {

    private String payPassword;     //是否已设置支付密码
    private String hasPayPassword;  //免密支付
    private String phone;
    private String email;
}
