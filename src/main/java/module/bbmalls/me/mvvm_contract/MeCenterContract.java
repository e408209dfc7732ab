/*
 * Declares the callbacks for the user center screen: order counts, user info, verification status,
 * tools, phone list, recommended goods, message center and home page data. Only some requests have
 * a matching error callback; the others report only success.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;

import java.util.List;

public interface MeCenterContract {
    interface IUserCenterView extends ICommonView {
        /**
         * The default body does nothing, so implementers need not override it.
         */
        default void showToast(String msg) {

        }

        void onOrderStatusNumSucceed(OrderStatusNumBean orderStatusNumBean);

        void onOrderStatusNumError(Object code, String msg);

        void onUserInfoSucceed(UserInfoBean userInfoBean);

        /**
         * A general error callback, used where a request has no error method of its own.
         */
        void onError(Object code, String msg);

        void onCheckUserVerifyStatusError(Object code, String msg);

        /**
         * pageCount is passed along with the verification status for the view to use.
         */
        void requestVerifyStatusStatusSuccess(UserVerifyStatusBean userBaseVerifyStatusBean, int pageCount);

        void onToolsError(Object code, String msg);

        void onToolsSuccess(Response response);

        void onReverseSwitchSuccess(Response response);

        void requestPhoneListSuccess(List<String> phoneLists);

        void requestRecommendGoodsListSuccess(PageSelectItemShowDTO pageSelectItemShowDTO);

        void onMessageCenterListSucceed(MessageCenterBean messageCenterBean);

        void onMessageCenterListError(Object code, String msg);

        /**
         * pageNumAll is delivered together with the home page body.
         */
        void requestHomePageInfoSuccess(HomePagerManagerBean body, int pageNumAll);
    }
}
