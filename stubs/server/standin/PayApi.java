/*
 * Stand-in backend (see ShopServer): the cashier — the channels and amount of an unpaid payment (the
 * orders of one orderPaymentNo, or one orderNo on the new-retail path) and a pay request for the
 * chosen channel. The orders' details and whether a payment is paid are OrderApi's.
 * Amounts go to the cashier in cents (payAmt, a channel's balance). Channels: Alipay (payWay 12),
 * the prepaid balance (21, the user's balance), the gift card (27, giftCardBalance) and WeChat (2).
 * Paying by balance or gift card needs the user's pay password (payPassword; the app sends its
 * XEncryptUtils digest), unless passwordFreePay is set, and enough in that account: the amount is
 * taken from it and the orders are paid (2001, with payTime and payments). A third-party channel
 * only gets a pay request for its SDK: the payment stand-in ends unpaid, so the orders stay 1001.
 * Refusals come with HTTP status 400, as the cashier takes any 200 answer for a success.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.encodeutils.XEncryptUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class PayApi {

    /** payChannel, payWay and the user's account field of each channel the cashier offers */
    private static final String[][] CHANNELS = {{"ALIPAY", "12", null}, {"BALANCE", "21", "balance"},
            {"GIFT_CARD", "27", "giftCardBalance"}, {"WECHAT", "2", null}};

    static void routes(ShopServer server) {
        server.authed("POST", HttpApi.GET_PAY_LIST, request -> checkStand(server, request.user,
                unpaid(server, request.user, "orderPaymentNo", request.param("orderPaymentNo"))));
        server.authed("POST", HttpApi.GET_PAY_LIST_SQ, request -> checkStand(server, request.user,
                unpaid(server, request.user, "orderNo", request.param("orderNo"))));
        server.authed("POST", HttpApi.GET_CREATE_PAY_INFO, request -> pay(server, request,
                unpaid(server, request.user, "orderPaymentNo", request.param("orderPaymentNo"))));
        server.authed("POST", HttpApi.GET_CREATE_PAY_INFO_SQ, request -> pay(server, request,
                unpaid(server, request.user, "orderNo", request.param("orderNo"))));
    }

    /** The cashier's data (PayOrderManagerBean) for the orders. */
    private static JsonObject checkStand(ShopServer server, JsonObject user, List<JsonObject> orders) {
        BigDecimal amount = amount(server, orders);
        JsonObject stand = new JsonObject();
        stand.add("orderPaymentNo", orders.get(0).get("orderPaymentNo"));
        stand.addProperty("orderStatus", "1001");
        stand.addProperty("payAmt", cents(amount));
        stand.add("preCloseTime", OrderApi.view(server, orders.get(0)).get("preCloseTime"));
        stand.addProperty("currentTime", String.valueOf(System.currentTimeMillis()));
        stand.addProperty("includeBalancePay", false);
        stand.addProperty("hasPayPassword", String.valueOf(user.has("payPassword")));
        JsonArray channels = new JsonArray();
        for (String[] channel : CHANNELS) {
            JsonObject shown = new JsonObject();
            shown.addProperty("payChannel", channel[0]);
            shown.addProperty("payWay", channel[1]);
            shown.addProperty("enabled", true);
            if (channel[2] != null) {
                shown.addProperty("balance", cents(account(user, channel[2])));
            }
            JsonArray ways = new JsonArray();
            JsonObject way = new JsonObject();
            way.addProperty("payWay", channel[1]);
            ways.add(way);
            shown.add("payWayList", ways);
            channels.add(shown);
        }
        stand.add("payChannelList", channels);
        return stand;
    }

    /** A pay request for the chosen channel (CreatePayInfoBean); balance and gift card pay at once. */
    private static JsonObject pay(ShopServer server, ShopServer.Request request, List<JsonObject> orders) throws ShopServer.ApiException {
        JsonObject user = request.user;
        String payWay = String.valueOf(request.param("payWay"));
        BigDecimal amount = amount(server, orders);
        String recordId = "R" + orders.get(0).get("orderNo").getAsString() + "-" + System.nanoTime() % 100000;
        JsonObject info = new JsonObject();
        info.add("orderNo", orders.get(0).get("orderNo"));
        String account = null;
        for (String[] channel : CHANNELS) {
            account = channel[1].equals(payWay) ? channel[2] : account;
        }
        if (account != null && !"true".equals(request.param("combinePay"))) {
            boolean passwordFree = user.has("passwordFreePay") && user.get("passwordFreePay").getAsBoolean();
            if (!passwordFree && !user.has("payPassword")) {
                throw new ShopServer.ApiException(400, "400", "请先设置支付密码");
            }
            if (!passwordFree && !XEncryptUtils.toEncry(user.get("payPassword").getAsString()).equals(request.param("payPassword"))) {
                throw new ShopServer.ApiException(400, "400", "支付密码错误");
            }
            BigDecimal balance = account(user, account);
            if (balance.compareTo(amount) < 0) {
                throw new ShopServer.ApiException(400, "400", "账户余额不足");
            }
            user.addProperty(account, OrderApi.money(balance.subtract(amount)));
            for (JsonObject order : orders) {
                order.addProperty("orderStatus", "2001");
                order.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
                JsonObject payment = new JsonObject();
                payment.addProperty("payWay", payWay);
                payment.addProperty("payRecordId", recordId);
                JsonArray payments = new JsonArray();
                payments.add(payment);
                order.add("payments", payments);
            }
            return info;
        }
        String yuan = OrderApi.money(amount);
        if (payWay.matches("1[0-5]")) {
            info.addProperty("payInfo", "out_trade_no=" + recordId + "&total_amount=" + yuan + "&subject=" + orders.get(0).get("orderNo").getAsString());
        } else if (payWay.matches("[1-5]")) {
            JsonObject wechat = new JsonObject();
            wechat.addProperty("appid", "wx-standin");
            wechat.addProperty("partnerid", "standin");
            wechat.addProperty("prepayid", recordId);
            wechat.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wechat.addProperty("sign", XEncryptUtils.toEncry(recordId + yuan));
            info.addProperty("payInfo", ShopServer.GSON.toJson(wechat));
        } else {
            throw new ShopServer.ApiException(400, "400", "不支持的支付方式");
        }
        return info;
    }

    /** The user's orders whose field has the value, unpaid; refused when there are none. */
    private static List<JsonObject> unpaid(ShopServer server, JsonObject user, String field, String value) throws ShopServer.ApiException {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : OrderApi.orders(server, user)) {
            if (order.get(field).getAsString().equals(value)) {
                orders.add(order);
            }
        }
        if (orders.isEmpty()) {
            throw new ShopServer.ApiException(400, "400", "订单不存在");
        }
        for (JsonObject order : orders) {
            if (!"1001".equals(order.get("orderStatus").getAsString())) {
                throw new ShopServer.ApiException(400, "400", "订单已支付或已关闭");
            }
        }
        return orders;
    }

    /** What the orders cost, as OrderApi shows them. */
    private static BigDecimal amount(ShopServer server, List<JsonObject> orders) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            amount = amount.add(OrderApi.view(server, order).get("payableAmount").getAsBigDecimal());
        }
        return amount;
    }

    private static BigDecimal account(JsonObject user, String field) {
        return user.has(field) ? user.get(field).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String cents(BigDecimal yuan) {
        return yuan.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
