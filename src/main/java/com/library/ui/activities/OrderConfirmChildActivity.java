/*
 * Shows the tax or delivery fee breakdown for one order in the confirm-order flow. initView reads
 * the order bean and PARAM_SOURCE from the extras and picks the title from the source. It then
 * builds a flat list of a shop title row, the order's item rows and a totals row, which
 * OrderAdapter renders in its tax-and-delivery mode.
 */
package com.library.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.OrderAdapter;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.databinding.ActivityOrderConfirmChildBinding;

import java.util.ArrayList;

/**
 * 功能描述: 确认订单的税费或运费明细：一个订单的商品各自的税费（PARAM_SOURCE "1"）或运费（"2"），及其合计
 */
public class OrderConfirmChildActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityOrderConfirmChildBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_confirm_child;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        OrderConfirmListBean bean = bundle == null ? null : (OrderConfirmListBean) bundle.getSerializable("PARAM_BEAN");
        // Missing extras give a null bean and an empty source.
        String fromSource = bundle == null ? "" : bundle.getString("PARAM_SOURCE", "");

        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString("2".equals(fromSource) ? R.string.ui_delivery : R.string.ui_tax));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);

        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        if (bean != null) {
            // 商家标题、各商品（显示其税费或运费）、合计
            CommonOrderItemTitleBean titleBean = new CommonOrderItemTitleBean();
            titleBean.setItemType(OrderAdapter.ITEM_TYPE_SHOP_NAME);
            // Falls back to the company name when the shop name is empty.
            titleBean.setShopName(!StringUtils.isEmpty(bean.getShopName()) ? bean.getShopName() : bean.getCompanyName());
            titleBean.setSellerType(bean.getSellerType());
            titleBean.sellerId = bean.sellerId;
            dataList.add(titleBean);
            if (bean.getOrderSkuList() != null) {
                dataList.addAll(bean.getOrderSkuList());
            }
            // The totals row is a new OrderConfirmListBean carrying only the item type, the source
            // and the two fee totals copied from the order.
            OrderConfirmListBean totalBean = new OrderConfirmListBean();
            totalBean.setItemType(OrderAdapter.ITEM_TYPE_GOODS_TAX_ITEM);
            totalBean.setFromSource(fromSource);
            totalBean.setTaxFee(bean.getTaxFee());
            totalBean.setShippingFee(bean.getShippingFee());
            dataList.add(totalBean);
        }
        // With a null bean the list is empty, and the adapter is still attached.
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerViewLayout.recyclerView);
        OrderAdapter adapter = new OrderAdapter(dataList);
        // The activity type and source are set on the adapter before it is attached to the
        // RecyclerView.
        adapter.setActivityType("ACTIVITY_TYPE_TAX_AND_DELIVERY");
        adapter.setFromSource(fromSource);
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(adapter);
    }
}
