/*
 * Registers new users through the login screen's fast-register entry against a ShopServer started
 * for each test, then checks the user record stored in server.state(), the logged-in session and
 * the routes requested afterwards. openLogin reaches the login screen by its route and clears
 * RouteRequests.PATHS, so later path checks see only the routes that registration requested.
 * register fills the form of the chosen tab: it requests a code, passes the captcha, reads the
 * code the server stored for the phone, and submits. One test registers a company and then a
 * person in sequence, and the other tries a phone that already exists and expects nothing to
 * change.
 */
package com.library.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.library.common.utils.ARouterUtils;
import com.library.ui.databinding.RegisterDataBinding;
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
 * Registering from the login screen's 快速注册, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Set by each setUp. Used to look up the users that registration creates.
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
    public void aCompanyAndAPersonalRegistrationEachCreateTheirUserAndLogIn() throws Exception {
        LoginActivity login = openLogin();
        RegisterActivity register = register(login, "企业注册", "13900000001", "示例贸易有限公司");
        // A successful registration finishes both the form and the login screen that opened it.
        Backend.idleUntil(() -> register.isFinishing() && login.isFinishing());
        JsonObject company = server.findUser("account", "13900000001");
        assertEquals("1", company.get("registerType").getAsString());
        assertEquals("示例贸易有限公司", company.get("companyName").getAsString());
        assertEquals("示例贸易有限公司", company.get("userName").getAsString());
        // The server stores the password exactly as it was typed.
        assertEquals("Regist3r", company.get("password").getAsString());
        assertEquals(company.get("userId").getAsString(), UserInfoUtils.getUser().getUserId());
        // Because openLogin cleared the path log, the only route recorded is the one to the main
        // frame after the login.
        assertEquals(List.of("/activities/FrameActivity"), RouteRequests.PATHS);

        // A second login screen is opened in the same test, and its routes are cleared again
        // before the personal registration.
        LoginActivity again = openLogin();
        RegisterActivity personal = register(again, "个人注册", "13900000002", "张三");
        Backend.idleUntil(() -> personal.isFinishing() && again.isFinishing());
        JsonObject person = server.findUser("account", "13900000002");
        assertEquals("2", person.get("registerType").getAsString());
        assertEquals("张三", person.get("userName").getAsString());
        // A personal registration stores no companyName, while a company registration sets both
        // companyName and userName to the company name.
        assertFalse(person.has("companyName"));
        assertEquals(person.get("userId").getAsString(), UserInfoUtils.getUser().getUserId());
    }

    @Test
    public void aPhoneAlreadyRegisteredShowsTheStandInsMessage() throws Exception {
        // Counts the users first, so the test can check afterwards that the refused registration
        // added none.
        int users = server.state().getAsJsonArray("users").size();
        // Phone 13800000001 already belongs to a user in the server state.
        RegisterActivity register = register(openLogin(), "个人注册", "13800000001", "张三");
        Backend.idleUntil(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open after the refusal and the user count is unchanged.
        assertFalse(register.isFinishing());
        assertEquals(users, server.state().getAsJsonArray("users").size());
    }

    /** The login screen through its route, as its callers ask for it. */
    private static LoginActivity openLogin() throws Exception {
        ARouterUtils.navigation("/login/activities/LoginActivity");
        LoginActivity login = Backend.showStarted(LoginActivity.class);
        // Clears the paths recorded while opening the login screen, so callers check only later
        // routes.
        RouteRequests.PATHS.clear();
        return login;
    }

    /** 快速注册 on the login screen, then the form of the tab filled in with the code the stand-in sent, and sent. */
    private RegisterActivity register(LoginActivity login, String tab, String phone, String name) throws Exception {
        login.getViewDataBinding().btnFastRegister.performClick();
        RegisterActivity register = Backend.showStarted(RegisterActivity.class);
        RegisterDataBinding screen = register.getViewDataBinding();
        // the agreements of the stand-in's register agreement config
        Backend.idleUntil(() -> screen.includeLayoutPrivacy.tvUrl.getText().toString().equals("注册即代表同意《用户协议》《隐私政策》"));
        tab(screen.magicIndicator, tab).performClick();
        screen.editAccount.setText(phone);
        // Requesting a code goes through a captcha first, and the code button turns disabled once
        // the code has been sent.
        screen.tvCode.performClick();
        Backend.passCaptcha(register);
        Backend.idleUntil(() -> !screen.tvCode.isEnabled());
        // The server keeps the last code per phone in its codes map, so the test types the real
        // code.
        screen.editCode.setText(server.state().getAsJsonObject("codes").get(phone).getAsString());
        screen.editPwd.setText("Regist3r");
        screen.editName.setText(name);
        // The privacy agreement box must be ticked before the next-step button submits the form.
        screen.includeLayoutPrivacy.checkBox.setChecked(true);
        screen.btnNextStep.performClick();
        return register;
    }

    /**
     * Depth-first search for a TextView whose text equals the title exactly. Returns the first
     * match in child order, or null when none is found.
     */
    private static View tab(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tab(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
