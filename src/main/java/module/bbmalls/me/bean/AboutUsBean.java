/*
 * A plain data holder for one menu from the server, with its id, display name and articles, whose
 * accessors Lombok generates.
 */
package module.bbmalls.me.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 关于我们 / 协议：一个菜单及其文章
 */
public class AboutUsBean implements Serializable {

    @Getter
    @Setter
    private String id;

    /**
     * 菜单名称
     */
    @Getter
    @Setter
    private String faqMenuName;

    @Getter
    @Setter
    private List<ArticleBean> articleList;
}
