/*
 * Renders one floor row of the home list. convert sets the floor's name and gives the inner list a
 * two-column vertical grid. It also gives that list a new quick adapter over the floor's goods,
 * with each item showing an image, title and price. A tap reads the goods at the tapped position
 * and opens its details with its spu id and the cspu id of its lowest price.
 */
package module.bbmalls.home.itembinder;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.utils.BusinessUtils;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomeFloorBean;

/**
 * A category floor: its name over a two-column grid of its goods; a tap on a goods item opens its
 * details.
 */
public class HomePagerFloorItemBinder extends QuickItemBinder<HomeFloorBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_floor;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeFloorBean floor) {
        helper.setText(R.id.floor_name, floor.getCategoryName());
        RecyclerView goodsList = helper.getView(R.id.floor_goods_list);
        // The grid and adapter are set anew on every bind, so a recycled row shows only the goods
        // of the floor it is now bound to.
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), goodsList, 2);
        BaseQuickAdapter<GoodsListBean, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<GoodsListBean, BaseViewHolder>(
                R.layout.fragment_home_page_floor_goods, floor.getGoodsList()) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsListBean goods) {
                ImageUtil.loadImg(getContext(), goods.getMainImage(), holder.getView(R.id.goods_logo));
                holder.setText(R.id.goods_name, goods.getTitleZh());
                // The price is shown as given, after a yuan sign; a price of 12.5 reads ¥12.5.
                holder.setText(R.id.goods_price, "¥" + goods.getPrice());
            }
        };
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsListBean goods = goodsAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_SPU_ID", goods.getSpuId());
            bundle.putString("PARAM_C_SPU_ID", goods.getMinPriceCspuId());
            BusinessUtils.toGoodsDetailsActivity(getContext(), bundle);
        });
        goodsList.setAdapter(goodsAdapter);
    }
}
