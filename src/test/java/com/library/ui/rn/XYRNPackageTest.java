package com.library.ui.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.UserBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;

import standin.ShopServer;
import xy.rn.bridges.XYRNRequest;

/**
 * The native modules React Native's JavaScript calls, found as RN finds them: by name among the
 * package's modules.
 */
@RunWith(RobolectricTestRunner.class)
public class XYRNPackageTest {

    /** Records how the native side settled the promise. */
    private static final class RecordingPromise implements Promise {
        /**
         * These fields are written by whichever thread settles the promise and read by the test
         * thread polling in Backend.idleUntil, hence volatile. Each method sets settled after the
         * value it records, so once settled reads true the resolved value or the reject code is
         * visible too.
         */
        volatile Object resolved;
        volatile String rejectCode;
        volatile boolean settled;

        @Override public void resolve(Object value) { resolved = value; settled = true; }
        @Override public void reject(String code, String message) { rejectCode = code; settled = true; }
        /**
         * Every other reject overload funnels into reject(code, message), so only the code and the
         * settled flag are kept. A throwable or user info is dropped, and an overload without a
         * code records the empty string.
         */
        @Override public void reject(String code, Throwable throwable) { reject(code, ""); }
        @Override public void reject(String code, String message, Throwable throwable) { reject(code, message); }
        @Override public void reject(Throwable throwable) { reject("", ""); }
        @Override public void reject(Throwable throwable, WritableMap userInfo) { reject("", ""); }
        @Override public void reject(String code, WritableMap userInfo) { reject(code, ""); }
        @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { reject(code, ""); }
        @Override public void reject(String code, String message, WritableMap userInfo) { reject(code, message); }
        @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { reject(code, message); }
        @Override public void reject(String message) { reject("", message); }
    }

    /**
     * Builds a fresh context and module list on each call and returns the first module whose name
     * matches exactly.
     */
    private static NativeModule module(String name) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (NativeModule module : new XYRNPackage().createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return module;
            }
        }
        // An unknown name fails the test here rather than handing a null to the caller.
        throw new AssertionError("no module " + name);
    }

    /**
     * The map as the JS call fetch({path, method, header, params}) arrives: nested objects as
     * HashMaps and every number a Double, as the native map's toHashMap gives them.
     */
    private static JavaOnlyMap brandListRequest(String host, double pageSize) {
        HashMap<String, Object> header = new HashMap<>();
        header.put("pageFrom", 3.0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", 1.0);
        params.put("pageSize", pageSize);
        // The path is the brand list endpoint with a leading slash. Without a host key the request
        // goes to the stored base address, so passing a host is how the failure test aims at a
        // closed port instead.
        JavaOnlyMap map = JavaOnlyMap.of("path", "/" + HttpApi.GOODS_BRAND_LIST, "method", "POST",
                "header", header, "params", params);
        if (host != null) {
            map.putString("host", host);
        }
        return map;
    }

    private static RecordingPromise fetch(JavaOnlyMap map) throws InterruptedException {
        RecordingPromise promise = new RecordingPromise();
        ((XYRNRequest) module("XYRNRequest")).fetch(map, promise);
        // Runs the paused main looper every 20 ms until resolve or reject has run; a fetch that
        // never settles fails with a timeout after 10 s instead of hanging.
        Backend.idleUntil(() -> promise.settled);
        return promise;
    }

    private static void logIn(String token) {
        UserBean user = new UserBean();
        user.setAccessToken(token);
        UserInfoUtils.saveUser(user);
    }

    @Test
    public void theApplicationsHostRegistersThePackage() throws Exception {
        // getPackages is protected: React Native's host calls it as it builds its instance
        Method packages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        // The method is looked up on ReactNativeHost itself, so invoking it dispatches to the
        // application's own override.
        packages.setAccessible(true);
        ReactNativeHost host = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
        // The check is by type, not by position, so any other packages in the list do not matter.
        assertTrue(((List<?>) packages.invoke(host)).stream().anyMatch(p -> p instanceof XYRNPackage));
    }

    @Test
    public void fetchResolvesWithTheBackendsAnswer() throws Exception {
        ShopServer server = Backend.start();
        logIn(server.issueToken("10001"));

        RecordingPromise promise = fetch(brandListRequest(null, 2.0));

        // A null reject code means reject never ran. The resolved value is the raw JSON text of
        // the answer, parsed on the next line.
        assertNull(promise.rejectCode);
        JsonObject answer = JsonParser.parseString((String) promise.resolved).getAsJsonObject();
        assertEquals(ShopServer.OK, answer.get("code").getAsString());
        JsonObject data = answer.getAsJsonObject("data");
        assertEquals(3, data.get("total").getAsInt());
        assertEquals(2, data.getAsJsonArray("list").size());
        assertEquals("b1", data.getAsJsonArray("list").get(0).getAsJsonObject().get("brandId").getAsString());
    }

    @Test
    public void fetchRejectsARefusalAndANetworkFailure() throws Exception {
        Backend.start();
        logIn("a-token-the-backend-never-issued");
        assertEquals("401", fetch(brandListRequest(null, 2.0)).rejectCode);

        int closedPort;
        // Binding port 0 lets the system pick a free port. Closing the socket at once leaves a
        // local port where nothing listens, so the connection below cannot be made.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        UserInfoUtils.clearUser();
        // This call runs logged out and uses the explicit host key rather than the stored address.
        // A failed connection rejects with code -1, which keeps it distinct from a refusal that
        // carries a status like 401.
        assertEquals("-1", fetch(brandListRequest("http://127.0.0.1:" + closedPort, 2.0)).rejectCode);
    }

    @Test
    public void searchConfigIsTheDefaultUntilOneIsLoaded() throws Exception {
        XYRNConfig config = (XYRNConfig) module("XYRNConfig");
        // configResVO is a shared field on the application singleton and may hold a config from
        // elsewhere, so it is nulled first; the defaults then come back as searchShowListType 2
        // and showSoldOutIcon true.
        BaseAppLoader.getInstance().configResVO = null;
        JsonObject json = JsonParser.parseString(config.getSearchConfig()).getAsJsonObject();
        assertEquals(2, json.get("searchShowListType").getAsInt());
        assertEquals(true, json.get("showSoldOutIcon").getAsBoolean());

        // Once a config is set, getSearchConfig returns its fields instead of the defaults, so
        // each value in this JSON, showRemmandGoods included, comes back unchanged.
        BaseAppLoader.getInstance().configResVO = ShopServer.GSON.fromJson(
                "{\"searchShowListType\":1,\"showSoldOutIcon\":false,\"showRemmandGoods\":true}", SearchConfigResVO.class);
        json = JsonParser.parseString(config.getSearchConfig()).getAsJsonObject();
        assertEquals(1, json.get("searchShowListType").getAsInt());
        assertEquals(false, json.get("showSoldOutIcon").getAsBoolean());
        assertEquals(true, json.get("showRemmandGoods").getAsBoolean());
    }
}
