/*
 * Binds the order-confirmation list, where one flat data list mixes address, seller title, goods,
 * divider-line, per-seller totals, tax-or-shipping, statistics and split-tip rows, each registered
 * with its own layout. convert picks the branch by view type, casts the item only after an
 * instanceof check (the line row is the exception), and fills the views. Page behaviour comes from
 * two places: the constructor flag turns on neighbour-aware card corners, and mActivityType and
 * fromSource, set through the setters before binding, choose which price fields appear. On goods
 * rows with an editable customer price, the entered value is checked once the soft keyboard
 * closes, and any change is posted as an EventBusUtils event rather than written to the data. Taps
 * on the registered child views go to the host's child-click listener.
 */
package com.library.ui.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.utils.TextWatcherListener;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.confirmorder.OrderConfirmSkuListBean;
import com.library.ui.bean.confirmorder.OrderConfirmStatisticsBean;
import com.library.ui.bean.confirmorder.SellerCouponApply;
import com.library.ui.bean.goodslist.SingleSkuBean;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.util.KeyboardUtils;
import com.sobot.chat.utils.ScreenUtils;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;

/**
 * 订单确认页面数据类型adapter
 */

public class OrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    //商家名称
    public static final int ITEM_TYPE_SHOP_NAME = 1;
    //商品
    public static final int ITEM_TYPE_GOODS_ITEM = 2;
    //线
    public static final int ITEM_TYPE_LINE_ITEM = 3;
    //商品信息
    public static final int ITEM_TYPE_GOODS_INFO_ITEM = 5;
    //税费或运费
    public static final int ITEM_TYPE_GOODS_TAX_ITEM = 6;
    //地址
    public static final int ITEM_TYPE_ADDRESS = 7;
    //订单统计下单
    public static final int ITEM_TYPE_CENSUS = 8;
    //分隔线
    public static final int ITEM_TYPE_SPLIT_TIP = 9;
    //订单确认页判断标记
    public static final int FLAG_ORDER_CONFIRM = 1;
    /**
     * Page mode string read by the seller-title and goods branches; only
     * "ADDRESS_TYPE_CONFIRM_ORDER" and "ACTIVITY_TYPE_TAX_AND_DELIVERY" change anything, and null
     * or empty skips both switches.
     */
    private String mActivityType;
    private TextWatcherListener mDgTextWatchListener;
    /**
     * Only the goods branch under "ACTIVITY_TYPE_TAX_AND_DELIVERY" reads it: "1" shows the tax fee
     * and "2" the shipping fee; the tax row type reads its own value from the model instead.
     */
    private String fromSource = "";//用来区分从哪个页面跳转过来的
    /**
     * Shared by every goods row, not kept per row: the layout listener sets it to 1 when the
     * keyboard is seen open, and each exit path of the close handling sets it back to 0 so one
     * close is handled once.
     */
    int keyBoardFlag = 0;//是否打开软键盘标记  0-没有打开
    /**
     * Stays 0 unless the two-argument constructor passes a flag; only FLAG_ORDER_CONFIRM turns on
     * the corner and height logic that joins consecutive rows of the same seller into one card.
     */
    private int FLAG_FROM = 0;

    /**
     * Registers all eight row types and the child-click ids, so this constructor is needed for
     * lists that hold address or statistics rows.
     */
    public OrderAdapter(ArrayList<MultiItemEntity> data, int flag) {
        super(data);
        addItemType(ITEM_TYPE_ADDRESS, R.layout.layout_confirm_order_address);
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_order_item_title);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_order_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_order_item_line);
        addItemType(ITEM_TYPE_GOODS_INFO_ITEM, R.layout.activity_order_confirm_goods_info);
        addItemType(ITEM_TYPE_GOODS_TAX_ITEM, R.layout.activity_order_tax_and_delivery_info);
        addItemType(ITEM_TYPE_CENSUS, R.layout.layout_confirm_order_census);
        addItemType(ITEM_TYPE_SPLIT_TIP, R.layout.fragment_order_item_split_tip);
        // addChildClickViewIds makes taps on these ids reach the adapter's item-child-click
        // listener, so the host tells them apart by view id.
        addChildClickViewIds(R.id.tv_tax_tip);//点击订单信息中实付金额下面的tip弹框
        addChildClickViewIds(R.id.rl_tax_item);//不同发货物流展示提示框页面
        addChildClickViewIds(R.id.rl_delivery_layout);//点击配送运输信息
        addChildClickViewIds(R.id.ll_coupon_layout);
        addChildClickViewIds(R.id.rl_address_layout);//点击编辑地址信息
        addChildClickViewIds(R.id.iv_licence);//商家证照图标
        addChildClickViewIds(R.id.tv_gift_enable);//赠送标签
        // Saved last; convert reads it on every bind, so the value holds for the adapter's whole
        // life.
        this.FLAG_FROM = flag;

    }

    /**
     * Set this before the list binds; rows that are already bound keep the old styling until they
     * are bound again.
     */
    public void setActivityType(String activityType) {
        this.mActivityType = activityType;
    }


    /**
     * Like the activity type, it only affects goods rows bound after the call.
     */
    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    /**
     * Registers six row types, with no address or statistics layouts and fewer click ids, and
     * leaves FLAG_FROM at 0, so no rounded-corner grouping is applied.
     */
    public OrderAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_order_item_title);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_order_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_order_item_line);
        addItemType(ITEM_TYPE_GOODS_INFO_ITEM, R.layout.activity_order_confirm_goods_info);
        addItemType(ITEM_TYPE_GOODS_TAX_ITEM, R.layout.activity_order_tax_and_delivery_info);
        addItemType(ITEM_TYPE_SPLIT_TIP, R.layout.fragment_order_item_split_tip);
        addChildClickViewIds(R.id.tv_tax_tip);//点击订单信息中实付金额下面的tip弹框
        addChildClickViewIds(R.id.rl_tax_item);//不同发货物流展示提示框页面
        addChildClickViewIds(R.id.rl_delivery_layout);//点击配送运输信息
        addChildClickViewIds(R.id.ll_coupon_layout);
        this.mDgTextWatchListener = null;
    }

    /**
     * Called for each row shown; every branch takes its views from the holder and then fills them
     * from the item only when the item has the expected bean type, so a mismatched item leaves the
     * recycled views as they were.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Linear search through the data, by equals; the grouping logic uses this index to inspect
        // neighbours, so if two items are equal both get the first one's position.
        int posotion = getData().indexOf(item);
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_SHOP_NAME:
                {
                    TextView shopNameTv = helper.getView(R.id.shop_name);
                    TextView orderStatus = helper.getView(R.id.order_status);
                    RelativeLayout cl = helper.getView(R.id.constraint_layout);
                    ImageView shopLogoImg = helper.getView(R.id.iv_licence);
                    // Title rows not backed by CommonOrderItemTitleBean keep whatever text and
                    // background the recycled view last had.
                    if (item instanceof CommonOrderItemTitleBean) {
                        CommonOrderItemTitleBean orderItemTitleBean = (CommonOrderItemTitleBean) item;
                        shopNameTv.setText(orderItemTitleBean.getShopName());
                        //展示证照样式
                        String sellerType = orderItemTitleBean.getSellerType();
                        // The licence icon is hidden only when the seller type is "1" or "2"; any
                        // other value, null included, shows it.
                        shopLogoImg.setVisibility("1".equals(sellerType) || "2".equals(sellerType) ? View.GONE : View.VISIBLE);
                        //判断是否当前页面仅有一种商家，没有是展示上白下圆，仅有一种展示四角圆
                        if (FLAG_FROM == FLAG_ORDER_CONFIRM) {//订单确认页标记
                            // The first row of the list always starts a card, so it gets the
                            // top-rounded background.
                            if (posotion == 0) {//第一条展示上方圆角
                                cl.setBackground(getContext().getDrawable(R.drawable.order_item_corners_top_left_right_bg));
                            } else {//上一条是同一商家的线时展示白底，否则展示上方圆角
                                MultiItemEntity multiItemEntity = getData().get(posotion - 1);
                                // Seller ids are compared as concatenated strings, so two null ids
                                // both become "null" and count as the same seller; a matching line
                                // row just before means this title continues that seller's card,
                                // so it takes a plain white background.
                                if (posotion != 0 && multiItemEntity.getItemType() == ITEM_TYPE_LINE_ITEM && multiItemEntity instanceof BaseLineBean && (orderItemTitleBean.sellerId + "").equals(((BaseLineBean) multiItemEntity).sellerId + "")) {
                                    cl.setBackgroundColor(ContextCompat.getColor(cl.getContext(), R.color.white));
                                } else {
                                    cl.setBackground(getContext().getDrawable(R.drawable.order_item_corners_top_left_right_bg));
                                }
                            }
                        }
                        //区分当前页面设置信息
                        if (!StringUtils.isEmpty(mActivityType)) {
                            // Cases other than the two listed leave the status view untouched.
                            switch (mActivityType) {
                                case "ADDRESS_TYPE_CONFIRM_ORDER"://设置订单状态
                                    orderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                    orderStatus.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                                    orderStatus.setText(orderItemTitleBean.getOrderStatus());
                                    break;
                                // Only hides the status view and never shows it again, so a
                                // recycled holder keeps GONE until another path sets it visible.
                                case "ACTIVITY_TYPE_TAX_AND_DELIVERY"://设置订单状态隐藏
                                    orderStatus.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }
                    break;
                }
            // Fills one goods line and, on the confirm page for order types "1" and "2", the
            // editable customer price block whose validation runs when the keyboard closes.
            case ITEM_TYPE_GOODS_ITEM://item中配送+实付金额和运费  区分了订单确认页面和裸价新页面
            {
                ImageView goodsImg = helper.getView(R.id.goods_logo);
                TextView goodsName = helper.getView(R.id.goods_name);
                TextView stanardName = helper.getView(R.id.goods_attr);
                TextView priceTv = helper.getView(R.id.goods_total_price);
                TextView tvSymbol = helper.getView(R.id.tv_symbol);//实付金额符号
                // The symbol and price colours are reset on each bind so a recycled view never
                // keeps a colour from another row type.
                tvSymbol.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                priceTv.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                TextView countTv = helper.getView(R.id.goods_sku_num);
                TextView tvNumSymbol = helper.getView(R.id.tv_num_symbol);//数量符号
                TextView tvGoodsTaxTitle = helper.getView(R.id.goods_tax_title);//#含税金额
                MoneyTextView tvGoodsTaxPrice = helper.getView(R.id.tv_goods_tax_price);
                ConstraintLayout clDGLayout = helper.getView(R.id.dg_cl);
                EditText etDGEditText = helper.getView(R.id.dg_con_et);
                LinearLayout llEdit = helper.getView(R.id.ll_edit);
                LinearLayout llenableEdit = helper.getView(R.id.ll_enable_edit);
                TextView tvDGJRQ = helper.getView(R.id.tv_dgj);
                TextView dgincomett = helper.getView(R.id.dg_income_tv);
                TextView tvCombination = helper.getView(R.id.tv_combination);//组合产品
                TextView tvGiftEnable = helper.getView(R.id.tv_gift_enable);//赠送标签
                if (item instanceof OrderConfirmSkuListBean) {
                    OrderConfirmSkuListBean orderConfirmSkuListBean = (OrderConfirmSkuListBean) item;
                    String url = StringUtils.formatString(orderConfirmSkuListBean.getImageUrl(), "");
                    ImageUtil.loadImg(getContext(), url, goodsImg);
                    goodsName.setText(StringUtils.formatString(orderConfirmSkuListBean.getProductName(), ""));
                    countTv.setText(StringUtils.formatString(orderConfirmSkuListBean.getQuantity(), ""));
                    //设置赠送标签（平台商品）
                    String sellerType = orderConfirmSkuListBean.getSellerType();
                    String specialKing = UserInfoUtils.getSpecialKing();
                    // The gift label shows only when the seller type is not "1" and the stored
                    // special-king value equals "prize"; both conditions must hold.
                    tvGiftEnable.setVisibility(!TextUtils.equals("1",sellerType) && TextUtils.equals("prize",specialKing) ? View.VISIBLE: View.GONE);
                    //设置组合标签
                    boolean isCombinationOpt = orderConfirmSkuListBean.getCombinationSkuOrder() != null && orderConfirmSkuListBean.getCombinationSkuOrder();
                    tvCombination.setVisibility(isCombinationOpt ? View.VISIBLE : View.GONE);
                    // Set again on every bind so a recycled holder's listener captures the bean of
                    // the row it now shows.
                    tvCombination.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SingleSkuBean  combinationSkuBean = orderConfirmSkuListBean.getCombinationSku();
                            // With no combination SKU the popup body is empty; otherwise the SKU
                            // title and id are joined with no separator.
                            String content = combinationSkuBean == null? "": combinationSkuBean.getSkuTitle() + combinationSkuBean.getSkuId();
                            // Casts the adapter context to Activity, so the adapter must be
                            // created with an Activity context for this popup to open.
                            BusinessUtils.baseSingleConfirmPopupView((Activity) getContext(),getContext().getResources().getString(R.string.text_combination_products),content,getContext().getResources().getString(R.string.text_know));
                        }
                    });
                    String standardValues = orderConfirmSkuListBean.getSaleProperty();
                    stanardName.setText(StringUtils.formatString(standardValues, ""));
                    if (!StringUtils.isEmpty(mActivityType)) {
                        switch (mActivityType) {
                            case "ADDRESS_TYPE_CONFIRM_ORDER"://区分设置实付金额价格，不同type设置不同的价格展示
                                tvGoodsTaxTitle.setVisibility(View.GONE);
                                countTv.setVisibility(View.VISIBLE);
                                tvNumSymbol.setVisibility(View.VISIBLE);
                                priceTv.setText(orderConfirmSkuListBean.getPrice());
                                String orderType = orderConfirmSkuListBean.getOrderType();//订单类型
                                // Only order types "2" and "1" show the tax price and customer
                                // price block; every other type hides the block.
                                if ("2".equals(orderType) || "1".equals(orderType)) {
                                    // taxFee must be numeric text here; this branch has no try, so
                                    // a bad value throws out of convert.
                                    tvGoodsTaxPrice.setAmount(Float.parseFloat(orderConfirmSkuListBean.getTaxFee()));
                                    clDGLayout.setVisibility(View.VISIBLE);
                                    // When distribution is not supported, the field is disabled
                                    // and the read-only layout is shown in place of the edit
                                    // layout.
                                    boolean flag = orderConfirmSkuListBean.getSupportSkuDistribute();
                                    etDGEditText.setEnabled(flag);
                                    llEdit.setVisibility(flag ? View.VISIBLE : View.GONE);
                                    llenableEdit.setVisibility(flag ? View.GONE : View.VISIBLE);
                                    String cusRaiseAmount = orderConfirmSkuListBean.getCusRaisePayAmount();
                                    etDGEditText.setText(cusRaiseAmount);
                                    // Puts the cursor after the current amount; this needs
                                    // cusRaisePayAmount to be non-null.
                                    etDGEditText.setSelection(cusRaiseAmount.length());
                                    tvDGJRQ.setText(cusRaiseAmount);
                                    // Income line built with formatPrice from the bean's own
                                    // incomeAmount.
                                    String ic = "收益小计 ¥ " + StringUtils.formatPrice(orderConfirmSkuListBean.incomeAmount);
                                    dgincomett.setText(ic);
                                    if (flag) {
                                        // Built anew on every bind and attached only while the
                                        // field has focus, so the keyboard check runs only for the
                                        // field being edited.
                                        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                Rect rect = new Rect();
                                                etDGEditText.getWindowVisibleDisplayFrame(rect);
                                                int screenHeight = etDGEditText.getRootView().getHeight();
                                                // Root view height minus the bottom of the visible
                                                // frame gives the space the keyboard covers; for
                                                // example, root 2000 and bottom 1200 give 800, so
                                                // the keyboard counts as open, while bottom 1950
                                                // gives 50 and counts as closed.
                                                int keyboardHeight = screenHeight - rect.bottom;
                                                // Anything above 200 pixels counts as an open
                                                // keyboard; smaller gaps such as a navigation bar
                                                // fall below the cut.
                                                if (keyboardHeight > 200) {
                                                    //键盘打开
                                                    keyBoardFlag = 1;

                                                } else {
                                                    //键盘关闭
                                                    etDGEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this::onGlobalLayout);
                                                    // With the flag still 0 the keyboard was never seen
                                                    // open, as on the first layout passes after focus,
                                                    // so there is nothing to check yet.
                                                    if (keyBoardFlag == 0)
                                                        return;
                                                    String text = etDGEditText.getText().toString();
                                                    // Empty input and a leading or trailing dot are
                                                    // rejected: "5." and ".5" both show the format
                                                    // toast, leave the text as typed and send no event.
                                                    if (TextUtils.isEmpty(text) || text.startsWith(".") || text.endsWith(".")) {//空，开头结尾小数点
                                                        Toaster.show("请输入正确格式的价格");
                                                        keyBoardFlag = 0;
                                                        return;
                                                    }

                                                    // Cuts the fraction to two digits in the field and
                                                    // toasts, with no event: "12.345" splits into "12"
                                                    // and "345", so the field becomes "12.34".
                                                    if (text.contains(".") && text.split("\\.")[1].length() > 2) {//超出两位小数
                                                        etDGEditText.setText(text.split("\\.")[0] + "." + text.split("\\.")[1].substring(0, 2));
                                                        etDGEditText.setSelection((text.split("\\.")[0] + "." + text.split("\\.")[1].substring(0, 2)).length());
                                                        Toaster.show("请输入正确格式的价格");
                                                        keyBoardFlag = 0;
                                                        return;
                                                    }
                                                    try {
                                                        float edtPrice = Float.parseFloat(text);
                                                        // Parsed inside the try, so a non-numeric goods
                                                        // amount or input lands in the catch, which only
                                                        // clears the flag.
                                                        float goodAmount = Float.parseFloat(orderConfirmSkuListBean.getGoodsAmount());
                                                        // The customer price may not be below the goods
                                                        // amount: with a goods amount of 100 and input 99.5,
                                                        // the field goes back to the formatted stored raise
                                                        // amount, the income line is refreshed and the
                                                        // minimum is toasted.
                                                        if (edtPrice < goodAmount) {
                                                            String s = "客户支付价应大于等于" + StringUtils.formatPrice("" + goodAmount) + "元";
                                                            String ic1 = "收益小计 ¥" + StringUtils.formatPrice(orderConfirmSkuListBean.incomeAmount);
                                                            dgincomett.setText(ic1);
                                                            etDGEditText.setText(StringUtils.formatPrice(orderConfirmSkuListBean.getCusRaisePayAmount()));
                                                            etDGEditText.setSelection(StringUtils.formatPrice(orderConfirmSkuListBean.getCusRaisePayAmount()).length());
                                                            Toaster.show(s);
                                                            keyBoardFlag = 0;
                                                            return;
                                                        }

                                                        // Upper bound: a value above 5000 is also reset to
                                                        // the stored amount and toasted; exactly 5000
                                                        // passes.
                                                        if (edtPrice > 5000f) {
                                                            String ic1 = "收益小计 ¥" + StringUtils.formatPrice(orderConfirmSkuListBean.incomeAmount);
                                                            dgincomett.setText(ic1);
                                                            etDGEditText.setText(StringUtils.formatPrice(orderConfirmSkuListBean.getCusRaisePayAmount()));
                                                            etDGEditText.setSelection(StringUtils.formatPrice(orderConfirmSkuListBean.getCusRaisePayAmount()).length());
                                                            Toaster.show("客户支付价应低于5000.00元");
                                                            keyBoardFlag = 0;
                                                            return;
                                                        }

                                                        // Compared as strings, not numbers, so "10" against
                                                        // a stored "10.00" still counts as a change and
                                                        // sends the event.
                                                        if (!TextUtils.equals(text, orderConfirmSkuListBean.getCusRaisePayAmount())) {
                                                            BaseEvent baseEvent = new BaseEvent();
                                                            // The event carries this numeric code with a JSON
                                                            // payload of skuId, the raw input text as raise, and
                                                            // the bean's index; the list data itself is not
                                                            // changed here.
                                                            baseEvent.setCode(1118546);
                                                            JsonObject object = new JsonObject();
                                                            long index = orderConfirmSkuListBean.getIndex();
                                                            object.addProperty("skuId", orderConfirmSkuListBean.getSkuId());
                                                            object.addProperty("raise", text);
                                                            object.addProperty("index", index);
                                                            baseEvent.setData(object);
                                                            EventBusUtils.sendEvent(baseEvent);
                                                        }
                                                        keyBoardFlag = 0;//处理之后改为0
                                                        // Dropping focus fires the focus listener below,
                                                        // which removes the layout listener so no more
                                                        // checks run until the field is focused again.
                                                        etDGEditText.clearFocus();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        keyBoardFlag = 0;
                                                    }
                                                }

                                            }
                                        };
                                        // Replaces any focus listener from an earlier bind of this
                                        // holder, so only the current row's layout listener is
                                        // added or removed.
                                        etDGEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View view, boolean b) {
                                                if (b) {
                                                    //获取焦点
                                                    etDGEditText.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                                                } else {
                                                    //失去焦点
                                                    etDGEditText.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                                                }
                                            }
                                        });

                                        // Tapping the edit area opens the soft keyboard on the
                                        // field; that sets focus first, so the layout listener is
                                        // in place when the keyboard appears.
                                        llEdit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                KeyboardUtils.showSoftInput(etDGEditText);
                                            }
                                        });
                                    }
                                } else {
                                    clDGLayout.setVisibility(View.GONE);
                                }
                                break;
                            // Tax and delivery page: the tax title replaces the count and its
                            // symbol, and the price shows one fee picked by fromSource.
                            case "ACTIVITY_TYPE_TAX_AND_DELIVERY":
                                tvGoodsTaxTitle.setVisibility(View.VISIBLE);
                                countTv.setVisibility(View.GONE);
                                tvNumSymbol.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(fromSource)) {//运费或者税费设置
                                    // Values other than "1" and "2" leave the title and price text
                                    // as they were.
                                    switch (fromSource) {
                                        case "1":
                                            tvGoodsTaxTitle.setText("税费");
                                            priceTv.setText(orderConfirmSkuListBean.getTaxFee());
                                            break;
                                        case "2":
                                            tvGoodsTaxTitle.setText("运费");
                                            priceTv.setText(orderConfirmSkuListBean.getShippingFee());
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                }
                break;
            }
            case ITEM_TYPE_LINE_ITEM://线
                // Cast with no type check, so every item with the line view type must be a
                // BaseLineBean.
                BaseLineBean baseLineBean1 = ((BaseLineBean) item);
                View llItemGoods = helper.getView(R.id.ll_item_goods);//线
                if (FLAG_FROM == FLAG_ORDER_CONFIRM) {
                    // The last item has no next neighbour and keeps its full wrap-content height.
                    if (getData().size() - 1 != posotion) {
                        MultiItemEntity multiItemEntity = getData().get(posotion + 1);
                        // A line followed by the same seller's title is shrunk to 1 dp, so the gap
                        // inside one seller's card is only a thin rule; anything else keeps the
                        // full divider.
                        if (multiItemEntity.getItemType() == ITEM_TYPE_SHOP_NAME && multiItemEntity instanceof CommonOrderItemTitleBean && (((CommonOrderItemTitleBean) multiItemEntity).sellerId + "").equals(baseLineBean1.sellerId + "")) {//下一条是同一商家的标题
                            llItemGoods.getLayoutParams().height = ScreenUtils.dip2px(llItemGoods.getContext(), 1.0f);
                        } else {
                            llItemGoods.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    } else {
                        llItemGoods.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
                break;
            // The whole branch runs inside a try, so a bad number from any parseFloat stops
            // filling the rest of this row and is only printed.
            case ITEM_TYPE_GOODS_INFO_ITEM:
                //商品合计信息
                try {
                    RelativeLayout llTaxItem = helper.getView(R.id.rl_tax_item);
                    LinearLayout llItemBotFee = helper.getView(R.id.bot_fee_ll);//金额区域

                    MoneyTextView goodsTaxPriceTv = helper.getView(R.id.goods_tax_price);
                    TextView goodsLogistics = helper.getView(R.id.tv_logistics);
                    MoneyTextView goodsDeliveryTv = helper.getView(R.id.goods_delivery_price);
                    MoneyTextView goodsTotalPriceTv = helper.getView(R.id.goods_order_amount);
                    RelativeLayout cpLayout = helper.getView(R.id.coupon_rl);
                    TextView couponTitle = cpLayout.findViewById(R.id.coupon_name);
                    ConstraintLayout couponTitleIg = cpLayout.findViewById(R.id.coupon_name_item_i);
                    TextView couponAmount = cpLayout.findViewById(R.id.coupon_amount_tv);
                    TextView couponNumber = cpLayout.findViewById(R.id.coupon_count_tv);

                    RelativeLayout llDgIncome = helper.getView(R.id.rl_dg_income);
                    MoneyTextView moneyDgIncome = helper.getView(R.id.tv_dg_income);

                    EditText tvRemarkContent = helper.getView(R.id.edit_remark);
                    tvRemarkContent.setHint("如需开票，请填写开票信息");
                    // Reads what the field holds now, which may be text from a recycled row, and
                    // moves the cursor to its end.
                    String remark = tvRemarkContent.getText().toString();
                    if (!StringUtils.isEmpty(remark)) {//设置光标
                        tvRemarkContent.setSelection(remark.length());
                    }
                    if (item instanceof OrderConfirmListBean) {
                        OrderConfirmListBean orderConfirmListBean = (OrderConfirmListBean) item;
                        String remarkText = orderConfirmListBean.buyerRemark;//用户备注
                        // The field is overwritten only when the model has a remark; an empty
                        // remark leaves the field's current text.
                        if (!TextUtils.isEmpty(remarkText)) {
                            tvRemarkContent.setText(remarkText);
                            tvRemarkContent.setSelection(remarkText.length());//移动光标到文本末尾位置
                        }
                        String orderType = orderConfirmListBean.getOrderType();
                        // For types "1" and "2" the income row shows unless this is a combination
                        // order, and the tax item row is hidden in both branches.
                        if ("2".equals(orderType) || "1".equals(orderType)) {
                            boolean isCombinationOpt = orderConfirmListBean.getCombinationSkuOrder() != null && orderConfirmListBean.getCombinationSkuOrder();
                            llDgIncome.setVisibility(isCombinationOpt ? View.GONE: View.VISIBLE);
                            String ic = "0.00";
                            // Adds each SKU's incomeAmount starting from "0.00"; for example,
                            // incomes "3.20" and "1.05" give a total of 4.25, which is then parsed
                            // to float for display.
                            for (OrderConfirmSkuListBean item1 : orderConfirmListBean.getOrderSkuList()) {
                                ic = CompuUtils.add(item1.incomeAmount, ic).toString();
                            }
                            moneyDgIncome.setAmount(Float.parseFloat(ic));
                            llTaxItem.setVisibility(View.GONE);
                            // taxFee must parse as a number; otherwise the catch skips the
                            // shipping, total, coupon and background steps that follow.
                            goodsTaxPriceTv.setAmount(Float.parseFloat(orderConfirmListBean.getTaxFee()));
                        } else {
                            llDgIncome.setVisibility(View.GONE);
                            llTaxItem.setVisibility(View.GONE);
                        }
                        String logistics = orderConfirmListBean.getLogisticsCompanyName();
                        // An empty logistics name leaves the view's earlier text in place.
                        if (!TextUtils.isEmpty(logistics)) {
                            goodsLogistics.setText(logistics);
                        }
                        goodsDeliveryTv.setAmount(Float.parseFloat(orderConfirmListBean.getShippingFee()));
                        goodsTotalPriceTv.setAmount(Float.parseFloat(orderConfirmListBean.getPayableAmount()));
                        // Four coupon states: no coupon object hides the whole block; no received
                        // code, or the literal text "null", shows a count line; apply type 3 shows
                        // the same count line; any other apply type shows the coupon name and the
                        // discount.
                        SellerCouponApply couponApply = orderConfirmListBean.orderCoupon;
                        if (couponApply == null) {//没有可选优惠券
                            cpLayout.setVisibility(View.GONE);
                            couponTitle.setVisibility(View.GONE);
                            couponTitleIg.setVisibility(View.GONE);
                            couponAmount.setVisibility(View.GONE);
                            couponNumber.setVisibility(View.VISIBLE);
                            couponNumber.setText("无可用优惠券");
                        } else {
                            LogUtil.INSTANCE.w("优惠券----" + couponApply.getReceivedCouponCode());
                            if (TextUtils.isEmpty(couponApply.getReceivedCouponCode()) || "null".equals(couponApply.getReceivedCouponCode())) {//没有优惠券领取码
                                couponTitle.setVisibility(View.GONE);
                                couponTitleIg.setVisibility(View.GONE);
                                couponAmount.setVisibility(View.GONE);
                                couponNumber.setVisibility(View.VISIBLE);
                                // A usable count above 0 wins, then an unusable count; when both
                                // are 0 the block is hidden.
                                if (couponApply.getUsableNum() > 0) {//有选择优惠券
                                    cpLayout.setVisibility(View.VISIBLE);
                                    couponNumber.setText(couponApply.getUsableNum() + "张优惠券可用");
                                } else if (couponApply.getUnusableNum() > 0) {//无可选优惠券
                                    cpLayout.setVisibility(View.VISIBLE);
                                    couponNumber.setText("暂无可用优惠券");
                                } else {//状态没有返回，不展示优惠券相关
                                    cpLayout.setVisibility(View.GONE);
                                    couponNumber.setText("无可用优惠券");

                                }

                            } else {//设置成功显示的优惠券名称及优惠金额
                                // Apply type 3 is treated like a coupon with no received code: the
                                // name and amount are hidden and the count line is shown.
                                if (couponApply.getApplyType() == 3) {//无可用优惠券，不显示优惠券名称金额，有不可用优惠券显示无可用优惠券
                                    couponTitle.setVisibility(View.GONE);
                                    couponTitleIg.setVisibility(View.GONE);
                                    couponAmount.setVisibility(View.GONE);
                                    couponNumber.setVisibility(View.VISIBLE);
                                    if (couponApply.getUsableNum() > 0) {//有选择优惠券
                                        cpLayout.setVisibility(View.VISIBLE);
                                        couponNumber.setText(couponApply.getUsableNum() + "张优惠券可用");
                                    } else if (couponApply.getUnusableNum() > 0) {//无可选优惠券
                                        cpLayout.setVisibility(View.VISIBLE);
                                        couponNumber.setText("暂无可用优惠券");
                                    } else {//都为0显示初始布局
                                        cpLayout.setVisibility(View.GONE);
                                        couponNumber.setText("无可用优惠券");

                                    }
                                } else {
                                    cpLayout.setVisibility(View.VISIBLE);
                                    couponTitle.setText(couponApply.getCouponName());
                                    // A positive amount is shown with two decimals, so 12.5
                                    // becomes "-¥ 12.50"; zero or below shows "0".
                                    String amount1 = couponApply.getCouponAmount() > 0 ? String.format("%.2f", couponApply.getCouponAmount() / 1.0) : "0";
                                    couponAmount.setText("-¥ " + amount1);
                                    couponTitle.setVisibility(View.VISIBLE);
                                    couponTitleIg.setVisibility(View.VISIBLE);
                                    couponAmount.setVisibility(View.VISIBLE);
                                    couponNumber.setVisibility(View.GONE);
                                }
                            }


                        }
                        //判断是否当前页面仅有一种商家，没有是展示上白下圆，仅有一种展示四角圆，上面已经单论展示四角圆背景，因此其他为true情况下展示白色背景
                        if (FLAG_FROM == FLAG_ORDER_CONFIRM) {//订单确认页标记
                            // Unless this is the second-to-last item, the row two places ahead is
                            // examined, which skips the line row that follows the totals.
                            if (getData().size() - 2 != posotion) {//最后一条展示四角圆
                                MultiItemEntity multiItemEntity = getData().get(posotion + 2);
                                // The same seller's title two rows on means the card goes on, so
                                // the bottom stays square and white and this seller's coupon block
                                // is hidden; a different seller or a non-title row gets rounded
                                // bottom corners.
                                if (multiItemEntity.getItemType() == ITEM_TYPE_SHOP_NAME && multiItemEntity instanceof CommonOrderItemTitleBean && (((CommonOrderItemTitleBean) multiItemEntity).sellerId + "").equals(orderConfirmListBean.sellerId + "")) {//后面是同一商家的标题，下面是白色背景
                                    llItemBotFee.setBackgroundColor(ContextCompat.getColor(llItemBotFee.getContext(), R.color.white));
                                    cpLayout.setVisibility(View.GONE);//同一商家时去除底部的优惠券布局
                                } else {
                                    llItemBotFee.setBackgroundResource(R.drawable.order_item_corners_bottom_left_right_bg);
                                }
                            } else {
                                llItemBotFee.setBackgroundResource(R.drawable.order_item_corners_bottom_left_right_bg);
                            }
                        }

                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // Shows one fee with its label, choosing tax or shipping from the model's own
            // fromSource; parse failures are caught and printed.
            case ITEM_TYPE_GOODS_TAX_ITEM://配置运费和税费信息展示
                try {
                    MoneyTextView taxPriceTv = helper.getView(R.id.goods_tax);
                    TextView textInfo = helper.getView(R.id.tv_text);
                    if (item instanceof OrderConfirmListBean) {
                        OrderConfirmListBean model = (OrderConfirmListBean) item;
                        // This local shadows the adapter field, so these rows follow each item's
                        // value, not the setter.
                        String fromSource = model.getFromSource();
                        if (!StringUtils.isEmpty(fromSource)) {//运费或者税费设置
                            switch (fromSource) {
                                case "1":
                                    taxPriceTv.setAmount(Float.parseFloat(model.getTaxFee()));
                                    textInfo.setText("税费");
                                    break;
                                case "2":
                                    taxPriceTv.setAmount(Float.parseFloat(model.getShippingFee()));
                                    textInfo.setText("运费");
                                    break;
                            }
                        }

                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            case ITEM_TYPE_ADDRESS://获取地址信息
                TextView noAddressTv = helper.getView(R.id.tv_no_address);//请选择地址
                TextView addressName = helper.getView(R.id.tv_address_name);//收货人
                TextView mobileNumber = helper.getView(R.id.tv_mobile_number);//用户电话
                TextView defaultAddress = helper.getView(R.id.default_address);//默认地址标记
                TextView address = helper.getView(R.id.tv_address);//用户地址
                // The row fills only from an OrderConfirmAddressBean; any other item leaves the
                // recycled views as they were.
                if (item instanceof OrderConfirmAddressBean) {
                    OrderConfirmAddressBean confirmAddressBean = (OrderConfirmAddressBean) item;
                    // An empty address id shows only the choose-address prompt and leaves the
                    // switch early, with all other fields hidden.
                    if (TextUtils.isEmpty(confirmAddressBean.getAddressId())) {//不存在地址
                        noAddressTv.setVisibility(View.VISIBLE);
                        addressName.setVisibility(View.GONE);
                        mobileNumber.setVisibility(View.GONE);
                        defaultAddress.setVisibility(View.GONE);
                        address.setVisibility(View.GONE);
                        break;
                    }
                    String contactName = confirmAddressBean.getConsignee();
                    String mobile = confirmAddressBean.getPhone();
                    String area = confirmAddressBean.getArea();
                    String isDefaultAddress = confirmAddressBean.getDefaultAddress();
                    StringBuilder addressBuilder = new StringBuilder();
                    // Province, city, optional area and detail are joined with no separators into
                    // one line of address text.
                    addressBuilder.append(confirmAddressBean.getProvince()).
                            append(confirmAddressBean.getCity());
                    if (!TextUtils.isEmpty(area)) {
                        addressBuilder.append(area);
                    }
                    addressBuilder.append(confirmAddressBean.getDetailAddress());
                    noAddressTv.setVisibility(View.GONE);
                    addressName.setVisibility(View.VISIBLE);
                    mobileNumber.setVisibility(View.VISIBLE);
                    address.setVisibility(View.VISIBLE);
                    addressName.setText(contactName);
                    mobileNumber.setText(mobile);
                    String addr = addressBuilder.toString();
                    address.setText(addr);
                    //设置默认地址
                    if (TextUtils.equals(isDefaultAddress, "1")) {
                        defaultAddress.setVisibility(View.VISIBLE);
                    } else {
                        defaultAddress.setVisibility(View.GONE);
                    }
                }
                break;
            case ITEM_TYPE_CENSUS://账号金额和下单

                {
                    // Fills the page-wide totals from an OrderConfirmStatisticsBean; none of these
                    // parses is inside a try.
                    TextView countTaxTV = helper.getView(R.id.goods_total_tax_price);
                    TextView countTv = helper.getView(R.id.goods_total_count);
                    MoneyTextView countMoneyTV = helper.getView(R.id.goods_total_price);//实付金额
                    MoneyTextView countDeliveryMonery = helper.getView(R.id.goods_total_delivery_price);//订单运费
                    RelativeLayout countCpLayout = helper.getView(R.id.goods_coupon_rl);
                    MoneyTextView countCpTitleTv = helper.getView(R.id.goods_total_coupon_price);
                    RelativeLayout countDGIncomeLayout = helper.getView(R.id.goods_income_rl);
                    MoneyTextView countDGIncomeTv = helper.getView(R.id.goods_total_income_price);
                    if (item instanceof OrderConfirmStatisticsBean) {
                        OrderConfirmStatisticsBean statisticsBean = (OrderConfirmStatisticsBean) item;
                        String taxfeeAmount = statisticsBean.getAfterTaxGoodsAmount();
                        String otherfeeAmount = statisticsBean.getGoodsAmount();
                        // The after-tax goods amount is preferred; when it is empty the plain
                        // goods amount is shown, and that value must then parse.
                        if (!TextUtils.isEmpty(taxfeeAmount)) {
                            countMoneyTV.setAmount(Float.parseFloat(taxfeeAmount));
                        } else {
                            countMoneyTV.setAmount(Float.parseFloat(otherfeeAmount));
                        }
                        countTv.setText(statisticsBean.getGoodsTotalCount());
                        countDeliveryMonery.setAmount(Float.parseFloat(statisticsBean.getShippingFee()));
                        double cpAmount = statisticsBean.getCouponAmount();
                        // Under the usual compareTo convention, a negative result means the coupon
                        // amount is above zero, so a zero or negative coupon hides the row.
                        if (CompuUtils.compareTo("0", cpAmount + "") < 0) {
                            countCpLayout.setVisibility(View.VISIBLE);
                            countCpTitleTv.setAmount(Float.parseFloat(cpAmount + ""));
                        } else {
                            countCpLayout.setVisibility(View.GONE);
                        }
                        String taxFee = statisticsBean.getTaxFee();//含税金额
                        // A positive tax fee shows the "含税费" prefix before the raw fee string;
                        // otherwise the text is cleared so a recycled view keeps no stale tax.
                        if (CompuUtils.compareTo("0", taxFee) < 0) {
                            String tax = "含税费" + taxFee;
                            countTaxTV.setText(tax);
                        } else {
                            countTaxTV.setText("");
                        }
                        String income = statisticsBean.getIncomeAmount();//收益
                        if (CompuUtils.compareTo("0", income) < 0) {
                            countDGIncomeLayout.setVisibility(View.VISIBLE);
                            // Empty income is parsed as "0", although this line is reached only
                            // after the comparison has treated the income as positive.
                            countDGIncomeTv.setAmount(Float.parseFloat(TextUtils.isEmpty(income) ? "0" : income));
                        } else {
                            countDGIncomeLayout.setVisibility(View.GONE);
                        }

                    }
                    break;
                }
            // The split tip has a fixed layout with no data, so it falls through to default and
            // binds nothing.
            case ITEM_TYPE_SPLIT_TIP://仅是布局样式，无其他内容
            default:
                break;
        }
    }


}
