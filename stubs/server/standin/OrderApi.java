/*
 * Stand-in backend (see ShopServer): the orders — the paged list by status and keyword, details,
 * closing an unpaid order, confirming receipt, and the checks the order screens make (the income
 * account before an agency order's receipt, the gift-card cashback reminder, whether a payment is
 * done, whether an after-sale question is open).
 * An order of state.orders, one shape for every screen (endpoints that create orders store the same):
 *   orderId, orderNo, userId, orderStatus (1001 wait for payment, 1002 wait for confirmation, 2001
 *   wait for delivery, 3001 shipped, 3002/8001 done, 9001 closed), shopId (of state.shops),
 *   createTime (ms), orderPaymentNo, batchPlaceId, postFee, and when there are: discountFee,
 *   taxAmount, buyerRemark, purchaseAgencyOrder (1: an agency order),
 *   receiver {receiverName, mobile, province, city, area, address},
 *   orderLines [{orderLineId, skuId, totalQuantity, price}] (the price paid a piece),
 *   payments [{payWay, payRecordId}] and payTime once paid (payWay as the cashier numbers it: 21
 *   balance, 27 gift card), shippingOrders [{expressCompanyName, logisticsNo, status,
 *   logisticsTracks [{context, time}], lines [{orderLineId, quantity}]}].
 * Answers show an order through view(): its shop, each line's goods and after-sale state (from
 * state.reverseOrders, see AfterSaleApi) and the amounts computed from the lines; details with the
 * logistics tab type answer its parcels instead. A user's income account (before an agency order's
 * receipt) and balance account (for gift-card cashback) are open when the user has
 * incomeAccountOpen / balanceAccountOpen true; after-sale questions are state.workOrders (AfterSaleApi).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class OrderApi {

    /** how long an unpaid order waits for its payment */
    private static final long PAY_MILLIS = 30 * 60 * 1000L;

    static void routes(ShopServer server) {
        server.authed("POST", HttpApi.GET_ORDER_LIST, request -> {
            String status = request.param("orderStatus");
            String keyword = request.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : orders(server, request.user)) {
                if ((status == null || status.isEmpty() || status.equals(order.get("orderStatus").getAsString()))
                        && (keyword == null || matches(server, order, keyword.toLowerCase()))) {
                    found.add(order);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return ShopServer.page(request, found, order -> view(server, order));
        });

        // the cashier asks by orderId, or with an RN order by its orderNo; the logistics tab type (4)
        // asks for the order's parcels
        server.authed("GET", HttpApi.GET_ORDER_LIST_DETAILS, request -> "4".equals(request.param("tabType"))
                ? shipments(server, order(server, request)) : view(server, order(server, request)));

        server.authed("POST", HttpApi.CLOSE_ORDER, request -> {
            JsonObject order = order(server, request);
            if (!"1001".equals(order.get("orderStatus").getAsString())) {
                throw new ShopServer.ApiException("400", "只有待付款的订单可以关闭");
            }
            order.addProperty("orderStatus", "9001");
            return null;
        });

        server.authed("POST", HttpApi.CONFIRM_ORDER, request -> {
            JsonObject order = order(server, request);
            if (!"3001".equals(order.get("orderStatus").getAsString())) {
                throw new ShopServer.ApiException("400", "只有待收货的订单可以确认收货");
            }
            order.addProperty("orderStatus", "8001");
            return null;
        });

        // true: the user has an agency order waiting for receipt and no income account yet
        server.authed("GET", HttpApi.GET_ORDER_CHECK, request -> {
            boolean agencyOrder = false;
            for (JsonObject order : orders(server, request.user)) {
                agencyOrder |= order.has("purchaseAgencyOrder") && order.get("purchaseAgencyOrder").getAsInt() == 1
                        && "3001".equals(order.get("orderStatus").getAsString());
            }
            return agencyOrder && !flag(request.user, "incomeAccountOpen");
        });

        // true: the user has a gift-card paid order still on its way (cashback due) and no balance account
        server.authed("GET", HttpApi.QUERY_OPEN_BALANCE_GIFT_CARD, request -> {
            boolean cashbackDue = false;
            for (JsonObject order : orders(server, request.user)) {
                String status = order.get("orderStatus").getAsString();
                cashbackDue |= "27".equals(payWay(order)) && (status.equals("2001") || status.equals("3001"));
            }
            return cashbackDue && !flag(request.user, "balanceAccountOpen");
        });

        // true when every order of the payment number is paid
        server.authed("POST", HttpApi.CHECK_PAY_SUCCESS, request -> {
            String paymentNo = request.param("orderPaymentNo");
            boolean any = false;
            boolean paid = true;
            for (JsonObject order : orders(server, request.user)) {
                if (order.get("orderPaymentNo").getAsString().equals(paymentNo)) {
                    any = true;
                    paid &= order.has("payments");
                }
            }
            if (!any) {
                throw new ShopServer.ApiException("400", "支付单不存在");
            }
            return paid;
        });

        server.authed("POST", HttpApi.QUERY_IS_EXIT_PROCESSING_ORDER, request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("isExistProcessingWorkOrder",
                    ShopServer.find(server.state().getAsJsonArray("workOrders"), "orderNo", request.param("orderNo")) != null);
            return answer;
        });
    }

    /** The user's orders. */
    static List<JsonObject> orders(ShopServer server, JsonObject user) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : server.state().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("userId").getAsString().equals(user.get("userId").getAsString())) {
                orders.add(order.getAsJsonObject());
            }
        }
        return orders;
    }

    /** The user's order the request names by orderId (or orderNo), else a refusal. */
    static JsonObject order(ShopServer server, ShopServer.Request request) throws ShopServer.ApiException {
        String id = request.param("orderId");
        for (JsonObject order : orders(server, request.user)) {
            if (order.get("orderId").getAsString().equals(id) || order.get("orderNo").getAsString().equals(id)) {
                return order;
            }
        }
        throw new ShopServer.ApiException("400", "订单不存在");
    }

    /** The order as the beans read it: shop, lines with their goods, receiver, amounts, payments. */
    static JsonObject view(ShopServer server, JsonObject order) {
        JsonObject view = order.deepCopy();
        String status = order.get("orderStatus").getAsString();
        view.add("buyerId", order.get("userId"));
        JsonObject shop = ShopServer.find(server.state().getAsJsonArray("shops"), "shopId", order.get("shopId").getAsString());
        view.add("shopName", shop.get("shopName"));
        view.add("sellerId", shop.get("sellerId"));
        view.add("sellerType", shop.get("sellerType"));
        JsonObject receiver = order.getAsJsonObject("receiver");
        view.add("receiverName", receiver.get("receiverName"));
        view.add("receiverMobile", receiver.get("mobile"));

        BigDecimal items = BigDecimal.ZERO;
        int pieces = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("orderLines")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject sku = CartApi.findSku(server, line.get("skuId").getAsString());
            for (String key : new String[]{"spuId", "cspuId", "skuCode", "skuName", "internationalCode", "attribute"}) {
                line.add(key, sku.get(key));
            }
            line.add("skuImage", sku.get("skuMainPic"));
            line.add("orderId", order.get("orderId"));
            int quantity = line.get("totalQuantity").getAsInt();
            items = items.add(new BigDecimal(line.get("price").getAsString()).multiply(BigDecimal.valueOf(quantity)));
            pieces += quantity;
            lines.add(line);
        }
        view.add("orderLines", lines);
        // after-sales: one under way (1000-4000) makes refundStatus 1, else a refunded one 2; a line
        // shows its latest after-sale, and may apply again when that one was rejected
        String refundStatus = null;
        for (JsonElement element : server.state().getAsJsonArray("reverseOrders")) {
            JsonObject reverse = element.getAsJsonObject();
            if (!reverse.get("orderId").getAsString().equals(order.get("orderId").getAsString()) || reverse.has("revoked")) {
                continue;
            }
            String reverseStatus = reverse.get("reverseStatus").getAsString();
            if (reverseStatus.compareTo("5000") < 0) {
                refundStatus = "1";
            } else if ("5000".equals(reverseStatus) && refundStatus == null) {
                refundStatus = "2";
            }
            JsonObject line = ShopServer.find(lines, "orderLineId", reverse.get("orderLineId").getAsString());
            line.addProperty("orderLineRefundStatus", reverseStatus);
            line.addProperty("canReverseType", "6000".equals(reverseStatus) ? 1 : 0);
        }
        if (refundStatus != null) {
            view.addProperty("refundStatus", refundStatus);
        }
        view.addProperty("goodsDesc", "共" + pieces + "件商品");
        BigDecimal payable = items.add(amount(order, "postFee")).add(amount(order, "taxAmount")).subtract(amount(order, "discountFee"));
        view.addProperty("itemAmount", money(items));
        view.addProperty("discountFee", money(amount(order, "discountFee")));
        view.addProperty("payableAmount", money(payable));
        view.addProperty("realPayFee", money(order.has("payments") ? payable : BigDecimal.ZERO));
        if ("21".equals(payWay(order))) {
            view.addProperty("balancePayAmount", money(payable));
        } else if ("27".equals(payWay(order))) {
            view.addProperty("giftCardPayAmount", money(payable));
        }
        view.addProperty("currentTime", String.valueOf(System.currentTimeMillis()));
        if ("1001".equals(status)) {
            view.addProperty("preCloseTime", String.valueOf(order.get("createTime").getAsLong() + PAY_MILLIS));
        }
        // every piece in a parcel: shipped (2004), some: partly shipped (2003)
        int shipped = 0;
        if (order.has("shippingOrders")) {
            for (JsonElement parcel : order.getAsJsonArray("shippingOrders")) {
                for (JsonElement line : parcel.getAsJsonObject().getAsJsonArray("lines")) {
                    shipped += line.getAsJsonObject().get("quantity").getAsInt();
                }
            }
        }
        view.addProperty("fulfillmentStatus", shipped == 0 ? "2001" : shipped < pieces ? "2003" : "2004");
        return view;
    }

    /** The order's parcels, as its one fulfilment order: each with its goods' pictures and quantities. */
    private static JsonObject shipments(ShopServer server, JsonObject order) {
        JsonArray parcels = new JsonArray();
        if (order.has("shippingOrders")) {
            for (JsonElement element : order.getAsJsonArray("shippingOrders")) {
                JsonObject parcel = element.getAsJsonObject().deepCopy();
                JsonArray lines = new JsonArray();
                int pieces = 0;
                for (JsonElement shipped : parcel.getAsJsonArray("lines")) {
                    JsonObject orderLine = ShopServer.find(order.getAsJsonArray("orderLines"), "orderLineId",
                            shipped.getAsJsonObject().get("orderLineId").getAsString());
                    JsonObject line = new JsonObject();
                    line.add("skuImage", CartApi.findSku(server, orderLine.get("skuId").getAsString()).get("skuMainPic"));
                    line.add("quantity", shipped.getAsJsonObject().get("quantity"));
                    pieces += line.get("quantity").getAsInt();
                    lines.add(line);
                }
                parcel.remove("lines");
                parcel.add("shippingOrderLineList", lines);
                parcel.addProperty("goodsDesc", "共" + pieces + "件商品");
                parcels.add(parcel);
            }
        }
        JsonObject fulfillmentOrder = new JsonObject();
        fulfillmentOrder.add("shippingOrders", parcels);
        JsonArray fulfillmentOrders = new JsonArray();
        fulfillmentOrders.add(fulfillmentOrder);
        JsonObject answer = new JsonObject();
        answer.add("fulfillmentOrders", fulfillmentOrders);
        return answer;
    }

    private static boolean matches(ShopServer server, JsonObject order, String keyword) {
        if (order.get("orderNo").getAsString().toLowerCase().contains(keyword)) {
            return true;
        }
        for (JsonElement line : order.getAsJsonArray("orderLines")) {
            JsonObject sku = CartApi.findSku(server, line.getAsJsonObject().get("skuId").getAsString());
            if (sku.get("skuName").getAsString().toLowerCase().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static String payWay(JsonObject order) {
        return order.has("payments") ? order.getAsJsonArray("payments").get(0).getAsJsonObject().get("payWay").getAsString() : null;
    }

    private static boolean flag(JsonObject user, String name) {
        return user.has(name) && user.get(name).getAsBoolean();
    }

    private static BigDecimal amount(JsonObject order, String field) {
        return order.has(field) ? new BigDecimal(order.get(field).getAsString()) : BigDecimal.ZERO;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
