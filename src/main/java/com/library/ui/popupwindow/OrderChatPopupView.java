/*
 * Bottom sheet that lists chat orders from a caller-supplied MultiItemEntity list through
 * OrderListAdapter. Item clicks and child-view clicks both come back to this view. A child view
 * tagged "order_button_send" passes its row's OrderListRecordsBean to the OnPopupWindowListener. A
 * goods row opens order details, either a React Native page or a native activity depending on the
 * business scene. A null or empty list shows the empty-state text.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.adapter.OrderListAdapter;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.OrderListRecordsBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * Description: 聊天订单列表
 */
public class OrderChatPopupView extends BottomPopupView implements View.OnClickListener, OnItemClickListener , OnItemChildClickListener {
    private RecyclerView mMeasureRecycleView;

    private OnPopupWindowListener mOnPopupWindowListener;

    private Context mContext;
    /**
     * Fixed at construction and handed straight to the adapter. The popup never reloads it, so the
     * empty-state check in initAdapter is final.
     */
    private ArrayList<MultiItemEntity> dataList;
    private OrderListAdapter orderListAdapter;
    private ImageView close;
    private TextView tv_none;


    public OrderChatPopupView(@NonNull Context context, ArrayList<MultiItemEntity> data) {
        super(context);
        mContext = context;
        dataList = data;
    }

    /**
     * Returns this so a caller can attach the listener inline while building the popup. It must be
     * set before any send button is tapped, because onItemChildClick calls it without a null
     * check.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener mOnPopupWindowListener) {
        this.mOnPopupWindowListener = mOnPopupWindowListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_chat_order_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //初始化控件
        initWidget();
        //初始化适配器
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        if (view == close) {
            dismiss();
        }
    }

    private void initWidget() {
        mMeasureRecycleView = (RecyclerView) findViewById(R.id.recycle_view);
        close = (ImageView) findViewById(R.id.close);
        tv_none = (TextView) findViewById(R.id.tv_none);
        close.setOnClickListener(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        orderListAdapter = new OrderListAdapter(dataList);
        orderListAdapter.setActivityItemType(3);
        mMeasureRecycleView.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setOnItemClickListener(this);
        // Runs after the adapter is attached, so an empty list still gets a working, empty
        // RecyclerView. The text is only ever made visible here, never hidden again.
        if (dataList == null || dataList.isEmpty()) {
            tv_none.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Child clicks are told apart by the view's tag string rather than its ID. Untagged views
        // are ignored, and any tag other than "order_button_send" falls to the empty default.
        Object object = view.getTag();
        if (object == null) {
            return;
        }
        switch (object.toString()) {
            case "order_button_send":
                // The cast assumes that, at this position, only the bottom-row bean carries a send
                // button. Any other item type at a tagged position would throw.
                CommonOrderItemBottomBean commonOrderItemBottomBean = (CommonOrderItemBottomBean) adapter.getData().get(position);
                OrderListRecordsBean orderListRecordsBean = commonOrderItemBottomBean.getOrderListRecordsBean();
                mOnPopupWindowListener.onPopupWindowResult(view, orderListRecordsBean, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only view type 2 reacts to a row tap, and it is assumed to be a
        // CommonOrderItemGoodsSkuBean. Taps on every other row type do nothing.
        int type = adapter.getItemViewType(position);
        if (type == 2) {
            CommonOrderItemGoodsSkuBean bean = (CommonOrderItemGoodsSkuBean) adapter.getData().get(position);
            String bizScene = bean.getBizScene();
            if (!TextUtils.isEmpty(bizScene)) {
                // Scene "601" is routed to the React Native order detail and returns early. An
                // empty or different scene falls through to the native detail activity below.
                if ("601".equals(bizScene)) {
                    NativeRnUtils.INSTANCE.native2SqOrderDetails(bean.getOrderId());
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_ID", bean.getOrderId());
            // The payment number is read as a field directly, while the order ID goes through a
            // getter. Both are passed as bundle strings along with a fixed PAGE_FROM marker.
            bundle.putString("PARAM_ORDER_PAYMENT_ID", bean.orderPaymentNo);
            bundle.putString("PAGE_FROM", "orderList");
            BusinessUtils.toOrderDetailsActivity(mContext, bundle);
        }
    }
}
