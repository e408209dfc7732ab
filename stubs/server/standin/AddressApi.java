/*
 * Stand-in backend (see ShopServer): the address book — a user's addresses listed (a page at a time,
 * with a keyword), one's details, added, edited, deleted one by one or in a batch, the one an order
 * is settled with — and the recognition of a pasted address text.
 * State: addresses (addressId, userId, consignee, phone, country(Id), province(Id), city(Id),
 * area(Id), detailAddress, defaultAddress "1" or "0"); at most one default address a user.
 * Recognition finds the phone number, the province, city and area names of the region tree
 * (state.regions, which MainApi serves) and the consignee in the text.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AddressApi {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String[] FIELDS = {"consignee", "phone", "country", "countryId", "province", "provinceId",
            "city", "cityId", "area", "areaId", "detailAddress"};

    static void routes(ShopServer server) {
        server.authed("GET", HttpApi.GET_USER_ADDRESS, request -> {
            String keyword = request.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject address : addresses(server, request.user)) {
                if (keyword == null || (address.get("consignee").getAsString() + address.get("phone").getAsString()
                        + text(address)).contains(keyword)) {
                    found.add(address);
                }
            }
            return ShopServer.page(request, found, address -> address);
        });

        server.authed("GET", HttpApi.GET_QUERY_USER_ADDRESS_DETAILS, request -> find(server, request));

        // the address an order is settled with: the chosen one, else the default, else the first; none gives no data
        server.authed("GET", HttpApi.GET_CONFIRM_ORDER_ADDRESS, request -> {
            List<JsonObject> addresses = addresses(server, request.user);
            return request.param("addressId") != null ? find(server, request) : addresses.isEmpty() ? null : addresses.get(0);
        });

        server.authed("POST", HttpApi.GET_ADD_USER_ADDRESS, request -> {
            JsonObject address = new JsonObject();
            int id = 50001;
            for (JsonElement other : server.state().getAsJsonArray("addresses")) {
                id = Math.max(id, other.getAsJsonObject().get("addressId").getAsInt() + 1);
            }
            address.addProperty("addressId", String.valueOf(id));
            address.add("userId", request.user.get("userId"));
            save(server, request, address);
            server.state().getAsJsonArray("addresses").add(address);
            return address.get("addressId").getAsString();
        });

        server.authed("POST", HttpApi.GET_EDIT_USER_ADDRESS, request -> {
            save(server, request, find(server, request));
            return null;
        });

        server.authed("GET", HttpApi.GET_DELETE_USER_ADDRESS, request -> {
            server.state().getAsJsonArray("addresses").remove(find(server, request));
            return null;
        });

        server.authed("POST", HttpApi.BATCH_DELETE_ADDRESS, request -> {
            JsonElement ids = request.body.get("addressIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new ShopServer.ApiException("400", "请选择要删除的地址");
            }
            String userId = request.user.get("userId").getAsString();
            Iterator<JsonElement> addresses = server.state().getAsJsonArray("addresses").iterator();
            while (addresses.hasNext()) {
                JsonObject address = addresses.next().getAsJsonObject();
                if (address.get("userId").getAsString().equals(userId) && ids.getAsJsonArray().contains(address.get("addressId"))) {
                    addresses.remove();
                }
            }
            return null;
        });

        server.authed("POST", HttpApi.GET_RECOGNITION_ADDRESS, request -> {
            String text = String.valueOf(request.param("addressText"));
            JsonObject address = new JsonObject();
            Matcher phone = PHONE.matcher(text);
            if (phone.find()) {
                address.addProperty("phone", phone.group());
                text = text.replace(phone.group(), " ");
            }
            JsonObject province = region(server.state().getAsJsonArray("regions").get(0).getAsJsonObject(), text);
            JsonObject city = region(province, text);
            if (city == null) {
                throw new ShopServer.ApiException("400", "未能识别地址，请手动填写");
            }
            JsonObject area = region(city, text);
            for (String token : text.split("[\\s,，;；]+")) {
                if (token.contains(city.get("crName").getAsString())) {
                    address.addProperty("detailAddress", token);
                } else if (!token.isEmpty() && !address.has("consignee")) {
                    address.addProperty("consignee", token);
                }
            }
            address.add("province", province.get("crName"));
            address.add("provinceId", province.get("regionId"));
            address.add("city", city.get("crName"));
            address.add("cityId", city.get("regionId"));
            if (area != null) {
                address.add("area", area.get("crName"));
                address.add("areaId", area.get("regionId"));
            }
            return address;
        });
    }

    /** The user's addresses, the default one first. */
    static List<JsonObject> addresses(ShopServer server, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.state().getAsJsonArray("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (address.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                list.add("1".equals(address.get("defaultAddress").getAsString()) ? 0 : list.size(), address);
            }
        }
        return list;
    }

    /** The user's address of the request's addressId. */
    static JsonObject find(ShopServer server, ShopServer.Request request) throws ShopServer.ApiException {
        for (JsonObject address : addresses(server, request.user)) {
            if (address.get("addressId").getAsString().equals(request.param("addressId"))) {
                return address;
            }
        }
        throw new ShopServer.ApiException("400", "收货地址不存在");
    }

    /** Province, city, area and detail in one line. */
    private static String text(JsonObject address) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"province", "city", "area", "detailAddress"}) {
            text.append(address.has(key) ? address.get(key).getAsString() : "");
        }
        return text.toString();
    }

    /** The request's fields into the address; a default address makes the user's others not default. */
    private static void save(ShopServer server, ShopServer.Request request, JsonObject address) throws ShopServer.ApiException {
        for (String key : new String[]{"consignee", "phone", "provinceId", "cityId", "detailAddress"}) {
            if (request.param(key) == null || request.param(key).isEmpty()) {
                throw new ShopServer.ApiException("400", "请填写完整的收货地址");
            }
        }
        for (String key : FIELDS) {
            address.addProperty(key, request.param(key) == null ? "" : request.param(key));
        }
        String isDefault = "1".equals(request.param("defaultAddress")) ? "1" : "0";
        if (isDefault.equals("1")) {
            for (JsonObject other : addresses(server, request.user)) {
                other.addProperty("defaultAddress", "0");
            }
        }
        address.addProperty("defaultAddress", isDefault);
    }

    /** The child region of the parent whose name the text holds, or null. */
    private static JsonObject region(JsonObject parent, String text) {
        if (parent != null && parent.has("children")) {
            for (JsonElement child : parent.getAsJsonArray("children")) {
                if (text.contains(child.getAsJsonObject().get("crName").getAsString())) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
