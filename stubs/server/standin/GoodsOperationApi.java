/*
 * Stand-in backend (see ShopServer): what the goods details page's popups do with a goods item —
 * batch-purchase demands and bargaining offers, combinations bought together, putting it on the
 * user's own shop at a resale price, and sharing it (mini-program QR code, drawn as a PNG by
 * wechat/miniQrCode; short link).
 * State: demands and negotiations (kept as submitted, with the userId); combinations (itemId,
 * skuId: the combination's own, discountAmount, lines of skuId and quantity); a user's shopOpen and
 * shopGoods (userId, spuId, skuId, prices: startNum and salePrice); shortLinks (code -> page).
 * In the user's shop a SKU is the goods item "Y" + skuId, at the SKU's price as its cost.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsOperationApi {

    private static final List<String> PURCHASE_TYPES = List.of("ONE_CLICK_ISSUING_LOCK_LIBRARY", "COMBINED_MINING");

    static void routes(ShopServer server) {
        // the SKUs of the cspus, as the demand's lines
        server.route("POST", HttpApi.QUERY_CSPU_LIST, request -> {
            JsonArray lines = new JsonArray();
            for (JsonObject sku : skus(server)) {
                if (request.body.getAsJsonArray("cspuIdList").contains(sku.get("cspuId"))) {
                    JsonObject line = new JsonObject();
                    for (String key : new String[]{"itemId", "skuId", "skuCode", "cspuId", "price"}) {
                        line.add(key, sku.get(key));
                    }
                    line.add("skuTitle", sku.get("skuName"));
                    lines.add(line);
                }
            }
            return lines;
        });

        // the reference price of a cspu: its lowest offer
        server.route("POST", HttpApi.CHECK_SUBMIT_DEMAND_PRICE, request -> {
            BigDecimal lowest = null;
            for (JsonObject sku : skus(server)) {
                if (sku.get("cspuId").getAsString().equals(request.param("cspuId"))
                        && (lowest == null || sku.get("price").getAsBigDecimal().compareTo(lowest) < 0)) {
                    lowest = sku.get("price").getAsBigDecimal();
                }
            }
            if (lowest == null) {
                throw new ShopServer.ApiException("400", "商品规格不存在");
            }
            return lowest.setScale(2, RoundingMode.HALF_UP).toPlainString();
        });

        server.authed("POST", HttpApi.SUBMIT_DEMAND, request -> {
            if (isEmpty(request.param("buyerContactName")) || isEmpty(request.param("buyerContactPhone"))) {
                throw new ShopServer.ApiException("400", "请填写联系人和联系电话");
            }
            String purchaseType = request.param("purchaseType");
            if (!PURCHASE_TYPES.contains(purchaseType)) {
                throw new ShopServer.ApiException("400", "采购类型不正确");
            }
            if (purchaseType.equals(PURCHASE_TYPES.get(0)) && isEmpty(request.param("lockingExpireDate"))) {
                throw new ShopServer.ApiException("400", "请选择锁库截止时间");
            }
            for (JsonElement line : request.body.getAsJsonArray("skuInfoList")) {
                if (line.getAsJsonObject().get("expectPrice").getAsBigDecimal().signum() <= 0
                        || line.getAsJsonObject().get("expectInventoryCount").getAsInt() < 1) {
                    throw new ShopServer.ApiException("400", "请填写期望单价和数量");
                }
            }
            JsonObject demand = request.body.deepCopy();
            demand.add("userId", request.user.get("userId"));
            list(server, "demands").add(demand);
            return null;
        });

        server.authed("POST", HttpApi.SUBMIT_NEGOTIATION, request -> {
            for (JsonElement element : request.body.getAsJsonArray("reqVoList")) {
                JsonObject offer = element.getAsJsonObject();
                if (CartApi.findSku(server, offer.get("skuId").getAsString()) == null) {
                    throw new ShopServer.ApiException("400", "商品不存在或已下架");
                }
                if (offer.get("expectPrice").getAsBigDecimal().signum() <= 0) {
                    throw new ShopServer.ApiException("400", "请输入正确的价格");
                }
                JsonObject negotiation = offer.deepCopy();
                negotiation.add("userId", request.user.get("userId"));
                list(server, "negotiations").add(negotiation);
            }
            return null;
        });

        // the combinations with the SKU, a page at a time, priced for the quantity of combinations
        server.route("POST", HttpApi.QUERY_COMBINATION_SKU, request -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : list(server, "combinations")) {
                for (JsonElement line : element.getAsJsonObject().getAsJsonArray("lines")) {
                    if (line.getAsJsonObject().get("skuId").getAsString().equals(request.param("skuId"))) {
                        found.add(element.getAsJsonObject());
                        break;
                    }
                }
            }
            BigDecimal quantity = new BigDecimal(request.param("quantity"));
            return ShopServer.page(request, found, combination -> combination(server, combination, quantity));
        });

        server.authed("POST", HttpApi.QUERY_SHOP_OPEN, request ->
                request.user.has("shopOpen") && request.user.get("shopOpen").getAsBoolean());

        // logs in to the user's shop, opening it when there is none
        server.authed("POST", HttpApi.LKB_LOGIN, request -> {
            request.user.addProperty("shopOpen", true);
            JsonObject login = new JsonObject();
            login.addProperty("accessToken", server.issueToken(request.user.get("userId").getAsString()));
            return login;
        });

        server.authed("POST", HttpApi.SKU_TO_SPU, request -> {
            JsonObject sku = CartApi.findSku(server, request.param("outerSkuId"));
            if (sku == null) {
                throw new ShopServer.ApiException("400", "商品不存在或已下架");
            }
            String spuId = "Y" + sku.get("skuId").getAsString();
            JsonObject tier = new JsonObject();
            tier.addProperty("startNum", String.valueOf(sku.get("minQuantity").getAsInt()));
            tier.add("price", sku.get("price"));
            JsonArray wholePrice = new JsonArray();
            wholePrice.add(tier);
            JsonObject goods = new JsonObject();
            goods.addProperty("spuId", spuId);
            goods.addProperty("shelf", shopGoods(server, request.user, spuId) != null);
            goods.add("wholePrice", wholePrice);
            return goods;
        });

        // the resale price that the way of pricing gives, and what the shop earns by it
        server.authed("POST", HttpApi.EARN_PRICE_CALFORSET, request -> {
            JsonObject sku = shopSku(server, request.param("spuId"));
            JsonObject handle = request.body.getAsJsonObject("priceAutoHandle");
            JsonObject result = new JsonObject();
            result.add("minSize", handle.has("startNum") ? handle.get("startNum") : sku.get("minQuantity"));
            for (String key : new String[]{"handleType", "changeType", "hasFixDistributionPrice", "fixDistributionCommissionAddValue"}) {
                result.add(key, handle.get(key));
            }
            result.add("beautifulPriceOperate", handle.get("beautifulPrice"));
            result.add(handle.get("handleType").getAsInt() == 1 ? "percentValue" : "edValue", handle.get("number"));
            BigDecimal cost = sku.get("price").getAsBigDecimal();
            BigDecimal sale = salePrice(cost, handle);
            BigDecimal taxDiff = GoodsDetailsApi.tax(server, sku, sale.subtract(cost)).setScale(2, RoundingMode.HALF_UP);
            BigDecimal earn = sale.subtract(cost).subtract(taxDiff);
            result.addProperty("oldSalePrice", money(cost));
            result.addProperty("newSalePrice", money(sale));
            result.addProperty("taxDiffPrice", money(taxDiff));
            result.addProperty("earnPrice", money(earn));
            result.addProperty("lowerLevelEarnPrice", money(handle.has("fixDistributionCommissionAddValue")
                    ? earn.multiply(handle.get("fixDistributionCommissionAddValue").getAsBigDecimal()).movePointLeft(2) : BigDecimal.ZERO));
            result.addProperty("bondedGoods", List.of("1", "2").contains(sku.get("dealType").getAsString()));
            return result;
        });

        // puts the goods on the user's shop at the prices of each tier
        server.authed("POST", HttpApi.GOODS_OPERATE, request -> {
            JsonObject handle = request.body.getAsJsonObject("priceAutoHandle");
            for (JsonElement spuElement : request.body.getAsJsonArray("spuIds")) {
                String spuId = spuElement.getAsString();
                JsonObject sku = shopSku(server, spuId);
                BigDecimal cost = sku.get("price").getAsBigDecimal();
                JsonArray prices = new JsonArray();
                for (JsonElement element : request.body.getAsJsonObject("priceAutoHandleMap").getAsJsonArray(spuId)) {
                    JsonObject tier = handle.deepCopy();
                    element.getAsJsonObject().entrySet().forEach(entry -> tier.add(entry.getKey(), entry.getValue()));
                    BigDecimal sale = salePrice(cost, tier);
                    if (sale.compareTo(cost) < 0) {
                        throw new ShopServer.ApiException("400", "售价不能低于进货价");
                    }
                    JsonObject price = new JsonObject();
                    price.add("startNum", tier.has("startNum") ? tier.get("startNum") : sku.get("minQuantity"));
                    price.addProperty("salePrice", money(sale));
                    prices.add(price);
                }
                JsonObject goods = shopGoods(server, request.user, spuId);
                if (goods == null) {
                    goods = new JsonObject();
                    goods.add("userId", request.user.get("userId"));
                    goods.addProperty("spuId", spuId);
                    goods.add("skuId", sku.get("skuId"));
                    list(server, "shopGoods").add(goods);
                }
                goods.add("prices", prices);
            }
            return null;
        });

        // the mini-program code of a page, as an address of this server
        server.route("POST", HttpApi.QUERY_QRCODE_URL, request -> server.baseUrl() + "wechat/miniQrCode?page="
                + URLEncoder.encode(request.param("miniQrCodeUrl"), StandardCharsets.UTF_8)
                + "&scene=" + URLEncoder.encode(request.param("miniQrCodeParam"), StandardCharsets.UTF_8));
        // that address: a PNG of the page and scene, drawn as LoginApi draws its captcha
        server.route("GET", "wechat/miniQrCode", request -> new ShopServer.Raw(200, "image/png",
                Base64.getDecoder().decode(LoginApi.png(request.param("page") + "?" + request.param("scene")))));

        // a short link to a mini-program page, kept in the state
        server.route("POST", HttpApi.QUERY_APP_SHORT_URL, request -> {
            if (isEmpty(request.param("pageUrl"))) {
                throw new ShopServer.ApiException("400", "页面地址不能为空");
            }
            JsonObject links = server.state().has("shortLinks") ? server.state().getAsJsonObject("shortLinks") : new JsonObject();
            server.state().add("shortLinks", links);
            String code = "w" + (links.size() + 1);
            links.addProperty(code, request.param("pageUrl"));
            JsonObject link = new JsonObject();
            link.addProperty("link", "https://wxaurl.shop.example/" + code);
            return link;
        });
    }

    /** A combination as GoodsListBean reads it, priced for the quantity of combinations. */
    private static JsonObject combination(ShopServer server, JsonObject combination, BigDecimal quantity) {
        JsonArray singleSkuList = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        int enableStock = Integer.MAX_VALUE;
        Map<String, BigDecimal> amountByShop = new LinkedHashMap<>();
        Map<String, JsonObject> skuByShop = new LinkedHashMap<>();
        for (JsonElement element : combination.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject sku = CartApi.findSku(server, line.get("skuId").getAsString());
            int each = line.get("quantity").getAsInt();
            BigDecimal amount = sku.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(each)).multiply(quantity);
            total = total.add(amount);
            tax = tax.add(GoodsDetailsApi.tax(server, sku, amount));
            amountByShop.merge(sku.get("shopId").getAsString(), amount, BigDecimal::add);
            skuByShop.put(sku.get("shopId").getAsString(), sku);
            enableStock = Math.min(enableStock, sku.get("stock").getAsInt() / each);
            JsonObject single = new JsonObject();
            for (String key : new String[]{"spuId", "cspuId", "itemId", "skuId", "skuCode", "price"}) {
                single.add(key, sku.get(key));
            }
            single.add("skuTitle", sku.get("skuName"));
            single.add("imgUrl", sku.get("skuMainPic"));
            single.add("internationCode", sku.get("internationalCode"));
            single.addProperty("quantity", String.valueOf(each));
            singleSkuList.add(single);
        }
        BigDecimal freight = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> shop : amountByShop.entrySet()) {
            freight = freight.add(GoodsDetailsApi.freight(server, skuByShop.get(shop.getKey()), shop.getValue()));
        }
        BigDecimal discount = combination.get("discountAmount").getAsBigDecimal().multiply(quantity);
        JsonObject record = new JsonObject();
        for (String key : new String[]{"itemId", "skuId", "skuCode"}) {
            record.add(key, combination.get(key));
        }
        record.addProperty("price", money(total.subtract(discount)));
        record.addProperty("discountAmount", money(discount));
        record.addProperty("taxFee", money(tax));
        record.addProperty("freight", money(freight));
        record.addProperty("enableStock", enableStock);
        record.add("singleSkuList", singleSkuList);
        return record;
    }

    /** The sale price the way of pricing gives: handleType 1 cost + number %, 2 cost + number, 3 number; beautifulPrice 1 rounds it. */
    private static BigDecimal salePrice(BigDecimal cost, JsonObject handle) {
        BigDecimal number = handle.get("number").getAsBigDecimal();
        BigDecimal sale;
        switch (handle.get("handleType").getAsInt()) {
            case 1:
                sale = cost.add(cost.multiply(number).movePointLeft(2));
                break;
            case 2:
                sale = cost.add(number);
                break;
            default:
                sale = number;
                break;
        }
        return sale.setScale(handle.has("beautifulPrice") && handle.get("beautifulPrice").getAsInt() == 1 ? 0 : 2, RoundingMode.HALF_UP);
    }

    /** The platform SKU of a goods item of the user's shop ("Y" + skuId). */
    private static JsonObject shopSku(ShopServer server, String spuId) throws ShopServer.ApiException {
        JsonObject sku = spuId == null || !spuId.startsWith("Y") ? null : CartApi.findSku(server, spuId.substring(1));
        if (sku == null) {
            throw new ShopServer.ApiException("400", "商品不存在或已下架");
        }
        return sku;
    }

    private static JsonObject shopGoods(ShopServer server, JsonObject user, String spuId) {
        for (JsonElement element : list(server, "shopGoods")) {
            JsonObject goods = element.getAsJsonObject();
            if (goods.get("userId").equals(user.get("userId")) && goods.get("spuId").getAsString().equals(spuId)) {
                return goods;
            }
        }
        return null;
    }

    /** Every SKU with its goods item's fields, as CartApi.findSku gives them. */
    private static List<JsonObject> skus(ShopServer server) {
        List<JsonObject> skus = new ArrayList<>();
        for (JsonElement goods : server.state().getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().has("skus")) {
                for (JsonElement sku : goods.getAsJsonObject().getAsJsonArray("skus")) {
                    skus.add(CartApi.findSku(server, sku.getAsJsonObject().get("skuId").getAsString()));
                }
            }
        }
        return skus;
    }

    /** The state's array of that name (created empty on first use). */
    private static JsonArray list(ShopServer server, String name) {
        if (!server.state().has(name)) {
            server.state().add(name, new JsonArray());
        }
        return server.state().getAsJsonArray(name);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
