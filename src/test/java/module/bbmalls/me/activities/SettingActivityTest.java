/*
 * Exercises the settings screen, reached by clicking the me tab's settings icon, against a
 * ShopServer that is started before each test and closed after it. The expected rows, the about-us
 * groups and the article page URL are all computed from the server's JSON state, so the checks
 * follow whatever data the server holds. The logout and consent tests first log a user in and
 * clear the recorded route paths. They then expect the login route to be the only route requested,
 * the activity to be finishing and the stored user to be gone.
 */
package module.bbmalls.me.activities;

import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.common.utils.SpUtils;
import com.library.ui.bean.UserBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.testing.Backend;
import com.module.main.testing.RouteRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.R;
import standin.ShopServer;

/**
 * The settings screen, opened from the me tab's settings entry, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class SettingActivityTest {

    /**
     * Replaced in every setUp; the tests read the server's JSON state and base URL from it.
     */
    private ShopServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void listsTheAgreementsAndAboutUsListsItsGroups() throws Exception {
        SettingActivity settings = openSettings();
        RecyclerView list = settings.getViewDataBinding().recyclerView;

        // the configured rows, then one row per agreement menu that has articles
        List<String> rows = new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.setting_item_title)));
        // Agreement menus with an empty articleList produce no row; the rest are appended in the
        // server's order after the configured titles.
        for (JsonElement menu : server.state().getAsJsonArray("treaties")) {
            if (menu.getAsJsonObject().getAsJsonArray("articleList").size() > 0) {
                rows.add(menu.getAsJsonObject().get("faqMenuName").getAsString());
            }
        }
        // titles reads only attached children, so this comparison relies on the tall window from
        // the Config qualifier to lay out every row.
        assertEquals(rows, titles(list));

        row(list, "关于我们").performClick();
        AboutUsActivity aboutUs = Backend.show(AboutUsActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView groups = aboutUs.getViewDataBinding().recyclerViewLayout.recyclerView;
        List<String> menus = new ArrayList<>();
        for (JsonElement menu : server.state().getAsJsonArray("aboutUs")) {
            menus.add(menu.getAsJsonObject().get("faqMenuName").getAsString());
        }
        // Groups arrive from the server after the activity is shown, so the titles are read only
        // once the adapter count matches the server's count.
        Backend.idleUntil(() -> groups.getAdapter().getItemCount() == menus.size());
        assertEquals(menus, titles(groups));

        // a group opens to its article, which shows the group's page
        JsonObject first = server.state().getAsJsonArray("aboutUs").get(0).getAsJsonObject();
        // The first group expands in place: its articles are inserted as rows right after it, so
        // the child count grows by the size of its articleList and its first article sits at
        // position 1.
        groups.getChildAt(0).performClick();
        Backend.idleUntil(() -> groups.getChildCount() == menus.size() + first.getAsJsonArray("articleList").size());
        // The loaded WebView is the first child of the container with id web_view, not that
        // container itself.
        WebView page = (WebView) ((ViewGroup) groups.getChildAt(1).findViewById(R.id.web_view)).getChildAt(0);
        // The expected URL is H5_PROTOCOL_URL followed directly by the group's id; for example, an
        // id of 7 gives H5_PROTOCOL_URL + "7".
        assertEquals(HttpApi.H5_PROTOCOL_URL + first.get("id").getAsString(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void logOutEndsTheTokenClearsTheUserAndAsksForLogin() throws Exception {
        UserBean user = Backend.logIn("10001");
        SettingActivity settings = openSettings();

        // PATHS is shared static state, so it is cleared just before the click and then holds only
        // the routes the logout causes.
        RouteRequests.PATHS.clear();
        settings.getViewDataBinding().btnLogout.performClick();
        assertEquals(List.of("/login/activities/LoginActivity"), RouteRequests.PATHS);
        assertTrue(settings.isFinishing());
        // the finished screens are destroyed, as the system does; the answer still clears the user
        Backend.close();
        Backend.idleUntil(() -> UserInfoUtils.getUser() == null);

        // A raw HTTP call made with the old access token checks on the server's side that the
        // token was ended, which is shown by the 401 answer.
        HttpURLConnection later = (HttpURLConnection) new URL(server.baseUrl() + HttpApi.GET_USER_INFO).openConnection();
        later.setRequestProperty("Authorization", "Bearer " + user.getAccessToken());
        assertEquals(401, later.getResponseCode());
    }

    @Test
    public void revokingConsentWipesTheStoredDataAndAsksForLogin() throws Exception {
        Backend.logIn("10001");
        SettingActivity settings = openSettings();

        RouteRequests.PATHS.clear();
        row(settings.getViewDataBinding().recyclerView, "撤回隐私协议").performClick();
        // The confirm button belongs to a dialog that appears only after the click, so it is
        // looked up through the activity once it exists.
        Backend.idleUntil(() -> settings.findViewById(R.id.tv_confirm) != null);
        settings.findViewById(R.id.tv_confirm).performClick();

        assertEquals(List.of("/login/activities/LoginActivity"), RouteRequests.PATHS);
        assertNull(UserInfoUtils.getUser());
        // every stored setting goes, not only the login's
        assertEquals("", SpUtils.getInstance(app).getString(UrlFormatUtil.BASE_URL_KEY));
        assertTrue(settings.isFinishing());
    }

    /** Opens the settings from the me tab and waits for its list. */
    private SettingActivity openSettings() throws InterruptedException {
        FragmentActivity host = Backend.showTab("/fragment4/MeFragment");
        host.findViewById(R.id.img_setting).performClick();
        SettingActivity settings = Backend.show(SettingActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView list = settings.getViewDataBinding().recyclerView;
        // The list counts as ready when its adapter is set and every item has an attached child,
        // which the tall window makes possible.
        Backend.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return settings;
    }

    /**
     * Collects the tv_title text of each attached child in order; items without an attached view
     * are not included.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Returns the first attached row whose texts, gathered through Backend.texts, include the
     * title; if none does, the test fails with an AssertionError.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
