package module.bbmalls.me.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 设置页的一行：标题、类型（SETTING_TYPE_*）、右侧说明
 */
@Getter
@Setter
public class SettingBean implements Serializable {
    private String title;

    private String type;

    private String explain;

    private int showMaxLine;
}
