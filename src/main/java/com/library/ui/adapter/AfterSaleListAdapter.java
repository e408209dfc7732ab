/*
 * Binds each after-sale record into a list row showing the shop name, product image, title, spec,
 * unit price, quantity, refund amount and a status prompt. The row also has a bottom action bar
 * whose buttons depend on the record's status and reverse type. The constructor registers four
 * child views for click callbacks, so the host screen receives taps on both bottom buttons, the
 * licence icon and the shop name. Each visible action button carries a string tag naming its
 * action, so a click handler can tell cancel, fill-logistics and view-logistics apart whichever
 * slot shows them.
 */
package com.library.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;
import com.library.ui.bean.aftersalelist.AfterSaleRecordsBean;

public class AfterSaleListAdapter extends BaseQuickAdapter<AfterSaleRecordsBean, BaseViewHolder> {

    public AfterSaleListAdapter() {
        super(R.layout.activity_after_sale_list_item);
        addChildClickViewIds(R.id.bottom_status_01);
        addChildClickViewIds(R.id.bottom_status_02);
        addChildClickViewIds(R.id.iv_licence);
        addChildClickViewIds(R.id.shop_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleRecordsBean item) {
        TextView shopName = helper.getView(R.id.shop_name);
        TextView orderStatus = helper.getView(R.id.order_status);
        ImageView goodsLogo = helper.getView(R.id.goods_logo);
        TextView goodsName = helper.getView(R.id.goods_name);
        TextView goodsSpec = helper.getView(R.id.goods_attr);
        TextView goodsPrice = helper.getView(R.id.goods_price);
        TextView goodsSkuNum = helper.getView(R.id.goods_sku_num);
        TextView sellerTab = helper.getView(R.id.seller_tab_01);
        MoneyTextView goodsTotalPrice = helper.getView(R.id.goods_total_price);
        TextView tvCombination = helper.getView(R.id.tv_combination);
        LinearLayout llAfterSaleTipsLayout = helper.getView(R.id.ll_after_sale_tips_layout);
        TextView tvAfterSaleDesc = helper.getView(R.id.tv_after_sale_desc);
        // The tips row is set visible for every record, and nothing later in convert hides it.
        llAfterSaleTipsLayout.setVisibility(View.VISIBLE);
        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
        TextView bottomStatus01 = helper.getView(R.id.bottom_status_01);
        TextView bottomStatus02 = helper.getView(R.id.bottom_status_02);
        ImageView ivLicence = helper.getView(R.id.iv_licence);

        shopName.setText(StringUtils.formatString(item.getShopName(),""));
        String sellerType = item.getSellerType();
        // Seller types "1" and "2" hide the licence icon; any other value, including null, shows
        // it.
        if ("1".equals(sellerType) || "2".equals(sellerType)) {
            ivLicence.setVisibility(View.GONE);
        } else {
            ivLicence.setVisibility(View.VISIBLE);
        }

        String image = StringUtils.formatString(item.getSkuImage(),"");
        ImageUtil.loadImg(getContext(), image, goodsLogo);
        goodsName.setText(StringUtils.formatString(item.getSkuTitle(),""));
        // Price text is cleared when the price object is absent.
        if (item.getSkuPrice() != null) {
            goodsPrice.setText(item.getSkuPrice().getOrigin());
        } else {
            goodsPrice.setText("");
        }
        // Concatenation happens before formatString, so the argument always starts with "x"; for
        // example, a quantity of 2 gives "x2".
        goodsSkuNum.setText(StringUtils.formatString("x" + item.getTotalQuantity(),""));
        goodsSpec.setText(StringUtils.formatString(item.getAttribute(),""));

        String reverseStatusPrompt = item.getReverseStatusPrompt();
        // Uses the prompt text and falls back to the status description when the prompt is null or
        // empty.
        tvAfterSaleDesc.setText(TextUtils.isEmpty(reverseStatusPrompt) ? item.getReverseStatusDesc() : reverseStatusPrompt);
        sellerTab.setText(item.getTradeTypeDesc());
        Boolean combinationItem = item.getCombinationItem();
        // The null check comes first so that unboxing never fails; a null Boolean counts as false.
        if (combinationItem != null && combinationItem) {
            tvCombination.setVisibility(View.VISIBLE);
        } else {
            tvCombination.setVisibility(View.GONE);
        }
        // The amount's origin string is parsed as a float, so it must be numeric or parseFloat
        // throws; with no amount the view becomes INVISIBLE and still keeps its space.
        if (item.getRefundAmount() != null) {
            goodsTotalPrice.setVisibility(View.VISIBLE);
            goodsTotalPrice.setAmount(Float.parseFloat(item.getRefundAmount().getOrigin()));
        } else {
            goodsTotalPrice.setVisibility(View.INVISIBLE);
        }
        orderStatus.setText(StringUtils.formatString(item.getReverseTypeDesc(),""));

        String distributionTag = item.getDistributionTag();
        // Records tagged "1" never show the bottom bar, whatever their status.
        if(!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)){
            llBottom.setVisibility(View.GONE);
        }else {
            String reverseStatus = item.getReverseStatus();
            // Each listed status sets the bar and both buttons explicitly. Unlisted statuses
            // hide the bar.
            switch (reverseStatus){
                // Statuses 1000 and 2000 show only the first button, set up as cancel-application
                // and tagged for the revoke action.
                case "1000":
                case "2000":
                    llBottom.setVisibility(View.VISIBLE);
                    bottomStatus01.setVisibility(View.VISIBLE);
                    bottomStatus02.setVisibility(View.GONE);
                    bottomStatus01.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_cancel_apply));
                    bottomStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    bottomStatus01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                    bottomStatus01.setTag("btn_status_revoke_order");
                    break;
                case "3000":
                    llBottom.setVisibility(View.VISIBLE);
                    bottomStatus01.setVisibility(View.VISIBLE);
                    bottomStatus02.setVisibility(View.VISIBLE);
                    bottomStatus01.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_cancel_apply));
                    bottomStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    bottomStatus01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                    bottomStatus01.setTag("btn_status_revoke_order");
                    // Goods type "1" keeps only the cancel button; any other type, including an
                    // empty one, adds the fill-logistics button.
                    if(!StringUtils.isEmpty(item.getGoodsType()) && item.getGoodsType().equals("1")){
                        bottomStatus02.setVisibility(View.GONE);
                    }else {
                        bottomStatus02.setVisibility(View.VISIBLE);
                        bottomStatus02.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_fill_logistic));
                        bottomStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        bottomStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                        bottomStatus02.setTag("btn_status_fill_logistic");
                    }
                    break;
                case "4000":
                case "5000":
                    // For statuses 4000 and 5000, only reverse type "2" shows the bar, with just
                    // the second button set to view logistics; any other type hides the bar.
                    String type = item.getReverseType();
                    if("2".equals(type)){
                        llBottom.setVisibility(View.VISIBLE);
                        bottomStatus01.setVisibility(View.GONE);
                        bottomStatus02.setVisibility(View.VISIBLE);
                        bottomStatus02.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_look_logistic));
                        bottomStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        bottomStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                        bottomStatus02.setTag("btn_status_look_logistic");
                    }else {
                        llBottom.setVisibility(View.GONE);
                    }
                    break;
                case "6000":
                    llBottom.setVisibility(View.GONE);
                    break;
                default:
                    llBottom.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
