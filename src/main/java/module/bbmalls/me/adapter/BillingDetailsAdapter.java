/*
 * Binds a mixed list of month headers and entries. The constructor maps itemType 1 and 2 to the
 * two layouts, while convert chooses the fields by the item's class, so each item's itemType must
 * match its class.
 */
package module.bbmalls.me.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.CompuUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.BillingDetailsBean;
import module.bbmalls.me.bean.BillingDetailsStatisticsBean;

/**
 * 账单明细：月份标题（itemType 1，当月收入、支出合计）和明细行（itemType 2，收入带 "+"，其他带 "-"）
 */
public class BillingDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public BillingDetailsAdapter() {
        addItemType(1, R.layout.fragment_billing_details_item_title);
        addItemType(2, R.layout.fragment_billing_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof BillingDetailsStatisticsBean) {
            BillingDetailsStatisticsBean title = (BillingDetailsStatisticsBean) item;
            helper.setText(R.id.tv_month, title.getTime());
            helper.setText(R.id.tv_total, getContext().getString(R.string.billing_details_month_total,
                    title.getTotalBalanceIn(), title.getTotalBalanceOut()));
        } else if (item instanceof BillingDetailsBean) {
            BillingDetailsBean bean = (BillingDetailsBean) item;
            // 金额以分为单位
            String amount = CompuUtils.divide(bean.getTradeAmount(), "100").toString();
            helper.setText(R.id.tv_trade_type, bean.getTradeTypeDesc());
            helper.setText(R.id.tv_trade_time, bean.getTradeTime());
            // flowType 1 gets "+"; 2 and any other value get "-".
            helper.setText(R.id.tv_trade_amount, (bean.getFlowType() == 1 ? "+" : "-") + amount);
            // The divider is hidden under the last entry of a month.
            helper.setGone(R.id.line, bean.isLast());
        }
    }
}
