package com.library.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.UserBean;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.module.main.testing.Backend;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class H5WebActivityTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so a test's Backend.start never
        // carries over into the next test.
        Backend.close();
    }

    private static H5WebActivity start(Intent intent) {
        // Every test opens the activity here, passing the Intent whose extras or data the activity
        // is meant to read.
        return Backend.show(H5WebActivity.class, intent);
    }

    /** The android WebView inside the X5 view: what the page runs in. */
    private static android.webkit.WebView page(H5WebActivity activity) {
        // Takes child 0 of the X5 view and casts it to android.webkit.WebView, so a different
        // child there would fail with ClassCastException before any assertion runs.
        return (android.webkit.WebView) ((WebView) activity.findViewById(com.library.ui.R.id.x5_web_view)).getChildAt(0);
    }

    /** The page's JS calls android.appSendMsg(message). */
    private static void send(H5WebActivity activity, String message) {
        ((JsToNative) shadowOf(page(activity)).getJavascriptInterface("android")).appSendMsg(message);
        // Idles the main looper after the call, so anything the interface posts to the main
        // thread, such as starting an activity or showing a toast, has run before the test
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void loadsTheUrlOfItsExtrasWithTheAppsParamsAndADeepLinksUrlAsItIs() throws Exception {
        Backend.start();
        // The logged-in user's access token is what the expected URL below must end with.
        UserBean user = Backend.logIn("10001");
        String url = UrlFormatUtil.getH5BaseUrl() + "#/pages/article/index";

        H5WebActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class)
                .putExtra("GET_URL", url).putExtra("GET_TITLE", "文章"));
        // The page URL has no query of its own, so the app's params start with '?':
        // client_version, device_id, brand and the token, URL-encoded as UTF-8, in that order.
        assertEquals(url + "?client_version=1.0.0&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + Build.BRAND
                        + "&token=" + URLEncoder.encode(user.getAccessToken(), "UTF-8"),
                shadowOf(page(activity)).getLastLoadedUrl());

        String external = UrlFormatUtil.getH5BaseUrl() + "#/pages/topic/index?id=3";
        // The page travels URL-encoded in the deep link's url parameter. Although it is the app's
        // own site, it loads exactly as given without the params above, and the channel parameter
        // c9 ends up in BaseAppLoader.CHANNEL.
        activity = start(new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class)
                .setData(Uri.parse("app://h5?channel=c9&url=" + URLEncoder.encode(external, "UTF-8"))));
        assertEquals(external, shadowOf(page(activity)).getLastLoadedUrl());
        assertEquals("c9", BaseAppLoader.getInstance().CHANNEL);
    }

    @Test
    public void anotherSitesPageGetsNoAppParamsAndALinkToItOpensNothing() throws Exception {
        Backend.start();
        Backend.logIn("10001");
        String other = "https://news.example/a?id=1";

        H5WebActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class).putExtra("GET_URL", other));
        // A URL outside the H5 base loads unchanged even with a user logged in, so no token or
        // device id is added to it.
        assertEquals(other, shadowOf(page(activity)).getLastLoadedUrl());

        activity = start(new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class)
                .setData(Uri.parse("app://h5?bbmallPage=1&url=" + URLEncoder.encode(other, "UTF-8"))));
        // The same foreign URL reached through a deep link, here with bbmallPage=1, is not loaded
        // at all; the page shows the bundled 404 asset instead.
        assertEquals("file:///android_asset/404.html", shadowOf(page(activity)).getLastLoadedUrl());
    }

    @Test
    public void aLinkToTheAppsSiteLoadsInPlaceAndOneToAnotherSiteOpensOutside() throws Exception {
        Backend.start();
        // PARAM_FROM 2 is the same value the payWay 10 message in the last test passes to the
        // H5WebActivity it opens.
        H5WebActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class)
                .putExtra("GET_URL", UrlFormatUtil.getH5BaseUrl() + "#/pages/article/index").putExtra("PARAM_FROM", 2));
        android.webkit.WebViewClient client = shadowOf(page(activity)).getWebViewClient();

        String own = UrlFormatUtil.getH5BaseUrl() + "#/pages/topic/index?id=3";
        // Returning true means the client handles the link itself; for a URL under the H5 base it
        // loads it into the same page.
        assertTrue(client.shouldOverrideUrlLoading(page(activity), own));
        assertEquals(own, shadowOf(page(activity)).getLastLoadedUrl());

        // For another host the client also returns true, but the page keeps its last URL and the
        // link goes to the system as ACTION_VIEW with the URL as data.
        assertTrue(client.shouldOverrideUrlLoading(page(activity), "https://news.example/a"));
        assertEquals(own, shadowOf(page(activity)).getLastLoadedUrl());
        // getNextStartedActivity removes the intent from the shadow's queue, so each later check
        // sees only what was started after it.
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://news.example/a", outside.getDataString());
    }

    @Test
    public void eachKindOfPageMessageReachesItsHandler() throws Exception {
        Backend.start();
        H5WebActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class)
                .putExtra("GET_URL", UrlFormatUtil.getH5BaseUrl() + "#/pages/cashier/index"));

        // share an image: the share sheet with the image's address
        send(activity, "{\"type\":\"wxShareImage\",\"imageUrl\":\"https://img.shop.example/poster.png\"}");
        // The share sheet is a chooser wrapping the actual send intent, whose EXTRA_TEXT carries
        // the message's imageUrl.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://img.shop.example/poster.png",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // WeChat Pay through the SDK: the payment ends unpaid, so the page stays and no order opens
        send(activity, "{\"type\":\"payment\",\"payWay\":2,\"orderId\":\"o1\",\"payInfo\":"
                + "\"{\\\"appid\\\":\\\"wx1\\\",\\\"prepayid\\\":\\\"p1\\\",\\\"sign\\\":\\\"s\\\"}\"}");
        // payInfo is itself a JSON string nested in the message. A null here shows nothing was
        // started after the chooser was taken off the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Alipay's H5 cashier: opened as an external page
        send(activity, "{\"type\":\"payment\",\"payWay\":10,\"callUrl\":\"https://pay.shop.example/c?o=1\"}");
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        // payWay 10 opens another H5WebActivity on the message's callUrl rather than a system
        // browser, with PARAM_FROM 2.
        assertEquals(H5WebActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("https://pay.shop.example/c?o=1", cashier.getStringExtra("GET_URL"));
        assertEquals(2, cashier.getIntExtra("PARAM_FROM", 0));

        // the WeChat mini-program cashier: no WeChat here
        send(activity, "{\"type\":\"payment\",\"payWay\":1,\"batchPlaceId\":\"b1\",\"payAmt\":\"9.90\"}");
        // payWay 1 carries batchPlaceId and payAmt; with the app it needs not installed, it only
        // shows this toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // any other message goes to BusinessUtils.dealH5ToAppMsg: goods details
        send(activity, "{\"type\":\"goodsDetails\",\"spuId\":\"s1\",\"cspuId\":\"c1\"}");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.library.ui.activities.GoodsDetailsActivity", details.getComponent().getClassName());
        // The message's spuId is passed on as PARAM_SPU_ID; cspuId is sent too but not checked.
        assertEquals("s1", details.getStringExtra("PARAM_SPU_ID"));
    }
}
