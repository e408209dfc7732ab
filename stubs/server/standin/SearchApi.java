/*
 * Stand-in backend (see ShopServer): the search page's endpoints — the logged-in user's search
 * history and its clearing, the hot words, and the completion of a typed prefix against the goods'
 * names (a goods item's name, or in the cspu form each cspu's name, as the search config's list
 * type 2 picks) — and the goods search that the search results page (React Native) asks for, which
 * puts the keyword first in the user's history.
 * State: searchHistory (userId -> keywords, latest first), hotWords, goods (titleZh; skus with
 * skuName).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

final class SearchApi {

    static void routes(ShopServer server) {
        server.route("POST", HttpApi.GET_SEARCH_HISTORY_LIST, request -> {
            JsonArray list = new JsonArray();
            for (JsonElement keyword : request.user == null ? new JsonArray() : history(server, request.user)) {
                JsonObject item = new JsonObject();
                item.add("title", keyword);
                list.add(item);
            }
            JsonObject history = new JsonObject();
            history.add("list", list);
            return history;
        });

        server.authed("GET", HttpApi.GET_DELETE_HISTORY, request -> {
            server.state().getAsJsonObject("searchHistory").add(request.user.get("userId").getAsString(), new JsonArray());
            return null;
        });

        server.route("GET", HttpApi.GET_HOT_KEY_WORDS_LIST, request -> {
            JsonArray words = new JsonArray();
            for (JsonElement word : server.state().getAsJsonArray("hotWords")) {
                JsonObject bean = new JsonObject();
                bean.add("searchName", word);
                words.add(bean);
            }
            return words;
        });

        server.route("POST", HttpApi.GET_SEARCH_KEY_WORDS_COMPLETE, request -> completion(server, request, false));

        server.route("POST", HttpApi.GET_SEARCH_KEY_WORDS_COMPLETE_CSPU, request -> completion(server, request, true));

        // the goods whose name holds the keyword, best sellers first, one page of size
        server.route("POST", HttpApi.GOODS_LIST_NEW_CSPU, request -> {
            String keyword = request.param("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw new ShopServer.ApiException("400", "请输入搜索内容");
            }
            if (request.user != null) {
                JsonArray history = new JsonArray();
                history.add(keyword);
                for (JsonElement earlier : history(server, request.user)) {
                    if (!earlier.getAsString().equals(keyword)) {
                        history.add(earlier);
                    }
                }
                server.state().getAsJsonObject("searchHistory").add(request.user.get("userId").getAsString(), history);
            }
            String lower = keyword.toLowerCase(Locale.ROOT);
            return server.goodsPage(request, goods -> goods.get("titleZh").getAsString().toLowerCase(Locale.ROOT).contains(lower));
        });
    }

    /** The user's keywords, latest first (empty when the user has none). */
    private static JsonArray history(ShopServer server, JsonObject user) {
        JsonArray history = server.state().getAsJsonObject("searchHistory").getAsJsonArray(user.get("userId").getAsString());
        return history == null ? new JsonArray() : history;
    }

    /** The names that start with the request's title, ignoring case. */
    private static JsonObject completion(ShopServer server, ShopServer.Request request, boolean byCspu) {
        String prefix = String.valueOf(request.param("title")).toLowerCase(Locale.ROOT);
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement element : server.state().getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            Set<String> candidates = new LinkedHashSet<>();
            if (byCspu && goods.has("skus")) {
                for (JsonElement sku : goods.getAsJsonArray("skus")) {
                    candidates.add(sku.getAsJsonObject().get("skuName").getAsString());
                }
            } else {
                candidates.add(goods.get("titleZh").getAsString());
            }
            for (String name : candidates) {
                if (name.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    names.add(name);
                }
            }
        }
        JsonArray list = new JsonArray();
        names.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
