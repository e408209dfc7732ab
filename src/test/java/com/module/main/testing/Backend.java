package com.module.main.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.bean.UserBean;
import com.library.ui.rn.XYRNActivity;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ShopServer;

/**
 * The backend stand-in for tests: one server for the test run, reset to its data file for each
 * test, with the app's base-address setting pointing at it.
 */
public final class Backend {

    private static ShopServer server;
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    public static ShopServer start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        if (server == null) {
            server = ShopServer.start();
        }
        server.reset();
        SpUtils.getInstance(app).put(UrlFormatUtil.BASE_URL_KEY, server.baseUrl());
        return server;
    }

    /** Logs the user in as login does: a token the stand-in handed out, stored with the user. */
    public static UserBean logIn(String userId) {
        UserBean user = new UserBean();
        user.setAccessToken(server.issueToken(userId));
        UserInfoUtils.saveUser(user);
        return user;
    }

    /** Runs the paused main looper until done says true, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * A screen's private field: what a test waits for when the screen shows nothing of it (the
     * public key a password is encrypted with, an uploaded picture's address).
     */
    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows a screen that close() destroys again. */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    /** Shows the screen that the app asked to start last, as show() does; it must be of the type. */
    public static <T extends Activity> T showStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(type.getName() + " not started: " + intent);
        }
        return show(type, intent);
    }

    /**
     * Waits for the app to ask to start a screen, checks that it is the React Native screen with
     * the page, and returns the page's launch options.
     */
    public static Bundle startedRnPage(String page) throws InterruptedException {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!XYRNActivity.class.getName().equals(intent.getComponent().getClassName())
                || !page.equals(intent.getStringExtra(XYRNActivity.PAGE))) {
            throw new AssertionError("React Native page " + page + " not started: " + intent);
        }
        return intent.getBundleExtra(XYRNActivity.PARAMS);
    }

    /**
     * Waits for the image captcha popup over the screen, types the code of the captcha the
     * stand-in drew last and submits it.
     */
    public static void passCaptcha(Activity screen) throws InterruptedException {
        idleUntil(() -> screen.findViewById(R.id.edit_auth_code) != null);
        String code = null;
        for (String key : server.state().getAsJsonObject("authCodes").keySet()) {
            code = server.state().getAsJsonObject("authCodes").get(key).getAsString();
        }
        ((EditText) screen.findViewById(R.id.edit_auth_code)).setText(code);
        screen.findViewById(R.id.btn_commit).performClick();
    }

    /**
     * Destroys the screens that show() built, so that answers still on their way when a test ends
     * are dropped instead of reaching a later test.
     */
    public static void close() {
        for (ActivityController<?> controller : SCREENS) {
            controller.pause().stop().destroy();
        }
        SCREENS.clear();
    }

    /** The user leaves a screen that show() built for another app, and comes back to it. */
    public static void leaveAndComeBack(Activity screen) {
        for (ActivityController<?> controller : SCREENS) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    /** The system recreates a screen that show() built, from its saved state (a rotation); returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : SCREENS) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not shown: " + screen);
    }

    /** Hosts a tab as the main frame does: the fragment of the route in its extra added to a container. */
    public static class TabHost extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), (Fragment) ARouterUtils.build(getIntent().getStringExtra("route")))
                    .commitNow();
        }
    }

    /** Shows the tab of the route in a TabHost that close() destroys again. */
    public static FragmentActivity showTab(String route) {
        return show(TabHost.class, new Intent().putExtra("route", route));
    }

    /** The texts of the shown text views under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
