/*
 * Carries the notice row's item list and a settable item type. HomePagerNewItemBinder shows only
 * the first entry of this list.
 */
package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.renovation.HomePagerDataListBean;

import java.util.List;

public class HomePageNewsBean implements MultiItemEntity {

    private List<HomePagerDataListBean> dataList;
    private int itemType;

    public List<HomePagerDataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomePagerDataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * The value set here is what getItemType returns, and the adapter uses it to select the view.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
