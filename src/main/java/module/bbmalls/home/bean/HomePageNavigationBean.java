/*
 * Carries the navigation row's item list and a settable item type that a multi-type adapter reads
 * to choose its view. It is Serializable, so it can go through Java serialization.
 */
package module.bbmalls.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.ui.bean.renovation.HomePagerDataListBean;

import java.io.Serializable;
import java.util.List;

public class HomePageNavigationBean implements Serializable, MultiItemEntity {

    private List<HomePagerDataListBean> dataList;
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

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
