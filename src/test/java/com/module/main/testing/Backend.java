package com.module.main.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.utils.UrlFormatUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.ShopServer;

/**
 * The backend stand-in for tests: one server for the test run, reset to its data file for each
 * test, with the app's base-address setting pointing at it.
 */
public final class Backend {

    private static ShopServer server;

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
}
