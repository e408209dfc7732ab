package module.bbmalls.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The shop header row of the cart list. selectedNum counts the shop's ticked lines; when it
 * equals shopGoodsBeanNum the shop's own select-all box is ticked.
 */
public class ShoppingCartMultiItemShopNameBean implements MultiItemEntity {
    @Setter
    private int itemType;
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
    private String sellerType;
    @Getter
    @Setter
    private int selectedNum;
    @Getter
    @Setter
    private int shopGoodsBeanNum;
    public boolean hasCoupon;
    public ShoppingCarSkuListBean skuListBean;

    @Override
    public int getItemType() {
        return itemType;
    }
}
