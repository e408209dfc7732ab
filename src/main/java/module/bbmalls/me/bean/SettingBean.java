/*
 * Lombok supplies a getter and setter for each field; showMaxLine is an int, so it reads 0 when
 * unset.
 */
package module.bbmalls.me.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 设置页的一行：标题、类型（SETTING_TYPE_*）、右侧说明；协议文章行还带它的菜单
 */
@Getter
@Setter
public class SettingBean implements Serializable {
    private String title;

    private String type;

    private String explain;

    private int showMaxLine;

    //SETTING_TYPE_URL 行的协议菜单
    private AboutUsBean aboutUsBean;
}
