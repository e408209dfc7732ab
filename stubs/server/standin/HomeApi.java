/*
 * Stand-in backend (see ShopServer): the home tab's endpoints — the decorated home page (on the home
 * address, UrlFormatUtil.getHomeUrl(): the host's /home/), the default search words, the category
 * floors and the goods of a floor, the pop-up adverts and the logged-in user's unread message count.
 * State: homePages (id, dataList), floors, goods, defaultWords, popUps, messages (userId, read).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;


final class HomeApi {

    /** UrlFormatUtil.getHomeUrl() is the host's home/ folder; HttpApi.HOME_INDEX lies under it. */
    static final String HOME_PREFIX = "/home/";

    static void routes(ShopServer server) {
        server.route("GET", HOME_PREFIX + HttpApi.HOME_INDEX, request -> {
            JsonObject page = ShopServer.find(server.state().getAsJsonArray("homePages"), "id", request.param("id"));
            if (page != null) {
                return page;
            }
            throw new ShopServer.ApiException("404", "页面不存在");
        });

        server.route("GET", HttpApi.GET_DEFAULT_KEY_WORDS_LIST, request -> {
            JsonArray words = new JsonArray();
            for (JsonElement word : server.state().getAsJsonArray("defaultWords")) {
                JsonObject bean = new JsonObject();
                bean.add("keyWord", word);
                words.add(bean);
            }
            return words;
        });

        server.route("GET", HttpApi.GET_CLASS_FLOOR_SHOW, request -> server.state().getAsJsonArray("floors"));

        // the goods of a category, best sellers first, one page of size
        server.route("POST", HttpApi.GET_ACTIVITY_SPU_BY_SETTING_ID, request -> {
            String categoryId = request.param("leafCategoryId");
            return server.goodsPage(request, goods -> goods.get("leafCategoryId").getAsString().equals(categoryId));
        });

        server.route("GET", HttpApi.GET_VIEW_POP_UP_LIST, request -> server.state().getAsJsonArray("popUps"));

        server.authed("GET", HttpApi.GET_MESSAGE_COUNT, request -> {
            int unread = 0;
            for (JsonElement message : server.state().getAsJsonArray("messages")) {
                JsonObject m = message.getAsJsonObject();
                if (m.get("userId").getAsString().equals(request.user.get("userId").getAsString())
                        && !m.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("count", String.valueOf(unread));
            return count;
        });
    }
}
