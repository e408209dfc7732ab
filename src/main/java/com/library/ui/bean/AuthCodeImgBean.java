/*
 * Image captcha as the server returns it, with getters only and no setters.
 */
package com.library.ui.bean;

import lombok.Getter;

/**
 * 图片验证码：图片为 "data:image/png;base64,..." 形式，authCodeKey 随填写的验证码一起提交
 */
@Getter
public class AuthCodeImgBean {

    private String authCodeImgBase64;

    private String authCodeKey;
}
