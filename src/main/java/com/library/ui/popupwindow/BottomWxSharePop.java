/*
 * A bottom sheet for sharing. It offers friend, tv_pyq and copy-link actions, plus a close action,
 * above a preview. The constructors only store their arguments. onCreate fills the preview in one
 * of two ways: a single picture in iv_pic when miniQrCodeUrl is empty, or else a goods card with
 * name, prices, goods image and QR code. Each share action hands its data to WxShareUtil or the
 * clipboard, dismisses the sheet, then passes its own analytics map (friend, timeline or copyLink)
 * to reportData.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.DrawableUtils;
import com.library.common.utils.GlideApp;
import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.WxShareUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Map;
import java.util.Set;

public class BottomWxSharePop extends BottomPopupView implements View.OnClickListener {

    private TextView tv_close;
    private TextView tv_friend;
    private TextView tv_pyq;
    private TextView tv_copy;
    private ImageView iv_pic;
    private RelativeLayout rl_goods_details;
    private ImageView iv_goods;
    private ImageView iv_qr_code;
    private TextView tv_goods_name;
    private TextView tv_line_price;
    private TextView tv_goods_price;

    private String name;
    private String title;
    private String path;
    private String link;
    private String miniQrCodeUrl;
    private String thumbData;
    private String maxPrice;
    private String minPrice;
    private String originalPrice;
    private String price;
    private String shareImage;
    private int pageType;
    /**
     * Analytics maps for the three actions, read by reportData. null turns reporting off for that
     * action.
     */
    private Map friend;
    private Map timeline;
    private Map copyLink;
    /**
     * Only the value 3 changes behaviour: thumbData is then decoded as Base64 image bytes. The
     * goods-card constructor leaves it at 0.
     */
    private int imageType;

    /**
     * Goods-card variant: a non-empty miniQrCodeUrl selects the card layout, and thumbData is
     * handed to Glide as a string model because imageType stays 0.
     */
    public BottomWxSharePop(Context context, String name, String title, String path, String link, String miniQrCodeUrl, String thumbData, String shareImage, String minPrice, String maxPrice, String originalPrice, String price, int pageType, Map friend, Map timeline, Map copyLink) {
        super(context);
        this.name = name;
        this.title = title;
        this.path = path;
        this.link = link;
        this.miniQrCodeUrl = miniQrCodeUrl;
        this.thumbData = thumbData;
        this.shareImage = shareImage;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.originalPrice = originalPrice;
        this.price = price;
        this.pageType = pageType;
        this.friend = friend;
        this.timeline = timeline;
        this.copyLink = copyLink;
    }

    /**
     * Picture variant: miniQrCodeUrl, name and the price fields stay null, so onCreate takes the
     * iv_pic branch.
     */
    public BottomWxSharePop(Context context, String title, String path, String link, String thumbData, int pageType, String shareImage, int imageType, Map friend, Map timeline, Map copyLink) {
        super(context);
        this.title = title;
        this.path = path;
        this.link = link;
        this.thumbData = thumbData;
        this.pageType = pageType;
        this.shareImage = shareImage;
        this.imageType = imageType;
        this.friend = friend;
        this.timeline = timeline;
        this.copyLink = copyLink;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_share_wx;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_close = findViewById(R.id.tv_close);
        tv_friend = findViewById(R.id.tv_friend);
        tv_pyq = findViewById(R.id.tv_pyq);
        tv_copy = findViewById(R.id.tv_copy);
        iv_pic = findViewById(R.id.iv_pic);
        rl_goods_details = findViewById(R.id.rl_goods_details);
        iv_goods = findViewById(R.id.iv_goods);
        iv_qr_code = findViewById(R.id.iv_qr_code);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_line_price = findViewById(R.id.tv_line_price);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_friend.setOnClickListener(this);
        tv_pyq.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_close.setOnClickListener(v -> {
            dismiss();
        });
        // pageType 4 hides the tv_pyq button. The click handler acts only for pageType 1, 2 and 3,
        // so other types just dismiss and report.
        tv_pyq.setVisibility(pageType == 4 ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(miniQrCodeUrl)) {
            rl_goods_details.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);

            if (imageType == 3) {
                // thumbData must be Base64 here. decodeByteArray returns null when the bytes are
                // not an image.
                byte[] decode = Base64.decode(thumbData, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                GlideApp.with(getContext())
                        .load(bitmap)
                        .fitCenter()
                        .into(iv_pic);
            } else {
                GlideApp.with(getContext())
                        .load(thumbData)
                        .fitCenter()
                        .into(iv_pic);
            }
        } else {
            // INVISIBLE keeps the card measured and laid out while hidden, so the pageType 3 share
            // can still render it to a bitmap.
            rl_goods_details.setVisibility(View.INVISIBLE);
            tv_goods_name.setText(name);
            ImageUtil.loadImg(getContext(), miniQrCodeUrl, iv_qr_code);
            GlideApp.with(getContext())
                    .load(thumbData)
                    .into(iv_goods);
            // A non-empty minPrice means a range. For example, minPrice "9.9" and maxPrice "19.9"
            // show "9.9~19.9" with no struck-through price. Otherwise the single price is shown,
            // with originalPrice struck through when present.
            if (!TextUtils.isEmpty(minPrice)) {
                tv_line_price.setVisibility(View.GONE);
                tv_goods_price.setText(minPrice + "~" + maxPrice);
            } else {
                tv_goods_price.setText(price);
                tv_line_price.setVisibility(TextUtils.isEmpty(originalPrice) ? View.GONE : View.VISIBLE);
                tv_line_price.setText(TextUtils.isEmpty(originalPrice) ? "" : originalPrice);
                // setFlags replaces all paint flags with the strike-through flag alone, so
                // anti-aliasing has to be switched back on after it.
                tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_line_price.getPaint().setAntiAlias(true); // 抗锯齿
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_friend) {
            // title fills two parameters. The numeric and string arguments are fixed values whose
            // meaning is defined inside WxShareUtil.
            WxShareUtil.urlAndUriToBitMap(getContext(),
                    path, title, title,
                    shareImage, 1, 0,
                    "gh_xxxxxxxxxxxx");
            // Dismissal happens before reportData. Reporting errors are swallowed there, so they
            // cannot keep the sheet open.
            dismiss();
            reportData(friend);
        } else if (v.getId() == R.id.tv_pyq) {
            if (pageType == 3) {
                // pageType 3 shares a snapshot of the goods card view as an image.
                Bitmap bitmap = DrawableUtils.createBitmapFromView(rl_goods_details, 0);
                WxShareUtil.wxBitmapShare(getContext(), bitmap, 1);
            } else if (pageType == 1 || pageType == 2) {
                // pageType 1 and 2 share thumbData through the same helper as the friend action,
                // with no path or titles and different fixed mode arguments.
                WxShareUtil.urlAndUriToBitMap(getContext(), null, null, null, thumbData, 2, 1, null);
            }
            dismiss();
            reportData(timeline);
        } else if (v.getId() == R.id.tv_copy) {
            // link is copied as given, then a confirmation toast is shown.
            ClipboardUtils.copyText(link);
            Toaster.show("已复制，快去粘贴吧～");
            dismiss();
            reportData(copyLink);
        }
    }

    /**
     * Expects "spm" as a String and "params" as a Map of Strings. For example, {spm:"a.b",
     * params:{id:"7"}} reports click "a.b" with {"id":"7"} and an empty first argument. A missing
     * or empty spm, or a missing params, skips the report.
     */
    private void reportData(Map map) {
        if (map == null) {
            return;
        }
        // Any exception, such as a ClassCastException from a non-String value, is caught and
        // dropped, so a malformed map only skips the report.
        try {
            String spm = (String) map.get("spm");
            Map params = (Map) map.get("params");
            if (!TextUtils.isEmpty(spm) && params != null) {
                JsonObject extendArray = new JsonObject();
                Set<String> paramSet = params.keySet();
                for (Object key : paramSet) {
                    String value = (String) params.get(key);
                    extendArray.addProperty((String) key, value);
                }
                ReportDataUtil.reportClick("", spm, extendArray);
            }
        } catch (Exception e) {

        }

    }
}
