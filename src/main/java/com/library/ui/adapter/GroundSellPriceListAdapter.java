/*
 * Binds one row per quantity tier of a sell-price form whose markup is always an amount in yuan.
 * Each row shows the tier title, the entered amount, old and new prices, earnings and a
 * tax-difference note, plus a lower-level agent profit row for items with a fixed distribution
 * price. Tapping the field or its area moves the cursor to the end and opens the keyboard. A
 * global layout listener attached while the field has focus clears focus once the visible frame
 * grows back. Losing focus saves changed text into edValue, refreshes the row and passes the item
 * to the OnPopupWindowListener with the tag "4".
 */
package com.library.ui.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.StringUtils;
import com.library.common.widget.MyEditText;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.utils.BusinessUtils;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.List;

public class GroundSellPriceListAdapter extends BaseQuickAdapter<YlEarnPriceCalForSetResultDTO, BaseViewHolder> {

    /**
     * Shared by every row's layout listener in this adapter. It is 1 after a height gap above 200
     * has been seen and is reset when focus is cleared, so only a gap that shrinks after growing
     * clears focus.
     */
    int keyBoardFlag = 0;
    /**
     * Receives each edited item from the focus-change handler after the row has been refreshed.
     */
    private OnPopupWindowListener onPopupWindowListener;

    public GroundSellPriceListAdapter(List<YlEarnPriceCalForSetResultDTO> dataList, OnPopupWindowListener onPopupWindowListener) {
        super(R.layout.pop_ground_sell_price_item, dataList);
        this.onPopupWindowListener = onPopupWindowListener;
    }

