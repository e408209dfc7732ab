package com.library.ui.bean;

import lombok.Getter;

/**
 * 图形验证码：图片（"data:image/png;base64,..."）和校验时带回的 key
 */
@Getter
public class AuthCodeImgBean {

    private String authCodeKey;
    private String authCodeImgBase64;
}
