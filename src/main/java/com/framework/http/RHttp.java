/*
 * Builder gathers the method, address, headers, parameters and an optional raw body or file, and
 * build() turns them into one immutable OkHttp request. execute() reads the callback's generic
 * type, enqueues a fresh call on the shared client and, when an owner is given, registers an
 * observer that cancels the call on ON_DESTROY. Each of the three outcomes (no answer, non-2xx
 * status, parsed answer) goes through deliver. deliver posts to the main looper, unregisters the
 * observer and drops the result if the owner is destroyed by then. A request whose owner is
 * already destroyed is never sent and never calls back.
 */
package com.framework.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.framework.http.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.library.ui.utils.UrlFormatUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One HTTP request: sent off the main thread, the answer parsed into the callback's type and
 * handed back on the main thread. A request bound to a lifecycle owner is cancelled when the
 * owner is destroyed, and its callback is dropped.
 * An envelope with success false is still a success here; the presenters read its code.
 */
public class RHttp {

    /**
     * Builder defaults to GET. Any value other than POST takes the query-string path in build().
     */
    public enum Method {
        GET, POST
    }

    /** onError code of a request that got no answer */
    public static final int CODE_NETWORK = -1;
    /** onError code of an answer that is not the JSON the callback expects */
    public static final int CODE_PARSE = -2;

    /**
     * One client, Gson and main-thread Handler are shared by every request. Their connection pool
     * and dispatcher are therefore shared too.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Fixed by build(). Each execute makes a new Call from it, so the same RHttp can be sent
     * again.
     */
    private final Request request;
    private final LifecycleOwner lifecycleOwner;

    private RHttp(Request request, LifecycleOwner lifecycleOwner) {
        this.request = request;
        this.lifecycleOwner = lifecycleOwner;
    }

