/*
 * Serves the settings page through SettingModel: it loads the agreement article list, logs the
 * user out, and fetches the latest app-version configuration. The list and version requests are
 * bound to the page's lifecycle owner and skip delivery once no view is attached. Logout instead
 * keeps a direct reference to the view and delivers its result even after the page has closed.
 * Failures of the list and version checks only raise a toast, keeping the view's onError for
 * logout alone.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;
import com.library.ui.bean.AppUpdateConfigRes;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.mvvm_model.SettingModel;
import module.bbmalls.me.mvvm_view.SettingUiView;

/**
 * 设置
 */
public class SettingPresenter extends MVVMPresenter<SettingUiView> {

    /**
     * 协议文章列表
     */
    public void requestAboutUsList(String url) {
        // The caller supplies the URL, so the same method serves any article-list endpoint it is
        // given.
        ModelFactory.getModel(SettingModel.class).requestAboutUsList(getView().getLifecycleOwner(), url,
                new HttpCallback<Response<List<AboutUsBean>>>() {
                    @Override
                    public void onSuccess(Response<List<AboutUsBean>> result) {
                        if (!isAttached()) return;
                        // There is no isSuccess check, so the page receives the full response,
                        // refusals included, and checks it itself.
                        getView().onGetAboutAsSucceed(result);
                    }

                    // The view's onError belongs to the logout, so a failed list only shows why.
                    @Override
                    public void onError(Object errorCode, String error) {
                        if (!isAttached()) return;
                        getView().showToast(error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 退出登录。页面发出请求后随即全部关闭，所以应答不绑定页面的生命周期，页面关闭后仍交给它（清除本地用户）
     */
    public void requestLogout() {
        // The view is captured before the request, because the page may be gone when the answer
        // arrives and getView() could then no longer reach it.
        final SettingUiView view = getView();
        // A null lifecycle owner means the request is not bound to the page.
        ModelFactory.getModel(SettingModel.class).requestLogout(null,
                new HttpCallback<Response>() {
                    @Override
                    public void onSuccess(Response result) {
                        // There is no isAttached check here on purpose: the local user must be
                        // cleared even when the page has closed.
                        view.onSuccess(result);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        view.onError(errorCode, error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 最新版本配置
     *
     * @param flag 1：用户点击检查更新（失败时提示），0：静默检查
     */
    public void appVersionConfig(int flag) {
        ModelFactory.getModel(SettingModel.class).appVersionConfig(getView().getLifecycleOwner(),
                new HttpCallback<AppUpdateConfigRes>() {
                    @Override
                    public void onSuccess(AppUpdateConfigRes result) {
                        if (!isAttached()) return;
                        // The flag is passed back unchanged, so the page can react differently to
                        // a user's check and a silent one.
                        getView().appVersionConfigSuccess(result, flag);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        // A silent check (flag 0, or any value other than 1) drops its error
                        // without a word. Only flag 1 shows the toast.
                        if (!isAttached() || flag != 1) return;
                        getView().showToast(error);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
