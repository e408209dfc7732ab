/*
 * Screen side of the cart presenter's contract, extending ICommonView. The presenter reports each
 * request's outcome through the matching success method, or else through an error method that
 * carries an error object and a message. Verify status, cart list, coupon list and recommendations
 * each have their own error method; the new-user banner has only a success method.
 */
package module.bbmalls.shoppingcart.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;

import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;

/**
 * Callbacks of the cart screen, one per answer of ShoppingCardPresenter's requests.
 */
public interface ShoppingCardUiView extends ICommonView {

    //用户审核状态
    void requestVerifyStatusSuccess(UserVerifyStatusBean tempBean);

    /**
     * The (Object, String) pair has the same shape as the code and message that
     * HttpCallback.onError receives.
     */
    void onCheckUserVerifyStatusError(Object error, String message);

    //购物车列表
    void requestShoppingCartListSuccess(ShoppingCartManagerBean tempBean);

    void onQueryShoppingCartListError(Object error, String message);

    //删除商品；更新数量失败也走onDeleteGoodsError
    void onDeleteGoodsSuccess(ShoppingCartManagerBean tempBean);

    void onDeleteGoodsError(Object error, String message);

    //更新商品数量
    void updateQuantitySuccess(ShoppingCartManagerBean tempBean);

    //优惠券列表
    void onCouponListSuccess(CouponListBean tempBean);

    void onCouponListFailed(Object error, String message);

    //领取优惠券
    void onReceiveCouponSuccess(CouponReceiveBean tempBean);

    /**
     * Unlike the other failure callbacks, this one receives only the message.
     */
    void onReceiveCouponFailed(String message);

    //新人banner
    void requestHomePageInfoSuccess(HomePagerManagerBean managerBean, int customerType);

    //推荐商品
    void requestRecommendGoodsListSuccess(PageSelectItemShowDTO tempBean);

    void requestRecommendGoodsListFailed(Object error, String message);
}