    public <T> void execute(final HttpCallback<T> callback) {
        // With an owner already destroyed the method returns before any call exists. The callback
        // then gets none of onSuccess, onError or onCancel.
        if (lifecycleOwner != null && isDestroyed()) {
            return;
        }
        // The target type is read here, on the caller's thread, before the answer comes back on an
        // OkHttp thread.
        final Type type = resultType(callback);
        final Call call = CLIENT.newCall(request);
        // Cancelling makes OkHttp report onFailure. deliver then finds the owner destroyed and
        // drops that error instead of showing it.
        final LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    call.cancel();
                }
            }
        };
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(observer);
        }
        LogUtils.d(request.method() + " " + request.url());
        // Both methods below run on an OkHttp worker thread. Nothing in them touches the callback
        // directly; all of it goes through deliver.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtils.e(request.url() + " " + e);
                deliver(observer, new Runnable() {
                    @Override
                    public void run() {
                        // Same code and fixed user message for timeouts, unreachable hosts,
                        // cancellation and a body that could not be read.
                        callback.onError(CODE_NETWORK, "网络连接失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                final int code = response.code();
                final String body;
                try {
                    // The body is read fully here. A missing body becomes "", which later parses
                    // to null and so to CODE_PARSE unless the type is String.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    // A read failure reuses the network-error path, so the caller sees
                    // CODE_NETWORK, not a half-read answer.
                    onFailure(call, e);
                    return;
                }
                response.close();
                if (!response.isSuccessful()) {
                    LogUtils.e(request.url() + " HTTP " + code);
                    // The error text prefers the server's envelope. For a 404 with body
                    // {"msg":"not found"} the callback gets onError(404, "not found"); with an
                    // HTML body it gets the fallback containing 404.
                    final String msg = messageOf(body, "请求失败(" + code + ")");
                    deliver(observer, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(code, msg);
                        }
                    });
                    return;
                }
                T parsed = null;
                // Gson errors are caught and leave parsed null. Gson also returns null for an
                // empty body, so both cases end in CODE_PARSE. Only a non-null result reaches
                // onSuccess.
                try {
                    parsed = parse(body, type);
                } catch (RuntimeException e) {
                    LogUtils.e(request.url() + " " + e);
                }
                // Copied into a final local so the Runnable below can capture it.
                final T result = parsed;
                deliver(observer, new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.onError(CODE_PARSE, "数据解析失败");
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread, unless the owner has been destroyed meanwhile.
     */
    private void deliver(final LifecycleEventObserver observer, final Runnable runnable) {
        // Observer removal is done here on the main thread, once per request, whichever outcome
        // arrived.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Without an owner nothing is checked and the callback always runs.
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().removeObserver(observer);
                    if (isDestroyed()) {
                        return;
                    }
                }
                runnable.run();
            }
        });
    }

    /**
     * Only called when lifecycleOwner is non-null; both callers check that first.
     */
    private boolean isDestroyed() {
        return lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Type type) {
        // A String callback gets the raw body unparsed, including "" for an empty answer.
        if (type == String.class) {
            return (T) body;
        }
        return GSON.fromJson(body, type);
    }

    private static Type resultType(HttpCallback<?> callback) {
        // Works when the callback's own class directly extends HttpCallback with a concrete
        // argument. For new HttpCallback<Response<User>>(){} the result is Response<User>.
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // A raw or non-generic subclass falls back to Object, and Gson then yields its default
        // maps, lists, strings or numbers.
        return Object.class;
    }

    /**
     * The envelope's msg of an error answer, when it has one.
     */
    private static String messageOf(String body, String fallback) {
        // Invalid JSON, a non-object body and a msg that is not a primitive all throw. The catch
        // then returns the fallback.
        try {
            JsonElement msg = JsonParser.parseString(body).getAsJsonObject().get("msg");
            if (msg != null && !msg.isJsonNull()) {
                return msg.getAsString();
            }
        } catch (RuntimeException ignored) {
        }
        return fallback;
    }

    public static class Builder {

        private Method method = Method.GET;
        /**
         * Null until set; build() then takes UrlFormatUtil.getBaseUrl().
         */
        private String baseUrl;
        private String apiUrl = "";
        private final Map<String, Object> header = new HashMap<>();
        /**
         * A TreeMap keeps parameters sorted by key. Given b=2 then a=1, the query and form are
         * sent as a=1&b=2.
         */
        private Map<String, Object> parameter = new TreeMap<>();
        private String bodyString;
        private boolean isJson;
        private String fileField;
        private File file;
        private LifecycleOwner lifecycleOwner;

        public Builder setMethod(Method method) {
            this.method = method;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * A path relative to the base address ("mall/..."), from its host ("/portal-config.js"),
         * or a whole address.
         */
        public Builder apiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder setHeader(HashMap<String, Object> header) {
            // Adds to earlier headers. A repeated name replaces the old value because build() uses
            // header(), not addHeader().
            this.header.putAll(header);
            return this;
        }

        /**
         * Adds to the parameters already given.
         */
        public void addParameter(Map<String, Object> parameter) {
            // Unlike most setters here this returns void, so it cannot be chained.
            if (parameter != null) {
                this.parameter.putAll(parameter);
            }
        }

        /**
         * Replaces the parameters already given.
         */
        public void setParameter(TreeMap<String, Object> parameter) {
            // The caller's map is kept itself, not copied, and everything added earlier is
            // dropped. Call it before addParameter.
            this.parameter = parameter == null ? new TreeMap<>() : parameter;
        }

        /**
         * The request body as it is; isJson sends it as application/json, else as text/plain.
         */
        public void setBodyString(String bodyString, boolean isJson) {
            // Read only for POST. A GET ignores it and sends the parameters as a query instead.
            this.bodyString = bodyString;
            this.isJson = isJson;
        }

        /**
         * A POST then sends multipart/form-data: the parameters as fields and the file under
         * fileField.
         */
        public Builder setFile(String fileField, File file) {
            // Used only by a POST without a body string, which takes precedence over the file.
            this.fileField = fileField;
            this.file = file;
            return this;
        }

        public Builder lifecycle(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public RHttp build() {
            // HttpUrl.get throws IllegalArgumentException when the base address is malformed.
            HttpUrl base = HttpUrl.get(baseUrl != null ? baseUrl : UrlFormatUtil.getBaseUrl());
            HttpUrl url = base.resolve(apiUrl);
            if (url == null) {
                throw new IllegalArgumentException("bad url: " + base + " + " + apiUrl);
            }
            Request.Builder request = new Request.Builder();
            for (Map.Entry<String, Object> entry : header.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as the text "null".
                request.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
            if (method == Method.POST) {
                RequestBody body;
                // POST body precedence: raw string first, then multipart with file, else a
                // URL-encoded form.
                if (bodyString != null) {
                    body = RequestBody.create(MediaType.get(isJson ? "application/json; charset=utf-8" : "text/plain; charset=utf-8"), bodyString);
                } else if (file != null) {
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry<String, Object> entry : parameter.entrySet()) {
                        // Null parameter values are skipped in all three encodings, never sent as
                        // "null".
                        if (entry.getValue() == null) continue;
                        multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    // The part's filename is the file's own name. Its content type is always
                    // octet-stream.
                    multipart.addFormDataPart(fileField, file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
                    body = multipart.build();
                } else {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, Object> entry : parameter.entrySet()) {
                        if (entry.getValue() == null) continue;
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                    // With no parameters this is an empty form body; the POST still carries one.
                    body = form.build();
                }
                request.url(url).post(body);
            } else {
                HttpUrl.Builder query = url.newBuilder();
                for (Map.Entry<String, Object> entry : parameter.entrySet()) {
                    if (entry.getValue() == null) continue;
                    // Added after any query already in apiUrl, so "list?page=1" plus size=20
                    // becomes list?page=1&size=20.
                    query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
                request.url(query.build()).get();
            }
            // The builder is left untouched and can build further requests.
            return new RHttp(request.build(), lifecycleOwner);
        }
    }
}
