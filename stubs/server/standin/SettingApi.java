/*
 * Stand-in backend (see ShopServer): the settings and profile endpoints — the agreement menus of the
 * settings list, the about-us groups, log out (ends the request's token), picture upload and the
 * profile update.
 * State: treaties and aboutUs (menus {id, faqMenuName, articleList [{id}]}), files (id -> the
 * uploaded bytes in Base64), a user's userName and avatarUrl.
 * An uploaded picture's address is this server's URL_UPLOAD_IMG with its id, where a GET answers
 * its bytes.
 */
package standin;

import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.util.Base64;
import java.util.UUID;

final class SettingApi {

    static void routes(ShopServer server) {
        server.route("GET", HttpApi.GET_TREATY_LIST, request -> server.state().getAsJsonArray("treaties"));

        server.route("GET", HttpApi.GET_ABOUT_US, request -> server.state().getAsJsonArray("aboutUs"));

        server.authed("POST", HttpApi.USER_LOGIN_OUT, request -> {
            server.endToken(request.headers.getFirst("Authorization").substring("Bearer ".length()));
            return null;
        });

        server.authed("POST", HttpApi.URL_UPLOAD_IMG, request -> {
            String bytes = request.param("file");
            if (bytes == null || bytes.isEmpty()) {
                throw new ShopServer.ApiException("400", "请选择图片");
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            files(server).addProperty(id, bytes);
            return "http://" + request.headers.getFirst("Host") + "/api/" + HttpApi.URL_UPLOAD_IMG + "?id=" + id;
        });

        server.route("GET", HttpApi.URL_UPLOAD_IMG, request -> {
            String id = request.param("id");
            if (id == null || !files(server).has(id)) {
                throw new ShopServer.ApiException(404, "404", "no such file");
            }
            return new ShopServer.Raw(200, "application/octet-stream",
                    Base64.getDecoder().decode(files(server).get(id).getAsString()));
        });

        // only the fields sent change
        server.authed("POST", HttpApi.UPDATE_INFO, request -> {
            for (String field : new String[]{"userName", "avatarUrl"}) {
                if (request.param(field) != null) {
                    request.user.addProperty(field, request.param(field));
                }
            }
            return null;
        });
    }

    /** The uploaded files (created empty on first use). */
    private static JsonObject files(ShopServer server) {
        if (!server.state().has("files")) {
            server.state().add("files", new JsonObject());
        }
        return server.state().getAsJsonObject("files");
    }
}
