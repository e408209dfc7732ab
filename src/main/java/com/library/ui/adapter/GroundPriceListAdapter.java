/*
 * Binds one row per quantity tier of a markup form: a tier title, an editable markup value with
 * its unit, and old price, new price, earnings and tax-difference labels read from the row's item.
 * Tapping the field or the area around it puts the cursor at the end of the text and opens the
 * keyboard. While the field has focus, a global layout listener watches the window's visible frame
 * and clears focus once that frame grows back. Losing focus writes changed text into the item,
 * refreshes the row and passes the item to the OnPopupWindowListener with the tag "3".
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

public class GroundPriceListAdapter extends BaseQuickAdapter<YlEarnPriceCalForSetResultDTO, BaseViewHolder> {

    /**
     * Shared by every row's layout listener in this adapter. It is set to 1 while the height gap
     * is above 200 and reset to 0 when the gap falls back, so focus is cleared only after a larger
     * gap has been seen.
     */
    int keyBoardFlag = 0;
    /**
     * Receives each edited item from the focus-change handler after the row has been refreshed.
     */
    private OnPopupWindowListener onPopupWindowListener;

    public GroundPriceListAdapter(List<YlEarnPriceCalForSetResultDTO> dataList, OnPopupWindowListener onPopupWindowListener) {
        super(R.layout.pop_ground_price_item, dataList);
        this.onPopupWindowListener = onPopupWindowListener;
    }

    /**
     * Runs on every bind, including rebinds of recycled views and the rebind caused by
     * notifyItemChanged, so all texts and listeners are set again here instead of once per view.
     */
    @Override
    protected void convert(BaseViewHolder helper, YlEarnPriceCalForSetResultDTO item) {
        TextView tv_title_number = helper.getView(R.id.tv_title_number);
        RelativeLayout rl_edit = helper.getView(R.id.rl_edit);
        TextView tv_text = helper.getView(R.id.tv_text);//单位 %或元
        TextView tvWrongMoney = helper.getView(R.id.tv_wrong_money);
        View view_line = helper.getView(R.id.view_line);
        MyEditText ed_value = helper.getView(R.id.ed_value);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_add_price = helper.getView(R.id.tv_add_price);
        TextView tv_tax_diff = helper.getView(R.id.tv_tax_diff);
        TextView tv_earn = helper.getView(R.id.tv_earn);//已赚价格

        boolean isAgencyGoods = item.isBondedGoods();
        String minSize = item.getMinSize();
        String maxSize = item.getMaxSize();

        int position = helper.getLayoutPosition();
        view_line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvWrongMoney.setVisibility(item.isHasLargerPrice() ? View.VISIBLE : View.GONE);
        // An empty maxSize means an open-ended tier, shown with ≥ only on the last row. Equal
        // bounds show one number; otherwise a range is shown. For minSize 10 and maxSize 20 the
        // title reads 数量10-20件; for minSize 50 with no maxSize on the last row it reads 数量≥50件.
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

        int handleType = item.getHandleType();//handleType：1比例，2赚n元
        // The hint asks for an amount only when handleType is 2. The value comes from percentValue
        // only when handleType is 1, and from edValue for any other type.
        ed_value.setHint(handleType == 2 ? "请输入单件加价金额" : "请输入单件加价比例");
        String ed_value_str = handleType == 1 ? item.getPercentValue() : item.getEdValue();
        // With no value the unit label is blank, so an empty field shows neither a number nor a
        // unit.
        if (TextUtils.isEmpty(ed_value_str)) {
            tv_text.setText("");
        } else {
            tv_text.setText(handleType == 1 ? "%" : "元");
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
        tv_tax_diff.setText(TextUtils.isEmpty(taxDiffPrice) ? ""
                : "(已扣税差¥" + taxDiffPrice + ")");
        // The note appears only when isBondedGoods is true and a taxDiffPrice is present.
        tv_tax_diff.setVisibility(isAgencyGoods && !TextUtils.isEmpty(taxDiffPrice) ? View.VISIBLE : View.GONE);
        ed_value.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false below lets the field still take focus and open the keyboard
                // after the cursor is moved.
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
                // With a root height of 2000 and a frame bottom of 1200 the gap is 800, which is
                // above 200, so keyBoardFlag becomes 1. At a gap of 200 or less the listener
                // detaches itself; if the flag was 1 it resets the flag and clears focus, which
                // fires the focus handler below.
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
        // Views are recycled, so the listener stored in the tag by an earlier bind is removed
        // before the new one replaces it. Otherwise listeners from old binds would keep acting on
        // this field with earlier items.
        Object oldLayoutListener = ed_value.getTag(R.id.ed_value);
        if (oldLayoutListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            ed_value.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldLayoutListener);
        }
        ed_value.setTag(R.id.ed_value, onGlobalLayoutListener);
        // A field that already has focus when it is rebound gets no focus-gain event, so the new
        // listener is attached here.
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
                        // Compares against the same source chosen on bind, so unchanged text is
                        // neither saved nor reported.
                        String showValue = handleType == 1 ? item.getPercentValue() : item.getEdValue();
                        if (!TextUtils.equals(ed_value_str, showValue)) {
                            // Stores the item's position in the data list on the item before the
                            // row is refreshed and the listener is told about it.
                            int index = getItemPosition(item);
                            item.setIndex(index);
                            if (handleType == 1) {
                                item.setPercentValue(ed_value_str);
                            } else {
                                item.setEdValue(ed_value_str);
                            }

                            notifyItemChanged(index);
                            onPopupWindowListener.onPopupWindowResult(ed_value, item, "3");
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
