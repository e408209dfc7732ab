/*
 * Exercises LoginActivity under Robolectric. It covers password login by phone or e-mail account,
 * the checks that stop a request, the switch between password and SMS mode, and the image captcha
 * guarding SMS codes. setUp starts the Backend server, asks ARouter for the login route, shows the
 * started activity and waits for the agreement line. It then empties RouteRequests.PATHS, so every
 * test begins on a drawn screen with no routes recorded. Tests act through the data binding and
 * read results from UserInfoUtils, RouteRequests.PATHS, toasts and the server's JSON state.
 */
package com.library.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.databinding.LoginDataBinding;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.testing.Backend;
import com.module.main.testing.RouteRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.ShopServer;

/**
 * The login screen, opened through its route as the me tab, settings and goods details ask for it,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Tests read passwords and sent SMS codes from this server rather than hard-coding them.
     */
    private ShopServer server;
    private LoginActivity login;
    private LoginDataBinding screen;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        ARouterUtils.navigation("/login/activities/LoginActivity");
        // Called after the route navigation, so a LoginActivity has been started for showStarted
        // to show.
        login = Backend.showStarted(LoginActivity.class);
        screen = login.getViewDataBinding();
        // the agreements of the stand-in's register agreement config
        Backend.idleUntil(() -> screen.includeLayoutPrivacy.tvUrl.getText().toString().equals("登录即代表同意《用户协议》《隐私政策》"));
        // Cleared only after setup, so each test's PATHS assertion sees just the routes its own
        // actions requested.
        RouteRequests.PATHS.clear();
    }

    @After
    public void tearDown() {
        Backend.close();
    }

    @Test
    public void theRightPasswordLogsInSavesTheUserAndAsksForTheMainFrame() throws Exception {
        // Without this tick the click only toasts the privacy tips, as the unticked test shows.
        screen.includeLayoutPrivacy.checkBox.setChecked(true);
        screen.editAccount.setText("13800000001");
        // The password comes from the server's record for user 10001, so the test follows whatever
        // the server holds.
        screen.editPwd.setText(server.findUser("userId", "10001").get("password").getAsString());
        screen.btnLogin.performClick();
        // Login runs asynchronously; the activity finishing marks its end.
        Backend.idleUntil(login::isFinishing);

        // the user info got with the new token
        assertEquals("10001", UserInfoUtils.getUser().getUserId());
        assertEquals("13800000001", UserInfoUtils.getUser().getPhone());
        // A successful login asks for exactly one route, the main frame.
        assertEquals(List.of("/activities/FrameActivity"), RouteRequests.PATHS);
    }

    @Test
    public void anEmailAccountLogsInWithItsPassword() throws Exception {
        screen.includeLayoutPrivacy.checkBox.setChecked(true);
        // An e-mail account goes through the same field and button as a phone number, and logs in
        // user 10003.
        screen.editAccount.setText("buyer3@shop.example");
        screen.editPwd.setText(server.findUser("userId", "10003").get("password").getAsString());
        screen.btnLogin.performClick();
        Backend.idleUntil(login::isFinishing);
        assertEquals("10003", UserInfoUtils.getUser().getUserId());
    }

    @Test
    public void aWrongPasswordShowsTheStandInsMessage() throws Exception {
        screen.includeLayoutPrivacy.checkBox.setChecked(true);
        screen.editAccount.setText("13800000001");
        screen.editPwd.setText("wrong-password");
        screen.btnLogin.performClick();
        // This toast text comes from the server's error answer, so the test waits for it rather
        // than checking at once.
        Backend.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused login stores no user and leaves the screen open.
        assertNull(UserInfoUtils.getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUntickedPrivacyBoxOrAnEmptyAccountShowsTheScreensMessageAndSendsNothing() throws Exception {
        screen.editAccount.setText("13800000001");
        screen.editPwd.setText(server.findUser("userId", "10001").get("password").getAsString());
        screen.btnLogin.performClick();
        // The click stops at the privacy check. The empty LOGIN_ID preference below shows no login
        // request was made.
        assertEquals(login.getString(R.string.login_privacy_agreement_tips), ShadowToast.getTextOfLatestToast());
        // the account is stored just before a login is sent
        assertEquals("", SpUtils.getInstance(login).getString("LOGIN_ID"));

        // SMS mode: no image code for an empty account, so the one drawn is the later tap's
        screen.toolbarLayout.rightTitle.performClick();
        // Now in SMS mode, where tvCode asks for a code and opens the captcha popup.
        screen.editAccount.setText("");
        screen.tvCode.performClick();
        // An empty account only toasts the account hint and opens no captcha.
        assertEquals(login.getString(R.string.register_account_pwd_hint), ShadowToast.getTextOfLatestToast());
        screen.editAccount.setText("13800000001");
        screen.tvCode.performClick();
        Backend.idleUntil(() -> login.findViewById(R.id.edit_auth_code) != null);
        // The server holds exactly one image code after both taps, which shows the empty-account
        // tap requested none.
        assertEquals(1, server.state().getAsJsonObject("authCodes").size());
    }

    @Test
    public void backFromSmsModeThePasswordIsHiddenAgain() {
        screen.toolbarLayout.rightTitle.performClick();
        // Two taps switch to SMS mode and back again; the password mode's eye icon and masking
        // must be restored after the round trip.
        screen.toolbarLayout.rightTitle.performClick();
        assertEquals(View.VISIBLE, screen.imgEyes.getVisibility());
        assertTrue(screen.editPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void smsModeTheCaptchaRefusesAWrongCodeSendsTheSmsCodeForTheRightOneAndThatCodeLogsIn() throws Exception {
        screen.includeLayoutPrivacy.checkBox.setChecked(true);
        screen.toolbarLayout.rightTitle.performClick();
        // One tap switches the title to the SMS-login text.
        assertEquals("验证码登录", screen.loginSwitchTitle.getText().toString());
        screen.editAccount.setText("13800000002");
        screen.tvCode.performClick();
        Backend.idleUntil(() -> login.findViewById(R.id.edit_auth_code) != null);
        EditText captcha = login.findViewById(R.id.edit_auth_code);
        // Taken once and read again below, so it must reflect codes the server adds and removes
        // later in the test.
        JsonObject codes = server.state().getAsJsonObject("codes");

        // the captcha's letters leave out 0, so this code is wrong; the popup stays for another try
        captcha.setText("0000");
        // Captcha letters never include 0, so this code is wrong. The popup must stay shown and no
        // SMS code may be stored for the phone.
        login.findViewById(R.id.btn_commit).performClick();
        Backend.idleUntil(() -> "验证码不正确,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(captcha.isShown());
        assertFalse(codes.has("13800000002"));

        // Backend.passCaptcha enters the right captcha on the login screen.
        Backend.passCaptcha(login);
        // the code is sent and the countdown runs
        Backend.idleUntil(() -> !screen.tvCode.isEnabled());
        assertFalse(captcha.isShown());
        assertEquals(View.VISIBLE, screen.tvCode.getVisibility());

        // In SMS mode the code is typed into editPwd, the same field that holds the password in
        // password mode.
        screen.editPwd.setText(codes.get("13800000002").getAsString());
        screen.btnLogin.performClick();
        Backend.idleUntil(login::isFinishing);
        // The SMS code logs in user 10002 and, like a password login, asks only for the main
        // frame.
        assertEquals("10002", UserInfoUtils.getUser().getUserId());
        assertEquals(List.of("/activities/FrameActivity"), RouteRequests.PATHS);
        // a code logs in once
        assertFalse(codes.has("13800000002"));
    }
}
