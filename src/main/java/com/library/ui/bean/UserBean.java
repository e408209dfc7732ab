package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The logged-in user as stored on the device: the login's token and the account's contact data.
 */
@Getter
@Setter
public class UserBean implements Serializable {

    private String accessToken;
    private String domain;
    private String expiredTime;
    private String sourceUrl;
    private String userId;
    private String phone;
    private String email;
    private String specialKing; //特殊品类标识
}
