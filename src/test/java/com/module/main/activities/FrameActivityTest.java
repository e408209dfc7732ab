package com.module.main.activities;

import static android.os.Looper.getMainLooper;
import static com.module.main.testing.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.common.bottomnavigation.AHBottomNavigation;
import com.library.common.db.DaoManager;
import com.library.common.db.GreenDaoBean;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.popupwindow.AppUpdatePopupView;
import com.library.ui.popupwindow.SwitchAppIpPopupView;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.module.main.R;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import module.bbmalls.classify.fragment.ClassifyRnFragment;
import module.bbmalls.home.fragment.HomeFragment;
import module.bbmalls.me.fragment.UserFragment;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;
import standin.ShopServer;

/**
 * The start: the launcher, the main frame with its four tabs and the work it does at start, against
 * the backend stand-in. A tall screen, so that the home tab's rows are all laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class FrameActivityTest {

    /**
     * Assigned anew by setUp for each test.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before any screen is built, so every request a test makes hits freshly reset data
        // at the stored base address.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Destroying the screens drops answers still on their way, so they cannot reach the next
        // test's screens.
        Backend.close();
    }

    @Test
    public void theLauncherOpensTheFrameOnTheHomeTabAndStoresTheRegionTreeAndTheConfigs() throws Exception {
        // Emptying this table means the later wait can only pass once this launch stores the
        // region tree again.
        DaoManager.getInstance().getDaoSession().getGreenDaoBeanDao().deleteAll();
        SplashActivity splash = Backend.show(SplashActivity.class, null);
        // The launcher only asks for the frame to start and finishes itself. The test builds the
        // frame from that very intent below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        FrameActivity frame = Backend.show(FrameActivity.class, next);
        String floor = server.state().getAsJsonArray("floors").get(0).getAsJsonObject().get("categoryName").getAsString();
        Backend.idleUntil(() -> texts(frame.findViewById(R.id.container)).contains(floor));
        // containsAll checks the four labels in any order and allows other texts beside them.
        assertTrue(texts(frame.getViewDataBinding().bottomNavigation).containsAll(Arrays.asList("首页", "分类", "购物车", "我的")));

        Backend.idleUntil(() -> !DaoManager.getInstance().getDaoSession().loadAll(GreenDaoBean.class).isEmpty());
        String tree = DaoManager.getInstance().getDaoSession().loadAll(GreenDaoBean.class).get(0).getResult();
        assertTrue(tree.contains(server.state().getAsJsonArray("regions").get(0).getAsJsonObject().get("crName").getAsString()));

        // the app-wide search and buyer configs, as the stand-in keeps them
        Backend.idleUntil(() -> BaseAppLoader.getInstance().configResVO != null && BaseAppLoader.getInstance().buyerConfigRes != null);
        assertEquals(ShopServer.GSON.toJsonTree(BaseAppLoader.getInstance().configResVO), server.state().get("searchConfig"));
        assertEquals(ShopServer.GSON.toJsonTree(BaseAppLoader.getInstance().buyerConfigRes), server.state().get("buyerConfig"));
    }

    @Test
    public void eachTabShowsItsPageAndHidesTheOthers() throws Exception {
        FrameActivity frame = start();
        AHBottomNavigation navigation = frame.getViewDataBinding().bottomNavigation;
        List<Class<?>> pages = Arrays.asList(HomeFragment.class, ClassifyRnFragment.class, ShoppingCartFragment.class, UserFragment.class);
        // The tabs are tapped in the order 1, 2, 3, 0 so that each tap changes the tab, and the
        // final tap checks that home comes back after being hidden.
        for (int tab : new int[]{1, 2, 3, 0}) {
            navigation.getChildAt(tab).performClick();
            shadowOf(getMainLooper()).idle();
            for (Fragment page : frame.getSupportFragmentManager().getFragments()) {
                // Every fragment must be visible exactly when it is the page of the tapped tab;
                // its class name is the failure message.
                assertEquals(page.getClass().getSimpleName(), pages.get(tab).isInstance(page), !page.isHidden());
            }
        }
        // After all the taps there are still four fragments, one per page, so no tap left an extra
        // one behind.
        assertEquals(4, frame.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void loggedInTheCartBadgeShowsTheCartsLinesAndThePaySettingsAreKept() throws Exception {
        // The user record is fetched by id so that the expected phone belongs to the same user the
        // token is issued for.
        JsonObject user = server.findUser("userId", "10001");
        Backend.logIn("10001");
        FrameActivity frame = start();
        // The badge is the second child of the third tab's view, the cart tab, so this lookup
        // depends on how the navigation lays out its children.
        TextView badge = (TextView) ((ViewGroup) frame.getViewDataBinding().bottomNavigation.getChildAt(2)).getChildAt(1);
        // The expected badge text is the count of lines in user 10001's cart; for example, a cart
        // array of 3 entries gives "3".
        String lines = String.valueOf(server.state().getAsJsonObject("carts").getAsJsonArray("10001").size());
        Backend.idleUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(lines));
        Backend.idleUntil(() -> UserInfoUtils.getUserPrivateInfo() != null);
        assertEquals(user.get("phone").getAsString(), UserInfoUtils.getUserPrivateInfo().getPhone());

        // the cart emptied elsewhere: the refresh event clears the badge
        synchronized (server) {
            server.state().getAsJsonObject("carts").add("10001", new JsonArray());
        }
        // After the event with this code, a cart that is now empty must hide the badge entirely
        // rather than show a count.
        EventBusUtils.sendEvent(new BaseEvent(1118517));
        Backend.idleUntil(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void anUpdateConfigWithANewerVersionShowsTheUpdatePopupAnEqualOneDoesNot() throws Exception {
        FrameActivity frame = start();
        JsonObject config = server.state().getAsJsonObject("portalConfigs").getAsJsonObject("android-update.json");
        AppUpdateConfigRes equal = ShopServer.GSON.fromJson(config, AppUpdateConfigRes.class);
        // The unchanged config is fed straight to the frame's callback. The check follows at once
        // without running the looper, and no popup may appear.
        frame.appVersionConfigSuccess(equal);
        assertNull(updatePopup(frame));

        synchronized (server) {
            // The stored code is raised by one, so the next check sees a newer version.
            config.addProperty("versionCode", equal.getVersionCode() + 1);
        }
        // the check runs again on every tab tap
        frame.getViewDataBinding().bottomNavigation.getChildAt(1).performClick();
        Backend.idleUntil(() -> updatePopup(frame) != null);
        TextView version = updatePopup(frame).findViewById(com.library.ui.R.id.tv_new_version);
        // The popup shows the version name, a dot and the new code; for example, name N with a
        // stored code of 5 shows N.6.
        assertEquals(equal.getVersionName() + "." + (equal.getVersionCode() + 1), version.getText().toString());
    }

    @Test
    public void theServerSwitchRefusesAnAddressWithoutTheTrailingSlashAndRestartsWithOne() throws Exception {
        FrameActivity frame = start();
        // Once shown, the popup's address field and button are found through the frame's
        // findViewById below.
        new XPopup.Builder(frame).isDestroyOnDismiss(true).isViewMode(true)
                .asCustom(new SwitchAppIpPopupView(frame)).show();
        TextView address = frame.findViewById(com.library.ui.R.id.edit_ip);
        View ok = frame.findViewById(com.library.ui.R.id.tv_ok);

        String other = server.baseUrl().replace("127.0.0.1", "localhost");
        address.setText(other.substring(0, other.length() - 1));
        ok.performClick();
        // A refused address shows this toast and leaves the stored base address unchanged.
        assertEquals("请求地址不正确，必须以/结尾", ShadowToast.getTextOfLatestToast());
        assertEquals(server.baseUrl(), SpUtils.getInstance(frame).getString(UrlFormatUtil.BASE_URL_KEY));

        address.setText(other);
        ok.performClick();
        assertEquals(other, SpUtils.getInstance(frame).getString(UrlFormatUtil.BASE_URL_KEY));
        // A second of looper time lets the delayed restart run. The app then asks to start the
        // launcher, finishes the frame and kills its own process, which Robolectric's shadow
        // records.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(frame.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Builds the frame with no intent through Backend.show, so tearDown destroys it.
     */
    private static FrameActivity start() {
        return Backend.show(FrameActivity.class, null);
    }

    private static AppUpdatePopupView updatePopup(FrameActivity frame) {
        ViewGroup content = frame.findViewById(android.R.id.content);
        // Only the direct children of the content view are searched. The result is null when no
        // update popup is shown, which is what the equal-version check relies on.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AppUpdatePopupView) {
                return (AppUpdatePopupView) content.getChildAt(i);
            }
        }
        return null;
    }
}
