/*
 * Covers the profile screen reached from the me tab's avatar for user 10002. That user's userName
 * is blanked on the server before login, so the me tab falls back to showing the phone number. One
 * test picks a generated PNG through the gallery activity and checks the bytes the server stored.
 * It expects the server's user record to change only when the profile is saved, after which the me
 * tab shows the new name and picture. The other test checks that saving with no change shows a
 * message and logs no update request.
 */
package module.bbmalls.me.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;
import com.luck.picture.lib.GalleryPickActivity;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.UserInfoDataBinding;
import standin.ShopServer;

/**
 * The profile screen, opened from the me tab's avatar, against the backend stand-in: a user who has
 * set no nickname yet.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private ShopServer server;
    private JsonObject user;
    private FragmentActivity meTab;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The test edits this object and later reads it as the server's own record of the user, so
        // the server's updates are checked through it.
        user = server.findUser("userId", "10002");
        // The nickname is blanked before login, so the session starts with no nickname.
        user.addProperty("userName", "");
        Backend.logIn("10002");
        meTab = Backend.showTab("/fragment4/MeFragment");
        TextView name = meTab.findViewById(R.id.tv_name);
        // with no nickname the me tab shows the phone
        Backend.idleUntil(() -> user.get("phone").getAsString().equals(name.getText().toString()));
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void aNewNicknameAndAvatarShowOnTheMeTab() throws Exception {
        UserInfoDataBinding screen = openProfile();
        screen.nameEt.setText("小王");

        // the avatar: a picture chosen in the system's picker is uploaded at once
        File file = File.createTempFile("avatar", ".png");
        // A 4 by 4 RGB image is enough to write a valid PNG; its bytes are kept to compare with
        // what the server stored.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        byte[] picture = Files.readAllBytes(file.toPath());
        screen.avatar.performClick();
        Activity gallery = Backend.show(GalleryPickActivity.class, shadowOf(app).getNextStartedActivity());
        // The gallery activity starts a picker for a result; the test hands back the temp file's
        // URI as that result.
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Backend.idleUntil(() -> server.state().has("files") && server.state().getAsJsonObject("files").size() == 1);
        // The server keys stored files by id; with exactly one file present, the first key is this
        // upload's id, and the picture address is built from it.
        String id = server.state().getAsJsonObject("files").keySet().iterator().next();
        String address = server.baseUrl() + HttpApi.URL_UPLOAD_IMG + "?id=" + id;
        // The server holds file content as Base64, so decoding it must give back the exact PNG
        // bytes.
        assertArrayEquals(picture, Base64.getDecoder().decode(server.state().getAsJsonObject("files").get(id).getAsString()));
        Backend.idleUntil(() -> shows(screen.avatar, address));
        // The upload alone leaves avatarUrl empty; the record changes only after the commit below.
        assertEquals("", user.get("avatarUrl").getAsString());

        screen.commitTv.performClick();
        TextView name = meTab.findViewById(R.id.tv_name);
        Backend.idleUntil(() -> "小王".equals(name.getText().toString()));
        assertTrue(shows(meTab.findViewById(R.id.avatar), address));
        assertEquals("小王", user.get("userName").getAsString());
        assertEquals(address, user.get("avatarUrl").getAsString());
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingWithNeitherNicknameNorAvatarSendsNothing() throws Exception {
        UserInfoDataBinding screen = openProfile();
        // Clears earlier logs so that only requests made by the save click are checked.
        ShadowLog.clear();

        screen.commitTv.performClick();

        assertEquals("请输入昵称或选择新头像", ShadowToast.getTextOfLatestToast());
        // Requests are read from logs tagged RHttp, and any message containing the update path
        // fails the test.
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("RHttp")) {
            assertTrue(request.msg, !request.msg.contains(HttpApi.UPDATE_INFO));
        }
    }

    private UserInfoDataBinding openProfile() {
        meTab.findViewById(R.id.avatar).performClick();
        return Backend.show(UserInfoActivity.class, shadowOf(app).getNextStartedActivity()).getViewDataBinding();
    }

    /** Whether the picture the view loads is the one at the address. */
    private static boolean shows(ImageView view, String address) {
        // Reads the view's tag under glide_custom_view_target_tag as a string and looks for
        // "model=", then the address, then a comma; the trailing comma stops a longer address that
        // shares the prefix from matching.
        return String.valueOf(view.getTag(R.id.glide_custom_view_target_tag)).contains("model=" + address + ",");
    }
}
