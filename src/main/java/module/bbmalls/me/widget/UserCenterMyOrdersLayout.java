/*
 * A custom view for the "my orders" card: it inflates its own layout, shows count badges for each
 * order status, and opens the order list or after-sale list on a tap. The host page feeds it
 * counts with addOrderStatusNum and the after-sale switch with setReverseSwitch. Every tap sets a
 * flag that the page reads and clears through isClickItem when it comes back, to decide whether to
 * refresh the counts. The after-sale entry starts hidden, so it stays hidden until the switch is
 * turned on.
 */
package module.bbmalls.me.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.ui.activities.AfterSaleListActivity;
import com.library.ui.activities.OrderListActivity;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.utils.BusinessUtils;

import module.bbmalls.me.R;

/**
 * 我的页面的“我的订单”：全部订单和各状态的订单入口，带数量角标。点进订单列表时打开对应的标签
 * （0 全部，1 待付款，2 待发货，3 待收货），退款/售后进售后列表，只在售后开关打开时显示。
 */
public class UserCenterMyOrdersLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Activities are started by class name through BusinessUtils, so the names are worked out once
     * here.
     */
    private static final String ORDER_LIST_ACTIVITY = OrderListActivity.class.getName();
    private static final String AFTER_SALE_LIST_ACTIVITY = AfterSaleListActivity.class.getName();

    private final TextView mWaitPayNum;
    private final TextView mWaitDeliverNum;
    private final TextView mWaitReceiveNum;
    private final TextView mAfterSaleNum;
    private final View mAfterSale;
    /**
     * Set by every tap, and cleared only when isClickItem() is read.
     */
    private boolean isClickItem;

    public UserCenterMyOrdersLayout(Context context) {
        this(context, null);
    }

    public UserCenterMyOrdersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is inflated into this view itself, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_user_center_my_orders, this);
        mWaitPayNum = findViewById(R.id.tv_wait_pay_num);
        mWaitDeliverNum = findViewById(R.id.tv_wait_deliver_num);
        mWaitReceiveNum = findViewById(R.id.tv_wait_receive_num);
        mAfterSaleNum = findViewById(R.id.tv_after_sale_num);
        mAfterSale = findViewById(R.id.fl_after_sale);
        // Hidden by default; only setReverseSwitch(true) shows the after-sale entry.
        mAfterSale.setVisibility(GONE);
        findViewById(R.id.tv_all_orders).setOnClickListener(this);
        findViewById(R.id.fl_wait_pay).setOnClickListener(this);
        findViewById(R.id.fl_wait_deliver).setOnClickListener(this);
        findViewById(R.id.fl_wait_receive).setOnClickListener(this);
        mAfterSale.setOnClickListener(this);
    }

    /**
     * 各状态的数量，0 时不显示角标，超过 99 显示 99+
     */
    public void addOrderStatusNum(OrderStatusNumBean bean) {
        // A null bean leaves all four badges as they were.
        if (bean == null) {
            return;
        }
        showNum(mWaitPayNum, bean.getWaitPayNum());
        showNum(mWaitDeliverNum, bean.getWaitDeliverNum());
        showNum(mWaitReceiveNum, bean.getWaitReceiveNum());
        showNum(mAfterSaleNum, bean.getAfterSaleNum());
    }

    /**
     * 售后开关：打开时显示退款/售后入口
     */
    public void setReverseSwitch(boolean reverseSwitch) {
        mAfterSale.setVisibility(reverseSwitch ? VISIBLE : GONE);
    }

    /**
     * 上次问过之后是否点过入口（问过即清零），回到页面时据此刷新数量
     */
    public boolean isClickItem() {
        // Read and clear: after one tap, the first call returns true and the next returns false
        // until another tap.
        boolean clicked = isClickItem;
        isClickItem = false;
        return clicked;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the branches, so a tap on after-sale counts as well.
        isClickItem = true;
        int id = v.getId();
        // After-sale opens its own list with an empty bundle and takes no tab position.
        if (id == R.id.fl_after_sale) {
            BusinessUtils.startActivity(getContext(), AFTER_SALE_LIST_ACTIVITY, new Bundle());
            return;
        }
        // "All orders" keeps 0, and so does any other id that reaches here.
        int position = 0;
        if (id == R.id.fl_wait_pay) {
            position = 1;
        } else if (id == R.id.fl_wait_deliver) {
            position = 2;
        } else if (id == R.id.fl_wait_receive) {
            position = 3;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_POSITION", position);
        // "PAGE_FROM" tells the order list that it was opened from this page.
        bundle.putString("PAGE_FROM", "mine");
        BusinessUtils.startActivity(getContext(), ORDER_LIST_ACTIVITY, bundle);
    }

    private static void showNum(TextView textView, int num) {
        textView.setVisibility(num > 0 ? VISIBLE : GONE);
        // For example, 5 shows "5", 150 shows "99+", and 0 or a negative count hides the badge,
        // though its text is still set.
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
