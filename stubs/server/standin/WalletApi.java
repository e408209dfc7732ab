/*
 * Stand-in backend (see ShopServer): the wallet — balance and income, which of recharge and
 * withdraw show, recharge orders, withdrawal, the banks a withdrawal may go to, the company's bank
 * details and the offline remittance voucher, and the wallet and gift-card ledgers.
 * State: a user's balance and giftCardBalance (yuan, as PayApi keeps them); ledger (tradeNo,
 * userId, account "wallet" or "giftCard", flowType 1 in / 2 out, tradeType, tradeTypeDesc,
 * tradeAmount and balance after it in cents, as the app reads them, tradeDate in ms); rechargeOrders
 * (orderNo, userId, rechargeType 1 Alipay / 2 WeChat / 4 offline, rechargeAmount, status, payVoucher);
 * rechargeWithdrawShow ({"1": recharge, "2": withdraw}, "1" shown), banks, companyBankInfo.
 * Income is the sum of the wallet's SETTLEMENT lines; a withdrawal, and a payment by balance or
 * gift card (PayApi), adds its line. A recharge order stays UNPAID: the Alipay and
 * WeChat stand-ins never pay, and an offline one waits with its voucher for the platform (no
 * endpoint of the app confirms it), so a recharge never changes the balance here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.encodeutils.XEncryptUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class WalletApi {

    static void routes(ShopServer server) {
        server.authed("GET", HttpApi.MY_WALLET_BALANCE, request -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balanceYuan", yuan(cents(request.user, "balance")));
            wallet.addProperty("currencyCode", "CNY");
            wallet.addProperty("currentTimeMillis", String.valueOf(System.currentTimeMillis()));
            wallet.addProperty("supportRecharge", "1".equals(show(server).get("1").getAsString()));
            return wallet;
        });

        server.authed("GET", HttpApi.MY_WALLET_INCOME, request -> {
            long income = 0;
            for (JsonObject line : ledger(server, request, "wallet")) {
                if ("SETTLEMENT".equals(line.get("tradeType").getAsString())) {
                    income += line.get("tradeAmount").getAsLong();
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("statisticAmountYuan", yuan(income));
            return result;
        });

        server.authed("GET", HttpApi.GET_RECHARGE_WITHDRAW_SHOW, request -> show(server));

        server.authed("POST", HttpApi.RECHARGE, request -> {
            String type = request.param("frechargeType");
            long amount = amount(request, "rechargeAmount");
            if (!"1".equals(type) && !"2".equals(type) && !"4".equals(type)) {
                throw new ShopServer.ApiException("400", "不支持的充值方式");
            }
            String orderNo = "R" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.add("userId", request.user.get("userId"));
            order.addProperty("rechargeType", Integer.parseInt(type));
            order.addProperty("rechargeAmount", amount);
            order.addProperty("status", "UNPAID");
            server.state().getAsJsonArray("rechargeOrders").add(order);
            JsonObject payInfo = new JsonObject();
            payInfo.addProperty("orderNo", orderNo);
            if ("1".equals(type)) {
                payInfo.addProperty("payInfo", "out_trade_no=" + orderNo + "&total_amount=" + yuan(amount) + "&subject=钱包充值");
            } else if ("2".equals(type)) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "standin");
                wx.addProperty("partnerid", "standin");
                wx.addProperty("prepayid", orderNo);
                wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                payInfo.addProperty("payInfo", ShopServer.GSON.toJson(wx));
            }
            return payInfo;
        });

        // way 1 to an Alipay account, 2 to a card of one of the banks; withdrawPwd is the pay password's XEncryptUtils digest
        server.authed("POST", HttpApi.WITHDRAW, request -> {
            JsonObject user = request.user;
            long amount = amount(request, "withdrawAmount");
            JsonElement payPassword = user.get("payPassword");
            if (payPassword == null || !XEncryptUtils.toEncry(payPassword.getAsString()).equals(request.param("withdrawPwd"))) {
                throw new ShopServer.ApiException("400", "支付密码错误");
            }
            String to;
            if ("2".equals(request.param("way"))) {
                JsonObject bank = ShopServer.find(server.state().getAsJsonArray("banks"), "bankCode", String.valueOf(request.param("bankCode")));
                if (bank == null || isEmpty(request.param("cardNumber"))) {
                    throw new ShopServer.ApiException("400", "请选择开户行并填写卡号");
                }
                to = bank.get("bankName").getAsString();
            } else if ("1".equals(request.param("way")) && !isEmpty(request.param("accountNumber"))) {
                to = "支付宝";
            } else {
                throw new ShopServer.ApiException("400", "请填写提现账户");
            }
            if (isEmpty(request.param("name"))) {
                throw new ShopServer.ApiException("400", "请填写姓名");
            }
            long balance = cents(user, "balance");
            if (amount > balance) {
                throw new ShopServer.ApiException("400", "可提现余额不足");
            }
            user.addProperty("balance", yuan(balance - amount));
            addLine(server, user, "balance", "WITHDRAW", "提现到" + to, amount);
            return true;
        });

        server.authed("GET", HttpApi.GET_BANK_LIST, request -> server.state().getAsJsonArray("banks"));

        server.authed("GET", HttpApi.GET_COMPANY_BANK_INFO, request -> server.state().getAsJsonObject("companyBankInfo"));

        // the voucher (an uploaded picture's address) of one of the user's offline recharge orders
        server.authed("POST", HttpApi.SUBMIT_OFFLINE_VOUCHER, request -> {
            JsonObject order = ShopServer.find(server.state().getAsJsonArray("rechargeOrders"), "orderNo", String.valueOf(request.param("ftransId")));
            if (order == null || !order.get("userId").equals(request.user.get("userId")) || order.get("rechargeType").getAsInt() != 4) {
                throw new ShopServer.ApiException("400", "充值单不存在");
            }
            if (isEmpty(request.param("fpayVoucher"))) {
                throw new ShopServer.ApiException("400", "请上传汇款凭证");
            }
            order.addProperty("payVoucher", request.param("fpayVoucher"));
            order.addProperty("status", "VOUCHER_SUBMITTED");
            return true;
        });

        server.authed("GET", HttpApi.GET_WALLET_DETAILS_LIST, request -> ledgerPage(server, request, "wallet"));

        server.authed("GET", HttpApi.GET_GIFT_CARD_DETAILS_LIST, request -> ledgerPage(server, request, "giftCard"));
    }

    /** A page ("current" from 1, "size") of the user's lines of the account, newest first, of the "flowType" when sent. */
    private static JsonObject ledgerPage(ShopServer server, ShopServer.Request request, String account) {
        String flowType = request.param("flowType");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : ledger(server, request, account)) {
            if (flowType == null || flowType.equals(line.get("flowType").getAsString())) {
                lines.add(line);
            }
        }
        lines.sort((a, b) -> Long.compare(b.get("tradeDate").getAsLong(), a.get("tradeDate").getAsLong()));
        return ShopServer.page(request, lines, line -> line);
    }

    /** The user's ledger lines of the account. */
    private static List<JsonObject> ledger(ShopServer server, ShopServer.Request request, String account) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : server.state().getAsJsonArray("ledger")) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("userId").equals(request.user.get("userId")) && account.equals(line.get("account").getAsString())) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static JsonObject show(ShopServer server) {
        return server.state().getAsJsonObject("rechargeWithdrawShow");
    }

    /** A positive amount in cents, else refused. */
    private static long amount(ShopServer.Request request, String name) throws ShopServer.ApiException {
        try {
            long amount = Long.parseLong(String.valueOf(request.param(name)));
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ShopServer.ApiException("400", "请输入正确的金额");
    }

    /**
     * A line of money out of the user's balance or giftCardBalance (taken off already), of the
     * amount in cents, in the ledger of that account.
     */
    static void addLine(ShopServer server, JsonObject user, String field, String tradeType, String desc, long amount) {
        JsonObject line = new JsonObject();
        line.addProperty("tradeNo", tradeType.charAt(0) + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        line.add("userId", user.get("userId"));
        line.addProperty("account", "balance".equals(field) ? "wallet" : "giftCard");
        line.addProperty("flowType", 2);
        line.addProperty("tradeType", tradeType);
        line.addProperty("tradeTypeDesc", desc);
        line.addProperty("tradeAmount", amount);
        line.addProperty("balance", cents(user, field));
        line.addProperty("tradeDate", System.currentTimeMillis());
        server.state().getAsJsonArray("ledger").add(line);
    }

    /** The user's balance or giftCardBalance in cents. */
    private static long cents(JsonObject user, String field) {
        return user.has(field) ? user.get(field).getAsBigDecimal().movePointRight(2).longValue() : 0;
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
