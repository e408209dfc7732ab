package module.bbmalls.shoppingcart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.utils.ARouterUtils;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.dialog.XYCouponDialog;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartBinding;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;
import standin.ShopServer;

/**
 * The cart page against the backend stand-in, whose user 10001 has two lines of one shop, one of
 * another and one line of goods off the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {

    private ShopServer server;
    private Activity activity;
    private FragmentShoppingCartBinding screen;

    @Test
    public void listsTheLinesByShopAndSettlesTheTickedOnes() throws Exception {
        open(true);

        // Seven titles: two shop names with their lines, the section title of goods off the shelf
        // and the line under it.
        assertEquals(List.of("East Harbour Foods", "Oat Biscuits 200g", "Oat Biscuits 500g",
                "Blue River Home", "Cotton Towel Blue", "失效商品", "Glass Cup 300ml"), rowTitles());

        // the first shop's own box ticks both its lines: 2 × 12.50 + 2 × 28.00
        row(1).findViewById(R.id.check_box_all).performClick();
        assertEquals("¥81.00", screen.goodsTotalMoney.getText().toString());
        // Two SKUs and four pieces: both first-shop lines at quantity 2.
        assertEquals("已选2种4件，不含税费&运费", screen.goodsTotalCount.getText().toString());

        screen.confirm.performClick();
        // Settling starts OrderConfirmActivity from the cart activity, with PARAM_SOURCE marking
        // the cart as origin.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CART", intent.getStringExtra("PARAM_SOURCE"));
        // One parcel per ticked line in list order, holding cart line id, item id, SKU id and
        // quantity as strings.
        ArrayList<OrderConfirmParamsBean> lines = intent.getParcelableArrayListExtra("PARAM_LIST");
        assertEquals(2, lines.size());
        assertEquals("9001", lines.get(0).getId());
        assertEquals("7001", lines.get(0).getItemId());
        assertEquals("8001", lines.get(0).getSkuId());
        assertEquals("2", lines.get(0).getQuantity());
        assertEquals("9002", lines.get(1).getId());
        // The products extra is a JSON array string of the same lines; entry 1 is the 500g
        // biscuits.
        JsonArray products = JsonParser.parseString(intent.getStringExtra("products")).getAsJsonArray();
        assertEquals("8002", products.get(1).getAsJsonObject().get("sku_id").getAsString());
        assertEquals("Oat Biscuits 500g", products.get(1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void raisingACountUpdatesTheStandInAndTheTotal() throws Exception {
        open(true);
        // Ticks only the 200g biscuits line: 2 × 12.50 = ¥25.00.
        row(2).findViewById(R.id.single_check_box).performClick();
        assertEquals("¥25.00", screen.goodsTotalMoney.getText().toString());

        row(2).findViewById(com.library.common.R.id.add).performClick();
        // the count is sent a second after the last change
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.idleUntil(() -> "3".equals(quantityInStandIn("8001")));
        Backend.idleUntil(() -> "¥37.50".equals(screen.goodsTotalMoney.getText().toString()));
        assertEquals("已选1种3件，不含税费&运费", screen.goodsTotalCount.getText().toString());
        assertEquals("3", ((TextView) row(2).findViewById(com.library.common.R.id.edit_count)).getText().toString());
    }

    @Test
    public void aReloadKeepsTickedOnlyTheTickedSkuOfAnItemWithTwo() throws Exception {
        // Starts the server here rather than through open, so its state can be changed before the
        // page loads.
        server = Backend.start();
        Backend.logIn("10001");
        synchronized (server) {
            // the 500g biscuits become the second SKU of the 200g's item
            server.state().getAsJsonArray("goods").get(4).getAsJsonObject().getAsJsonArray("skus")
                    .get(1).getAsJsonObject().addProperty("itemId", "7001");
        }
        show(true);
        // Only the 200g line is ticked; once the count change reloads the cart, the 500g line, now
        // under the same item 7001, must stay unticked, so the total covers one SKU of three
        // pieces.
        row(2).findViewById(R.id.single_check_box).performClick();
        row(2).findViewById(com.library.common.R.id.add).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.idleUntil(() -> "3".equals(quantityInStandIn("8001")));
        Backend.idleUntil(() -> "¥37.50".equals(screen.goodsTotalMoney.getText().toString()));
        assertEquals("已选1种3件，不含税费&运费", screen.goodsTotalCount.getText().toString());
    }

    @Test
    public void deletingALineRemovesIt() throws Exception {
        open(true);
        row(6).findViewById(R.id.tv_delete).performClick();
        // Runs the main looper so the confirm popup is shown before its views are looked up.
        shadowOf(getMainLooper()).idle();
        TextView question = activity.findViewById(com.lxj.xpopup.R.id.tv_content);
        assertEquals("确认删除这1种商品？", question.getText().toString());
        activity.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();

        Backend.idleUntil(() -> quantityInStandIn("8003") == null);
        Backend.idleUntil(() -> !rowTitles().contains("Cotton Towel Blue"));
        // The second shop's header goes with its only line, while the off-shelf line stays.
        assertFalse(rowTitles().contains("Blue River Home"));
        assertTrue(rowTitles().contains("Glass Cup 300ml"));
    }

    @Test
    public void receivingAShopCouponIsRecordedInTheStandIn() throws Exception {
        open(true);
        row(1).findViewById(R.id.receive_coupon).performClick();
        // The sheet is found among shown dialogs; its receive button appears once its coupons have
        // loaded.
        Backend.idleUntil(() -> couponSheet() != null);
        Dialog sheet = couponSheet();
        Backend.idleUntil(() -> sheet.findViewById(com.library.ui.R.id.cou_receive_tv) != null);
        assertEquals("East Harbour Foods 店铺券", ((TextView) sheet.findViewById(com.library.ui.R.id.coupon_name)).getText().toString());

        sheet.findViewById(com.library.ui.R.id.cou_receive_tv).performClick();
        Backend.idleUntil(() -> "优惠券领取成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            assertEquals("c2001", server.state().getAsJsonObject("receivedCoupons").getAsJsonArray("10001").get(0).getAsString());
        }
        // the sheet is asked again and shows the coupon received
        Backend.idleUntil(() -> "已领取".equals(((TextView) sheet.findViewById(com.library.ui.R.id.cou_receive_iv)).getText().toString())
                && sheet.findViewById(com.library.ui.R.id.cou_receive_iv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void settlingWithNothingTickedShowsTheTip() throws Exception {
        open(true);
        screen.confirm.performClick();
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, settling shows the tip and starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedOutTheCartIsEmptyWithTheBackendsMessage() throws Exception {
        open(false);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        RecyclerView list = screen.recyclerView;
        assertEquals(0, rowTitles().size());
        // The empty view is looked up inside the RecyclerView, where the adapter shows it.
        TextView empty = list.findViewById(com.library.ui.R.id.tv_empty);
        assertNotNull(empty);
        assertEquals(activity.getString(com.library.ui.R.string.text_empty_not_cart), empty.getText().toString());
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void theNewUserBannerIsTheNewUserEntryThoughABannerIsListedBefore() throws Exception {
        server = Backend.start();
        Backend.logIn("10001");
        synchronized (server) {
            // Moves the first home-page entry, the new-user banner, to the end and gives the entry
            // now first its own image, so the logo cannot be chosen by list position.
            JsonArray entries = server.state().getAsJsonArray("homePages").get(0).getAsJsonObject().getAsJsonArray("dataList");
            JsonElement newUser = entries.remove(0);
            entries.get(0).getAsJsonObject().addProperty("src", "spring.png");
            newUser.getAsJsonObject().addProperty("src", "new-user.png");
            entries.add(newUser);
        }
        show(true);
        Backend.idleUntil(() -> screen.noticeViewLogo.getVisibility() == View.VISIBLE);
        screen.noticeViewLogo.performClick();
        // Tapping the logo must open the new-user entry's URL through the GET_URL extra.
        assertEquals("https://h5.shop.example/new-user", shadowOf(activity).getNextStartedActivity().getStringExtra("GET_URL"));
    }

    private void open(boolean loggedIn) throws Exception {
        server = Backend.start();
        if (loggedIn) {
            // Login is saved before show, so the page's first load is already for user 10001.
            Backend.logIn("10001");
        }
        show(loggedIn);
    }

    private void show(boolean loggedIn) throws Exception {
        // opened the way the app opens the cart page
        ARouterUtils.navigation("/ShoppingCart/activities/ShoppingCartActivity");
        // ARouterUtils.navigation records a started intent on the application; it is taken back,
        // checked to target ShoppingCartActivity and handed to Backend.show to start the activity
        // with it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        activity = Backend.show(ShoppingCartActivity.class, intent);
        ShoppingCartFragment fragment = (ShoppingCartFragment) ((ShoppingCartActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fl_container);
        screen = fragment.getViewDataBinding();
        if (loggedIn) {
            // Logged in, waits for all seven rows; logged out the list stays empty, so no wait is
            // made.
            Backend.idleUntil(() -> rowTitles().size() == 7);
        }
    }

    /** The shop names, goods names and section titles the list shows, in order. */
    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = screen.recyclerView;
        // Measures 1080 px wide with unbounded height and lays the list out, so adapter positions
        // get view holders; a position still without one is skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            for (int id : new int[]{R.id.shop_name, R.id.goods_name}) {
                TextView text = holder.itemView.findViewById(id);
                if (text != null) {
                    titles.add(text.getText().toString());
                }
            }
            // The off-shelf section header is recognised by its tv_clear view; its first child
            // holds the title.
            if (holder.itemView.findViewById(R.id.tv_clear) != null) {
                titles.add(((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).getText().toString());
            }
        }
        return titles;
    }

    private static Dialog couponSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps only a coupon dialog still showing; null until one appears.
            if (dialog instanceof XYCouponDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private View row(int position) {
        // Needs the list laid out, as rowTitles does while show waits; a position with no holder
        // throws.
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The quantity of the user's cart line of that SKU in the stand-in, or null when it has none. */
    private String quantityInStandIn(String skuId) {
        synchronized (server) {
            // Looks only in user 10001's cart lines and returns the quantity of the first line
            // with that SKU.
            for (JsonElement line : server.state().getAsJsonObject("carts").getAsJsonArray("10001")) {
                JsonObject cartLine = line.getAsJsonObject();
                if (skuId.equals(cartLine.get("skuId").getAsString())) {
                    return cartLine.get("quantity").getAsString();
                }
            }
        }
        return null;
    }
}
