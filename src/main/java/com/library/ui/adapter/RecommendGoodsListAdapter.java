/*
 * Binds goods rows for a two-column recommendation list with load-more support. Each row gets a
 * fixed width of half the screen minus a margin, a main image, a title with line breaks removed, a
 * price or price range, a hot score, up to two trade-type labels and an optional sold-out marker.
 * The constructor reads the sold-out switch and the column width once. The view type, exposure
 * title and spm setters should be called before rows bind, because convert reads those fields on
 * every bind and also reports an exposure for the row through BusinessUtils.
 */
package com.library.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.AppUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;
import com.library.ui.bean.goodslist.SkuPriceDisplayDTO;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.sobot.chat.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

public class RecommendGoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Row width in pixels, computed once in the constructor: on a 1080 px screen at density 3, 24
     * dp is 72 px, so (1080 - 72) / 2 = 504.
     */
    private int width;
    /**
     * Returned for every position by getDefItemViewType, so all rows share one type; it stays 0
     * until setItemViewType is called.
     */
    private int itemViewType = 0;
    /**
     * Passed unchanged, together with exposureSpm, to every exposure report; both stay null if
     * their setters are never called.
     */
    private String exposureTitle;
    private String exposureSpm;
    /**
     * Read once from the app config at construction; when false, convert never touches the
     * sold-out view, so it keeps the visibility the layout gives it.
     */
    private boolean showSoldOutIcon = false;

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setExposureTitle(String exposureTitle) {
        this.exposureTitle = exposureTitle;
    }

    public void setExposureSpm(String exposureSpm) {
        this.exposureSpm = exposureSpm;
    }

    public RecommendGoodsListAdapter() {
        super(R.layout.activity_goods_list_item);

        // If the config is not loaded yet, showSoldOutIcon keeps its false default, and later
        // config changes do not reach an adapter that already exists.
        SearchConfigResVO configResVO = BaseAppLoader.getInstance().configResVO;
        if (configResVO != null) {
            showSoldOutIcon = configResVO.isShowSoldOutIcon();
        }

        int screenWidth = BaseAppLoader.getInstance().getResources().getDisplayMetrics().widthPixels;
        width = (screenWidth - ScreenUtils.dip2px(AppUtils.getInstance(), 24)) / 2;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemViewType;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The viewType argument is ignored, so every row is inflated from the grid item layout
        // whatever value setItemViewType was given.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_goods_list_grid_item, parent, false);

        BaseViewHolder baseViewHolder = new BaseViewHolder(itemView);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView goodsLogo = helper.getView(R.id.goods_logo);
        TextView nameText = helper.getView(R.id.goods_name);

        TextView moneyText = helper.getView(R.id.money_text_view);
        TextView moneyTextView = helper.getView(R.id.tv_max);
        TextView hotScoreTextView = helper.getView(R.id.goods_hot);
        TextView hotScoreTextView2 = helper.getView(R.id.tv_hot);

        TextView goodsTradeType = helper.getView(R.id.goods_type);
        TextView goodsTradeType2 = helper.getView(R.id.tv_trade_type);

        TextView tvNone = helper.getView(R.id.tv_none);
        String mainImage = item.getMainImage();

        LinearLayout ll_goods = helper.getView(R.id.ll_goods);
        // The cast needs ll_goods to sit in a RelativeLayout; it runs outside the try, so a
        // different parent would throw out of convert.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_goods.getLayoutParams();
        layoutParams.width = width;
        ll_goods.setLayoutParams(layoutParams);
        ImageUtil.loadImg(getContext(), mainImage, goodsLogo);

        String name = item.getTitleZh();

        // Line breaks are stripped before display, and this cleaned name is also what the exposure
        // report receives.
        if (!TextUtils.isEmpty(name) && name.contains("\n")) {
            name = name.replace("\n", "");
        }
        nameText.setText(name);

        try {
            // Boolean.parseBoolean accepts only "true" in any letter case, so a null, "false" or
            // any other value shows the sold-out view.
            if (showSoldOutIcon) {
                String haveStockStr = item.getHaveStock();
                tvNone.setVisibility(haveStockStr != null && Boolean.parseBoolean(haveStockStr) ? View.GONE : View.VISIBLE);
            }
            // Clears the upper bound left over from a recycled row, because it is set again only
            // when a max price exists.
            moneyTextView.setText("");
            SkuPriceDisplayDTO skuPriceDisplayDTO = item.getSkuPriceDisplayDTO();
            if (skuPriceDisplayDTO != null) {
                String minPrice = skuPriceDisplayDTO.getMinPrice();
                String maxPrice = skuPriceDisplayDTO.getMaxPrice();

                // The currency sign is drawn at 12 sp and the digits at 16 sp: "¥9.90" gets 12 sp
                // on index 0 and 16 sp on indexes 1 to 4.
                if (!StringUtils.isEmpty(minPrice)) {
                    minPrice = "¥" + minPrice;
                    SpannableString spannableString = new SpannableString(minPrice);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(moneyText.getContext(), 12));
                    spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(moneyText.getContext(), 16));
                    spannableString.setSpan(absoluteSizeSpan, 1, minPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    moneyText.setText(spannableString);
                }

                if (!StringUtils.isEmpty(maxPrice)) {
                    // The dash and the sign form the two small characters, so "-¥19.90" gets 12 sp
                    // over indexes 0 to 1 and 16 sp from index 2 on.
                    maxPrice = "-¥" + maxPrice;
                    SpannableString spannableString = new SpannableString(maxPrice);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(moneyTextView.getContext(), 12));
                    spannableString.setSpan(absoluteSizeSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(moneyTextView.getContext(), 16));
                    spannableString.setSpan(absoluteSizeSpan, 2, maxPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    moneyTextView.setText(spannableString);
                }
                // With a price range the hot score uses goods_hot; with a single price it moves to
                // tv_hot. Either way exactly one of the two views is shown.
                hotScoreTextView.setVisibility(View.VISIBLE);
                hotScoreTextView2.setVisibility(View.GONE);
            } else {
                // Throws on a null or non-numeric price, and the catch then shows the raw string.
                // The price shows as given, so "12" shows as "¥12".
                String priceStr = "¥" + new BigDecimal(item.getPrice()).toPlainString();
                SpannableString spannableString = new SpannableString(priceStr);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(moneyText.getContext(), 12));
                spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(moneyText.getContext(), 16));
                spannableString.setSpan(absoluteSizeSpan, 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyText.setText(spannableString);
                hotScoreTextView.setVisibility(View.GONE);
                hotScoreTextView2.setVisibility(View.VISIBLE);
            }

            // An empty or null hot score shows as zero. Both hot views get the same text, so
            // whichever one is visible is correct.
            String hotscore = "热度 " + StringUtils.removeTrim(TextUtils.isEmpty(item.getHotScore()) ? "0" : item.getHotScore());
            hotScoreTextView.setText(hotscore);
            hotScoreTextView2.setText(hotscore);

            List<GoodsListOrderTypeDTOListBean> orderTypeDTOList = item.getOrderTypeDTOList();
            // Only the first two order types are shown and any further entries are ignored; an
            // empty or null list hides both labels.
            if (orderTypeDTOList != null && orderTypeDTOList.size() > 0) {
                goodsTradeType.setVisibility(View.VISIBLE);
                setGoodsTradeType(goodsTradeType, item.getOrderTypeDTOList().get(0));

                if (orderTypeDTOList.size() > 1) {
                    goodsTradeType2.setVisibility(View.VISIBLE);
                    setGoodsTradeType(goodsTradeType2, item.getOrderTypeDTOList().get(1));
                } else {
                    goodsTradeType2.setVisibility(View.GONE);
                }
            } else {
                goodsTradeType.setVisibility(View.GONE);
                goodsTradeType2.setVisibility(View.GONE);
            }

            String spuId = item.getSpuId();
            String cspuId = item.getMinPriceCspuId();
            String globalCodeName = item.getInternationalCodes();
            // Runs on every bind, so a row that scrolls back into view is reported again; an
            // exception anywhere above skips this report.
            BusinessUtils.reportRecommendGoodsExposure(exposureTitle, spuId, cspuId, name, globalCodeName, exposureSpm);

        } catch (Exception e) {
            // A failure anywhere in the block, including in the steps after the price, leaves the
            // remaining steps undone and replaces the price text with the raw getPrice value.
            e.printStackTrace();
            moneyText.setText(item.getPrice());
        }
    }

    /**
     * Order type id "2" gets the bonded background and its paired color; every other id, null
     * included, gets the normal style. The label text is the type's name as given.
     */
    private void setGoodsTradeType(TextView goodsTradeType, GoodsListOrderTypeDTOListBean goodsListOrderType) {
        String orderTypeId = goodsListOrderType.getOrderTypeId();
        goodsTradeType.setText(goodsListOrderType.getOrderTypeName());
        if ("2".equals(orderTypeId)) {
            goodsTradeType.setBackgroundResource(R.drawable.goods_label_type_bonded_bg);
            goodsTradeType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff6269d75));
        } else {
            goodsTradeType.setBackgroundResource(R.drawable.goods_label_type_normal_bg);
            goodsTradeType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffff4444));
        }
    }
}
