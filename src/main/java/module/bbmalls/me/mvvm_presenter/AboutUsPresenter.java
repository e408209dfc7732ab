/*
 * Loads the about-us groups and articles through SettingModel and forwards either the whole
 * response or the error to the page.
 */
package module.bbmalls.me.mvvm_presenter;

import com.framework.http.HttpCallback;
import com.framework.mvvm.model.ModelFactory;
import com.framework.mvvm.presenter.MVVMPresenter;
import com.library.common.https.Response;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.mvvm_contract.AboutUsContract;
import module.bbmalls.me.mvvm_model.SettingModel;

/**
 * 关于我们：分组与文章的列表和设置页的协议列表同一结构，由 SettingModel 按地址请求
 */
public class AboutUsPresenter extends MVVMPresenter<AboutUsContract.View> {

    /**
     * 关于我们的分组及文章
     */
    public void requestAboutUsList(String url) {
        // The model is looked up by class from ModelFactory, and getView() must be non-null at
        // call time to supply the lifecycle owner.
        ModelFactory.getModel(SettingModel.class).requestAboutUsList(getView().getLifecycleOwner(), url,
                new HttpCallback<Response<List<AboutUsBean>>>() {
                    @Override
                    public void onSuccess(Response<List<AboutUsBean>> result) {
                        // The callback can arrive after the page has detached, and returning early
                        // keeps it from calling a view that is gone.
                        if (!isAttached()) return;
                        // The full Response is passed on without checking isSuccess, so the page
                        // must test it.
                        getView().onGetAboutAsSucceed(result);
                    }

                    @Override
                    public void onError(Object errorCode, String error) {
                        if (!isAttached()) return;
                        getView().onError(errorCode, error);
                    }

                    // Cancellation is ignored, so the page sees neither callback.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
