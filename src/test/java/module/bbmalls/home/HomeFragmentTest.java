/*
 * Opens the home tab through its route against the ShopServer backend. The first test checks that
 * the banner, the search hint, the navigation names and the category floors with their goods all
 * come from the server's state, and that tapping entries starts the web screen with the expected
 * URL. The second test checks that a missing home page leaves the error text and an empty list.
 * Expected values are computed from server.state() before the tab is shown, so the tests follow
 * whatever data the server holds.
 */
package module.bbmalls.home;

import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import standin.ShopServer;

/**
 * The home tab, got through its route and shown in a host activity as the main frame shows it,
 * against the backend stand-in. A tall screen, so that every row of the list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class HomeFragmentTest {

    /**
     * Backend started for each test; its state() JSON is both the data served and the source of
     * expected values.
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
    public void showsThePageTheFloorsAndGoesWhereAnEntrySends() throws Exception {
        // entries reads page 0 of homePages, which is the page the tab is given.
        List<JsonObject> banners = entries("banner");
        List<String> expected = new ArrayList<>();
        for (JsonObject entry : entries("navigation")) {
            expected.add(entry.get("name").getAsString());
        }
        // For each floor, the expected texts are its categoryName plus the titleZh of each goods
        // item whose leafCategoryId equals the floor's categoryId, compared as JSON elements.
        for (JsonElement floor : server.state().getAsJsonArray("floors")) {
            expected.add(floor.getAsJsonObject().get("categoryName").getAsString());
            for (JsonElement goods : server.state().getAsJsonArray("goods")) {
                if (goods.getAsJsonObject().get("leafCategoryId").equals(floor.getAsJsonObject().get("categoryId"))) {
                    expected.add(goods.getAsJsonObject().get("titleZh").getAsString());
                }
            }
        }
        // The first default word must appear as the search box hint.
        String defaultWord = server.state().getAsJsonArray("defaultWords").get(0).getAsString();

        FragmentActivity host = Backend.showTab("/fragment1/HomeFragment");
        View root = host.findViewById(android.R.id.content);
        // Waits until every expected text appears somewhere under the content view; the tall
        // screen qualifier lets all rows be laid out so this can be met.
        Backend.idleUntil(() -> texts(root).containsAll(expected));

        BGABanner banner = host.findViewById(R.id.item_banner);
        // The banner's first child is taken as its ViewPager, and its adapter count must equal the
        // number of banner entries.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(banners.size(), pages.getAdapter().getCount());
        assertEquals(defaultWord, ((TextView) host.findViewById(R.id.tv_search)).getHint().toString());

        // the first banner is an H5 link: its page opens in the web screen
        pages.getChildAt(0).performClick();
        // Clicking the first page starts the web activity, and its GET_URL extra must equal that
        // banner's modAppUrl.
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals("com.library.ui.activities.H5WebActivity", web.getComponent().getClassName());
        assertEquals(banners.get(0).get("modAppUrl").getAsString(), web.getStringExtra("GET_URL"));

        // an article entry of the menu opens the article page
        JsonObject article = null;
        // Keeps the last navigation entry whose modAppUrlType is "4"; if there is none, article
        // stays null and the name lookup below fails.
        for (JsonObject entry : entries("navigation")) {
            if ("4".equals(entry.get("modAppUrlType").getAsString())) {
                article = entry;
            }
        }
        RecyclerView menu = host.findViewById(R.id.topicRecyclerView);
        // Clicks every visible menu row whose texts include that entry's name.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if (texts(item).contains(article.get("name").getAsString())) {
                item.performClick();
            }
        }
        web = shadowOf(host).getNextStartedActivity();
        // The expected URL is the article base URL with the entry's modAppUrlLinkId appended.
        assertEquals(HttpApi.H5_ARTICLE_URL + article.get("modAppUrlLinkId").getAsString(), web.getStringExtra("GET_URL"));
    }

    @Test
    public void aPageTheBackendRefusesShowsTheErrorView() throws Exception {
        // Removing page 0 of homePages leaves the server without the page the tab requests.
        server.state().getAsJsonArray("homePages").remove(0);

        FragmentActivity host = Backend.showTab("/fragment1/HomeFragment");
        View root = host.findViewById(android.R.id.content);
        String error = host.getString(com.library.common.R.string.common_network_error);
        Backend.idleUntil(() -> texts(root).contains(error));

        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Once the error text shows, the list adapter must hold no data.
        assertEquals(0, ((BaseBinderAdapter) list.getAdapter()).getData().size());
    }

    /** The home page entries of one section, from the stand-in's state. */
    private List<JsonObject> entries(String modelType) {
        List<JsonObject> entries = new ArrayList<>();
        // Only the first home page is read; matching entries keep their dataList order and are
        // filtered by exact modelType.
        JsonObject page = server.state().getAsJsonArray("homePages").get(0).getAsJsonObject();
        for (JsonElement entry : page.getAsJsonArray("dataList")) {
            if (modelType.equals(entry.getAsJsonObject().get("modelType").getAsString())) {
                entries.add(entry.getAsJsonObject());
            }
        }
        return entries;
    }
}
