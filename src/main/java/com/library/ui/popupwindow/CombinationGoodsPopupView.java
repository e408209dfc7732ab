/*
 * A partial-shadow popup for buying a combination of goods. It shows the dataList items, a
 * quantity selector (AmountView), and savings, total price, tax and freight taken from a
 * GoodsListBean. onCreate binds the views, reads the starting quantity from the AmountView, fills
 * the prices and builds the list. Quantity changes reach the listener as "GOODS_NUMBER_CHANGE",
 * and confirm sends the current quantity as "GOODS_SPEC_TYPE_BUY_NOW" before dismissing.
 * updatePrice and setSelectSkuNum change views only once isCreated is set. updateGoodsList and
 * getDataList need the adapter that initAdapter creates.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.widget.AmountView;
import com.library.common.widget.MaxHeightRecyclerView;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;
import com.library.ui.adapter.CombinationGoodsAdapter;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;

public class CombinationGoodsPopupView extends PartShadowPopupView implements View.OnClickListener {
    private MaxHeightRecyclerView mRecyclerView;
    private ImageView mClose;
    private MoneyTextView mGoodsTotalMoney;
    private OnPopupWindowListener mOnPopupWindowListener;
    /**
     * The last quantity reported by, or pushed into, the AmountView. It is the value sent with the
     * confirm click.
     */
    private int selectSkuNum = 0;
    private int mMinBuyNum = 0;
    private Context mContext;
    private AmountView amountView;
    private TextView tv_save_money;
    private TextView tv_confirm;
    private TextView tv_tax;
    private CombinationGoodsAdapter adapter;
    private ArrayList<MultiItemEntity> dataList;
    private GoodsListBean goodsListBean;

    public CombinationGoodsPopupView(Context context, GoodsListBean goodsListBean, ArrayList<MultiItemEntity> dataList) {
        super(context);
        this.mContext = context;
        this.dataList = dataList;
        this.goodsListBean = goodsListBean;
    }

    public CombinationGoodsPopupView setOnPopupWindowListener(OnPopupWindowListener listener) {
        this.mOnPopupWindowListener = listener;
        return this;
    }

    /**
     * Before creation only the field changes, and initWidget later replaces it with the
     * AmountView's own starting number.
     */
    public void setSelectSkuNum(int selectSkuNum) {
        this.selectSkuNum = selectSkuNum;
        if (isCreated) {
            amountView.setCurrentNum("" + selectSkuNum);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_combination_goods_buy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initWidget();
        initAdapter();
    }

    private void initWidget() {
        mRecyclerView = findViewById(R.id.rv_combination_goods);
        mClose = findViewById(R.id.close);
        mGoodsTotalMoney = findViewById(R.id.goods_total_money);
        tv_tax = findViewById(R.id.tv_tax);
        amountView = findViewById(R.id.amount_view);
        tv_save_money = findViewById(R.id.tv_save_money);
        tv_confirm = findViewById(R.id.tv_confirm);

        mClose.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // Replaces any value given to setSelectSkuNum before creation.
        selectSkuNum = amountView.getNumText();
        amountView.setLessEnableOrAble();
        // Fills stock and prices from the constructor's bean, subject to updatePrice's isCreated
        // check.
        updatePrice(goodsListBean);

        // Each change updates selectSkuNum and is forwarded with tag "GOODS_NUMBER_CHANGE". The
        // type argument is not used.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount, String type) {
                selectSkuNum = amount;
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(view, selectSkuNum, "GOODS_NUMBER_CHANGE");
                }
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        // The list starts with the constructor's items. Later replacements go through
        // updateGoodsList.
        adapter = new CombinationGoodsAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(view, selectSkuNum, "GOODS_SPEC_TYPE_BUY_NOW");
            }
            dismiss();
        }
    }

    /**
     * Runs only after creation. The stock count limits the AmountView. price must parse as a
     * float: "129.50" reaches setAmount as 129.5, while a null or non-numeric price makes
     * Float.valueOf throw. The other values are concatenated as text, so a null shows as "null".
     */
    public void updatePrice(GoodsListBean goodsListBean) {
        if (isCreated) {
            amountView.setGoodsStockNum(goodsListBean.getEnableStock());
            String discountAmount = goodsListBean.getDiscountAmount();
            String price = goodsListBean.getPrice();
            String taxFee = goodsListBean.getTaxFee();
            String freight = goodsListBean.getFreight();
            tv_save_money.setText("立省：¥" + discountAmount);
            mGoodsTotalMoney.setAmount(Float.valueOf(price));
            tv_tax.setText("（预计含税: ¥" + taxFee + "、运费: ¥" + freight + ")");
        }
    }

    /**
     * Needs the adapter built in onCreate, and replaces the list's items with dataList.
     */
    public void updateGoodsList(ArrayList<MultiItemEntity> dataList) {
        adapter.setList(dataList);
    }

    public ArrayList<MultiItemEntity> getDataList() {
        // Returns the adapter's current data cast to ArrayList. It needs onCreate to have run.
        return (ArrayList<MultiItemEntity>) adapter.getData();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Hides the soft keyboard, using amountView as the anchor, so it does not stay open after
        // the popup closes.
        KeyboardUtils.hideSoftInput(amountView);
    }
}
