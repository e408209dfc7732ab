/*
 * Bottom sheet that lists platform guarantees, one row per PlatformAssureBean showing its title
 * and content, with tv_ok to close. The list comes in through the chained setter before the sheet
 * is shown, because onCreate hands it to the adapter once.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 商品详情的平台保障说明：每项保障的名称与内容，底部关闭
 */
public class BottomGoodsServicePop extends BottomPopupView {
    private List<PlatformAssureBean> guaranteeResVoList;

    public BottomGoodsServicePop(Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained after the constructor. Call it before the sheet is
     * created: a later call only replaces the field and does not reach the adapter that onCreate
     * built.
     */
    public BottomGoodsServicePop setGuaranteeResVoList(List<PlatformAssureBean> guaranteeResVoList) {
        this.guaranteeResVoList = guaranteeResVoList;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_goods_service;
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = findViewById(R.id.recycle_view);
        // The vertical linear layout manager is set before the adapter, so the rows stack as a
        // plain list.
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), recyclerView);
        recyclerView.setAdapter(new BaseQuickAdapter<PlatformAssureBean, BaseViewHolder>(R.layout.pop_goods_details_platform_assure_item, guaranteeResVoList) {
            @Override
            protected void convert(BaseViewHolder helper, PlatformAssureBean bean) {
                helper.setText(R.id.tv_title, bean.getTitle());
                helper.setText(R.id.tv_content, bean.getContent());
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
