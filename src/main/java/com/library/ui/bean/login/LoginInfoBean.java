/*
 * Lombok generates only getters, so no code can set these fields through setters.
 */
package com.library.ui.bean.login;

import lombok.Getter;

/**
 * 登录结果：token 及其有效期，存进 UserBean
 */
@Getter
public class LoginInfoBean {

    private String accessToken;
    private String domain;
    private String expiredTime;
    private String sourceUrl;
}
