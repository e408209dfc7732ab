/*
 * Shows recommended goods on a goods detail page as fixed-width cards in a grid. Each bound row
 * gets a title, a square image, a hot score, an order-type label and a price, and reports an
 * exposure event. Tapping a card opens GoodsDetailsActivity with the item's SPU IDs, reports a
 * click, then calls the optional listener. Card width is computed once in the constructor and
 * reused for every bind, while setGoodsTradeType builds and styles the label from the item's
 * order-type list.
 */
package com.library.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.utils.AppUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;
import com.library.ui.utils.BusinessUtils;
import com.sobot.chat.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

public class GoodsDetailsRecommendAdapter extends RecyclerView.Adapter<GoodsDetailsRecommendAdapter.TopicViewHolder> {

    private List<GoodsListBean> mData;
    private Context mContext;
    private int width;
    private int columnCount = 3;

    public GoodsDetailsRecommendAdapter(Context context, List<GoodsListBean> items) {
        mData = items;
        mContext = context;
        // Screen width minus 64dp of horizontal space, split into three columns. It is computed
        // once, so later size changes don't update it. For example, 1080px wide at density 3 gives
        // (1080 - 192) / 3 = 296px per card.
        width = (context.getResources().getDisplayMetrics().widthPixels - ScreenUtils.dip2px(AppUtils.getInstance(), 64)) / columnCount;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_goods, viewGroup, false);
        return new TopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {
        final GoodsListBean item = mData.get(position);
        String titleZh;
        String hotScore;
        // A null entry returns before any view is touched, so the recycled holder keeps showing
        // the previous item's content.
        if (item == null) return;
        holder.title.setText(item.getTitleZh());
        //绑定点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                final String spuId = item.getSpuId();
                final String cSpuId = item.getMinPriceCspuId();
                bundle.putString("PARAM_SPU_ID", spuId);
                bundle.putString("PARAM_C_SPU_ID", cSpuId);
                bundle.putString("GOODS_DETAIL_FROM", "homepage");
                Intent goodsdetailIntent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is
                // not an Activity.
                goodsdetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goodsdetailIntent.setClass(holder.itemView.getContext(), GoodsDetailsActivity.class);
                goodsdetailIntent.putExtras(bundle);
                holder.itemView.getContext().startActivity(goodsdetailIntent);
                //点击埋点
                String titleZh = item.getTitleZh();
                String internationalCodes = item.getInternationalCodes();
                BusinessUtils.reportRecommendGoodsClick("商详页相关商品推荐点击", spuId, cSpuId, titleZh, internationalCodes, "4.g.1");
                // The listener is optional; the detail page is opened and the click reported
                // whether or not one is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onTopicItemClick(item);
                }
            }
        });

        //修改尺寸
        GridLayoutManager.LayoutParams itemParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) holder.iv_goods.getLayoutParams();
        // The image height equals the card width, so the image is square. The casts above require
        // the RecyclerView to use a GridLayoutManager and iv_goods to sit in a LinearLayout.
        itemParams.width = width;
        imgParams.height = width;
        holder.itemView.setLayoutParams(itemParams);
        holder.iv_goods.setLayoutParams(imgParams);

        ImageUtil.loadImg(holder.itemView.getContext(), item.getMainImage(), holder.iv_goods);
        // A null or empty hot score falls back to "0" before the 热度 prefix is added.
        hotScore = TextUtils.isEmpty(item.getHotScore()) ? "0" : item.getHotScore();
        hotScore = "热度 " + StringUtils.removeTrim(hotScore);
        holder.tv_hot.setText(hotScore);

        List<GoodsListOrderTypeDTOListBean> orderTypeDTOList = item.getOrderTypeDTOList();
        // With no order types, tv_trade_type is hidden.
        if (orderTypeDTOList != null && orderTypeDTOList.size() > 0) {
            holder.tv_trade_type.setVisibility(View.VISIBLE);
            setGoodsTradeType(holder.tv_trade_type, orderTypeDTOList);
        } else {
            holder.tv_trade_type.setVisibility(View.GONE);
        }

        String price = item.getPrice();
        // The price shows as given, so "99.90" shows as "99.90" and "12" shows as "12".
        price = TextUtils.isEmpty(price) ? "" : new BigDecimal(price).toPlainString();
        holder.tv_in_hand_price.setText(price);

        titleZh = item.getTitleZh();
        // Exposure is reported on every bind, so a card scrolled off and back into view is
        // reported again.
        BusinessUtils.reportRecommendGoodsExposure("商详页相关商品推荐曝光", item.getSpuId(), item.getMinPriceCspuId(), titleZh, item.getInternationalCodes(), "4.g.1");
    }

    @Override
    public int getItemCount() {
        // mData is the caller's list held by reference, so changes to it show only after the
        // caller notifies the adapter.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares the one item_recommend_goods layout.
        return super.getItemViewType(position);
    }

    /**
     * Looks the five views up once when the holder is created, so binding reuses them instead of
     * searching the layout each time.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView iv_goods;
        public TextView tv_hot;
        public TextView tv_trade_type;
        public TextView tv_in_hand_price;

        public TopicViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
            tv_hot = (TextView) view.findViewById(R.id.tv_hot);
            tv_trade_type = (TextView) view.findViewById(R.id.tv_trade_type);
            tv_in_hand_price = (TextView) view.findViewById(R.id.tv_in_hand_price);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onTopicItemClick(GoodsListBean item);

    }

    private OnItemClickListener onItemClickListener;

    /**
     * With several order types the label joins their names with "/" and ends in "发". Each name
     * loses its last character to the next deleteCharAt: names "AB" and "CD" build "A/", then
     * "A/C/", and the final step gives "A/C发". A single type shows its name unchanged and is
     * styled by its own ID.
     */
    private void setGoodsTradeType(TextView goodsType, List<GoodsListOrderTypeDTOListBean> orderTypeDTOList) {
        String orderTypeId;
        if (orderTypeDTOList.size() > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (GoodsListOrderTypeDTOListBean orderTypeDTOListBean : orderTypeDTOList) {
                stringBuilder.append(orderTypeDTOListBean.getOrderTypeName());
                stringBuilder.deleteCharAt(stringBuilder.length() - 1).append("/");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1).append("发");
            goodsType.setText(stringBuilder.toString());
            // Forcing the ID to "2" gives every multi-type label the bonded background and text
            // color.
            orderTypeId = "2";
        } else {
            GoodsListOrderTypeDTOListBean orderTypeDTOListBean = orderTypeDTOList.get(0);
            orderTypeId = orderTypeDTOListBean.getOrderTypeId();
            goodsType.setText(orderTypeDTOListBean.getOrderTypeName());
        }
        if ("2".equals(orderTypeId)) {
            goodsType.setBackgroundResource(R.drawable.goods_label_type_bonded_bg);
            goodsType.setTextColor(ContextCompat.getColor(goodsType.getContext(), R.color.color_ff6269d75));
        } else {
            goodsType.setBackgroundResource(R.drawable.goods_label_type_normal_bg);
            goodsType.setTextColor(ContextCompat.getColor(goodsType.getContext(), R.color.color_ffff4444));
        }
    }

}
