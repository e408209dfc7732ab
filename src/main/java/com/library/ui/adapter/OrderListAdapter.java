/*
 * Binds a mixed order list to a RecyclerView through BaseMultiItemQuickAdapter, where each row is
 * a shop title, goods line, line row, remark, bottom action bar or reverse-question row. The
 * constructor maps each row type number to a layout and registers the child views that report
 * clicks. convert then branches on the holder's view type, checks the entity's class and fills the
 * row from that bean. Most visibility and button choices depend on the order status string, the
 * bizScene value "601", the distribution tag and the adapter-wide mActivityItemType. Action
 * buttons get a string tag, so one view id can carry a different action string for each status.
 */
package com.library.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.goodslist.SingleSkuBean;
import com.library.ui.bean.oderdetails.OrderDetailsRemarkBean;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.utils.BusinessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Rows are MultiItemEntity beans, and each bean's item type picks one of the type constants below.
 * Types 5 and 6 are numbered out of declaration order, so they are matched by value, not by
 * position. A bean whose type has no registered layout has no row layout to inflate.
 */
public class OrderListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //店铺名称
    public static final int ITEM_TYPE_SHOP_NAME = 1;
    //商品item
    public static final int ITEM_TYPE_GOODS_ITEM = 2;
    //线
    public static final int ITEM_TYPE_LINE_ITEM = 3;
    //底部
    public static final int ITEM_TYPE_BOTTOM_ITEM = 4;
    //底部逆向问题
    public static final int ITEM_TYPE_BOTTOM_ITEM_REVERSE_QUESTION = 6;
    //备注
    public static final int ITEM_TYPE_REMARK_ITEM = 5;

    /**
     * Shared by every row and read on each bind. Value 3 hides the shop licence icon and turns the
     * bottom bar into a single send button. Value 2 hides the title's status text and enables the
     * per-goods refund button logic. Any other value, including the default 0, takes the normal
     * paths. Assigning it doesn't refresh rows that are already bound.
     */
    private int mActivityItemType;

    /**
     * The data list is handed to the base adapter as is. The layouts and click ids must be
     * registered here, before any row is bound.
     */
    public OrderListAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        // Each addItemType pairs a type number with the layout inflated for it. convert relies on
        // these layouts holding the view ids it looks up for that type.
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_order_item_title);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_order_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_order_item_line);
        addItemType(ITEM_TYPE_BOTTOM_ITEM, R.layout.fragment_order_item_bottom);
        addItemType(ITEM_TYPE_BOTTOM_ITEM_REVERSE_QUESTION, R.layout.fragment_order_item_reverse_question_bottom);
        addItemType(ITEM_TYPE_REMARK_ITEM, R.layout.fragment_order_item_remark);
        // Registering these ids makes clicks on the matching child views go through the adapter's
        // item-child click callback instead of the whole row. bottom_status_01..03 are reused
        // across statuses, so the tag set in convert carries the intended action.
        addChildClickViewIds(R.id.bottom_status_01);
        addChildClickViewIds(R.id.bottom_status_02);
        addChildClickViewIds(R.id.bottom_status_03);
        addChildClickViewIds(R.id.btn_apply_return_money);
        addChildClickViewIds(R.id.iv_licence);

        // Registered like the others so a tap on the reverse-question text is reported as a child
        // click for that row.
        addChildClickViewIds(R.id.tv_reverse_question);
    }

    /**
     * Only stores the value. Call it before the list is shown, or rebind the rows afterwards, for
     * the new mode to show.
     */
    public void setActivityItemType(int activityItemType) {
        this.mActivityItemType = activityItemType;
    }

    /**
     * Called once per bind with a holder whose layout already matches the row type. Every view
     * touched here may be a recycled one, so each path sets the visibility and text it depends on.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity multiItemEntity) {

        // The holder's view type equals the entity's item type, so each case handles one of the
        // registered layouts. The line type has no case and keeps its layout as inflated.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_SHOP_NAME:
                TextView tvShopName = helper.getView(R.id.shop_name);
                TextView tvOrderStatus = helper.getView(R.id.order_status);
                ImageView ivLicense = helper.getView(R.id.iv_licence);
                // The class check stops a bean of the wrong class from being cast. Such a row
                // keeps whatever the recycled views held.
                if (multiItemEntity instanceof CommonOrderItemTitleBean) {
                    CommonOrderItemTitleBean commonOrderItemTitleBean =
                            (CommonOrderItemTitleBean) multiItemEntity;

                    String sellerType = commonOrderItemTitleBean.getSellerType();
                    String bizScene = commonOrderItemTitleBean.getBizScene();
                    // For bizScene "601" the title shows the order number instead of the shop
                    // name. The licence icon rule is the same in both branches.
                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                        // Worked example for the licence icon: mActivityItemType 3 gives GONE
                        // whatever the seller type. Otherwise sellerType "1" or "2" gives GONE,
                        // and any other value, null included, gives VISIBLE.
                        tvShopName.setText("订单编号: " + commonOrderItemTitleBean.getOrderNo());
                        //商家图标
                        ivLicense.setVisibility(mActivityItemType == 3 ?View.GONE:("1".equals(sellerType) || "2".equals(sellerType) )?View.GONE :View.VISIBLE);
                    } else {
                        tvShopName.setText(commonOrderItemTitleBean.getShopName());
                        //商家图标
                        ivLicense.setVisibility(mActivityItemType == 3 ?View.GONE:("1".equals(sellerType) || "2".equals(sellerType) )?View.GONE :View.VISIBLE);
                    }

                    // The typeface is reset to normal on each bind, so a recycled view doesn't
                    // keep another style.
                    tvOrderStatus.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // Sets the status text and colour from the order status. Statuses it doesn't
                    // list leave the view's previous text.
                    setOrderStatus(commonOrderItemTitleBean, tvOrderStatus);
                    // Mode 2 hides the status text. Every other mode shows it.
                    tvOrderStatus.setVisibility(mActivityItemType == 2 ?View.GONE :View.VISIBLE);
                }
                break;

            // A goods row shows image, name, attributes, price, quantity, an optional combination
            // label, a tag view and a per-line refund button.
            case ITEM_TYPE_GOODS_ITEM:
                LinearLayout layoutItem = helper.getView(R.id.ll_item_goods);
                // The normal rounded background is set again on each bind, so a reused row starts
                // from the same look.
                layoutItem.setBackgroundResource(R.drawable.order_item_corners_normal_bg);
                ImageView goodsLogo = helper.getView(R.id.goods_logo);
                TextView goodsName = helper.getView(R.id.goods_name);
                TextView goodsAttr = helper.getView(R.id.goods_attr);
                TextView goodsTotlePrice = helper.getView(R.id.goods_total_price);
                TextView goodsSkuNum = helper.getView(R.id.goods_sku_num);
                TextView applyMoneyBt = helper.getView(R.id.btn_apply_return_money);
                TextView bottomStatus = helper.getView(R.id.seller_tab_01);

                //规格
                TextView tvGuiGe = helper.getView(R.id.tv_guige);

                //组合商品
                TextView tvCombination = helper.getView(R.id.tv_combination);

                // All goods fields below are read only when the entity really is a goods bean.
                if (multiItemEntity instanceof CommonOrderItemGoodsSkuBean) {
                    CommonOrderItemGoodsSkuBean goodsBean = (CommonOrderItemGoodsSkuBean) multiItemEntity;
                    // The flag is a boxed Boolean that may be null, so it is checked before
                    // unboxing. Null counts as not a combination item.
                    Boolean combinationItem = goodsBean.getCombinationItem();
                    if (combinationItem != null && combinationItem){
                        tvCombination.setVisibility(View.VISIBLE);
                    }else {
                        tvCombination.setVisibility(View.GONE);
                    }

                    // A new listener is attached on each bind and replaces the one from the row's
                    // previous data. The combination info is read when the label is tapped, not
                    // when the row is bound.
                    tvCombination.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SingleSkuBean combinationItemInfo = goodsBean.getCombinationItemInfo();
                            // Example: a title "Set A" and an id "12" give "Set A12", with no
                            // separator. A missing info object gives empty popup content.
                            String combinationInfo = "";
                            if (combinationItemInfo == null) {
                                combinationInfo = "";
                            } else {
                                combinationInfo = combinationItemInfo.getSkuTitle() + combinationItemInfo.getSkuId();
                            }
                            // getContext() is cast to Activity, so the adapter must be attached
                            // under an Activity context or a tap throws ClassCastException. The
                            // title and button texts come from string resources.
                            BusinessUtils.baseSingleConfirmPopupView(((Activity) getContext()), getContext().getResources().getString(R.string.text_combination_products), combinationInfo, getContext().getResources().getString(R.string.text_know));
                        }
                    });

                    // The image URL is passed through StringUtils.formatString with "" as the
                    // fallback before loading into goods_logo.
                    String skuImage = StringUtils.formatString(goodsBean.getSkuImage(), "");
                    ImageUtil.loadImg(getContext(), skuImage, goodsLogo);
                    goodsName.setText(goodsBean.getSkuName());
                    // The attribute arrives as a plain Object, so its concrete type isn't known
                    // here.
                    Object attribute = goodsBean.getAttribute();
                    // An empty attribute leaves the map empty. The attribute text, spec line,
                    // price, quantity and refund-button steps below still run for this row.
                    Map<String, Object> map = new HashMap<>();
                    // Serialising to JSON and parsing back turns any attribute shape into a
                    // String-keyed map whose values are joined below.
                    if (!StringUtils.isEmptyObject(attribute)) {
                        map = GsonUtils.jsonToMap(GsonUtils.toJson(attribute));
                    }
                    StringBuffer attrBuffer = new StringBuffer();
                    String skuGoodsType = goodsBean.getSkuGoodsType();
                    String skuGoodsTypeDesc = goodsBean.getSkuGoodsTypeDesc();
                    // The type description is prefixed only when it is non-empty and the sku goods
                    // type is "2" or "5". Other types skip it even when a description exists.
                    if (!TextUtils.isEmpty(skuGoodsTypeDesc) && ("2".equals(skuGoodsType) || "5".equals(skuGoodsType))) {
                        attrBuffer.append(skuGoodsTypeDesc);
                        attrBuffer.append(";");
                    }
                    // Each map value is appended with a trailing ";" in the map's iteration order,
                    // and keys are not shown.
                    Iterator<Map.Entry<String, Object>> entries = map.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, Object> entry = entries.next();
                        attrBuffer.append(entry.getValue().toString());
                        attrBuffer.append(";");
                    }
                    // Drops the final ";". Example: a description "Gift" for type "5" with values
                    // "Red" and "XL" builds "Gift;Red;XL;", which becomes "Gift;Red;XL". The
                    // length check skips the delete for an empty buffer, where index -1 would
                    // throw.
                    if (attrBuffer.length() > 0) {
                        attrBuffer.deleteCharAt(attrBuffer.length() - 1);
                    }

                    //订单入口为601
                    String bizScene = goodsBean.getBizScene();
                    // bizScene "601" shows the sku code under the goods attribute view, moves the
                    // joined attributes into the spec line and hides the tag view.
                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                        goodsAttr.setText("货号：" + goodsBean.getSkuCode());
                        tvGuiGe.setVisibility(View.VISIBLE);
                        bottomStatus.setVisibility(View.GONE);
                        // The buffer is appended to the "规格" label by string concatenation. An
                        // empty buffer leaves only the label.
                        tvGuiGe.setText("规格" + attrBuffer);
                    } else {
                        tvGuiGe.setVisibility(View.GONE);
                        // This branch only shows the tag view when text exists. An empty value
                        // hides it.
                        if (!StringUtils.isEmpty(goodsBean.getCbOrderTypeShow())) {
                            bottomStatus.setText(goodsBean.getCbOrderTypeShow());
                            bottomStatus.setVisibility(View.VISIBLE);
                        } else {
                            bottomStatus.setVisibility(View.GONE);
                        }
                        // Outside "601" the joined attributes go straight into the attribute view,
                        // and the spec line stays hidden.
                        goodsAttr.setText(attrBuffer);
                    }

                    // The price is shown as given, with no formatting here.
                    goodsTotlePrice.setText(goodsBean.getPrice());
                    // The quantity falls back to "0" through formatString when the bean has none.
                    goodsSkuNum.setText(StringUtils.formatString(goodsBean.getTotalQuantity(), "0"));

                    String itemDistributionTag = goodsBean.getDistributionTag();
                    // Distribution tag "1" hides the refund button in every mode and skips the
                    // status logic below.
                    if (!TextUtils.isEmpty(itemDistributionTag) && "1".equals(itemDistributionTag)) {
                        applyMoneyBt.setVisibility(View.GONE);
                    } else {
                        // The refund-button switch runs only in mode 2, so other modes don't
                        // change this button here.
                        if (mActivityItemType == 2) {
                            // The order status must not be null, because a switch on a null String
                            // throws NullPointerException. Statuses not listed here hide the
                            // refund button.
                            switch (goodsBean.getOrderStatus()) {
                                // Waiting-payment, waiting-shipment, done and closed statuses
                                // never show a per-line refund button.
                                case "1001":
                                case "2001":
                                case "8001":
                                case "9001":
                                    applyMoneyBt.setVisibility(View.GONE);
                                    break;
                                // Only status "3001" can show the button, and then only when
                                // reverseSwitch is true.
                                case "3001":
                                    //待收货 判断是否可以逆向
                                    boolean reverseSwitch = goodsBean.isReverseSwitch();
                                    // With reverseSwitch false the button is hidden whatever the
                                    // line's refund status.
                                    if (reverseSwitch) {
                                        //可以逆向
                                        String orderLineRefundStatus = goodsBean.getOrderLineRefundStatus();
                                        //判断是否有售后订单子项状态
                                        if (!StringUtils.isEmpty(orderLineRefundStatus)) {
                                            // Set before the branches below, so each refund status
                                            // shows the button and the branches only choose its
                                            // text and tag.
                                            applyMoneyBt.setVisibility(View.VISIBLE);
                                            //售后订单子项状态   5000:已退款   6000:已驳回
                                            if ("5000".equals(orderLineRefundStatus)) {
                                                //canReverseType为1时可再次申请
                                                if (goodsBean.canReverseType == 1) {
                                                    // canReverseType is read as a field. Value 1 means
                                                    // the line may be applied for again, so the apply
                                                    // text and tag replace the refunded state.
                                                    applyMoneyBt.setText(getContext().getResources().getString(R.string.apply_return_money_title));
                                                    applyMoneyBt.setTag("order_button_status_apply_return_money");
                                                } else {
                                                    // Example: status "3001", reverseSwitch true, refund
                                                    // status "5000" and canReverseType 0 give the fixed
                                                    // text "退款成功" with the look tag.
                                                    applyMoneyBt.setText("退款成功");
                                                    applyMoneyBt.setTag("order_button_status_look_return_money");
                                                }
                                            } else if ("6000".equals(orderLineRefundStatus)) {
                                                //canReverseType为1时可再次申请
                                                if (goodsBean.canReverseType == 1) {
                                                    // A rejected line ("6000") with canReverseType 1
                                                    // also offers a new application. Otherwise it falls
                                                    // to the look-after-sale text.
                                                    applyMoneyBt.setText(getContext().getResources().getString(R.string.apply_return_money_title));
                                                    applyMoneyBt.setTag("order_button_status_apply_return_money");
                                                } else {
                                                    applyMoneyBt.setText(getContext().getResources().getString(R.string.order_status_type_look_after_sale_order));
                                                    applyMoneyBt.setTag("order_button_status_look_return_money");
                                                }
                                            } else {
                                                // Any other non-empty refund status shows the
                                                // look-after-sale text and tag.
                                                applyMoneyBt.setText(getContext().getResources().getString(R.string.order_status_type_look_after_sale_order));
                                                applyMoneyBt.setTag("order_button_status_look_return_money");
                                            }
                                        } else {
                                            // No refund status on the line yet, so the button
                                            // offers a first application.
                                            applyMoneyBt.setVisibility(View.VISIBLE);
                                            applyMoneyBt.setText(getContext().getResources().getString(R.string.apply_return_money_title));
                                            applyMoneyBt.setTag("order_button_status_apply_return_money");
                                        }
                                    } else {
                                        //不可逆向
                                        applyMoneyBt.setVisibility(View.GONE);
                                    }
                                    break;
                                // Unlisted statuses hide the button.
                                default:
                                    applyMoneyBt.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }
                }
                break;

            // A remark row shows only the buyer remark.
            case ITEM_TYPE_REMARK_ITEM:
                TextView goodsRemark = helper.getView(R.id.goods_remark);
                if (multiItemEntity instanceof OrderDetailsRemarkBean) {
                    OrderDetailsRemarkBean orderDetailsRemarkBean = (OrderDetailsRemarkBean) multiItemEntity;
                    // A missing remark falls back to "" through formatString.
                    goodsRemark.setText(StringUtils.formatString(orderDetailsRemarkBean.getBuyerRemark(), ""));
                }
                break;


            // The bottom row holds the goods summary, total, receiver line, freight text and up to
            // three action buttons, whose visibility depends on mode and status.
            case ITEM_TYPE_BOTTOM_ITEM:
                TextView goodsDec = helper.getView(R.id.goods_dec);
                TextView goodsConsignee = helper.getView(R.id.tv_phone);
                TextView goodsTotalPrice = helper.getView(R.id.goods_total_price);
                TextView tvSymbol = helper.getView(R.id.tv_symbol);
                // The price symbol and total get the red colour on each bind, whatever the status.
                tvSymbol.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                goodsTotalPrice.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                LinearLayout linearLayout = helper.getView(R.id.ll_bottom);
                TextView bottomStatus_01 = helper.getView(R.id.bottom_status_01);
                TextView bottomStatus_02 = helper.getView(R.id.bottom_status_02);
                TextView bottomStatus_03 = helper.getView(R.id.bottom_status_03);
                TextView tvIncludeTheFreight = helper.getView(R.id.tv_fee_text);


                // The bar is filled only for a bottom bean. The colours above are applied either
                // way.
                if (multiItemEntity instanceof CommonOrderItemBottomBean) {
                    CommonOrderItemBottomBean commonOrderItemBottomBean = (CommonOrderItemBottomBean) multiItemEntity;

                    goodsDec.setText(commonOrderItemBottomBean.getGoodsDesc());
                    //商品总金额
                    if (!StringUtils.isEmpty(commonOrderItemBottomBean.getTotalAmount())) {
                        // An empty total is not written, so the view keeps its current text.
                        goodsTotalPrice.setText(commonOrderItemBottomBean.getTotalAmount());
                    }
                    // Builds "name: " followed by the mobile number passed through
                    // StringUtils.getAsteriskPhone. A null name appears as the text "null".
                    goodsConsignee.setText(commonOrderItemBottomBean.getReceiverName() + ": " + StringUtils.getAsteriskPhone(commonOrderItemBottomBean.getReceiverMobile()));
                    //处理“含运费”的隐藏，订单入口为601 不显示
                    String bizScene = commonOrderItemBottomBean.getBizScene();
                    // bizScene "601" hides the freight text. Every other scene shows it.
                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                        tvIncludeTheFreight.setVisibility(View.GONE);
                    } else {
                        //其他的入口显示含运费
                        tvIncludeTheFreight.setText("含运费¥" + commonOrderItemBottomBean.getPostFee());
                        // Example: a post fee of "5.00" shows "含运费¥5.00". The text is set before
                        // the view is made visible.
                        tvIncludeTheFreight.setVisibility(View.VISIBLE);
                    }
                    // Mode 3 skips all status logic. It shows the bar with the third button alone,
                    // labelled by chat_send_order and tagged "order_button_send".
                    if (mActivityItemType == 3) {
                        linearLayout.setVisibility(View.VISIBLE);
                        bottomStatus_03.setVisibility(View.VISIBLE);
                        bottomStatus_01.setVisibility(View.GONE);
                        bottomStatus_02.setVisibility(View.GONE);
                        bottomStatus_03.setText(getContext().getResources().getString(R.string.chat_send_order));
                        bottomStatus_03.setTag("order_button_send");
                    } else {
                        // Read once here and checked by most status cases, where "1" removes
                        // actions.
                        String distributionTag = commonOrderItemBottomBean.getDistributionTag();
                        // The order status must not be null here either, because a switch on a
                        // null String throws. Statuses not listed hide the bottom bar.
                        switch (commonOrderItemBottomBean.getOrderStatus()) {
                            // Waiting-confirmation orders hide the whole bar, whatever the
                            // distribution tag.
                            case "1002":
                                //待确认：隐藏bottom布局
                                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                    linearLayout.setVisibility(View.GONE);
                                } else {
                                    linearLayout.setVisibility(View.GONE);
                                }
                                break;
                            // Waiting payment: distribution tag "1" hides the bar. Otherwise the
                            // bar shows a pay button and, outside "601", a close button.
                            case "1001":
                                //待付款
                                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                    linearLayout.setVisibility(View.GONE);
                                } else {
                                    Boolean notSupportBuyerPay = commonOrderItemBottomBean.getNotSupportBuyerPay();
                                    // A null notSupportBuyerPay counts as false, so the pay button
                                    // shows. Only an explicit true hides it, and its text and tag
                                    // are still set below.
                                    if (notSupportBuyerPay == null || !notSupportBuyerPay) {
                                        bottomStatus_03.setVisibility(View.VISIBLE);
                                    } else {
                                        bottomStatus_03.setVisibility(View.GONE);
                                    }
                                    // The first button is unused for this status and is hidden so
                                    // a reused row doesn't show a stale action.
                                    linearLayout.setVisibility(View.VISIBLE);
                                    bottomStatus_01.setVisibility(View.GONE);
                                    //订单入口为601 隐藏关闭订单按钮
                                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                        // Under bizScene "601" the close-order button is hidden.
                                        bottomStatus_02.setVisibility(View.GONE);
                                    } else {
                                        bottomStatus_02.setVisibility(View.VISIBLE);
                                        bottomStatus_02.setText(getContext().getResources().getString(R.string.order_btn_status_type_close));
                                        bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                        bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                        bottomStatus_02.setTag("order_button_status_close_order");
                                    }

                                    // The third button becomes the blue-outlined pay action tagged
                                    // "order_button_status_to_pay".
                                    bottomStatus_03.setText(getContext().getResources().getString(R.string.order_btn_status_type_waiting_pay));
                                    bottomStatus_03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                    bottomStatus_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                    bottomStatus_03.setTag("order_button_status_to_pay");
                                }

                                break;
                            // Waiting shipment: distribution tag "1" or bizScene "601" hides the
                            // bar. Otherwise the buttons depend on reverseSwitch and the refund
                            // status.
                            case "2001":
                                //待发货
                                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                    linearLayout.setVisibility(View.GONE);
                                } else {
                                    // Shown first, then hidden again by the "601" check, so the
                                    // later assignment decides the result.
                                    linearLayout.setVisibility(View.VISIBLE);
                                    //订单入口为601 直接隐藏bottom布局
                                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                        linearLayout.setVisibility(View.GONE);
                                    } else {
                                        // Only orders with reverseSwitch true can get a refund
                                        // button here. False hides all three buttons but leaves
                                        // the bar visible.
                                        if (commonOrderItemBottomBean.isReverseSwitch()){
                                            //可逆向
                                            if (!"1".equals(commonOrderItemBottomBean.getRefundStatus())){
                                                //只显示申请退款按钮
                                                bottomStatus_01.setVisibility(View.GONE);
                                                // Any refund status other than "1", null included,
                                                // shows only the third button as the apply-refund
                                                // action.
                                                bottomStatus_02.setVisibility(View.GONE);
                                                bottomStatus_03.setVisibility(View.VISIBLE);

                                                bottomStatus_03.setText(getContext().getResources().getString(R.string.order_btn_status_type_apply_return_money));
                                                bottomStatus_03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                                bottomStatus_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));

                                                // The tag marks the third button as the apply-refund
                                                // action for this status.
                                                bottomStatus_03.setTag("order_button_status_apply_return_money");
                                            }else {
                                                //退款状态为1：隐藏全部按钮
                                                bottomStatus_01.setVisibility(View.GONE);
                                                // Refund status "1" hides all three buttons, and the
                                                // bar stays visible with no actions.
                                                bottomStatus_02.setVisibility(View.GONE);
                                                bottomStatus_03.setVisibility(View.GONE);

                                                bottomStatus_01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                                bottomStatus_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                                bottomStatus_01.setTag("order_button_status_look_return_money");
                                            }
                                        }else {
                                            // reverseSwitch false hides every button.
                                            bottomStatus_01.setVisibility(View.GONE);
                                            bottomStatus_02.setVisibility(View.GONE);
                                            bottomStatus_03.setVisibility(View.GONE);
                                        }

                                    }
                                }

                                break;
                            // Waiting receipt: the bar is always shown, and "601" orders get only
                            // a buy-again button.
                            case "3001":
                                //待收货
                                linearLayout.setVisibility(View.VISIBLE);
                                // For "601" the first button becomes the buy-again action through
                                // bugAgain.
                                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                    //订单入口为601 显示再次购买
                                    bottomStatus_01.setVisibility(View.VISIBLE);
                                    bottomStatus_02.setVisibility(View.GONE);
                                    bottomStatus_03.setVisibility(View.GONE);
                                    bugAgain(bottomStatus_01);
                                    // Returns from convert. Nothing runs after the outer switch
                                    // for this row, so it ends the bind just as a break would.
                                    return;
                                }
                                // With reverseSwitch true the refund status only decides between
                                // two layouts, and this block ends with a return.
                                if (commonOrderItemBottomBean.isReverseSwitch()){
                                    //状态为null
                                    if (commonOrderItemBottomBean.getRefundStatus()==null){
                                        //是否部分待发货
                                        if ("2003".equals(commonOrderItemBottomBean.getFulfillmentStatus())){
                                            //部分待发货：只显示查看物流按钮
                                            bottomStatus_01.setVisibility(View.GONE);
                                            // Fulfilment "2003" with no refund status shows just
                                            // the logistics button and hides confirm-receipt.
                                            bottomStatus_02.setVisibility(View.VISIBLE);
                                            bottomStatus_03.setVisibility(View.GONE);
                                            bottomStatus_02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                            bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                            bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                            bottomStatus_02.setTag("order_button_status_look_logistic");
                                        }else {
                                            //其他情况：显示查看物流、确认收货按钮
                                            bottomStatus_01.setVisibility(View.GONE);
                                            bottomStatus_02.setVisibility(View.VISIBLE);
                                            // Distribution tag "1" hides only the confirm-receipt
                                            // button here, while the bar and the logistics button
                                            // stay.
                                            if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                                bottomStatus_03.setVisibility(View.GONE);
                                            } else {
                                                bottomStatus_03.setVisibility(View.VISIBLE);
                                                bottomStatus_03.setText(getContext().getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                                                bottomStatus_03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                                bottomStatus_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                                bottomStatus_03.setTag("order_button_status_confirm_order");
                                            }

                                            bottomStatus_02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                            bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                            bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                            bottomStatus_02.setTag("order_button_status_look_logistic");
                                        }
                                    }else {
                                        //有退款状态：显示查看物流、确认收货按钮
                                        bottomStatus_01.setVisibility(View.GONE);
                                        // A non-null refund status gives the same logistics and
                                        // confirm buttons as the fulfilment check above, without
                                        // checking "2003".
                                        bottomStatus_02.setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                            bottomStatus_03.setVisibility(View.GONE);
                                        } else {
                                            bottomStatus_03.setVisibility(View.VISIBLE);
                                            bottomStatus_03.setText(getContext().getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                                            bottomStatus_03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                            bottomStatus_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                            bottomStatus_03.setTag("order_button_status_confirm_order");
                                        }
                                        bottomStatus_02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                        bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                        bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                        bottomStatus_02.setTag("order_button_status_look_logistic");
                                    }
                                    // Skips the non-reverse handling below, which would otherwise
                                    // overwrite these buttons.
                                    return;
                                }
                                //是否部分待发货
                                if ("2003".equals(commonOrderItemBottomBean.getFulfillmentStatus())) {
                                    //部分待发货：只显示查看物流按钮
                                    bottomStatus_01.setVisibility(View.GONE);
                                    // Without reverseSwitch, fulfilment "2003" still limits the
                                    // bar to the logistics button.
                                    bottomStatus_02.setVisibility(View.VISIBLE);
                                    bottomStatus_03.setVisibility(View.GONE);
                                    bottomStatus_02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                    bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                    bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                    bottomStatus_02.setTag("order_button_status_look_logistic");

                                    // Returns so the confirm-receipt step below doesn't show the
                                    // third button again.
                                    return;
                                }

                                // Default receipt layout: logistics on the second button, with the
                                // first hidden.
                                bottomStatus_01.setVisibility(View.GONE);
                                bottomStatus_02.setVisibility(View.VISIBLE);
                                //其他情况
                                bottomStatus_02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                bottomStatus_02.setTag("order_button_status_look_logistic");

                                //distributionTag为1时隐藏确认收货按钮
                                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                    // Distribution tag "1" hides confirm-receipt. Any other value,
                                    // null included, shows it.
                                    bottomStatus_03.setVisibility(View.GONE);
                                } else {
                                    bottomStatus_03.setVisibility(View.VISIBLE);
                                    bottomStatus_03.setText(getContext().getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                                    bottomStatus_03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                    bottomStatus_03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                    bottomStatus_03.setTag("order_button_status_confirm_order");
                                }
                                break;
                            // Trade done: the bar is shown with buy-again for "601" and logistics
                            // only otherwise.
                            case "8001":
                                //交易成功
                                linearLayout.setVisibility(View.VISIBLE);
                                // The "601" branch reuses bugAgain on the first button and hides
                                // the other two.
                                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                    //订单入口为601 直接显示再次购买
                                    bottomStatus_01.setVisibility(View.VISIBLE);
                                    bottomStatus_02.setVisibility(View.GONE);
                                    bottomStatus_03.setVisibility(View.GONE);
                                    bugAgain(bottomStatus_01);
                                } else {
                                    //只显示查看物流按钮
                                    bottomStatus_02.setVisibility(View.VISIBLE);
                                    // Only logistics remains, so the other two buttons are hidden
                                    // explicitly for reused rows.
                                    bottomStatus_03.setVisibility(View.GONE);
                                    bottomStatus_01.setVisibility(View.GONE);
                                    bottomStatus_02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                    bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                    bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                    bottomStatus_02.setTag("order_button_status_look_logistic");
                                }
                                break;
                            // Closed orders show the bar only for "601", with buy-again. Other
                            // scenes hide the whole bar.
                            case "9001":
                                //已关闭
                                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                    //订单入口为601 显示再次购买
                                    linearLayout.setVisibility(View.VISIBLE);
                                    // The bar is made visible here, because the closed status has
                                    // no earlier step that shows it.
                                    bottomStatus_01.setVisibility(View.VISIBLE);
                                    bottomStatus_02.setVisibility(View.GONE);
                                    bottomStatus_03.setVisibility(View.GONE);
                                    bugAgain(bottomStatus_01);
                                } else {
                                    // Outside "601" a closed order has no bottom actions.
                                    linearLayout.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                // Any status not listed, such as "3002", hides the bar.
                                linearLayout.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
                break;

            // The row's tap is reported through the tv_reverse_question child-click id registered
            // in the constructor. Nothing from the entity is bound here.
            case ITEM_TYPE_BOTTOM_ITEM_REVERSE_QUESTION:
                //逆向入口
                TextView reverseQuestion = helper.getView(R.id.tv_reverse_question);
                break;


        }

    }

    /**
     * Maps the title bean's order status to the status text and colour shown in the title row.
     */
    private void setOrderStatus(CommonOrderItemTitleBean commonOrderItemTitleBean, TextView tvOrderStatus) {
        // A null bean leaves the status view untouched.
        if (commonOrderItemTitleBean == null) {
            return;
        }
        // Each listed status sets both text and colour. Red marks statuses that still wait on a
        // step, and grey marks closed or done.
        switch (commonOrderItemTitleBean.getOrderStatus()) {
            case "9001":
                tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_close_tips));
                tvOrderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                break;
            case "1001":
                tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_pay));
                tvOrderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            case "2001":
                tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_send_goods));
                tvOrderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            case "1002":
                tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_confirm));
                tvOrderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            case "3001":
                // Fulfilment "2003" picks the half-shipped text. "2004", any other value or null
                // shows the waiting-receipt text, and the colour is red in every case.
                if (commonOrderItemTitleBean.getFulfillmentStatus() != null && commonOrderItemTitleBean.getFulfillmentStatus().equals("2003")) {
                    tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_send_goods_half));
                } else if (commonOrderItemTitleBean.getFulfillmentStatus() != null && commonOrderItemTitleBean.getFulfillmentStatus().equals("2004")) {
                    tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_receiver));
                } else {
                    tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_receiver));
                }

                tvOrderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            // "3002" and "8001" share the done text and grey colour.
            case "3002":
            case "8001":
                tvOrderStatus.setText(getContext().getResources().getString(R.string.order_status_type_done));
                tvOrderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                break;
            // Unlisted statuses leave the text and colour from the view's previous binding.
            default:
                break;
        }
    }

    /**
     * Turns the given button into the buy-again action: text, blue 6-radius outline, blue text and
     * the "order_button_status_buy_again" tag. Every caller passes bottomStatus_01 despite the
     * parameter name.
     */
    private void bugAgain(TextView bottomStatus_02) {
        bottomStatus_02.setText(getContext().getResources().getString(R.string.order_status_type_buy_again));
        bottomStatus_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_6_stroke_blue_1);
        bottomStatus_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
        bottomStatus_02.setTag("order_button_status_buy_again");
    }

}
