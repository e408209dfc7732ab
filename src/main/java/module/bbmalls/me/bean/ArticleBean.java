/*
 * A leaf node for the about-us list that holds only an article id.
 */
package module.bbmalls.me.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 关于我们 / 协议：菜单下的一篇文章（列表中的子节点，没有下级）
 */
public class ArticleBean extends BaseNode implements Serializable {

    @Getter
    @Setter
    private String id;

    @Override
    public List<BaseNode> getChildNode() {
        // Null children mark the node as having nothing to expand.
        return null;
    }
}
