/*
 * Fetches billing details for a wallet or gift card account with a GET whose endpoint the caller
 * chooses.
 */
package module.bbmalls.me.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.me.bean.BillingDetailsManagerBean;

/**
 * 账单明细（钱包或礼品卡账户），参数作为查询参数
 */
public class BillingDetailsModel {

    public void requestBillingDetails(TreeMap<String, Object> params, LifecycleOwner lifecycleOwner, String url,
                                      final HttpCallback<Response<BillingDetailsManagerBean>> httpCallback) {
        // The url decides which account's bills come back; both kinds arrive as a
        // BillingDetailsManagerBean.
        NetSubscription.subscription(params, lifecycleOwner, httpCallback, RHttp.Method.GET, url);
    }
}
