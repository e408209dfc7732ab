/*
 * Stand-in backend (see ShopServer): after-sales — the user's after-sale list (all, or one order's),
 * revoking one, the carriers and filling in a return's shipment; and after-sale questions (work
 * orders) with the ways of handling them the buyer can ask for.
 * An after-sale of state.reverseOrders: reverseOrderId, reverseOrderNo, userId, orderId, orderLineId
 * (a line of that order in state.orders), reverseType (1 refund only, 2 return and refund),
 * reverseStatus, totalQuantity, refundAmount, createTime, revoked (true once the buyer revoked it),
 * and the return's logisticsCode, logisticsName, logisticsNo once filled in.
 * reverseStatus: 1000 waiting for the seller, 2000 agreed, 3000 waiting for the buyer's return
 * shipment, 4000 returned, waiting for the seller to receive it, 5000 refunded, 6000 closed (rejected
 * or revoked); it can be revoked while 1000, 2000 or 3000.
 * Carriers: state.logisticsCompanies {fcompanyCode, fcompanyName, fcompanyShortName}. Ways of
 * handling a question: state.applyReasons {code, desc}. A question: state.workOrders {workOrderId,
 * orderNo, userId, remark, goodsReceiveType (1 not received, 2 received), applyReason,
 * attachementList}; OrderApi says whether an order has one.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class AfterSaleApi {

    private static final List<String> REVOCABLE = Arrays.asList("1000", "2000", "3000");

    private static final String[][] STATUS_DESC = {{"1000", "待商家审核"}, {"2000", "商家已同意，待退款"},
            {"3000", "待买家寄回商品"}, {"4000", "待商家收货"}, {"5000", "退款成功"}, {"6000", "售后关闭"}};

    static void routes(ShopServer server) {
        server.authed("GET", HttpApi.GET_AFTER_SALE_LIST, request -> {
            String orderNo = request.param("orderNo");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.state().getAsJsonArray("reverseOrders")) {
                JsonObject reverse = element.getAsJsonObject();
                JsonObject order = ShopServer.find(server.state().getAsJsonArray("orders"), "orderId", reverse.get("orderId").getAsString());
                if (reverse.get("userId").getAsString().equals(request.user.get("userId").getAsString())
                        && (orderNo == null || orderNo.equals(order.get("orderNo").getAsString()))) {
                    found.add(view(server, reverse, order));
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return ShopServer.page(request, found, reverse -> reverse);
        });

        server.authed("POST", HttpApi.REVOKE_AFTER_SALE_ORDER, request -> {
            JsonObject reverse = reverse(server, request);
            if (!REVOCABLE.contains(reverse.get("reverseStatus").getAsString())) {
                throw new ShopServer.ApiException("400", "该售后单已不能撤销");
            }
            reverse.addProperty("reverseStatus", "6000");
            reverse.addProperty("revoked", true);
            return null;
        });

        server.route("GET", HttpApi.GET_LOGISTIC_COMPANY, request -> server.state().getAsJsonArray("logisticsCompanies"));

        server.authed("POST", HttpApi.BACK_FILL_LOGISTIC, request -> {
            JsonObject reverse = reverse(server, request);
            JsonObject company = ShopServer.find(server.state().getAsJsonArray("logisticsCompanies"), "fcompanyCode",
                    String.valueOf(request.param("logisticsCode")));
            String logisticsNo = request.param("logisticsNo");
            if (company == null) {
                throw new ShopServer.ApiException("400", "请选择物流公司");
            }
            if (logisticsNo == null || logisticsNo.trim().isEmpty()) {
                throw new ShopServer.ApiException("400", "请填写物流单号");
            }
            if (!"3000".equals(reverse.get("reverseStatus").getAsString())) {
                throw new ShopServer.ApiException("400", "该售后单不需要寄回商品");
            }
            reverse.add("logisticsCode", company.get("fcompanyCode"));
            reverse.add("logisticsName", company.get("fcompanyName"));
            reverse.addProperty("logisticsNo", logisticsNo.trim());
            reverse.addProperty("reverseStatus", "4000");
            return null;
        });

        server.route("GET", HttpApi.GET_APPLY_REASON, request -> server.state().getAsJsonArray("applyReasons"));

        server.authed("POST", HttpApi.CREATE_WORK_ORDER, request -> {
            String orderNo = request.param("orderNo");
            if (!hasOrder(server, request.user, orderNo)) {
                throw new ShopServer.ApiException("400", "订单不存在");
            }
            String remark = request.param("remark");
            if (remark == null || remark.trim().isEmpty()) {
                throw new ShopServer.ApiException("400", "请填写您遇到的问题");
            }
            if (ShopServer.find(server.state().getAsJsonArray("applyReasons"), "code", String.valueOf(request.param("applyReason"))) == null) {
                throw new ShopServer.ApiException("400", "请选择商家怎么处理");
            }
            if (ShopServer.find(server.state().getAsJsonArray("workOrders"), "orderNo", orderNo) != null) {
                throw new ShopServer.ApiException("400", "该订单已有处理中的问题");
            }
            JsonObject workOrder = new JsonObject();
            workOrder.addProperty("workOrderId", "W" + (100001 + server.state().getAsJsonArray("workOrders").size()));
            workOrder.addProperty("orderNo", orderNo);
            workOrder.add("userId", request.user.get("userId"));
            workOrder.addProperty("remark", remark.trim());
            workOrder.addProperty("goodsReceiveType", request.param("goodsReceiveType"));
            workOrder.addProperty("applyReason", request.param("applyReason"));
            JsonElement attachments = request.body.get("attachementList");
            workOrder.add("attachementList", attachments == null ? new JsonArray() : attachments);
            server.state().getAsJsonArray("workOrders").add(workOrder);
            return workOrder.get("workOrderId");
        });
    }

    /** The user's after-sale the request names by reverseOrderId, else a refusal. */
    private static JsonObject reverse(ShopServer server, ShopServer.Request request) throws ShopServer.ApiException {
        JsonObject reverse = ShopServer.find(server.state().getAsJsonArray("reverseOrders"), "reverseOrderId",
                String.valueOf(request.param("reverseOrderId")));
        if (reverse == null || !reverse.get("userId").getAsString().equals(request.user.get("userId").getAsString())) {
            throw new ShopServer.ApiException("400", "售后单不存在");
        }
        return reverse;
    }

    private static boolean hasOrder(ShopServer server, JsonObject user, String orderNo) {
        for (JsonObject order : OrderApi.orders(server, user)) {
            if (order.get("orderNo").getAsString().equals(orderNo)) {
                return true;
            }
        }
        return false;
    }

    /** The after-sale as the list's rows read it: its order's shop, its line's goods, the amounts. */
    private static JsonObject view(ShopServer server, JsonObject reverse, JsonObject order) {
        JsonObject view = reverse.deepCopy();
        view.add("orderNo", order.get("orderNo"));
        JsonObject shop = ShopServer.find(server.state().getAsJsonArray("shops"), "shopId", order.get("shopId").getAsString());
        view.add("shopName", shop.get("shopName"));
        view.add("sellerId", shop.get("sellerId"));
        view.add("sellerType", shop.get("sellerType"));
        JsonObject line = ShopServer.find(order.getAsJsonArray("orderLines"), "orderLineId", reverse.get("orderLineId").getAsString());
        JsonObject sku = CartApi.findSku(server, line.get("skuId").getAsString());
        view.add("skuTitle", sku.get("skuName"));
        view.add("skuImage", sku.get("skuMainPic"));
        List<String> attributes = new ArrayList<>();
        for (String key : sku.getAsJsonObject("attribute").keySet()) {
            attributes.add(sku.getAsJsonObject("attribute").get(key).getAsString());
        }
        view.addProperty("attribute", String.join(";", attributes));
        view.add("tradeTypeDesc", sku.get("orderType"));
        view.add("skuPrice", amount(line.get("price")));
        view.add("refundAmount", amount(reverse.get("refundAmount")));
        view.addProperty("reverseTypeDesc", "2".equals(reverse.get("reverseType").getAsString()) ? "退货退款" : "仅退款");
        String status = reverse.get("reverseStatus").getAsString();
        for (String[] desc : STATUS_DESC) {
            if (desc[0].equals(status)) {
                view.addProperty("reverseStatusDesc", reverse.has("revoked") ? "已撤销" : desc[1]);
            }
        }
        return view;
    }

    private static JsonObject amount(JsonElement origin) {
        JsonObject amount = new JsonObject();
        amount.add("origin", origin);
        return amount;
    }
}
