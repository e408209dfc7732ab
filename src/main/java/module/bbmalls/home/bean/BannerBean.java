/*
 * Holds the list of items that one banner row of the home page shows, with a plain getter and
 * setter.
 */
package module.bbmalls.home.bean;

import com.library.ui.bean.renovation.HomePagerDataListBean;

import java.util.List;

public class BannerBean {
    private List<HomePagerDataListBean> dataList;

    public List<HomePagerDataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomePagerDataListBean> dataList) {
        this.dataList = dataList;
    }
}
