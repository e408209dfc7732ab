/*
 * Shows one page of a paged menu grid: the constructor cuts that page out of the full entry list
 * for the quick-adapter base, and each row binds its entry to the item layout and then loads its
 * icon from the entry's src.
 */
package module.bbmalls.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.common.utils.ImageUtil;
import com.library.ui.bean.renovation.HomePagerDataListBean;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.databinding.ItemHomePagerMenuGridDataBinding;

/**
 * One page of the menu grid: the entries index * pageSize up to the next page's first, each an icon
 * with its name.
 */
public class HomePagerMenuGridAdapter extends BaseQuickAdapter<HomePagerDataListBean, BaseDataBindingHolder<ItemHomePagerMenuGridDataBinding>> {

    public HomePagerMenuGridAdapter(List<HomePagerDataListBean> data, int index, int pageSize) {
        super(R.layout.fragment_homepage_navigation_item, pageOf(data, index, pageSize));
    }

    /**
     * Copies entries from index * pageSize up to, but not past, the end of the list, so with
     * pageSize 10, index 2 and 23 entries it takes positions 20 to 22. A null list, or an index
     * past the end, yields an empty page.
     */
    private static List<HomePagerDataListBean> pageOf(List<HomePagerDataListBean> data, int index, int pageSize) {
        List<HomePagerDataListBean> page = new ArrayList<>();
        if (data != null) {
            for (int i = index * pageSize; i < Math.min(data.size(), (index + 1) * pageSize); i++) {
                page.add(data.get(i));
            }
        }
        return page;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomePagerMenuGridDataBinding> helper, HomePagerDataListBean item) {
        ItemHomePagerMenuGridDataBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setDataBindBean(item);
            binding.executePendingBindings();
            ImageUtil.loadImg(getContext(), item.getSrc(), binding.themePromotionImg);
        }
    }
}
