/*
 * Stand-in backend (see ShopServer): the usage reports. Each report (a JSON object) is kept, in the
 * order received, in the state's "reports" array.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.ui.utils.ReportDataUtil;

final class ReportApi {

    static void routes(ShopServer server) {
        server.route("POST", ReportDataUtil.REPORT_PATH, request -> {
            JsonObject state = server.state();
            if (!state.has("reports")) {
                state.add("reports", new JsonArray());
            }
            state.getAsJsonArray("reports").add(request.body);
            return null;
        });
    }
}
