/*
 * Binds the notice row, which shows only the first item of its list as a full-width image. The
 * image view is widened to the screen width minus 24 dp, loaded through Glide, and resized to the
 * picture's aspect ratio once the picture arrives. Tapping it opens that item's target. An empty
 * or null list clears the image, any pending load and the click listener, so a reused view shows
 * nothing stale.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.bean.renovation.HomePagerDataListBean;
import com.library.ui.utils.HomePagerJumpBusinessUtils;
import com.sobot.chat.utils.ScreenUtils;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePageNewsBean;

public class HomePagerNewItemBinder extends QuickItemBinder<HomePageNewsBean> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_news;
    }

    @Override
    public void convert(BaseViewHolder helper, HomePageNewsBean bean) {
        ImageView viewById = helper.getView(R.id.notice_view_logo);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();

        if (bean.getDataList() != null && bean.getDataList().size() > 0) {

            // For example, on a 1080 px wide screen at density 3, 24 dp is 72 px, which leaves
            // 1008 px for the view.
            layoutParams.width = ScreenUtils.getScreenWidth((Activity) viewById.getContext()) - ScreenUtils.dip2px(getContext(), 24);
            viewById.setLayoutParams(layoutParams);

            // Only the first item's image is loaded. DiskCacheStrategy.RESOURCE writes the decoded
            // result to disk rather than the source data.
            Glide.with(getContext())
                    .load(bean.getDataList().get(0).getSrc())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            if (viewById == null) {
                                return false;
                            }
                            ViewGroup.LayoutParams vp = viewById.getLayoutParams();

                            int width = viewById.getWidth() - viewById.getPaddingLeft() - viewById.getPaddingRight();
                            int height = resource.getIntrinsicHeight();
                            // Keeps the image's aspect ratio. With 1000 px of inner width and a
                            // 2000 x 600 picture, the scale is 0.5 and the height becomes 300 plus
                            // the vertical paddings.
                            float scale = (float) width / (float) resource.getIntrinsicWidth();
                            vp.height = Math.round(height * scale) + viewById.getPaddingTop() + viewById.getPaddingBottom();

                            viewById.setLayoutParams(vp);
                            // Returning false lets Glide go on to place the drawable into the view
                            // as usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on and show the error drawable.
                            return false;
                        }
                    })
                    .placeholder(R.drawable.placeholder_background)
                    .error(R.drawable.placeholder_background)
                    .into(viewById);

            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read at click time, so the click uses whatever list the bean
                    // holds at that moment.
                    HomePagerDataListBean bean2 = bean.getDataList().get(0);
                    HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) v.getContext(), bean2);

                }
            });
        } else {
            // Cancels any load still in flight for this reused view, so an old image cannot land
            // in it.
            Glide.with(getContext()).clear(viewById);
            viewById.setImageDrawable(null);
            viewById.setOnClickListener(null);
        }

    }

    /**
     * Runs when the adapter reports a click on a child view of this row. It opens the same first
     * item that the image click opens, and only when the list is non-empty.
     */
    @Override
    public void onChildClick(BaseViewHolder holder, View view, HomePageNewsBean data, int position) {
        super.onChildClick(holder, view, data, position);
        if (data.getDataList() != null && data.getDataList().size() > 0) {

            HomePagerDataListBean bean2 = data.getDataList().get(0);
            HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) view.getContext(), bean2);
        }
    }
}
