/*
 * Opens the order list the way the user does, from an entry in the me tab's order summary, and
 * checks its tabs, row actions, keyword search and details against a ShopServer started for each
 * test. Expected rows are computed from the server's JSON orders by totals(), which sums postage
 * and line prices for user 10001, and compared with the totals shown by the rows on screen. Status
 * changes the app makes, or that a test makes behind its back, are read or written through order()
 * while holding the server's lock. shownList finds the RecyclerView inside the ViewPager2's
 * current fragment and waits until it has rows. Actions that ask first are confirmed or cancelled
 * through XPopup views found in the list activity.
 */
package com.library.ui.activities;

import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.R;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.ShopServer;

/**
 * The order list, opened from the me tab's order summary as the user opens it, and the details of
 * one of its orders, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h6000dp")
public class OrderListActivityTest {

    /**
     * Replaced by every setUp. Locked whenever the tests read or change the orders in
     * server.state().
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Every test starts as user 10001, and the reminder test switches to 10002 afterwards.
        Backend.logIn("10001");
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void theWaitPayTabListsTheUnpaidOrdersAndTheAllTabEveryOrder() throws Exception {
        // The wait-pay entry opens the list on its unpaid tab.
        FragmentActivity screen = openFromMeTab(module.bbmalls.me.R.id.fl_wait_pay);
        RecyclerView list = shownList(screen);

        // The expected totals are those of user 10001's orders with status 1001, newest first, and
        // the rows must show them in that order.
        assertEquals(totals(order -> "1001".equals(status(order))), totalsShown(list));
        // Exactly two unpaid orders are listed.
        assertEquals(List.of("待付款", "待付款"), shown(list, R.id.order_status));
        // No popup appears for this user, unlike for user 10002 in the reminder test.
        assertNull(screen.findViewById(com.lxj.xpopup.R.id.tv_content));

        // After switching tabs, shownList looks up the list of the newly current page, because
        // each tab has its own fragment and list.
        tab(screen, "全部").performClick();
        RecyclerView all = shownList(screen);
        assertEquals(totals(order -> true), totalsShown(all));
    }

    @Test
    public void closingAnUnpaidOrderAsksFirstAndClosesItInTheStandIn() throws Exception {
        FragmentActivity screen = openFromMeTab(module.bbmalls.me.R.id.fl_wait_pay);
        RecyclerView list = shownList(screen);
        // Children include rows without an order total (see totalsShown), so index 2 counts those
        // too. Here it reaches the close button of order 80001, the order whose status is checked
        // below.
        TextView close = list.getChildAt(2).findViewById(R.id.bottom_status_02);
        assertEquals("关闭订单", close.getText().toString());

        close.performClick();
        assertEquals("确定关闭该订单吗？", text(screen, com.lxj.xpopup.R.id.tv_content));
        // Cancelling the popup must leave the order unpaid. The main looper is drained so any work
        // queued by the cancel runs before the check.
        screen.findViewById(com.lxj.xpopup.R.id.tv_cancel).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1001", status(order("80001")));

        close.performClick();
        screen.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        // After confirming, the list reloads down to one unpaid order, and the server marks 80001
        // with status 9001.
        Backend.idleUntil(() -> totalsShown(list).size() == 1);
        assertEquals("9001", status(order("80001")));
        assertEquals(List.of("Cotton Towel Blue"), shown(list, R.id.goods_name));
    }

    @Test
    public void closingAnOrderPaidInTheMeantimeShowsTheRefusalAndLeavesItPaid() throws Exception {
        FragmentActivity screen = openFromMeTab(module.bbmalls.me.R.id.fl_wait_pay);
        RecyclerView list = shownList(screen);
        synchronized (server) {
            // The order becomes paid on the server after the list loaded, so the row still offers
            // closing and the server's refusal is shown as a toast.
            order("80001").addProperty("orderStatus", "2001");
        }

        list.getChildAt(2).findViewById(R.id.bottom_status_02).performClick();
        screen.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        Backend.idleUntil(() -> "只有待付款的订单可以关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2001", status(order("80001")));
    }

    @Test
    public void confirmingReceiptOfAShippedOrderCompletesIt() throws Exception {
        // The wait-receive entry lists the orders with status 3001.
        FragmentActivity screen = openFromMeTab(module.bbmalls.me.R.id.fl_wait_receive);
        RecyclerView list = shownList(screen);
        assertEquals(totals(order -> "3001".equals(status(order))), totalsShown(list));
        // Child index 2 holds the confirm-receipt button of order 80005.
        TextView confirm = list.getChildAt(2).findViewById(R.id.bottom_status_03);
        assertEquals("确认收货", confirm.getText().toString());

        confirm.performClick();
        screen.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        Backend.idleUntil(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Receipt moves 80005 to status 8001. The list then reloads until it matches the orders
        // still at 3001.
        assertEquals("8001", status(order("80005")));
        Backend.idleUntil(() -> totalsShown(list).equals(totals(order -> "3001".equals(status(order)))));
    }

    @Test
    public void aKeywordNarrowsTheList() throws Exception {
        // The all-orders entry opens the unfiltered tab, where the keyword box is used.
        FragmentActivity screen = openFromMeTab(module.bbmalls.me.R.id.tv_all_orders);
        RecyclerView list = shownList(screen);
        EditText keyword = screen.findViewById(R.id.key_word_content);

        // The bar's cancel view runs the search, as it does on the search page.
        keyword.setText("towel");
        screen.findViewById(R.id.cancel).performClick();
        // Orders whose first line has sku 8003 are the towel orders, as the goods names below
        // confirm.
        List<String> towels = totals(order -> "8003".equals(order.getAsJsonArray("orderLines").get(0).getAsJsonObject().get("skuId").getAsString()));
        Backend.idleUntil(() -> totalsShown(list).equals(towels));
        assertEquals(List.of("Cotton Towel Blue", "Cotton Towel Blue", "Cotton Towel Blue"), shown(list, R.id.goods_name));
    }

    @Test
    public void openingARowShowsItsDetailsFromTheStandIn() throws Exception {
        FragmentActivity screen = openFromMeTab(module.bbmalls.me.R.id.fl_wait_receive);
        RecyclerView list = shownList(screen);
        // Searches the rows for the one showing the 500g biscuits. If several rows match, the last
        // one wins. If none matches, goods stays null and the click fails the test.
        View goods = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Oat Biscuits 500g")) {
                goods = list.getChildAt(i);
            }
        }
        goods.performClick();
        // This start is checked here directly instead of through a helper, then shown.
        Intent intent = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());

        OrderDetailsActivity details = Backend.show(OrderDetailsActivity.class, intent);
        TextView total = details.findViewById(R.id.goods_all_money);
        // The total is the field the test waits on, and once it is set the other fields are
        // checked.
        Backend.idleUntil(() -> total.getText().length() > 0);
        assertEquals("待收货", text(details, R.id.order_status));
        assertEquals("Li Ming\t13800000001", text(details, R.id.user_name_or_mobile_number));
        assertEquals("浙江省杭州市西湖区文三路 100 号", text(details, R.id.address));
        RecyclerView lines = details.findViewById(R.id.recycler_view_layout);
        assertEquals(List.of("Oat Biscuits 200g", "Oat Biscuits 500g"), shown(lines, R.id.goods_name));
        assertEquals(List.of("2", "2"), shown(lines, R.id.goods_sku_num));
        assertEquals("¥81.00", text(details, R.id.goods_total_money));
        assertEquals("¥5.00", text(details, R.id.goods_delivery_money));
        // The total is the goods and delivery amounts added: 81.00 + 5.00 = 86.00.
        assertEquals("¥86.00", total.getText().toString());
        assertEquals("SO80006", text(details, R.id.order_no));
        assertEquals("预充值账户", text(details, R.id.order_pay_type));
    }

    @Test
    public void aBuyerWithGiftCardCashbackDueAndNoBalanceAccountIsRemindedFirst() throws Exception {
        // Logging in again replaces user 10001 from setUp. User 10002 has gift card cashback due
        // and no balance account.
        Backend.logIn("10002");
        FragmentActivity screen = openFromMeTab(module.bbmalls.me.R.id.tv_all_orders);
        // The reminder popup appears when the list opens, without any tap.
        Backend.idleUntil(() -> screen.findViewById(com.lxj.xpopup.R.id.tv_content) != null);

        assertEquals("未开通余额账户", text(screen, com.lxj.xpopup.R.id.tv_title));
        assertEquals("您有待返现的订单，请尽快开通余额账户", text(screen, com.lxj.xpopup.R.id.tv_content));
    }

    /** Taps the me tab's order summary entry and shows the screen it starts. */
    private FragmentActivity openFromMeTab(int entry) {
        // Shows a host activity for the me fragment's route. The summary entries live in that
        // fragment.
        FragmentActivity host = Backend.showTab("/fragment4/MeFragment");
        host.findViewById(entry).performClick();
        // The entry starts the list from the host activity, so the start is recorded on the host's
        // shadow.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Backend.show(OrderListActivity.class, intent);
    }

    /** The list of the shown tab, once its orders arrived. */
    private static RecyclerView shownList(FragmentActivity screen) throws InterruptedException {
        ViewPager2 pager = screen.findViewById(R.id.view_pager2);
        // A one-slot array lets the lambda hand out the list it found, because a captured local
        // variable cannot be reassigned.
        RecyclerView[] list = new RecyclerView[1];
        Backend.idleUntil(() -> {
            // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id. With
            // default ids that is the position, for example "f0" for the first tab.
            Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            list[0] = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recycler_view);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /** The tab title with the text. */
    private static View tab(FragmentActivity screen, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text containing the title, ignoring case, so the assert
        // requires that exactly one tab title matches.
        screen.findViewById(R.id.magic_indicator).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(title, 1, found.size());
        return found.get(0);
    }

    /** The orders' totals in the list's shown rows, top to bottom. */
    private static List<String> totalsShown(RecyclerView list) {
        List<String> totals = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children with a goods_dec view count as order rows. Other children add no
            // total.
            if (list.getChildAt(i).findViewById(R.id.goods_dec) != null) {
                totals.add(((TextView) list.getChildAt(i).findViewById(R.id.goods_total_price)).getText().toString());
            }
        }
        return totals;
    }

    /** The texts of the views with the id in the list's shown rows, top to bottom. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                shown.add(view.getText().toString());
            }
        }
        return shown;
    }

    /** The totals (lines and postage) of the user's orders that match, newest first. */
    private List<String> totals(Predicate<JsonObject> matches) {
        List<JsonObject> orders = new ArrayList<>();
        synchronized (server) {
            for (JsonElement element : server.state().getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                // Only user 10001's orders are counted, so the helper fits only tests that list
                // that user's orders.
                if ("10001".equals(order.get("userId").getAsString()) && matches.test(order)) {
                    orders.add(order);
                }
            }
        }
        // Sorts by createTime in descending order, newest first, which is the order the rows are
        // expected in.
        orders.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        List<String> totals = new ArrayList<>();
        for (JsonObject order : orders) {
            // The total is postFee plus price times totalQuantity for each line, in BigDecimal so
            // that the scale is kept. For example, "5.00" + "20.25" × "2" = 45.50, and
            // toPlainString prints it without an exponent.
            BigDecimal total = new BigDecimal(order.get("postFee").getAsString());
            for (JsonElement line : order.getAsJsonArray("orderLines")) {
                total = total.add(new BigDecimal(line.getAsJsonObject().get("price").getAsString())
                        .multiply(new BigDecimal(line.getAsJsonObject().get("totalQuantity").getAsString())));
            }
            totals.add(total.toPlainString());
        }
        return totals;
    }

    /**
     * Linear search by orderId under the server lock. Returns the live object, so changes to it
     * alter the server's state, or null when no order has that id.
     */
    private JsonObject order(String orderId) {
        synchronized (server) {
            for (JsonElement order : server.state().getAsJsonArray("orders")) {
                if (orderId.equals(order.getAsJsonObject().get("orderId").getAsString())) {
                    return order.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String status(JsonObject order) {
        return order.get("orderStatus").getAsString();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
