package com.module.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.module.main.activities.FrameActivity;
import com.module.main.activities.SplashActivity;
import com.module.main.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.ShopServer;

/**
 * The start command (README, "Start"): mvn -B test -Dtest=AppStart. Starts the backend stand-in,
 * points the base-address setting at it, launches the launcher activity and follows it to the main
 * frame, runs the main looper until the home tab shows the stand-in's page, then prints the text of
 * the views on the screen and writes the screen to target/app-start.png. Not a test: the normal test
 * run leaves it out (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = Backend.start();
        System.out.println("backend stand-in at " + server.baseUrl());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("launcher " + SplashActivity.class.getName() + " opened " + next.getComponent().getClassName());
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, next).setup().get();

        // the first floor's first goods: the page is shown once the floors are
        JsonElement floor = server.state().getAsJsonArray("floors").get(0).getAsJsonObject().get("categoryId");
        String goods = null;
        for (JsonElement each : server.state().getAsJsonArray("goods")) {
            if (goods == null && each.getAsJsonObject().get("leafCategoryId").equals(floor)) {
                goods = each.getAsJsonObject().get("titleZh").getAsString();
            }
        }
        String shown = goods;
        View screen = frame.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        Backend.idleUntil(() -> {
            text.setLength(0);
            shownTexts(screen, text);
            return text.indexOf(shown) >= 0;
        });
        System.out.println("---- the screen ----");
        System.out.print(text);
        System.out.println("--------------------");

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    /** The texts of the text views on the screen, one a line, top to bottom as the tree has them. */
    private static void shownTexts(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
