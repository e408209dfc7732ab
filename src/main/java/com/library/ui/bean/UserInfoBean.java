package com.library.ui.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The logged-in user's account data as the user-info request returns it; cached whole under
 * "USER_INFO".
 */
@Getter
@Setter
public class UserInfoBean {

    private String userId;
    private String userName;
    private String phone;
    private String email;
    private String avatarUrl;
    private String registerType; //1 企业，2 个人
    private Boolean buyerSubAccount; //子账号
    private ExtendMapBean extendMap;

    /**
     * 认证状态：1 待认证，2 认证中，3 审核通过，4 认证失败（JSON 数字，读出为 Double）
     */
    public Object buyerVerifyStatusCode;
}
