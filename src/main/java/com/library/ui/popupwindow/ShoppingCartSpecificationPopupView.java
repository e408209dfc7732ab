/*
 * Shows a popup where the buyer picks one seller offer for a SKU and a quantity, sees tiered
 * prices, stock and the total cost, then reports buy, add-to-cart, confirm or other actions
 * through OnPopupWindowListener. Chained setters store the SKU info, base info, action type and
 * image before the popup is shown. onCreate binds the views, fills the spec adapter and calls
 * refreshUI, which shows an empty state, a single-price combined-mining state, or rebuilds or
 * reuses one row per offer in mContainer. setItemMinPriceAndMinBuyNum and updateStairPriceListView
 * turn an offer's wholesale tiers into the row price, the quantity bounds and the total. The
 * selected offer (mItemShowInfoListBean), the quantity (selectSkuNum) and the refresh type are
 * shared between refreshUI, the stepper listener and onClick, and stock changes are also posted
 * through EventBusUtils.
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.Toaster;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.widget.AmountView;
import com.library.common.widget.MaxHeightRecyclerView;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;
import com.library.ui.adapter.ShoppingCartSpecificationAdapter;
import com.library.ui.bean.GoodsNumPriceRangeBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.library.ui.bean.goodsdetails.sku.DisplayPriceDTO;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceBean;
import com.library.ui.bean.goodsdetails.sku.WholesalePriceBean;
import com.library.ui.interfac.SKUInterface;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.GoodsDetailsStairPriceLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 立即购买、选择规格弹窗
 */
public class ShoppingCartSpecificationPopupView extends PartShadowPopupView implements View.OnClickListener, SKUInterface {

    /**
     * Hosts the sale-attribute list drawn by mShoppingCartSpecificationAdapter, wired up in
     * initAdapter.
     */
    private MaxHeightRecyclerView    mRecyclerView;
    private TextView                 mBtnAddShoppingCart;
    private TextView                 mBtnBuyNow;
    private TextView                 mBtnConfirm;
    private ImageView                mClose;
    /**
     * Tier price strip; refreshUI reads back its in-range tier through getPriceRangeBean after
     * updateStairPriceListView has filled it.
     */
    private GoodsDetailsStairPriceLayout mGoodsDetailsStairPriceLayout;
    /**
     * Scroll hint that updateStairPriceListView shows only when there are more than three tiers.
     */
    private TextView                 mPricePrompt;
    private ShoppingCartSpecificationAdapter mShoppingCartSpecificationAdapter;
    private LinearLayout             mGoodsStockLL;
    private TextView                 mGoodsStock;
    private MoneyTextView            mGoodsTotalMoney;
    /**
     * Quantity stepper; its change listener keeps selectSkuNum in step with it, and refreshUI and
     * onClick set its stock, limit and minimum bounds.
     */
    private AmountView               amountView;
    /**
     * Action key that picks which bottom buttons setButtonShow shows and that the confirm button
     * passes to the listener as the action.
     */
    private String mType;
    /**
     * Current quantity. Zero counts as "nothing chosen" in isCheckSelect and blocks buy and
     * add-to-cart.
     */
    private int selectSkuNum = 0;
    /**
     * Lower bound that isCheckSelect enforces for the buy-now action.
     */
    private int mMinBuyNum = 0;
    private Context mContext;
    /**
     * Refresh mode last given to updateView, which onCreate passes to refreshUI; setType sets it
     * to 1 once the popup exists.
     */
    private int type = 0;
    /**
     * Recomputed on each offer refresh; when true, the first row is selected even though it has no
     * stock.
     */
    private boolean allHasNoInventory = true;
    /**
     * Bottom button bar, hidden in favour of pro_off_ll whenever the selected offer has no stock.
     */
    private LinearLayout mBotComLL;
    private LinearLayout pro_off_ll;

    /**
     * When true, combined mode shows the deposit line and updateDeposit shows the deposit instead
     * of the subtotal.
     */
    private boolean isPayDeposit = false;

    private String combinedMiningId;//组合挖矿ID

    /**
     * When non-null, refreshUI takes the single-price branch, and the bargaining entry and
     * add-to-cart button are hidden.
     */
    private CombinedMiningResDTO combinedMiningResDTO;//组合挖矿详情


    private ImageView goodsLogo;
    /**
     * Null means no offer is selected yet, and refreshUI then selects a default row on rebuild.
     */
    private ItemShowInfoListBean   mItemShowInfoListBean; //跟随单个sku的变化记录对应的库存信息
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;//需要更新数据的bean
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    private OnPopupWindowListener mOnPopupWindowListener;

    private String mainImage;

    private TextView count_prompt;
    /**
     * Holds one inflated row per offer in list order. Refresh types 1, 3 and 4 reuse child i for
     * offer i, so they need the rows from an earlier rebuild of the same list.
     */
    private LinearLayout               mContainer;
    private RelativeLayout           rl_lowest;
    private ImageView                iv_close_lowest;
    private TextView                 tv_lowest_num;
    private TextView                 tv_effect_tag;
    private TextView tv_tax;
    private TextView tv_bargaining;

    private TextView tv_price_title,tv_bond_percent,tv_bond;
    private LinearLayout ll_bond;

    /**
     * mContext is cast to Activity in onClick, so it must be an Activity when the combined status
     * path or the effect tip is used.
     */
    public ShoppingCartSpecificationPopupView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only stores the bean and returns this for chaining. The data appears when onCreate runs or
     * on the next updateView.
     */
    public BasePopupView setData(GoodsDetailsSkuInfoBean goodsDetailsSkuInfoBean) {
        mGoodsDetailsSkuInfoBean = goodsDetailsSkuInfoBean;
        return this;
    }

    /**
     * 更新弹窗内部的数据
     * @param goodsDetailsSkuInfoBean 商品详情
     * @param type 刷新类型，2时清空当前选中的sku
     */
    public void updateView( GoodsDetailsSkuInfoBean goodsDetailsSkuInfoBean,int type) {
        //初始化数据
        this.mGoodsDetailsSkuInfoBean   = goodsDetailsSkuInfoBean;
        // Stored so a later onCreate refreshes with the same mode.
        this.type = type;


        // Dropping the selection lets the rebuild pick the first in-stock row again as the
        // default.
        if (type==2) {
            mItemShowInfoListBean = null;
        }
        // Modes 0 and 2 rebuild the rows. Modes 1, 3 and 4 update the existing rows in place.
        refreshUI(type);
    }

