/*
 * One expandable group node for the about-us list, holding a title and its child nodes.
 */
package module.bbmalls.me.adapter.node.section;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 关于我们的一组（父节点）：标题，子节点是组内的文章，展开后显示
 */
public class RootNode extends BaseExpandNode {

    @Getter
    @Setter
    private String title;

    @Setter
    private List<BaseNode> childNode;

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the list as it was set, or null if setChildNode was never called.
        return childNode;
    }
}
