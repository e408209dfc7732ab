/*
 * Stand-in backend (see ShopServer): the me tab's endpoints — the logged-in user's order counts per
 * status and verification state, the after-sale switch, the tools list and the service hotlines.
 * State: orders (orderId, userId, orderStatus), reverseOrders (reverseOrderId, userId, orderId,
 * reverseStatus), reverseSwitch, tools, servicePhones; a user's buyerVerifyStatusCode (3 verified)
 * and customerType.
 * Order statuses as the app reads them: 1001 wait for payment, 1002 wait for confirmation, 2001 wait
 * for delivery, 3001 wait for receipt, 3002/8001 done, 9001 closed. An after-sale counts while it is
 * 1000, 2000 or 3000 (the states in which the after-sale list offers to withdraw it).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.library.ui.https.HttpApi;

import java.util.Arrays;
import java.util.List;

final class MeApi {

    private static final List<String> OPEN_REVERSE_STATUSES = Arrays.asList("1000", "2000", "3000");

    static void routes(ShopServer server) {
        server.authed("GET", HttpApi.GET_ORDER_STATUS_COUNT, request -> {
            String userId = request.user.get("userId").getAsString();
            int waitPay = 0;
            int waitDeliver = 0;
            int waitReceive = 0;
            for (JsonElement element : server.state().getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (!userId.equals(order.get("userId").getAsString())) {
                    continue;
                }
                switch (order.get("orderStatus").getAsString()) {
                    case "1001":
                        waitPay++;
                        break;
                    case "2001":
                        waitDeliver++;
                        break;
                    case "3001":
                        waitReceive++;
                        break;
                    default:
                        break;
                }
            }
            int afterSale = 0;
            for (JsonElement element : server.state().getAsJsonArray("reverseOrders")) {
                JsonObject reverse = element.getAsJsonObject();
                if (userId.equals(reverse.get("userId").getAsString())
                        && OPEN_REVERSE_STATUSES.contains(reverse.get("reverseStatus").getAsString())) {
                    afterSale++;
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("waitPayNum", waitPay);
            counts.addProperty("waitDeliverNum", waitDeliver);
            counts.addProperty("waitReceiveNum", waitReceive);
            counts.addProperty("afterSaleNum", afterSale);
            return counts;
        });

        server.authed("GET", HttpApi.GET_CHECK_USER_VERIFY_STATUS, request -> {
            JsonElement code = request.user.get("buyerVerifyStatusCode");
            JsonElement customerType = request.user.get("customerType");
            JsonObject status = new JsonObject();
            status.addProperty("isVerify", String.valueOf(code != null && code.getAsInt() == 3));
            status.addProperty("customerType", customerType == null ? 0 : customerType.getAsInt());
            return status;
        });

        server.route("GET", HttpApi.GET_REVERSE_SWITCH, request -> server.state().get("reverseSwitch"));

        server.route("GET", HttpApi.GET_TOOLS_LIST, request -> server.state().getAsJsonArray("tools"));

        server.route("GET", HttpApi.GET_PHONE_LIST, request -> server.state().getAsJsonArray("servicePhones"));
    }
}
