/*
 * Callbacks for a goods-details screen, covering product and SKU info, address, fees, price
 * calculation, login, member status, cart and message counts, recommendations, coupons, share
 * links and QR codes, guarantees, inventory requests and goods operations. Most requests have a
 * success method and an error method that takes an error object and a message. Several callbacks
 * return the position, request code or popup objects given when the request started, so the
 * implementer can update the matching list item or open popup without keeping its own state.
 */
package com.library.ui.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.PlatformAssure;
import com.library.ui.bean.goodsdetails.addcart.AddShoppingCartBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsSpuIdVo;
import com.library.ui.bean.goodsdetails.sku.ShortLinkResRpcDTO;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.bean.goodsdetails.sku.YunLuLoginUserBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;

import java.util.List;
import java.util.Map;

/**
 * The empty default showToast means implementers need not override it, and calls to it do nothing
 * unless they do.
 */
public interface GoodsDetailsInfoUiView extends ICommonView {

    default void showToast(String msg) {
    }


    //获取商品详情
    void onGoodsDetailsInfoSuccess(GoodsDetailsBaseInfoBean goodsDetailsBaseInfoBean);

    void onGoodsDetailsInfoError(Object errorType, String msg);

    /**
     * The first argument is the SKU request object rather than an error type, and the position
     * says which item failed; the matching success method takes the same position.
     */
    void onGoodsDetailsSkuInfoError(Object requestBean, String msg, int position);


    //请求商品sku信息  getGoodsDetailsSkuInfo
    void requestGoodsDetailsSkuInfoSuccess(GoodsDetailsSkuInfoBean skuInfoBeansBean, int position);

    //请求默认地址
    void requestBuyerOrderAddressSuccess(OrderConfirmAddressBean orderListBean, int position, String addressId);

    //viewFeeMap
    void viewFeeMapSuccess(InfoDTOListBean infoDTOListBean, int position);

    /**
     * Both success and error exist for the fee-map request, but only the success method carries
     * the item position.
     */
    void viewFeeMapError(Object errorType, String msg);

    //确认商品以及数量 earnPriceCalForSet
    void earnPriceCalForSetSuccess(YlEarnPriceCalForSetResultDTO calForSetResultDTO, int position,
                                   BottomGroundGoodsPop goodsDetailsSkuInfoBean, BottomGroundGoodsListPricePop goodsListPricePop,
                                   int type, String infoDTOLists, boolean isSubmitGoods, boolean isExpectPriceReason);

    /**
     * The matching success method returns the calculation result along with the two popups, the
     * type, the info-list string and both flags from the request, so the caller's context comes
     * back with the price.
     */
    void earnPriceCalForSetError(Object errorType, String msg);

    //LkbLogin
    void lkbLoginStatusSuccess(YunLuLoginUserBean goodsDetailsBaseInfoBean);

    /**
     * Several results in this interface have no error method, including the login-status,
     * expected-price check, cart-count, recommendation, message-count and guarantee callbacks.
     */
    void lkbLoginError(Object errorType, String msg);

    //checkExpectPriceSuccess

    public void checkExpectPriceSuccess(String userName, String spuIdStr);

    //skuId2SpuId
    public void skuId2SpuIdError(Object requestBean, String msg, int requestCode, BottomGroundGoodsPop mGoodsDetailsSkuInfoBean);

    /**
     * Both popups are passed back so the implementer can continue in whichever popup started the
     * SKU-to-SPU lookup; the error method takes only the bottom goods popup.
     */
    public void skuId2SpuIdSuccess(MiniGoodsSpuIdVo miniGoodsSpuIdVo, int requestCode, BottomGroundGoodsPop mGoodsDetailsSkuInfoBean, BottomGroundGoodsListPricePop mWxGoodsDetailsSkuInfoBean);

    //checkUserVerifyStatus 会员状态

    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean userStatusBean);

    /**
     * The first argument is the request object, not an error type.
     */
    public void onCheckUserVerifyStatusError(Object requestBean, String msg);

    //购物车订单条目数量 queryShoppingcartItemCount
    public void onShoppingCartCount(ShoppingCartItemCountBean shoppingCartItemCountBean);

    //会员推荐  requestRecommendData

    public void requestRecommendDataSuccess(GoodsListManagerBean goodsListManagerBean);


    /**
     * 商品列表管理
     */
    void queryCombinationSkuPageListSuccess(GoodsListManagerBean goodsManagerBean, int recommendProductType);
    /**
     * The recommendation type passed to the success method is returned as given, so one
     * implementation can handle several recommendation lists.
     */
    void queryCombinationSkuPageListError(Object errorType, String msg);

    void queryShopOpenError(Object errorType, String msg);
    /**
     * The result is a boxed Boolean, so an implementation that unboxes it must be ready for null.
     */
    void queryShopOpenSuccess(Boolean msg);

    void onAddShoppingCarSuccess(AddShoppingCartBean addShoppingCartBean);
    /**
     * The first argument names the operation that failed.
     */
    void onAddShoppingCarError(Object operate, String msg);

    /**
     * 消息中心条目数量
     * queryMessageCount
     */
    void onMessageCountSucceed(MessageCenterBean messageCenterBean);

    //queryAllGiftByPageForRh
    void onCouponListSuccess(CouponListBean couponListBean);
    void onCouponListFailed(Object operate, String msg);

    void onReceiveCouponSuccess(CouponReceiveBean couponReceiveBean);
    /**
     * Unlike the other failures here, this one gives only a message and no error object.
     */
    void onReceiveCouponFailed(String msg);

    /**
     * getAppShortUrl
     */
    void onGetAppShortUrl(ShortLinkResRpcDTO shortLinkUrl, String urlPath);
    /**
     * The success method returns the URL path with the short link, so the implementer knows which
     * path the link belongs to.
     */
    void onGetAppShortUrlError(Object operate, String msg);


    /**
     * queryGoodsSkuListByCspuIdList
     */
    void queryGoodsSkuListByCspuIdListSuccess(List<Map> ndata, String jsSellerCspuIds);
    /**
     * The success method returns untyped maps together with the id string from the request, and
     * the implementer must read the map keys itself.
     */
    void queryGoodsSkuListByCspuIdListError(Object operate, String msg);

    /**
     * queryGoodsGuarantee
     */
    void onGoodsGuaranteeSuccess(PlatformAssure platformAssure);

    /**
     * getMiniQrCodeUrl
     */
    void onGetMiniQrCodeUrl(String url);
    /**
     * The success method gets the QR code URL only as a plain string.
     */
    void onGetMiniQrCodeUrlError(Object operate, String msg);

    /**
     * demandInventoryApply
     */
    void demandInventoryApplySuccess();
    /**
     * The success method has no arguments, so a successful inventory request carries no data back.
     */
    void demandInventoryApplyError(Object errorType, String msg);

    /**
     * goodsOperate
     */
    void goodsOperateSuccess(String jsOperateString, BottomGroundGoodsPop mGoodsDetailsSkuInfoBean, BottomGroundGoodsListPricePop mListPricePop, int position);
    /**
     * The success method returns the operation string together with both popups and the position,
     * so the implementer can update the popup and item that started the operation.
     */
    void goodsOperateError(Object errorType, String msg);
}
