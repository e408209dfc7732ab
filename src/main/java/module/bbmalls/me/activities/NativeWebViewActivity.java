/*
 * Hosts the goods-authentication H5 page in a WebView built in code and passes the page's messages
 * to the app. initView creates and attaches the WebView, records at each page start whether the
 * page belongs to the authentication site, registers the "android" bridge and loads the page with
 * the token. Bridge messages are acted on only while that flag is set. Back steps through the page
 * history, and onDestroy releases the WebView.
 */
package module.bbmalls.me.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.JsonSyntaxException;
import com.library.common.base.BaseActivity;
import com.library.common.utils.GsonUtils;
import com.library.ui.bean.h5.H5ParseBean;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.JsToNativeListener;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityNativeWebViewBinding;

/**
 * 真伪鉴定: the goods-authentication H5 page (H5_AUTH_GOODS_URL with the user's token) in the
 * system WebView, filling the screen. The page's android.appSendMsg messages go to
 * BusinessUtils.dealH5ToAppMsg; back goes back in the page's history first.
 */
public class NativeWebViewActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityNativeWebViewBinding> {

    private WebView mWebView;

    /**
     * Written on the UI thread in onPageStarted and read on the thread that runs JavaScript
     * interface calls, so it is volatile to make each write visible there.
     */
    private volatile boolean mAuthPageShown;

    private static boolean isAuthPage(String url) {
        return UrlFormatUtil.isSameSite(url, HttpApi.H5_AUTH_GOODS_URL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_native_web_view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The layout's root view must be a ViewGroup, or the cast below throws.
        mWebView = new WebView(this);
        ((ViewGroup) rootView).addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // links open in this page, not in a browser
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Checked at every page start, so a link or redirect away from the authentication
                // site clears the flag until a page from that site starts again.
                mAuthPageShown = isAuthPage(url);
                super.onPageStarted(view, url, favicon);
            }
        });
        mWebView.addJavascriptInterface(new JsToNative(new JsToNativeListener() {
            @Override
            public void appSendMsg(String message) {
                // Messages from pages on other sites are dropped and get no reply.
                if (!mAuthPageShown) {
                    return;
                }
                try {
                    BusinessUtils.dealH5ToAppMsg(mActivity, GsonUtils.jsonToBean(message, H5ParseBean.class));
                } catch (JsonSyntaxException e) {
                    // not a message the app reads
                }
            }
        }), "android");
        // The encoded token is appended directly to the URL; no separator is added here.
        mWebView.loadUrl(HttpApi.H5_AUTH_GOODS_URL + UserInfoUtils.getEncodeToken());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no page history left, back falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
