package com.library.ui.activities;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.GsonUtils;
import com.library.ui.R;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.goodslist.SingleSkuBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.BottomCombinedMiningPop;
import com.library.ui.popupwindow.BottomGoodsServicePop;
import com.library.ui.popupwindow.CombinationGoodsPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 模块名称: 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding>
    implements AppBarLayout.OnOffsetChangedListener,
    View.OnClickListener, GoodsDetailsInfoUiView {

  private CombinationGoodsPopupView combinationGoodsPopupView;
  private String combinedMiningId;
  private String combinedMiningOrderNo;
  private String from;
  private BasePopupView mBaseSpecificationPopupView;
  private String mCSpuId;
  private XYCouponDialog mCouponDialog;
  private ItemShowInfoListBean mItemShowInfoBean;
  private String mSpuId;
  private String skuId;

  @Override
  public void onClick(View v) {
    int id = v.getId();

    if (id == R.id.back) {
      BusinessUtils.toMainFrameActivity();
      finish();
    } else if (id == R.id.rl_choose_layout) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      if (!isUserVerify()) {
        return;
      }
      Object flagStr = getViewDataBinding().rlChooseLayout.getTag();
      // A null tag or a tag of 1 opens the spec chooser; any other number does nothing. The tag
      // must hold an integer string, or Integer.parseInt throws NumberFormatException.
      if (flagStr == null || 1 == Integer.parseInt(flagStr.toString())) {
        showSpecificationPopupView("GOODS_SPEC_TYPE_CHOOSE");
      }
    } else if (id == R.id.btn_buy_now) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      if (!isUserVerify()) {
        return;
      }
      Object flagStr = getViewDataBinding().btnBuyNow.getTag();
      // A null tag is treated like flag 1 and opens the buy-now spec chooser.
      if (flagStr == null) {
        showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
        return;
      }
      int flag = Integer.parseInt(flagStr.toString());
      // Flag 1 opens the chooser, flag 2 closes this page, and any other value leaves the tap
      // without effect.
      if (1 == flag) {
        showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
      } else if (2 == flag) {
        finish();
      }
    } else if (id == R.id.btn_add_shopping_cart) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      if (!isUserVerify()) {
        return;
      }
      // Null or empty combinedMiningId means an ordinary goods page, so the button adds to cart.
      // Otherwise it shelves the combined-mining goods and reports the click.
      if (TextUtils.isEmpty(combinedMiningId)) {
        // 加入购物车
        showSpecificationPopupView("GOODS_SPEC_TYPE_ADD_CART");
        return;
      }
      // 拼采商品
      oneClickOnTheShelf();
      JsonObject params = new JsonObject();
      params.addProperty("title", "拼采商品上架云麓");
      params.addProperty("spu_id", mSpuId);
      // spu_name is left out of the report when item info has not loaded yet.
      if (null != mItemShowInfoBean) {
        params.addProperty("spu_name", mItemShowInfoBean.getSkuTitle());
      }
      params.addProperty("sku_id", skuId);
      params.addProperty("cspu_id", mCSpuId);
      ReportDataUtil.reportClick("goodsDetails", "4.a.7", params);
    } else if (id == R.id.custom_server) {
      checkStorage();
    } else if (id == R.id.goods_details_btn_add_collection) {//点击购物车
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }

      JsonObject params = new JsonObject();
      params.addProperty("title", "购物车");
      ReportDataUtil.reportPageView("purchaseCart", "7..", "goodsDetails", params);

      ARouterUtils.build(mActivity, "/ShoppingCart/activities/ShoppingCartActivity");
    } else if (id == R.id.fl_msg_layout) {//消息title点击
      //消息跳转
      boolean areNotificationsEnabled = BusinessUtils.checkNotification(mActivity);
      // Notification permission is passed to the message center as 1 when enabled and 0 otherwise.
      NativeRnUtils.INSTANCE.native2MsgCenter(areNotificationsEnabled ? 1 : 0);
    } else if (id == R.id.rl_platform_assure) {//平台保障
      // The tag must be a List or null; any other type throws ClassCastException.
      List list = (List) getViewDataBinding().rlPlatformAssure.getTag();
      BottomGoodsServicePop bottomGoodsServicePop = new BottomGoodsServicePop(mActivity).setGuaranteeResVoList(list);
      bottomGoodsServicePop.setGuaranteeResVoList(list);
      new XPopup.Builder(mActivity)
        .isDestroyOnDismiss(true)
        .isViewMode(false)
        .enableDrag(false)
        .dismissOnTouchOutside(true)
        .popupType(PopupType.Bottom)
        .asCustom(bottomGoodsServicePop)
        .show();

      JsonObject params = new JsonObject();
      params.addProperty("title", "商详详情保障标签");
      ReportDataUtil.reportClick("goodsDetails", "4.f.1", params);
    } else if (id == R.id.tv_verify) {
      Bundle bundle2 = new Bundle();
      bundle2.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken());
      bundle2.putString("PARAM_TYPE", "");
      BusinessUtils.toVerifiedWebActivity(mActivity, bundle2);
    } else if (id == R.id.tv_goods_inventory) {
      if (isUserVerify()) {
        // mBaseSpecificationPopupView must already be non-null here, because this branch never
        // creates it.
        mBaseSpecificationPopupView.show();
      }
    } else if (id == R.id.custom_share) {
      if (!UserInfoUtils.isLogin()) {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        return;
      }
      oneClickOnTheShelf();

    } else if (id == R.id.iv_lowest_tip) {
      String text = (String) getViewDataBinding().ivLowestTip.getTag();
      // The tag holds the quantity at which stock runs short, and it is inserted into the message.
      BusinessUtils.baseSingleConfirmPopupView(mActivity, "库存不足", "若需购买该品" + text
        + "件及以上，需联系客服申请补货", getResources().getString(R.string.text_know));
    } else if (id == R.id.goods_name) {
      if (mItemShowInfoBean == null) {
        return;
      }
      String skuGoodsType = mItemShowInfoBean.getSkuGoodsType();
      if ("2".equals(skuGoodsType)) {
        BusinessUtils.baseSingleConfirmPopupView(mActivity, getResources().getString(R.string.verify_title_tips),
          getResources().getString(R.string.effect_goods_tip1), getResources().getString(R.string.text_know));
      } else if ("5".equals(skuGoodsType)) {
        BusinessUtils.baseSingleConfirmPopupView(mActivity, getResources().getString(R.string.verify_title_tips),
          getResources().getString(R.string.effect_goods_tip2), getResources().getString(R.string.text_know));
      }
    } else if (id == R.id.iv_share) {
      if (mItemShowInfoBean == null) {
        return;
      }
      String goodsName = getGoodsName();

      JsonObject params = new JsonObject();
      params.addProperty("title", "商品详情页点击分享");
      params.addProperty("spu_id", mSpuId);
      params.addProperty("cspu_id", mCSpuId);
      params.addProperty("spu_name", goodsName);
      params.addProperty("sku_id", mItemShowInfoBean.getSkuId());
      ReportDataUtil.reportClick("goodsDetails", "4.a.5", params);

      showLoading(DialogType.NORMAL_LOADING);
      TreeMap<String, String> map = new TreeMap<>();
      // Null ids are concatenated as the text "null" in the QR code parameter.
      map.put("miniQrCodeParam", "spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&origin=6");
      map.put("miniQrCodeUrl", "pages/redirect/index");
      getMVVMPresenter().getMiniQrCodeUrl(map);
      // The share button stays disabled after the request is sent, so further taps start no second
      // request until something enables it again.
      getViewDataBinding().ivShare.setEnabled(false);
    } else if (id == R.id.tv_combined_intro) {//拼采规则
      CombinedMiningResDTO item = (CombinedMiningResDTO) getViewDataBinding().tvCombinedIntro.getTag();
      BottomCombinedMiningPop bottomCombinedMiningPop = new BottomCombinedMiningPop(mActivity, item);
      new XPopup.Builder(mActivity)
        .isDestroyOnDismiss(true)
        .isViewMode(false)
        .enableDrag(false)
        .dismissOnTouchOutside(true)
        .popupType(PopupType.Bottom)
        .asCustom(bottomCombinedMiningPop)
        .show();
    } else if (id == R.id.rl_combining_goods) {//直接跳拼采
      if (!isUserVerify()) {
        return;
      }
      String itemId = (String) getViewDataBinding().rlCombiningGoods.getTag();
      // This local skuId shadows the skuId field, which keeps its value.
      String skuId = (String) getViewDataBinding().tvCombingGoods.getTag();

      Bundle bundle2 = new Bundle();
      bundle2.putString("PARAM_SPU_ID", mSpuId);
      bundle2.putString("PARAM_C_SPU_ID", mCSpuId);
      bundle2.putString("PARAM_COMBINED_ID", itemId);
      bundle2.putString("PARAM_SKU_ID", skuId);
      bundle2.putString("PARAM_COMBINED_ORDER_ID", combinedMiningOrderNo);
      BusinessUtils.toGoodsDetailsActivity(mActivity, bundle2);
    } else if (id == R.id.item_coupon_ll || id == R.id.item_coupon_more_iv) {
      //查看优惠券
      JsonObject params = new JsonObject();
      params.addProperty("title", "商详页点击优惠券");
      ReportDataUtil.reportClick("goodsDetails", "4.b.1", params);
      // mCouponDialog must already be created, because this branch only shows it.
      mCouponDialog.show();

    } else if (id == R.id.rl_operation) {
      if (mItemShowInfoBean == null) {
        return;
      }
      if (!(isUserVerify())) {
        return;
      }
      JsonObject params2 = new JsonObject();
      params2.addProperty("title", "商详底部发起合作");
      params2.addProperty("spu_id", mSpuId);
      params2.addProperty("spu_name", getGoodsName());
      params2.addProperty("sku_id", mItemShowInfoBean.getSkuId());
      params2.addProperty("cspu_id", mCSpuId);
      ReportDataUtil.reportClick("goodsDetails", "4.a.8", params2);
      BusinessUtils.applyForOperationPopupView(mItemShowInfoBean.getSupportBargaining(), mActivity, new OnPopupWindowListener() {

        @Override
        public void onPopupWindowResult(View view, Object selectItem, String flag) {
          // The flag chosen in the cooperation popup is forwarded unchanged as the query argument.
          queryGoodsSkuListByCspuIdList(flag);

        }
      });

    } else if (id == R.id.iv_to_top) {
      // The cast assumes the app bar's layout behavior is an AppBarLayout.Behavior.
      AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)((CoordinatorLayout.LayoutParams)getViewDataBinding().appbarLayout.getLayoutParams()).getBehavior();
      // Drag is allowed unconditionally so the app bar can still be dragged after it is
      // programmatically expanded.
      behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback()
      {
        @Override
        public boolean canDrag(AppBarLayout appBarLayout) {
          return true;
        }
      });
      // The app bar is reset only when it is scrolled away from its top. The offset is zeroed
      // before setExpanded so the expansion starts from the top.
      if (behavior.getTopAndBottomOffset() != 0) {
        behavior.setTopAndBottomOffset(0);
        getViewDataBinding().appbarLayout.setExpanded(true, true);
      }
    } else if (id == R.id.iv_licence_more) {
      // mItemShowInfoBean must be loaded before this icon is tapped; it is not null-checked here.
      String sellerId = mItemShowInfoBean.getSellerId();
      Bundle bundle = new Bundle();
      bundle.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + sellerId);
      bundle.putString("PARAM_TYPE", "");
      BusinessUtils.toH5WebViewActivity(mActivity, bundle);
    } else if (id == R.id.tv_switch_other) {
      // 换一换
      GoodsListManagerBean goodsListManagerBean = (GoodsListManagerBean) getViewDataBinding().tvSwitchOther.getTag();
      // The page number cycles through all pages: with 3 pages, current 3 wraps to 1, and current
      // 1 moves to 2.
      int pages = goodsListManagerBean.getPages();
      int current = goodsListManagerBean.getCurrent();
      if (current == pages) {
        // 当前查询的是最后一页，切换到第一页
        current = 1;
      } else {
        // 在原来的基础上加一
        current = current + 1;
      }
      showLoading();
      queryCombinationSkuPageList(0, current, 1, 2);

      // The popup's selected quantity goes back to 1 so a count picked on the previous page is not
      // carried over.
      if (null != combinationGoodsPopupView) {
        combinationGoodsPopupView.setSelectSkuNum(1);
      }
    } else if (id == R.id.tv_combination_total_money) {//提示弹窗
      BusinessUtils.baseSingleConfirmPopupView(mActivity, getResources().getString(R.string.verify_title_tips), getResources()
        .getString(R.string.text_combination_price_tip), getResources().getString(R.string.text_know));
    } else if (id == R.id.tv_combination_buy) {//组合购买

      // The tag must hold a GoodsListManagerBean with at least one record, or get(0) throws. Only
      // the first record is used.
      GoodsListManagerBean goodsListManagerBean = (GoodsListManagerBean) getViewDataBinding().rvCombinationGoods.getTag();

      GoodsListBean goodsListResBeans = (GoodsListBean) goodsListManagerBean.getRecords().get(0);

      List<SingleSkuBean> singleSkuList = goodsListResBeans.getSingleSkuList();

      ArrayList<MultiItemEntity> dataList = getCombinationSkuPageList(singleSkuList, 1);
      // The popup is built once and reused. Later taps refresh its price and list and show it
      // directly, returning before the XPopup builder, which wraps only a newly built popup.
      if (null == combinationGoodsPopupView) {
        combinationGoodsPopupView = new CombinationGoodsPopupView(mActivity, goodsListResBeans, dataList);
        combinationGoodsPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
          @Override
          public void onPopupWindowResult(View view, Object selectItem, String flag) {
            // selectItem is unboxed before the flag is checked, so every callback must pass a
            // non-null Integer.
            int selectNum = (Integer) selectItem;
            // The tag is read when the callback fires, so it uses the page loaded most recently,
            // not the one present when the popup was built.
            GoodsListManagerBean goodsListManagerBean = (GoodsListManagerBean) getViewDataBinding().rvCombinationGoods.getTag();
            switch (flag) {
              case "GOODS_NUMBER_CHANGE":// 数量改变
                showLoading();
                // A quantity change queries the same page again instead of moving to another page.
                int current1 = goodsListManagerBean.getCurrent();
                queryCombinationSkuPageList(0, current1, selectNum, 1);
                break;

              case "GOODS_SPEC_TYPE_BUY_NOW"://直接购买
                ArrayList<MultiItemEntity> adapterData = combinationGoodsPopupView.getDataList();
                GoodsListBean goodsListResBeans = (GoodsListBean) goodsListManagerBean.getRecords().get(0);

                List<Map<String, String>> products = new ArrayList<>();
                ArrayList<OrderConfirmParamsBean> params = new ArrayList<>();
                // Every adapter item must be a SingleSkuBean; any other item type throws
                // ClassCastException.
                for (MultiItemEntity multiItemEntity : adapterData) {
                  SingleSkuBean singleSkuResBean = (SingleSkuBean) multiItemEntity;
                  Map<String, String> map = new HashMap<>();
                  map.put("cspu_Id", singleSkuResBean.getCspuId());
                  map.put("intl_code", singleSkuResBean.getInternationCode());
                  map.put("sku_id", singleSkuResBean.getSkuId());
                  map.put("title", singleSkuResBean.getSkuTitle());
                  map.put("spu_id", singleSkuResBean.getSpuId());
                  map.put("sku_code", singleSkuResBean.getSkuCode());
                  products.add(map);
                }

                // The whole combination is ordered as one line, using the record's item and sku
                // ids, with the chosen count as quantity.
                OrderConfirmParamsBean paramsBean = new OrderConfirmParamsBean();
                paramsBean.setItemId(goodsListResBeans.getItemId());
                paramsBean.setQuantity(selectItem.toString());
                paramsBean.setSkuId(goodsListResBeans.getSkuId());

                params.add(paramsBean);
                Bundle bundle = new Bundle();

                // The source falls back to "PDP" when from is null or empty.
                bundle.putString("PARAM_SOURCE", TextUtils.isEmpty(from) ? "PDP" : from);
                bundle.putParcelableArrayList("PARAM_LIST", params);
                // Each constituent SKU's details are passed as a JSON array of maps, one map per
                // adapter item.
                bundle.putString("products", GsonUtils.toJson(products));
                startActivity(OrderConfirmActivity.class, bundle);
                // The popup is dismissed after the order page starts, so it is closed when the
                // user comes back.
                combinationGoodsPopupView.dismiss();
                break;
            }
          }
        });
      } else {
        combinationGoodsPopupView.updatePrice(goodsListResBeans);
        combinationGoodsPopupView.updateGoodsList(dataList);
        combinationGoodsPopupView.show();
        return;
      }
      new XPopup.Builder(mActivity)
        .isViewMode(false)
        .enableDrag(false)
        .autoOpenSoftInput(false)
        .autoFocusEditText(false)
        .dismissOnTouchOutside(true)
        .atView(getViewDataBinding().view)
        .asCustom(combinationGoodsPopupView)
        .show();
    }

  }
}
