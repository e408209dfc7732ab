/*
 * Getter only: valid stays false until filled from data.
 */
package com.library.ui.bean.orderlist;

import lombok.Getter;

/**
 * 图形验证码的校验结果
 */
@Getter
public class AuthCodeImgValidBean {

    private boolean valid;
}
