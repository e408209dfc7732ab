package module.bbmalls.home.bean;

import com.library.ui.bean.goodslist.GoodsListBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A category floor of the home page: the category it shows, and the goods loaded for it (not part
 * of the floor list the backend sends).
 */
@Getter
@Setter
public class HomeFloorBean {

    private String categoryId;
    private String categoryName;
    private transient List<GoodsListBean> goodsList;
}
