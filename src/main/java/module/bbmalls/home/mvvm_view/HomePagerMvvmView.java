/*
 * Declares the callbacks a home page view gets for its requests: the page layout bean, default
 * search words, goods lists from several queries, verification status, message counts, pop-up
 * lists and floor visibility. Some of these requests also have error callbacks.
 */
package module.bbmalls.home.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.ViewPopUpListBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.renovation.HomePagerManagerBean;

import java.util.List;

import module.bbmalls.home.bean.HomeDefaultWordBean;
import module.bbmalls.home.bean.HomeFloorBean;

public interface HomePagerMvvmView extends ICommonView {
    void onSuccess(HomePagerManagerBean homePagerBean);

    void onError(String validateMessage);

    void onDefaultWordlistSucceed(Response<List<HomeDefaultWordBean>> mResponse);

    void onDefaultWordlistError(Object code, String errorMsg);

    void selectSpuTypeShowSortSuccess(GoodsListManagerBean goodsListBean);

    void showSpuBySettingIdSuccess(GoodsListManagerBean goodsListManagerBean);

    /**
     * The page int comes back together with the verification status, so the implementer can match
     * the status to the request that asked for it.
     */
    void requestVerifyStatusSuccess(UserVerifyStatusBean mUserVerifyStatusBean, int page);

    void onMessageCountSucceed(MessageCenterBean mResponse);

    void showPromotionCSpuSuccess(GoodsListManagerBean goodsListBean);

    void showPromotionCSpuError(String errorMsg);

    void onViewPopUpListSucceed(List<ViewPopUpListBean> mList);

    void requestHomePageGoodsListSuccess(GoodsListManagerBean mMGoodsListBean);

    void onClassFloorIsShowSucceed(List<HomeFloorBean> mActivityResultList);

    void onMessageCountError(Object code, String errorMsg);

    /**
     * Overrides the common view's toast with an empty body, so toasts raised through this
     * interface do nothing unless an implementer overrides showToast again.
     */
    @Override
    default void showToast(String msg) {}
}
