/*
 * Feeds the user-center screen. Each method fires one request through a model from ModelFactory
 * (MeMvvmModel, GoodsDetailsInfoModel, SearchModel or GoodsListModel) and forwards the result to
 * MeCenterContract.IUserCenterView. The methods share no presenter state and can run in any order,
 * and every callback that touches the view first checks isAttached. requestUserInfo also writes
 * phone, user id and email into the stored UserBean before the view hears of it. Some failures are
 * never reported: errors from the reverse switch, home page and recommendations are dropped.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.PageSelectItemShowDTO;
import com.library.ui.bean.renovation.HomePagerManagerBean;
import com.library.ui.mvvm_model.GoodsDetailsInfoModel;
import com.library.ui.mvvm_model.GoodsListModel;
import com.library.ui.mvvm_model.SearchModel;
import com.library.ui.utils.UserInfoUtils;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.mvvm_contract.MeCenterContract;
import module.bbmalls.me.mvvm_model.MeMvvmModel;

public class UserCenterPresenter extends MVVMPresenter<MeCenterContract.IUserCenterView> {

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        ModelFactory.getModel(MeMvvmModel.class).requestUserInfo(getView().getLifecycleOwner(),new HttpCallback<Response<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<UserInfoBean> bean) {
                if (!isAttached()) return;
                // The stored user is updated before the view is notified, so a view reading
                // UserInfoUtils inside onUserInfoSucceed already sees the new phone, id and email.
                UserInfoBean userInfoBean=bean.getData();
                UserBean user = UserInfoUtils.getUser();
                // Nothing is saved when no user is stored yet; the view is still notified.
                if (user!=null){
                    user.setPhone(userInfoBean.getPhone());
                    user.setUserId(userInfoBean.getUserId());
                    user.setEmail(userInfoBean.getEmail());
                    UserInfoUtils.saveUser(user);
                }
                getView().onUserInfoSucceed(bean.getData());
            }
            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()) return;
                getView().onError(errorCode, error);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 订单状态的统计数量
     */
    public void requestOrderStatusNum(){
        // Per-status order counts come back as an OrderStatusNumBean and go straight to the view.
        ModelFactory.getModel(MeMvvmModel.class).requestOrderStatusNum(getView().getLifecycleOwner(),new HttpCallback<Response<OrderStatusNumBean>>() {
            @Override
            public void onSuccess(Response<OrderStatusNumBean> bean) {
                if (!isAttached()) return;
                getView().onOrderStatusNumSucceed(bean.getData());
            }
            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()) return;
                getView().onOrderStatusNumError(errorCode, error);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 获取消息中心信息
     */
    public void requestMessageCenterList(){
        ModelFactory.getModel(MeMvvmModel.class).requestMessageCenterList(getView().getLifecycleOwner(),new HttpCallback<Response<MessageCenterBean>>() {
            @Override
            public void onSuccess(Response<MessageCenterBean> bean) {
                if (!isAttached()) return;
                getView().onMessageCenterListSucceed(bean.getData());
            }
            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()) return;
                getView().onMessageCenterListError(errorCode, error);
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * - 验证用户认证状态
     */
    public void requestVerifyStatus(int type){
        // type is not sent to the server; the callback captures it and returns it to the view
        // together with the verify status.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestVerifyStatus(getView().getLifecycleOwner(),
                "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus",
                new HttpCallback<Response<UserVerifyStatusBean>>() {
                    @Override
                    public void onSuccess(Response<UserVerifyStatusBean> bean) {
                        if (!isAttached()) return;
                        getView().requestVerifyStatusStatusSuccess(bean.getData(),type);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        if (!isAttached()) return;
                        getView().onCheckUserVerifyStatusError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 获取逆向单的按钮
     */
    public void requestReverseSwitch(){
        // The whole Response is handed to the view on success, while a failure only returns, so
        // the view is not told about it.
        ModelFactory.getModel(MeMvvmModel.class).requestReverseSwitch(getView().getLifecycleOwner(),"mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response bean) {
                if (!isAttached()) return;
                getView().onReverseSwitchSuccess(bean);
            }
            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()) return;
            }
            @Override
            public void onCancel() {
            }
        });

    }


    public void getTools(){
        // requestReverseSwitch takes the path as an argument, so the same model call serves the
        // common-tools endpoint; unlike the reverse switch, errors here do reach the view.
        ModelFactory.getModel(MeMvvmModel.class).requestReverseSwitch(getView().getLifecycleOwner(),"mall/bbmall-buyer-application/appConfig/getCommonTools", new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response bean) {
                if (!isAttached()) return;
                getView().onToolsSuccess(bean);
            }
            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()) return;
                getView().onToolsError(errorCode, error);
            }
            @Override
            public void onCancel() {
            }
        });

    }


    /**
     * 获取客服热线列表
     */
    public void requestPhoneList() {
        // The hotline strings go to the view as a list; errors share onCheckUserVerifyStatusError
        // with the verify-status request.
        ModelFactory.getModel(GoodsDetailsInfoModel.class).requestPhoneList(getView().getLifecycleOwner(),"mall/bbmall-buyer-application/indexPageShow/phoneList", new HttpCallback<Response<List<String>>>() {
            @Override
            public void onSuccess(Response<List<String>> modelResponse) {
                if (!isAttached()) return;
                getView().requestPhoneListSuccess(modelResponse.getData());
            }
            @Override
            public void onError(Object errorCode, String error) {
                if (!isAttached()) return;
                getView().onCheckUserVerifyStatusError(errorCode, error);
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     *  获取缓存首页数据
     */
    public void requestHomePageInfo(int customerType) {
        // customerType is not part of the request; it is captured and returned to the view
        // alongside the page config.
        ModelFactory.getModel(SearchModel.class).requestHomePageInfo(getView().getLifecycleOwner(),
                "page/getNativeConfig", new HttpCallback<Response<HomePagerManagerBean>>() {
                    @Override
                    public void onSuccess(Response<HomePagerManagerBean> response) {
                        if (!isAttached()) return;
                        // Only a response whose isISuccess is true reaches the view; a failed one
                        // is dropped, and transport errors below are ignored as well.
                        if (response.isISuccess()){
                            getView().requestHomePageInfoSuccess(response.getData(),customerType);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                    }
                });
    }

    /**
     * 获取首页-用户可能喜欢的商品
     */
    public void requestRecommendGoods(TreeMap<String, Object> requestParams){
        ModelFactory.getModel(GoodsListModel.class).appRecommendGoods(requestParams,getView().getLifecycleOwner(),"mall/bbmall-buyer-application/indexPageShow/app/recommendGoods", new HttpCallback<Response<PageSelectItemShowDTO>>() {
            @Override
            public void onSuccess(Response<PageSelectItemShowDTO> response) {
                if (!isAttached()) return;
                PageSelectItemShowDTO bean=response.getData();
                // A null data payload is dropped, so requestRecommendGoodsListSuccess only ever
                // receives a non-null bean; errors are ignored.
                if (bean==null)return;
                getView().requestRecommendGoodsListSuccess(bean);
            }
            @Override
            public void onError(Object errorCode, String error) {
            }
            @Override
            public void onCancel() {
            }
        });
    }
}
