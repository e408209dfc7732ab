/*
 * Shows a centered ad popup whose image, links and ID all come from one PopUpAdExtendDTO, and
 * reports an exposure event as soon as it is built. Tapping the image opens a destination chosen
 * by the DTO's link type, reports a click, then dismisses. Tapping close only dismisses. Either
 * tap first records on the DTO whether the close button was used. Every dismissal then posts an
 * EventBus event carrying the same DTO, so a receiver can read that flag.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.bean.PopUpAdExtendDTO;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * function: 首页广告图片弹窗
 */
public class HomeAdvertImagePop extends CenterPopupView implements View.OnClickListener {

    private ImageView iv_advert;
    private ImageView iv_close;
    /**
     * Shared state across the popup's lifetime: read in onCreate and onClick, written by the close
     * flag, and published unchanged in onDismiss. It must be non-null, because onCreate
     * dereferences it without a check.
     */
    private PopUpAdExtendDTO popUpAdExtendDTO;

    public HomeAdvertImagePop(@NonNull Context context, PopUpAdExtendDTO popUpAdExtendDTO) {
        super(context);
        this.popUpAdExtendDTO = popUpAdExtendDTO;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_advert_iamge;
    }

    @Override
    protected void onCreate() {
        iv_advert = (ImageView) findViewById(R.id.iv_advert);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_advert.setVisibility(VISIBLE);
        String imgUrl = popUpAdExtendDTO.getAppImgUrl();
        String advertUrl = popUpAdExtendDTO.getModAppUrl();
        String advertId = popUpAdExtendDTO.getId();
        ImageUtil.loadImg(getContext(), imgUrl, iv_advert);
        // 广告弹窗曝光统计事件
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("title", "广告弹窗曝光");
        paramJson.addProperty("modal_id", advertId);
        paramJson.addProperty("url", advertUrl);
        // Runs once per onCreate. It uses the same modal_id and url keys and the same event IDs as
        // the click report, so only the title distinguishes exposure from click.
        ReportDataUtil.reportExposure("advertmodal", "1.advertmodal.1", paramJson);
        iv_advert.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == iv_close) {
            // The flag is set before dismiss() because dismiss leads to onDismiss, whose event
            // carries this DTO. Setting it afterwards could publish a stale value.
            popUpAdExtendDTO.setCloseByButton(true);
            dismiss();
        } else if (view == iv_advert) {
            popUpAdExtendDTO.setCloseByButton(false);
            String advertId = popUpAdExtendDTO.getId();
            String advertUrl = popUpAdExtendDTO.getModAppUrl();
            String urlType = popUpAdExtendDTO.getModAppUrlType(); //类型：0H5链接/1h5专题/2原生商品分类/3原生品牌商/4文章,
            String urlData = popUpAdExtendDTO.getModAppUrlLinkId();//关联数据请求参数id
            // Literal-first equals means a null or unknown type matches no branch. Nothing opens,
            // but the click is still reported and the popup still closes.
            if ("0".equals(urlType)) {
                Bundle mBundle = new Bundle();
                mBundle.putString("GET_URL", advertUrl);
                BusinessUtils.toH5WebViewActivity(getContext(), mBundle);
            } else if ("4".equals(urlType)) {
                String articleUrl = HttpApi.H5_ARTICLE_URL + urlData;
                Bundle bundle = new Bundle();
                bundle.putString("GET_URL", articleUrl);
                BusinessUtils.toH5WebViewActivity(getContext(), bundle);
            } else if ("1".equals(urlType)) {
                // The link ID travels twice: appended after the encoded user token as an id query
                // parameter, and separately as PARAM_ACTIVITY_ID in the bundle.
                String featuredUrl = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + urlData;
                Bundle bundle = new Bundle();
                bundle.putString("GET_URL", featuredUrl);
                bundle.putString("PARAM_ACTIVITY_ID", urlData);
                BusinessUtils.toH5WebViewActivity(getContext(), bundle);
            } else if ("2".equals(urlType) || "3".equals(urlType)) {
                // Both native types share the description as a display name, with null or empty
                // replaced by an empty string. The link ID is what gates the jump, so an empty ID
                // opens nothing.
                String name = popUpAdExtendDTO.getModAppUrlDesc();
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }
                if ("2".equals(urlType)) {
                    if (!TextUtils.isEmpty(urlData)) {
                        NativeRnUtils.INSTANCE.native2SearchByCategory(urlData, name);
                    }
                } else if ("3".equals(urlType)) {
                    if (!TextUtils.isEmpty(urlData)) {
                        NativeRnUtils.INSTANCE.native2SearchByBrand(urlData, name);
                    }
                }
            }
            // 广告弹窗点击统计事件
            JsonObject paramJson = new JsonObject();
            paramJson.addProperty("title", "广告弹窗点击");
            paramJson.addProperty("modal_id", advertId);
            paramJson.addProperty("url", advertUrl);
            ReportDataUtil.reportClick("advertmodal", "1.advertmodal.1", paramJson);
            // Dismissing only after the report keeps the click event ahead of the dismissal event
            // that onDismiss posts.
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        BaseEvent mBaseEvent = new BaseEvent<>();
        // Receivers identify this popup's dismissal by this fixed code. The DTO payload lets them
        // see closeByButton, which is true for the close button and false for an image tap.
        mBaseEvent.setCode(1118537);
        mBaseEvent.setData(popUpAdExtendDTO);
        EventBusUtils.sendEvent(mBaseEvent);
    }
}
