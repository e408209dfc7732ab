/*
 * Drives the privacy settings screen through Robolectric in a single scenario. The screen is
 * reached by ARouter navigation, and the test checks its rows and the highlighted span in the
 * camera note. A camera grant made while the activity is stopped on the system settings page is
 * expected to flip only the camera row when the activity resumes. The message switch is then
 * toggled twice, and both its stored preference and its drawable are checked. The lifecycle calls
 * run in this order to mirror a round trip to the system settings page: pause, stop, grant,
 * restart, result, resume.
 */
package module.bbmalls.me.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.library.common.utils.ARouterUtils;
import com.library.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.PrivacySettingActivityDataBinding;

@RunWith(RobolectricTestRunner.class)
public class PrivacySetActivityTest {

    @Test
    public void showsEachPermissionFollowsAGrantAndSwitchesMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // opened the way the settings screen opens it
        ARouterUtils.navigation("/setting/activities/PrivacySetActivity");
        // The router starts the activity through the application, so the intent is read from the
        // application's shadow. That same intent is then used to build the activity, keeping
        // whatever extras the route adds.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacySetActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PrivacySetActivity> controller = Robolectric.buildActivity(PrivacySetActivity.class, intent).setup();
        PrivacySetActivity activity = controller.get();
        PrivacySettingActivityDataBinding screen = activity.getViewDataBinding();

        assertEquals("隐私设置", screen.toolbarLayout.centerTitle.getText().toString());
        for (TextView row : new TextView[]{screen.tvLocation, screen.tvCamera, screen.tvPhoto, screen.tvAudio, screen.tvNotice}) {
            assertEquals("去设置", row.getText().toString());
        }
        Spanned aboutCamera = (Spanned) screen.tvAboutCamera.getText();
        // Only the first ForegroundColorSpan is taken, and it is expected to cover exactly the
        // bracketed title of the camera note.
        ForegroundColorSpan link = aboutCamera.getSpans(0, aboutCamera.length(), ForegroundColorSpan.class)[0];
        assertEquals("《相机权限使用说明》", aboutCamera.subSequence(aboutCamera.getSpanStart(link), aboutCamera.getSpanEnd(link)).toString());

        // the camera row opens the app's page of the system settings; the user allows the camera there
        screen.tvCamera.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        // The grant falls between stop and restart, so the row can only change if the activity
        // rechecks permissions when it comes back, not if it relies on a value read at creation.
        controller.pause().stop();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller.restart();
        // The result is RESULT_CANCELED with no data, so any change in the row has to come from
        // the permission state alone.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertEquals("已开启", screen.tvCamera.getText().toString());
        // The audio permission was never granted, so this row staying unchanged shows that each
        // row follows its own permission.
        assertEquals("去设置", screen.tvAudio.getText().toString());

        // messages are on until the user turns them off
        assertEquals(R.drawable.button_open, shadowOf(screen.ivOpen.getDrawable()).getCreatedFromResId());
        screen.ivOpen.performClick();
        // Idling the main looper runs any work the click posted before the stored value and the
        // drawable are read.
        shadowOf(getMainLooper()).idle();
        // The default passed to getBoolean is true here and false after the second click, so each
        // assertion can only pass if the key was really written.
        assertFalse(SpUtils.getInstance(activity).getBoolean("msg_open", true));
        assertEquals(R.drawable.button_close, shadowOf(screen.ivOpen.getDrawable()).getCreatedFromResId());
        screen.ivOpen.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(SpUtils.getInstance(activity).getBoolean("msg_open", false));
        assertEquals(R.drawable.button_open, shadowOf(screen.ivOpen.getDrawable()).getCreatedFromResId());
    }
}
