/*
 * Shows a two-level list of groups and their articles. BaseNodeAdapter flattens the nodes into
 * rows and getItemType picks a provider for each row. The two providers bind either a group title
 * or an article page, and a click on a group row expands or collapses its children.
 */
package module.bbmalls.me.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.https.HttpApi;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.node.section.RootNode;
import module.bbmalls.me.bean.ArticleBean;

/**
 * 关于我们：每组一行（点击展开或收起），展开后每篇文章一行，显示其协议页（H5_PROTOCOL_URL + id）
 */
public class AboutUsAdapter extends BaseNodeAdapter {

    /**
     * These values tie getItemType to the provider whose getItemViewType returns the same number.
     */
    private static final int TYPE_ROOT = 0;
    private static final int TYPE_ARTICLE = 1;

    public AboutUsAdapter() {
        addNodeProvider(new RootProvider());
        addNodeProvider(new ArticleProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Every node that is not a RootNode is treated as an article, and ArticleProvider casts it
        // to ArticleBean, so the children must be ArticleBean.
        return data.get(position) instanceof RootNode ? TYPE_ROOT : TYPE_ARTICLE;
    }

    private static class RootProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_ROOT;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_setting_item;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            helper.setText(R.id.tv_title, ((RootNode) item).getTitle());
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            // expandOrCollapse works on the row's position in the flattened list, so the children
            // are inserted or removed just below their group.
            getAdapter().expandOrCollapse(position);
        }
    }

    private static class ArticleProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_ARTICLE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_about_us_article;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            String id = ((ArticleBean) item).getId();
            // A null or empty id loads nothing; otherwise the page for that id loads each time the
            // row is bound.
            if (!TextUtils.isEmpty(id)) {
                ((WebView) helper.getView(R.id.web_view)).loadUrl(HttpApi.H5_PROTOCOL_URL + id);
            }
        }
    }
}
