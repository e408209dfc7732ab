package com.mivator.datareport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.library.ui.bean.UserBean;
import com.library.ui.utils.ReportDataUtil;
import com.module.main.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class DataReportUtilTest {

    @Test
    public void clickReportReachesTheBackendWithItsFields() throws Exception {
        ShopServer server = Backend.start();
        UserBean user = Backend.logIn("1");
        JsonObject params = new JsonObject();
        params.addProperty("title", "结算");

        ReportDataUtil.reportClick("cart", "7.a.1", params);
        // The report is not looked for at once: the looper is run until clickReport finds it, and
        // a report that never arrives fails after 10 s.
        Backend.idleUntil(() -> clickReport(server) != null);

        JsonObject report = clickReport(server);
        assertEquals("click", report.get("event_type").getAsString());
        assertEquals("cart", report.get("page").getAsString());
        assertEquals("7.a.1", report.get("spm_id").getAsString());
        assertEquals("结算", report.getAsJsonObject("ext").get("title").getAsString());
        assertEquals("Android", report.get("term_system").getAsString());
        assertEquals(user.getAccessToken(), report.get("user_token").getAsString());
        assertEquals(ReportDataUtil.getUnionID(), report.get("device_id").getAsString());
        // client_time arrives as a string of digits; only that it parses to a positive long is
        // checked, not its value.
        assertTrue(Long.parseLong(report.get("client_time").getAsString()) > 0);
    }

    /** The report sent here; reports of an earlier test's screens may still land after the reset. */
    private static JsonObject clickReport(ShopServer server) {
        synchronized (server) {
            JsonArray reports = server.state().getAsJsonArray("reports");
            // A missing reports array counts as no report yet. The match is by spm_id because
            // reports from earlier tests may be in the array too.
            for (int i = 0; reports != null && i < reports.size(); i++) {
                if ("7.a.1".equals(reports.get(i).getAsJsonObject().get("spm_id").getAsString())) {
                    return reports.get(i).getAsJsonObject();
                }
            }
            return null;
        }
    }
}
