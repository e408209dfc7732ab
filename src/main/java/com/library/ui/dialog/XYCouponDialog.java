/*
 * Bottom-anchored, full-width coupon dialog backed by two lists and one adapter: showTab picks
 * which list the adapter shows, rewrites both tab counts and swaps the list for the empty view
 * when it has no items. refreshList, setLeftList and setRightList store the caller's list, or an
 * empty one for null, and redraw through showTab. refreshList also returns to the left tab, while
 * the other two keep the current one. The adapter renders rows from isSelect and the current tab,
 * and forwards taps on the three action views to the registered listener with the tapped coupon
 * and its position.
 */
package com.library.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.CouponBean;
import com.library.ui.databinding.CouponDialogLayoutBinding;
import com.library.ui.utils.CouponUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券弹框，从底部弹出。
 * 领券（goods details, cart）：one list, each coupon with its receive button (cou_receive_tv) or,
 * once it can't be received, its state (cou_receive_iv).
 * 选券（order confirm, isSelect）：the usable coupons (left tab, each with its tick cou_check_iv)
 * and the unusable ones (right tab).
 * Taps on those three views go to the OnItemChildClickListener with the coupon; the caller acts.
 */
public class XYCouponDialog extends Dialog {

    /**
     * Fixed at construction; it decides both the dialog title and which per-row controls convert
     * shows.
     */
    private final boolean isSelect;
    private final CouponDialogLayoutBinding mBinding;
    private final CouponAdapter mAdapter = new CouponAdapter();
    private List<CouponBean> mLeftList = new ArrayList<>();
    private List<CouponBean> mRightList = new ArrayList<>();
    /**
     * Read by convert while rows bind, so showTab must set it before handing the list to the
     * adapter.
     */
    private boolean isLeft = true;
    private OnItemChildClickListener mListener;

    public XYCouponDialog(@NonNull Context context, boolean isSelect) {
        super(context);
        this.isSelect = isSelect;
        // Must run before setContentView, since the platform rejects feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.coupon_dialog_layout, null, false);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mBinding.tvTitle.setText(isSelect ? "选择优惠券" : "领取优惠券");
        // The tab row appears only in select mode. In receive mode nothing can switch tabs and
        // isLeft stays true, so only the left list is ever shown.
        mBinding.llTab.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
        mBinding.tvLeft.setOnClickListener(v -> showTab(true));
        mBinding.tvRight.setOnClickListener(v -> showTab(false));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Without registering these ids the adapter attaches no click handling to those views, and
        // the listener below is never called.
        mAdapter.addChildClickViewIds(R.id.cou_receive_tv, R.id.cou_receive_iv, R.id.cou_check_iv);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that come before a listener is set are dropped.
            if (mListener != null) {
                mListener.onItemClick(view, mAdapter.getItem(position), position);
            }
        });
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    /**
     * 领券列表；null 为无券
     */
    public XYCouponDialog refreshList(List<CouponBean> list) {
        // The caller's list object itself is kept, not a copy; its size feeds the tab count on
        // each showTab.
        mLeftList = list == null ? new ArrayList<>() : list;
        showTab(true);
        return this;
    }

    /**
     * 可用优惠券
     */
    public XYCouponDialog setLeftList(List<CouponBean> list) {
        mLeftList = list == null ? new ArrayList<>() : list;
        // Stays on the current tab, so updating the usable list while the unusable tab is open
        // changes only the left count.
        showTab(isLeft);
        return this;
    }

    /**
     * 不可用优惠券
     */
    public XYCouponDialog setRightList(List<CouponBean> list) {
        mRightList = list == null ? new ArrayList<>() : list;
        showTab(isLeft);
        return this;
    }

    private void showTab(boolean left) {
        isLeft = left;
        // Both counts are recomputed on every call; for example, 3 usable and 0 unusable give
        // 可用优惠券(3) and 不可用优惠券(0).
        mBinding.tvLeft.setText("可用优惠券(" + mLeftList.size() + ")");
        mBinding.tvRight.setText("不可用优惠券(" + mRightList.size() + ")");
        mBinding.tvLeft.setSelected(left);
        mBinding.tvRight.setSelected(!left);
        List<CouponBean> list = left ? mLeftList : mRightList;
        mAdapter.setList(list);
        // An empty list hides the RecyclerView and shows tvEmpty; both visibilities are set every
        // time, so switching to a non-empty tab restores the list.
        mBinding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public interface OnItemChildClickListener {
        void onItemClick(View view, CouponBean couponBean, int position);
    }

    private class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        CouponAdapter() {
            super(R.layout.coupon_list_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CouponBean item) {
            helper.setText(R.id.coupon_amount_tv, "¥" + CouponUtils.INSTANCE.couponFormat("" + item.getCouponAmount()));
            // The threshold is first fixed to two decimals, so 100 becomes 100.00, before
            // removeTrim is applied.
            helper.setText(R.id.coupon_threshold_tv, "满" + StringUtils.removeTrim(new DecimalFormat("0.00").format(item.getThresholdAmount())) + "可用");
            helper.setText(R.id.coupon_name, StringUtils.formatString(item.getCouponName(), ""));
            helper.setText(R.id.coupon_time_tv, StringUtils.formatString(item.getEffectiveTime(), ""));
            TextView receive = helper.getView(R.id.cou_receive_tv);
            TextView received = helper.getView(R.id.cou_receive_iv);
            CheckBox check = helper.getView(R.id.cou_check_iv);
            // Each branch sets the visibility of all three views, since recycled rows keep
            // whatever the previous item set.
            if (isSelect) {
                // 选券：可用的券可勾选，不可用的只展示
                receive.setVisibility(View.GONE);
                received.setVisibility(View.GONE);
                // On the unusable tab the tick is hidden, so those coupons can't be ticked from
                // the row.
                check.setVisibility(isLeft ? View.VISIBLE : View.GONE);
                check.setChecked(item.isChecked());
            } else {
                // 领券：1 可领取，4 已领完，其余为已领取
                check.setVisibility(View.GONE);
                // For example, status 1 shows the receive button, while 4 shows 已领完 and 2 shows
                // 已领取 in place of the button.
                boolean canReceive = item.getReceiveStatus() == 1;
                receive.setVisibility(canReceive ? View.VISIBLE : View.GONE);
                received.setVisibility(canReceive ? View.GONE : View.VISIBLE);
                received.setText(item.getReceiveStatus() == 4 ? "已领完" : "已领取");
            }
        }
    }
}
