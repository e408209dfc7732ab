/*
 * Describes the latest app release as the server reports it: its numeric and display version, its
 * release notes, and an update type.
 */
package com.library.ui.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 最新 app 版本配置
 */
public class AppUpdateConfigRes implements Serializable {

    /**
     * Numeric build number, held as a long.
     */
    @Getter
    @Setter
    private long versionCode;

    @Getter
    @Setter
    private String versionName;

    /**
     * 更新内容
     */
    @Getter
    @Setter
    private String newFeature;

    /**
     * 2：强制更新（弹窗不可关闭）
     */
    @Getter
    @Setter
    private int type;
}
