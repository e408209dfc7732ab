/*
 * Callbacks of the settings page, as SettingPresenter delivers them.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.AppUpdateConfigRes;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;

/**
 * 设置
 */
public interface SettingUiView extends ICommonView {

    //退出登录
    void onSuccess(Response res);

    /**
     * Reached only from the logout request, and possibly after the page has closed. The first
     * argument carries the error code.
     */
    void onError(Object requestTag, String error);

    //协议文章列表
    void onGetAboutAsSucceed(Response<List<AboutUsBean>> response);

    /**
     * 最新版本配置
     *
     * @param flag 1：用户点击检查更新，0：静默检查
     */
    void appVersionConfigSuccess(AppUpdateConfigRes appUpdateConfigRes, int flag);
}
