/*
 * Callbacks of the withdrawal page.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

/**
 * 提现
 */
public interface WithDrawUiView extends ICommonView {

    /**
     * The withdrawal was accepted.
     */
    void onSuccess(Response response);

    /**
     * Refusals and request failures both arrive here.
     */
    void onError(Object code, String errMsg);
}