    /**
     * Runs on every bind, including rebinds of recycled views and the rebind caused by
     * notifyItemChanged, so every text and listener is set again here.
     */
    @Override
    protected void convert(BaseViewHolder helper, YlEarnPriceCalForSetResultDTO item) {
        TextView tv_title_number = helper.getView(R.id.tv_title_number);
        RelativeLayout rl_edit = helper.getView(R.id.rl_edit);
        TextView tv_text = helper.getView(R.id.tv_text);//单位 元
        TextView tv_wrong_money = helper.getView(R.id.tv_wrong_money);
        View view_line = helper.getView(R.id.view_line);
        MyEditText ed_value = helper.getView(R.id.ed_value);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_add_price = helper.getView(R.id.tv_add_price);
        TextView tv_tax_diff = helper.getView(R.id.tv_tax_diff);
        TextView tv_earn = helper.getView(R.id.tv_earn);//已赚价格
        TextView tvLowerLevelEarn = helper.getView(R.id.tv_lower_level_earn);//下级代理利润
        RelativeLayout rlLowerLevelProfit = helper.getView(R.id.rl_lower_level_profit);//下级代理利润view

        boolean isBondedGoods = item.isBondedGoods();
        String minSize = item.getMinSize();
        String maxSize = item.getMaxSize();

        int position = helper.getLayoutPosition();
        // Only the first row shows the divider.
        view_line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tv_wrong_money.setVisibility(item.isHasLargerPrice() ? View.VISIBLE : View.GONE);
        // An empty maxSize gets the ≥ prefix only on the last row. Equal bounds print one number:
        // minSize 1 and maxSize 1 give 数量1件, while minSize 2 and maxSize 9 give 数量2-9件.
        if (TextUtils.isEmpty(maxSize)) {
            if (position == (getData().size() - 1)) {
                tv_title_number.setText("数量≥" + minSize + "件");
            } else {
                tv_title_number.setText("数量" + minSize + "件");
            }
        } else {
            if (maxSize.equals(minSize)) {
                tv_title_number.setText("数量" + minSize + "件");
            } else {
                tv_title_number.setText("数量" + minSize + "-" + maxSize + "件");
            }
        }

        // The value always comes from edValue and its unit is always 元; an empty value leaves the
        // unit blank.
        String ed_value_str = item.getEdValue();
        if (TextUtils.isEmpty(ed_value_str)) {
            tv_text.setText("");
        } else {
            tv_text.setText("元");
        }
        ed_value.setText(ed_value_str);
        // Moves the cursor after the restored text; this is skipped for empty text.
        if (!TextUtils.isEmpty(ed_value_str)) {
            ed_value.setSelection(ed_value_str.length());
        }
        String oldSalePrice = item.getOldSalePrice();
        tv_price.setText(TextUtils.isEmpty(oldSalePrice) ? "" : "¥" + oldSalePrice);
        String newSalePrice = item.getNewSalePrice();
        // A missing new price or earnings value shows a dash placeholder, while a missing old
        // price shows nothing.
        tv_add_price.setText(TextUtils.isEmpty(newSalePrice) ? "¥ --" : "¥" + StringUtils.formatPrice(newSalePrice));
        String earnPrice = item.getEarnPrice();
        tv_earn.setText(TextUtils.isEmpty(earnPrice) ? "赚¥ --" : "赚¥" + earnPrice);

        String taxDiffPrice = item.getTaxDiffPrice();
        String fixDistributionCommissionAddValue = item.getFixDistributionCommissionAddValue();
        boolean hasFixDistributionPrice = item.isHasFixDistributionPrice();
        String lowerLevelEarnPrice = item.getLowerLevelEarnPrice();

        tv_tax_diff.setText(TextUtils.isEmpty(taxDiffPrice) ? ""
                : "(已扣税差¥" + taxDiffPrice + ")");
        // The note is visible only when isBondedGoods is true and taxDiffPrice is non-empty.
        tv_tax_diff.setVisibility(isBondedGoods && !TextUtils.isEmpty(taxDiffPrice) ? View.VISIBLE : View.GONE);
        // The profit text also needs a non-empty entered value, on top of the two conditions that
        // control the row's visibility. With hasFixDistributionPrice true, a commission add value
        // present and an empty edValue, the row is shown but reads 赚¥ --.
        tvLowerLevelEarn.setText(hasFixDistributionPrice &&
                !TextUtils.isEmpty(fixDistributionCommissionAddValue) &&
                !TextUtils.isEmpty(ed_value_str) ?
                "赚¥" + lowerLevelEarnPrice : "赚¥ --");

        rlLowerLevelProfit.setVisibility(hasFixDistributionPrice &&
                !TextUtils.isEmpty(fixDistributionCommissionAddValue) ? View.VISIBLE : View.GONE);

        ed_value.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the field's own touch handling still focus it and open the
                // keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_value.setCursorVisible(true);
                    String ed_value_str = ed_value.getText().toString();
                    if (!TextUtils.isEmpty(ed_value_str)) {
                        ed_value.setSelection(ed_value_str.length());
                    }
                }
                return false;
            }
        });

        rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets a tap anywhere in the edit area open the keyboard on the field.
                KeyboardUtils.showSoftInput(ed_value);
                ed_value.setCursorVisible(true);
                String ed_value_str = ed_value.getText().toString();
                if (!TextUtils.isEmpty(ed_value_str)) {
                    ed_value.setSelection(ed_value_str.length());
                }
            }
        });

        tv_tax_diff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity, since the tip popup
                // is shown from it.
                Activity activity = (Activity) getContext();
                BusinessUtils.showTaxTipPop(activity, activity.getResources().getString(R.string.earn_tip));
            }
        });

        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            //当键盘弹出隐藏的时候会 调用此方法。
            @Override
            public void onGlobalLayout() {
                // With a root height of 1800 and a frame bottom of 1000 the gap is 800, above 200,
                // so the flag becomes 1. When the gap drops to 200 or less, the listener removes
                // itself and, only if the flag was set, resets it and clears focus, which triggers
                // the save in the focus handler.
                final Rect r = new Rect();
                ed_value.getWindowVisibleDisplayFrame(r);
                final int screenHeight = ed_value.getRootView().getHeight();
                final int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    keyBoardFlag = 1;
                    String str = ed_value.getText().toString();
                    // Keeps the unit hidden while the field is empty.
                    if (TextUtils.isEmpty(str)) {
                        tv_text.setText("");
                    }
                } else {
                    ed_value.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (keyBoardFlag == 0) {
                        return;
                    }
                    keyBoardFlag = 0;
                    ed_value.clearFocus();
                }
            }
        };
        // Views are recycled, so the listener that an earlier bind kept in the tag is detached
        // before this bind's listener takes its place; otherwise several listeners would act on
        // one field.
        Object oldLayoutListener = ed_value.getTag(R.id.ed_value);
        if (oldLayoutListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            ed_value.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldLayoutListener);
        }
        ed_value.setTag(R.id.ed_value, onGlobalLayoutListener);
        // A field already focused at bind time gets no focus-gain event, so the new listener is
        // attached here.
        if (ed_value.hasFocus()) {
            ed_value.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        ed_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if (hasFocus) {
                        ed_value.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    } else {
                        ed_value.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                        String ed_value_str = ed_value.getText().toString();
                        // Saves and reports only when the text differs from edValue, so losing
                        // focus without an edit does nothing.
                        String showValue = item.getEdValue();
                        if (!TextUtils.equals(ed_value_str, showValue)) {
                            // Stores the item's data-list position on the item so the receiver can
                            // tell which tier changed.
                            int index = getItemPosition(item);
                            item.setIndex(index);
                            item.setEdValue(ed_value_str);
                            // The rebind caused here runs convert again, which recomputes the unit
                            // label and the lower-level profit text from the saved edValue.
                            notifyItemChanged(index);
                            onPopupWindowListener.onPopupWindowResult(ed_value, item, "4");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
