/*
 * Serializable holder of three strings (a question ID, its menu name and an article ID), readable
 * only through getters.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;

public class RegisterAgreementBean implements Serializable {
    /**
     * 常见问题ID
     * */
    @Getter
    private String id;

    /**
     * 常见问题菜单名称
     * */
    @Getter
    private String faqMenuName;

    /**
     * 文章ID
     * */
    @Getter
    private String articleId;

}
