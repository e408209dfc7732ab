/*
 * Stand-in backend (see ShopServer): the goods details page — a goods item's details and spec
 * attributes, the offers (SKUs) of one cspu with their prices and stock, fees for an address, the
 * same category's goods, and adding to the cart (the cart of CartApi,
 * which the cart tab shows). The coupons by SKU are CartApi's; the platform guarantees are the
 * portal config goods-detail-config.json (MainApi).
 * State: goods (spuId, titleZh, leafCategoryId, brandId, properties: the goods item's attributes,
 * taxRate of bonded goods, oneClickDistribution: can go on the user's own shop, skus: itemId, skuId,
 * cspuId, skuName, attribute: the spec values, price (none: not priced, no price tiers), stock,
 * minQuantity, onShelf, supportBargaining), brands, shops (freight, free from freeFreightOver). The buyer's
 * address is AddressApi's (GET_CONFIRM_ORDER_ADDRESS).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

final class GoodsDetailsApi {

    static void routes(ShopServer server) {
        // the goods item: title, brand, category, one title and picture a cspu, the spec attributes
        server.route("POST", HttpApi.GOODS_DETAIL, request -> {
            JsonObject goods = ShopServer.find(server.state().getAsJsonArray("goods"), "spuId", request.param("spuId"));
            if (goods == null || !goods.has("skus")) {
                throw new ShopServer.ApiException("400", "商品不存在或已下架");
            }
            JsonObject info = new JsonObject();
            info.add("title", goods.get("titleZh"));
            JsonObject brand = goods.has("brandId")
                    ? ShopServer.find(server.state().getAsJsonArray("brands"), "brandId", goods.get("brandId").getAsString()) : null;
            if (brand != null) {
                info.add("brandId", brand.get("brandId"));
                info.add("brandName", brand.get("brandName"));
            }
            JsonObject category = new JsonObject();
            category.add("categoryId", goods.get("leafCategoryId"));
            info.add("queryItemCategoryDTO", category);
            info.add("itemDesc", goods.get("itemDesc"));
            JsonObject cspus = new JsonObject();
            // spec name -> value -> the cspus that have it, in the order of the skus
            Map<String, Map<String, JsonArray>> specs = new LinkedHashMap<>();
            for (JsonElement element : goods.getAsJsonArray("skus")) {
                JsonObject sku = element.getAsJsonObject();
                String cspuId = sku.get("cspuId").getAsString();
                if (!cspus.has(cspuId)) {
                    JsonObject cspu = new JsonObject();
                    cspu.add("cspuTitle", sku.get("skuName"));
                    cspu.add("mainImage", sku.get("skuMainPic"));
                    cspus.add(cspuId, cspu);
                }
                for (Map.Entry<String, JsonElement> spec : sku.getAsJsonObject("attribute").entrySet()) {
                    JsonArray ids = specs.computeIfAbsent(spec.getKey(), key -> new LinkedHashMap<>())
                            .computeIfAbsent(spec.getValue().getAsString(), value -> new JsonArray());
                    if (!ids.contains(sku.get("cspuId"))) {
                        ids.add(sku.get("cspuId"));
                    }
                }
            }
            info.add("cspuSimpleInfoMap", cspus);
            JsonArray salAttrKeys = new JsonArray();
            specs.forEach((name, values) -> {
                JsonArray itemAttrList = new JsonArray();
                values.forEach((value, ids) -> {
                    JsonObject attr = new JsonObject();
                    attr.addProperty("attrName", value);
                    attr.add("cspuIdList", ids);
                    itemAttrList.add(attr);
                });
                JsonObject key = new JsonObject();
                key.addProperty("keyType", name);
                key.add("itemAttrList", itemAttrList);
                salAttrKeys.add(key);
            });
            info.add("salAttrKeys", salAttrKeys);
            return info;
        });

        // the offers of one cspu: price tiers, stock, seller, and the attributes of goods item and SKU
        server.route("POST", HttpApi.GOODS_DETAIL_SKU, request -> {
            String cspuId = request.param("cspuId");
            for (JsonElement goodsElement : server.state().getAsJsonArray("goods")) {
                JsonObject goods = goodsElement.getAsJsonObject();
                JsonArray offers = new JsonArray();
                for (JsonElement element : goods.has("skus") ? goods.getAsJsonArray("skus") : new JsonArray()) {
                    if (element.getAsJsonObject().get("cspuId").getAsString().equals(cspuId)) {
                        offers.add(offer(server, goods, element.getAsJsonObject()));
                    }
                }
                if (offers.size() > 0) {
                    JsonObject info = new JsonObject();
                    info.add("title", goods.get("titleZh"));
                    info.add("hotScore", goods.get("soldCnt"));
                    info.add("itemDesc", goods.get("itemDesc"));
                    info.add("propertyInfos", properties(goods.getAsJsonObject("properties")));
                    info.add("oneClickDistribution", goods.get("oneClickDistribution"));
                    info.add("itemShowInfoList", offers);
                    return info;
                }
            }
            throw new ShopServer.ApiException("400", "商品规格不存在");
        });

        server.route("GET", HttpApi.GET_VIEW_RECOMMEND_GOODS, request -> server.goodsPage(request,
                goods -> goods.get("leafCategoryId").getAsString().equals(request.param("categoryId"))));

        // freight and tax of each SKU for the quantity, to the address
        server.route("POST", HttpApi.GET_VIEW_FEE, request -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : request.body.getAsJsonArray("infoDTOList")) {
                JsonObject info = element.getAsJsonObject();
                if (!info.has("provinceId") || !info.has("cityId")) {
                    throw new ShopServer.ApiException("400", "请选择收货地址");
                }
                JsonObject sku = CartApi.findSku(server, info.get("skuId").getAsString());
                if (sku == null) {
                    throw new ShopServer.ApiException("400", "商品不存在或已下架");
                }
                BigDecimal amount = sku.get("price").getAsBigDecimal().multiply(info.get("buyNum").getAsBigDecimal());
                JsonArray fees = new JsonArray();
                fees.add(fee("freightFee", freight(server, sku, amount)));
                fees.add(fee("taxFee", tax(server, sku, amount)));
                JsonObject skuFees = new JsonObject();
                skuFees.add("skuId", info.get("skuId"));
                skuFees.add("feeItemList", fees);
                result.add(skuFees);
            }
            JsonObject answer = new JsonObject();
            answer.add("infoDTOList", result);
            return answer;
        });

        // adds each line to the user's cart (to the line of the same SKU when there is one)
        server.authed("POST", HttpApi.GOODS_ADD_CART, request -> {
            JsonArray cart = CartApi.cart(server, request.user);
            for (JsonElement element : request.body.getAsJsonArray("addCartGoodsList")) {
                JsonObject wanted = element.getAsJsonObject();
                JsonObject sku = CartApi.findSku(server, wanted.get("skuId").getAsString());
                if (sku == null || !sku.get("onShelf").getAsBoolean()) {
                    throw new ShopServer.ApiException("400", "商品不存在或已下架");
                }
                int quantity = wanted.get("quantity").getAsInt();
                JsonObject line = ShopServer.find(cart, "skuId", sku.get("skuId").getAsString());
                int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
                if (quantity < 1 || total < sku.get("minQuantity").getAsInt()) {
                    throw new ShopServer.ApiException("400", "最低起批量为" + sku.get("minQuantity").getAsInt() + "件");
                }
                if (total > sku.get("stock").getAsInt()) {
                    throw new ShopServer.ApiException("400", "库存仅" + sku.get("stock").getAsInt() + "件");
                }
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("shoppingCartId", String.valueOf(nextCartLineId(server)));
                    line.add("skuId", sku.get("skuId"));
                    cart.add(line);
                }
                line.addProperty("quantity", total);
            }
            JsonObject count = new JsonObject();
            count.addProperty("itemCount", String.valueOf(cart.size()));
            return count;
        });
    }

    /** One SKU as ItemShowInfoListBean reads it: a seller's offer of the cspu. */
    private static JsonObject offer(ShopServer server, JsonObject goods, JsonObject sku) {
        JsonObject shop = ShopServer.find(server.state().getAsJsonArray("shops"), "shopId", goods.get("shopId").getAsString());
        JsonObject offer = new JsonObject();
        for (String key : new String[]{"itemId", "skuId", "skuCode", "internationalCode"}) {
            offer.add(key, sku.get(key));
        }
        offer.add("skuTitle", sku.get("skuName"));
        offer.add("imageUrl", sku.get("skuMainPic"));
        for (String key : new String[]{"shopId", "shopName", "sellerId", "sellerType"}) {
            offer.add(key, shop.get(key));
        }
        offer.add("dealType", goods.get("dealType"));
        offer.add("dealTypeDesc", goods.get("orderType"));
        offer.addProperty("inventory", String.valueOf(sku.get("onShelf").getAsBoolean() ? sku.get("stock").getAsInt() : 0));
        offer.addProperty("buyerLimitCount", "0");
        offer.addProperty("hasPromotion", "false");
        offer.add("supportBargaining", sku.get("supportBargaining"));
        JsonObject tier = new JsonObject();
        tier.addProperty("minSize", String.valueOf(sku.get("minQuantity").getAsInt()));
        tier.add("price", sku.get("price"));
        JsonArray tiers = new JsonArray();
        tiers.add(tier);
        JsonObject skuPrice = new JsonObject();
        skuPrice.add("wholesalePrice", tiers);
        JsonArray skuPrices = new JsonArray();
        if (sku.has("price")) {
            skuPrices.add(skuPrice);
        }
        offer.add("skuPrice", skuPrices);
        offer.add("skuPropertyInfos", properties(sku.getAsJsonObject("attribute")));
        return offer;
    }

    /** Attributes {name: value} as SkuPropertyInfosBean reads them: key and values by their custom text. */
    private static JsonArray properties(JsonObject attributes) {
        JsonArray result = new JsonArray();
        if (attributes == null) {
            return result;
        }
        for (Map.Entry<String, JsonElement> attribute : attributes.entrySet()) {
            JsonObject key = new JsonObject();
            key.addProperty("custom", attribute.getKey());
            JsonObject value = new JsonObject();
            value.add("custom", attribute.getValue());
            JsonArray values = new JsonArray();
            values.add(value);
            JsonObject property = new JsonObject();
            property.add("key", key);
            property.add("values", values);
            result.add(property);
        }
        return result;
    }

    /** The shop's freight for goods of that amount: none from its freeFreightOver. */
    static BigDecimal freight(ShopServer server, JsonObject sku, BigDecimal amount) {
        JsonObject shop = ShopServer.find(server.state().getAsJsonArray("shops"), "shopId", sku.get("shopId").getAsString());
        return amount.compareTo(shop.get("freeFreightOver").getAsBigDecimal()) >= 0 ? BigDecimal.ZERO : shop.get("freight").getAsBigDecimal();
    }

    /** The tax on that amount of the SKU's goods: their taxRate (bonded goods), else none. */
    static BigDecimal tax(ShopServer server, JsonObject sku, BigDecimal amount) {
        JsonObject goods = ShopServer.find(server.state().getAsJsonArray("goods"), "spuId", sku.get("spuId").getAsString());
        return goods.has("taxRate") ? amount.multiply(goods.get("taxRate").getAsBigDecimal()) : BigDecimal.ZERO;
    }

    private static JsonObject fee(String type, BigDecimal value) {
        JsonObject fee = new JsonObject();
        fee.addProperty("type", type);
        fee.addProperty("val", value.setScale(2, RoundingMode.HALF_UP).toPlainString());
        fee.addProperty("sup", "true");
        return fee;
    }

    /** One more than the largest cart line id of all carts. */
    private static long nextCartLineId(ShopServer server) {
        long max = 0;
        for (Map.Entry<String, JsonElement> cart : server.state().getAsJsonObject("carts").entrySet()) {
            for (JsonElement line : cart.getValue().getAsJsonArray()) {
                max = Math.max(max, line.getAsJsonObject().get("shoppingCartId").getAsLong());
            }
        }
        return max + 1;
    }
}
