/*
 * Stand-in backend (see ShopServer): account security — the security-verification code sent to the
 * user's phone or e-mail and its check, changing the login password, binding a phone, changing the
 * e-mail, setting the pay password and cancelling the account.
 * A code the stand-in "sends" is kept in the state's codes under the phone or e-mail it went to, and
 * is used up once it is checked right; the e-mail change checks the login's image captcha, kept in
 * the state's authCodes under its key (GET_AUTH_CODE_IMG). Passwords come RSA-encrypted with the
 * login key (AccountApi); the user's payPassword is kept plain, like password.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.security.SecureRandom;

final class SecurityApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void routes(ShopServer server) {
        // the check before changing the password, phone or e-mail: accountType 0 the user's phone, 1 the e-mail
        server.authed("POST", HttpApi.GET_MODIFY_SEND_VALID_CODE, request -> send(server, ownAccount(request)));

        server.authed("POST", HttpApi.GET_MODIFY_AUTH_VALID_CODE, request -> {
            check(server, ownAccount(request), request.param("code"));
            return true;
        });

        // the check before setting the pay password: scene 1 the user's phone, 2 the e-mail
        server.authed("POST", HttpApi.GET_SEND_VALID_CODE, request -> {
            String contact = contact(request);
            if (contact == null) {
                JsonObject result = new JsonObject();
                result.addProperty("sendStatus", false);
                result.addProperty("sendFailMsg", "2".equals(request.param("scene")) ? "未绑定邮箱" : "未绑定手机");
                return result;
            }
            return send(server, contact);
        });

        server.authed("POST", HttpApi.SETTING_PAY_PWD, request -> {
            String payPassword = AccountApi.decrypt(request.param("payPassword"));
            if (payPassword == null || !payPassword.matches("\\d{6}")) {
                throw new ShopServer.ApiException("400", "支付密码为6位数字");
            }
            check(server, contact(request), request.param("code"));
            request.user.addProperty("payPassword", payPassword);
            return true;
        });

        server.authed("POST", HttpApi.GET_MODIFY_PWD, request -> {
            String oldPassword = AccountApi.decrypt(request.param("oldPassword"));
            String password = AccountApi.decrypt(request.param("password"));
            if (oldPassword == null || !oldPassword.equals(request.user.get("password").getAsString())) {
                throw new ShopServer.ApiException("400", "原密码错误");
            }
            if (password == null || password.isEmpty()
                    || !password.equals(AccountApi.decrypt(request.param("confirmPassword")))) {
                throw new ShopServer.ApiException("400", "两次输入的新密码不一致");
            }
            request.user.addProperty("password", password);
            return true;
        });

        server.authed("POST", HttpApi.SEND_CODE_BY_BIND_PHONE, request -> {
            if (server.findUser("phone", request.param("account")) != null) {
                throw new ShopServer.ApiException("400", "该手机号已绑定其他账号");
            }
            return send(server, request.param("account"));
        });

        server.authed("POST", HttpApi.BIND_PHONE, request -> {
            check(server, request.param("phone"), request.param("code"));
            request.user.addProperty("phone", request.param("phone"));
            return true;
        });

        // the image captcha checked, the mail that confirms the new e-mail is "sent" there
        server.authed("POST", HttpApi.BIND_EMAIL, request -> {
            if (!LoginApi.captchaPasses(server, request)) {
                throw new ShopServer.ApiException("UPT10002", "图形验证码错误");
            }
            server.state().getAsJsonObject("authCodes").remove(request.param("authCodeKey"));
            if (server.findUser("email", request.param("newEmail")) != null) {
                throw new ShopServer.ApiException("400", "该邮箱已绑定其他账号");
            }
            return send(server, request.param("newEmail"));
        });

        // the user leaves the state, so its tokens no longer reach any logged-in endpoint
        server.authed("POST", HttpApi.GET_LOGOUT_REASON, request -> {
            server.state().getAsJsonArray("users").remove(request.user);
            return true;
        });
    }

    /** The user's phone (accountType 0) or e-mail that the request names; refused when it names another. */
    private static String ownAccount(ShopServer.Request request) throws ShopServer.ApiException {
        JsonElement own = request.user.get("1".equals(request.param("accountType")) ? "email" : "phone");
        if (own == null || !own.getAsString().equals(request.param("account"))) {
            throw new ShopServer.ApiException("400", "账号与当前用户不符");
        }
        return own.getAsString();
    }

    /** The user's phone (scene 1) or e-mail (scene 2), null when the user has none. */
    private static String contact(ShopServer.Request request) {
        JsonElement contact = request.user.get("2".equals(request.param("scene")) ? "email" : "phone");
        return contact == null ? null : contact.getAsString();
    }

    /** A new six-digit code "sent" to the phone or e-mail: kept in the state's codes under it. */
    static JsonObject send(ShopServer server, String to) {
        server.state().getAsJsonObject("codes").addProperty(to, String.format("%06d", RANDOM.nextInt(1_000_000)));
        JsonObject result = new JsonObject();
        result.addProperty("sendStatus", true);
        return result;
    }

    /** Uses up the code sent to the phone or e-mail; refused when it is not that code. */
    static void check(ShopServer server, String to, String code) throws ShopServer.ApiException {
        JsonObject codes = server.state().getAsJsonObject("codes");
        JsonElement sent = to == null ? null : codes.get(to);
        if (sent == null || !sent.getAsString().equals(code)) {
            throw new ShopServer.ApiException("400", "验证码错误或已失效");
        }
        codes.remove(to);
    }
}
