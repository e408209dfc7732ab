package module.bbmalls.shoppingcart.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The cart list: valid lines grouped by shop, and the lines that can no longer be bought.
 */
public class ShoppingCartManagerBean implements Serializable {
    @Getter
    @Setter
    private List<ShoppingCarSkuListBean> shopCartList;
    @Getter
    @Setter
    private List<BaseShoppingCartItemBean> failShopCartList;//失效商品
}
