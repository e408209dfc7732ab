/*
 * Stand-in backend (see ShopServer): the cart endpoints — the cart list, a line's quantity, deleting
 * lines and the number of lines — and what the cart page shows besides: the coupons of its goods'
 * shops (listed and received) and the recommended goods.
 * A user's cart is state.carts[userId]: lines {shoppingCartId, skuId, quantity} of the SKUs of
 * state.goods (the goods that have skus; each SKU is an offer of one cspu, its spec combination),
 * each goods item belonging to a shop of state.shops. The list groups the lines that
 * can be bought by shop, in the order of state.shops; a line whose SKU is off the shelf or out of
 * stock goes to the fail list. Prices and totals are computed from the goods' prices.
 * Coupons: state.coupons (couponId, shopId, name, amount, threshold, stock); what a user received is
 * state.receivedCoupons[userId]. Recommended goods: state.goods, best sellers first, a page at a time.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class CartApi {

    static void routes(ShopServer server) {
        server.authed("POST", HttpApi.SHOPPING_CART_LIST, request -> cartList(server, request.user));

        server.authed("POST", HttpApi.UPDATE_SHOPPING_CART_GOODS, request -> {
            JsonObject line = findLine(server, request.user, request.param("skuId"));
            if (line == null) {
                throw new ShopServer.ApiException("400", "购物车中没有该商品");
            }
            JsonObject sku = findSku(server, line.get("skuId").getAsString());
            int quantity;
            try {
                quantity = Integer.parseInt(String.valueOf(request.param("quantity")));
            } catch (NumberFormatException e) {
                throw new ShopServer.ApiException("400", "商品数量不正确");
            }
            if (quantity < sku.get("minQuantity").getAsInt()) {
                throw new ShopServer.ApiException("400", "最低起批量为" + sku.get("minQuantity").getAsInt() + "件");
            }
            if (quantity > sku.get("stock").getAsInt()) {
                throw new ShopServer.ApiException("400", "库存仅" + sku.get("stock").getAsInt() + "件");
            }
            line.addProperty("quantity", quantity);
            return cartList(server, request.user);
        });

        server.authed("POST", HttpApi.GET_DELETE_SHOPPING_CART_GOODS, request -> {
            JsonElement skuIds = request.body.get("skuIds");
            if (skuIds == null || !skuIds.isJsonArray() || skuIds.getAsJsonArray().size() == 0) {
                throw new ShopServer.ApiException("400", "请选择要删除的商品");
            }
            Set<String> ids = new HashSet<>();
            for (JsonElement id : skuIds.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            Iterator<JsonElement> lines = cart(server, request.user).iterator();
            while (lines.hasNext()) {
                if (ids.contains(lines.next().getAsJsonObject().get("skuId").getAsString())) {
                    lines.remove();
                }
            }
            return cartList(server, request.user);
        });

        // the coupons of the shops of the given SKUs, with the user's receive status
        server.route("POST", HttpApi.COUPON_LIST, request -> {
            Set<String> shopIds = new HashSet<>();
            JsonElement skuList = request.body.get("skuList");
            if (skuList != null && skuList.isJsonArray()) {
                for (JsonElement sku : skuList.getAsJsonArray()) {
                    JsonObject found = findSku(server, sku.getAsJsonObject().get("skuId").getAsString());
                    if (found != null) {
                        shopIds.add(found.get("shopId").getAsString());
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : coupons(server)) {
                JsonObject coupon = element.getAsJsonObject();
                if (shopIds.contains(coupon.get("shopId").getAsString())) {
                    JsonObject shown = coupon.deepCopy();
                    shown.remove("stock");
                    // 1 can be received, 2 received, 4 none left
                    shown.addProperty("receiveStatus", request.user != null && received(server, request.user).contains(coupon.get("couponId"))
                            ? 2 : coupon.get("stock").getAsInt() > 0 ? 1 : 4);
                    list.add(shown);
                }
            }
            JsonObject coupons = new JsonObject();
            coupons.add("list", list);
            return coupons;
        });

        server.authed("POST", HttpApi.RECEIVE_COUPON, request -> {
            JsonObject coupon = ShopServer.find(coupons(server), "couponId", request.param("couponId"));
            if (coupon == null) {
                throw new ShopServer.ApiException("400", "优惠券不存在");
            }
            JsonArray received = received(server, request.user);
            if (received.contains(coupon.get("couponId"))) {
                throw new ShopServer.ApiException("400", "您已领取过该优惠券");
            }
            if (coupon.get("stock").getAsInt() <= 0) {
                throw new ShopServer.ApiException("400", "优惠券已领完");
            }
            coupon.addProperty("stock", coupon.get("stock").getAsInt() - 1);
            received.add(coupon.get("couponId"));
            JsonObject result = new JsonObject();
            result.addProperty("receiveResult", true);
            return result;
        });

        server.route("POST", HttpApi.GET_RECOMMEND_GOODS, request -> {
            JsonObject show = new JsonObject();
            show.add("pageSelectItemShowDTO", server.goodsPage(request, goods -> true));
            return show;
        });

        server.authed("GET", HttpApi.SHOPPING_CART_ITEM_COUNT, request -> {
            JsonObject count = new JsonObject();
            count.addProperty("itemCount", String.valueOf(cart(server, request.user).size()));
            return count;
        });
    }

    /** The user's cart lines (created empty on first use). */
    static JsonArray cart(ShopServer server, JsonObject user) {
        JsonObject carts = server.state().getAsJsonObject("carts");
        String userId = user.get("userId").getAsString();
        if (!carts.has(userId)) {
            carts.add(userId, new JsonArray());
        }
        return carts.getAsJsonArray(userId);
    }

    private static JsonArray coupons(ShopServer server) {
        JsonArray coupons = server.state().getAsJsonArray("coupons");
        return coupons == null ? new JsonArray() : coupons;
    }

    /** The ids of the coupons the user received (created empty on first use). */
    private static JsonArray received(ShopServer server, JsonObject user) {
        JsonObject state = server.state();
        if (!state.has("receivedCoupons")) {
            state.add("receivedCoupons", new JsonObject());
        }
        JsonObject all = state.getAsJsonObject("receivedCoupons");
        String userId = user.get("userId").getAsString();
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        return all.getAsJsonArray(userId);
    }

    private static JsonObject findLine(ShopServer server, JsonObject user, String skuId) {
        return ShopServer.find(cart(server, user), "skuId", skuId);
    }

    /** The SKU with its goods item's fields (spuId, shopId, orderType, dealType) added. */
    static JsonObject findSku(ShopServer server, String skuId) {
        for (JsonElement goods : server.state().getAsJsonArray("goods")) {
            if (!goods.getAsJsonObject().has("skus")) {
                continue;
            }
            for (JsonElement sku : goods.getAsJsonObject().getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                    JsonObject result = sku.getAsJsonObject().deepCopy();
                    for (String key : new String[]{"spuId", "shopId", "orderType", "dealType"}) {
                        result.add(key, goods.getAsJsonObject().get(key));
                    }
                    return result;
                }
            }
        }
        return null;
    }

    /** The cart list as ShoppingCartManagerBean reads it. */
    private static JsonObject cartList(ShopServer server, JsonObject user) {
        JsonArray shopCartList = new JsonArray();
        JsonArray failShopCartList = new JsonArray();
        for (JsonElement shopElement : server.state().getAsJsonArray("shops")) {
            JsonObject shop = shopElement.getAsJsonObject();
            JsonArray skuList = new JsonArray();
            for (JsonElement lineElement : cart(server, user)) {
                JsonObject sku = findSku(server, lineElement.getAsJsonObject().get("skuId").getAsString());
                if (sku == null || !sku.get("shopId").getAsString().equals(shop.get("shopId").getAsString())) {
                    continue;
                }
                JsonObject line = line(lineElement.getAsJsonObject(), sku);
                if (sku.get("onShelf").getAsBoolean() && sku.get("stock").getAsInt() > 0) {
                    skuList.add(line);
                } else {
                    failShopCartList.add(line);
                }
            }
            if (skuList.size() > 0) {
                JsonObject shopLines = new JsonObject();
                for (String key : new String[]{"shopId", "shopName", "sellerId", "sellerType"}) {
                    shopLines.add(key, shop.get(key));
                }
                boolean hasCoupon = false;
                for (JsonElement coupon : coupons(server)) {
                    hasCoupon |= coupon.getAsJsonObject().get("shopId").getAsString().equals(shop.get("shopId").getAsString());
                }
                shopLines.addProperty("hasCoupon", hasCoupon);
                shopLines.add("skuList", skuList);
                shopCartList.add(shopLines);
            }
        }
        JsonObject list = new JsonObject();
        list.add("shopCartList", shopCartList);
        list.add("failShopCartList", failShopCartList);
        return list;
    }

    private static JsonObject line(JsonObject cartLine, JsonObject sku) {
        int quantity = cartLine.get("quantity").getAsInt();
        BigDecimal price = sku.get("price").getAsBigDecimal();
        JsonObject line = new JsonObject();
        line.add("shoppingCartId", cartLine.get("shoppingCartId"));
        for (String key : new String[]{"shopId", "itemId", "spuId", "cspuId", "skuId", "skuCode", "skuName",
                "skuMainPic", "internationalCode", "attribute", "orderType", "dealType"}) {
            line.add(key, sku.get(key));
        }
        line.addProperty("price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        line.addProperty("quantity", String.valueOf(quantity));
        line.addProperty("totalPrice", price.multiply(BigDecimal.valueOf(quantity)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        line.addProperty("surplusStock", String.valueOf(sku.get("stock").getAsInt()));
        line.addProperty("minQuantityLine", String.valueOf(sku.get("minQuantity").getAsInt()));
        line.addProperty("buyerLimitCount", "0");
        line.addProperty("hasPromotion", "false");
        return line;
    }
}
