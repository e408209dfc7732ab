/*
 * Stand-in backend (see ShopServer): what the main frame asks for at start — the region tree of the
 * address picker, the logged-in user's pay settings, the app-wide search and buyer configs, and the
 * portal's config files, served as they are (no envelope) by their dataId from the host's root
 * (HttpApi.APP_UPDATE: the app update config).
 * State: regions (countries > provinces > cities > areas), searchConfig (SearchConfigResVO's fields),
 * buyerConfig (asyncOrder: settle and submit through OrderConfirmApi's async pairs),
 * portalConfigs (dataId -> content), users (payPassword, passwordFreePay when set).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

final class MainApi {

    /** "/portal-config.js", the path of HttpApi's config addresses without their dataId. */
    static final String PORTAL_CONFIG = HttpApi.APP_UPDATE.substring(0, HttpApi.APP_UPDATE.indexOf('?'));

    static void routes(ShopServer server) {
        server.route("GET", HttpApi.GET_ADDRESS_TREE, request -> server.state().getAsJsonArray("regions"));
        server.route("GET", HttpApi.GET_SEARCH_CONFIG, request -> server.state().getAsJsonObject("searchConfig"));
        server.route("GET", HttpApi.GET_BUYER_CONFIG, request -> server.state().getAsJsonObject("buyerConfig"));

        server.authed("GET", HttpApi.PAY_SETTING, request -> {
            JsonObject user = request.user;
            JsonObject settings = new JsonObject();
            settings.addProperty("payPassword", String.valueOf(user.has("payPassword")
                    && !user.get("payPassword").getAsString().isEmpty()));
            settings.addProperty("hasPayPassword", String.valueOf(user.has("passwordFreePay")
                    && user.get("passwordFreePay").getAsBoolean()));
            settings.add("phone", user.get("phone"));
            settings.add("email", user.get("email"));
            return settings;
        });

        server.route("GET", PORTAL_CONFIG, request -> {
            JsonElement config = server.state().getAsJsonObject("portalConfigs").get(request.param("dataId"));
            if (config == null) {
                throw new ShopServer.ApiException(404, "404", "no such config: " + request.param("dataId"));
            }
            return new ShopServer.Raw(200, "application/json; charset=utf-8", ShopServer.GSON.toJson(config));
        });
    }
}
