/*
 * Lays out the home navigation row in a RecyclerView. Each cell inflates the menu-grid item
 * binding, is sized to a fifth of the screen width, binds its entry and loads its icon. The list
 * is held as the constructor received it. The click listener can be set at any time, because it is
 * read when a cell is tapped rather than when the cell is bound.
 */
package module.bbmalls.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.utils.ImageUtil;
import com.library.ui.bean.renovation.HomePagerDataListBean;

import java.util.List;

import module.bbmalls.home.databinding.ItemHomePagerMenuGridDataBinding;

/**
 * The entries of the home navigation row, each an icon with its name, five to a screen width; a tap
 * hands the entry and its position to the listener.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private static final int COLUMN_COUNT = 5;

    private List<HomePagerDataListBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public TopicAdapter(Context context, List<HomePagerDataListBean> items) {
        mData = items;
        mContext = context;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ItemHomePagerMenuGridDataBinding binding = ItemHomePagerMenuGridDataBinding.inflate(LayoutInflater.from(mContext), viewGroup, false);
        // Fixes each cell at widthPixels / 5, so five cells span the screen; on a screen 1080
        // pixels wide each cell is 216 pixels wide. This relies on the parent having given the
        // inflated root its layout params.
        binding.getRoot().getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels / COLUMN_COUNT;
        return new TopicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, final int position) {
        final HomePagerDataListBean item = mData.get(position);
        holder.binding.setDataBindBean(item);
        holder.binding.executePendingBindings();
        ImageUtil.loadImg(mContext, item.getSrc(), holder.binding.themePromotionImg);
        // The tap reports the position captured when the cell was bound. With no listener set, the
        // tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the row shows no cells instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomePagerMenuGridDataBinding binding;

        TopicViewHolder(ItemHomePagerMenuGridDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(HomePagerDataListBean item, int position);

    }
}
