package com.module.main.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.utils.UrlFormatUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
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

    /** Builds and shows a screen that close() destroys again. */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(controller);
        return controller.get();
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
}
