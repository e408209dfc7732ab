/*
 * Stand-in backend (see ShopServer): order confirmation — the settlement of the chosen lines, the
 * sellers' coupons for them, the buyer info, submitting (which creates the orders) and the customs
 * declarant of bonded orders.
 * A settlement splits the lines (cart lines or a goods page's SKUs) into one order a shop: goods
 * amount = price × quantity, freight = the shop's freight below its freeFreightOver, tax of bonded
 * goods (dealType "1"/"2") = goods amount × the goods' taxRate, less the coupon applied; the buyer's
 * customer price of a bonded SKU (cusRaisePayAmount, by default its price with tax) gives the
 * buyer's income. A seller's coupon is one the user received of that shop (CartApi's
 * receivedCoupons) and has not used (usedCoupons), whose threshold the goods amount reaches: the
 * largest is applied (applyType 1) unless the buyer picked one (2) or none (3).
 * A combination line (its skuId one of GoodsOperationApi's combinations) settles as its goods'
 * lines, each carrying the combination (combinationSku), with the combination's discount on the
 * order of its first goods (discountFee), so they cost the combination's price; such an order is
 * isCombinationSkuOrder, and the app submits the combination line again.
 * Submitting settles again with the receiver of the chosen address, carries the settlement's
 * orderToken (each serves once) and needs the declarant for bonded goods; it creates each order
 * in state.orders, unpaid (1001), in the shape OrderApi keeps (with the coupon used and the declarant
 * of a bonded order), and removes the lines that came from the cart. Its refusals, like the
 * cashier's (PayApi), come with HTTP status 400: the app's submit takes any 200 answer for a
 * success. With the buyer config's asyncOrder (MainApi) the app settles and submits through the
 * async pairs, which do the same work on a request kept under a token (asyncRequests).
 * Declarants: declareInfos (userId, payerName, payerIdCard).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderConfirmApi {

    static void routes(ShopServer server) {
        ShopServer.Handler settling = request -> {
            JsonObject receiver = request.body.getAsJsonObject("receiverInfoReqVo");
            return settle(server, request.user, request.body.getAsJsonArray("orderSettleItemSkuList"),
                    receiver == null || !receiver.has("addressId") ? null : address(server, request.user, receiver),
                    couponChoices(request.body));
        };
        server.authed("POST", HttpApi.GET_CONFIRM_ORDER, settling);
        async(server, HttpApi.GET_CONFIRM_ORDER_ASYNC, HttpApi.GET_CONFIRM_ORDER_ASYNC_SETTLE, settling);

        // the user's coupons of the sellers of the SKUs, usable when the SKUs reach the threshold
        server.authed("POST", HttpApi.COUPON_MULT_LIST, request -> {
            JsonObject amounts = new JsonObject();
            for (JsonElement element : request.body.getAsJsonArray("skuList")) {
                JsonObject sku = CartApi.findSku(server, element.getAsJsonObject().get("skuId").getAsString());
                if (sku != null) {
                    BigDecimal amount = amounts.has(sku.get("shopId").getAsString()) ? amounts.get(sku.get("shopId").getAsString()).getAsBigDecimal() : BigDecimal.ZERO;
                    amounts.addProperty(sku.get("shopId").getAsString(), amount.add(sku.get("price").getAsBigDecimal()
                            .multiply(element.getAsJsonObject().get("buyNum").getAsBigDecimal())));
                }
            }
            JsonObject lists = new JsonObject();
            lists.add("usableList", new JsonArray());
            lists.add("unusableList", new JsonArray());
            for (Map.Entry<String, JsonElement> shop : amounts.entrySet()) {
                for (JsonObject coupon : coupons(server, request.user, shop.getKey())) {
                    boolean usable = shop.getValue().getAsBigDecimal().compareTo(coupon.get("thresholdAmount").getAsBigDecimal()) >= 0;
                    JsonObject shown = coupon.deepCopy();
                    shown.addProperty("receivedCouponCode", coupon.get("couponId").getAsString());
                    shown.addProperty("couponScopeType", 1);
                    lists.getAsJsonArray(usable ? "usableList" : "unusableList").add(shown);
                }
            }
            return lists;
        });

        server.authed("GET", HttpApi.QUERY_BUYER_INFO, request -> {
            JsonObject info = request.user.deepCopy();
            info.remove("password");
            info.remove("payPassword");
            JsonObject extendMap = new JsonObject();
            extendMap.add("specialKing", request.user.get("specialKing"));
            info.add("extendMap", extendMap);
            return info;
        });

        ShopServer.Handler submit = request -> {
            JsonArray tokens = state(server, "orderTokens", new JsonArray());
            if (!request.body.has("orderToken") || !tokens.remove(request.body.get("orderToken"))) {
                throw new ShopServer.ApiException(400, "400", "订单已提交，请勿重复提交");
            }
            JsonArray lines = new JsonArray();
            JsonObject receiver = null;
            JsonObject remarks = new JsonObject();
            for (JsonElement element : request.body.getAsJsonArray("orderList")) {
                JsonObject order = element.getAsJsonObject();
                lines.addAll(order.getAsJsonArray("orderSettleItemSkuList"));
                receiver = order.getAsJsonObject("receiverInfoReqVo");
                remarks.add(String.valueOf(order.get("sellerId")), order.get("buyerRemark"));
            }
            if (receiver == null || !receiver.has("addressId")) {
                throw new ShopServer.ApiException(400, "400", "请选择收货地址");
            }
            JsonObject settlement;
            try {
                settlement = settle(server, request.user, lines, address(server, request.user, receiver), couponChoices(request.body));
            } catch (ShopServer.ApiException e) {
                throw new ShopServer.ApiException(400, "400", e.getMessage());
            }
            JsonObject declarant = request.body.getAsJsonObject("userDeclareInfo");
            long now = System.currentTimeMillis();
            int id = 80001;
            for (JsonElement order : server.state().getAsJsonArray("orders")) {
                id = Math.max(id, order.getAsJsonObject().get("orderId").getAsInt() + 1);
            }
            String batch = String.valueOf(id);
            JsonArray created = new JsonArray();
            for (JsonElement element : settlement.getAsJsonArray("orderList")) {
                JsonObject settled = element.getAsJsonObject();
                boolean bonded = "1".equals(settled.get("orderType").getAsString()) || "2".equals(settled.get("orderType").getAsString());
                if (bonded && (declarant == null || !declarant.has("payerIdCard"))) {
                    throw new ShopServer.ApiException(400, "400", "请填写订购人信息");
                }
                created.add(order(request.user, settled, String.valueOf(id++), batch, now));
                JsonObject order = created.get(created.size() - 1).getAsJsonObject();
                JsonElement remark = remarks.get(settled.get("sellerId").getAsString());
                if (remark != null && !remark.isJsonNull() && !remark.getAsString().isEmpty()) {
                    order.add("buyerRemark", remark);
                }
                if (bonded) {
                    order.add("userDeclareInfo", declarant);
                }
            }
            JsonObject result = new JsonObject();
            result.add("batchPlaceId", created.get(0).getAsJsonObject().get("batchPlaceId"));
            JsonArray orderList = new JsonArray();
            for (JsonElement element : created) {
                JsonObject order = element.getAsJsonObject();
                server.state().getAsJsonArray("orders").add(order);
                JsonObject shown = new JsonObject();
                shown.add("orderId", order.get("orderId"));
                shown.add("orderNo", order.get("orderNo"));
                shown.add("paymentNo", order.get("orderPaymentNo"));
                orderList.add(shown);
                if (order.has("couponId")) {
                    used(server, request.user).add(order.get("couponId"));
                }
            }
            result.add("orderList", orderList);
            if ("CART".equals(request.param("from"))) {
                Iterator<JsonElement> cart = CartApi.cart(server, request.user).iterator();
                while (cart.hasNext()) {
                    JsonElement cartId = cart.next().getAsJsonObject().get("shoppingCartId");
                    for (JsonElement line : lines) {
                        if (cartId.equals(line.getAsJsonObject().get("id"))) {
                            cart.remove();
                            break;
                        }
                    }
                }
            }
            return result;
        };
        server.authed("POST", HttpApi.SUBMIT_ORDER, submit);
        async(server, HttpApi.SUBMIT_ORDER_ASYNC, HttpApi.SUBMIT_ORDER_ASYNC_SUBMIT, submit);

        // the user's declarant for the receiver's name, else the last one saved
        server.authed("GET", HttpApi.GET_ID_CARD_NO, request -> {
            JsonObject found = null;
            for (JsonElement element : state(server, "declareInfos", new JsonArray())) {
                JsonObject declarant = element.getAsJsonObject();
                boolean named = declarant.get("payerName").getAsString().equals(request.param("receiverName"));
                if (declarant.get("userId").equals(request.user.get("userId"))
                        && (found == null || named || !found.get("payerName").getAsString().equals(request.param("receiverName")))) {
                    found = declarant;
                }
            }
            return found;
        });

        server.authed("POST", HttpApi.GET_SAVE_USER_DECLARE_INFO, request -> {
            String name = request.param("payerName");
            String idCard = request.param("payerIdCard");
            if (name == null || name.isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
                throw new ShopServer.ApiException("400", "请填写正确的订购人姓名和身份证号");
            }
            JsonArray declarants = state(server, "declareInfos", new JsonArray());
            Iterator<JsonElement> all = declarants.iterator();
            while (all.hasNext()) {
                JsonObject declarant = all.next().getAsJsonObject();
                if (declarant.get("userId").equals(request.user.get("userId")) && declarant.get("payerIdCard").getAsString().equals(idCard)) {
                    all.remove();
                }
            }
            JsonObject declarant = new JsonObject();
            declarant.add("userId", request.user.get("userId"));
            declarant.addProperty("payerName", name);
            declarant.addProperty("payerIdCard", idCard);
            declarants.add(declarant);
            return null;
        });
    }

    /**
     * The asynchronous twin of a route (the buyer config's asyncOrder): the start keeps the request's
     * body in state.asyncRequests under a new accessToken, handed out with the time its result may
     * take (expTime, ms); the result query with that token does the route's work on the kept body
     * and answers as the route does, once.
     */
    private static void async(ShopServer server, String start, String result, ShopServer.Handler work) {
        server.authed("POST", start, request -> {
            JsonObject kept = new JsonObject();
            kept.add("userId", request.user.get("userId"));
            kept.add("body", request.body);
            String token = UUID.randomUUID().toString();
            state(server, "asyncRequests", new JsonObject()).add(token, kept);
            JsonObject answer = new JsonObject();
            answer.addProperty("accessToken", token);
            answer.addProperty("expTime", 5000);
            return answer;
        });
        server.authed("POST", result, request -> {
            JsonObject requests = state(server, "asyncRequests", new JsonObject());
            JsonObject kept = requests.getAsJsonObject(String.valueOf(request.param("accessToken")));
            if (kept == null || !kept.get("userId").equals(request.user.get("userId"))) {
                throw new ShopServer.ApiException("400", "请求已失效，请重新提交");
            }
            requests.remove(request.param("accessToken"));
            return work.handle(new ShopServer.Request(Map.of(), kept.getAsJsonObject("body"), request.headers, request.user));
        });
    }

    /**
     * The settlement of the lines as OrderConfirmMangerBean reads it: one order a shop, in the order
     * of state.shops, with its SKU lines, fees, coupon and receiver, and the totals.
     */
    static JsonObject settle(ShopServer server, JsonObject user, JsonArray lines, JsonObject receiver, JsonObject couponChoices)
            throws ShopServer.ApiException {
        lines = goodsLines(server, lines);
        JsonArray orders = new JsonArray();
        JsonArray applied = new JsonArray();
        BigDecimal[] totals = new BigDecimal[5];
        Arrays.fill(totals, BigDecimal.ZERO);
        int count = 0;
        for (JsonElement shopElement : server.state().getAsJsonArray("shops")) {
            JsonObject shop = shopElement.getAsJsonObject();
            JsonArray skuList = new JsonArray();
            BigDecimal goodsAmount = BigDecimal.ZERO;
            BigDecimal tax = BigDecimal.ZERO;
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal combinationDiscount = BigDecimal.ZERO;
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                JsonObject sku = CartApi.findSku(server, line.get("skuId").getAsString());
                if (sku == null || !sku.get("onShelf").getAsBoolean()) {
                    throw new ShopServer.ApiException("400", "商品不存在或已下架");
                }
                if (!sku.get("shopId").equals(shop.get("shopId"))) {
                    continue;
                }
                int quantity = line.get("quantity").getAsInt();
                if (quantity < sku.get("minQuantity").getAsInt()) {
                    throw new ShopServer.ApiException("400", sku.get("skuName").getAsString() + "最低起批量为" + sku.get("minQuantity").getAsInt() + "件");
                }
                if (quantity > sku.get("stock").getAsInt()) {
                    throw new ShopServer.ApiException("400", sku.get("skuName").getAsString() + "库存仅" + sku.get("stock").getAsInt() + "件");
                }
                JsonObject goods = ShopServer.find(server.state().getAsJsonArray("goods"), "spuId", sku.get("spuId").getAsString());
                BigDecimal price = sku.get("price").getAsBigDecimal();
                BigDecimal amount = price.multiply(BigDecimal.valueOf(quantity));
                BigDecimal rate = goods.has("taxRate") ? goods.get("taxRate").getAsBigDecimal() : BigDecimal.ZERO;
                JsonObject shown = new JsonObject();
                shown.add("id", line.get("id"));
                shown.add("combinationSku", line.get("combinationSku"));
                shown.addProperty("virtualOrderNo", "V" + shop.get("shopId").getAsString());
                for (String key : new String[]{"itemId", "skuId", "spuId", "cspuId", "skuCode", "skuName", "internationalCode", "attribute"}) {
                    shown.add(key, sku.get(key));
                }
                shown.addProperty("quantity", String.valueOf(quantity));
                shown.add("productName", sku.get("skuName"));
                shown.add("imageUrl", sku.get("skuMainPic"));
                shown.add("sellerId", shop.get("sellerId"));
                shown.add("sellerType", shop.get("sellerType"));
                shown.add("orderType", sku.get("dealType"));
                shown.add("orderTypeShow", sku.get("orderType"));
                StringBuilder property = new StringBuilder();
                for (Map.Entry<String, JsonElement> value : sku.getAsJsonObject("attribute").entrySet()) {
                    property.append(property.length() == 0 ? "" : "；").append(value.getKey()).append("：").append(value.getValue().getAsString());
                }
                shown.addProperty("saleProperty", property.toString());
                shown.addProperty("price", OrderApi.money(price));
                shown.addProperty("goodsAmount", OrderApi.money(amount));
                BigDecimal lineTax = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
                shown.addProperty("taxFee", OrderApi.money(lineTax));
                shown.addProperty("afterTaxGoodsAmount", OrderApi.money(amount.add(lineTax)));
                if (rate.signum() > 0) {
                    BigDecimal afterTaxPrice = price.add(price.multiply(rate)).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal customerPrice = line.has("cusRaisePayAmount") && !line.get("cusRaisePayAmount").getAsString().isEmpty()
                            ? line.get("cusRaisePayAmount").getAsBigDecimal() : afterTaxPrice;
                    BigDecimal lineIncome = customerPrice.subtract(afterTaxPrice).multiply(BigDecimal.valueOf(quantity));
                    shown.addProperty("afterTaxPrice", OrderApi.money(afterTaxPrice));
                    shown.addProperty("cusRaisePayAmount", OrderApi.money(customerPrice));
                    shown.addProperty("incomeAmount", OrderApi.money(lineIncome));
                    income = income.add(lineIncome);
                }
                skuList.add(shown);
                goodsAmount = goodsAmount.add(amount);
                combinationDiscount = combinationDiscount.add(line.has("combinationDiscount") ? line.get("combinationDiscount").getAsBigDecimal() : BigDecimal.ZERO);
                tax = tax.add(lineTax);
                count += quantity;
            }
            if (skuList.size() == 0) {
                continue;
            }
            BigDecimal freight = goodsAmount.compareTo(shop.get("freeFreightOver").getAsBigDecimal()) >= 0
                    ? BigDecimal.ZERO : shop.get("freight").getAsBigDecimal();
            JsonObject coupon = coupon(server, user, shop, goodsAmount, couponChoices);
            BigDecimal discount = (coupon.has("couponId") ? coupon.get("couponAmount").getAsBigDecimal() : BigDecimal.ZERO).add(combinationDiscount);
            BigDecimal payable = goodsAmount.add(freight).add(tax).subtract(discount);
            JsonObject order = new JsonObject();
            order.addProperty("virtualOrderNo", "V" + shop.get("shopId").getAsString());
            for (String key : new String[]{"shopId", "shopName", "sellerType"}) {
                order.add(key, shop.get(key));
            }
            order.addProperty("sellerId", shop.get("sellerId").getAsLong());
            order.add("orderType", skuList.get(0).getAsJsonObject().get("orderType"));
            order.addProperty("isCombinationSkuOrder", skuList.get(0).getAsJsonObject().get("combinationSku").isJsonObject());
            order.addProperty("goodsAmount", OrderApi.money(goodsAmount));
            order.addProperty("shippingFee", OrderApi.money(freight));
            order.addProperty("taxFee", OrderApi.money(tax));
            order.addProperty("afterTaxGoodsAmount", OrderApi.money(goodsAmount.add(tax)));
            order.addProperty("discountFee", OrderApi.money(discount));
            order.addProperty("orderAmount", OrderApi.money(goodsAmount.add(freight).add(tax)));
            order.addProperty("payableAmount", OrderApi.money(payable));
            order.addProperty("incomeAmount", OrderApi.money(income));
            order.add("orderSkuList", skuList);
            order.add("receiverInfoVo", receiver);
            if (coupon.has("couponId")) {
                order.add("couponId", coupon.remove("couponId"));
            }
            applied.add(coupon);
            orders.add(order);
            BigDecimal[] add = {goodsAmount, freight, tax, payable, income};
            for (int i = 0; i < totals.length; i++) {
                totals[i] = totals[i].add(add[i]);
            }
        }
        if (orders.size() == 0) {
            throw new ShopServer.ApiException("400", "请选择要结算的商品");
        }
        String token = UUID.randomUUID().toString();
        state(server, "orderTokens", new JsonArray()).add(token);
        JsonObject settlement = new JsonObject();
        settlement.add("orderList", orders);
        settlement.addProperty("orderToken", token);
        settlement.addProperty("goodsTotalCount", String.valueOf(count));
        settlement.addProperty("goodsAmount", OrderApi.money(totals[0]));
        settlement.addProperty("shippingFee", OrderApi.money(totals[1]));
        settlement.addProperty("taxFee", OrderApi.money(totals[2]));
        settlement.addProperty("afterTaxGoodsAmount", OrderApi.money(totals[0].add(totals[2])));
        settlement.addProperty("payableAmount", OrderApi.money(totals[3]));
        settlement.addProperty("incomeAmount", OrderApi.money(totals[4]));
        JsonObject couponApplyInfo = new JsonObject();
        couponApplyInfo.add("sellerCouponApply", applied);
        settlement.add("couponApplyInfo", couponApplyInfo);
        return settlement;
    }

    /**
     * The lines with each combination line (a skuId of state.combinations) as its goods' lines, the
     * combination's quantity of each: every one carries the combination (combinationSku), the first
     * its discount (combinationDiscount), so that they settle at the combination's price.
     */
    private static JsonArray goodsLines(ShopServer server, JsonArray lines) {
        JsonArray goodsLines = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject combination = ShopServer.find(state(server, "combinations", new JsonArray()), "skuId",
                    element.getAsJsonObject().get("skuId").getAsString());
            if (combination == null) {
                goodsLines.add(element);
                continue;
            }
            int quantity = element.getAsJsonObject().get("quantity").getAsInt();
            JsonObject combinationSku = new JsonObject();
            for (String key : new String[]{"itemId", "skuId", "skuCode"}) {
                combinationSku.add(key, combination.get(key));
            }
            combinationSku.addProperty("quantity", String.valueOf(quantity));
            StringBuilder title = new StringBuilder();
            int first = goodsLines.size();
            for (JsonElement part : combination.getAsJsonArray("lines")) {
                JsonObject line = part.getAsJsonObject().deepCopy();
                JsonObject sku = CartApi.findSku(server, line.get("skuId").getAsString());
                title.append(title.length() == 0 ? "" : "+").append(sku.get("skuName").getAsString()).append("×").append(line.get("quantity").getAsInt());
                line.addProperty("quantity", line.get("quantity").getAsInt() * quantity);
                line.add("combinationSku", combinationSku);
                goodsLines.add(line);
            }
            goodsLines.get(first).getAsJsonObject().addProperty("combinationDiscount",
                    combination.get("discountAmount").getAsBigDecimal().multiply(BigDecimal.valueOf(quantity)));
            combinationSku.addProperty("skuTitle", title.toString());
        }
        return goodsLines;
    }

    /** A settled order, unpaid, in the shape OrderApi keeps and shows. */
    private static JsonObject order(JsonObject user, JsonObject settled, String orderId, String batch, long now) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", "SO" + orderId);
        order.add("userId", user.get("userId"));
        order.addProperty("orderStatus", "1001");
        order.add("shopId", settled.get("shopId"));
        order.addProperty("createTime", String.valueOf(now));
        order.addProperty("orderPaymentNo", "PN" + batch);
        order.addProperty("batchPlaceId", "BP" + batch);
        order.add("postFee", settled.get("shippingFee"));
        order.add("taxAmount", settled.get("taxFee"));
        order.add("discountFee", settled.get("discountFee"));
        if (settled.has("couponId")) {
            order.add("couponId", settled.get("couponId"));
        }
        JsonObject address = settled.getAsJsonObject("receiverInfoVo");
        JsonObject receiver = new JsonObject();
        receiver.add("receiverName", address.get("consignee"));
        receiver.add("mobile", address.get("phone"));
        for (String key : new String[]{"province", "city", "area"}) {
            receiver.add(key, address.get(key));
        }
        receiver.add("address", address.get("detailAddress"));
        order.add("receiver", receiver);
        JsonArray orderLines = new JsonArray();
        for (JsonElement element : settled.getAsJsonArray("orderSkuList")) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("orderLineId", orderId + (orderLines.size() + 1));
            line.add("skuId", sku.get("skuId"));
            line.add("totalQuantity", sku.get("quantity"));
            line.add("price", sku.get("price"));
            orderLines.add(line);
        }
        order.add("orderLines", orderLines);
        return order;
    }

    /** The user's address the request's receiver names. */
    private static JsonObject address(ShopServer server, JsonObject user, JsonObject receiver) throws ShopServer.ApiException {
        for (JsonObject address : AddressApi.addresses(server, user)) {
            if (address.get("addressId").equals(receiver.get("addressId"))) {
                JsonObject shown = address.deepCopy();
                shown.remove("userId");
                return shown;
            }
        }
        throw new ShopServer.ApiException("400", "收货地址不存在");
    }

    /** The buyer's coupon choices by seller id: applyType and receivedCouponCode. */
    private static JsonObject couponChoices(JsonObject body) {
        JsonObject choices = new JsonObject();
        JsonObject info = body.getAsJsonObject("couponApplyInfo");
        if (info != null && info.has("sellerCouponApply")) {
            for (JsonElement choice : info.getAsJsonArray("sellerCouponApply")) {
                choices.add(choice.getAsJsonObject().get("scopeId").getAsString(), choice);
            }
        }
        return choices;
    }

    /** The seller's coupon entry (SellerCouponApply) with the applied coupon's couponId, when one is applied. */
    private static JsonObject coupon(ShopServer server, JsonObject user, JsonObject shop, BigDecimal goodsAmount, JsonObject choices) {
        JsonObject choice = choices.getAsJsonObject(shop.get("sellerId").getAsString());
        int applyType = choice == null ? 1 : choice.get("applyType").getAsInt();
        JsonObject best = null;
        int usable = 0;
        int unusable = 0;
        for (JsonObject coupon : coupons(server, user, shop.get("shopId").getAsString())) {
            if (goodsAmount.compareTo(coupon.get("thresholdAmount").getAsBigDecimal()) < 0) {
                unusable++;
                continue;
            }
            usable++;
            boolean chosen = applyType == 2 && coupon.get("couponId").equals(choice.get("receivedCouponCode"));
            if (chosen || (applyType == 1 && (best == null || coupon.get("couponAmount").getAsBigDecimal().compareTo(best.get("couponAmount").getAsBigDecimal()) > 0))) {
                best = coupon;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("applyType", best == null ? 3 : applyType);
        entry.addProperty("couponScopeType", 1);
        entry.addProperty("scopeId", shop.get("sellerId").getAsLong());
        entry.addProperty("usableNum", usable);
        entry.addProperty("unusableNum", unusable);
        if (best != null) {
            entry.add("couponId", best.get("couponId"));
            entry.add("receivedCouponCode", best.get("couponId"));
            entry.add("couponName", best.get("couponName"));
            entry.add("couponAmount", best.get("couponAmount"));
        }
        return entry;
    }

    /** The coupons of the shop the user received and has not used. */
    private static List<JsonObject> coupons(ShopServer server, JsonObject user, String shopId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject received = server.state().getAsJsonObject("receivedCoupons");
        JsonArray ids = received == null ? null : received.getAsJsonArray(user.get("userId").getAsString());
        for (JsonElement element : server.state().getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("shopId").getAsString().equals(shopId) && ids != null && ids.contains(coupon.get("couponId"))
                    && !used(server, user).contains(coupon.get("couponId"))) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** The ids of the coupons the user used on orders (created empty on first use). */
    private static JsonArray used(ShopServer server, JsonObject user) {
        JsonObject all = state(server, "usedCoupons", new JsonObject());
        if (!all.has(user.get("userId").getAsString())) {
            all.add(user.get("userId").getAsString(), new JsonArray());
        }
        return all.getAsJsonArray(user.get("userId").getAsString());
    }

    /** The state's top-level member, added as the given empty value on first use. */
    @SuppressWarnings("unchecked")
    static <T extends JsonElement> T state(ShopServer server, String key, T empty) {
        if (!server.state().has(key)) {
            server.state().add(key, empty);
        }
        return (T) server.state().get(key);
    }
}
