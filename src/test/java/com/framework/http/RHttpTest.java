/*
 * Robolectric tests of the HTTP path that the presenters use. Each test starts the local server
 * from Backend.start(), issues requests through NetSubscription.subscription with a resumed Owner
 * and an anonymous Recorder, and waits through Backend.idleUntil on the recorder's call count. The
 * tests check that a parsed answer reaches onSuccess and that HTTP and parse failures reach
 * onError. They also check that an error code inside the envelope still reaches onSuccess, that a
 * destroyed owner gets no callback, and when getHeadHashMap adds Authorization.
 */
package com.framework.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.library.common.https.Response;
import com.library.ui.bean.UserBean;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

import standin.ShopServer;

/**
 * Requests through NetSubscription / RHttp to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RHttpTest {

    /**
     * Kept so that a test can add routes, as the malformed-JSON case does.
     */
    private ShopServer server;
    private final Owner owner = new Owner();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @Test
    public void answerIsParsedIntoTheCallbackType() throws Exception {
        Backend.logIn("10001");
        Recorder<Response<UserBean>> callback = new Recorder<Response<UserBean>>() {
        };
        NetSubscription.subscription(owner, callback, RHttp.Method.GET, HttpApi.GET_USER_INFO);
        // calls counts every kind of callback, so an error answer also ends this wait and then
        // fails the asserts below.
        Backend.idleUntil(() -> callback.calls > 0);

        assertTrue(callback.result.isSuccess());
        assertEquals("13800000001", callback.result.getData().getPhone());
        assertEquals("buyer1@shop.example", callback.result.getData().getEmail());
    }

    @Test
    public void failuresReachOnError() throws Exception {
        // HTTP 401: a stored token the backend never handed out
        UserBean stale = new UserBean();
        // Saving this user makes the next request carry an Authorization header with this token.
        stale.setAccessToken("not-a-token");
        UserInfoUtils.saveUser(stale);
        Recorder<Response<UserBean>> refused = new Recorder<Response<UserBean>>() {
        };
        NetSubscription.subscription(owner, refused, RHttp.Method.GET, HttpApi.GET_USER_INFO);
        // malformed JSON
        server.route("GET", "test/malformed", request -> new ShopServer.Raw(200, "application/json", "{\"code\": \"200\", \"data\": "));
        // The route above answers HTTP 200 with JSON cut off after "data":, so the body cannot be
        // parsed.
        Recorder<Response<UserBean>> malformed = new Recorder<Response<UserBean>>() {
        };
        NetSubscription.subscription(owner, malformed, RHttp.Method.GET, "test/malformed", false);
        // Both requests are in flight at once, and the wait ends only when both recorders have
        // fired.
        Backend.idleUntil(() -> refused.calls > 0 && malformed.calls > 0);

        // result stays null because both failures went to onError, not onSuccess; the 401 arrives
        // with the login-expired message.
        assertNull(refused.result);
        assertEquals(401, refused.code);
        assertEquals("登录已失效，请重新登录", refused.msg);
        assertNull(malformed.result);
        assertEquals(RHttp.CODE_PARSE, malformed.code);
    }

    @Test
    public void envelopeErrorCodeReachesTheCallbackWithItsMessage() throws Exception {
        // A refusal in the envelope is an answer: the presenters read success, code and msg.
        TreeMap<String, Object> params = new TreeMap<>();
        // A wrong password: the server answers at the HTTP level with code "400" inside the
        // envelope.
        params.put("account", "13800000001");
        params.put("password", "wrong");
        Recorder<Response<UserBean>> callback = new Recorder<Response<UserBean>>() {
        };
        NetSubscription.subscription(params, owner, callback, RHttp.Method.POST, HttpApi.USER_LOGIN_PWD, true);
        Backend.idleUntil(() -> callback.calls > 0);

        // The refusal arrives in onSuccess with success false, a string code and no data, so
        // callers must check isSuccess themselves.
        assertFalse(callback.result.isSuccess());
        assertEquals("400", callback.result.getCode());
        assertEquals("账号或密码错误", callback.result.getMsg());
        assertNull(callback.result.getData());
    }

    @Test
    public void noCallbackOnceTheOwnerIsDestroyed() throws Exception {
        Backend.logIn("10001");
        Recorder<Response<UserBean>> answered = new Recorder<Response<UserBean>>() {
        };
        NetSubscription.subscription(owner, answered, RHttp.Method.GET, HttpApi.GET_USER_INFO);
        // Gives the first request time to be answered while the owner is still resumed. The main
        // looper is idled only after the destroy, so any delivery there must be dropped.
        Thread.sleep(300);
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        Recorder<Response<UserBean>> late = new Recorder<Response<UserBean>>() {
        };
        NetSubscription.subscription(owner, late, RHttp.Method.GET, HttpApi.GET_USER_INFO);
        // Idles the main looper twenty times, 20 ms apart, about 400 ms in all, giving any late
        // answer a chance to be delivered.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // onCancel counts as well, so neither recorder may have been cancelled either.
        assertEquals(0, answered.calls + late.calls);
    }

    @Test
    public void authorizationHeaderOnlyWithAStoredToken() {
        assertFalse(NetSubscription.getHeadHashMap(true, null).containsKey("Authorization"));
        UserBean user = new UserBean();
        user.setAccessToken("");
        UserInfoUtils.saveUser(user);
        assertFalse(NetSubscription.getHeadHashMap(true, null).containsKey("Authorization"));
        Backend.logIn("10001");
        String token = UserInfoUtils.getToken();
        // With a real token the value is "Bearer " plus the token. Passing false omits the header
        // even then, and clearUser removes it again.
        assertEquals("Bearer " + token, NetSubscription.getHeadHashMap(true, null).get("Authorization"));
        assertFalse(NetSubscription.getHeadHashMap(false, null).containsKey("Authorization"));
        UserInfoUtils.clearUser();
        assertFalse(NetSubscription.getHeadHashMap(true, null).containsKey("Authorization"));
    }

    /** Stores the user with a token the stand-in handed out, as login does. */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        /**
         * Starts RESUMED so that requests made through this owner are delivered;
         * noCallbackOnceTheOwnerIsDestroyed moves it to DESTROYED.
         */
        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** Keeps what reached it; subclass it anonymously so that RHttp sees T. */
    private static class Recorder<T> extends HttpCallback<T> {
        int calls;
        T result;
        /**
         * Typed Object because error codes arrive in more than one form, such as the Integer 401
         * or RHttp.CODE_PARSE.
         */
        Object code;
        String msg;

        @Override
        public void onSuccess(T result) {
            calls++;
            this.result = result;
        }

        @Override
        public void onError(Object code, String msg) {
            calls++;
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onCancel() {
            calls++;
        }
    }
}
