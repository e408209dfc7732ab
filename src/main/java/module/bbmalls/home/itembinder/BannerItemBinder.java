/*
 * Binds a banner row: a BGABanner carousel plus a background strip whose width grows with the
 * number of slides. Each convert call resets a shared exposure counter. It then installs a click
 * delegate, which navigates and reports a click, and an adapter, which loads each slide image. The
 * adapter reports an exposure for the first fills of that bind, up to one per list item.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.common.widget.GlideRoundTransform;
import com.library.ui.bean.renovation.HomePagerDataListBean;
import com.library.ui.utils.HomePagerJumpBusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.BannerBean;

public class BannerItemBinder extends QuickItemBinder<BannerBean> {


    @Override
    public int getLayoutId() {
        // Rebuilt on each layout request: center-cropped images with rounded corners of radius 8.
        options = new RequestOptions().centerCrop().transform( new GlideRoundTransform(8));
        return R.layout.fragment_home_page_item_banner;
    }

   RequestOptions options ;
   /**
    * Counts the exposure reports made since the last convert call. Every row this binder binds
    * shares it.
    */
   private int index = 0 ;
    @Override
    public void convert(BaseViewHolder helper, BannerBean bannerBean) {
        index = 0 ;
        BGABanner bgaBanner = helper.getView(R.id.item_banner);
        View bgView = helper.getView(R.id.view_bg);
        List<HomePagerDataListBean> dataList = bannerBean.getDataList();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bgView.getLayoutParams();

        if (dataList != null){
             int size = dataList.size();
             // The width in dp is 5 per item, plus 4 for each gap including both ends, plus 10.
             // For example, 3 items give 15 + 16 + 10 = 41 dp. A null list leaves the previous
             // width unchanged.
             layoutParams.width = DensityUtils.dp2px(getContext(), size * 5 + (size + 1) * 4 + 10);
             bgView.setLayoutParams(layoutParams);
        }

        bgaBanner.setDelegate(new BGABanner.Delegate<View, HomePagerDataListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomePagerDataListBean model, int position) {
                // The cast requires the banner to sit in an Activity context.
                HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) itemView.getContext(), model);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "首页Banner点击");
                jsonObject.addProperty("bannerId", "" + model.getModelId());
                jsonObject.addProperty("imgUrl", "" + model.getSrc());
                jsonObject.addProperty("bannerPosition", "" + position);
                ReportDataUtil.reportClick("homepage", "1.1.1", jsonObject);

            }
        });
        DensityUtils.dp2px(getContext(),12);
        // The second argument is the list of tips, and null supplies none.
        bgaBanner.setData(bannerBean.getDataList(), null);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Object model, int position) {
                if (model instanceof HomePagerDataListBean) {
                    HomePagerDataListBean listBean = (HomePagerDataListBean) model;
                    ImageUtil.loadImg(itemView.getContext(), listBean.getSrc(), itemView);

                    // Reporting stops once the count reaches the list size, so any fills after the
                    // first N in one bind send no exposure.
                    if (index < bannerBean.getDataList().size()){
                        ImageUtil.loadImg(itemView.getContext(), listBean.getSrc(), itemView);
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("title", "首页Banner图片曝光");
                        jsonObject.addProperty("bannerId", listBean.getModelId());
                        jsonObject.addProperty("imgUrl", listBean.getSrc());
                        jsonObject.addProperty("bannerPosition", "" + position);
                        ReportDataUtil.reportExposure("homepage", "1.1.1", jsonObject);
                        index ++;
                    }


                }

            }
        });
    }
}
