/*
 * A centred advert popup that shows an image from a PopUpAdExtendDTO over a coloured goods panel,
 * listing PopGoodsDTO items when any are given. Opening sends one exposure report per item.
 * Tapping an item opens goods details, reports a click with its position and dismisses; the close
 * icon also dismisses. Both paths record on the DTO whether the close button was used, and
 * onDismiss posts the DTO in an event. All setup in onCreate shares one try block, so any failure
 * skips the remaining setup and is only printed.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.adapter.HomeAdvertGoodsListAdapter;
import com.library.ui.bean.PopGoodsDTO;
import com.library.ui.bean.PopUpAdExtendDTO;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class HomeAdvertGoodsListPop extends CenterPopupView implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageView iv_advert;
    private ImageView iv_close;
    private LinearLayout ll_goods;
    private PopUpAdExtendDTO popUpAdExtendDTO ;
    private List<PopGoodsDTO> goodsList;

    public HomeAdvertGoodsListPop(Context context, PopUpAdExtendDTO popUpAdExtendDTO, List<PopGoodsDTO> goodsList) {
        super(context);
        this.popUpAdExtendDTO = popUpAdExtendDTO;
        this.goodsList = goodsList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_advert_goods_list;
    }

    @Override
    protected void onCreate() {
        try {
            recyclerView = findViewById(R.id.recycler_view);
            iv_advert = findViewById(R.id.iv_advert);
            iv_close = findViewById(R.id.iv_close);
            ll_goods = findViewById(R.id.ll_goods);
            iv_close.setOnClickListener(this);
            // With a null or empty list, neither the adapter nor the exposure reports are set up;
            // only the advert image and colour are applied.
            if (goodsList != null && !goodsList.isEmpty()) {
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(manager);
                HomeAdvertGoodsListAdapter goodsListAdapter = new HomeAdvertGoodsListAdapter(goodsList);
                recyclerView.setAdapter(goodsListAdapter);
                goodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // false records that the popup closed through an item tap. onDismiss
                        // passes this flag on with the DTO.
                        popUpAdExtendDTO.setCloseByButton(false);
                        String popUpId = popUpAdExtendDTO .getId();
                        PopGoodsDTO item = goodsListAdapter.getItem(position);
                        String spuId = item.getSpuId();
                        String cspuId = item.getCspuId();
                        String goodsName = item.getGoodsName();
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_SPU_ID", spuId);
                        bundle.putString("PARAM_C_SPU_ID", cspuId);
                        BusinessUtils.toGoodsDetailsActivity(getContext(), bundle);
                        JsonObject extendArray = new JsonObject();
                        extendArray.addProperty("title", "商品弹窗点击");
                        extendArray.addProperty("modal_id", popUpId);
                        extendArray.addProperty("spu_id", spuId);
                        extendArray.addProperty("cspu_id", cspuId);
                        extendArray.addProperty("spu_name", goodsName);
                        // The click id includes the item's position: the third item (position 2)
                        // reports "1.goodsmodal.e2".
                        ReportDataUtil.reportClick("goodsmodal", "1.goodsmodal.e" + position, extendArray);
                        // Dismissal comes after navigation and reporting, so the event from
                        // onDismiss carries closeByButton false.
                        dismiss();
                    }
                });
                reportExposureGoods();
            }

            String appImgUrl = popUpAdExtendDTO.getAppImgUrl();
            ImageUtil.loadImg(getContext(), appImgUrl, iv_advert);
            String appBackColor = popUpAdExtendDTO.getAppBackColor();
            if (!TextUtils.isEmpty(appBackColor)) {
                // The layout's background must be a GradientDrawable, otherwise the cast throws
                // and the catch ends setup.
                GradientDrawable background = (GradientDrawable) ll_goods.getBackground();
                // appBackColor must be in a Color.parseColor format such as "#FF8800". An invalid
                // value throws IllegalArgumentException, which the catch absorbs.
                background.setColor(Color.parseColor(appBackColor));
                ll_goods.setBackground(background);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == iv_close) {
            popUpAdExtendDTO.setCloseByButton(true);
            dismiss();
        }
    }

    /**
     * Every item uses the same id "1.goodsmodal.1" and is told apart only by its extend fields, so
     * a list of 3 goods sends 3 reports.
     */
    private void reportExposureGoods() {
        String popUpId = popUpAdExtendDTO.getId();
        for (PopGoodsDTO item : goodsList) {
            String spuId = item.getSpuId();
            String cspuId = item.getCspuId();
            String goodsName = item.getGoodsName();
            JsonObject extendArray = new JsonObject();
            extendArray.addProperty("title", "商品弹窗曝光");
            extendArray.addProperty("modal_id", popUpId);
            extendArray.addProperty("spu_id", spuId);
            extendArray.addProperty("cspu_id", cspuId);
            extendArray.addProperty("spu_name", goodsName);
            ReportDataUtil.reportExposure("goodsmodal", "1.goodsmodal.1", extendArray);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        BaseEvent event = new BaseEvent<>();
        // notifies listeners that this pop has closed and another may open
        event.setCode(1118537);
        // The DTO carries closeByButton: true after the close icon, false after an item tap, and
        // its earlier value for any other way of dismissing.
        event.setData(popUpAdExtendDTO);
        EventBusUtils.sendEvent(event);
    }
}
