package module.bbmalls.me.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.library.common.utils.ARouterUtils;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.testing.Backend;
import com.module.main.testing.RouteRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import module.bbmalls.me.databinding.ModifyLoginPwdDataBinding;
import module.bbmalls.me.databinding.ModifySecurityTypeDataBinding;
import standin.ShopServer;

/**
 * Account security, opened through its route as settings asks for it, against the backend
 * stand-in: the verification code, the login password, the phone, the pay password and the
 * cancellation. Codes the stand-in "sends" are read from its state.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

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
    public void aVerifiedUserChangesTheLoginPassword() throws Exception {
        Backend.logIn("10001");
        AccountSecurityActivity security = openFromSettings("13800000001");

        security.getViewDataBinding().tvLoginPwd.performClick();
        ModifySecurityTypeActivity verify = next(ModifySecurityTypeActivity.class);
        String code = sendCode(verify, "13800000001");
        verify.getViewDataBinding().editCode.setText(code);
        verify.getViewDataBinding().btnConfirmLayout.btnConfirm.performClick();

        ModifyLoginPwdActivity modify = nextWhenStarted(ModifyLoginPwdActivity.class);
        awaitKey(modify);
        ModifyLoginPwdDataBinding screen = modify.getViewDataBinding();
        screen.editAccountOld.setText("Passw0rd1");
        screen.editAccount.setText("N3wPassw0rd");
        screen.editPassword.setText("N3wPassw0rd");
        screen.btnConfirmLayout.btnConfirm.performClick();
        Backend.idleUntil(modify::isFinishing);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("N3wPassw0rd", server.findUser("userId", "10001").get("password").getAsString());
        assertTrue(verify.isFinishing());
        // the code was used up
        assertFalse(server.state().getAsJsonObject("codes").has("13800000001"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        Backend.logIn("10001");
        UserInfoUtils.saveUserPrivateInfo(new PaySettingBean());
        ModifyLoginPwdActivity modify = Backend.show(ModifyLoginPwdActivity.class,
                new Intent().putExtra("PARAM_TYPE", "PARAM_LOGIN_PWD"));
        awaitKey(modify);
        ModifyLoginPwdDataBinding screen = modify.getViewDataBinding();
        screen.editAccountOld.setText("NotMyPassword");
        screen.editAccount.setText("N3wPassw0rd");
        screen.editPassword.setText("N3wPassw0rd");
        screen.btnConfirmLayout.btnConfirm.performClick();
        Backend.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(modify.isFinishing());
        assertEquals("Passw0rd1", server.findUser("userId", "10001").get("password").getAsString());
    }

    @Test
    public void aUserWithOnlyAnEmailBindsAPhoneThatTheSecurityScreenShows() throws Exception {
        Backend.logIn("10003");
        AccountSecurityActivity security = openFromSettings(null);
        Backend.idleUntil(() -> "buyer3@shop.example".equals(security.getViewDataBinding().tvUpdateEmail.getText().toString()));

        security.getViewDataBinding().tvPhone.performClick();
        ModifySecurityTypeActivity verify = next(ModifySecurityTypeActivity.class);
        String code = sendCode(verify, "buyer3@shop.example");
        assertEquals("请输入邮箱buyer3@shop.example收到的验证码", verify.getViewDataBinding().mobileNumber.getText().toString());
        verify.getViewDataBinding().editCode.setText(code);
        verify.getViewDataBinding().btnConfirmLayout.btnConfirm.performClick();

        ModifyLoginPwdActivity bind = nextWhenStarted(ModifyLoginPwdActivity.class);
        ModifyLoginPwdDataBinding screen = bind.getViewDataBinding();
        screen.editAccountOld.setText("13900000003");
        screen.tvCode.performClick();
        Backend.idleUntil(() -> server.state().getAsJsonObject("codes").has("13900000003"));
        screen.editCode.setText(server.state().getAsJsonObject("codes").get("13900000003").getAsString());
        screen.btnConfirmLayout.btnConfirm.performClick();
        Backend.idleUntil(bind::isFinishing);

        assertEquals("13900000003", security.getViewDataBinding().tvPhone.getText().toString());
        assertFalse(security.getViewDataBinding().tvPhone.isEnabled());
        assertEquals("13900000003", server.findUser("userId", "10003").get("phone").getAsString());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aPayPasswordSetAfterVerificationIsReportedSet() throws Exception {
        Backend.logIn("10001");
        Activity cashier = openFromSettings("13800000001");
        // as the cashier's pay-password popup asks for it
        BusinessUtils.toBasePwd(cashier, "PARAM_PAY_PWD");
        ModifySecurityTypeActivity verify = next(ModifySecurityTypeActivity.class);
        String code = sendCode(verify, "13800000001");
        verify.getViewDataBinding().editCode.setText(code);
        verify.getViewDataBinding().btnConfirmLayout.btnConfirm.performClick();

        ModifyPayPwdActivity pay = next(ModifyPayPwdActivity.class);
        awaitKey(pay);
        pay.getViewDataBinding().editPwd.setText("135790");
        pay.getViewDataBinding().editConfirmPwd.setText("135790");
        pay.getViewDataBinding().btnConfirmLayout.btnConfirm.performClick();
        Backend.idleUntil(pay::isFinishing);

        assertEquals("135790", server.findUser("userId", "10001").get("payPassword").getAsString());
        assertEquals("true", UserInfoUtils.getUserPrivateInfo().getPayPassword());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aWrongVerificationCodeShowsTheStandInsMessage() throws Exception {
        Backend.logIn("10001");
        AccountSecurityActivity security = openFromSettings("13800000001");
        security.getViewDataBinding().tvLoginPwd.performClick();
        ModifySecurityTypeActivity verify = next(ModifySecurityTypeActivity.class);
        String code = sendCode(verify, "13800000001");

        verify.getViewDataBinding().editCode.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        verify.getViewDataBinding().btnConfirmLayout.btnConfirm.performClick();
        Backend.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void cancellingTheAccountEndsItsLogin() throws Exception {
        Backend.logIn("10001");
        AccountSecurityActivity security = openFromSettings("13800000001");
        security.getViewDataBinding().llLogoutAccount.performClick();
        LogoutAccountDetailsActivity cancel = next(LogoutAccountDetailsActivity.class);
        RouteRequests.PATHS.clear();

        cancel.getViewDataBinding().btnConfirmLayout.btnConfirm.performClick();
        cancel.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        Backend.idleUntil(() -> !UserInfoUtils.isLogin());

        assertNull(server.findUser("userId", "10001"));
        assertEquals(List.of("/login/activities/LoginActivity"), RouteRequests.PATHS);
        assertTrue(security.isFinishing());
    }

    /** Settings' route to the security screen, shown once the user's phone (if any) is there. */
    private AccountSecurityActivity openFromSettings(String phone) throws InterruptedException {
        ARouterUtils.navigation("/accountSecurity/activities/AccountSecurityActivity");
        AccountSecurityActivity security = next(AccountSecurityActivity.class);
        if (phone != null) {
            Backend.idleUntil(() -> phone.equals(security.getViewDataBinding().tvPhone.getText().toString()));
        }
        return security;
    }

    /** Asks the verification screen for a code and returns the one the stand-in kept for the contact. */
    private String sendCode(ModifySecurityTypeActivity verify, String contact) throws InterruptedException {
        ModifySecurityTypeDataBinding screen = verify.getViewDataBinding();
        Backend.idleUntil(() -> screen.mobileNumber.getText().length() > 0);
        screen.tvCode.performClick();
        JsonObject codes = server.state().getAsJsonObject("codes");
        Backend.idleUntil(() -> codes.has(contact) && !screen.tvCode.isEnabled());
        return codes.get(contact).getAsString();
    }

    /** Shows the screen that was just asked for. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Backend.show(type, intent);
    }

    /** Shows the screen once it is asked for (after an answer of the stand-in). */
    private static <T extends Activity> T nextWhenStarted(Class<T> type) throws InterruptedException {
        Backend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /** Waits until the screen holds the stand-in's public key, which it encrypts the passwords with. */
    private static void awaitKey(Activity screen) throws Exception {
        java.lang.reflect.Field key = screen.getClass().getDeclaredField("RSA_PUBLIC_KEY");
        key.setAccessible(true);
        Backend.idleUntil(() -> {
            try {
                return key.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
