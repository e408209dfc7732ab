package module.bbmalls.shoppingcart.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The lines of one shop in the cart list.
 */
public class ShoppingCarSkuListBean implements Serializable {
    @Getter
    @Setter
    private String shopId;
    @Getter
    @Setter
    private String shopName;
    @Getter
    @Setter
    private String sellerId;
    @Getter
    @Setter
    private String sellerType;//商家类型，"1"、"2"不显示资质
    @Getter
    @Setter
    private List<BaseShoppingCartItemBean> skuList;
    public boolean hasCoupon;//店铺有可领的优惠券
}
