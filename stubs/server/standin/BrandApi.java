/*
 * Stand-in backend (see ShopServer): the brand list that React Native's search-by-brand page asks
 * for through the XYRNRequest bridge. A page of the state's "brands" by pageNum (from 1) and
 * pageSize, both whole numbers; {"total": all brands, "list": the page}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

final class BrandApi {

    static void routes(ShopServer server) {
        server.route("POST", HttpApi.GOODS_BRAND_LIST, request -> {
            int pageNum = number(request, "pageNum", "1");
            int pageSize = number(request, "pageSize", "10");
            JsonArray brands = server.state().getAsJsonArray("brands");
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < brands.size() && i < pageNum * pageSize; i++) {
                page.add(brands.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", brands.size());
            answer.add("list", page);
            return answer;
        });
    }

    private static int number(ShopServer.Request request, String name, String otherwise) throws ShopServer.ApiException {
        String value = request.param(name);
        try {
            int number = Integer.parseInt(value == null ? otherwise : value);
            if (number > 0) {
                return number;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ShopServer.ApiException("400", name + " is not a positive whole number: " + value);
    }
}
