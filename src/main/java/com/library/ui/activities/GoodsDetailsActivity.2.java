package com.library.ui.activities;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsImages;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.TabCreateUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Goods details page. It handles the banner, tabbed scrolling, the spec/quantity popup, buy-now,
 * add-to-cart, restock requests and click/page-view reporting for one SPU/CSPU.
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {


    //码数选择弹窗
    private BasePopupView mBaseSpecificationPopupView;
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;

    private String mSpuId;
    private String mCSpuId;
    //数据上报埋点
    public String mFrom;
    private String from;

    private String title;

    private String cityId;
    private String provinceId;
    private String combinedMiningId;
    private String skuId;
    private String combinedMiningOrderNo;
    private String platformBillId;
    private String presalePlatformOrderId;

    //商品信息
    private ItemShowInfoListBean mItemShowInfoBean;


    /**
     * Routes all of the page's clicks to this activity's onClick, builds the spec popup once, and
     * sets up the two tabs that are synced to the scroll position.
     */
    private void initWidget() {
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().rlServerLayout.setOnClickListener(this);
        getViewDataBinding().rlChooseLayout.setOnClickListener(this);
        getViewDataBinding().appbarLayout.addOnOffsetChangedListener(this);
        getViewDataBinding().btnBuyNow.setOnClickListener(this);
        getViewDataBinding().btnAddShoppingCart.setOnClickListener(this);
        getViewDataBinding().customServer.setOnClickListener(this);
        getViewDataBinding().goodsDetailsBtnAddCollection.setOnClickListener(this);
        getViewDataBinding().flMsgLayout.setOnClickListener(this);
        getViewDataBinding().rlPlatformAssure.setOnClickListener(this);
        getViewDataBinding().tvVerify.setOnClickListener(this);
        getViewDataBinding().tvGoodsInventory.setOnClickListener(this);
        getViewDataBinding().customShare.setOnClickListener(this);
        getViewDataBinding().ivLowestTip.setOnClickListener(this);
        getViewDataBinding().goodsName.setOnClickListener(this);
        getViewDataBinding().ivShare.setOnClickListener(this);
        getViewDataBinding().tvCombinedIntro.setOnClickListener(this);
        getViewDataBinding().rlCombiningGoods.setOnClickListener(this);
        getViewDataBinding().itemCouponLl.setOnClickListener(this);
        getViewDataBinding().itemCouponMoreIv.setOnClickListener(this);
        getViewDataBinding().rlOperation.setOnClickListener(this);
        getViewDataBinding().ivToTop.setOnClickListener(this);
        getViewDataBinding().ivLicenceMore.setOnClickListener(this);
        getViewDataBinding().tvCombinationBuy.setOnClickListener(this);
        getViewDataBinding().tvSwitchOther.setOnClickListener(this);
        getViewDataBinding().tvCombinationTotalMoney.setOnClickListener(this);


        // Long-pressing the goods name copies it to the clipboard.
        getViewDataBinding().goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //商品名称长按复制
                ClipboardUtils.copyText(getGoodsName());
                showToast("复制成功");
                // Returning false leaves the long press unconsumed, so other long-press handling
                // can still run.
                return false;
            }
        });

        mShoppingCartSpecificationPopupView = new ShoppingCartSpecificationPopupView(mActivity);
        // isDestroyOnDismiss(false) keeps this single popup instance and its state between
        // showings, so the same view is reused each time it opens.
        mBaseSpecificationPopupView = new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(false)
                .isViewMode(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(true)
                .atView(getViewDataBinding().view)
                .asCustom(mShoppingCartSpecificationPopupView);
        mShoppingCartSpecificationPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String type) {
                // Results are dispatched on the type string. For GOODS_NUMBER_CHANGE,
                // GOODS_SPEC_TYPE_BUY_NOW and GOODS_SPEC_TYPE_ADD_CART, data holds the quantity
                // and must be non-null, because data.toString() is called on it.
                switch (type) {
                    case "GOODS_NUMBER_CHANGE":
                        String number = data.toString();
                        //根据商品数量与 报价选择的收货地址省市去请求金额
                        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
                            getMVVMPresenter().requestBuyerOrderAddress(new TreeMap(), 3, number);
                        } else {
                            getFeeMap(number, 3);
                        }

                        break;
                    case "GOODS_SPEC_TYPE_BUY_NOW": //商品规格立即购买
                        if (mItemShowInfoBean == null) {
                            return;
                        }
                        Object tag = getViewDataBinding().btnBuyNow.getTag();
                        // The tag on btnBuyNow must parse as an integer, or Integer.parseInt
                        // throws NumberFormatException. Only a non-empty combinedMiningId together
                        // with a tag of 1 takes the combined-purchase route; every other case
                        // falls through to the normal order confirmation below.
                        if (!TextUtils.isEmpty(combinedMiningId) && tag != null && Integer.parseInt(tag.toString()) == 1) {
                            // This local skuId shadows the skuId field, which requestGoodsSkuData
                            // uses.
                            String skuId = mItemShowInfoBean.getSkuId();
                            String itemId = mItemShowInfoBean.getItemId();
                            String skuTitle = mItemShowInfoBean.getSkuTitle();
                            Map cartProductInfo = new HashMap();
                            cartProductInfo.put("skuId", skuId);
                            cartProductInfo.put("itemId", itemId);
                            cartProductInfo.put("quantity", data.toString());
                            List<Map> cartProductList = new ArrayList();
                            cartProductList.add(cartProductInfo);
                            // This produces a one-element JSON array, for example
                            // [{"skuId":"..","itemId":"..","quantity":"2"}]. The key order follows
                            // the HashMap.
                            String goodsSkuIdItemIdEtc = GsonUtils.toJson(cartProductList);   //商品skuId、itemId、数量
                            //跳转rn界面
                            NativeRnUtils.INSTANCE.native2CombinePurchaseOrderConfirm(combinedMiningId,goodsSkuIdItemIdEtc);

                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "拼采商品立即付定金");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", skuTitle);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            ReportDataUtil.reportClick("goodsDetails", "4.a.6", paramObjs);
                            // Finishing here means this page is not left behind the
                            // combined-purchase screen.
                            finish();
                            return;
                        }
                        if (mItemShowInfoBean != null) {
                            String skuTitle = mItemShowInfoBean.getSkuTitle();
                            String skuId = mItemShowInfoBean.getSkuId();
                            String skuCode = mItemShowInfoBean.getSkuCode();
                            String internationalCode = mItemShowInfoBean.getInternationalCode();
                            String inventory = mItemShowInfoBean.getInventory();
                            String promotionId = mItemShowInfoBean.getPromotionId();
                            List<Map> objects = new ArrayList();
                            Map map1 = new HashMap();
                            map1.put("cspu_Id", mCSpuId);
                            map1.put("intl_code", internationalCode);
                            map1.put("sku_id", skuId);
                            map1.put("title", skuTitle);
                            map1.put("spu_id", mSpuId);
                            map1.put("sku_code", skuCode);
                            objects.add(map1);
                            ArrayList<OrderConfirmParamsBean> mOrderConfirmParamsList = new ArrayList();
                            OrderConfirmParamsBean mOrderConfirmParamsBean = new OrderConfirmParamsBean();
                            mOrderConfirmParamsBean.setItemId(mItemShowInfoBean.getItemId());
                            mOrderConfirmParamsBean.setQuantity(data.toString());
                            mOrderConfirmParamsBean.setSkuId(mItemShowInfoBean.getSkuId());
                            mOrderConfirmParamsList.add(mOrderConfirmParamsBean);
                            Bundle bundle = new Bundle();
                            //下单埋点来源，默认PDP
                            bundle.putString("PARAM_SOURCE", TextUtils.isEmpty(from) ? "PDP" : from);
                            bundle.putParcelableArrayList("PARAM_LIST", mOrderConfirmParamsList);
                            bundle.putString("products", GsonUtils.toJson(objects));
                            // The combined-purchase order references are sent only in
                            // combined-purchase mode, and only then is this page finished after
                            // starting the order.
                            if (!TextUtils.isEmpty(combinedMiningId)) {
                                //带去拼采信息
                                HashMap<String, String> giveMap = new HashMap<>();
                                giveMap.put("platformBillId", platformBillId);
                                giveMap.put("presalePlatformOrderId", presalePlatformOrderId);
                                bundle.putSerializable("orderSettlementExtend", giveMap);
                            }
                            startActivity(OrderConfirmActivity.class, bundle);
                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "商品详情页立即下单");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", skuTitle);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            paramObjs.addProperty("sku_code", skuCode);
                            paramObjs.addProperty("intl_code", internationalCode);
                            paramObjs.addProperty("inventory", inventory);
                            if (!TextUtils.isEmpty(promotionId)) {
                                paramObjs.addProperty("activity_id", promotionId);
                            }
                            ReportDataUtil.reportClick("goodsDetails", "4.a.2", paramObjs);
                            if (!TextUtils.isEmpty(combinedMiningId)) {
                                finish();
                            }
                        }
                        break;
                    case "GOODS_SPEC_TYPE_ADD_CART"://商品规格添加到购物车
                        // This uses the bean carried in the clicked view's tag, not
                        // mItemShowInfoBean. The tag must be an ItemShowInfoListBean, or the cast
                        // throws.
                        if (view.getTag() != null) {
                            ItemShowInfoListBean itemIdBean = (ItemShowInfoListBean) view.getTag();
                            Map<String, Object> map = new HashMap();
                            map.put("itemId", itemIdBean.getItemId());
                            map.put("quantity", data.toString());
                            map.put("sellerShopId", itemIdBean.getShopId());
                            map.put("skuId", itemIdBean.getSkuId());
                            List list = new ArrayList();
                            list.add(map);
                            TreeMap<String, Object> treeMap = new TreeMap();
                            treeMap.put("addCartGoodsList", list);
                            getMVVMPresenter().requestAddShoppingCart(treeMap);


                            String skuTitle = itemIdBean.getSkuTitle();
                            String skuId = itemIdBean.getSkuId();
                            String skuCode = itemIdBean.getSkuCode();
                            String inventory = itemIdBean.getInventory();
                            String promotionId = itemIdBean.getPromotionId();
                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "商品详情页加入购物车");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", skuTitle);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            paramObjs.addProperty("sku_code", skuCode);
                            paramObjs.addProperty("inventory", inventory);
                            if (!TextUtils.isEmpty(promotionId)) {
                                paramObjs.addProperty("activity_id", promotionId);
                            }
                            ReportDataUtil.reportClick("goodsDetails", "4.a.3", paramObjs);
                        }
                        break;
                    case "GOODS_SPEC_TYPE_SELECT_SELLER"://商品规格页面选择卖家
                        if (view.getTag() != null) {
                            ItemShowInfoListBean itemIdBean = (ItemShowInfoListBean) view.getTag();
                            String skuId = itemIdBean.getSkuId();
                            String skuCode = itemIdBean.getSkuCode();
                            String internationalCode = itemIdBean.getInternationalCode();
                            String inventory = itemIdBean.getInventory();
                            String promotionId = itemIdBean.getPromotionId();
                            JsonObject paramObjs = new JsonObject();
                            paramObjs.addProperty("title", "商品详情页cspu浏览");
                            paramObjs.addProperty("spu_id", mSpuId);
                            paramObjs.addProperty("spu_name", title);
                            paramObjs.addProperty("cspu_id", mCSpuId);
                            paramObjs.addProperty("sku_id", skuId);
                            paramObjs.addProperty("sku_code", skuCode);
                            paramObjs.addProperty("intl_code", internationalCode);
                            paramObjs.addProperty("inventory", inventory);
                            if (!TextUtils.isEmpty(promotionId)) {
                                paramObjs.addProperty("activity_id", promotionId);
                            }
                            // mFrom + "" turns a null mFrom into the string "null".
                            ReportDataUtil.reportPageView("goodsDetails", "4.d.1", mFrom + "", paramObjs);
                        }
                        break;
                    case "GOODS_SPEC_TYPE_CONTACT_SERVER":
                        checkStorage();
                        break;
                    case "GOODS_APPLY_FOR_REPLENISH":

                        // Guard needed because queryGoodsSkuListByCspuIdList reads
                        // mItemShowInfoBean directly.
                        if (mItemShowInfoBean == null) {
                            showToast("商品信息不全,无法提交");
                            return;
                        }
                        // The popup's data is passed on as the tracking source, not as a quantity.
                        queryGoodsSkuListByCspuIdList(data.toString());
                        break;


                }
            }
        });
        String[] mItemTitle = {"详情介绍", "购买说明"};
        TabCreateUtils.setTabWithoutViewPager(mActivity, getViewDataBinding().magicIndicator, mItemTitle, new TabCreateUtils.onTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                // 点击切换
                if (index == 0) {
                    // The first tab always jumps back to the very top.
                    getViewDataBinding().scrollView.scrollTo(0, 0);
                } else {
                    // 找到line这个view已经它控件的top
                    int[] lineLocation = new int[2];
                    getViewDataBinding().line.getLocationInWindow(lineLocation);
                    int headHeight = lineLocation[1];
                    // 找到ivIntroduction这个view已经它控件的top
                    int[] webViewLocation = new int[2];
                    getViewDataBinding().ivIntroduction.getLocationInWindow(webViewLocation);
                    int webViewHeight = webViewLocation[1];
                    // 高度之间相减
                    int needToScroll = webViewHeight - headHeight;
                    getViewDataBinding().scrollView.scrollTo(0, needToScroll-30);
                }
            }
        }, 0, ContextCompat.getColor(mActivity, R.color.color_ff666666), ContextCompat.getColor(mActivity, R.color.color_ff333333), DensityUtils.dp2px(mActivity, 28), getResources().getDrawable(R.drawable.bg_indicator));
        getViewDataBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 0) {
                    // While any part of webView is on screen the first tab is highlighted, and
                    // otherwise the second. Negative scrollY values are ignored, so the highlight
                    // does not change then.
                    boolean localVisibleRect = getLocalVisibleRect(getViewDataBinding().webView, scrollY);
                    if (localVisibleRect) {
                        getViewDataBinding().magicIndicator.onPageSelected(0);
                    } else {
                        getViewDataBinding().magicIndicator.onPageSelected(1);
                    }
                }

            }
        });
    }

    /**
     * Reports whether any part of the view lies inside a screen-sized rect in its own coordinates.
     * View.getLocalVisibleRect overwrites rect with the visible part and returns false when none
     * of the view is showing. As a side effect, the view's window Y is stored in its tag as an
     * Integer.
     */
    public boolean getLocalVisibleRect(View view, int scrollY) {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);

        //判断是否在可视区域
        int[] location = new int[2];
        location[1] += DensityUtils.dp2px(mActivity, scrollY);
        view.getLocationInWindow(location);
        view.setTag(location[1]);

        if (view.getLocalVisibleRect(rect)) {
            return true;
        }
        return false;
    }

    /**
     * 查询商品详情信息
     */
    private void requestGoodsDetailsInfo() {
        //调用查询商品详情接口
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("spuId", mSpuId);
        // cspuId is sent only in combined-purchase mode; otherwise the lookup is by spuId alone.
        if (!TextUtils.isEmpty(combinedMiningId)) {
            map.put("cspuId", mCSpuId);
        }
        getMVVMPresenter().requestGoodsDetailsInfo(map);
    }

    /**
     * 查询商品sku
     *
     * @param type
     */
    private void requestGoodsSkuData(int type) {
        showLoading();
        //调用查询商品sku列表接口
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cspuId", mCSpuId);
        // Without combinedMiningId the plain SKU list is queried. With it, the combined-purchase
        // detail is queried, and it also needs skuId and, when present, combinedMiningOrderNo.
        if (TextUtils.isEmpty(combinedMiningId)) {
            getMVVMPresenter().requestGoodsDetailsSkuInfo(map, type);
        } else {
            map.put("combinedMiningId", combinedMiningId);
            map.put("skuId", skuId);
            if (!TextUtils.isEmpty(combinedMiningOrderNo)) {
                map.put("combinedMiningOrderNo", combinedMiningOrderNo);
            }
            getMVVMPresenter().combinedMiningActivityDetail(map, type);
        }
    }

    /**
     * 获取用户校验状态
     */
    private void requestUserVerifyStatusData() {
        getMVVMPresenter().requestVerifyStatus();
    }

    /**
     * 获取购物车中商品数
     */
    private void requestShoppingCartCountData() {
        //调用购物车中商品数接口
        TreeMap<String, Object> map = new TreeMap<>();
        // The cart count request is sent with an empty parameter map.
        getMVVMPresenter().requestShoppingCartCount(map);
    }

    private void requestGoodsGuarantee() {
        getMVVMPresenter().requestGoodsGuarantee();
    }

    /**
     * 查询单个商品的规格信息
     *
     * @param mFrom 埋点需要
     */
    private void queryGoodsSkuListByCspuIdList(String mFrom) {
        // This dereferences mItemShowInfoBean without a check, so callers must make sure it is
        // non-null first, as the GOODS_APPLY_FOR_REPLENISH branch does.
        String dealType = mItemShowInfoBean.getDealType();
        int orderType = 1;
        // A dealType of "1" or "2" gives orderType 2. Any other value, including null, keeps
        // orderType 1.
        if ("1".equals(dealType) || "2".equals(dealType)) {
            orderType = 2;
        }
        showLoading();
        //调用查询单个商品的规格信息
        TreeMap<String, Object> map = new TreeMap<>();
        List cspuIdList = new ArrayList();
        cspuIdList.add(mCSpuId);
        map.put("cspuIdList", cspuIdList);
        map.put("orderType", orderType);
        getMVVMPresenter().queryGoodsSkuListByCspuIdList(map, mFrom);
    }

    /**
     * 获取更多推荐商品
     *
     * @param cateGoryId 分类id
     */
    private void requestRecommendData(String cateGoryId) {
        //调用查询推荐商品接口
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("categoryId", cateGoryId);
        // A fixed size of 30 recommendations is requested per call.
        map.put("size", 30);
        getMVVMPresenter().requestRecommendData(map);
    }

    private void initBanner() {
        getViewDataBinding().bgaBanner.setAdapter(new BGABanner.Adapter<View, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageView imageView = itemView.findViewById(R.id.sdv_item_fresco_content);
                // Models other than GoodsDetailsImages leave the image view unchanged.
                if (model instanceof GoodsDetailsImages) {
                    GoodsDetailsImages goodsDetailsImages = (GoodsDetailsImages) model;
                    ImageUtil.loadImg(mActivity, goodsDetailsImages.getImageUrl(), imageView);
                }

            }
        });

    }


}
