/*
 * Binds goods list or search results in either a list or a grid layout, showing an image, a
 * single-line title, a price or price range, a hot score, up to two order-type labels and an
 * optional sold-out mark. One itemViewType value, set by the caller, picks the layout for every
 * row. onCreateDefViewHolder inflates that layout, and convert looks the same view IDs up in
 * whichever layout was inflated. Each bind reports an exposure event using the title and spm
 * passed to the setters, while the sold-out mark depends on a flag read from the app's search
 * config at construction.
 */
package com.library.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;
import com.library.ui.bean.goodslist.SkuPriceDisplayDTO;
import com.library.ui.bean.goodslist.params.GoodsListParamsBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Field initializers, including showSoldOutIcon = false, run before this body, so the config
     * value set here wins; a null config leaves the flag false.
     */
    public GoodsListAdapter(ArrayList<GoodsListBean> data) {
        super(R.layout.activity_goods_list_item, data);
        SearchConfigResVO searchConfigResVO = BaseAppLoader.getInstance().configResVO;
        if(searchConfigResVO != null){
            showSoldOutIcon = searchConfigResVO.isShowSoldOutIcon();
        }
    }

    /**
     * Chooses the layout for all rows: 0 inflates the list layout and 1 the grid layout.
     */
    private int itemViewType = 0;// 0-列表状态  1-宫格状态


    private GoodsListParamsBean goodsListParamsBean;


    //曝光上报标题
    private String exposureTitle;

    //曝光上报spm
    private String exposureSpm;


    private int searchGoodsType = 0;

    private Map<String, Object> requestGoodsParamsType;


    public GoodsListAdapter() {
        super(R.layout.activity_goods_list_item);
        SearchConfigResVO searchConfigResVO = BaseAppLoader.getInstance().configResVO;
        if(searchConfigResVO != null){
            showSoldOutIcon = searchConfigResVO.isShowSoldOutIcon();
        }
    }

    /**
     * Because getDefItemViewType returns this value for every position, rows take the new layout
     * only when the RecyclerView creates and binds them again.
     */
    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setSearchGoodsType(int goodsType) {
        this.searchGoodsType = goodsType;
    }

    public void setExposureTitle(String exposureTitle) {
        this.exposureTitle = exposureTitle;
    }

    public void setExposureSpm(String exposureSpm) {
        this.exposureSpm = exposureSpm;
    }

    public void setGoodsListParamsBean(GoodsListParamsBean goodsListParamsBean) {
        this.goodsListParamsBean = goodsListParamsBean;
    }

    public void setmSearchKeyWord(String mSearchKeyWord) {
        this.mSearchKeyWord = mSearchKeyWord;
    }

    public void setmCurrentPage(int mCurrentPage) {
        this.mCurrentPage = mCurrentPage;
    }

    private String mSearchKeyWord;

    private int mCurrentPage = 1;

    //商品搜索结果是否显示已售罄掩图
    private boolean showSoldOutIcon = false;


    @Override
    protected int getDefItemViewType(int position) {
        return itemViewType;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        View view = null;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_goods_list_item, parent, false);
            baseViewHolder = new BaseViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_goods_list_grid_item, parent, false);
            baseViewHolder = new BaseViewHolder(view);
        } else {
            baseViewHolder = new BaseViewHolder(view);
        }
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView goods_logo = helper.getView(R.id.goods_logo);
        TextView tv_name = helper.getView(R.id.goods_name);
        TextView money_text_view = helper.getView(R.id.money_text_view);
        TextView tvMax = helper.getView(R.id.tv_max);
        TextView goodsHot = helper.getView(R.id.goods_hot);
        TextView tvHot = helper.getView(R.id.tv_hot);
        TextView goodsType = helper.getView(R.id.goods_type);
        TextView tvTradeType = helper.getView(R.id.tv_trade_type);
        TextView tvNone = helper.getView(R.id.tv_none);

        String goodsLogoImg = StringUtils.formatString(item.getMainImage(), "");
        ImageUtil.loadImg(getContext(), goodsLogoImg, goods_logo);
        String goodsName = item.getTitleZh();
        // Every newline is removed, so "Milk\nPowder" becomes "MilkPowder".
        if (!TextUtils.isEmpty(goodsName) && goodsName.contains("\n")) {
            goodsName = goodsName.replace("\n", "");
        }
        tv_name.setText(goodsName);

        try {
            // With the flag off, tvNone's visibility is never set here, so it keeps whatever the
            // layout or the recycled row last gave it. With the flag on, only a haveStock value
            // that parses as true (case-insensitive "true") hides the mark; null or any other
            // value shows it.
            if(showSoldOutIcon){
                String haveStock = item.getHaveStock();
                if(haveStock != null && Boolean.parseBoolean(haveStock)){
                    tvNone.setVisibility(View.GONE);
                }else {
                    tvNone.setVisibility(View.VISIBLE);
                }
            }

            // Cleared first because a recycled row may still carry a previous item's max price
            // while this item may have none.
            tvMax.setText("");
            SkuPriceDisplayDTO skuPriceDisplayDTO = item.getSkuPriceDisplayDTO();
            if (skuPriceDisplayDTO != null) {

                String minPrice = skuPriceDisplayDTO.getMinPrice();
                String maxPrice = skuPriceDisplayDTO.getMaxPrice();

                // If minPrice is empty, money_text_view is not written and keeps its previous
                // text.
                if (!StringUtils.isEmpty(minPrice)) {
                    // The yen sign is drawn at 12sp and the digits at 16sp: for "¥99", span 0–1
                    // covers "¥" and span 1–3 covers "99".
                    String moneyValue = "\u00a5" + minPrice;
                    Spannable minSpannable = new SpannableString(moneyValue);
                    minSpannable.setSpan(
                            new AbsoluteSizeSpan(DensityUtils.sp2px(money_text_view.getContext(), 12)),
                            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    minSpannable.setSpan(
                            new AbsoluteSizeSpan(DensityUtils.sp2px(money_text_view.getContext(), 16)),
                            1, moneyValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    money_text_view.setText(minSpannable);
                }

                if (!StringUtils.isEmpty(maxPrice)) {
                    // Here the first two characters, "-¥", get the smaller size.
                    String moneyValue = "-\u00a5" + maxPrice;
                    Spannable maxSpannable = new SpannableString(moneyValue);
                    maxSpannable.setSpan(
                            new AbsoluteSizeSpan(DensityUtils.sp2px(tvMax.getContext(), 12)),
                            0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    maxSpannable.setSpan(
                            new AbsoluteSizeSpan(DensityUtils.sp2px(tvMax.getContext(), 16)),
                            2, moneyValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMax.setText(maxSpannable);
                }
                // With a price range, goodsHot shows the score and tvHot is hidden; the
                // single-price branch does the reverse. Both views get the same text below.
                goodsHot.setVisibility(View.VISIBLE);
                tvHot.setVisibility(View.GONE);
            } else {

                String price = item.getPrice();
                // A null or non-numeric price makes the BigDecimal constructor throw, and control
                // passes to the catch below.
                price = "\u00a5" + new BigDecimal(price).toPlainString();
                Spannable spannable = new SpannableString(price);
                spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(money_text_view.getContext(), 12)),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(money_text_view.getContext(), 16)),
                        1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                money_text_view.setText(spannable);
                goodsHot.setVisibility(View.GONE);
                tvHot.setVisibility(View.VISIBLE);
            }

            String hotScore = TextUtils.isEmpty(item.getHotScore()) ? "0" : item.getHotScore();
            hotScore = "热度 " + StringUtils.removeTrim(hotScore);
            goodsHot.setText(hotScore);
            tvHot.setText(hotScore);

            List<GoodsListOrderTypeDTOListBean> orderTypeDTOList = item.getOrderTypeDTOList();
            if (orderTypeDTOList != null && orderTypeDTOList.size() > 0) {
                // The first order type goes to goodsType and the second to tvTradeType. Types
                // beyond the second are not shown. An empty list hides both views.
                goodsType.setVisibility(View.VISIBLE);
                setGoodsTradeType(goodsType, item.getOrderTypeDTOList().get(0));
                if (orderTypeDTOList.size() > 1) {
                    tvTradeType.setVisibility(View.VISIBLE);
                    setGoodsTradeType(tvTradeType, item.getOrderTypeDTOList().get(1));
                } else {
                    tvTradeType.setVisibility(View.GONE);
                }
            } else {
                goodsType.setVisibility(View.GONE);
                tvTradeType.setVisibility(View.GONE);
            }

            final String spuId = item.getSpuId();
            final String minPriceCspuId = item.getMinPriceCspuId();
            final String internationalCodes = item.getInternationalCodes();
            // Reported on every bind. exposureTitle and exposureSpm are null until their setters
            // are called.
            BusinessUtils.reportRecommendGoodsExposure(exposureTitle, spuId, minPriceCspuId, goodsName, internationalCodes, exposureSpm);
        } catch (Exception e) {
            // On any exception the raw price string is shown. Every step after the failing one is
            // skipped for this bind, including the hot score, the order-type labels and the
            // exposure report.
            e.printStackTrace();
            money_text_view.setText(item.getPrice());
        }
    }

    /**
     * Order-type ID "2" gets the bonded background and text color; any other ID, including null,
     * gets the normal style.
     */
    private void setGoodsTradeType(TextView goodsType, GoodsListOrderTypeDTOListBean orderTypeDTOListBean) {
        final String orderTypeId = orderTypeDTOListBean.getOrderTypeId();
        goodsType.setText(orderTypeDTOListBean.getOrderTypeName());
        if ("2".equals(orderTypeId)) {
            goodsType.setBackgroundResource(R.drawable.goods_label_type_bonded_bg);
            goodsType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff6269d75));
        } else {
            goodsType.setBackgroundResource(R.drawable.goods_label_type_normal_bg);
            goodsType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffff4444));
        }
    }
}
