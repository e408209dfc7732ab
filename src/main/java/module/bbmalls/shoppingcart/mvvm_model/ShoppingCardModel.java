/*
 * Network side of the cart screen: the list, delete and quantity-update calls have identical
 * bodies, and each passes its params, lifecycle owner and callback to NetSubscription.subscription
 * as a POST. They differ only in the endpoint the caller passes as baseUrl. All three answer with
 * Response<ShoppingCartManagerBean>, so a delete or a quantity change comes back in the shape of
 * the cart list.
 */
package module.bbmalls.shoppingcart.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.library.common.https.Response;
import com.library.ui.https.NetSubscription;

import java.util.TreeMap;

import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;

/**
 * Cart requests; each POSTs its params as JSON to the endpoint that comes in as baseUrl.
 */
public class ShoppingCardModel {

    /**
     * The lifecycle owner ties the request to the screen; once the owner is destroyed, the
     * callback is not invoked.
     */
    public void requestShoppingCartList(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                        final HttpCallback<Response<ShoppingCartManagerBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    public void requestDeleteShoppingCartSku(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                                             final HttpCallback<Response<ShoppingCartManagerBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }

    public void updateQuantity(TreeMap<String, Object> params, LifecycleOwner lifecycle, String baseUrl,
                               final HttpCallback<Response<ShoppingCartManagerBean>> modelCallback) {
        NetSubscription.subscription(params, lifecycle, modelCallback, RHttp.Method.POST, baseUrl);
    }
}
