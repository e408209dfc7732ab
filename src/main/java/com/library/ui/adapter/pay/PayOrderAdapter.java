/*
 * Renders the cashier's payment methods, one PayChannelListBean per row. convert derives the
 * display name from the pay-way code and adds a balance line only for balance methods. It also
 * dims unusable rows and sets the check icon from the bean's selection. The three setters hold
 * page-wide values that convert reads, so they take effect only on rows bound after they are set.
 */
package com.library.ui.adapter.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.pay.PayChannelListBean;

/**
 * 收银台的支付方式：名称、余额类方式（21 预充值账户、27 礼品卡）的可用余额、是否选中。
 * 整行（rl_balance）的点击交给页面的 child-click 处理。
 */
public class PayOrderAdapter extends BaseQuickAdapter<PayChannelListBean, BaseViewHolder> {

    private String payAmt;//应付金额（元）
    private boolean includeBalancePay;//余额必须参与支付
    private String balancePayAmount;//余额支付的金额（分）

    public PayOrderAdapter() {
        super(R.layout.activity_pay_order_item);
        // Registers rl_balance so that taps on it are reported through the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.rl_balance);
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public void setIncludeBalancePay(boolean includeBalancePay) {
        this.includeBalancePay = includeBalancePay;
    }

    public void setBalancePayAmount(String balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannelListBean item) {
        TextView name = helper.getView(R.id.tv_pay_name);
        TextView balanceTv = helper.getView(R.id.tv_pay_balance);
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        String payWay = StringUtils.formatString(item.getPayWay(), "");
        boolean isBalance = "21".equals(payWay) || "27".equals(payWay);
        name.setText(payWayName(payWay));
        if (isBalance) {
            // 金额以分计，显示为元
            String balance = CompuUtils.divide(StringUtils.formatString(item.getBalance(), "0"), "100").toString();
            String text = "可用余额 ¥" + StringUtils.formatPrice(balance);
            // When the balance must take part in the payment, the amount actually used is shown
            // instead of the shortfall note.
            if (includeBalancePay && !StringUtils.isEmpty(balancePayAmount)) {
                text += "，本次使用 ¥" + StringUtils.formatPrice(CompuUtils.divide(balancePayAmount, "100").toString());
            } else if (!StringUtils.isEmpty(payAmt) && CompuUtils.compareTo(balance, payAmt) < 0 && CompuUtils.compareTo("0", balance) < 0) {
                text += "，不足部分需其他方式支付";
            }
            balanceTv.setText(text);
            balanceTv.setVisibility(View.VISIBLE);
        } else {
            balanceTv.setVisibility(View.GONE);
        }
        // Non-balance methods need only isEnabled; balance methods also need isCanSelected.
        boolean usable = item.isEnabled() && (!isBalance || item.isCanSelected());
        name.setEnabled(usable);
        name.setTextColor(usable ? 0xFF333333 : 0xFF999999);
        ivChoose.setImageResource(item.isSelected() ? R.drawable.common_check_box_icon_blue_pressed : R.drawable.common_check_box_icon_normal_pressed);
    }

    private String payWayName(String payWay) {
        switch (payWay) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                return "微信支付";
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
            case "15":
                return "支付宝支付";
            case "21":
                return "预充值账户";
            case "27":
                return "礼品卡账户";
            default:
                // An unrecognised code is shown as its raw value.
                return payWay;
        }
    }
}
