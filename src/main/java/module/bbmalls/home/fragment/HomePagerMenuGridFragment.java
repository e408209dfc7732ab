/*
 * Shows one page of a five-column menu grid. The caller constructs it with a page index and a page
 * size, and hands it the item list through setDataList. When the fragment is recreated, initView
 * restores those three values from the saved state. It then builds the grid and passes the list,
 * index and page size to HomePagerMenuGridAdapter.
 */
package module.bbmalls.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.library.common.base.BaseFragment;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.bean.renovation.HomePagerDataListBean;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.adapter.HomePagerMenuGridAdapter;
import module.bbmalls.home.databinding.HomePagerNavDataBinding;
import module.bbmalls.home.mvvm_presenter.HomePagerPresenter;
import module.bbmalls.home.mvvm_view.HomePagerMvvmView;

public class HomePagerMenuGridFragment extends BaseFragment<HomePagerMvvmView, HomePagerPresenter, HomePagerNavDataBinding> {
    private HomePagerMenuGridAdapter mHomePagerMenuGridAdapter;
    private List<HomePagerDataListBean> dataList;
    private int mIndex;
    private int mPageSize;


    public void setDataList(List<HomePagerDataListBean> dataList) {
        this.dataList = dataList;
    }


    /**
     * The system uses this constructor when it recreates the fragment. The fields then start at 0
     * or null until initView reads the saved state.
     */
    public HomePagerMenuGridFragment() {
    }

    public HomePagerMenuGridFragment(int index, int pageSize) {
        mPageSize = pageSize;
        mIndex = index;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page_nav_list;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt("index");
            mPageSize = savedInstanceState.getInt("pageSize");
            dataList = (List<HomePagerDataListBean>) savedInstanceState.getSerializable("dataList");
        }
        initWidget();
        initAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("index", mIndex);
        outState.putInt("pageSize", mPageSize);
        // The list is copied into an ArrayList, which is Serializable, because the held list's own
        // runtime type is not known to be.
        outState.putSerializable("dataList", dataList == null ? null : new ArrayList<>(dataList));
        super.onSaveInstanceState(outState);
    }

    private void initAdapter() {
        // The grid has five columns per row.
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), getViewDataBinding().recyclerView, 5);
        mHomePagerMenuGridAdapter = new HomePagerMenuGridAdapter(dataList, mIndex, mPageSize);
        getViewDataBinding().recyclerView.setAdapter(mHomePagerMenuGridAdapter);
    }

    private void initWidget() {

    }


}
