/*
 * Stand-in backend (see ShopServer): the account endpoints — the login key, password login and the
 * logged-in user's data.
 * Login takes account and password each RSA-encrypted (RSA/ECB/PKCS1Padding, Base64) with the
 * public key that accessKey hands out (Base64 of its X.509 encoding), checks them against the
 * users of the state and hands out a token.
 */
package standin;

import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;

final class AccountApi {

    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;

    /** the key that accessKey hands out; the other account endpoints decrypt with it too */
    private static final KeyPair KEY_PAIR = newKeyPair();

    static void routes(ShopServer server) {
        server.route("GET", HttpApi.GET_LOGIN_ACCESS_KEY,
                request -> Base64.getEncoder().encodeToString(KEY_PAIR.getPublic().getEncoded()));

        server.route("POST", HttpApi.USER_LOGIN_PWD, request -> {
            String account = decrypt(request.param("account"));
            String password = decrypt(request.param("password"));
            JsonObject user = account == null ? null : server.findUser("account", account);
            if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
                throw new ShopServer.ApiException("400", "账号或密码错误");
            }
            return login(server, user, request);
        });

        server.authed("GET", HttpApi.GET_USER_INFO, request -> {
            JsonObject info = request.user.deepCopy();
            info.remove("password");
            info.remove("payPassword");
            return info;
        });
    }

    /** The answer of a login: a new token for the user. */
    static JsonObject login(ShopServer server, JsonObject user, ShopServer.Request request) {
        JsonObject login = new JsonObject();
        login.addProperty("accessToken", server.issueToken(user.get("userId").getAsString()));
        login.addProperty("expiredTime", String.valueOf(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        login.addProperty("domain", request.headers.getFirst("Host"));
        login.addProperty("sourceUrl", "");
        return login;
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the value is missing or not encrypted with this key. */
    static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY_PAIR.getPrivate());
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
