package module.bbmalls.me.fragment;

import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.bean.UserBean;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.testing.Backend;
import com.module.main.testing.RouteRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.me.R;
import standin.ShopServer;

/**
 * The me tab, got through its route and shown in a host activity as the main frame shows it,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class UserFragmentTest {

    /**
     * Set before each test by setUp; the helpers read its state to work out what the screen should
     * show.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void loggedInShowsTheUserTheOrderCountsAndTheTools() throws Exception {
        JsonObject user = logIn("10001");
        List<String> tools = strings("tools");

        FragmentActivity host = Backend.showTab("/fragment4/MeFragment");
        TextView name = host.findViewById(R.id.tv_name);
        RecyclerView menu = host.findViewById(R.id.menu_recycle_view);
        TextView afterSale = host.findViewById(R.id.tv_after_sale_num);
        Backend.idleUntil(() -> user.get("userName").getAsString().equals(name.getText().toString())
                && afterSale.isShown() && menu.getAdapter().getItemCount() == tools.size());

        assertEquals(String.valueOf(orders("10001", "1001")), text(host, R.id.tv_wait_pay_num));
        assertEquals(String.valueOf(orders("10001", "2001")), text(host, R.id.tv_wait_deliver_num));
        assertEquals(String.valueOf(orders("10001", "3001")), text(host, R.id.tv_wait_receive_num));
        assertEquals(String.valueOf(openAfterSales("10001")), afterSale.getText().toString());
        List<String> shown = new ArrayList<>();
        // Only rows attached to the RecyclerView are read, so this matches the tools list only
        // when every row has been laid out.
        for (int i = 0; i < menu.getChildCount(); i++) {
            shown.add(((TextView) menu.getChildAt(i).findViewById(R.id.menu_title)).getText().toString());
        }
        assertEquals(tools, shown);
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndATapOnAToolAsksForLogin() throws Exception {
        FragmentActivity host = Backend.showTab("/fragment4/MeFragment");
        RecyclerView menu = host.findViewById(R.id.menu_recycle_view);
        Backend.idleUntil(() -> menu.getAdapter().getItemCount() == strings("tools").size());

        assertEquals(host.getString(R.string.user_not_login), text(host, R.id.tv_name));
        // Clears route requests recorded while the tab loaded, so the assertion sees only the
        // tap's route.
        RouteRequests.PATHS.clear();
        // With no user saved, a tap on the first tool routes to the login activity.
        menu.getChildAt(0).performClick();
        assertEquals(List.of("/login/activities/LoginActivity"), RouteRequests.PATHS);
    }

    @Test
    public void theHotlineToolListsTheStandInNumbersAndDialsOne() throws Exception {
        logIn("10001");
        List<String> phones = strings("servicePhones");

        FragmentActivity host = Backend.showTab("/fragment4/MeFragment");
        RecyclerView menu = host.findViewById(R.id.menu_recycle_view);
        Backend.idleUntil(() -> menu.getAdapter().getItemCount() == strings("tools").size());
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Clicks each row whose texts include the hotline title.
            if (texts(menu.getChildAt(i)).contains("客服热线")) {
                menu.getChildAt(i).performClick();
            }
        }
        // The phone list counts as shown once a view with the library's tv_phone id is in the
        // host.
        Backend.idleUntil(() -> host.findViewById(com.library.ui.R.id.tv_phone) != null);

        RecyclerView list = host.findViewById(com.library.ui.R.id.recycle_view);
        assertEquals(phones, texts(list));
        // Tapping the second entry must start a dial intent, not a call, whose data is tel:
        // followed by phones.get(1).
        list.getChildAt(1).performClick();
        Intent dial = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phones.get(1), dial.getDataString());
    }

    @Test
    public void theWalletToolOfAVerifiedUserOpensTheReactNativeWallet() throws Exception {
        logIn("10001");
        FragmentActivity host = Backend.showTab("/fragment4/MeFragment");
        RecyclerView menu = host.findViewById(R.id.menu_recycle_view);
        Backend.idleUntil(() -> menu.getAdapter().getItemCount() == strings("tools").size());

        menu.getChildAt(strings("tools").indexOf("钱包")).performClick();
        Backend.startedRnPage("myWallet");
    }

    /** Logs the stand-in's user in as login does and returns it. */
    private JsonObject logIn(String userId) {
        UserBean user = new UserBean();
        user.setUserId(userId);
        user.setAccessToken(server.issueToken(userId));
        UserInfoUtils.saveUser(user);
        return server.findUser("userId", userId);
    }

    private int orders(String userId, String status) {
        int count = 0;
        for (JsonElement order : server.state().getAsJsonArray("orders")) {
            JsonObject o = order.getAsJsonObject();
            // Both fields are compared as strings; for example two orders of 10001 with status
            // 1001 give 2.
            if (userId.equals(o.get("userId").getAsString()) && status.equals(o.get("orderStatus").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private int openAfterSales(String userId) {
        int count = 0;
        for (JsonElement reverse : server.state().getAsJsonArray("reverseOrders")) {
            JsonObject r = reverse.getAsJsonObject();
            // Statuses are compared as text, so 3001 counts as open while 4000 and 5001 do not.
            if (userId.equals(r.get("userId").getAsString()) && r.get("reverseStatus").getAsString().compareTo("4000") < 0) {
                count++;
            }
        }
        return count;
    }

    private List<String> strings(String key) {
        List<String> strings = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray(key)) {
            strings.add(e.getAsString());
        }
        return strings;
    }

    private static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
