/*
 * Walks logged-in user 10001 from the main frame's cart tab through OrderConfirmActivity, the
 * customs form and the cashier, checking screens against the server's JSON state. settle opens
 * FrameActivity on its cart tab, ticks one shop's lines, confirms, and shows the
 * OrderConfirmActivity that was started. submit clicks submit and shows the PayOrderActivity that
 * follows, so every screen is built from the intent the app itself produced. The 3000dp-tall
 * qualifier lets RecyclerViews lay out all their rows, so texts() and getChildAt find rows a
 * normal height would leave unbound. Reads and writes of server.state() hold the server's monitor.
 */
package com.library.ui.activities;

import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.module.main.testing.Backend;
import com.module.main.testing.RouteRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import module.bbmalls.me.activities.AddressManageActivity;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartBinding;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;
import standin.ShopServer;

/**
 * Order confirmation, the customs form and the cashier, reached from the main frame's cart tab as
 * the user reaches them, against the backend stand-in. Its user 10001 has two lines of East Harbour
 * Foods (2 × 12.50 and 2 × 28.00, freight 8.00 below 99.00), a bonded line of Blue River Home
 * (3 × 9.90, tax rate 0.091, freight 12.00 below 199.00), the default address of 李华, 500.00 in
 * the balance and the pay password 246810.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class OrderConfirmActivityTest {

    private ShopServer server;
    /**
     * Set by settle and read by cart, so cart and shopRow return null until settle has shown the
     * frame.
     */
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Every test runs as user 10001, whose cart, addresses, balance and pay password the class
        // comment gives.
        Backend.logIn("10001");
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void settlingTwoCartLinesShowsTheAddressAndTheTotalsOfTheStandIn() throws Exception {
        OrderConfirmActivity confirm = settle("East Harbour Foods");
        List<String> shown = texts(confirm.getViewDataBinding().recyclerViewLayout.recyclerView);
        assertTrue(shown.containsAll(List.of("李华", "13800000012", "广东省深圳市南山区科技园路1号", "East Harbour Foods",
                "Oat Biscuits 200g", "Oat Biscuits 500g", " (共4件)", "¥81.00", "¥8.00")));
        // 2 × 12.50 + 2 × 28.00 = 81.00 of goods, which is below 99.00, so freight 8.00 is added:
        // 81.00 + 8.00 = 89.00.
        assertEquals("¥89.00", confirm.getViewDataBinding().goodsTotalPayPrice.getText().toString());
    }

    @Test
    public void choosingAnotherAddressSettlesWithIt() throws Exception {
        OrderConfirmActivity confirm = settle("East Harbour Foods");
        confirm.findViewById(R.id.rl_address_layout).performClick();
        // The address row starts AddressManageActivity for a result, and the test shows that
        // activity itself from the recorded intent.
        ShadowActivity.IntentForResult book = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AddressManageActivity.class.getName(), book.intent.getComponent().getClassName());
        AddressManageActivity list = Backend.show(AddressManageActivity.class, book.intent);
        RecyclerView rows = list.getViewDataBinding().rootRefreshLayout.recyclerView;
        // Waits for both of the user's addresses to be drawn, then picks the second.
        Backend.idleUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();

        assertTrue(list.isFinishing());
        // Shown activities do not pass results to each other here, so the list's result code and
        // intent are handed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(book.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The confirm list then shows the chosen address in place of the default one.
        Backend.idleUntil(() -> texts(confirm.getViewDataBinding().recyclerViewLayout.recyclerView).contains("张明"));
        assertTrue(texts(confirm.getViewDataBinding().recyclerViewLayout.recyclerView).contains("广东省深圳市福田区福华路88号"));
    }

    @Test
    public void submittingCreatesTheOrderAndOpensTheCashierWithItsAmountAndChannels() throws Exception {
        PayOrderActivity cashier = submit(settle("East Harbour Foods"));

        JsonObject order = newOrder();
        // 1001 is the unpaid state; a balance payment moves the order to 2001 in a later test.
        assertEquals("1001", order.get("orderStatus").getAsString());
        assertEquals(2, order.getAsJsonArray("orderLines").size());
        // Freight 8.00, since the order's 81.00 of goods is below 99.00.
        assertEquals("8.00", order.get("postFee").getAsString());
        synchronized (server) {
            // the settled lines left the cart
            assertEquals(2, server.state().getAsJsonObject("carts").getAsJsonArray("10001").size());
        }
        // The cashier shows the 89.00 total without decimals.
        assertEquals("89", cashier.getViewDataBinding().llMoney.goodsTotalPrice.getText().toString());
        assertEquals(List.of("支付宝支付", "预充值账户", "可用余额 ¥500.00", "礼品卡账户", "可用余额 ¥100.00"),
                texts(cashier.getViewDataBinding().recyclerView));
        // Only some channels show at first; tvMore loads the rest, and the test waits for the
        // extra channel to appear.
        cashier.getViewDataBinding().tvMore.performClick();
        Backend.idleUntil(() -> texts(cashier.getViewDataBinding().recyclerView).contains("微信支付"));
    }

    @Test
    public void withTheBuyerConfigsAsyncOrdersSettlingAndSubmittingGoThroughTheAsyncPairs() throws Exception {
        synchronized (server) {
            // Set before settle because the frame loads the buyer config when it starts.
            server.state().getAsJsonObject("buyerConfig").addProperty("asyncOrder", true);
        }
        OrderConfirmActivity confirm = settle("East Harbour Foods");
        // the main frame's start loaded the stand-in's buyer config
        assertTrue(BaseAppLoader.getInstance().buyerConfigRes.isAsyncOrder());
        // The async path must give the same 89.00 total as the direct one.
        assertEquals("¥89.00", confirm.getViewDataBinding().goodsTotalPayPrice.getText().toString());

        PayOrderActivity cashier = submit(confirm);
        assertEquals("1001", newOrder().get("orderStatus").getAsString());
        assertEquals("89", cashier.getViewDataBinding().llMoney.goodsTotalPrice.getText().toString());
        synchronized (server) {
            // the settlement's and the submit's kept requests were both answered
            assertEquals(0, server.state().getAsJsonObject("asyncRequests").size());
            assertEquals(2, server.state().getAsJsonObject("carts").getAsJsonArray("10001").size());
        }
    }

    @Test
    public void payingByBalanceWithTheRightPasswordPaysTheOrderAndLeadsToItsDetails() throws Exception {
        PayOrderActivity cashier = submit(settle("East Harbour Foods"));
        chooseChannel(cashier, "预充值账户");
        // The balance channel gives the same 89 total, now written with one decimal.
        assertEquals("支付 ¥89.0 (预充值账户)", cashier.getViewDataBinding().tvPay.getText().toString());
        // Cleared just before paying, so PATHS holds only the route asked for after the payment.
        RouteRequests.PATHS.clear();
        cashier.getViewDataBinding().tvPay.performClick();
        typePassword(cashier, "246810");

        Backend.idleUntil(cashier::isFinishing);
        assertEquals("2001", newOrder().get("orderStatus").getAsString());
        // 500.00 − 89.00 = 411.00 remains in the balance.
        assertEquals("411.00", server.findUser("userId", "10001").get("balance").getAsString());
        assertEquals(List.of("/orderDetails/activities/OrderDetailsActivity"), RouteRequests.PATHS);
    }

    @Test
    public void aWrongPayPasswordIsRefusedWithTheStandInsMessage() throws Exception {
        PayOrderActivity cashier = submit(settle("East Harbour Foods"));
        chooseChannel(cashier, "预充值账户");
        cashier.getViewDataBinding().tvPay.performClick();
        typePassword(cashier, "111111");

        Backend.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cashier.isFinishing());
        // A refused password leaves the order unpaid and the balance untouched at 500.00.
        assertEquals("1001", newOrder().get("orderStatus").getAsString());
        assertEquals("500.00", server.findUser("userId", "10001").get("balance").getAsString());
    }

    @Test
    public void aThirdPartyChannelLeavesTheOrderUnpaidAndTheCashierAsks() throws Exception {
        PayOrderActivity cashier = submit(settle("East Harbour Foods"));
        // Before any choice the button already names the channel listed first.
        assertEquals("支付 ¥89.0 (支付宝)", cashier.getViewDataBinding().tvPay.getText().toString());
        cashier.getViewDataBinding().tvPay.performClick();

        // the payment app ends unpaid and the user comes back to the cashier, which asks the stand-in
        Backend.idleUntil(() -> !loading());
        // loading() is true while any dialog shows, so the wait before this line lasts until every
        // dialog has closed. The cashier then goes through leaving and coming back.
        Backend.leaveAndComeBack(cashier);
        // The question appears in an XPopup dialog; the order is still 1001 because nothing paid
        // it.
        Backend.idleUntil(() -> cashier.findViewById(com.lxj.xpopup.R.id.tv_content) != null);
        assertEquals("请确认您的订单是否已完成支付。", ((TextView) cashier.findViewById(com.lxj.xpopup.R.id.tv_content)).getText().toString());
        assertEquals("1001", newOrder().get("orderStatus").getAsString());
    }

    @Test
    public void aBondedOrderGoesThroughTheCustomsFormFirst() throws Exception {
        OrderConfirmActivity confirm = settle("Blue River Home");
        // 3 × 9.90 = 29.70 of goods, tax 29.70 × 0.091 = 2.7027, shown as 2.70, and freight 12.00
        // below 199.00: 29.70 + 2.70 + 12.00 = 44.40.
        assertEquals("¥44.40", confirm.getViewDataBinding().goodsTotalPayPrice.getText().toString());
        confirm.getViewDataBinding().submitOrder.performClick();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        // For a bonded order, submit opens CustomsInformationActivity instead of the cashier.
        assertEquals(CustomsInformationActivity.class.getName(), next.getComponent().getClassName());
        CustomsInformationActivity customs = Backend.show(CustomsInformationActivity.class, next);

        customs.getViewDataBinding().etName.setText("李华");
        customs.getViewDataBinding().btnConfirm.performClick();
        // A name without an ID card number is refused with the ID-card hint toast.
        assertEquals(customs.getString(R.string.verify_id_card_hint), ShadowToast.getTextOfLatestToast());

        customs.getViewDataBinding().etCard.setText("11010519491231002X");
        customs.getViewDataBinding().checkBox.setChecked(true);
        customs.getViewDataBinding().btnConfirm.performClick();
        // With the card number and the box ticked, the form submits the order and finishes.
        Backend.idleUntil(customs::isFinishing);
        JsonObject order = newOrder();
        // The card number is saved on the order's userDeclareInfo as payerIdCard.
        assertEquals("11010519491231002X", order.getAsJsonObject("userDeclareInfo").get("payerIdCard").getAsString());
        // The tax saved is 2.70, the rounded 29.70 × 0.091.
        assertEquals("2.70", order.get("taxAmount").getAsString());
        Intent cashier = shadowOf(customs).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier is an H5 page whose URL holds the amount in cents, 44.40 as 4440, followed
        // by the order's payment number.
        assertTrue(cashier.getStringExtra("GET_URL").contains("payAmt=4440&orderPaymentNo=" + order.get("orderPaymentNo").getAsString()));
    }

    @Test
    public void aReceivedShopCouponIsAppliedAndUsedUpByTheOrder() throws Exception {
        synchronized (server) {
            JsonObject received = new JsonObject();
            JsonArray coupons = new JsonArray();
            coupons.add("c2001");
            received.add("10001", coupons);
            // Gives user 10001 the coupon c2001 before settling; add replaces any receivedCoupons
            // map already in the state.
            server.state().add("receivedCoupons", received);
        }
        OrderConfirmActivity confirm = settle("East Harbour Foods");
        // 5.00 off once the goods reach 50.00
        assertEquals("¥84.00", confirm.getViewDataBinding().goodsTotalPayPrice.getText().toString());
        // the order's coupon row lists it among the usable ones, ticked
        confirm.findViewById(R.id.ll_coupon_layout).performClick();
        // Waits for the sheet and its first check box, which appears once the coupon list is
        // drawn.
        Backend.idleUntil(() -> couponSheet() != null && couponSheet().findViewById(R.id.cou_check_iv) != null);
        // With 81.00 of goods over 50.00, the coupon is usable: 89.00 − 5.00 = 84.00.
        assertEquals("可用优惠券(1)", ((TextView) couponSheet().findViewById(R.id.tv_left)).getText().toString());
        assertEquals("East Harbour Foods 店铺券", ((TextView) couponSheet().findViewById(R.id.coupon_name)).getText().toString());
        assertTrue(((CheckBox) couponSheet().findViewById(R.id.cou_check_iv)).isChecked());
        // Closing the sheet keeps the ticked coupon, which the submitted order then uses.
        couponSheet().dismiss();
        submit(confirm);
        assertEquals("5.00", newOrder().get("discountFee").getAsString());
        synchronized (server) {
            // Creating the order moves c2001 into the user's usedCoupons.
            assertEquals("c2001", server.state().getAsJsonObject("usedCoupons").getAsJsonArray("10001").get(0).getAsString());
        }
    }

    /** The main frame's cart tab, the lines of the shop ticked and settled. */
    private OrderConfirmActivity settle(String shop) throws Exception {
        frame = Backend.show(FrameActivity.class, null);
        // Bottom navigation child 2 is the cart tab.
        frame.getViewDataBinding().bottomNavigation.getChildAt(2).performClick();
        // Waits for the user's private info, the buyer config and the shop's row, none of which is
        // ready when the frame first shows.
        Backend.idleUntil(() -> UserInfoUtils.getUserPrivateInfo() != null && BaseAppLoader.getInstance().buyerConfigRes != null
                && shopRow(shop) != null);
        // The shop row's check_box_all ticks that shop's lines before confirming.
        shopRow(shop).findViewById(module.bbmalls.shoppingcart.R.id.check_box_all).performClick();
        cart().confirm.performClick();
        Intent intent = shadowOf(frame).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        OrderConfirmActivity confirm = Backend.show(OrderConfirmActivity.class, intent);
        // Waits for both the address and the total, so callers can read totals as soon as settle
        // returns.
        Backend.idleUntil(() -> texts(confirm.getViewDataBinding().recyclerViewLayout.recyclerView).contains("李华")
                && confirm.getViewDataBinding().goodsTotalPayPrice.getText().length() > 0);
        return confirm;
    }

    /** The cart's row of the shop's name, once shown. */
    private View shopRow(String shop) {
        // Returns null while the cart fragment or its view is missing, so idleUntil can keep
        // polling; only rows currently laid out are searched.
        RecyclerView list = cart() == null ? null : cart().recyclerView;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(module.bbmalls.shoppingcart.R.id.shop_name);
            if (name != null && name.getText().toString().equals(shop)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private FragmentShoppingCartBinding cart() {
        // Takes the first ShoppingCartFragment that already has a view, and returns null before
        // its view exists.
        for (Fragment page : frame.getSupportFragmentManager().getFragments()) {
            if (page instanceof ShoppingCartFragment && page.getView() != null) {
                return ((ShoppingCartFragment) page).getViewDataBinding();
            }
        }
        return null;
    }

    /** Submits the settlement and shows the cashier it opens, once it shows its channels. */
    private PayOrderActivity submit(OrderConfirmActivity confirm) throws Exception {
        confirm.getViewDataBinding().submitOrder.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        Backend.idleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent intent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), intent.getComponent().getClassName());
        PayOrderActivity cashier = Backend.show(PayOrderActivity.class, intent);
        // The pay button's price text is the sign the cashier has loaded its channels.
        Backend.idleUntil(() -> cashier.getViewDataBinding().tvPay.getText().toString().startsWith("支付 ¥"));
        return cashier;
    }

    private static void chooseChannel(PayOrderActivity cashier, String name) {
        RecyclerView channels = cashier.getViewDataBinding().recyclerView;
        for (int i = 0; i < channels.getChildCount(); i++) {
            // Clicks rl_balance in each row whose texts contain the name, so a name found in
            // several rows clicks all of them.
            if (texts(channels.getChildAt(i)).contains(name)) {
                channels.getChildAt(i).findViewById(R.id.rl_balance).performClick();
            }
        }
    }

    private static void typePassword(PayOrderActivity cashier, String password) throws Exception {
        // The password field appears in a popup after the pay click. Setting the full password is
        // the only further step the tests take before payment goes ahead.
        Backend.idleUntil(() -> cashier.findViewById(R.id.edit_password) != null);
        ((TextView) cashier.findViewById(R.id.edit_password)).setText(password);
    }

    private static Dialog couponSheet() {
        // Returns null until an XYCouponDialog is showing, letting idleUntil wait for it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof XYCouponDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean loading() {
        // Counts any showing dialog, not only progress ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The order the test made: the user's last order in the stand-in. */
    private JsonObject newOrder() {
        synchronized (server) {
            // Keeps the last of user 10001's orders in list order, so newer orders are taken to
            // come later; returns null if the user has none.
            JsonObject last = null;
            for (JsonElement order : server.state().getAsJsonArray("orders")) {
                if ("10001".equals(order.getAsJsonObject().get("userId").getAsString())) {
                    last = order.getAsJsonObject();
                }
            }
            return last;
        }
    }
}