    public BasePopupView setGoodsDetailsBaseInfoData(GoodsDetailsBaseInfoBean goodsDetailsBaseInfoBean) {
        this.mGoodsDetailsBaseInfoBean = goodsDetailsBaseInfoBean;
        return this;
    }

    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener popupWindowListener) {
        mOnPopupWindowListener = popupWindowListener;
        return this;
    }

    /**
     * After creation it applies the button layout at once and marks the refresh mode as 1. Before
     * creation, initWidget applies it instead.
     */
    public BasePopupView setType(String type) {
        mType = type;
       if (isCreated){
           this.type = 1;
           setButtonShow();
       }
        return this;
    }

    /**
     * When non-empty, this image replaces each offer's own image in goodsLogo.
     */
    public BasePopupView setMainImage(String mainImage) {
        this.mainImage = mainImage;
        return this;
    }

    public String getMainImage() { return mainImage;}
    /**
     * 设置组合挖矿ID
     * @param combinedMiningId
     */
    public void setCombinedMiningId(String combinedMiningId) {
        this.combinedMiningId = combinedMiningId;
    }

    /**
     * Read by refreshUI, onClick and updateDeposit; a non-null value switches the popup into
     * combined pricing.
     */
    public void setCombinedMiningResDTO(CombinedMiningResDTO combinedMiningResDTO) {
        this.combinedMiningResDTO = combinedMiningResDTO;
    }

    /**
     * 设置是否支付保证金类型，true代表为支付保证金
     * @param payDeposit
     */
    public void setPayDeposit(boolean payDeposit) {
        // Only the combined-mining branch and updateDeposit read this flag.
        isPayDeposit = payDeposit;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain every id that initWidget and the offer rows look up.
        return R.layout.popup_shopping_cart_specification;
    }

    /**
     * Order matters: the views must be bound before the adapter and refreshUI use them, and the
     * spec list uses the base info set through the chained setters.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initWidget();
        initAdapter();
        addGoodsSpecListData(mGoodsDetailsBaseInfoBean);
        refreshUI(type);
    }

    /**
     * Every clickable view uses this class as its listener, and onClick dispatches on the view id.
     */
    private void initWidget() {
        mRecyclerView               =   findViewById(R.id.recycle_view);
        mClose                      =   findViewById(R.id.close);
        goodsLogo                   =   findViewById(R.id.goods_logo);
        mGoodsDetailsStairPriceLayout = findViewById(R.id.goods_details_stair_price_layout);
        mPricePrompt                =   findViewById(R.id.price_pro_tv);
        mPricePrompt.setText("< 左右滑动查看更多阶梯价");
        mGoodsStockLL               =   findViewById(R.id.stock_ll);
        mGoodsStock                 =   findViewById(R.id.goods_num_stock);
        mGoodsTotalMoney            =   findViewById(R.id.goods_total_money);
        tv_tax                      =   findViewById(R.id.tv_tax);
        amountView                 =    findViewById(R.id.amount_view);
        mContainer                 =    findViewById(R.id.container);
        mBtnAddShoppingCart         =   findViewById(R.id.tv_add_cart);
        mBtnConfirm                 =   findViewById(R.id.btn_confirm);
        mBtnBuyNow                  =   findViewById(R.id.tv_buy);
        tv_effect_tag               =   findViewById(R.id.tv_effect_tag);
        mBotComLL                   =   findViewById(R.id.bot_cart);
        pro_off_ll                  =   findViewById(R.id.pro_off_ll);
        count_prompt                =   findViewById(R.id.count_prompt);
        rl_lowest                   =   findViewById(R.id.rl_lowest);
        tv_lowest_num               =   findViewById(R.id.tv_lowest_num);
        iv_close_lowest             =   findViewById(R.id.iv_close_lowest);
        tv_bargaining               =   findViewById(R.id.tv_bargaining);
        tv_price_title              =   findViewById(R.id.tv_price_title);
        ll_bond              =   findViewById(R.id.ll_bond);
        tv_bond_percent              =   findViewById(R.id.tv_bond_percent);
        tv_bond              =   findViewById(R.id.tv_bond);

        rl_lowest.setOnClickListener(this);
        iv_close_lowest.setOnClickListener(this);
        count_prompt.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mBtnAddShoppingCart.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnBuyNow.setOnClickListener(this);
        tv_effect_tag.setOnClickListener(this);
        tv_bargaining.setOnClickListener(this);

        // Seeds the quantity from the stepper's starting value so the checks work before any
        // change.
        selectSkuNum    = amountView.getNumText();
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {

            @Override
            public void onAmountChange(View view, int amount, String type) {
                // In combined mode the deposit total is recomputed here; otherwise the host is
                // told of the new quantity so it can push new data back through updateView.
                selectSkuNum = amount;

                if (!TextUtils.isEmpty(combinedMiningId)) {
                    updateDeposit();
                } else {
                    if ( null != mOnPopupWindowListener) {
                        mOnPopupWindowListener.onPopupWindowResult(view,selectSkuNum,"GOODS_NUMBER_CHANGE");
                    }
                }
            }
        });

        // Applies an mType that was set before the popup was created.
        setButtonShow();
    }

    /**
     * The adapter calls back into this class through SKUInterface.
     */
    private void initAdapter() {
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // Declares a fixed size, so adapter content changes don't trigger a RecyclerView
        // re-layout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mShoppingCartSpecificationAdapter = new ShoppingCartSpecificationAdapter();
        mRecyclerView.setAdapter(mShoppingCartSpecificationAdapter);
        mShoppingCartSpecificationAdapter.setSKUInterface(this);
    }

    /**
     * 刷新规格和报价列表。
     * 未选中报价时默认选中第一个有库存的报价；如果都是缺货状态，默认选中第一个。
     * @param type 刷新类型，0、2时重新生成报价列表，1、3、4时复用已有的列表
     */
    public void refreshUI(int type) {
        // A parse failure on an inventory, count or price string ends the refresh where it
        // happens; the catch only logs it, so views keep whatever was set before.
        try {
            // Without SKU info, the created popup shows an empty state: rows removed, stock 0,
            // amount 0, stepper locked and the bottom bar swapped for pro_off_ll.
            if (null == mGoodsDetailsSkuInfoBean) {
                if (isCreated) {
                    if (null != mContainer && mContainer.getChildCount() > 0) {
                        mContainer.removeAllViews();
                        mContainer.clearFocus();
                    }
                    mGoodsStock.setText("库存:" + "0" + "件");
                    mGoodsTotalMoney.setAmount(0.0F,false);
                    amountView.setEnableEditNum(false);
                    amountView.setCurrentNum("0");

                    mBotComLL.setVisibility(View.GONE);
                    pro_off_ll.setVisibility(View.VISIBLE);
                }

                // Returns early in every case, so nothing below runs without SKU info.
                return;
            }
            // Combined mode uses one fixed price and only the first offer, and returns before the
            // per-offer rows are built.
            if (null!=combinedMiningResDTO) {
                tv_bargaining.setVisibility(View.GONE);

                // The quantity starts at the combined minimum count, which must be an integer
                // string.
                selectSkuNum = Integer.parseInt(combinedMiningResDTO.getMinBuyCount());
                amountView.setCurrentNum(selectSkuNum+"");
                int status = combinedMiningResDTO.getStatus();
                // For status 40 or 50 the confirm label changes, and onClick then dismisses the
                // popup and finishes the host activity instead of reporting.
                if (status == 40 || status == 50) {
                    mBtnConfirm.setText("返回列表");
                }
                List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
                if (null != itemShowInfoList && itemShowInfoList.size() > 0) {
                    // Only the first offer supplies the stock and the image in this mode.
                    ItemShowInfoListBean itemShowInfoListBean = itemShowInfoList.get(0);
                    String stock = itemShowInfoListBean.getInventory();
                    String url = TextUtils.isEmpty(mainImage) ? itemShowInfoListBean.getImageUrl() : mainImage;
                    ImageUtil.loadImg(getContext(), url, goodsLogo);

                    //设置阶梯价
                    List<GoodsNumPriceRangeBean> list = new ArrayList<>();
                    // A single tier at the excluding-tax price, already in range and flagged as
                    // combined, takes the place of the wholesale tiers.
                    GoodsNumPriceRangeBean itemShowInfoList1 = new GoodsNumPriceRangeBean();
                    String minBuyCount = combinedMiningResDTO.getMinBuyCount();
                    String exePrice = combinedMiningResDTO.getExcludingTaxPrice();
                    itemShowInfoList1.setPrice(exePrice);
                    itemShowInfoList1.setMinSize(minBuyCount);
                    itemShowInfoList1.setInRange(true);
                    itemShowInfoList1.setCombined(true);
                    list.add(itemShowInfoList1);
                    mGoodsDetailsStairPriceLayout.addStairPriceListHorizontal(list);

                    // The stepper is bounded below by the combined minimum and above by the first
                    // offer's stock.
                    amountView.setMinQuantity(Integer.parseInt(minBuyCount));
                    amountView.setGoodsStockNum(Integer.parseInt(stock));
                    if (isPayDeposit) { //如果是支付保证金类型，则需要处理保证金的比例
                        //处理保证金比例
                        long depositRatio = combinedMiningResDTO.getDepositRatio();
                        tv_bond_percent.setText("保证金比例"+depositRatio+"%");
                        ll_bond.setVisibility(View.VISIBLE);
                        tv_price_title.setText("支付保证金：");
                    }else {
                        tv_price_title.setText("商品金额：");
                    }

                    // Runs after selectSkuNum is set above, so the total matches the starting
                    // quantity.
                    updateDeposit();
                }
                // Stops here so combined mode never builds the per-offer rows.
                return;
            }
            List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();

            //如果所有的库存都是0，则不选中；有一个大于0，则选择大于0的
            allHasNoInventory = true;
            // Stops at the first positive inventory. A null list leaves the flag true.
            for (int i = 0; null != itemShowInfoList && i < itemShowInfoList.size(); i++) {
                if (Integer.parseInt(itemShowInfoList.get(i).getInventory()) > 0) {
                    allHasNoInventory = false;
                    break;
                }
            }

            // A rebuild starts from an empty container so the row indexes match the list indexes.
            if((type == 0||type == 2)&&mContainer.getChildCount()>0){
                mContainer.removeAllViews();
            }
            if (null != itemShowInfoList && itemShowInfoList.size() > 0) {
                Map<String, Object> itemMinPriceMap = null;

                for (int i = 0; i < itemShowInfoList.size(); i++) {
                    ItemShowInfoListBean showInfoListBean = itemShowInfoList.get(i);
                    //同步当前选中报价的税费和运费
                    if(null!=mItemShowInfoListBean&& TextUtils.equals(showInfoListBean.getSkuId(),mItemShowInfoListBean.getSkuId())){
                        mItemShowInfoListBean.setTaxFee(showInfoListBean.getTaxFee());
                        mItemShowInfoListBean.setFreight(showInfoListBean.getFreight());
                    }
                    View view = null;
                    // Reuse mode takes the row at the same index, which assumes the list length
                    // and order are unchanged since the last rebuild.
                    if (type == 3|| type == 4|| type == 1) {
                        view = mContainer.getChildAt(i);
                    }else {
                        // Inflated with no parent and then added, so the new row is the last child
                        // and matches index i.
                        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_details_item_saler_list, null);
                        mContainer.addView(view);
                    }
                    RelativeLayout rl_content = view.findViewById(R.id.item_view);
                    // onClick reads this tag to learn which offer a tapped row stands for.
                    rl_content.setTag(showInfoListBean);
                    CheckBox checkBox = view.findViewById(R.id.check_box);
                    MoneyTextView goods_price = view.findViewById(R.id.goods_price);
                    TextView tv_min_num = view.findViewById(R.id.tv_min_num);

                    TextView tax_tv = view.findViewById(R.id.shop_server_type_tax);
                    TextView city_tv = view.findViewById(R.id.shop_server_type_from_city);
                    TextView day_tv = view.findViewById(R.id.shop_server_type_time);
                    TextView where_tv = view.findViewById(R.id.shop_server_type_where);
                    TextView timeTV = view.findViewById(R.id.ext_time_tv);
                    TextView quotationTV = view.findViewById(R.id.tv_quotation);
                    TextView replenishmentTV = view.findViewById(R.id.tv_replenishment);
                    ImageView festivalIV = view.findViewById(R.id.iv_festival);


                    // Null Boolean flags count as false for both tags.
                    Boolean independentQuotationBoolean = showInfoListBean.getIndependentQuotation();
                    Boolean restStatus = showInfoListBean.getShowSpringFestivalShipment();
                    if(null!=independentQuotationBoolean&&independentQuotationBoolean){
                        quotationTV.setVisibility(View.VISIBLE);
                    }else{
                        quotationTV.setVisibility(View.GONE);
                    }
                    if(null!=restStatus&&restStatus){
                        festivalIV.setVisibility(View.VISIBLE);
                    }else{
                        festivalIV.setVisibility(View.GONE);
                    }


                    String freight = showInfoListBean.getFreight();  //运费展示
                    if (TextUtils.isEmpty(freight)) {
                        freight = "不含运费";
                    } else {
                        // Example: freight "12" gives the text with 12 and the yuan unit, "0"
                        // gives the free-shipping text, and an empty value gives the
                        // excludes-freight text.
                        int compareTo = CompuUtils.compareTo(freight, "0");
                        freight = compareTo > 0 ? "运费" + StringUtils.removeTrim(freight) + "元" : "免运费";
                    }
                    tax_tv.setText(freight);

                    // Fills the row's price and minimum label in modes 0, 1 and 2. Modes 3 and 4
                    // only use the returned map.
                    itemMinPriceMap = setItemMinPriceAndMinBuyNum(goods_price,tv_min_num, showInfoListBean, type);



                    // Only the first pass sets the shared quantity and the tier strip. Modes 0 and
                    // 2 base them on the first offer; modes 3 and 4 base them on the selected
                    // offer.
                    if(type == 0||type == 2||type == 4||type == 3){
                        if (i==0) {
                            if(type == 0||type == 2){
                                // Example: tiers (10 pieces at 5.00) and (50 at 4.00) with stock
                                // 30 give minBuyNum 10, so the quantity becomes 10 and the host is
                                // told.
                                selectSkuNum = (int) itemMinPriceMap.get("minBuyNum");
                                amountView.setCurrentNum(selectSkuNum + "");
                                if ( null != mOnPopupWindowListener) {
                                    mOnPopupWindowListener.onPopupWindowResult(null,selectSkuNum,"GOODS_NUMBER_CHANGE");
                                }
                                updateStairPriceListView(showInfoListBean,selectSkuNum); //刷新阶梯价的显示
                                // The tip appears only when the map holds minSize, meaning a
                                // cheaper tier exists than the one chosen for the row.
                                showLowestTip((String)itemMinPriceMap.get("minSize"));
                            }else if(type == 4){
                                // After a row tap, the quantity resets to the minimum of the newly
                                // selected offer, not of the first row.
                                itemMinPriceMap = setItemMinPriceAndMinBuyNum(goods_price,tv_min_num, mItemShowInfoListBean, type);
                                selectSkuNum = (int) itemMinPriceMap.get("minBuyNum");
                                amountView.setCurrentNum(selectSkuNum + "");
                                updateStairPriceListView(mItemShowInfoListBean,selectSkuNum); //刷新阶梯价的显示
                                if ( null != mOnPopupWindowListener) {
                                    mOnPopupWindowListener.onPopupWindowResult(null,selectSkuNum,"GOODS_NUMBER_CHANGE");
                                }
                                showLowestTip((String)itemMinPriceMap.get("minSize"));
                            }else if(type == 3){
                                // When the quantity is still zero, the tier view uses the offer's
                                // minimum, and selectSkuNum stays unchanged.
                                if(selectSkuNum==0) {
                                    itemMinPriceMap = setItemMinPriceAndMinBuyNum(goods_price,tv_min_num, mItemShowInfoListBean, type);
                                    int minBuyNum = (int) itemMinPriceMap.get("minBuyNum");
                                    updateStairPriceListView(mItemShowInfoListBean,minBuyNum);
                                }else{
                                    updateStairPriceListView(mItemShowInfoListBean,selectSkuNum);
                                }
                            }
                        }

                        // For the checked row of the selected offer (matched by item id), the row
                        // shows the tier price that the strip just marked in range, which can
                        // differ from its starting price.
                        if(checkBox.isChecked()&&null!=mItemShowInfoListBean&&TextUtils.equals(mItemShowInfoListBean.getItemId(),showInfoListBean.getItemId())){//点击报价需要更新阶梯价的最低价
                            GoodsNumPriceRangeBean priceRangeBean = mGoodsDetailsStairPriceLayout.getPriceRangeBean();
                            String price = priceRangeBean.getPrice();
                            String minSize = priceRangeBean.getMinSize();
                            goods_price.setAmount(Float.parseFloat(price));
                            tv_min_num.setText("/" + minSize + "件起批");

                            String stock = mItemShowInfoListBean.getInventory();//修改报价商家时看有没有库存
                            int i1 = Integer.parseInt(stock);
                            // Example: stock 8 with quantity 20 lowers the quantity to 8 so it
                            // never exceeds what the new seller has.
                            if(i1<selectSkuNum){
                                selectSkuNum = i1;
                                amountView.setCurrentNum(selectSkuNum + "");
                            }
                        }
                    }
                    // Descriptive labels are filled only on rebuild; reused rows keep their
                    // earlier text.
                    if(type == 0||type == 2){
                        String fromCity = showInfoListBean.getFromCityName();
                        if (!StringUtils.isEmpty(fromCity)) {
                            city_tv.setText(StringUtils.formatString(fromCity + "发货", ""));
                            city_tv.setVisibility(View.VISIBLE);
                        } else {
                            city_tv.setVisibility(View.GONE);
                        }
                        String where = showInfoListBean.getDealTypeDesc();
                        if (!StringUtils.isEmpty(where)) {
                            where_tv.setText(where);
                            where_tv.setVisibility(View.VISIBLE);
                        } else {
                            where_tv.setVisibility(View.GONE);
                        }

                        String deliveryWorkdayDesc =showInfoListBean.getDeliveryWorkdayDesc(); //发货天数展示
                        // The workday description takes priority; otherwise the hour value is
                        // shown with an H suffix; with neither, the label is hidden.
                        if(!TextUtils.isEmpty(deliveryWorkdayDesc)){
                            day_tv.setText(StringUtils.formatString(deliveryWorkdayDesc + "发货", ""));
                            day_tv.setVisibility(View.VISIBLE);
                        }else{
                            String day = showInfoListBean.getDeliveryTimeDesc();
                            if (!StringUtils.isEmpty(day)) {
                                day_tv.setText(StringUtils.formatString(day + "H发货", ""));
                                day_tv.setVisibility(View.VISIBLE);
                            } else {
                                day_tv.setVisibility(View.GONE);
                            }
                        }


                        timeTV.setVisibility(!TextUtils.isEmpty(showInfoListBean.getExpTime()) ? View.VISIBLE : View.GONE);
                        timeTV.setText(TextUtils.isEmpty(showInfoListBean.getExpTime()) ? "": "效期：" + showInfoListBean.getExpTime());


                        showInfoListBean.getSellerType();
                        // The replenishment tag shows when inventory is zero or negative.
                        replenishmentTV.setVisibility(Integer.parseInt(showInfoListBean.getInventory()) > 0 ? View.GONE : View.VISIBLE);


                        showInfoListBean.getSellerId();

                    }
                    // The checkbox only shows state; selection is handled by the whole-row click
                    // in onClick.
                    if(type == 0||type == 2){
                        checkBox.setClickable(false);
                        checkBox.setChecked(false);
                        rl_content.setOnClickListener(this);
                        int inventory = Integer.parseInt(showInfoListBean.getInventory());
                        // The first row is chosen when all offers are empty; otherwise the first
                        // in-stock row is chosen while nothing is selected. Example: inventories
                        // 0, 5, 3 select the second row. A selection kept from before leaves every
                        // rebuilt row unchecked.
                        if((i==0&&allHasNoInventory)||(inventory>0&&null==mItemShowInfoListBean)){
                            String url = TextUtils.isEmpty(mainImage) ? showInfoListBean.getImageUrl() : mainImage;
                            ImageUtil.loadImg(getContext(), url, goodsLogo);
                            String s = "库存:" + showInfoListBean.getInventory() + "件";
                            mGoodsStock.setText(s);
                            rl_content.setBackgroundResource(R.drawable.common_bg_solid_20blue_radius_4);
                            checkBox.setChecked(true);
                            mItemShowInfoListBean = showInfoListBean;
                            updateGoodsTag();

                            setBargainingText(mItemShowInfoListBean.getSupportBargaining());

                            String stock = mItemShowInfoListBean.getInventory();
                            String limitCount = mItemShowInfoListBean.getBuyerLimitCount()==null? "" : mItemShowInfoListBean.getBuyerLimitCount();
                            if (!TextUtils.isEmpty(limitCount)) {
                                // The buyer limit is applied only when the offer has one;
                                // otherwise the stepper keeps its earlier limit.
                                amountView.setBuyerLimitCount(Integer.parseInt(limitCount));
                            }
                            amountView.setGoodsStockNum(Integer.parseInt(stock));

                            //更新库存状态
                            BaseEvent baseEvent = new BaseEvent();
                            // One of two event codes is posted depending on stock, and the bottom
                            // bar and pro_off_ll are swapped to match.
                            if (inventory < 1) {
                                baseEvent.setCode(1118544);
                                mBotComLL.setVisibility(View.GONE);
                                pro_off_ll.setVisibility(View.VISIBLE);
                            } else {
                                baseEvent.setCode(1118545);
                                amountView.setEnableEditNum(true);
                                mBotComLL.setVisibility(View.VISIBLE);
                                pro_off_ll.setVisibility(View.GONE);
                                if(type == 2) {//有库存时显示立即购买和加入购物车
                                    mType = "GOODS_SPEC_TYPE_CHOOSE";
                                    setButtonShow();
                                }

                            }
                            EventBusUtils.sendEvent(baseEvent);
                        }else{
                            checkBox.setChecked(false);
                            rl_content.setBackgroundResource(R.drawable.common_bg_radius_6_white);
                        }
                    }
                }

            } else {
                // An empty offer list clears the rows and sets the amount by parsing the
                // money_format string resource as a float.
                mContainer.removeAllViews();
                mContainer.clearFocus();
                mGoodsStock.setText("库存:" + "0" + "件");
                mGoodsTotalMoney.setAmount(Float.parseFloat(mContext.getResources().getString(R.string.money_format)));
                amountView.setEnableEditNum(false);
                amountView.setCurrentNum("0");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * In combined mode the entry is hidden. Otherwise the support flag is stored as the view's tag
     * for the apply popup in onClick, and characters 9 and 10 of the current text are coloured, so
     * the text must be at least 11 characters long.
     */
    private void setBargainingText(Boolean supportBargaining) {
        if(null!=combinedMiningResDTO){
            tv_bargaining.setVisibility(View.GONE);
        }else {
            tv_bargaining.setTag(supportBargaining);
            SpannableStringBuilder builder = new SpannableStringBuilder(tv_bargaining.getText().toString());
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_656EFE));
            builder.setSpan(blueSpan, 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bargaining.setText(builder);
        }
    }

    /**
     * All wholesale tiers of all SKU prices are flattened. Among tiers the stock can reach (any
     * tier when stock is 0), the one priced at or below the running minimum wins, with ties going
     * to the later tier; if none qualifies, the first tier is used. The result holds price and
     * minBuyNum, plus minSize when the overall cheapest tier is cheaper than the one chosen.
     */
    private Map<String, Object> setItemMinPriceAndMinBuyNum(MoneyTextView goods_price,TextView tv_min_num, ItemShowInfoListBean showInfoListBean, int type) {

        Map<String, Object> map = new HashMap<>();
        List<SkuPriceBean> skuPrice = getSkuPriceList(showInfoListBean);
        List<WholesalePriceBean> tempList = new ArrayList<>();

        for (int i = 0; i < skuPrice.size(); i++) {
            List<WholesalePriceBean> wholesalePrice = skuPrice.get(i).getWholesalePrice();
            tempList.addAll(wholesalePrice);
        }

        int stock = Integer.parseInt(showInfoListBean.getInventory());
        String minBuyMun = null;
        String minPrice = null;
        WholesalePriceBean temppirceBean = null;
        for (int j = 0; j < tempList.size(); j++) {

            WholesalePriceBean wholesalePriceBean = tempList.get(j);
            if(j==0){
                temppirceBean = wholesalePriceBean;
            }
            String minSize = wholesalePriceBean.getMinSize();
            String price = wholesalePriceBean.getPrice();

            // The running minimum starts at the first tier's price even when that tier is out of
            // reach. Example: tiers (100 pieces at 3) and (10 at 5) with stock 20 select nothing,
            // so the code falls back to the 100-piece tier.
            if (TextUtils.isEmpty(minPrice)) {
                minPrice = price;
            }

            // Example: tiers (10, 5.00) and (50, 4.00) with stock 30 keep only the first tier,
            // giving minBuyNum 10 and price 5.00.
            if (stock == 0||stock >= Integer.parseInt(minSize)) {
                if (CompuUtils.compareTo(minPrice, price)>=0) {
                    minBuyMun = minSize;
                    minPrice = price;
                }
            }
        }

        // Continuing that example, the cheapest tier is (50, 4.00); since 4.00 is below 5.00,
        // minSize "50" goes into the map and drives showLowestTip.
        WholesalePriceBean lowestPrice = getLowestPrice(tempList);
        String minSize = lowestPrice.getMinSize();
        int compareTo = CompuUtils.compareTo(lowestPrice.getPrice(), minPrice); //0相同 -1第一个数小 1第一个数大
        if (compareTo < 0) {
            map.put("minSize",minSize);
        }

        // This fallback needs at least one tier; with none, temppirceBean stays null.
        if (TextUtils.isEmpty(minBuyMun)) {
            minPrice = temppirceBean.getPrice();
            minBuyMun = temppirceBean.getMinSize();
        }

        // Refresh modes 3 and 4 leave the row text alone, because refreshUI sets it from the
        // strip's in-range tier.
        if(type != 4 && type != 3){
            goods_price.setAmount(Float.parseFloat(minPrice));
            tv_min_num.setText("/" + minBuyMun + "件起批");//每种规格展示最小起批量
        }

        map.put("price",Float.parseFloat(minPrice));
        map.put("minBuyNum",Integer.parseInt(minBuyMun));
        return map;

    }

    /**
     * Builds the tier strip for an offer, marks the tier that contains buyNum, sets the stepper
     * minimum, and writes the total and the per-unit price text from the tier price, tax and
     * freight.
     */
    private void updateStairPriceListView(ItemShowInfoListBean showInfoListBean ,int buyNum){
        List<SkuPriceBean> skuPriceList = getSkuPriceList(showInfoListBean);

        if (null == skuPriceList) {
            return;
        }

        List<GoodsNumPriceRangeBean>  list   =                    new ArrayList<>();
        for (int i = 0; i < skuPriceList.size(); i++) {  //阶梯价的展示需要使用折扣后的 用于阶梯价展示
            List<WholesalePriceBean> wholesalePrice = skuPriceList.get(i).getWholesalePrice();
            for (int j = 0; j < wholesalePrice.size(); j++) {
                WholesalePriceBean wholesalePriceBean = wholesalePrice.get(j);
                GoodsNumPriceRangeBean itemShowInfoList = new GoodsNumPriceRangeBean();
                String minSze = wholesalePriceBean.getMinSize();
                String maxSize = wholesalePriceBean.getMaxSize();
                String price = wholesalePriceBean.getPrice();
                String unitTaxFee = wholesalePriceBean.getUnitTaxFee();
                itemShowInfoList.setMaxSize(maxSize);
                itemShowInfoList.setMinSize(minSze);
                itemShowInfoList.setPrice(price);
                itemShowInfoList.setUnitTaxFee(unitTaxFee);
                list.add(itemShowInfoList);

                if(j==0){
                    // The minimum comes from the first tier of each SKU price, so with several SKU
                    // prices the last one wins.
                    amountView.setMinQuantity(Integer.parseInt(minSze));
                }
            }
        }
        if (list.size() > 3) {
            mPricePrompt.setVisibility(View.VISIBLE);
        } else {
            mPricePrompt.setVisibility(View.GONE);
        }
        if (list.size() > 0) {
            String text = null;
            int selectedPosition = -1;

            //sku选择的改变看看商品的数量处于多大范围
            for (int j = list.size() - 1; j >= 0; j--) {
                GoodsNumPriceRangeBean goodsNumPriceRangeBean = list.get(j);
                goodsNumPriceRangeBean.setInRange(false);
                String minSize = goodsNumPriceRangeBean.getMinSize();
                String maxSize = goodsNumPriceRangeBean.getMaxSize();
                if (selectedPosition == -1) {
                    if (!StringUtils.isEmpty(minSize) && !StringUtils.isEmpty(maxSize)) {
                        if (buyNum >= Integer.parseInt(minSize) && buyNum <= Integer.parseInt(maxSize)) {
                            text = goodsNumPriceRangeBean.getPrice();
                            selectedPosition = j;
                            goodsNumPriceRangeBean.setInRange(true);
                        }
                    } else if (!StringUtils.isEmpty(minSize) && StringUtils.isEmpty(maxSize)) {
                        if (buyNum >= Integer.parseInt(minSize)) {
                            text = goodsNumPriceRangeBean.getPrice();
                            goodsNumPriceRangeBean.setInRange(true);
                            selectedPosition = j;
                        }
                    }
                }
            }
            // A quantity below every tier, such as 0, falls back to the first tier and its price.
            if (selectedPosition == -1) {
                text = list.get(0).getPrice();
                selectedPosition = 0;
                list.get(0).setInRange(true);
            }


            mGoodsDetailsStairPriceLayout.addStairPriceListHorizontal(list);

            // The strip must be filled before its range is updated, because refreshUI then reads
            // the in-range tier from it.
            mGoodsDetailsStairPriceLayout.updatePriceRange(selectedPosition,list);


            //显示金额处理

            String taxFee = showInfoListBean.getTaxFee();
            //计算含税
            String hanshuiStr = "";
            // Tax is mentioned only when it is greater than zero.
            if (!TextUtils.isEmpty(taxFee)) {
                int compareTo = CompuUtils.compareTo(taxFee, "0");
                if (compareTo >0) {
                    hanshuiStr = "预计含税: ¥" + taxFee;
                }

            }
            //运费
            String freight = showInfoListBean.getFreight();
            String yunfeiStr = "";
            // Empty freight reads as excludes-freight. Zero freight leaves the text blank, so that
            // part is left out of the summary.
            if (TextUtils.isEmpty(freight)) {
                yunfeiStr = "不含运费";
            } else {
                freight = StringUtils.formatPrice(freight);
                int compareTo2 = CompuUtils.compareTo(freight, "0");
                yunfeiStr = compareTo2 > 0 ? "运费: ¥" + freight : "";
            }


            //单拿物品的钱

            float money = CompuUtils.multiply(text, buyNum + "").floatValue();
            //物品的钱  + 运费 + 税钱
            String mony = CompuUtils.add(
                    CompuUtils.add(
                            showInfoListBean.getTaxFee(),
                            showInfoListBean.getFreight()
                    ).toString()
                    , money + ""
            ).toString();

            mGoodsTotalMoney.setAmount(Float.parseFloat(mony),true);
            //物品的平均价格
            String price = CompuUtils.divide(mony, buyNum + "").toString();


            // The summary joins whichever of tax, freight and unit price exist, separated by the 、
            // mark and wrapped in brackets.
            if (TextUtils.isEmpty(yunfeiStr)) {
                tv_tax.setText(
                        TextUtils.isEmpty(hanshuiStr)
                                ?
                                "（" + "到手单价: ¥" + price + ")"
                                :
                                "（" + hanshuiStr
                                        + "、" + "到手单价: ¥" + price + ")");
            } else {
                tv_tax.setText(
                        TextUtils.isEmpty(hanshuiStr)
                                ?
                                "（" + yunfeiStr
                                        + "、" + "到手单价: ¥" + price + ")"
                                :
                                "（" + hanshuiStr
                                        + "、" + yunfeiStr
                                        + "、" + "到手单价: ¥" + price + ")"
                );
            }
        }

    }

    /**
     * The display price list is used when it is non-empty; otherwise the offer's raw SKU prices
     * are used.
     */
    private List<SkuPriceBean> getSkuPriceList(ItemShowInfoListBean showInfoListBean) {
        List<SkuPriceBean> skuPrice = showInfoListBean.getSkuPrice();

        DisplayPriceDTO displayPriceDTO = showInfoListBean.getDisplayPrice();
        if (null != displayPriceDTO) {
            List<SkuPriceBean> skuDisplayPrice = displayPriceDTO.getSkuDisplayPrice();
            if (null != skuDisplayPrice && !skuDisplayPrice.isEmpty()) {
                skuPrice = skuDisplayPrice;
            }
        }
        return skuPrice;
    }

    /**
     * Returns the lowest-priced tier, with ties going to the later tier; an empty list returns
     * null.
     */
    private WholesalePriceBean getLowestPrice(List<WholesalePriceBean> tempList) {


        WholesalePriceBean temppirceBean = null;
        String minPrice = null;
        for (int i = 0; i < tempList.size(); i++) {
            WholesalePriceBean wholesalePriceBean = tempList.get(i);


            String price = wholesalePriceBean.getPrice();

            if (TextUtils.isEmpty(minPrice)) {
                minPrice = price;
            }

            if (CompuUtils.compareTo(minPrice, price)>=0) {
                temppirceBean = wholesalePriceBean;
                minPrice = price;
            }
        }

        return temppirceBean;
    }

    /**
     *
     * @param bean 规格信息
     * 设置规格值
     */
    public void addGoodsSpecListData(GoodsDetailsBaseInfoBean bean) {

        if (null == bean) {
            return;
        }

        if(null!=mShoppingCartSpecificationAdapter&&null!=mGoodsDetailsBaseInfoBean&&null!=mGoodsDetailsBaseInfoBean.getSalAttrKeys()){
            mShoppingCartSpecificationAdapter.setChildrenViews(mGoodsDetailsBaseInfoBean.getSalAttrKeys());
            mShoppingCartSpecificationAdapter.setList(mGoodsDetailsBaseInfoBean.getSalAttrKeys());
        }
    }

    /**
     *
     * @param bean 规格信息
     * 设置规格值
     */
    public void addGoodsSpecListData(GoodsDetailsBaseInfoBean bean, List<GoodsDetailsSalAttrKeysBean> list) {

        if (null == bean) {
            return;
        }

        if(null!=mShoppingCartSpecificationAdapter){
            mShoppingCartSpecificationAdapter.setChildrenViews(list);
            mShoppingCartSpecificationAdapter.setList(list);
        }
    }

    /**
     * Buy-now needs a non-zero quantity of at least mMinBuyNum. Add-to-cart only needs a non-zero
     * quantity. Any other key passes, and a null key throws.
     */
    private boolean isCheckSelect(String type){
        if (type.equals("GOODS_SPEC_TYPE_BUY_NOW")) {
            if (selectSkuNum == 0) {
                Toaster.show("请选择规格和数量");
                return false;
            }
            if (selectSkuNum < mMinBuyNum) {
                Toaster.show("最少采购" + mMinBuyNum + "件");
                return false;
            }
        }else if (type.equals("GOODS_SPEC_TYPE_ADD_CART")) {
            if (selectSkuNum == 0) {
                Toaster.show("请选择规格和数量");
                return false;
            }
        }
        return true;
    }

    /**
     * Has no effect before creation. Example: minSize "50" shows the tip with 50.
     */
    public void showLowestTip(String minSize) {
        if(isCreated){
            if(!TextUtils.isEmpty(minSize)){
                rl_lowest.setVisibility(View.VISIBLE);
                tv_lowest_num.setText("若需购买该品" + minSize + "件及以上，需");
            }else{
                rl_lowest.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets every row to white and unchecked before the tapped row is highlighted.
     */
    private void setClickSellerDefaultItemStyle() {
        if (mContainer != null) {
            int childCount = mContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view_parent = mContainer.getChildAt(i);
                RelativeLayout rl_content = view_parent.findViewById(R.id.item_view);
                rl_content.setBackgroundResource(R.drawable.common_bg_radius_6_white);
                CheckBox checkBox = rl_content.findViewById(R.id.check_box);
                checkBox.setChecked(false);
            }
        }
    }
    
    /**
     * Needs a selected offer. The tag is shown only for goods types "2" and "5" when a description
     * exists.
     */
    private void updateGoodsTag() {
        String effectTitle =mItemShowInfoListBean.getSkuGoodsTypeDesc(); //商品标签展示
        String effectType =mItemShowInfoListBean.getSkuGoodsType();      //商品类型
        if(!TextUtils.isEmpty(effectTitle)&&("2".equals(effectType)||"5".equals(effectType))){
            tv_effect_tag.setText(effectTitle);
            tv_effect_tag.setVisibility(View.VISIBLE);
        }else{
            tv_effect_tag.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every bound view, chosen by id.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.close) {
            dismiss();
        } else if ( id == R.id.tv_add_cart) { //加入购物车

            // Stops with a tip when there are no offers, so no empty selection reaches the host.
            if (null == mGoodsDetailsSkuInfoBean ||
                    null == mGoodsDetailsSkuInfoBean.getItemShowInfoList() ||
                    mGoodsDetailsSkuInfoBean.getItemShowInfoList().size() < 1) {
                Toaster.show(getResources().getString(R.string.goods_details_spec_error_tips));
                return;
            }
            if(isCheckSelect("GOODS_SPEC_TYPE_ADD_CART")){
                // The selected offer travels to the listener as the clicked view's tag.
                view.setTag(mItemShowInfoListBean);
                if ( null != mOnPopupWindowListener) {
                    mOnPopupWindowListener.onPopupWindowResult(view,selectSkuNum,"GOODS_SPEC_TYPE_ADD_CART");
                }
                dismiss();
            }

        } else if (id ==  R.id.tv_buy) { //立即购买

            if (null == mGoodsDetailsSkuInfoBean ||
                    null == mGoodsDetailsSkuInfoBean.getItemShowInfoList() ||
                    mGoodsDetailsSkuInfoBean.getItemShowInfoList().size() < 1) {
                Toaster.show(getResources().getString(R.string.goods_details_spec_error_tips));
                return;
            }
            //判断状态
            if(isCheckSelect("GOODS_SPEC_TYPE_BUY_NOW")){
                view.setTag(mItemShowInfoListBean);
                if ( null != mOnPopupWindowListener) {
                    mOnPopupWindowListener.onPopupWindowResult(view,selectSkuNum,"GOODS_SPEC_TYPE_BUY_NOW");
                }
                dismiss();
            }

        } else if ( id == R.id.btn_confirm) {
            // mContext must be an Activity here, because it is cast before finish.
            if (null!=combinedMiningResDTO&&(combinedMiningResDTO.getStatus() == 40 || combinedMiningResDTO.getStatus() == 50)) {
                dismiss();
                ((Activity) mContext).finish();
                return;
            }
            // Reports using whichever action mType holds, so mType must be set before confirm is
            // pressed.
            if(isCheckSelect(mType)){
                view.setTag(mItemShowInfoListBean);
                if ( null != mOnPopupWindowListener) {
                    mOnPopupWindowListener.onPopupWindowResult(view,selectSkuNum,mType);
                }
                dismiss();
            }
        }else if (id == R.id.item_view) {
            try {
                RelativeLayout rl_content = (RelativeLayout) view;
                CheckBox checkBox = rl_content.findViewById(R.id.check_box);
                // Tapping the row that is already checked does nothing.
                if (!checkBox.isChecked()) {
                    setClickSellerDefaultItemStyle();
                    rl_content.setBackgroundResource(R.drawable.common_bg_solid_20blue_radius_4);
                    rl_content.setSelected(true);
                    checkBox.setChecked(true);

                    // The offer comes from the tag set on the row in refreshUI.
                    mItemShowInfoListBean = (ItemShowInfoListBean) view.getTag();
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.setCode(1118551);
                    baseEvent.setData(mItemShowInfoListBean);
                    EventBusUtils.sendEvent(baseEvent);

                    String stock = mItemShowInfoListBean.getInventory();
                    String limitCount = mItemShowInfoListBean.getBuyerLimitCount()==null? "" : mItemShowInfoListBean.getBuyerLimitCount();
                    if (!TextUtils.isEmpty(limitCount)) {
                        amountView.setBuyerLimitCount(Integer.parseInt(limitCount));
                    }
                    amountView.setGoodsStockNum(Integer.parseInt(stock));

                    // Refresh mode 4 reuses the rows and resets the quantity and the tier strip
                    // from the newly selected offer. The stock and limit are set just before so
                    // the stepper bounds are current.
                    refreshUI(4);

                    updateGoodsTag();
                    setBargainingText(mItemShowInfoListBean.getSupportBargaining());

                    //更新库存状态
                    BaseEvent baseEvent2 = new BaseEvent();
                    // Same stock-based event and button swap as when the row is picked
                    // automatically during a rebuild.
                    if (Integer.parseInt(mItemShowInfoListBean.getInventory()) < 1) {
                        baseEvent2.setCode(1118544);
                        mBotComLL.setVisibility(View.GONE);
                        pro_off_ll.setVisibility(View.VISIBLE);
                    } else {
                        baseEvent2.setCode(1118545);
                        amountView.setEnableEditNum(true);
                        mBotComLL.setVisibility(View.VISIBLE);
                        pro_off_ll.setVisibility(View.GONE);
                    }
                    EventBusUtils.sendEvent(baseEvent2);
                    if ( null != mOnPopupWindowListener) {
                        mOnPopupWindowListener.onPopupWindowResult(view,selectSkuNum,"GOODS_SPEC_TYPE_SELECT_SELLER");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (id == R.id.tv_effect_tag) {
            // Needs a selected offer; the tag is visible only after updateGoodsTag has found type
            // 2 or 5.
            String effectType =mItemShowInfoListBean.getSkuGoodsType();
            if("2".equals(effectType)){
                BusinessUtils.baseSingleConfirmPopupView(
                        (Activity) getContext(),
                        getResources().getString(R.string.verify_title_tips),
                        getResources().getString(R.string.effect_goods_tip1),
                        getResources().getString(R.string.text_know)
                );
            }else if("5".equals(effectType)){
                BusinessUtils.baseSingleConfirmPopupView(
                        (Activity) getContext(),
                        getResources().getString(R.string.verify_title_tips),
                        getResources().getString(R.string.effect_goods_tip2),
                        getResources().getString(R.string.text_know)
                );
            }
        }else if (id == R.id.iv_close_lowest) {
            rl_lowest.setVisibility(View.GONE);
        }else if (id == R.id.rl_lowest) {
            // Hands the current quantity to the host under the contact-service action.
            if (null != mOnPopupWindowListener) {
                mOnPopupWindowListener.onPopupWindowResult(view, selectSkuNum, "GOODS_SPEC_TYPE_CONTACT_SERVER");
            }
        }else if (id == R.id.tv_bargaining|| id == R.id.count_prompt) {
            // The popup closes first, then the apply popup opens using the bargaining flag stored
            // as the tag. Its result is forwarded with its type as the value and
            // GOODS_APPLY_FOR_REPLENISH as the action.
            dismiss();
            BusinessUtils.applyForOperationPopupView((Boolean) (tv_bargaining.getTag()), mContext, new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View v, Object o, String type) {
                    if (mOnPopupWindowListener != null) {
                        mOnPopupWindowListener.onPopupWindowResult(v, type, "GOODS_APPLY_FOR_REPLENISH");
                    }
                }
            });
        }
    }

    @Override
    public void selectedAttribute(String[] attributeValueId) {

    }

    @Override
    public void sendSkuCode(String code) {
        StringUtils.isEmpty(code);
    }

    @Override
    public void unCheckAttribute(String[] attributeValueId) {

    }

    /**
     * Buy-now and add-cart keys show only the confirm button. The choose key shows buy and
     * add-to-cart, with add-to-cart hidden in combined mode. Any other key leaves the buttons as
     * they are.
     */
    private void setButtonShow () {
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "GOODS_SPEC_TYPE_BUY_NOW":
                case "GOODS_SPEC_TYPE_ADD_CART":
                    mBtnConfirm.setVisibility(View.VISIBLE);
                    mBtnBuyNow.setVisibility(View.GONE);
                    mBtnAddShoppingCart.setVisibility(View.GONE);
                    break;
                case "GOODS_SPEC_TYPE_CHOOSE":
                    mBtnConfirm.setVisibility(View.GONE);
                    mBtnBuyNow.setVisibility(View.VISIBLE);
                    mBtnAddShoppingCart.setVisibility(TextUtils.isEmpty(combinedMiningId) ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    /**
     * Subtotal is the excluding-tax price times the quantity, for example 10 × 5 = 50. The deposit
     * is the subtotal times the ratio divided by 100, both computed through CompuUtils. The amount
     * shown is the deposit or the subtotal, depending on isPayDeposit.
     */
    private void updateDeposit(){
        String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
        String subtotal = CompuUtils.multiplyUp(excludingTaxPrice, selectSkuNum + "").toString();
        long depositRatio = combinedMiningResDTO.getDepositRatio();
        String depositTotal = CompuUtils.multiplyUp(subtotal, CompuUtils.divideInt(depositRatio, 100L).toString()).toString();
        if (isPayDeposit) {
            tv_bond.setText("¥"+ excludingTaxPrice + "*"+depositRatio+"%*"+selectSkuNum + "=¥" + depositTotal);
        }
        mGoodsTotalMoney.setAmount(isPayDeposit ? Float.parseFloat(depositTotal) : Float.parseFloat(subtotal));
    }

    @Override
    protected void onDismiss() { //如果弹出键盘则需要先关
        super.onDismiss();
        KeyboardUtils.hideSoftInput(amountView);

    }
}
