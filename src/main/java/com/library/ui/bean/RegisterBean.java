/*
 * A Serializable holder with getters only; accountType is a string code, not a number.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;

/**
 * 注册第一步的结果，带到设置密码页：账号、账号类型（0 手机，1 邮箱）和验证码
 */
@Getter
public class RegisterBean implements Serializable {

    private String account;
    private String accountType;
    private String code;
}
