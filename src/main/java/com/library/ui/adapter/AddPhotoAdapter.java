/*
 * Feeds a RecyclerView with photo tiles from a list of MultiImageBean, optionally followed by one
 * trailing add tile. The item count and the item type both read isShowAdd and enableAdd, so the
 * add tile takes the extra last position only when both flags are true. A tap on the add tile
 * posts an EventBus event whose code depends on TAG. A tap on a photo's delete area removes that
 * bean and calls notifyAllChange, and a tap on a photo opens a preview of all photos starting at
 * that index. notifyAllChange recomputes isShowAdd against maxCount before refreshing, then may
 * scroll toward the end.
 */
package com.library.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.GlideApp;
import com.library.ui.R;
import com.library.ui.bean.MultiImageBean;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    private List<MultiImageBean> dataList;
    private final LayoutInflater mInflater;
    /**
     * Side length in pixels used for photo loads and for sizing the add tile; the second
     * constructor never sets it, so it stays 0 there.
     */
    private int width;
    private static final int ITEM_TYPE_PHOTO = 1;
    private static final int ITEM_TYPE_ADD_PHOTO = 2;
    /**
     * Upper bound on photos: notifyAllChange hides the add tile once the list holds this many, so
     * 10 photos hide it and 9 show it.
     */
    private int maxCount = 10;
    /**
     * The add tile counts as an item only when both flags are true; enableAdd alone also decides
     * whether delete areas are shown.
     */
    public boolean isShowAdd = true;
    public boolean enableAdd = true;
    /**
     * Chooses the add-click event code; it equals TAG_AFTERSALEDETAILS only after the second
     * constructor runs.
     */
    public int TAG = 0;
    public int TAG_AFTERSALEDETAILS = 1;
    /**
     * Used by notifyAllChange to schedule the delayed scroll.
     */
    public RecyclerView mRecyclerView;


    /**
     * The list is kept by reference, so removals made in onClick also change the caller's list.
     */
    public AddPhotoAdapter(Context context, ArrayList<MultiImageBean> dataList ,RecyclerView recyclerView, int width) {
        super();
        mContext = context;
        this.dataList = dataList;
        this.width = width;
        mInflater = LayoutInflater.from(context);
        mRecyclerView = recyclerView;
    }

    /**
     * This constructor sets TAG to TAG_AFTERSALEDETAILS, so add clicks post the
     * other event code.
     */
    public AddPhotoAdapter(Context context, ArrayList<MultiImageBean> dataList ,RecyclerView mRecyclerView,boolean enableAdd) {
        super();
        TAG = TAG_AFTERSALEDETAILS;
        mContext = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
        this.enableAdd = enableAdd;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // Returns null for any other type, but getItemViewType only ever yields the two declared
        // types.
        switch (itemType) {
            case ITEM_TYPE_PHOTO:
                return new PhotoHolder(mInflater.inflate(R.layout.ui_multii_photo_item, viewGroup, false));
            case ITEM_TYPE_ADD_PHOTO:
                return new AddPhotoHolder(mInflater.inflate(R.layout.ui_multii_add_photo_item, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            bindPhotoItemHolder((PhotoHolder) holder, position);
        } else if (holder instanceof AddPhotoHolder) {
            bindAddPhotoItemHolder((AddPhotoHolder) holder, position);
        }
    }

    private void bindAddPhotoItemHolder(final AddPhotoHolder holder, int position) {
        // Only the listener is set; the adapter itself handles the click and recognises the add
        // icon by its view id.
        holder.addPhoto.setOnClickListener(this);
    }

    private void bindPhotoItemHolder(PhotoHolder holder, final int position) {
        // The position indexes dataList directly, which holds because the add tile, when present,
        // is always the last position.
        MultiImageBean data = dataList.get(position);
        GlideApp.with(mContext).
                load(data.getImageUrl()).
                override(width,width).
                into(holder.imageView);
        if(enableAdd) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            // The bean is stored as the delete view's tag, so onClick removes that bean rather
            // than relying on a position that may have shifted.
            holder.deleteLayout.setTag(data);
            holder.deleteLayout.setOnClickListener(this);
        }else {
            holder.deleteLayout.setVisibility(View.GONE);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh from every bean at click time, with the same URL used as original
                // and thumbnail, so the preview matches the current list.
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    MultiImageBean multiImageBean = dataList.get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(multiImageBean.getImageUrl());
                    imageInfo.setThumbnailUrl(multiImageBean.getImageUrl());
                    imageInfoList.add(imageInfo);
                }
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                        .setEnableDragClose(true)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        // 图片的真实地址
                        .setImageInfoList(imageInfoList)
                        .start();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 photos and the add tile shown, getItemCount is 4, position 3 is the add
        // tile and positions 0 to 2 are photos.
        if (enableAdd && isShowAdd && position == getItemCount() - 1) {
            return ITEM_TYPE_ADD_PHOTO;
        } else {
            return ITEM_TYPE_PHOTO;
        }
    }

    @Override
    public int getItemCount() {
        return (isShowAdd && enableAdd) ? dataList.size() + 1 : dataList.size();
    }

    public List<MultiImageBean> getData(){
        // Returns a new empty list when dataList is null, so callers never get null; otherwise it
        // returns the live list itself.
        return dataList == null ?  new ArrayList<MultiImageBean>():dataList;
    }

    @Override
    public void onClick(View v) {
        // Shared by the add icon and every delete area; the clicked view's id decides which branch
        // runs.
        int id = v.getId();
        if (id == R.id.add_photo) {
            //添加按钮
            BaseEvent event = new BaseEvent();
            // The code tells listeners whether this adapter was built by the second constructor or
            // by the first.
            if(TAG == TAG_AFTERSALEDETAILS) {
                event.setCode(1118739);
            }else {
                event.setCode(1118483);
            }
            EventBusUtils.sendEvent(event);
        } else if (id == R.id.delete_layout) {
            //删除按钮
            MultiImageBean data = (MultiImageBean) v.getTag();
            // A null tag is ignored and nothing is removed.
            if (data != null){
                dataList.remove(data);
                notifyAllChange();
            }
        }
    }

    private class AddPhotoHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlAddPhotoLayout;
        private ImageView addPhoto;

        private AddPhotoHolder(View itemView) {
            super(itemView);
            rlAddPhotoLayout = itemView.findViewById(R.id.rl_add_photo);
            addPhoto = itemView.findViewById(R.id.add_photo);
            // Resizes the tile to a width-by-width square only when a positive width was given;
            // otherwise the tile keeps its layout size.
            if (width > 0) {
                ViewGroup.LayoutParams params = rlAddPhotoLayout.getLayoutParams();
                params.width = width;
                params.height = width;
                rlAddPhotoLayout.setLayoutParams(params);
            }
        }
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        private RelativeLayout deleteLayout;

        private PhotoHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            deleteLayout = itemView.findViewById(R.id.delete_layout);
        }
    }

    /**
     * 更新
     */
    public void notifyAllChange(){
        // Must run before notifyDataSetChanged so that getItemCount sees the new flag; for
        // example, removing one of 10 photos gives 9 < 10 and brings the add tile back.
        isShowAdd = dataList.size() < maxCount;
        notifyDataSetChanged();
        //处理自动滑动
        if(dataList.size() > 3 && enableAdd && isShowAdd){
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.smoothScrollToPosition(dataList.size());
                }
            },1000);
        }
    }

}
