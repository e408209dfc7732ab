/*
 * Renders a shopping-cart RecyclerView list with five kinds of row: a shop header, a dashed
 * separator, a goods row, a title for invalid goods and an invalid goods row. The constructor ties
 * each item-type constant to a layout and registers the tappable child views. convert then
 * switches on the holder's view type, casts the entity to its bean and fills the views. Beans are
 * stored as view tags on the checkboxes and the delete and clear buttons, so a child-click
 * listener can read them from the clicked view. Quantity changes from the amount stepper are
 * written back into the bean and posted on an event bus, and two helpers style the goods-type
 * label and build the attribute text.
 */
package module.bbmalls.shoppingcart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.widget.AmountView;
import com.library.common.widget.MoneyTextView;
import com.library.common.widget.recyclerview.swipeLeft.SwipeLeftItemLayout;

import java.util.Iterator;
import java.util.Map;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.bean.BaseShoppingCartItemBean;
import module.bbmalls.shoppingcart.bean.ShoppingCartMultiItemShopNameBean;

/**
 * Each entity's getItemType must return one of these values, because the base adapter chooses the
 * layout from it and convert chooses its branch from the same value.
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public final static int ITEM_TYPE_SHOP_NAME = 1;//店铺名
    public final static int ITEM_TYPE_GOODS_ITEM = 2;//商品
    public final static int ITEM_TYPE_LINE_ITEM = 3;//店铺名与商品中间虚线
    public final static int ITEM_TYPE_INVALIDATION_TITLE = 5;//失效商品标题（清空失效宝贝）
    public final static int ITEM_TYPE_INVALIDATION_GOODS = 6;//失效商品


    /**
     * Each addItemType call pairs a type constant with its row layout; an entity type that is not
     * registered here has no layout to inflate.
     */
    public ShoppingCartAdapter() {
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_shopping_cart_item_shop_name);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_shopping_cart_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_shopping_cart_item_line);
        addItemType(ITEM_TYPE_INVALIDATION_TITLE, R.layout.fragment_shopping_cart_item_invalidation_title);
        addItemType(ITEM_TYPE_INVALIDATION_GOODS, R.layout.fragment_shopping_cart_item_invalidation);
        // Only views whose ids are registered here report taps to the adapter's child-click
        // listener. This is how checkbox, delete, clear, coupon and goods-detail taps reach the
        // screen, and an id left out of this list gets no callback.
        addChildClickViewIds(R.id.check_box_all);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.single_check_box);
        addChildClickViewIds(R.id.tv_clear);
        addChildClickViewIds(R.id.receive_coupon);
        addChildClickViewIds(R.id.goods_logo);
        addChildClickViewIds(R.id.goods_name);
        addChildClickViewIds(R.id.goods_attr);
        addChildClickViewIds(R.id.goods_type);
        addChildClickViewIds(R.id.goods_price);
        addChildClickViewIds(R.id.iv_licence);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The branch follows the type the row was inflated for; inside each branch, the instanceof
        // check skips all binding when the entity is not the expected bean class.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            // Separator rows show only their fixed layout and bind no data.
            case ITEM_TYPE_LINE_ITEM:
                break;
            case ITEM_TYPE_SHOP_NAME:
                TextView shopName = helper.getView(R.id.shop_name);
                CheckBox checkBoxAll = helper.getView(R.id.check_box_all);
                ImageView ivLicence = helper.getView(com.library.ui.R.id.iv_licence);
                if (item instanceof ShoppingCartMultiItemShopNameBean) {
                    ShoppingCartMultiItemShopNameBean shopNameBean = (ShoppingCartMultiItemShopNameBean) item;
                    //店铺名字
                    shopName.setText(shopNameBean.getShopName());
                    String licenceUrl = shopNameBean.getSellerType();
                    // Seller type "1" or "2" hides the licence icon; any other value, null
                    // included, shows it.
                    if ("1".equals(licenceUrl) || "2".equals(licenceUrl)) {
                        ivLicence.setVisibility(View.GONE);
                    } else {
                        ivLicence.setVisibility(View.VISIBLE);
                    }

                    //店铺被多选按钮
                    checkBoxAll.setTag(shopNameBean);

                    //记录的所有选中商品数量，等于店铺下的商品数量，店铺自动全选。
                    if (shopNameBean.getSelectedNum() == shopNameBean.getShopGoodsBeanNum()) {
                        // For example, 3 selected out of 3 goods checks the box, while 2 out of 3
                        // leaves it unchecked; a shop with 0 goods and 0 selected also counts as
                        // fully selected.
                        checkBoxAll.setChecked(true);
                    } else {
                        checkBoxAll.setChecked(false);
                    }

                    //是否显示优惠券按钮
                    if (item.getItemType() != ITEM_TYPE_INVALIDATION_TITLE && item.getItemType() != ITEM_TYPE_INVALIDATION_GOODS) {
                        if (shopNameBean.hasCoupon) {
                            helper.getView(R.id.receive_coupon).setVisibility(View.VISIBLE);
                        } else
                            helper.getView(R.id.receive_coupon).setVisibility(View.GONE);
                    } else
                        helper.getView(R.id.receive_coupon).setVisibility(View.GONE);
                }
                break;
            case ITEM_TYPE_GOODS_ITEM:
                LinearLayout llItemGoods = helper.getView(R.id.ll_item_goods);
                SwipeLeftItemLayout swipeMenu = helper.getView(R.id.swipe_menu);

                // Goods rows are recycled between goods items, so the row and its swipe menu are
                // made enabled, clickable and focusable on every bind rather than relying on the
                // state left by an earlier item.
                llItemGoods.setEnabled(true);
                llItemGoods.setClickable(true);
                llItemGoods.setFocusable(true);
                swipeMenu.setEnabled(true);
                swipeMenu.setClickable(true);
                swipeMenu.setFocusable(true);

                ImageView goodsLogo = helper.getView(R.id.goods_logo);
                TextView goodsName = helper.getView(R.id.goods_name);
                TextView goodsAttr = helper.getView(R.id.goods_attr);
                MoneyTextView moneyTextView = helper.getView(R.id.money_text_view);
                CheckBox singleCheckBox = helper.getView(R.id.single_check_box);
                TextView goodsType = helper.getView(R.id.goods_type);
                AmountView amountView = helper.getView(R.id.amount_view);
                if (item instanceof BaseShoppingCartItemBean) {
                    final BaseShoppingCartItemBean itemBean = (BaseShoppingCartItemBean) item;
                    //最后一条商品不显示分割线
                    if (itemBean.isLastItem()) {
                        // The last goods item gets the background with rounded bottom corners and
                        // every other item gets the normal one; both the swipe layout and the
                        // content layout are set, so neither keeps a recycled background.
                        swipeMenu.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                        llItemGoods.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                    } else {
                        llItemGoods.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                        swipeMenu.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                    }

                    //商品图片
                    String imageUrl = StringUtils.formatString(itemBean.getSkuMainPic(), "");
                    ImageUtil.loadImg(getContext(), imageUrl, goodsLogo);

                    //商品名称
                    goodsName.setText(StringUtils.formatString(itemBean.getSkuName(), ""));

                    //商品属性标签
                    goodsAttr.setText(getAttribute(itemBean));

                    //商品价格
                    moneyTextView.setAmount(Float.parseFloat(itemBean.getPrice()));

                    //商品类型
                    goodsType.setText(itemBean.getOrderType());

                    setGoodsTypeBg(goodsType,itemBean.getDealType());

                    //商品删除按钮
                    View tvDelete = helper.getView(R.id.tv_delete);
                    tvDelete.setTag(itemBean);

                    //商品数量
                    amountView.setCurrentNum(itemBean.getQuantity());

                    //商品库存、限购数量、最小购买数量判断
                    final String surplusStock = itemBean.getSurplusStock();
                    final String minQuantityLine = itemBean.getMinQuantityLine();
                    final String buyerLimitCount = itemBean.getBuyerLimitCount();
                    final String hasPromotion = itemBean.isHasPromotion();
                    // Stock and, below, minQuantityLine must be integer strings, because
                    // Integer.parseInt throws NumberFormatException on empty or non-numeric text;
                    // the price above likewise must be text Float.parseFloat accepts.
                    amountView.setGoodsStockNum(Integer.parseInt(surplusStock));
                    // The limit is applied only when both strings are present and hasPromotion
                    // parses as true (case-insensitive "true"). Any other value leaves no limit,
                    // so a recycled row does not keep an earlier one.
                    amountView.setBuyerLimitCount(0);
                    if (!TextUtils.isEmpty(buyerLimitCount) && !TextUtils.isEmpty(hasPromotion)) {
                        // 商品有平台/商家促销，则该商品有限购条目
                        if (Boolean.parseBoolean(hasPromotion)) {
                            // For example, buyerLimitCount "5" with hasPromotion "TRUE" sets a
                            // limit of 5, while hasPromotion "yes" keeps the limit at 0.
                            amountView.setBuyerLimitCount(Integer.parseInt(buyerLimitCount));
                        }
                    }
                    amountView.setMinQuantity(Integer.parseInt(minQuantityLine));

                    //商品多选框
                    singleCheckBox.setTag(itemBean);
                    // The checkbox is set in both directions from isSelect, so a recycled row
                    // never shows the previous item's check state.
                    if (itemBean.isSelect()) {
                        singleCheckBox.setChecked(true);
                    } else {
                        singleCheckBox.setChecked(false);
                    }

                    //商品数量+-加减监听
                    amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                        @Override
                        public void onAmountChange(View view, int amount, String message) {
                            //请求服务修改商品数量,如果数量没改变则不更新数量数据
                            String quantity = itemBean.getQuantity();
                            // Quantity is kept as text. With quantity "3" and amount 3 the strings
                            // match and nothing is sent; with amount 4 the bean stores "4" and the
                            // event is posted.
                            if (("" + amount).equals(quantity)) {
                                return;
                            }

                            // The bean is updated before the event is posted, so receivers read
                            // the new quantity from the data they get.
                            itemBean.setQuantity(amount + "");

                            //发送商品数量变更事件
                            BaseEvent<BaseShoppingCartItemBean> shoppingCartItemEvent = new BaseEvent<>();
                            shoppingCartItemEvent.setCode(1118515);
                            shoppingCartItemEvent.setData(itemBean);
                            EventBusUtils.sendEvent(shoppingCartItemEvent);
                        }
                    });
                }

                break;
            case ITEM_TYPE_INVALIDATION_TITLE:
                // The title bean is set as the tag of the clear button, so the tv_clear child
                // click can reach it.
                TextView tvClear = helper.getView(R.id.tv_clear);
                if (item instanceof BaseShoppingCartItemBean) {
                    BaseShoppingCartItemBean itemBean = (BaseShoppingCartItemBean) item;
                    //清空按钮
                    tvClear.setTag(itemBean);
                }
                break;
            case ITEM_TYPE_INVALIDATION_GOODS:
                // Invalid goods rows reuse the goods-row view ids but get grey name, attribute and
                // price text, a disabled row and a disabled, unchecked checkbox, and they have no
                // amount stepper binding.
                LinearLayout llItemGoods2 = helper.getView(R.id.ll_item_goods);
                SwipeLeftItemLayout swipeMenu2 = helper.getView(R.id.swipe_menu);
                ImageView goodsLogo2 = helper.getView(R.id.goods_logo);
                TextView goodsName2 = helper.getView(R.id.goods_name);
                TextView goodsAttr2 = helper.getView(R.id.goods_attr);
                MoneyTextView moneyTextView2 = helper.getView(R.id.money_text_view);
                CheckBox singleCheckBox2 = helper.getView(R.id.single_check_box);
                TextView goodsType2 = helper.getView(R.id.goods_type);
                if (item instanceof BaseShoppingCartItemBean) {
                    final BaseShoppingCartItemBean itemBean = (BaseShoppingCartItemBean) item;
                    //无效商品文字颜色
                    goodsName2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                    goodsAttr2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                    moneyTextView2.setBaseColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                    moneyTextView2.setDecimalsColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                    moneyTextView2.setSymbolColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                    llItemGoods2.setEnabled(false);
                    llItemGoods2.setClickable(false);
                    // The checkbox is forced unchecked and unclickable without reading isSelect,
                    // so an invalid item never shows as selected.
                    singleCheckBox2.setClickable(false);
                    singleCheckBox2.setEnabled(false);
                    singleCheckBox2.setChecked(false);
                    singleCheckBox2.setFocusable(false);
                    llItemGoods2.setBackgroundResource(R.drawable.common_bg_radius_gray);
                    swipeMenu2.setBackgroundResource(R.drawable.common_bg_radius_gray);
                    //最后一条商品不显示分割线
                    if (itemBean.isLastItem()) {
                        swipeMenu2.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                        llItemGoods2.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                    } else {
                        llItemGoods2.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                        swipeMenu2.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                    }
                    //商品图片
                    String imageUrl = StringUtils.formatString(itemBean.getSkuMainPic(), "");
                    ImageUtil.loadImg(getContext(), imageUrl, goodsLogo2);
                    //商品名称
                    goodsName2.setText(StringUtils.formatString(itemBean.getSkuName(), ""));
                    //商品属性标签
                    goodsAttr2.setText(getAttribute(itemBean));
                    //商品类型
                    goodsType2.setText(itemBean.getOrderType());
                    setGoodsTypeBg(goodsType2,itemBean.getDealType());
                    //删除按钮
                    View tvDelete = helper.getView(R.id.tv_delete);
                    // The delete button and the checkbox still carry the bean, so their child
                    // clicks can identify the invalid item even though the row itself is disabled.
                    tvDelete.setTag(itemBean);
                    //商品多选框
                    singleCheckBox2.setTag(itemBean);
                }
                break;
        }
    }

    /**
     * 设置商品类型bg
     */
    private void setGoodsTypeBg(TextView goodsType, String dealType){
        // dealType "1" or "2" gets the bonded label drawable and colour; any other value, null
        // included, gets the normal label drawable and colour.
        if ("1".equals(dealType) || "2".equals(dealType)) {
            goodsType.setBackgroundResource(com.library.ui.R.drawable.goods_label_type_bonded_bg);
            goodsType.setTextColor(ContextCompat.getColor(getContext(), com.library.ui.R.color.color_ff6269d75));
        } else {
            goodsType.setBackgroundResource(com.library.ui.R.drawable.goods_label_type_normal_bg);
            goodsType.setTextColor(ContextCompat.getColor(getContext(), com.library.ui.R.color.color_ffff4444));
        }
    }

    /**
     * 获取商品属性
     */
    private String getAttribute(BaseShoppingCartItemBean bean) {
        // The attribute object is round-tripped through JSON into a map, and the map values are
        // joined with ";" in the map's iteration order. For example, skuGoodsType "2" with
        // description "D" and values "Red" and "XL" gives "D;Red;XL".
        StringBuffer buffer = new StringBuffer();
        try {
            Map<String, Object> map = GsonUtils.jsonToMap(GsonUtils.toJson(bean.getAttribute()));

            Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
            String skuGoodsTypeDesc = bean.getSkuGoodsTypeDesc();
            String skuGoodsType = bean.getSkuGoodsType();
            //商品类型为2或5时，属性前加上类型描述
            if (!TextUtils.isEmpty(skuGoodsTypeDesc) && ("2".equals(skuGoodsType) || "5".equals(skuGoodsType))) {
                buffer.append(skuGoodsTypeDesc);
                buffer.append(";");
            }
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                buffer.append(entry.getValue().toString());
                buffer.append(";");
            }
            // Drops the separator after the last part; an empty buffer is left alone and yields an
            // empty string.
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
        } catch (Exception e) {
            // Any exception, such as one from a null value, is printed, and the text built up to
            // that point is returned, so it may be empty or end in ";".
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
