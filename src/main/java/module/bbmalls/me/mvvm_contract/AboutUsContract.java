/*
 * Callbacks a page implements to receive the about-us groups and articles, or an error code and
 * message when the request fails.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

import java.util.List;

import module.bbmalls.me.bean.AboutUsBean;

/**
 * 关于我们
 */
public interface AboutUsContract {

    interface View extends ICommonView {

        //关于我们的分组及文章
        void onGetAboutAsSucceed(Response<List<AboutUsBean>> response);

        void onError(Object code, String errorMsg);
    }
}
