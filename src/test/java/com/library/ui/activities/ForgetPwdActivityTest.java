/*
 * Runs the two-step password reset through the real screens under Robolectric, talking to the
 * ShopServer that Backend.start() returns. setUp opens the login screen by its route, taps its
 * forget-password button and keeps the reset screen that starts. Each flow test types an account,
 * asks for a code, passes the captcha and reads the issued code straight from the server's "codes"
 * state. It then confirms, which opens ForgetPwdSetActivity, and waits for that screen to hold its
 * key before sending a new password. The flow tests check that both reset screens finish and that
 * login then works with the new password; tearDown closes the backend after every test.
 */
package com.library.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.library.common.utils.ARouterUtils;
import com.library.ui.R;
import com.library.ui.databinding.ActivityForgetPwdBinding;
import com.library.ui.databinding.LoginDataBinding;
import com.module.main.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.ShopServer;

/**
 * The forgotten password's two steps from the login screen's 忘记密码, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    /**
     * Server whose JSON state the tests read: the user records and the codes it has issued, keyed
     * by account.
     */
    private ShopServer server;
    private LoginActivity login;
    private ForgetPwdActivity forget;
    private ActivityForgetPwdBinding screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        ARouterUtils.navigation("/login/activities/LoginActivity");
        login = Backend.showStarted(LoginActivity.class);
        // The tap starts the reset screen, which the next line shows and keeps for the tests.
        login.getViewDataBinding().btnForgetPwd.performClick();
        forget = Backend.showStarted(ForgetPwdActivity.class);
        screen = forget.getViewDataBinding();
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void theStepsChangeThePasswordSoTheNewOneLogsInAndTheOldOneNoLonger() throws Exception {
        // The user record is read again after the reset, so the same object shows whether the
        // server changed its password.
        JsonObject user = server.findUser("account", "13800000001");
        String oldPassword = user.get("password").getAsString();
        screen.editAccount.setText("13800000001");
        screen.tvCode.performClick();
        // Tapping the code button first asks for a captcha, and the code is only requested once it
        // is passed here.
        Backend.passCaptcha(forget);
        // A disabled code button marks the request as sent; only then does the server's "codes"
        // map hold this account's code.
        Backend.idleUntil(() -> !screen.tvCode.isEnabled());
        // The code is taken from the server's state under the account typed above, so the test
        // needs no real SMS.
        screen.editCode.setText(server.state().getAsJsonObject("codes").get("13800000001").getAsString());
        screen.tvSure.performClick();

        ForgetPwdSetActivity set = Backend.showStarted(ForgetPwdSetActivity.class);
        ActivityForgetPwdBinding setScreen = set.getViewDataBinding();
        // nothing is sent before the key the step asks for at start has come
        Backend.idleUntil(() -> hasKey(set));
        // an empty new password: the screen's message, and the code stays for the real reset below
        setScreen.tvSure.performClick();
        // The empty-password check runs on the click itself, so the toast is read with no idling
        // in between.
        assertEquals(set.getString(R.string.pwd_not_empty_hint), ShadowToast.getTextOfLatestToast());
        setScreen.editNewPwd.setText("N3wPassword");
        setScreen.tvSure.performClick();
        // Setting the password closes both steps, the first one as well as the set screen.
        Backend.idleUntil(() -> set.isFinishing() && forget.isFinishing());
        assertEquals("N3wPassword", user.get("password").getAsString());

        LoginDataBinding loginScreen = login.getViewDataBinding();
        loginScreen.includeLayoutPrivacy.checkBox.setChecked(true);
        loginScreen.editAccount.setText("13800000001");
        loginScreen.editPwd.setText(oldPassword);
        loginScreen.btnLogin.performClick();
        // The old password is now refused, and the screen shows the server's "账号或密码错误" message.
        Backend.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        loginScreen.editPwd.setText("N3wPassword");
        loginScreen.btnLogin.performClick();
        // The login screen finishing is the sign that the new password was accepted.
        Backend.idleUntil(login::isFinishing);
    }

    @Test
    public void anEmailAccountGetsItsCodeAndTheNewPasswordLogsIn() throws Exception {
        // An email account goes through the same steps, and its code is stored under the email
        // address.
        screen.editAccount.setText("buyer3@shop.example");
        screen.tvCode.performClick();
        Backend.passCaptcha(forget);
        Backend.idleUntil(() -> !screen.tvCode.isEnabled());
        screen.editCode.setText(server.state().getAsJsonObject("codes").get("buyer3@shop.example").getAsString());
        screen.tvSure.performClick();
        ForgetPwdSetActivity set = Backend.showStarted(ForgetPwdSetActivity.class);
        Backend.idleUntil(() -> hasKey(set));
        set.getViewDataBinding().editNewPwd.setText("N3wPassword");
        set.getViewDataBinding().tvSure.performClick();
        Backend.idleUntil(() -> set.isFinishing() && forget.isFinishing());

        LoginDataBinding loginScreen = login.getViewDataBinding();
        loginScreen.includeLayoutPrivacy.checkBox.setChecked(true);
        loginScreen.editAccount.setText("buyer3@shop.example");
        loginScreen.editPwd.setText("N3wPassword");
        loginScreen.btnLogin.performClick();
        Backend.idleUntil(login::isFinishing);
    }

    @Test
    public void anEmptyCodeShowsTheScreensMessageAndGoesNoFurther() throws Exception {
        screen.editAccount.setText("13800000001");
        // No code is typed, so the check fails before any request and needs no idling.
        screen.tvSure.performClick();
        assertEquals(forget.getString(R.string.register_verification_cod_not_empty_hint), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the reset never got to its second step.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(forget.isFinishing());
    }

    /** Whether the set step holds the login key yet; it shows nothing of it. */
    private static boolean hasKey(ForgetPwdSetActivity set) {
        try {
            // RSA_PUBLIC_KEY is private, so it is read by reflection; it stays null until the set
            // screen's start-up request returns.
            Field key = ForgetPwdSetActivity.class.getDeclaredField("RSA_PUBLIC_KEY");
            key.setAccessible(true);
            return key.get(set) != null;
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an AssertionError, which the boolean lambda in
            // idleUntil can throw.
            throw new AssertionError(e);
        }
    }
}
