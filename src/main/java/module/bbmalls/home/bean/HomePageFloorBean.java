/*
 * Carries a floor's item list and an item type that a multi-type list adapter reads to choose the
 * view for it.
 */
package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.renovation.HomePagerDataListBean;

import java.util.List;

public class HomePageFloorBean implements MultiItemEntity {

    private List<HomePagerDataListBean> dataList;
    /**
     * No setter is shown, so this keeps Java's default of 0 unless it is written some other way.
     */
    private int itemType;

    public List<HomePagerDataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomePagerDataListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
