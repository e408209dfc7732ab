/*
 * Opens the search page from the home tab's search bar in the main frame, against a ShopServer
 * started for each test, and checks the hint, the hot words, the history, prefix completion and
 * the hand-off to the React Native search page. openFromTheSearchBar waits for the frame's search
 * config to load and returns the shown SearchActivity, and complete types a prefix, advances the
 * main looper past the page's 500 ms wait and reads the completion list. Expected values are read
 * from server.state(): goods names, SKU names, hot words, default words and user 10001's search
 * history. One test also posts straight to the goods-list endpoint with the user's token, the call
 * the results page makes, to show that a searched keyword moves to the top of the history.
 */
package com.library.ui.activities;

import static android.os.Looper.getMainLooper;
import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.UserBean;
import com.library.ui.databinding.ActivitySearchDataBinding;
import com.library.ui.https.HttpApi;
import com.module.main.activities.FrameActivity;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

/**
 * The search page, opened from the home tab's search bar, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class SearchActivityTest {

    private ShopServer server;
    /**
     * The application records every activity start, so its shadow is where the tests look for the
     * start the search bar makes.
     */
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
    public void showsHotWordsAndHistoryCompletesAPrefixAndHandsTheSearchOn() throws Exception {
        // The returned user carries the access token that the direct HTTP request below sends.
        UserBean user = Backend.logIn("10001");
        // the search config's list type 1: completion by goods name
        server.state().getAsJsonObject("searchConfig").addProperty("searchShowListType", 1);
        // The bar and the page both show the first default word as their hint.
        String defaultWord = server.state().getAsJsonArray("defaultWords").get(0).getAsString();
        SearchActivity page = openFromTheSearchBar(defaultWord);
        ActivitySearchDataBinding screen = page.getViewDataBinding();

        assertEquals(defaultWord, screen.searchBarLayout.keyWordContent.getHint().toString());
        // Hot words and history load separately, and the test waits until both flows have
        // children.
        Backend.idleUntil(() -> screen.tagFlowHot.getChildCount() > 0 && screen.tagFlowHistory.getChildCount() > 0);
        assertEquals(strings(server.state().getAsJsonArray("hotWords")), texts(screen.tagFlowHot));
        assertEquals(strings(history()), texts(screen.tagFlowHistory));

        // Expected completions are goods whose titleZh starts with "oat" ignoring case, in server
        // order, which is the order the list must show.
        List<String> completed = new ArrayList<>();
        for (JsonElement goods : server.state().getAsJsonArray("goods")) {
            String name = goods.getAsJsonObject().get("titleZh").getAsString();
            if (name.toLowerCase().startsWith("oat")) {
                completed.add(name);
            }
        }
        assertEquals(completed, complete(screen, "oat"));

        // Tapping the first completion starts the React Native page "search" with that name as
        // keyWord and finishes this page.
        screen.recyclerView.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
        assertEquals(completed.get(0), Backend.startedRnPage("search").getString("keyWord"));

        // the search results page (React Native) asks for the keyword's goods, which puts it first in the history
        HttpURLConnection results = (HttpURLConnection) new URL(server.baseUrl() + HttpApi.GOODS_LIST_NEW_CSPU).openConnection();
        results.setRequestMethod("POST");
        results.setDoOutput(true);
        results.setRequestProperty("Authorization", "Bearer " + user.getAccessToken());
        results.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body = results.getOutputStream()) {
            body.write(("{\"keyword\":\"" + completed.get(0) + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, results.getResponseCode());
        Backend.close();
        // The page is opened again from the bar, and the test waits until its history has as many
        // tags as the server's history, so the new entry at the top is already shown.
        ActivitySearchDataBinding again = openFromTheSearchBar(defaultWord).getViewDataBinding();
        Backend.idleUntil(() -> again.tagFlowHistory.getChildCount() == history().size());
        assertEquals(completed.get(0), texts(again.tagFlowHistory).get(0));
    }

    @Test
    public void clearingTheHistoryEmptiesItInTheStandIn() throws Exception {
        Backend.logIn("10001");
        ActivitySearchDataBinding screen = openFromTheSearchBar(null).getViewDataBinding();
        // The page must show the whole history before it is cleared.
        Backend.idleUntil(() -> screen.tagFlowHistory.getChildCount() == history().size());

        screen.imgClearHistory.performClick();
        // Clearing is asynchronous, so the test waits for the empty-history view. The server's
        // history is then empty too.
        Backend.idleUntil(() -> screen.tvEmptyHis.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.tagFlowHistory.getChildCount());
        assertEquals(0, history().size());
    }

    @Test
    public void theCspuFormCompletesEachCspusName() throws Exception {
        // No list type is set here and no user is logged in, so completion lists SKU names, as the
        // test's name says.
        ActivitySearchDataBinding screen = openFromTheSearchBar(null).getViewDataBinding();

        List<String> completed = new ArrayList<>();
        // Only goods that have skus are considered, and the SKU name must start with "Oat",
        // case-sensitive. Exactly two match.
        for (JsonElement goods : server.state().getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().has("skus")) {
                for (JsonElement sku : goods.getAsJsonObject().getAsJsonArray("skus")) {
                    String name = sku.getAsJsonObject().get("skuName").getAsString();
                    if (name.startsWith("Oat")) {
                        completed.add(name);
                    }
                }
            }
        }
        assertEquals(2, completed.size());
        assertEquals(completed, complete(screen, "Oat"));
    }

    @Test
    public void searchingWithAnEmptyBoxAndNoHintShowsTheMessageATypedKeywordOpensTheResults() throws Exception {
        // An empty defaultWords array leaves the bar without a hint, so the page opens without
        // PARAM_HOT_KEY.
        server.state().add("defaultWords", new JsonArray());
        SearchActivity page = openFromTheSearchBar(null);
        assertNull(page.getIntent().getStringExtra("PARAM_HOT_KEY"));

        // The cancel view starts the search. With no text and no hint, the page shows a message
        // instead.
        page.getViewDataBinding().searchBarLayout.cancel.performClick();

        assertEquals(page.getString(R.string.input_search), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // No activity was started, so the empty search went nowhere.
        assertNull(shadowOf(app).getNextStartedActivity());

        page.getViewDataBinding().searchBarLayout.keyWordContent.setText("oat");
        page.getViewDataBinding().searchBarLayout.cancel.performClick();
        // A typed keyword is handed to the React Native page unchanged, and the page finishes.
        assertEquals("oat", Backend.startedRnPage("search").getString("keyWord"));
        assertTrue(page.isFinishing());
    }

    /**
     * Taps the main frame's home tab's search bar, once the frame's start loaded the stand-in's
     * search config and the bar shows the default word when one is given (which the page is then
     * opened with), and shows the page it opens.
     */
    private SearchActivity openFromTheSearchBar(String defaultWord) throws InterruptedException {
        // Shows the main frame with no intent. Its start loads the search config that the bar
        // depends on.
        FragmentActivity home = Backend.show(FrameActivity.class, null);
        Backend.idleUntil(() -> BaseAppLoader.getInstance().configResVO != null);
        TextView bar = home.findViewById(module.bbmalls.home.R.id.tv_search);
        if (defaultWord != null) {
            // The hint arrives after the config loads, so with a default word the test waits for
            // it before tapping.
            Backend.idleUntil(() -> bar.getHint() != null && defaultWord.equals(bar.getHint().toString()));
        }
        bar.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (defaultWord != null) {
            // The page receives the default word as PARAM_HOT_KEY when there is one.
            assertEquals(defaultWord, intent.getStringExtra("PARAM_HOT_KEY"));
        }
        return Backend.show(SearchActivity.class, intent);
    }

    /** Types the text, lets the page's 500 ms wait pass and returns the completion list it shows. */
    private static List<String> complete(ActivitySearchDataBinding screen, String text) throws InterruptedException {
        screen.searchBarLayout.keyWordContent.setText(text);
        // Advances the main looper's clock by 500 ms so the page's delayed completion request
        // fires.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.idleUntil(() -> screen.recyclerView.getVisibility() == View.VISIBLE && screen.recyclerView.getChildCount() > 0);
        // While the completion list shows, the results refresh layout is hidden.
        assertEquals(View.GONE, screen.refreshLayout.getVisibility());
        return texts(screen.recyclerView);
    }

    private JsonArray history() {
        // History is kept per user id, and this helper reads user 10001's entries.
        return server.state().getAsJsonObject("searchHistory").getAsJsonArray("10001");
    }

    /**
     * Turns a JSON string array into a list of Java strings, in order, so it can be compared with
     * texts read from views.
     */
    private static List<String> strings(JsonArray array) {
        List<String> strings = new ArrayList<>();
        for (JsonElement e : array) {
            strings.add(e.getAsString());
        }
        return strings;
    }
}
