/*
 * A title and tag pair with Lombok getters and setters; the tag, not the title, identifies the
 * chosen item.
 */
package com.library.ui.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * 底部选择弹窗（CommonBottomPopupView）的一项：显示的标题和回传的标识
 */
@Getter
@Setter
public class CommonBottomBean {

    private String title;

    private String tag;
}
