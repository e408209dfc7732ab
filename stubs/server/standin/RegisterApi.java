/*
 * Stand-in backend (see ShopServer): registering an account and resetting a forgotten password.
 * GET_REGISTER_VERIFICATION_CODE and GET_SEND_CODE_BY_RESET_PWD keep a code for the account in the
 * state's codes once the image captcha passes, as the login code does (LoginApi.sendCode); the
 * reset code only for a registered account.
 * USER_REGISTER adds a user under an account not yet taken, with the code sent to it: the phone or
 * e-mail by accountType, the password RSA-encrypted with AccountApi's key, the real name and, for
 * a company (userRegisterType 1), the company name, which is then the user's name.
 * GET_RESET_PWD_BY, with the code sent to the account, sets its password to the new one (password
 * and confirmPassword RSA-encrypted, the same).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

final class RegisterApi {

    static void routes(ShopServer server) {
        server.route("POST", HttpApi.GET_REGISTER_VERIFICATION_CODE, request -> {
            LoginApi.sendCode(server, request);
            return null;
        });

        server.route("POST", HttpApi.USER_REGISTER, request -> {
            String account = request.param("account");
            if (account == null || server.findUser("account", account) != null) {
                throw new ShopServer.ApiException("400", "该账号已注册");
            }
            String password = AccountApi.decrypt(request.param("password"));
            if (password == null || password.isEmpty()) {
                throw new ShopServer.ApiException("400", "请输入密码");
            }
            SecurityApi.check(server, account, request.param("code"));
            int userId = 0;
            for (JsonElement user : server.state().getAsJsonArray("users")) {
                userId = Math.max(userId, user.getAsJsonObject().get("userId").getAsInt());
            }
            String company = request.param("extendCompanyName");
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(userId + 1));
            user.addProperty("account", account);
            user.addProperty("1".equals(request.param("accountType")) ? "email" : "phone", account);
            user.addProperty("password", password);
            user.addProperty("userRealName", request.param("userRealName"));
            if (company != null) {
                user.addProperty("companyName", company);
            }
            user.addProperty("userName", company != null ? company : request.param("userRealName"));
            user.addProperty("registerType", request.param("userRegisterType"));
            server.state().getAsJsonArray("users").add(user);
            return null;
        });

        server.route("POST", HttpApi.GET_SEND_CODE_BY_RESET_PWD, request -> {
            if (server.findUser("account", request.param("account")) == null) {
                throw new ShopServer.ApiException("400", "该账号未注册");
            }
            LoginApi.sendCode(server, request);
            return null;
        });

        server.route("POST", HttpApi.GET_RESET_PWD_BY, request -> {
            JsonObject user = server.findUser("account", request.param("account"));
            if (user == null) {
                throw new ShopServer.ApiException("400", "该账号未注册");
            }
            String password = AccountApi.decrypt(request.param("password"));
            if (password == null || password.isEmpty() || !password.equals(AccountApi.decrypt(request.param("confirmPassword")))) {
                throw new ShopServer.ApiException("400", "两次输入的新密码不一致");
            }
            SecurityApi.check(server, request.param("account"), request.param("code"));
            user.addProperty("password", password);
            return null;
        });
    }
}
