/*
 * Shows an About Us screen with a centred toolbar title, the app version name, and a vertical list
 * of collapsible sections filled from a server response. initView sets up the toolbar, the version
 * label and the adapter before asking the presenter for the list, so the adapter already exists
 * when onGetAboutAsSucceed hands it data. Each returned item becomes a collapsed root node, and
 * that item's articles become its children, each stamped with the item's id. Error callbacks and
 * responses not marked as successful surface as a toast.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToolBarUtils;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.AboutUsAdapter;
import module.bbmalls.me.adapter.node.section.RootNode;
import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.bean.ArticleBean;
import module.bbmalls.me.databinding.AboutUsDataBinding;
import module.bbmalls.me.mvvm_contract.AboutUsContract;
import module.bbmalls.me.mvvm_presenter.AboutUsPresenter;

public class AboutUsActivity extends BaseActivity<AboutUsContract.View, AboutUsPresenter, AboutUsDataBinding> implements AboutUsContract.View {
    private AboutUsAdapter mAboutUsAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        initAdapter();

        // Relative endpoint path handed to the presenter; the result returns through
        // onGetAboutAsSucceed or onError.
        String url = "mall/bbmall-buyer-application/indexPageShow/showList";
        getMVVMPresenter().requestAboutUsList(url);
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.about_us_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        getViewDataBinding().version.setText(AndroidUtils.getVersionName(this));
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerViewLayout.recyclerView);
        mAboutUsAdapter = new AboutUsAdapter();
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(mAboutUsAdapter);
    }

    /**
     * Builds one collapsed section per string in the title array resource, and gives each section
     * a single empty ArticleBean child, so a resource with three titles yields three sections of
     * one child each.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> list = new ArrayList<>();
        String[] aboutMeTitleArray = getResources().getStringArray(R.array.about_me_title_array);
        for (int i = 0; i < aboutMeTitleArray.length; i++) {
            RootNode rootNode = new RootNode();
            rootNode.setExpanded(false);
            rootNode.setTitle(aboutMeTitleArray[i]);

            List<BaseNode> childNode = new ArrayList<>();
            ArticleBean articleBean = new ArticleBean();
            childNode.add(articleBean);

            rootNode.setChildNode(childNode);
            list.add(rootNode);
        }
        return list;
    }

    @Override
    public void onGetAboutAsSucceed(Response<List<AboutUsBean>> response) {
        if (response.isSuccess()) {
            List<AboutUsBean> data = response.getData();
            List<BaseNode> mEntity = new ArrayList<>();
            // A null or empty data list skips setList entirely, so whatever the adapter already
            // shows stays on screen.
            if (data != null && !data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    AboutUsBean bean = data.get(i);
                    //组，父节点
                    RootNode rootNode = new RootNode();
                    rootNode.setExpanded(false);
                    rootNode.setTitle(bean.getFaqMenuName());
                    List<ArticleBean> childNode = bean.getArticleList();
                    // The article list must be non-null because it is iterated without a check;
                    // every article takes its section's id, so a section with id 7 and two
                    // articles gives both articles id 7.
                    for (ArticleBean node : childNode) {
                        node.setId(bean.getId());
                    }
                    //子节点
                    rootNode.setChildNode(new ArrayList<>(childNode));
                    mEntity.add(rootNode);
                }
                // setList replaces the adapter's whole list, so a second successful response
                // replaces the sections instead of appending to them.
                mAboutUsAdapter.setList(mEntity);
            }
        } else {
            // A response that arrived but is flagged unsuccessful shows its message as a toast and
            // leaves the list unchanged.
            showToast(response.getMsg());
        }
    }

    @Override
    public void onError(Object code, String errorMsg) {
        showToast(errorMsg);
    }
}
