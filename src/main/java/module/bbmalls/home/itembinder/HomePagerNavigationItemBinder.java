/*
 * Binds the navigation row: a one-row horizontal grid of entries fed by TopicAdapter, with a
 * scroll indicator beneath it. Tapping an entry opens its target and reports a click. Scrolling
 * moves the indicator line across its track in proportion to how far the list has scrolled.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.ui.bean.renovation.HomePagerDataListBean;
import com.library.ui.utils.HomePagerJumpBusinessUtils;
import com.library.ui.utils.ReportDataUtil;

import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.adapter.TopicAdapter;
import module.bbmalls.home.bean.HomePageNavigationBean;

public class HomePagerNavigationItemBinder extends QuickItemBinder<HomePageNavigationBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pager_navigation_menu;
    }

    @Override
    public void convert(BaseViewHolder helper, HomePageNavigationBean bannerBean) {
        //中间的 九宫格列表 视图
        RecyclerView topicRecyclerView = helper.getView(R.id.topicRecyclerView);
        View viewById = helper.getView(R.id.parent_layout);
        View mainLine = helper.getView(R.id.main_line);



        List<HomePagerDataListBean> dataList = bannerBean.getDataList();

        TopicAdapter topicAdapter = new TopicAdapter(getContext(), dataList);
        topicAdapter.setOnItemClickListener((bean, i) -> {
            // The cast requires the binder's context to be an Activity.
            HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) getContext(), bean);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "navigation");
            jsonObject.addProperty("navigationId", "" + bean.getModelId());
            jsonObject.addProperty("navigationPosition", "" + i);
            ReportDataUtil.reportClick("navigation", "1.2.1", jsonObject);
        });
        topicRecyclerView.setAdapter(topicAdapter);
        // A span count of 1 combined with horizontal orientation lays every entry out in a single
        // scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The indicator track is shown only when there are more than five entries. A null list
        // hides it.
        if (dataList != null && dataList.size() > 5){
            viewById.setVisibility(View.VISIBLE);
        }else {
            viewById.setVisibility(View.GONE);
        }

        topicRecyclerView.setLayoutManager(gridLayoutManager);

        // This RecyclerView is reused across binds, so earlier listeners are removed to keep them
        // from piling up.
        topicRecyclerView.clearOnScrollListeners();
        topicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取RecyclerView的可见宽度
                int recyclerViewWidth = recyclerView.computeHorizontalScrollExtent();
                // 获取所有数据的总宽度
                int dataTotalWidth = recyclerView.computeHorizontalScrollRange();
                // 计算小条的滑动比例
                float position = dataTotalWidth > recyclerViewWidth ? (float)recyclerView.computeHorizontalScrollOffset()/(float)(dataTotalWidth-recyclerViewWidth) : 0f;
                // 指示条可移动的距离乘以滑动比例
                float v = (viewById.getWidth()-mainLine.getWidth())*position;
                // For example, a range of 1000, an extent of 400 and an offset of 300 give 300 /
                // 600 = 0.5. With a 60 px track and a 20 px line, the line moves 20 px. When
                // everything fits on screen, the ratio is 0 and the line stays at the start.
                mainLine.setTranslationX(v);
            }
        });



    }

}
