package com.library.ui.activities;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ApplyForBatchPurchasePopupView;
import com.library.ui.popupwindow.CombinationGoodsPopupView;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.core.BasePopupView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * description ：商品详情
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding>
        implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {


    private CountDownTimer countDownTimer;


    private BasePopupView mBaseSpecificationPopupView;
    private ApplyForBatchPurchasePopupView forBatchPurchasePopupView;
    private CombinationGoodsPopupView combinationGoodsPopupView;
    private String title, cityId, cityName, provinceId, provinceName;
    private String mSpuId, mCSpuId;
    private String combinedMiningId;
    private String skuId;
    private String combinedMiningOrderNo;
    private String presalePlatformOrderId;
    private String platformBillId;
    private String from;
    private String action;
    private String channel;
    private String unionId;
    public String mFrom;
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    private XYCouponDialog mCouponDialog;
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;
    private ItemShowInfoListBean mItemShowInfoBean;
    private List<GoodsDetailsSalAttrKeysBean> mSalAttrKeys;

    private static final int CAROUSEL_TIME = 1000 * 6;   // 轮播时间，6秒
    private Handler handler;
    private int currentItem = 0;   // 当前显示的position
    // 需要轮播的部分的时钟
    private final Runnable mTicker = new Runnable() {
        public void run() {
            // The next tick is scheduled on uptime and posted before paging, so the carousel keeps
            // its 6-second cycle; clearing handler ends the loop at the next tick.
            long next = SystemClock.uptimeMillis() + CAROUSEL_TIME;
            if (handler != null) {
                handler.postAtTime(mTicker, next);
                currentItem++;
                // Wraps to the first page after the last, e.g. with 3 pages: 0, 1, 2, 0.
                if (currentItem >= getViewDataBinding().recommendLayout.topicViewPager.getAdapter().getCount()) {
                    currentItem = 0;
                }
                getViewDataBinding().recommendLayout.topicViewPager.setCurrentItem(currentItem, true);
            }
        }


    };

    // 记录轮播当前选中的position
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Keeps currentItem in step with manual swipes so the next tick moves on from the page
            // the user chose.
            currentItem = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    @Override
    public GoodsDetailsInfoPresenter createPresenter() {
        return new GoodsDetailsInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details;
    }


    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        // On recreation only the two spu ids are read back; every other field keeps its default.
        if (savedInstanceState != null) {
            //意外终止
            mSpuId = savedInstanceState.getString("PARAM_SPU_ID");
            mCSpuId = savedInstanceState.getString("PARAM_C_SPU_ID");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mSpuId = bundle.getString("PARAM_SPU_ID", "");
                mCSpuId = bundle.getString("PARAM_C_SPU_ID", "");
                mFrom = bundle.getString("GOODS_DETAIL_FROM", "");
                combinedMiningId = bundle.getString("PARAM_COMBINED_ID", "");
                skuId = bundle.getString("PARAM_SKU_ID", "");
                combinedMiningOrderNo = bundle.getString("PARAM_COMBINED_ORDER_ID", "");
            }
            // mapData is read after the extras, so its values take over; most keys overwrite even
            // when absent (leaving null), but combinedMiningOrderNo and action change only when
            // their key is present.
            Map<String, Object> mapData = (Map<String, Object>) getIntent().getSerializableExtra("mapData");
            if (mapData != null) {
                Object spuId = mapData.get("spuId");
                if (spuId instanceof Double) {
                    // A Double id is expanded through BigDecimal so it prints as plain digits
                    // instead of Double.toString's exponent form, e.g. 1.2345678901E10 becomes
                    // "12345678901".
                    mSpuId = "" + new BigDecimal((Double) spuId);
                } else {
                    // Any other non-null type, such as a String, is used as its own text.
                    mSpuId = spuId.toString();
                }
                Object cSpuId = mapData.get("minPriceCspuId");
                if (cSpuId instanceof Double) {
                    mCSpuId = "" + new BigDecimal((Double) cSpuId);
                } else {
                    mCSpuId = cSpuId.toString();
                }
                combinedMiningId = (String) mapData.get("combinedMiningId");
                skuId = (String) mapData.get("skuId");
                presalePlatformOrderId = (String) mapData.get("presalePlatformOrderId");
                platformBillId = (String) mapData.get("platformBillId");
                from = (String) mapData.get("from");
                if (mapData.containsKey("combinedMiningOrderNo")) {
                    combinedMiningOrderNo = (String) mapData.get("combinedMiningOrderNo");
                }
                if (mapData.containsKey("action")) {
                    action = (String) mapData.get("action");
                }
            }

            // Link query parameters are applied last and win over both extras and mapData, but
            // only when non-empty, so a blank parameter keeps the earlier value.
            Uri data = mActivity.getIntent().getData();
            if (data != null) {
                String spuId = data.getQueryParameter("spuId");
                String cSpuId = data.getQueryParameter("cSpuId");
                channel = data.getQueryParameter("channel");
                unionId = data.getQueryParameter("unionId");
                if (!TextUtils.isEmpty(spuId)) {
                    mSpuId = spuId;
                }
                if (!TextUtils.isEmpty(cSpuId)) {
                    mCSpuId = cSpuId;
                }
                if (!TextUtils.isEmpty(channel)) {
                    // channel and unionId are also stored on the app-wide loader, again only when
                    // non-empty.
                    BaseAppLoader.getInstance().CHANNEL = channel;
                }
                if (!TextUtils.isEmpty(unionId)) {
                    BaseAppLoader.getInstance().UNION_ID = unionId;
                }
            }
        }
        // Runs on both the restored and the fresh path.
        BaseAppLoader.getInstance().setReferUrl("goodsDetails");

        // 1、初始化标题
        initToolBar();

        // 2、初始化部件
        initWidget();

        // 3、初始化轮播图
        initBanner();

        // 4、初始化商品详情
        requestGoodsDetailsInfo();

        // 5、请求商品规格
        requestGoodsSkuData(1);

        // 6、判断是否实名了
        boolean isVerify = SpUtils.getInstance(mActivity).getBoolean("isVerified", false);
        // The verification request is skipped when the cached flag already says verified.
        if (!isVerify) {
            requestUserVerifyStatusData();
        }

        // 7、请求购物车数量判断
        requestShoppingCartCountData();

        // 8、初始化优惠券弹框
        initCouponDialog();

        // 9、处理担保交易
        requestGoodsGuarantee();

        // 10、处理消息通知
        getMVVMPresenter().requestMessageCenterList();

    }

    // 初始化优惠券弹框
    private void initCouponDialog() {
        mCouponDialog = new XYCouponDialog(this, false);

        mCouponDialog.setOnItemChildClickListener(new XYCouponDialog.OnItemChildClickListener() {
            @Override
            public void onItemClick(View view, CouponBean data, int position) {
                // The text button always requests the coupon; the icon does so only when the
                // receive status is not 4.
                if (view.getId() == R.id.cou_receive_tv || (view.getId() == R.id.cou_receive_iv && data.getReceiveStatus() != 4)) {
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("couponId", data.getCouponId());
                    getMVVMPresenter().receiveCoupon(map);

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", "商详页领取优惠券");
                    // Concatenation with "" turns a null id or name into the text "null" rather
                    // than omitting the property.
                    jsonObject.addProperty("couponId", data.getCouponId() + "");
                    jsonObject.addProperty("couponName", data.getCouponName() + "");
                    ReportDataUtil.reportClick("goodsDetails", "4.b.2", jsonObject);

                }
            }
        });
    }


    private void initToolBar() {
        getViewDataBinding().toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().toolbar.setTitle("");
        setSupportActionBar(getViewDataBinding().toolbar);
    }

}
