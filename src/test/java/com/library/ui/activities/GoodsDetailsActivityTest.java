/*
 * Drives GoodsDetailsActivity and its popups under Robolectric against the ShopServer that
 * Backend.start() returns: the cart, spec, buy-now, coupon, cooperation, markup, share and chat
 * flows. Each test starts the server itself, directly or through greenTea, usually logs a user in
 * and opens the page the way the app routes to it. It then advances the looper with
 * Backend.idleUntil until text or views appear, taps views found by id or by text with find, and
 * asserts on the screen, the Intents started, toasts, the clipboard and the server's JSON state.
 * That state is read and edited inside synchronized(server). The helpers build on one another:
 * openBatchPurchase and chat both start from greenTea, which calls open. tearDown closes the
 * backend and clears the common request header.
 */
package com.library.ui.activities;

import static com.module.main.testing.Backend.texts;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.utils.ARouterUtils;
import com.library.ui.R;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.testing.Backend;
import com.module.main.testing.RouteRequests;
import com.sobot.chat.SobotChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import standin.ShopServer;
import xy.rn.configs.RequestModuleEnv;

/**
 * The goods details page and its popups against the backend stand-in: goods 5001 (Oat Biscuits,
 * specs 200g and 500g, shop 2001 with a coupon) from the cart tab, the green tea (s1002: bargaining,
 * two combinations, can go on the user's own shop) from a home floor or opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    /**
     * The green tea's goods card as the chat shows it, one string joined with newlines: name,
     * spec, price 3.50, then its spu, cspu and sku ids.
     */
    private static final String GREEN_TEA_CARD = "商品：绿茶 500ml\n规格：500ml；\n价格：3.50\nspu s1002 / cspu cs1002 / sku 8005";

    /**
     * Null until a test calls Backend.start(); every read or edit of its state holds its lock.
     */
    private ShopServer server;

    @Test
    public void fromTheCartShowsTheGoodsAndAddsTheChosenSpecAndQuantityToTheCart() throws Exception {
        server = Backend.start();
        logIn("10001");
        synchronized (server) {
            // the user's cart without its 500g line
            server.state().getAsJsonObject("carts").getAsJsonArray("10001").remove(1);
        }
        ARouterUtils.navigation("/ShoppingCart/activities/ShoppingCartActivity");
        // The cart route starts the activity on the application, and that Intent is taken and
        // shown here.
        Activity cart = Backend.show(ShoppingCartActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View cartRoot = cart.findViewById(android.R.id.content);
        // The cart fills in from the server asynchronously, so the test waits for the line before
        // clicking it.
        Backend.idleUntil(() -> find(cartRoot, "Oat Biscuits 200g") != null);
        find(cartRoot, "Oat Biscuits 200g").performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());

        GoodsDetailsActivity page = Backend.show(GoodsDetailsActivity.class, intent);
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        // Waits for all three parts to load: cart count 3, the freight text and three attribute
        // rows, each row giving a label and a value to texts.
        Backend.idleUntil(() -> "3".equals(screen.tvGoodsNum.getText().toString())
                && screen.serverFreight.getText().length() > 0 && screen.goodsAttrContainer.getChildCount() == 3);
        // The name is checked on the view's tag, not its text.
        assertEquals("Oat Biscuits 200g", screen.goodsName.getTag());
        assertEquals("12.50", screen.tvLowestPrice.getText().toString());
        assertEquals("Brand One", screen.goodsBrand.getText().toString());
        assertEquals(List.of("规格", "200g", "产地", "澳大利亚", "保质期", "12个月"), texts(screen.goodsAttrContainer));
        // the default address is in 广东: 12.50 is below the shop's free freight
        assertEquals("，运费8元", screen.serverFreight.getText().toString());

        screen.btnAddShoppingCart.performClick();
        // Popups are added to the window's decor view, not to the content view, so they are
        // searched from there.
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> find(root, "500g") != null);
        find(root, "500g").performClick();
        // the 500g offer comes, at its least quantity of 2
        Backend.idleUntil(() -> root.findViewById(R.id.tv_add_cart).getVisibility() == View.VISIBLE
                && "2".equals(((TextView) root.findViewById(com.library.common.R.id.edit_count)).getText().toString()));
        root.findViewById(com.library.common.R.id.add).performClick();
        root.findViewById(R.id.tv_add_cart).performClick();

        // The count goes from 3 to 4 because the 500g spec becomes a new cart line.
        Backend.idleUntil(() -> "4".equals(screen.tvGoodsNum.getText().toString()));
        synchronized (server) {
            JsonArray lines = server.state().getAsJsonObject("carts").getAsJsonArray("10001");
            // The newly added line is the last one: sku 8002 with the quantity of 3 set in the
            // popup.
            JsonObject line = lines.get(lines.size() - 1).getAsJsonObject();
            assertEquals("8002", line.get("skuId").getAsString());
            assertEquals(3, line.get("quantity").getAsInt());
        }
        assertEquals(page.getString(R.string.goods_details_add_shopping), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromAHomeFloorBuyNowOpensOrderConfirmationWithTheSkuAndQuantity() throws Exception {
        server = Backend.start();
        logIn("10001");
        FragmentActivity home = Backend.showTab("/fragment1/HomeFragment");
        View homeRoot = home.findViewById(android.R.id.content);
        Backend.idleUntil(() -> find(homeRoot, "绿茶 500ml") != null);
        View goods = find(homeRoot, "绿茶 500ml");
        // Climbs from the text view up to the RecyclerView's direct child, the item view, and
        // clicks that.
        while (!(goods.getParent() instanceof RecyclerView)) {
            goods = (View) goods.getParent();
        }
        goods.performClick();
        // The home floor passes only the spu id s1002 to the details page.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("s1002", intent.getStringExtra("PARAM_SPU_ID"));

        GoodsDetailsActivity page = Backend.show(GoodsDetailsActivity.class, intent);
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        Backend.idleUntil(() -> "3.50".equals(screen.tvLowestPrice.getText().toString()));
        assertEquals("绿茶 500ml", screen.goodsName.getTag());

        screen.btnBuyNow.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> root.findViewById(R.id.btn_confirm) != null
                && root.findViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        // One tap on add; the buy-now line's quantity is then 2.
        root.findViewById(com.library.common.R.id.add).performClick();
        root.findViewById(R.id.btn_confirm).performClick();

        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // Order confirmation gets the source "PDP", a one-line list with item, sku and quantity,
        // and a "products" extra as a JSON string.
        assertEquals("PDP", order.getStringExtra("PARAM_SOURCE"));
        ArrayList<OrderConfirmParamsBean> lines = order.getParcelableArrayListExtra("PARAM_LIST");
        assertEquals(1, lines.size());
        assertEquals("7005", lines.get(0).getItemId());
        assertEquals("8005", lines.get(0).getSkuId());
        assertEquals("2", lines.get(0).getQuantity());
        JsonArray products = JsonParser.parseString(order.getStringExtra("products")).getAsJsonArray();
        assertEquals("8005", products.get(0).getAsJsonObject().get("sku_id").getAsString());
    }

    @Test
    public void receivingACouponMarksItReceived() throws Exception {
        server = Backend.start();
        logIn("10001");
        ActivityGoodsDetailsDataBinding screen = open("5001", "6001").getViewDataBinding();
        // The coupon row shows once the page has the shop's coupon.
        Backend.idleUntil(() -> List.of("满50减5").equals(texts(screen.itemCouponLl)));

        screen.itemCouponLl.performClick();
        // The sheet is a dialog, not part of the decor view, so it is taken from Robolectric's
        // shown dialogs.
        Dialog sheet = couponSheet();
        Backend.idleUntil(() -> sheet.findViewById(R.id.cou_receive_tv) != null);
        sheet.findViewById(R.id.cou_receive_tv).performClick();
        // Waits for the received label to be both set and visible on the sheet.
        Backend.idleUntil(() -> "已领取".equals(((TextView) sheet.findViewById(R.id.cou_receive_iv)).getText().toString())
                && sheet.findViewById(R.id.cou_receive_iv).getVisibility() == View.VISIBLE);
        assertEquals("优惠券领取成功", ShadowToast.getTextOfLatestToast());
        synchronized (server) {
            // The server records coupon c2001 as the first one received by user 10001.
            assertEquals("c2001", server.state().getAsJsonObject("receivedCoupons").getAsJsonArray("10001").get(0).getAsString());
        }
    }

    @Test
    public void goodsWithoutADescriptionLoadTheDefaultPageTheAppHolds() throws Exception {
        server = Backend.start();
        GoodsDetailsActivity page = open("5001", "6001");
        // The web view falls back to the 404.html asset; the lines below read that asset to show
        // the app holds it.
        Backend.idleUntil(() -> "file:///android_asset/404.html".equals(shadowOf(page.getViewDataBinding().webView).getLastLoadedUrl()));
        try (InputStream in = page.getAssets().open("404.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("该内容暂时无法显示"));
        }
    }

    @Test
    public void loggedOutAddingToTheCartAsksForTheLoginRoute() throws Exception {
        server = Backend.start();
        // No user is logged in for this test.
        ActivityGoodsDetailsDataBinding screen = open("5001", "6001").getViewDataBinding();
        Backend.idleUntil(() -> "12.50".equals(screen.tvLowestPrice.getText().toString()));

        // Cleared right before the tap, so only the routes the tap requests are recorded.
        RouteRequests.PATHS.clear();
        screen.btnAddShoppingCart.performClick();
        assertEquals(List.of("/login/activities/LoginActivity"), RouteRequests.PATHS);
    }

    @Test
    public void notVerifiedAddingToTheCartShowsTheVerificationPrompt() throws Exception {
        server = Backend.start();
        // User 10002 is logged in but not verified.
        logIn("10002");
        GoodsDetailsActivity page = open("5001", "6001");
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        Backend.idleUntil(() -> "12.50".equals(screen.tvLowestPrice.getText().toString()));

        screen.btnAddShoppingCart.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> find(root, "您还未完成认证，认证后才能使用该功能") != null);
        // The prompt shows instead of the spec popup, so no 500g option appears.
        assertNull(find(root, "500g"));
    }

    @Test
    public void aBatchPurchaseDemandLandsInTheStandInAfterThePriceCheck() throws Exception {
        View root = openBatchPurchase();
        TextView price = root.findViewById(R.id.et_expect_price);
        // below 0.15 of the reference price, the stand-in's lowest offer: the tip with that price
        price.setText("0.5");
        // The price check runs on the keyboard's done action, not as the text changes.
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.idleUntil(() -> "您的期望价格过低，建议适当提高价格哦~（参考平台售价￥3.50）"
                .equals(((TextView) root.findViewById(R.id.tv_tip)).getText().toString()));
        price.setText("3.2");
        ((TextView) root.findViewById(R.id.et_contact)).setText("Li Lei");
        ((TextView) root.findViewById(R.id.et_phone)).setText("13900000009");
        root.findViewById(R.id.tv_confirm).performClick();

        Backend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            // The first demand is the one just sent; its type is COMBINED_MINING and the green
            // tea's sku 8005 is its only line.
            JsonObject demand = server.state().getAsJsonArray("demands").get(0).getAsJsonObject();
            assertEquals("10001", demand.get("userId").getAsString());
            assertEquals("Li Lei", demand.get("buyerContactName").getAsString());
            assertEquals("COMBINED_MINING", demand.get("purchaseType").getAsString());
            JsonObject line = demand.getAsJsonArray("skuInfoList").get(0).getAsJsonObject();
            assertEquals("8005", line.get("skuId").getAsString());
            assertEquals("3.2", line.get("expectPrice").getAsString());
            // No quantity was typed on this popup, and the demand holds a count of 1.
            assertEquals(1, line.get("expectInventoryCount").getAsInt());
        }
    }

    @Test
    public void aDemandAtAPriceOfZeroShowsThePagesMessageAndSendsNothing() throws Exception {
        View root = openBatchPurchase();
        ((TextView) root.findViewById(R.id.et_expect_price)).setText("0");
        ((TextView) root.findViewById(R.id.et_contact)).setText("Li Lei");
        ((TextView) root.findViewById(R.id.et_phone)).setText("13900000009");
        root.findViewById(R.id.tv_confirm).performClick();

        // The zero price is refused on the click itself, so the toast is read with no idling.
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        // Runs anything posted to the main looper, so a request sent by the click would have
        // reached the server before the next check.
        shadowOf(getMainLooper()).idle();
        synchronized (server) {
            // The "demands" key only appears once a demand arrives, so its absence shows nothing
            // was sent.
            assertFalse(server.state().has("demands"));
        }
    }

    @Test
    public void aBargainingOfferLandsInTheStandIn() throws Exception {
        GoodsDetailsActivity page = greenTea();
        View root = page.getWindow().getDecorView();
        page.getViewDataBinding().rlOperation.performClick();
        Backend.idleUntil(() -> root.findViewById(R.id.radio_lock) != null);
        // The lock option followed by sure opens the bargaining popup with its price field.
        root.findViewById(R.id.radio_lock).performClick();
        root.findViewById(R.id.tv_sure).performClick();
        Backend.idleUntil(() -> root.findViewById(R.id.ed_value) != null);
        ((TextView) root.findViewById(R.id.ed_value)).setText("3.2");
        root.findViewById(R.id.tv_save).performClick();

        Backend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            // The offer records the user, the green tea's sku 8005 and the price typed as 3.2.
            JsonObject offer = server.state().getAsJsonArray("negotiations").get(0).getAsJsonObject();
            assertEquals("10001", offer.get("userId").getAsString());
            assertEquals("8005", offer.get("skuId").getAsString());
            assertEquals("3.2", offer.get("expectPrice").getAsString());
        }
    }

    @Test
    public void combinationsPageAndTheChosenOneOpensOrderConfirmationWithItsLines() throws Exception {
        server = Backend.start();
        logIn("10001");
        GoodsDetailsActivity page = open("s1002", "cs1002");
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        // 6 × 3.50 + 2 × 12.50 less 3.00
        Backend.idleUntil(() -> "¥43.00".equals(screen.tvCombinationTotalMoney.getText().toString()));
        assertTrue(texts(screen.rvCombinationGoods).contains("Oat Biscuits 200g"));

        screen.tvSwitchOther.performClick();
        // 12 × 3.50 + 9.90 less 2.00
        Backend.idleUntil(() -> "¥49.90".equals(screen.tvCombinationTotalMoney.getText().toString()));
        assertTrue(texts(screen.rvCombinationGoods).contains("Cotton Towel Blue"));
        assertFalse(texts(screen.rvCombinationGoods).contains("Oat Biscuits 200g"));

        screen.tvCombinationBuy.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> root.findViewById(R.id.tv_confirm) != null);
        root.findViewById(R.id.tv_confirm).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The chosen combination reaches order confirmation as one line with ids 7102 and 8102 and
        // quantity 1, while "products" lists its two goods, 8005 and 8003.
        ArrayList<OrderConfirmParamsBean> lines = order.getParcelableArrayListExtra("PARAM_LIST");
        assertEquals(1, lines.size());
        assertEquals("7102", lines.get(0).getItemId());
        assertEquals("8102", lines.get(0).getSkuId());
        assertEquals("1", lines.get(0).getQuantity());
        JsonArray products = JsonParser.parseString(order.getStringExtra("products")).getAsJsonArray();
        assertEquals(2, products.size());
        assertEquals("8005", products.get(0).getAsJsonObject().get("sku_id").getAsString());
        assertEquals("8003", products.get(1).getAsJsonObject().get("sku_id").getAsString());
    }

    @Test
    public void aSpecInNoCombinationThenOneInACombinationShowsThatCombination() throws Exception {
        server = Backend.start();
        logIn("10001");
        GoodsDetailsActivity page = open("5001", "6011");
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        // cspu 6011 opens the 500g spec, which is in no combination, so the combination row stays
        // hidden.
        Backend.idleUntil(() -> "Oat Biscuits 500g".equals(screen.goodsName.getTag()) && screen.serverFreight.getText().length() > 0);
        assertEquals(View.GONE, screen.rlCombination.getVisibility());

        screen.btnAddShoppingCart.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> find(root, "200g") != null);
        // Choosing 200g in the spec popup brings in the combination that spec belongs to.
        find(root, "200g").performClick();
        // 6 × 3.50 + 2 × 12.50 less 3.00
        Backend.idleUntil(() -> "¥43.00".equals(screen.tvCombinationTotalMoney.getText().toString()));
        assertTrue(texts(screen.rvCombinationGoods).contains("Oat Biscuits 200g"));
    }

    @Test
    public void aSpecWithoutPriceTiersShowsWithoutTheLowestPriceRow() throws Exception {
        server = Backend.start();
        logIn("10001");
        synchronized (server) {
            // Removes the price of sku index 1 of the goods at index 4; the page opened below is
            // the 500g spec, cspu 6011.
            server.state().getAsJsonArray("goods").get(4).getAsJsonObject().getAsJsonArray("skus").get(1).getAsJsonObject().remove("price");
        }
        ActivityGoodsDetailsDataBinding screen = open("5001", "6011").getViewDataBinding();
        // the rest of the page is filled: the share entry of goods that can't go on a shop is hidden
        Backend.idleUntil(() -> screen.customShare.getVisibility() == View.GONE);
        assertEquals("Oat Biscuits 500g", screen.goodsName.getTag());
        // With no price tiers, the lowest-price row is hidden while the name still shows.
        assertEquals(View.GONE, screen.llLowest.getVisibility());
    }

    @Test
    public void aRecreatedPageShowsTheSameGoods() throws Exception {
        // The recreated page has to load the same green tea again from its saved Intent.
        GoodsDetailsActivity page = Backend.recreate(greenTea());
        Backend.idleUntil(() -> "3.50".equals(page.getViewDataBinding().tvLowestPrice.getText().toString()));
        assertEquals("绿茶 500ml", page.getViewDataBinding().goodsName.getTag());
    }

    @Test
    public void buyingACombinationSettlesAtItsPriceAndSubmitsAnUnpaidOrderOfItsGoods() throws Exception {
        server = Backend.start();
        logIn("10001");
        GoodsDetailsActivity page = open("s1002", "cs1002");
        Backend.idleUntil(() -> "¥43.00".equals(page.getViewDataBinding().tvCombinationTotalMoney.getText().toString()));
        page.getViewDataBinding().tvCombinationBuy.performClick();
        Backend.idleUntil(() -> page.getWindow().getDecorView().findViewById(R.id.tv_confirm) != null);
        page.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();

        OrderConfirmActivity confirm = Backend.show(OrderConfirmActivity.class, shadowOf(page).getNextStartedActivity());
        // 6 × 3.50 + 2 × 12.50 less 3.00, and the shop's freight of 8.00 below 99.00
        Backend.idleUntil(() -> "¥51.00".equals(confirm.getViewDataBinding().goodsTotalPayPrice.getText().toString()));
        confirm.getViewDataBinding().submitOrder.performClick();
        // Submitting is asynchronous, so the test waits until the payment screen has been started.
        Backend.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(PayOrderActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        synchronized (server) {
            JsonArray orders = server.state().getAsJsonArray("orders");
            JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
            // The new order is the last one in the list, with status 1001, the combination's 3.00
            // as its discount, sku 8005 ×6 as its first line and sku 8001 as its second.
            assertEquals("1001", order.get("orderStatus").getAsString());
            assertEquals("3.00", order.get("discountFee").getAsString());
            assertEquals("8005", order.getAsJsonArray("orderLines").get(0).getAsJsonObject().get("skuId").getAsString());
            assertEquals("6", order.getAsJsonArray("orderLines").get(0).getAsJsonObject().get("totalQuantity").getAsString());
            assertEquals("8001", order.getAsJsonArray("orderLines").get(1).getAsJsonObject().get("skuId").getAsString());
        }
    }

    @Test
    public void aMarkupGivesTheResalePriceOfTheStandInAndSavingPutsTheGoodsOnTheShop() throws Exception {
        server = Backend.start();
        logIn("10001");
        GoodsDetailsActivity page = open("s1002", "cs1002");
        ActivityGoodsDetailsDataBinding screen = page.getViewDataBinding();
        // the share entry shows from the start: the page's details come first
        Backend.idleUntil(() -> "3.50".equals(screen.tvLowestPrice.getText().toString())
                && screen.customShare.getVisibility() == View.VISIBLE);
        screen.customShare.performClick();
        // no shop yet: creating it is asked first
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> find(root, "创建云麓好店") != null);
        // The shop-creation prompt is an XPopup dialog, so its confirm button has that library's
        // id.
        root.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();

        Backend.idleUntil(() -> find(root, "加价模式") != null);
        find(root, "加价模式").performClick();
        // tv_one picks the markup of 5 shown below.
        root.findViewById(R.id.tv_one).performClick();
        // 3.50 plus 5
        Backend.idleUntil(() -> "¥ 8.50".equals(((TextView) root.findViewById(R.id.tv_add_price)).getText().toString()));
        // The earning is the markup itself: 8.50 − 3.50 = 5.00.
        assertEquals("赚 ¥ 5.00", ((TextView) root.findViewById(R.id.tv_earn)).getText().toString());
        root.findViewById(R.id.tv_save).performClick();

        // Saving opens the "shareGoods" page with spu Y8005 and share type 2, and the server
        // records the goods on the user's shop at 8.50, with the shop now open.
        Bundle share = Backend.startedRnPage("shareGoods");
        assertEquals("Y8005", share.getString("spuId"));
        assertEquals(2, share.getInt("shareType"));
        synchronized (server) {
            JsonObject goods = server.state().getAsJsonArray("shopGoods").get(0).getAsJsonObject();
            assertEquals("Y8005", goods.get("spuId").getAsString());
            assertEquals("8.50", goods.getAsJsonArray("prices").get(0).getAsJsonObject().get("salePrice").getAsString());
            assertTrue(server.findUser("userId", "10001").get("shopOpen").getAsBoolean());
        }
    }

    @Test
    public void copyLinkPutsTheStandInsShortLinkOnTheClipboard() throws Exception {
        GoodsDetailsActivity page = greenTea();
        page.getViewDataBinding().ivShare.performClick();
        View root = page.getWindow().getDecorView();
        Backend.idleUntil(() -> root.findViewById(R.id.tv_copy) != null);
        // Copying asks the server for a short link; the server stores its path under key "w1" with
        // the spu, cspu and user ids.
        root.findViewById(R.id.tv_copy).performClick();

        synchronized (server) {
            assertEquals("pages/goods/detail/index?spuId=s1002&cspuId=cs1002&uid=10001",
                    server.state().getAsJsonObject("shortLinks").get("w1").getAsString());
        }
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the full short link built from that key.
        assertEquals("https://wxaurl.shop.example/w1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the copy is reported with the goods' spu id
        Backend.idleUntil(() -> copyReport() != null);
        assertEquals("s1002", copyReport().getAsJsonObject("ext").get("spu_id").getAsString());
    }

    @Test
    public void customerServiceOpensTheChatWithTheGoodsCard() throws Exception {
        // The chat opens with its order entry and the green tea's card.
        assertEquals(List.of("订单", GREEN_TEA_CARD), texts(chat()));
    }

    @Test
    public void theChatsOrderListShowsTheUsersOrdersAndSendingOneAddsItsCard() throws Exception {
        View chat = chat();
        find(chat, "订单").performClick();
        Backend.idleUntil(() -> chat.findViewById(R.id.recycle_view) != null
                && ((RecyclerView) chat.findViewById(R.id.recycle_view)).getChildCount() > 0);
        RecyclerView orders = chat.findViewById(R.id.recycle_view);
        // the user's newest order first: its shop, status and goods, then its total with the send button
        assertEquals(List.of("East Harbour Foods", "待付款", "Oat Biscuits 200g"), texts(orders).subList(0, 3));
        // Child 2 is the row holding the newest order's send button.
        orders.getChildAt(2).findViewById(R.id.bottom_status_03).performClick();
        // Sending closes the order list.
        assertNull(chat.findViewById(R.id.recycle_view));
        // The order's card is appended after the goods card, with its order number, order id and
        // payment number.
        assertEquals(List.of("订单", GREEN_TEA_CARD, "订单号：SO80001\n订单 id：80001\n支付单号：PN80001"), texts(chat));
    }

    @Test
    public void aUserWithNoOrdersSeesTheChatOrderListsEmptyText() throws Exception {
        View chat = chat();
        synchronized (server) {
            // An empty orders array replaces the user's orders before the list is opened.
            server.state().add("orders", new JsonArray());
        }
        find(chat, "订单").performClick();
        Backend.idleUntil(() -> find(chat, "暂无相关订单") != null);
    }

    @Test
    public void theShareCardsMiniProgramCodeLoadsFromTheStandIn() throws Exception {
        GoodsDetailsActivity page = greenTea();
        page.getViewDataBinding().ivShare.performClick();
        View root = page.getWindow().getDecorView();
        // Waits until the share card's code image has both a view and a drawable.
        Backend.idleUntil(() -> root.findViewById(R.id.iv_qr_code) != null
                && ((ImageView) root.findViewById(R.id.iv_qr_code)).getDrawable() != null);
    }

    @After
    public void tearDown() {
        // Closes the backend after each test, whichever server it started.
        Backend.close();
        // the shop's login that the markup test set up
        RequestModuleEnv.INSTANCE.setCommonHeader(null);
    }

    /** Logs the user in with the id and phone that login stores. */
    private void logIn(String userId) {
        // Backend.logIn returns the user bean; its id and the phone from the server's record are
        // set before it is saved.
        UserBean user = Backend.logIn(userId);
        user.setUserId(userId);
        user.setPhone(server.findUser("userId", userId).get("phone").getAsString());
        UserInfoUtils.saveUser(user);
    }

    /** The green tea's page for user 10001, once its price has come. */
    private GoodsDetailsActivity greenTea() throws Exception {
        // Each test that uses this helper starts the server here, not itself.
        server = Backend.start();
        logIn("10001");
        GoodsDetailsActivity page = open("s1002", "cs1002");
        Backend.idleUntil(() -> "3.50".equals(page.getViewDataBinding().tvLowestPrice.getText().toString()));
        return page;
    }

    /** The green tea's page, its cooperation popup's first way chosen: the batch-purchase popup. */
    private View openBatchPurchase() throws Exception {
        GoodsDetailsActivity page = greenTea();
        View root = page.getWindow().getDecorView();
        page.getViewDataBinding().rlOperation.performClick();
        Backend.idleUntil(() -> root.findViewById(R.id.radio_one) != null);
        // radio_one is the batch-purchase choice; sure then opens its popup.
        root.findViewById(R.id.radio_one).performClick();
        root.findViewById(R.id.tv_sure).performClick();
        Backend.idleUntil(() -> root.findViewById(R.id.et_expect_price) != null);
        return root;
    }

    /** The chat that the green tea's 客服 opens for user 10001. */
    private View chat() throws Exception {
        GoodsDetailsActivity page = greenTea();
        page.getViewDataBinding().customServer.performClick();
        // The customer-service tap starts the chat activity, which is shown and whose decor view
        // is returned.
        return Backend.showStarted(SobotChatActivity.class).getWindow().getDecorView();
    }

    /** The stand-in's report of a copied link. */
    private JsonObject copyReport() {
        synchronized (server) {
            JsonArray reports = server.state().getAsJsonArray("reports");
            // No report may have come yet, so a missing "reports" array gives null.
            for (int i = 0; reports != null && i < reports.size(); i++) {
                JsonObject ext = reports.get(i).getAsJsonObject().getAsJsonObject("ext");
                // Picks the first report whose ext has share_way "CopyLink"; reports without ext
                // are skipped.
                if (ext != null && ext.has("share_way") && "CopyLink".equals(ext.get("share_way").getAsString())) {
                    return reports.get(i).getAsJsonObject();
                }
            }
            return null;
        }
    }

    /** The page as the app opens it for a goods item. */
    private static GoodsDetailsActivity open(String spuId, String cspuId) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_SPU_ID", spuId);
        bundle.putString("PARAM_C_SPU_ID", cspuId);
        // BusinessUtils starts the page from the application, and the Intent it started is then
        // shown.
        BusinessUtils.toGoodsDetailsActivity(RuntimeEnvironment.getApplication(), bundle);
        return Backend.show(GoodsDetailsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The shown text view under the view whose text is the text, or null. */
    private static View find(View view, String text) {
        // An invisible or gone view is skipped with its whole subtree, so hidden popups are never
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact match of the whole text counts; the search is depth-first and returns the
        // first hit in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog couponSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first coupon dialog still showing; none showing fails the test.
            if (dialog instanceof XYCouponDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError("no coupon sheet");
    }
}
