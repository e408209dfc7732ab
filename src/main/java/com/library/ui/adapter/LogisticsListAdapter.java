/*
 * Binds each shipping order to a row that shows a status label, the courier name with its tracking
 * number, the first tracking entry, a goods description and a horizontal list of pictures from the
 * order lines. Taps released on the picture list are forwarded to the row's layout as a click, so
 * the pictures do not block the row's click handling.
 */
package com.library.ui.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrdersBean;
import com.library.ui.databinding.ItemLogisticsListDataBinding;

import java.util.List;

/**
 * 物流详情列表适配器
 */

public class LogisticsListAdapter extends BaseQuickAdapter<ShippingOrdersBean, BaseDataBindingHolder<ItemLogisticsListDataBinding>> {
    /**
     * Holds the picture adapter created by the most recent bind; each bind replaces it.
     */
    private LogisticsListPictureAdapter mLogisticsListPictureAdapter;

    public LogisticsListAdapter(List<ShippingOrdersBean> importChargeList) {
        super(R.layout.activity_logistics_list_item, importChargeList);
    }

    public LogisticsListAdapter() {
        super(R.layout.activity_logistics_list_item);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemLogisticsListDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        ItemLogisticsListDataBinding dataBinding = DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLogisticsListDataBinding> helper, ShippingOrdersBean bean) {
        if (bean == null) {
            return;
        }
        RelativeLayout constraintLayout = helper.getView(R.id.constraint_layout);
        TextView logisticsStatus = helper.getView(R.id.logistics_status);
        TextView logisticsCompany = helper.getView(R.id.logistics_company);
        TextView logisticsExplain = helper.getView(R.id.logistics_explain);
        TextView total = helper.getView(R.id.total);
        BaseRecyclerView picRecyclerView = helper.getView(R.id.pic_recycler_view);
        String status = bean.getStatus();
        // Maps status codes to labels, with 500 and 800 sharing one. A code outside these cases
        // leaves the label as the previous bind of this view set it.
        switch (status) {
            case "100":
                logisticsStatus.setText("待发货");
                break;
            case "300":
                logisticsStatus.setText("已发货");
                break;
            case "500":
            case "800":
                logisticsStatus.setText("已出库");
                break;
            case "1000":
                logisticsStatus.setText("已签收");
                break;
            case "-1000":
                logisticsStatus.setText("已取消");
                break;
        }
        logisticsCompany.setText(bean.getExpressCompanyName() + ": " + bean.getLogisticsNo());
        // Only the first tracking entry is shown, trimmed; the line is hidden when the track list
        // is null or empty.
        if (bean.getLogisticsTracks() != null && bean.getLogisticsTracks().size() > 0) {
            logisticsExplain.setText(bean.getLogisticsTracks().get(0).getContext().trim());
            logisticsExplain.setVisibility(View.VISIBLE);
        } else {
            logisticsExplain.setVisibility(View.GONE);
        }
        total.setText(bean.getGoodsDesc());
        picRecyclerView.setHasFixedSize(true);
        // The layout manager is created once per list view and kept when the view is recycled.
        if (picRecyclerView.getLayoutManager() == null){
            picRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // The touch hook is set up only on the first bind of this view; the picture list on every bind.
        if (picRecyclerView.getAdapter() == null) {
            // Returns false so the picture list still handles the gesture for scrolling after
            // ACTION_UP is forwarded as a click.
            picRecyclerView.setOnTouchListener((v, event) -> {
                /**判断是否为抬起屏幕*/
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    constraintLayout.performClick();
                }
                return false;
            });
        }
        // A new picture adapter is built from the order lines on every bind, so a recycled view
        // shows this order's pictures.
        picRecyclerView.setAdapter(mLogisticsListPictureAdapter = new LogisticsListPictureAdapter(bean.getShippingOrderLineList()));
        ItemLogisticsListDataBinding dataBinding = helper.getDataBinding();
    }
}
