/*
 * Stand-in backend (see ShopServer): login by SMS code and what it rests on.
 * The image captcha: GET_AUTH_CODE_IMG draws a new code as a small PNG (JDK image classes,
 * headless) and keeps it in the state's authCodes under the key it hands out with the image;
 * VALID_AUTH_CODE_IMG tells whether a code matches its key (case ignored).
 * GET_LOGIN_MSG_CODE, once the captcha passes (and is used up), makes a 6-digit code for a
 * registered account and keeps it in the state's codes by account (SecurityApi.send); it is sent
 * nowhere.
 * USER_LOGIN_MSG takes the account RSA-encrypted with AccountApi's key and that code, uses the
 * code up and hands out a token as password login does.
 * The register agreement list (HttpApi.REGISTER_AGREEMENT) is a portal config file, which MainApi
 * serves from portalConfigs.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

final class LoginApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** the captcha's letters, without the look-alikes 0/O and 1/I */
    private static final String CAPTCHA_LETTERS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    static void routes(ShopServer server) {
        System.setProperty("java.awt.headless", "true");

        server.route("GET", HttpApi.GET_AUTH_CODE_IMG, request -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CAPTCHA_LETTERS.charAt(RANDOM.nextInt(CAPTCHA_LETTERS.length())));
            }
            String key = UUID.randomUUID().toString();
            server.state().getAsJsonObject("authCodes").addProperty(key, code.toString());
            JsonObject img = new JsonObject();
            img.addProperty("authCodeKey", key);
            img.addProperty("authCodeImgBase64", "data:image/png;base64," + png(code.toString()));
            return img;
        });

        server.route("POST", HttpApi.VALID_AUTH_CODE_IMG, request -> {
            JsonObject valid = new JsonObject();
            valid.addProperty("valid", captchaPasses(server, request));
            return valid;
        });

        server.route("POST", HttpApi.GET_LOGIN_MSG_CODE, request -> {
            if (server.findUser("account", request.param("account")) == null) {
                throw new ShopServer.ApiException("400", "该账号未注册");
            }
            sendCode(server, request);
            return null;
        });

        server.route("POST", HttpApi.USER_LOGIN_MSG, request -> {
            String account = AccountApi.decrypt(request.param("account"));
            JsonObject user = account == null ? null : server.findUser("account", account);
            if (user == null) {
                throw new ShopServer.ApiException("400", "该账号未注册");
            }
            SecurityApi.check(server, account, request.param("code"));
            return AccountApi.login(server, user, request);
        });
    }

    /**
     * Keeps a new code for the request's account in the state's codes, once the request's captcha
     * passes; the captcha is used up.
     */
    static void sendCode(ShopServer server, ShopServer.Request request) throws ShopServer.ApiException {
        if (!captchaPasses(server, request)) {
            throw new ShopServer.ApiException("400", "图形验证码错误");
        }
        server.state().getAsJsonObject("authCodes").remove(request.param("authCodeKey"));
        SecurityApi.send(server, request.param("account"));
    }

    /** Whether the request's authCode is the captcha kept under its authCodeKey (case ignored). */
    static boolean captchaPasses(ShopServer server, ShopServer.Request request) {
        String key = request.param("authCodeKey");
        JsonElement kept = key == null ? null : server.state().getAsJsonObject("authCodes").get(key);
        return kept != null && kept.getAsString().equalsIgnoreCase(request.param("authCode"));
    }

    /** Base64 of a PNG showing the code (at least 100 wide, wider for a longer text). */
    static String png(String code) {
        BufferedImage image = new BufferedImage(Math.max(100, 28 + 15 * code.length()), 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), 40);
        g.setColor(new Color(0x656EFE));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 14, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
